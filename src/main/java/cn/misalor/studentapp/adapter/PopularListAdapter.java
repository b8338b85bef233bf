/*
 * Binds forum post rows from post-list beans: avatar, nickname, content, reply and like counts, a
 * like icon, and a nested grid of post images. Each bind builds a new image adapter and grid
 * layout, then wires three click paths to the one OnChildClick set through setOnChildClick: a tap
 * on an image, a tap on the grid's empty area, and the like button. Every callback reads the row
 * position through getAdapterPosition when the click happens, not when the row was bound.
 */
package cn.misalor.studentapp.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.bean.TiwenlistBean;
import cn.misalor.studentapp.utils.LogUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.ArrayList;
import java.util.List;

public class PopularListAdapter extends BaseQuickAdapter<TiwenlistBean.DataBean.PostlistBean, BaseViewHolder> {

    /**
     * Shared by all rows and may stay null; each click handler checks it before calling.
     */
    private OnChildClick onChildClick;

    public PopularListAdapter(List<TiwenlistBean.DataBean.PostlistBean> data) {
        super(R.layout.item_bbs_popular, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, TiwenlistBean.DataBean.PostlistBean bean) {

        RecyclerView recyclerView = baseViewHolder.getView(R.id.rc_img);
        GlideImageView imageView = baseViewHolder.getView(R.id.iv_avatar);

        TiwenlistBean.DataBean.PostlistBean.PostinfoBean postinfo = bean.getPostinfo();
        // With no postinfo, none of the row's texts, icons or listeners are set in this bind.
        if (postinfo != null) {
            TiwenlistBean.DataBean.PostlistBean.PostinfoBean.UserinfoBean userinfo = postinfo.getUserinfo();
            if (userinfo != null) {
                imageView.loadCircle(userinfo.getAvatar());
                // Prefixing with "" turns the value into text; a null value shows as the word
                // null.
                baseViewHolder.setText(R.id.tv_user_name, "" + userinfo.getNickname());
            }
            baseViewHolder.setText(R.id.tv_post_content, "" + postinfo.getContent());
            baseViewHolder.setText(R.id.tv_post_comment_count, "" + postinfo.getReplycount());
            baseViewHolder.setText(R.id.tv_post_like_count, "" + postinfo.getLikecount());

            // Only a like flag of exactly "1" picks the purple icon; any other value picks gray.
            if (postinfo.getIslike().equals("1")) {
                baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_bbs_post_list_like_purple);
            } else {
                baseViewHolder.setImageResource(R.id.iv_like, R.mipmap.ic_bbs_post_list_like_gray);
            }

            // The images are copied into a list that the image adapter and the click handler below
            // both read; a null list leaves it empty.
            List<String> imgs = postinfo.getImgs();
            List<String> stringList = new ArrayList<>();
            if (imgs != null) {
                stringList.addAll(imgs);
            } else {
                stringList.clear();
            }

            // Column count follows the image count: 1 image gives 1 column, 4 give a 2×2 grid, and
            // any other count, including 0, gives 3 columns, so 5 images fill a row of 3 and a row
            // of 2.
            if (stringList.size() == 1) {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 1));
            } else if (stringList.size() == 4) {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 2));
            } else {
                recyclerView.setLayoutManager(new GridLayoutManager(getContext(), 3));
            }

            // Every bind replaces the nested list's adapter, so a recycled holder never keeps
            // another post's images.
            BBSPostListImgAdapter imageAdapter = new BBSPostListImgAdapter(stringList);
            recyclerView.setAdapter(imageAdapter);
            imageAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    LogUtils.e("onItemClick", "------onItemClick------PostListImg");
                    // The image index is reported only when it lies in 0..size-1, paired with the
                    // post row's position at click time.
                    if (stringList.size() > 0) {
                        if (position >= stringList.size()) {
                            return;
                        }

                        if (position < 0) {
                            return;
                        }
                        if (onChildClick != null) {
                            onChildClick.onChildImage(baseViewHolder.getAdapterPosition(), position);
                        }
                    }
                }
            });


            // Turns taps on the image grid that no image cell takes into onClickMargin for this
            // row.
            setOnMarginClickListener(baseViewHolder.getView(R.id.rc_img), new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (onChildClick != null) {
                        onChildClick.onClickMargin(baseViewHolder.getAdapterPosition());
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
        }
    }

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }


    /**
     * Does nothing if either argument is null. Otherwise touches handled by the RecyclerView
     * itself go to a GestureDetector, and a completed single tap calls onClickListener with the
     * RecyclerView as the view.
     */
    public void setOnMarginClickListener(RecyclerView recyclerView, View.OnClickListener onClickListener) {
        if (recyclerView == null || onClickListener == null) {
            return;
        }
        // Every callback but onSingleTapUp returns false or does nothing, and onSingleTapUp also
        // returns false, so the detector never claims the event.
        final GestureDetector gesture = new GestureDetector(recyclerView.getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {
                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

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

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                if (onClickListener != null) {
                    onClickListener.onClick(recyclerView);
                }
                return false;
            }
        });

        // An Android ViewGroup runs its own touch listener only for events no child took, so taps
        // on an image cell go to the image adapter instead. Returning the detector's false lets
        // the RecyclerView keep its own touch handling, such as scrolling.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v instanceof RecyclerView) {
                    return gesture.onTouchEvent(event);
                }
                return false;
            }
        });
    }

    /**
     * onClickMargin and onLike take the post row's position; onChildImage also takes the tapped
     * image's index within that post.
     */
    public interface OnChildClick {
        void onClickMargin(int position);

        void onChildImage(int parentPosition, int childImagePosition);

        void onLike(int position);
    }
}
