package cn.misalor.studentapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.viewpager.widget.ViewPager;

/**
 * Question pager of DoExamActivity whose finger swiping can be limited to one way
 * (SwipeDirection.left: only back to the previous page). setCurrentItem still moves either way.
 */
public class DirectionalViewPager extends ViewPager {

    private SwipeDirection direction = SwipeDirection.all;
    private float downX;

    public DirectionalViewPager(Context context) {
        super(context);
    }

    public DirectionalViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setAllowedSwipeDirection(SwipeDirection direction) {
        this.direction = direction;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        return allowed(ev) && super.onInterceptTouchEvent(ev);
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        return allowed(ev) && super.onTouchEvent(ev);
    }

    private boolean allowed(MotionEvent ev) {
        if (direction == SwipeDirection.all) {
            return true;
        }
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            downX = ev.getX();
            return true;
        }
        // A finger moving left asks for the next page, which SwipeDirection.left blocks.
        return ev.getX() - downX >= 0;
    }
}
