/*
 * Sizes a ViewPager's height to a single page. Callers register each page's view by position. On
 * measure, the view for the current position is measured with no height limit, and its height
 * becomes the pager's exact height. resetHeight stores a new current position and writes the last
 * measured height into the layout params, which requests a fresh layout. The view map and the
 * height field are shared between these calls, so resetHeight applies whatever height the previous
 * measure pass produced.
 */
package cn.misalor.studentapp.widget;

import android.content.Context;
import android.util.AttributeSet;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;

import androidx.viewpager.widget.ViewPager;

import java.util.HashMap;
import java.util.LinkedHashMap;

public class AutofitViewPager extends ViewPager {

    private static final String TAG = "AutofitHeightViewPager";
    /**
     * Page position to view. Registering a position again replaces its earlier view.
     */
    private HashMap<Integer, View> mChildrenViews = new LinkedHashMap<>();
    /**
     * Last height in pixels taken from the current page. It is reused whenever no page qualifies.
     */
    private int height = 0;
    /**
     * Set by resetHeight. It starts at 0, the first page.
     */
    private int current;
    private boolean scrollble = true;

    public AutofitViewPager(Context context) {
        super(context);
    }

    public AutofitViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {

        // 按当前页的高度测量
        // Until a view is registered for the current page, the last measured height is reused. It
        // starts at 0, so the pager measures 0 tall before any page is known.
        if (mChildrenViews.size() > current) {
            // A page is used only when the map holds more entries than the current index.
            View page = mChildrenViews.get(current);
            page.measure(widthMeasureSpec,
                    MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
            height = page.getMeasuredHeight();
        }

        heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public void resetHeight(int current) {
        this.current = current;
        if (mChildrenViews.size() > current) {
            // The cast requires the pager to sit in a RelativeLayout. If no params exist yet, new
            // ones get match-parent width and the stored height.
            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) AutofitViewPager.this.getLayoutParams();
            if (layoutParams == null) {
                layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height);
            }else{
                layoutParams.height = height;
            }

            Log.d(TAG, "resetHeight: " + height);
            // Setting the params, even the same object, makes the pager lay out again with the new
            // height.
            this.setLayoutParams(layoutParams);
        }
    }

    public void setObjectForPosition(View view, int position) {
        mChildrenViews.put(position, view);
    }

}
