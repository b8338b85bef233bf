/*
 * A string-backed adapter for a list of the user's answers. It also offers a helper that turns
 * taps on a RecyclerView into a click callback through a GestureDetector. Separately, it declares
 * a callback interface for margin taps, likes, follows and image views, whose instance is stored
 * by setOnChildClick.
 */
package cn.misalor.studentapp.adapter;

import android.annotation.SuppressLint;
import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MyAnswerListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Holds the row-action callbacks; each call to setOnChildClick replaces the previous value.
     */
    private OnChildClick onChildClick;

    public MyAnswerListAdapter(List<String> data) {
        super(R.layout.item_bbs_my_answer, data);

    }

    @Override
    protected void convert(@NonNull BaseViewHolder baseViewHolder, String s) {

    }

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }

    /**
     * 单击rv空白区域时回调点击事件
     *
     * @param recyclerView 当前rv
     * @param view         点击回调
     */
    @SuppressLint("ClickableViewAccessibility")
    public void setOnMarginClickListener(RecyclerView recyclerView, final View.OnClickListener view) {
        // A null view or a null listener makes the call do nothing, leaving any touch listener set
        // before in place.
        if (recyclerView == null || view == null) return;
        //左右边距view的点击手势
        GestureDetector gestureDetector = new GestureDetector(recyclerView.getContext(), new GestureDetector.OnGestureListener() {
            @Override
            public boolean onDown(MotionEvent e) {

                return false;
            }

            @Override
            public boolean onFling(MotionEvent e1, MotionEvent e2, float velocityX, float velocityY) {

                return false;
            }

            @Override
            public void onLongPress(MotionEvent e) {

            }

            @Override
            public boolean onScroll(MotionEvent e1, MotionEvent e2, float distanceX, float distanceY) {

                return false;
            }

            @Override
            public void onShowPress(MotionEvent e) {

            }

            @Override
            public boolean onSingleTapUp(MotionEvent e) {
                // The RecyclerView itself is passed as the clicked view. Returning false keeps the
                // tap from being reported as consumed.
                if (null != view) view.onClick(recyclerView);
                return false;
            }
        });
        // A RecyclerView's touch listener only sees events that no child view consumed, so a tap
        // on a clickable item does not reach it, while a tap on empty space does.
        recyclerView.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View v, MotionEvent event) {
                if (v instanceof RecyclerView) {
                    // Every event goes to the detector so it can pair each down with its up. When
                    // the detector reports an event as unhandled, the RecyclerView still runs its
                    // own scrolling.
                    return gestureDetector.onTouchEvent(event);
                }
                return false;
            }
        });
    }

    public interface OnChildClick {
        /**
         * 点击边距
         *
         * @param position 下标
         */
        void onClickMargin(int position);

        void onLike(int position);

        void onFollow(int position);

        //查看大图
        void onChildImage(int position, int imageIndex);
    }
}
