/*
 * Stand-in for Android-PickerView's WheelView, written for this project from the app's calls: a
 * vertical wheel of text items drawn in code. The item in the middle row, between two divider
 * lines, is the selected one. Dragging scrolls the items, a fling carries on, and on release the
 * wheel settles on the nearest item (a tap on another row scrolls to it); when it comes to rest on
 * a new item the OnItemSelectedListener is called. setCyclic wraps the items around;
 * setItemsVisibleCount sets the rows shown (made odd), setLineSpacingMultiplier the row height
 * relative to the text, setTextSize the text size in dp. The pickers use setCurrentItem /
 * getCurrentItem.
 */
package com.contrarywind.view;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.MotionEvent;
import android.view.VelocityTracker;
import android.view.View;
import android.view.ViewConfiguration;
import android.view.animation.DecelerateInterpolator;

import com.contrarywind.adapter.WheelAdapter;
import com.contrarywind.listener.OnItemSelectedListener;

public class WheelView extends View {

    private static final float FLING_SECONDS = 0.25f;

    private WheelAdapter adapter;
    private OnItemSelectedListener onItemSelectedListener;
    private boolean cyclic = true;
    private float lineSpacingMultiplier = 1.6f;
    private int visibleCount = 7;

    // Scroll position in items: 0 puts item 0 in the middle row.
    private float position;
    private int selectedItem;

    private final Paint centerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint outerPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint linePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final int touchSlop;
    private VelocityTracker velocityTracker;
    private ValueAnimator settleAnimator;
    private float downY;
    private float lastY;
    private boolean moved;

    public WheelView(Context context) {
        this(context, null);
    }

    public WheelView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WheelView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        touchSlop = ViewConfiguration.get(context).getScaledTouchSlop();
        centerPaint.setColor(Color.parseColor("#2A2A2A"));
        centerPaint.setTextAlign(Paint.Align.CENTER);
        outerPaint.setColor(Color.parseColor("#A8A8A8"));
        outerPaint.setTextAlign(Paint.Align.CENTER);
        linePaint.setColor(Color.parseColor("#D5D5D5"));
        linePaint.setStrokeWidth(dp(1));
        setTextSize(18);
    }

    public void setAdapter(WheelAdapter adapter) {
        this.adapter = adapter;
        int count = getItemsCount();
        selectedItem = count == 0 ? 0 : Math.min(selectedItem, count - 1);
        position = selectedItem;
        requestLayout();
        invalidate();
    }

    public WheelAdapter getAdapter() {
        return adapter;
    }

    public void setOnItemSelectedListener(OnItemSelectedListener listener) {
        onItemSelectedListener = listener;
    }

    public void setCyclic(boolean cyclic) {
        this.cyclic = cyclic;
    }

    /**
     * Marks the wheel as one column of an options picker. Items are drawn the same either way, as
     * this wheel shows no unit labels.
     */
    public void setIsOptions(boolean options) {
        // Nothing to change: options and date wheels are drawn alike here.
    }

    public void setTextSize(float size) {
        if (size > 0) {
            centerPaint.setTextSize(dp(size));
            outerPaint.setTextSize(dp(size));
            requestLayout();
            invalidate();
        }
    }

    public void setLineSpacingMultiplier(float multiplier) {
        lineSpacingMultiplier = Math.max(1.0f, multiplier);
        requestLayout();
        invalidate();
    }

    public void setItemsVisibleCount(int count) {
        visibleCount = Math.max(1, count % 2 == 0 ? count + 1 : count);
        requestLayout();
        invalidate();
    }

    public void setCurrentItem(int index) {
        stopSettling();
        int count = getItemsCount();
        selectedItem = count == 0 ? 0 : Math.max(0, Math.min(index, count - 1));
        position = selectedItem;
        invalidate();
    }

    public int getCurrentItem() {
        return selectedItem;
    }

    private int getItemsCount() {
        return adapter == null ? 0 : adapter.getItemsCount();
    }

    private float itemHeight() {
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        float textHeight = Math.max(metrics.descent - metrics.ascent, centerPaint.getTextSize());
        return textHeight * lineSpacingMultiplier;
    }

    private float dp(float value) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value,
                getResources().getDisplayMetrics());
    }

    /** Item index for a scroll index, wrapped when cyclic, -1 when outside a non-cyclic wheel. */
    private int itemIndex(int index) {
        int count = getItemsCount();
        if (count == 0) {
            return -1;
        }
        if (cyclic) {
            return ((index % count) + count) % count;
        }
        return index >= 0 && index < count ? index : -1;
    }

    private String itemText(int index) {
        Object item = adapter.getItem(index);
        return item == null ? "" : item.toString();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        float textWidth = 0;
        for (int i = 0; i < getItemsCount(); i++) {
            textWidth = Math.max(textWidth, centerPaint.measureText(itemText(i)));
        }
        int width = resolveSize((int) (textWidth + dp(16)) + getPaddingLeft() + getPaddingRight(),
                widthMeasureSpec);
        int height = resolveSize((int) (itemHeight() * visibleCount) + getPaddingTop()
                + getPaddingBottom(), heightMeasureSpec);
        setMeasuredDimension(width, height);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float itemHeight = itemHeight();
        float centerX = (getWidth() + getPaddingLeft() - getPaddingRight()) / 2f;
        float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
        canvas.drawLine(0, centerY - itemHeight / 2, getWidth(), centerY - itemHeight / 2, linePaint);
        canvas.drawLine(0, centerY + itemHeight / 2, getWidth(), centerY + itemHeight / 2, linePaint);
        if (getItemsCount() == 0) {
            return;
        }
        Paint.FontMetrics metrics = centerPaint.getFontMetrics();
        float baselineShift = -(metrics.ascent + metrics.descent) / 2;
        int base = (int) Math.floor(position);
        float fraction = position - base;
        int half = visibleCount / 2 + 1;
        for (int row = -half; row <= half; row++) {
            int index = itemIndex(base + row);
            if (index < 0) {
                continue;
            }
            float y = centerY + (row - fraction) * itemHeight;
            Paint paint = Math.abs(y - centerY) < itemHeight / 2 ? centerPaint : outerPaint;
            canvas.drawText(itemText(index), centerX, y + baselineShift, paint);
        }
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (getItemsCount() == 0) {
            return false;
        }
        if (velocityTracker == null) {
            velocityTracker = VelocityTracker.obtain();
        }
        velocityTracker.addMovement(event);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                stopSettling();
                downY = lastY = event.getY();
                moved = false;
                if (getParent() != null) {
                    getParent().requestDisallowInterceptTouchEvent(true);
                }
                return true;
            case MotionEvent.ACTION_MOVE:
                if (Math.abs(event.getY() - downY) > touchSlop) {
                    moved = true;
                }
                position = clampPosition(position - (event.getY() - lastY) / itemHeight());
                lastY = event.getY();
                invalidate();
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                float target;
                if (!moved && event.getActionMasked() == MotionEvent.ACTION_UP) {
                    float centerY = (getHeight() + getPaddingTop() - getPaddingBottom()) / 2f;
                    target = Math.round(position) + Math.round((event.getY() - centerY) / itemHeight());
                } else {
                    velocityTracker.computeCurrentVelocity(1000);
                    float flingItems = -velocityTracker.getYVelocity() * FLING_SECONDS / itemHeight();
                    target = Math.round(position + flingItems);
                }
                velocityTracker.recycle();
                velocityTracker = null;
                settleTo(clampPosition(target));
                return true;
            default:
                return true;
        }
    }

    private float clampPosition(float value) {
        if (cyclic) {
            return value;
        }
        return Math.max(0, Math.min(value, getItemsCount() - 1));
    }

    private void settleTo(float target) {
        stopSettling();
        final float rounded = Math.round(target);
        settleAnimator = ValueAnimator.ofFloat(position, rounded);
        settleAnimator.setDuration((long) Math.min(600, 150 + Math.abs(rounded - position) * 60));
        settleAnimator.setInterpolator(new DecelerateInterpolator());
        settleAnimator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                position = (Float) animation.getAnimatedValue();
                invalidate();
            }
        });
        settleAnimator.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                settleAnimator = null;
                position = rounded;
                settled();
            }
        });
        settleAnimator.start();
    }

    private void stopSettling() {
        if (settleAnimator != null) {
            settleAnimator.removeAllListeners();
            settleAnimator.cancel();
            settleAnimator = null;
        }
    }

    private void settled() {
        int index = itemIndex(Math.round(position));
        if (cyclic) {
            // Keep the scroll position small once a cyclic wheel has wrapped around.
            position = index;
        }
        invalidate();
        if (index >= 0 && index != selectedItem) {
            selectedItem = index;
            if (onItemSelectedListener != null) {
                onItemSelectedListener.onItemSelected(index);
            }
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        stopSettling();
        super.onDetachedFromWindow();
    }
}
