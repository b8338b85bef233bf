/*
 * Stand-in for SmartRefreshLayout 1.x's SmartRefreshLayout, written for this project from the
 * app's calls: a layout around one content child (from XML) with a refresh header above it and a
 * load-more footer below it. Pulling down where the content cannot scroll up (and releasing past
 * the header) or autoRefresh() enters Refreshing and calls the OnRefreshListener; pulling up where
 * the content cannot scroll down, or scrolling the content to its end while auto load-more is on,
 * enters Loading and calls the OnLoadMoreListener. finishRefresh / finishLoadMore end those states;
 * setNoMoreData / finishLoadMoreWithNoMoreData stop further load-more. A gesture only starts when
 * the matching listener is set. A child implementing RefreshHeader, or setRefreshHeader, replaces
 * the built-in header. Header and footer are built in code.
 */
package com.scwang.smartrefresh.layout;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.ColorInt;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.api.RefreshHeader;
import com.scwang.smartrefresh.layout.api.RefreshKernel;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.constant.SpinnerStyle;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.Collections;
import java.util.Set;
import java.util.WeakHashMap;

/**
 * Moves the content by scrolling the whole layout: the spinner offset becomes a negative scrollY,
 * so a positive spinner shows the header laid out above the top edge and a negative one shows the
 * footer laid out below the bottom edge. Each state change is pushed to the header and footer at
 * once. Pulls are caught only by intercepting touch events here. Nested scrolling, which the
 * library's layout takes part in as a NestedScrollingParent, is not handled, so a list's own
 * nested scroll never reaches this layout.
 */
public class SmartRefreshLayout extends ViewGroup implements RefreshLayout {

    private static final int ANIMATION_DURATION = 250;
    private static final float DRAG_RATE = 0.5f;
    private static final float MAX_DRAG_RATE = 2.5f;

    private View contentView;
    private RefreshHeader refreshHeader;
    private FooterView footerView;
    private int headerHeight;
    private int footerHeight;

    private RefreshState state = RefreshState.None;
    private boolean enableRefresh = true;
    private boolean enableLoadMore = true;
    private boolean enableAutoLoadMore = true;
    private boolean noMoreData;
    private boolean autoLoadArmed = true;
    private OnRefreshListener refreshListener;
    private OnLoadMoreListener loadMoreListener;

    // Positive: the header is pulled into view; negative: the footer is.
    private int spinner;
    private ValueAnimator animator;
    private Runnable pendingFinish;

    private final int touchSlop;
    private float downX;
    private float downY;
    private float lastY;
    private boolean dragging;
    private final Rect visibleRect = new Rect();

    /**
     * The kernel handed to headers in onInitialized implements nothing in this stub. In the
     * library, a header uses its RefreshKernel to reach the layout and move or animate the spinner
     * itself.
     */
    private final RefreshKernel kernel = new RefreshKernel() {
    };

    // Scrolls reach checkAutoLoadMore through the window's scroll-changed callback, and straight
    // from every RecyclerView in the content (that callback waits for the next frame to be drawn).
    private final ViewTreeObserver.OnScrollChangedListener scrollChangedListener =
            new ViewTreeObserver.OnScrollChangedListener() {
                @Override
                public void onScrollChanged() {
                    checkAutoLoadMore();
                }
            };
    private final RecyclerView.OnScrollListener listScrollListener =
            new RecyclerView.OnScrollListener() {
                @Override
                public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                    checkAutoLoadMore();
                }
            };
    private final Set<RecyclerView> watchedLists =
            Collections.newSetFromMap(new WeakHashMap<RecyclerView, Boolean>());

    public SmartRefreshLayout(Context context) {
        this(context, null);
    }

    public SmartRefreshLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    /**
     * Attributes from the layout XML are ignored here, unlike the library, which reads settings
     * such as srlEnableLoadMore and srlPrimaryColor from them. Each setting keeps its field
     * default until a setter is called.
     */
    public SmartRefreshLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        ensureParts();
    }

    /** Picks the header and content among the XML children and adds the built-in parts. */
    private void ensureParts() {
        // Only the first header and one content view are picked out, and any further child is
        // never measured or laid out. The library instead takes a child implementing RefreshFooter
        // as the footer; here the footer is always the built-in one.
        for (int i = 0; i < getChildCount(); i++) {
            View child = getChildAt(i);
            if (child instanceof RefreshHeader && refreshHeader == null) {
                refreshHeader = (RefreshHeader) child;
            } else if (contentView == null && child != footerView
                    && (refreshHeader == null || child != refreshHeader.getView())) {
                contentView = child;
            }
        }
        if (refreshHeader == null) {
            setRefreshHeader(new DefaultHeader(getContext()));
        }
        if (footerView == null) {
            footerView = new FooterView(getContext());
            addView(footerView, new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
            footerView.update(state, noMoreData);
        }
    }

    @Override
    public RefreshLayout setRefreshHeader(RefreshHeader header) {
        if (refreshHeader != null && refreshHeader.getView().getParent() == this) {
            removeView(refreshHeader.getView());
        }
        refreshHeader = header;
        headerHeight = 0;
        View view = header.getView();
        if (view.getParent() != this) {
            addView(view, new MarginLayoutParams(LayoutParams.MATCH_PARENT,
                    LayoutParams.WRAP_CONTENT));
        }
        return this;
    }

    @Override
    public RefreshLayout setEnableRefresh(boolean enabled) {
        enableRefresh = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableLoadMore(boolean enabled) {
        enableLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setEnableAutoLoadMore(boolean enabled) {
        enableAutoLoadMore = enabled;
        return this;
    }

    @Override
    public RefreshLayout setNoMoreData(boolean noMoreData) {
        this.noMoreData = noMoreData;
        if (footerView != null) {
            footerView.update(state, noMoreData);
        }
        return this;
    }

    @Override
    public RefreshLayout setOnRefreshListener(OnRefreshListener listener) {
        refreshListener = listener;
        return this;
    }

    @Override
    public RefreshLayout setOnLoadMoreListener(OnLoadMoreListener listener) {
        loadMoreListener = listener;
        return this;
    }

    @Override
    public RefreshState getState() {
        return state;
    }

    @Override
    public boolean autoRefresh() {
        if (state != RefreshState.None || !enableRefresh || refreshListener == null) {
            return false;
        }
        ensureParts();
        startRefresh();
        return true;
    }

    @Override
    public RefreshLayout finishRefresh() {
        return finishRefresh(true);
    }

    @Override
    public RefreshLayout finishRefresh(boolean success) {
        if (state != RefreshState.Refreshing) {
            return this;
        }
        setState(RefreshState.RefreshFinish);
        int delay = refreshHeader.onFinish(this, success);
        springBackAfter(Math.max(0, delay), RefreshState.RefreshFinish);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMore() {
        return finishLoadMore(true);
    }

    @Override
    public RefreshLayout finishLoadMore(boolean success) {
        if (state != RefreshState.Loading) {
            return this;
        }
        setState(RefreshState.LoadFinish);
        int delay = footerView.onFinish(success);
        springBackAfter(delay, RefreshState.LoadFinish);
        return this;
    }

    @Override
    public RefreshLayout finishLoadMoreWithNoMoreData() {
        finishLoadMore(true);
        return setNoMoreData(true);
    }

    private void springBackAfter(int delay, final RefreshState finishState) {
        if (pendingFinish != null) {
            removeCallbacks(pendingFinish);
        }
        pendingFinish = new Runnable() {
            @Override
            public void run() {
                pendingFinish = null;
                if (state == finishState) {
                    animateSpinner(0, new Runnable() {
                        @Override
                        public void run() {
                            setState(RefreshState.None);
                        }
                    });
                }
            }
        };
        postDelayed(pendingFinish, delay);
    }

    private void startRefresh() {
        setState(RefreshState.Refreshing);
        refreshHeader.onReleased(this, headerHeight, maxDragHeight());
        animateSpinner(headerHeight, null);
        refreshHeader.onStartAnimator(this, headerHeight, maxDragHeight());
        refreshListener.onRefresh(this);
    }

    private void startLoadMore() {
        setState(RefreshState.Loading);
        animateSpinner(-footerHeight, null);
        loadMoreListener.onLoadMore(this);
    }

    private void setState(RefreshState newState) {
        RefreshState oldState = state;
        if (oldState == newState) {
            return;
        }
        state = newState;
        if (refreshHeader != null) {
            refreshHeader.onStateChanged(this, oldState, newState);
        }
        if (footerView != null) {
            footerView.update(newState, noMoreData);
        }
    }

    private int maxDragHeight() {
        return (int) (headerHeight * MAX_DRAG_RATE);
    }

    private void moveSpinner(int value, boolean isDragging) {
        spinner = value;
        scrollTo(0, -value);
        if (value >= 0 && headerHeight > 0) {
            refreshHeader.onMoving(isDragging, value / (float) headerHeight, value, headerHeight,
                    maxDragHeight());
        }
    }

    private void animateSpinner(int target, final Runnable endAction) {
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        if (spinner == target) {
            if (endAction != null) {
                endAction.run();
            }
            return;
        }
        animator = ValueAnimator.ofInt(spinner, target);
        animator.setDuration(ANIMATION_DURATION);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                moveSpinner((Integer) animation.getAnimatedValue(), false);
            }
        });
        animator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                animator = null;
                if (endAction != null) {
                    endAction.run();
                }
            }
        });
        animator.start();
    }

    // ---- touch ----

    private boolean canPullDown(MotionEvent ev) {
        return state == RefreshState.None && enableRefresh && refreshListener != null
                && !contentCanScroll(ev, -1);
    }

    private boolean canPullUp(MotionEvent ev) {
        return state == RefreshState.None && enableLoadMore && loadMoreListener != null
                && !contentCanScroll(ev, 1);
    }

    private boolean contentCanScroll(MotionEvent ev, int direction) {
        if (contentView == null) {
            return false;
        }
        float x = ev.getX() + getScrollX() - contentView.getLeft();
        float y = ev.getY() + getScrollY() - contentView.getTop();
        return canScrollAt(contentView, x, y, direction);
    }

    /** Whether the view, or a view under (x, y) inside it, can scroll in the given direction. */
    private static boolean canScrollAt(View view, float x, float y, int direction) {
        if (view.getVisibility() != VISIBLE) {
            return false;
        }
        if (view.canScrollVertically(direction)) {
            return true;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = group.getChildCount() - 1; i >= 0; i--) {
                View child = group.getChildAt(i);
                float cx = x + group.getScrollX() - child.getLeft() - child.getTranslationX();
                float cy = y + group.getScrollY() - child.getTop() - child.getTranslationY();
                if (cx >= 0 && cy >= 0 && cx < child.getWidth() && cy < child.getHeight()
                        && canScrollAt(child, cx, cy, direction)) {
                    return true;
                }
            }
        }
        return false;
    }

    /** Starts a drag when the finger has moved vertically past the slop in a direction allowed. */
    private boolean startDragIfAllowed(MotionEvent ev) {
        float dy = ev.getY() - downY;
        float dx = ev.getX() - downX;
        if (Math.abs(dy) > touchSlop && Math.abs(dy) > Math.abs(dx)) {
            if ((dy > 0 && canPullDown(ev)) || (dy < 0 && canPullUp(ev))) {
                dragging = true;
                lastY = ev.getY();
                setState(dy > 0 ? RefreshState.PullDownToRefresh : RefreshState.PullUpToLoad);
            }
        }
        return dragging;
    }

    @Override
    public boolean onInterceptTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                break;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfAllowed(ev);
                }
                break;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                dragging = false;
                break;
            default:
                break;
        }
        return dragging;
    }

    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        switch (ev.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                downX = ev.getX();
                downY = ev.getY();
                dragging = false;
                return enableRefresh || enableLoadMore;
            case MotionEvent.ACTION_MOVE:
                if (!dragging) {
                    startDragIfAllowed(ev);
                    return true;
                }
                dragBy((ev.getY() - lastY) * DRAG_RATE);
                lastY = ev.getY();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                if (dragging) {
                    dragging = false;
                    release();
                }
                return true;
            default:
                return dragging;
        }
    }

    private void dragBy(float delta) {
        if (state == RefreshState.PullDownToRefresh || state == RefreshState.ReleaseToRefresh) {
            int value = (int) Math.min(maxDragHeight(), Math.max(0, spinner + delta));
            moveSpinner(value, true);
            setState(value >= headerHeight && headerHeight > 0
                    ? RefreshState.ReleaseToRefresh : RefreshState.PullDownToRefresh);
        } else if (state == RefreshState.PullUpToLoad || state == RefreshState.ReleaseToLoad) {
            int limit = (int) (footerHeight * MAX_DRAG_RATE);
            int value = (int) Math.max(-limit, Math.min(0, spinner + delta));
            moveSpinner(value, true);
            setState(-value >= footerHeight && footerHeight > 0 && !noMoreData
                    ? RefreshState.ReleaseToLoad : RefreshState.PullUpToLoad);
        }
    }

    private void release() {
        if (state == RefreshState.ReleaseToRefresh) {
            startRefresh();
        } else if (state == RefreshState.ReleaseToLoad) {
            startLoadMore();
        } else if (state == RefreshState.PullDownToRefresh || state == RefreshState.PullUpToLoad) {
            animateSpinner(0, new Runnable() {
                @Override
                public void run() {
                    setState(RefreshState.None);
                }
            });
        }
    }

    // ---- auto load-more ----

    private void checkAutoLoadMore() {
        if (!enableLoadMore || !enableAutoLoadMore || noMoreData || loadMoreListener == null
                || state != RefreshState.None || spinner != 0 || contentView == null
                || !isShown()) {
            return;
        }
        View scrollable = findScrollable(contentView);
        if (scrollable == null) {
            return;
        }
        if (scrollable.canScrollVertically(1)) {
            autoLoadArmed = true;
        } else if (autoLoadArmed && scrollable.canScrollVertically(-1)) {
            // Reached the end: load once, then wait until the content can scroll on again.
            autoLoadArmed = false;
            startLoadMore();
        }
    }

    /** The first visible view in the content that scrolls vertically, depth first. */
    private View findScrollable(View view) {
        if (view.getVisibility() != VISIBLE || !view.getGlobalVisibleRect(visibleRect)) {
            return null;
        }
        if (view.canScrollVertically(1) || view.canScrollVertically(-1)) {
            return view;
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                View found = findScrollable(group.getChildAt(i));
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void watchLists(View view) {
        if (view instanceof RecyclerView && watchedLists.add((RecyclerView) view)) {
            ((RecyclerView) view).addOnScrollListener(listScrollListener);
        }
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                watchLists(group.getChildAt(i));
            }
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        getViewTreeObserver().addOnScrollChangedListener(scrollChangedListener);
    }

    @Override
    protected void onDetachedFromWindow() {
        getViewTreeObserver().removeOnScrollChangedListener(scrollChangedListener);
        if (animator != null) {
            animator.removeAllListeners();
            animator.cancel();
            animator = null;
        }
        if (pendingFinish != null) {
            removeCallbacks(pendingFinish);
            pendingFinish = null;
        }
        super.onDetachedFromWindow();
    }

    // ---- measure and layout ----

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (footerView == null) {
            ensureParts();
        }
        int horizontalPadding = getPaddingLeft() + getPaddingRight();
        int verticalPadding = getPaddingTop() + getPaddingBottom();
        int contentWidth = 0;
        int contentHeight = 0;
        if (contentView != null && contentView.getVisibility() != GONE) {
            measureChildWithMargins(contentView, widthMeasureSpec, 0, heightMeasureSpec, 0);
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            contentWidth = contentView.getMeasuredWidth() + lp.leftMargin + lp.rightMargin;
            contentHeight = contentView.getMeasuredHeight() + lp.topMargin + lp.bottomMargin;
        }
        int width = resolveSize(Math.max(contentWidth + horizontalPadding, getSuggestedMinimumWidth()),
                widthMeasureSpec);
        int height = resolveSize(Math.max(contentHeight + verticalPadding, getSuggestedMinimumHeight()),
                heightMeasureSpec);
        int partWidthSpec = MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY);
        View header = refreshHeader.getView();
        header.measure(partWidthSpec, partHeightSpec(header));
        footerView.measure(partWidthSpec, partHeightSpec(footerView));
        setMeasuredDimension(width, height);
    }

    private static int partHeightSpec(View part) {
        LayoutParams lp = part.getLayoutParams();
        if (lp != null && lp.height > 0) {
            return MeasureSpec.makeMeasureSpec(lp.height, MeasureSpec.EXACTLY);
        }
        return MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        int width = r - l;
        int height = b - t;
        if (contentView != null && contentView.getVisibility() != GONE) {
            MarginLayoutParams lp = (MarginLayoutParams) contentView.getLayoutParams();
            int left = getPaddingLeft() + lp.leftMargin;
            int top = getPaddingTop() + lp.topMargin;
            contentView.layout(left, top, left + contentView.getMeasuredWidth(),
                    top + contentView.getMeasuredHeight());
        }
        View header = refreshHeader.getView();
        int newHeaderHeight = header.getMeasuredHeight();
        header.layout(0, -newHeaderHeight, width, 0);
        footerHeight = footerView.getMeasuredHeight();
        footerView.layout(0, height, width, height + footerHeight);
        if (contentView != null) {
            watchLists(contentView);
        }
        if (newHeaderHeight != headerHeight) {
            headerHeight = newHeaderHeight;
            refreshHeader.onInitialized(kernel, headerHeight, maxDragHeight());
        }
    }

    @Override
    protected LayoutParams generateDefaultLayoutParams() {
        return new MarginLayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT);
    }

    @Override
    public LayoutParams generateLayoutParams(AttributeSet attrs) {
        return new MarginLayoutParams(getContext(), attrs);
    }

    @Override
    protected LayoutParams generateLayoutParams(LayoutParams p) {
        return new MarginLayoutParams(p);
    }

    @Override
    protected boolean checkLayoutParams(LayoutParams p) {
        return p instanceof MarginLayoutParams;
    }

    private static int dp(Context context, float value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                context.getResources().getDisplayMetrics());
    }

    private static TextView statusText(Context context) {
        TextView text = new TextView(context);
        text.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
        text.setTextColor(Color.parseColor("#666666"));
        return text;
    }

    private static ProgressBar smallSpinner(Context context) {
        ProgressBar progress = new ProgressBar(context);
        int size = dp(context, 18);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(size, size);
        lp.rightMargin = dp(context, 8);
        progress.setLayoutParams(lp);
        progress.setVisibility(GONE);
        return progress;
    }

    /** Header used when the layout names none: a status line with a spinner while refreshing. */
    private static class DefaultHeader extends LinearLayout implements RefreshHeader {
        private final TextView text;
        private final ProgressBar progress;

        DefaultHeader(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            setMinimumHeight(dp(context, 60));
            progress = smallSpinner(context);
            text = statusText(context);
            text.setText("下拉可以刷新");
            addView(progress);
            addView(text);
        }

        @NonNull
        @Override
        public View getView() {
            return this;
        }

        @NonNull
        @Override
        public SpinnerStyle getSpinnerStyle() {
            return SpinnerStyle.Translate;
        }

        @Override
        public void setPrimaryColors(@ColorInt int... colors) {
            if (colors.length > 0) {
                setBackgroundColor(colors[0]);
            }
        }

        @Override
        public void onInitialized(@NonNull RefreshKernel kernel, int height, int maxDragHeight) {
        }

        @Override
        public void onMoving(boolean isDragging, float percent, int offset, int height,
                int maxDragHeight) {
        }

        @Override
        public void onReleased(@NonNull RefreshLayout refreshLayout, int height, int maxDragHeight) {
        }

        @Override
        public void onStartAnimator(@NonNull RefreshLayout refreshLayout, int height,
                int maxDragHeight) {
        }

        @Override
        public int onFinish(@NonNull RefreshLayout refreshLayout, boolean success) {
            progress.setVisibility(GONE);
            text.setText(success ? "刷新完成" : "刷新失败");
            return 400;
        }

        @Override
        public void onStateChanged(@NonNull RefreshLayout refreshLayout,
                @NonNull RefreshState oldState, @NonNull RefreshState newState) {
            switch (newState) {
                case None:
                case PullDownToRefresh:
                    progress.setVisibility(GONE);
                    text.setText("下拉可以刷新");
                    break;
                case ReleaseToRefresh:
                    text.setText("释放立即刷新");
                    break;
                case Refreshing:
                    progress.setVisibility(VISIBLE);
                    text.setText("正在刷新...");
                    break;
                default:
                    break;
            }
        }

        @Override
        public boolean isSupportHorizontalDrag() {
            return false;
        }

        @Override
        public void onHorizontalDrag(float percentX, int offsetX, int offsetMax) {
        }
    }

    /** Footer below the content: pull / release / loading / finished / no-more-data lines. */
    private static class FooterView extends LinearLayout {
        private final TextView text;
        private final ProgressBar progress;

        FooterView(Context context) {
            super(context);
            setOrientation(HORIZONTAL);
            setGravity(Gravity.CENTER);
            setMinimumHeight(dp(context, 50));
            progress = smallSpinner(context);
            text = statusText(context);
            addView(progress);
            addView(text);
        }

        void update(RefreshState state, boolean noMoreData) {
            progress.setVisibility(state == RefreshState.Loading ? VISIBLE : GONE);
            if (state == RefreshState.Loading) {
                text.setText("正在加载...");
            } else if (state == RefreshState.LoadFinish) {
                return;
            } else if (noMoreData) {
                text.setText("没有更多数据了");
            } else if (state == RefreshState.ReleaseToLoad) {
                text.setText("释放立即加载");
            } else {
                text.setText("上拉加载更多");
            }
        }

        int onFinish(boolean success) {
            progress.setVisibility(GONE);
            text.setText(success ? "加载完成" : "加载失败");
            return success ? 0 : 400;
        }
    }
}
