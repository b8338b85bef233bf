/*
 * A circular countdown that draws a full background ring, then a coloured arc that grows clockwise
 * from the top. startProgress builds a linear ValueAnimator from 0 to 360 over the given duration.
 * Each update stores the value as the sweep in degrees and redraws, and when the animator ends the
 * finish listener is called. cancel, pause, end and resume act on that animator. The colours and
 * ring width come from XML attributes, with defaults.
 */
package cn.misalor.studentapp.widget;

import android.animation.Animator;
import android.animation.ValueAnimator;
import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.LinearInterpolator;

import cn.misalor.studentapp.R;

/**
 * 自定义控件时，尽量避免在ondraw方法中创建新的对象
 *
 * 圆形倒计时器
 */
public class CircleDownProgressbar extends View {

    /**
     * One paint draws both the ring and the arc, so onDraw sets the colour and style before each
     * shape.
     */
    private Paint circlePaint;

    /**
     * 圆环的宽度
     */
    private int circleWidth;

    /**
     * 背景圆环颜色
     */
    private int backColor;

    /**
     * 进度圆环颜色
     */
    private int fillColor;

    /**
     * 动画
     */
    private ValueAnimator animator;
    /**
     * Sweep in degrees, from 0 to 360, written by the animator on each frame.
     */
    private int currentValue = 0;

    /**
     * Set once an animator starts. It is cleared when the animator ends or is cancelled, and it
     * stops startProgress from starting a second countdown.
     */
    private boolean isStart = false;

    private OnDurationFinishListener onDurationFinishListener;

    /**
     * Bounds of the arc, inset by half the stroke so the stroke stays inside the view. It is
     * rebuilt on every measure.
     */
    private RectF oval;

    private float alphaAngle;

    public CircleDownProgressbar(Context context) {
        this(context, null);
    }

    public CircleDownProgressbar(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public CircleDownProgressbar(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);

        TypedArray ta = context
                .obtainStyledAttributes(attrs, R.styleable.circleProgressBar, defStyleAttr, 0);
        if (ta != null) {
            fillColor = ta.getColor(R.styleable.circleProgressBar_progressFillColor, Color.parseColor("#923ED3"));
            backColor = ta.getColor(R.styleable.circleProgressBar_progressBackColor, Color.parseColor("#CCCCCC"));
            // The default width is 4dp converted to pixels, for example 8 pixels at density 2.
            circleWidth = ta.getDimensionPixelSize(R.styleable.circleProgressBar_progressBorderWidth, (int) TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP, 4, getResources().getDisplayMetrics()));

            ta.recycle();
        }

        circlePaint = new Paint();
        circlePaint.setAntiAlias(true);
        circlePaint.setDither(true);
        circlePaint.setStrokeWidth(circleWidth);
    }

    private int viewWidth;
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Forces a square using the smaller of the two offered sizes, ignoring the modes. For
        // example, 300 by 200 gives 200 by 200.
        viewWidth = Math.min(MeasureSpec.getSize(widthMeasureSpec), MeasureSpec.getSize(heightMeasureSpec));
        setMeasuredDimension(viewWidth, viewWidth);

        // Integer halves of the stroke. With width 200 and stroke 9, the inset is 4, so the oval
        // spans 4 to 196.
        oval = new RectF(circleWidth / 2,circleWidth / 2, viewWidth - circleWidth / 2, viewWidth - circleWidth / 2);
    }
    @Override
    protected void onDraw(Canvas canvas) {
        circlePaint.setColor(backColor);
        circlePaint.setStyle(Paint.Style.STROKE);
        // The radius drops half the stroke, so the ring, whose stroke is centred on the radius,
        // fits inside the square.
        canvas.drawCircle(viewWidth / 2, viewWidth / 2, viewWidth / 2 - circleWidth / 2, circlePaint);

        circlePaint.setColor(fillColor);
        circlePaint.setStrokeCap(Paint.Cap.ROUND);
        alphaAngle = currentValue * 1f;
        // -90 starts the arc at the top, and a positive sweep runs clockwise. A value of 360
        // closes the ring.
        canvas.drawArc(oval, -90, alphaAngle, false, circlePaint);
    }

    public void startProgress(long duration) {
        // Calls made while a countdown runs or is paused are ignored, including their duration.
        if (isStart) {
            return;
        }
        // A new animator is built on each start, so listeners from an earlier run are not carried
        // over.
        animator = ValueAnimator.ofInt(0, 360);
        animator.addUpdateListener(new ValueAnimator.AnimatorUpdateListener() {
            @Override
            public void onAnimationUpdate(ValueAnimator animation) {
                currentValue = (int) animation.getAnimatedValue();
                invalidate();
            }
        });
        animator.addListener(new ValueAnimator.AnimatorListener() {
            @Override
            public void onAnimationStart(Animator animation) {

            }

            @Override
            public void onAnimationEnd(Animator animation) {
                // Clearing the flag here lets startProgress run again after an end, an end() call
                // or a cancel.
                isStart = false;

                if (onDurationFinishListener != null) {
                    onDurationFinishListener.onFinish();
                }
            }

            @Override
            public void onAnimationCancel(Animator animation) {

            }

            @Override
            public void onAnimationRepeat(Animator animation) {

            }
        });
        animator.setInterpolator(new LinearInterpolator());
        animator.setDuration(duration);
        animator.start();
        isStart = true;
    }

    public void setOnDurationFinishListener(OnDurationFinishListener onDurationFinishListener) {
        this.onDurationFinishListener = onDurationFinishListener;
    }

    /**
     * The animator's cancel also calls onAnimationEnd, so the finish listener runs after a cancel
     * as well.
     */
    public void cancel() {
        if (animator != null && animator.isRunning()) {
            animator.cancel();
            isStart = false;
        }
    }

    /**
     * isStart stays set while paused, so startProgress is ignored until the countdown resumes and
     * finishes or is cancelled.
     */
    public void pause() {
        if (animator != null && animator.isRunning()) {
            animator.pause();
        }
    }

    public void end() {
        if (animator != null && animator.isRunning()) {
            // end jumps to 360 and calls onAnimationEnd, which notifies the finish listener at
            // once.
            animator.end();
        }
    }

    public void resume() {
        if (animator != null && animator.isPaused()) {
            animator.resume();
        }
    }

    public interface OnDurationFinishListener {
        void onFinish();
    }

}
