/*
 * Binds each forum post row: author avatar, name, fan and post counts, a follow button, the post
 * text, share, reply and like counts, a like icon, and a nested grid of the post's images. convert
 * reads the post's postinfo and its userinfo, fills every view, then builds a new
 * BBSPostListImgAdapter for the image grid on each bind. Taps on the follow area, the like area,
 * an image, or the image grid are all routed to the one OnChildClick listener set through
 * setOnChildClick, along with the row's position. Until a listener is set, those taps do nothing.
 */
package cn.misalor.studentapp.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BBSPostEntity;
import cn.misalor.studentapp.entity.BBSPostInfoEntity;
import cn.misalor.studentapp.entity.BBSPostUserInfoEntity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class BBSPostListAdapter extends BaseQuickAdapter<BBSPostEntity, BaseViewHolder> {


    public BBSPostListAdapter(List<BBSPostEntity> data) {
        super(R.layout.item_bbs_post, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, BBSPostEntity bbsPostEntity) {

        // The grid and the avatar are looked up before the null check so that the else branch can
        // clear them as well.
        RecyclerView recyclerView = baseViewHolder.getView(R.id.rc_img);
        GlideImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);

        BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();

        if (postinfo != null) {
            BBSPostUserInfoEntity userinfo = postinfo.getUserinfo();

            if (userinfo != null) {

                ivAvatar.loadCircle(userinfo.getAvatar());
                baseViewHolder.setText(R.id.tv_user_name, userinfo.getNickname());
                baseViewHolder.setText(R.id.tv_user_follow_count, userinfo.getFanscount());
                baseViewHolder.setText(R.id.tv_user_post_count, userinfo.getBbspostcount());

                // The author's own post hides the follow button; the match is by uid against
                // AppUtils.getUID(). For other authors, "1" in isfollow gives the followed label
                // and style, and any other value gives the "+关注" style.
                if (userinfo.getUid().equals(AppUtils.getUID())) {
                    baseViewHolder.setGone(R.id.ll_follow, true);
                } else {
                    if (userinfo.getIsfollow().equals("1")) {
                        baseViewHolder.setText(R.id.tv_follow, "已关注");
                        baseViewHolder.setTextColor(R.id.tv_follow, UiUtils.getColor(R.color.text_color_B6));
                        baseViewHolder.setBackgroundResource(R.id.tv_follow, R.drawable.shape_follow_user_status_bg_yes);
                    } else {
                        baseViewHolder.setText(R.id.tv_follow, "+关注");
                        baseViewHolder.setTextColor(R.id.tv_follow, UiUtils.getColor(R.color.purple_primary));
                        baseViewHolder.setBackgroundResource(R.id.tv_follow, R.drawable.shape_follow_user_status_bg_no);
                    }
                    // Shown again explicitly because a recycled row may have hidden it while
                    // showing the user's own post.
                    baseViewHolder.setGone(R.id.ll_follow, false);
                }
            } else {
                baseViewHolder.setGone(R.id.ll_follow, true);
            }

            baseViewHolder.setText(R.id.tv_post_content, postinfo.getContent());
            baseViewHolder.setText(R.id.tv_post_share_count, postinfo.getSharecount());
            baseViewHolder.setText(R.id.tv_post_comment_count, postinfo.getReplycount());
            baseViewHolder.setText(R.id.tv_post_like_count, postinfo.getLikecount());

            // Only the string "1" marks the post as liked; any other value shows the gray icon.
            if (postinfo.getIslike().equals("1")) {
                baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_bbs_post_list_like_purple);
            } else {
                baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_bbs_post_list_like_gray);
            }

            List<String> imgs = postinfo.getImgs();
            // The images are copied into a new list so the image adapter works on its own list,
            // not the post's. A null imgs leaves the list empty and the grid blank.
            List<String> stringList = new ArrayList<>();

            if (imgs != null) {
                stringList.addAll(imgs);
            } else {
                stringList.clear();
            }

            // The column count follows the image count. One image gets one column and four get a
            // 2×2 grid. Every other count, 0 included, gets 3 columns, so 5 images fill a row of 3
            // and a row of 2.
            if (stringList.size() == 1) {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            } else if (stringList.size() == 4) {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            }

            // A new image adapter on each bind means a recycled row never shows the images of the
            // post it held before. The adapter also reads this list to size its cells.
            BBSPostListImgAdapter postListImgAdapter = new BBSPostListImgAdapter(stringList);
            recyclerView.setAdapter(postListImgAdapter);
            postListImgAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    LogUtils.e("onItemClick", "------onItemClick------PostListImg");
                    // The index is checked against the image list, so only a real image index
                    // reaches onChildImage. The row position is read at tap time with
                    // getAdapterPosition, so it stays right after rows above it are inserted or
                    // removed.
                    if (stringList.size() > 0 && position < stringList.size() && position >= 0 && onChildClick != null) {
                        onChildClick.onChildImage(baseViewHolder.getAdapterPosition(), position);
                    }
                }
            });

            // Single taps anywhere on the image grid reach onClickMargin through the gesture
            // detector set up in setOnMarginClickListener.
            setOnMarginClickListener(baseViewHolder.getView(R.id.rc_img), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildClick != null) {
                        onChildClick.onClickMargin(baseViewHolder.getAdapterPosition());
                    }
                }
            });

            // Listeners are set again on every bind, and setOnClickListener replaces the old one,
            // so a recycled row never keeps a listener tied to an earlier post.
            baseViewHolder.getView(R.id.ll_follow).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildClick != null) {
                        onChildClick.onFollow(baseViewHolder.getAdapterPosition());
                    }
                }
            });
            baseViewHolder.getView(R.id.ll_like_post).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildClick != null) {
                        onChildClick.onLike(baseViewHolder.getAdapterPosition());
                    }
                }
            });

        } else {
            // Without postinfo the row is cleared, so a recycled row shows nothing of its last post.
            baseViewHolder.setGone(R.id.ll_follow, true);
            ivAvatar.setImageDrawable(null);
            baseViewHolder.setText(R.id.tv_user_name, "");
            baseViewHolder.setText(R.id.tv_user_follow_count, "");
            baseViewHolder.setText(R.id.tv_user_post_count, "");
            baseViewHolder.setText(R.id.tv_post_content, "");
            baseViewHolder.setText(R.id.tv_post_share_count, "");
            baseViewHolder.setText(R.id.tv_post_comment_count, "");
            baseViewHolder.setText(R.id.tv_post_like_count, "");
            baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_bbs_post_list_like_gray);
            recyclerView.setAdapter(null);
        }

    }


    /**
     * Callbacks for taps inside a row. Each one passes the row's adapter position, and
     * onChildImage also passes the index of the tapped image within that post.
     */
    public interface OnChildClick {
        void onChildImage(int position, int imagePostition);

        void onFollow(int position);

        void onLike(int position);

        void onClickMargin(int position);
    }

    /**
     * Stays null until setOnChildClick is called; every click handler checks it first.
     */
    private OnChildClick onChildClick;

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }


    /**
     * Turns a single tap on the given RecyclerView into a call to onClickListener without taking
     * the touch away from the list. A null view or listener returns early and leaves touch
     * handling as it was.
     */
    public void setOnMarginClickListener(RecyclerView recyclerView, View.OnClickListener onClickListener) {
        if (recyclerView == null || onClickListener == null) {
            return;
        }

        // Only onSingleTapUp acts. Every callback returns false, so the detector reports each
        // event as not handled.
        GestureDetector gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent motionEvent) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent motionEvent) {
                if (onClickListener != null) {
                    onClickListener.onClick(recyclerView);
                }
                return false;
            }

            @Override
            public boolean onScroll(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }

            @Override
            public void onLongPress(MotionEvent motionEvent) {

            }

            @Override
            public boolean onFling(MotionEvent motionEvent, MotionEvent motionEvent1, float v, float v1) {
                return false;
            }
        });

        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent motionEvent) {
                // Returning false lets the RecyclerView and its image cells still scroll and
                // receive their own clicks. setOnTouchListener replaces any earlier listener, so
                // binding the row again does not stack detectors.
                return view instanceof RecyclerView && gestureDetector.onTouchEvent(motionEvent);
            }
        });
    }
}
