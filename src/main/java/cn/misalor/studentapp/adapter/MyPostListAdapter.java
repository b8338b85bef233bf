/*
 * Binds a list of forum posts into item_mine_my_post rows: the author's avatar, name, counts and
 * follow state, then the post text, counters, like icon and a nested grid of images. convert reads
 * the post's postinfo and its userinfo. Taps on images, on empty grid space, on the follow area
 * and on the like area all go to one OnChildClick receiver. Each callback gets the row's adapter
 * position, read at the moment of the tap.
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

/**
 * 我的帖子列表
 */
public class MyPostListAdapter extends BaseQuickAdapter<BBSPostEntity, BaseViewHolder> {

    /**
     * Receiver for every row tap. When it is null, taps are ignored, because each listener checks
     * it when it fires rather than when the row is bound.
     */
    private OnChildClick onChildClick;

    public MyPostListAdapter(List<BBSPostEntity> list) {
        super(R.layout.item_mine_my_post, list);
    }

    /**
     * Recycled holders keep the views of the post they showed before, so each branch sets every
     * view it uses. When postinfo is null, the else branch blanks all text, hides follow, clears
     * the avatar and detaches the image adapter.
     */
    @Override
    protected void convert(BaseViewHolder baseViewHolder, BBSPostEntity bbsPostEntity) {

        RecyclerView rcImg = baseViewHolder.getView(R.id.rc_img);
        GlideImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);

        BBSPostInfoEntity postinfo = bbsPostEntity.getPostinfo();
        if (postinfo != null) {
            BBSPostUserInfoEntity userinfo = postinfo.getUserinfo();
            if (null != userinfo) {
                //用户头像
                ivAvatar.loadCircle(userinfo.getAvatar());
                //用户名称
                baseViewHolder.setText(R.id.tv_user_name, userinfo.getNickname());
                //粉丝数量
                baseViewHolder.setText(R.id.tv_user_follow_count, userinfo.getFanscount());
                //帖子数量
                baseViewHolder.setText(R.id.tv_user_post_count, userinfo.getBbspostcount());

                // The follow control is hidden when the author's uid equals the uid from
                // AppUtils.getUID(). getUid() must not be null here, because equals is called on
                // it.
                if (userinfo.getUid().equals(AppUtils.getUID())) {
                    baseViewHolder.setGone(R.id.ll_follow, true);
                } else {
                    // Only the string "1" counts as followed. Any other value, such as "0", shows
                    // the +关注 style.
                    if (userinfo.getIsfollow().equals("1")) {
                        baseViewHolder.setText(R.id.tv_follow, "已关注");
                        baseViewHolder.setTextColor(R.id.tv_follow, UiUtils.getColor(R.color.text_color_B6));
                        baseViewHolder.setBackgroundResource(R.id.tv_follow, R.drawable.shape_follow_user_status_bg_yes);
                    } else {
                        baseViewHolder.setText(R.id.tv_follow, "+关注");
                        baseViewHolder.setTextColor(R.id.tv_follow, UiUtils.getColor(R.color.purple_primary));
                        baseViewHolder.setBackgroundResource(R.id.tv_follow, R.drawable.shape_follow_user_status_bg_no);
                    }
                    baseViewHolder.setGone(R.id.ll_follow, false);
                }
            } else {
                baseViewHolder.setGone(R.id.ll_follow, true);
            }


            //帖子内容
            baseViewHolder.setText(R.id.tv_post_content, postinfo.getContent());
            //帖子转发数量
            baseViewHolder.setText(R.id.tv_post_share_count, postinfo.getSharecount());
            //帖子评论数量
            baseViewHolder.setText(R.id.tv_post_comment_count, postinfo.getReplycount());
            //帖子点赞数量
            baseViewHolder.setText(R.id.tv_post_like_count, postinfo.getLikecount());
            //帖子发帖时间
            baseViewHolder.setText(R.id.tv_user_post_time, postinfo.getCtime());

            // Only "1" selects the purple liked icon; anything else shows gray. A null value
            // cannot reach this branch, because equals is called on it.
            if (postinfo.getIslike().equals("1")) {
                baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_bbs_post_list_like_purple);
            } else {
                baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_bbs_post_list_like_gray);
            }

            //帖子图片
            List<String> imgs = postinfo.getImgs();
            // A new list is built on every bind, and the image click lambda below captures it. So
            // each row checks bounds against its own images, and a null imgs gives an empty grid.
            List<String> imgList = new ArrayList<>();

            if (imgs != null) {
                imgList.addAll(imgs);
            } else {
                imgList.clear();
            }

            // The column count follows the image count. One image gives one full-width column and
            // 4 images give a 2x2 grid. Every other count, including 0, 2, 3 or 9, uses three
            // columns, so 9 images fill three rows.
            if (imgList.size() == 1) {
                rcImg.setLayoutManager(new GridLayoutManager(getContext(), 1));
            } else if (imgList.size() == 4) {
                rcImg.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                rcImg.setLayoutManager(new GridLayoutManager(getContext(), 3));
            }

            BBSPostListImgAdapter imgAdapter = new BBSPostListImgAdapter(imgList);
            rcImg.setAdapter(imgAdapter);
            imgAdapter.setOnItemClickListener((adapter, view, position) -> {
                LogUtils.e("onItemClick", "------onItemClick------PostListImg");
                // Only positions inside this row's image list are forwarded. The parent position
                // is read at tap time and is -1 (RecyclerView.NO_POSITION) if the row has left the
                // adapter.
                if (imgList.size() > 0) {
                    if (position < imgList.size()) {
                        if (position >= 0) {
                            if (onChildClick != null) {
                                onChildClick.onChildImage(baseViewHolder.getAdapterPosition(), position);
                            }
                        }
                    }
                }
            });

            // Taps on the image grid that no image item consumes reach the grid's own touch
            // listener. They are reported as a tap on the post itself.
            setOnMarginClickListener((RecyclerView) baseViewHolder.getView(R.id.rc_img), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildClick != null) {
                        onChildClick.onClickMargin(baseViewHolder.getAdapterPosition());
                    }
                }
            });


            // Follow and like taps only report the row position. The row's look changes only when
            // it is bound again with new isfollow or islike values.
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
            baseViewHolder.setGone(R.id.ll_follow, true);
            ivAvatar.setImageDrawable(null);
            baseViewHolder.setText(R.id.tv_user_name, "");
            baseViewHolder.setText(R.id.tv_user_follow_count, "");
            baseViewHolder.setText(R.id.tv_user_post_count, "");
            baseViewHolder.setText(R.id.tv_post_content, "");
            baseViewHolder.setText(R.id.tv_post_share_count, "");
            baseViewHolder.setText(R.id.tv_post_comment_count, "");
            baseViewHolder.setText(R.id.tv_post_like_count, "");
            baseViewHolder.setText(R.id.tv_user_post_time, "");
            baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_bbs_post_list_like_gray);
            rcImg.setAdapter(null);
        }
    }

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }

    /**
     * 处理点击事件冲突
     *
     * @param recyclerView
     * @param onClickListener
     */
    public void setOnMarginClickListener(final RecyclerView recyclerView, final View.OnClickListener onClickListener) {
        if (recyclerView != null && onClickListener != null) {
            final GestureDetector detector = new GestureDetector(recyclerView.getContext(), new GestureDetector.OnGestureListener() {
                @Override
                public boolean onDown(MotionEvent e) {
                    // onDown returns false, so the detector does not claim the gesture and the
                    // RecyclerView's own touch handling, such as scrolling, still runs.
                    return false;
                }

                @Override
                public void onShowPress(MotionEvent e) {

                }

                @Override
                public boolean onSingleTapUp(MotionEvent e) {
                    // Fires once per single tap, passing the grid as the view. Returning false
                    // still leaves the event to the RecyclerView.
                    if (onClickListener != null) {
                        onClickListener.onClick(recyclerView);
                    }
                    return false;
                }

                @Override
                public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {
                    return false;
                }

                @Override
                public void onLongPress(MotionEvent e) {

                }

                @Override
                public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {
                    return false;
                }
            });

            // A view holds only one touch listener, so binding the row again replaces the previous
            // detector instead of stacking a second one.
            recyclerView.setOnTouchListener(new View.OnTouchListener() {
                @Override
                public boolean onTouch(View v, MotionEvent event) {
                    if (v instanceof RecyclerView) {
                        return detector.onTouchEvent(event);
                    }
                    return false;
                }
            });
        }
    }

    /**
     * parentPosition is the post row's adapter position. childPosition is the index of the tapped
     * image within that post's image list.
     */
    public interface OnChildClick {
        void onChildImage(int parentPosition, int childPosition);

        void onClickMargin(int parentPosition);

        void onFollow(int parentPosition);

        void onLike(int parentPosition);
    }
}
