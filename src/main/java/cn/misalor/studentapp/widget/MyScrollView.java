package cn.misalor.studentapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;

import androidx.core.widget.NestedScrollView;

/**
 * Scroll view that holds a header and a WebView as tall as the visible area (the teacher tab of the
 * course detail). It scrolls itself until the WebView fills the view; from then on drags go to the
 * WebView, except a downward pull while the WebView reports its page at the top edge, which scrolls
 * this view back to the header.
 */
public class MyScrollView extends NestedScrollView {

    /**
     * What MyWebView last reported through its over-scroll callback: true while its page sits at
     * the top edge. Starts true because a freshly loaded page is at its top.
     */
    private boolean isWebViewOnBottom = true;
    private float lastY;

    public MyScrollView(Context context) {
        this(context, null);
    }

    public MyScrollView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MyScrollView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setIsWebViewOnBottom(boolean isWebViewOnBottom) {
        this.isWebViewOnBottom = isWebViewOnBottom;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        if (ev.getAction() == MotionEvent.ACTION_DOWN) {
            lastY = ev.getY();
            return super.onInterceptTouchEvent(ev);
        }
        if (ev.getAction() == MotionEvent.ACTION_MOVE) {
            float dy = ev.getY() - lastY;
            // While this view can still scroll down, the header is on screen and it scrolls first.
            if (canScrollVertically(1)) {
                return super.onInterceptTouchEvent(ev);
            }
            // Fully scrolled: pulling down with the page at its top hands the drag back to this
            // view; everything else stays with the WebView.
            if (dy > 0 && isWebViewOnBottom) {
                return super.onInterceptTouchEvent(ev);
            }
            return false;
        }
        return super.onInterceptTouchEvent(ev);
    }
}
