package cn.misalor.studentapp.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;

/**
 * 圆环进度. A background ring plus a progress arc that starts at the top and runs clockwise.
 * The progress is given in degrees (0 to 360), not in percent: callers map 45% to 162. With
 * gradient on, the arc blends from the start colour to the end colour; otherwise it uses the start
 * colour alone. Setters only store values; callers invalidate, and setPercentage (also the
 * ObjectAnimator property "percentage") redraws by itself.
 */
public class CirclePercentView extends View {

    private final Paint bgPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint arcPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private final Matrix gradientMatrix = new Matrix();

    private int bgColor = Color.parseColor("#E6E6E6");
    private int startColor = Color.parseColor("#8B35CD");
    private int endColor = Color.parseColor("#8B35CD");
    private boolean gradient = false;
    /**
     * Sweep of the progress arc in degrees.
     */
    private float percentage = 0f;

    public CirclePercentView(Context context) {
        this(context, null);
    }

    public CirclePercentView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CirclePercentView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        bgPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStyle(Paint.Style.STROKE);
        arcPaint.setStrokeCap(Paint.Cap.ROUND);
    }

    public void setBgColor(int bgColor) {
        this.bgColor = bgColor;
    }

    public void setStartColor(int startColor) {
        this.startColor = startColor;
    }

    public void setEndColor(int endColor) {
        this.endColor = endColor;
    }

    public void setGradient(boolean gradient) {
        this.gradient = gradient;
    }

    /**
     * @param percentage sweep in degrees; values outside 0..360 are clamped.
     */
    public void setPercentage(float percentage) {
        this.percentage = Math.max(0f, Math.min(360f, percentage));
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float size = Math.min(getWidth() - getPaddingLeft() - getPaddingRight(),
                getHeight() - getPaddingTop() - getPaddingBottom());
        if (size <= 0) {
            return;
        }
        // The ring is a twelfth of the diameter but never thinner than 2dp, so it reads both in a
        // small list badge and on a large result page.
        float minStroke = TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 2, getResources().getDisplayMetrics());
        float stroke = Math.max(minStroke, size / 12f);
        float cx = getPaddingLeft() + (getWidth() - getPaddingLeft() - getPaddingRight()) / 2f;
        float cy = getPaddingTop() + (getHeight() - getPaddingTop() - getPaddingBottom()) / 2f;
        float radius = (size - stroke) / 2f;
        oval.set(cx - radius, cy - radius, cx + radius, cy + radius);

        bgPaint.setStrokeWidth(stroke);
        bgPaint.setColor(bgColor);
        canvas.drawCircle(cx, cy, radius, bgPaint);

        if (percentage <= 0f) {
            return;
        }
        arcPaint.setStrokeWidth(stroke);
        if (gradient) {
            // The sweep gradient starts at 3 o'clock; turning it by -90 lines it up with the arc,
            // which starts at 12 o'clock.
            SweepGradient shader = new SweepGradient(cx, cy, new int[]{startColor, endColor}, new float[]{0f, percentage / 360f});
            gradientMatrix.setRotate(-90, cx, cy);
            shader.setLocalMatrix(gradientMatrix);
            arcPaint.setShader(shader);
        } else {
            arcPaint.setShader(null);
            arcPaint.setColor(startColor);
        }
        canvas.drawArc(oval, -90, percentage, false, arcPaint);
    }
}
