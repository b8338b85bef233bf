/*
 * Makes the WebView as tall as its content instead of the height its parent offers, so a scrolling
 * parent can show the whole page.
 */
package cn.misalor.studentapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * 系统提供的WebView默认展开里面的内容，没有滚动条，默认高度是当前View的高度。
 * 这儿我们需要按内容撑开它的高度，可以重写该View。
 */
public class AutoFitHeightWebView extends WebView {

    public AutoFitHeightWebView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
    }

    public AutoFitHeightWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public AutoFitHeightWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public AutoFitHeightWebView(Context context) {
        super(context);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // 根据内容撑开View的高度（大于屏幕）
        int measureSpecSecond = MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST);
        // The parent's height spec is swapped for AT_MOST with Integer.MAX_VALUE >> 2. The shift
        // keeps the size within the bits a MeasureSpec keeps for size, because its top two bits
        // hold the mode, and the large limit lets content set the height.
        super.onMeasure(widthMeasureSpec, measureSpecSecond);
    }
}
