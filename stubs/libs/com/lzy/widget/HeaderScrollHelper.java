/*
 * Stand-in for HeaderViewPager's HeaderScrollHelper, written for this project from the app's
 * calls: ScrollableContainer is what each page of the pager implements (the app's
 * HeaderViewPagerFragment) to name the view that scrolls inside it; HeaderViewPager keeps the
 * current page's container here and asks whether its view is scrolled to the top.
 */
package com.lzy.widget;

import android.view.View;

public class HeaderScrollHelper {

    public interface ScrollableContainer {
        View getScrollableView();
    }

    private ScrollableContainer currentContainer;

    public void setCurrentScrollableContainer(ScrollableContainer container) {
        currentContainer = container;
    }

    public View getScrollableView() {
        return currentContainer == null ? null : currentContainer.getScrollableView();
    }

    /** True when there is no scrollable view, or it cannot scroll further up. */
    public boolean isTop() {
        View view = getScrollableView();
        return view == null || !view.canScrollVertically(-1);
    }
}
