package cn.misalor.studentapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * WebView that tells a listener whether its page is at the top edge, so an outer MyScrollView can
 * take over a downward pull there.
 */
public class MyWebView extends WebView {

    private OnOverScrollListener onOverScrollListener;

    public MyWebView(Context context) {
        super(context);
    }

    public MyWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public MyWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnOverScrollListener(OnOverScrollListener onOverScrollListener) {
        this.onOverScrollListener = onOverScrollListener;
    }

    /**
     * Hitting the top edge reports true.
     */
    @Override
    protected void onOverScrolled(int scrollX, int scrollY, boolean clampedX, boolean clampedY) {
        super.onOverScrolled(scrollX, scrollY, clampedX, clampedY);
        if (onOverScrollListener != null) {
            onOverScrollListener.onOverScrolled(this, clampedY && scrollY <= 0);
        }
    }

    /**
     * Any scroll away from the top reports false, so a later pull down scrolls the page first.
     */
    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        super.onScrollChanged(l, t, oldl, oldt);
        if (onOverScrollListener != null) {
            onOverScrollListener.onOverScrolled(this, t <= 0);
        }
    }

    public interface OnOverScrollListener {
        /**
         * @param isTop true when the page is at its top edge
         */
        void onOverScrolled(MyWebView webView, boolean isTop);
    }
}
