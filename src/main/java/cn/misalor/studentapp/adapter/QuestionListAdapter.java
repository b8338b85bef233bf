/*
 * Adapts a list of strings to question rows and offers a helper for taps on a RecyclerView's empty
 * area. setOnMarginClickListener feeds the touches the RecyclerView handles itself into a
 * GestureDetector and calls the given listener on a single tap. setOnChildClick stores a callback
 * that declares margin, image, follow and like events.
 */
package cn.misalor.studentapp.adapter;

import android.view.GestureDetector;
import android.view.MotionEvent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class QuestionListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    private OnChildClick onChildClick;
    public QuestionListAdapter(List<String> data) {
        super(R.layout.item_bbs_question, data);
    }


    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }



    /**
     * Returns early if either argument is null. A ViewGroup's own touch listener sees only events
     * no child took, so taps on child views never reach the detector.
     */
    public void setOnMarginClickListener(RecyclerView recyclerView, View.OnClickListener onClickListener) {
        if (recyclerView == null || onClickListener == null) {
            return;
        }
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

        // The detector's result is false for every callback here, so the RecyclerView still runs
        // its own touch handling, such as scrolling.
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

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String s) {

    }


    /**
     * Single-position callbacks take a row position; onChildImage also takes an image index within
     * that row.
     */
    public interface OnChildClick {
        void onClickMargin(int position);

        void onChildImage(int parentPosition, int childImagePosition);

        void onFollow(int position);

        void onLike(int position);
    }
}
