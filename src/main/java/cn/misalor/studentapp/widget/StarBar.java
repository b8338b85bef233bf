package cn.misalor.studentapp.widget;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * 星级评分条: five stars in a row, filled from the left up to the mark (0 to 5). Each star is as
 * tall as the view and stars are a quarter of that apart. With integer marks on, a mark is rounded
 * up to a whole star. The bar takes touches only when the layout makes it clickable (the rating
 * dialog); in lists it only displays.
 */
public class StarBar extends View {

    private static final int STAR_COUNT = 5;

    private final Paint emptyPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Path starPath = new Path();

    private float starMark = 0f;
    private boolean integerMark = false;

    public StarBar(Context context) {
        this(context, null);
    }

    public StarBar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public StarBar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        emptyPaint.setColor(Color.parseColor("#E6E6E6"));
        fillPaint.setColor(Color.parseColor("#FFB400"));
    }

    /**
     * @param integerMark true rounds every mark up to a whole star, e.g. 3.2 becomes 4
     */
    public void setIntegerMark(boolean integerMark) {
        this.integerMark = integerMark;
    }

    /**
     * Values are clamped to 0..5; with integer marks on they are rounded up first.
     */
    public void setStarMark(float mark) {
        float value = integerMark ? (float) Math.ceil(mark) : mark;
        starMark = Math.max(0f, Math.min(STAR_COUNT, value));
        invalidate();
    }

    public float getStarMark() {
        return starMark;
    }

    private float starSize() {
        return getHeight() - getPaddingTop() - getPaddingBottom();
    }

    private float starGap() {
        return starSize() / 4f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        // With wrap_content width the bar is exactly five stars and four gaps wide.
        if (MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.EXACTLY) {
            int size = getMeasuredHeight() - getPaddingTop() - getPaddingBottom();
            int width = getPaddingLeft() + getPaddingRight() + size * STAR_COUNT + size / 4 * (STAR_COUNT - 1);
            setMeasuredDimension(resolveSize(width, widthMeasureSpec), getMeasuredHeight());
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = starSize();
        if (size <= 0) {
            return;
        }
        float top = getPaddingTop();
        for (int i = 0; i < STAR_COUNT; i++) {
            float left = getPaddingLeft() + i * (size + starGap());
            buildStar(left, top, size);
            canvas.drawPath(starPath, emptyPaint);
            // The part of this star covered by the mark, e.g. mark 3.5 fills half of the 4th star.
            float fill = Math.max(0f, Math.min(1f, starMark - i));
            if (fill > 0f) {
                canvas.save();
                canvas.clipRect(left, top, left + size * fill, top + size);
                canvas.drawPath(starPath, fillPaint);
                canvas.restore();
            }
        }
    }

    /**
     * Five-pointed star in the square at (left, top), point up.
     */
    private void buildStar(float left, float top, float size) {
        starPath.reset();
        float cx = left + size / 2f;
        float cy = top + size / 2f;
        float outer = size / 2f;
        float inner = outer * 0.382f;
        for (int i = 0; i < 10; i++) {
            double angle = Math.toRadians(-90 + i * 36);
            float r = (i % 2 == 0) ? outer : inner;
            float px = cx + (float) (r * Math.cos(angle));
            float py = cy + (float) (r * Math.sin(angle));
            if (i == 0) {
                starPath.moveTo(px, py);
            } else {
                starPath.lineTo(px, py);
            }
        }
        starPath.close();
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!isEnabled() || !isClickable()) {
            return super.onTouchEvent(event);
        }
        switch (event.getAction()) {
            case MotionEvent.ACTION_DOWN:
            case MotionEvent.ACTION_MOVE:
            case MotionEvent.ACTION_UP:
                float size = starSize();
                if (size > 0) {
                    // The touch x is mapped onto the row of star cells, e.g. just inside the 3rd
                    // star of a 5-star row gives a mark a little over 2.
                    float cell = size + starGap();
                    float x = event.getX() - getPaddingLeft();
                    int index = (int) (x / cell);
                    float inStar = Math.min(1f, Math.max(0f, (x - index * cell) / size));
                    setStarMark(index + inStar);
                }
                if (event.getAction() == MotionEvent.ACTION_UP) {
                    performClick();
                }
                return true;
            default:
                return true;
        }
    }
}
