package cn.misalor.studentapp.widget;

import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.RectF;
import android.text.style.ReplacementSpan;

/**
 * Draws its text on a rounded, filled background, like a small tag inside a line (e.g. "楼主").
 */
public class RoundBackGroundColorSpan extends ReplacementSpan {

    private final int bgColor;
    private final int textColor;
    private final int radius;

    /**
     * @param bgColor   fill colour of the tag
     * @param textColor colour of the tag text
     * @param radius    corner radius in pixels
     */
    public RoundBackGroundColorSpan(int bgColor, int textColor, int radius) {
        this.bgColor = bgColor;
        this.textColor = textColor;
        this.radius = radius;
    }

    /**
     * The span is as wide as its text, so the spaces around the tag text act as padding.
     */
    @Override
    public int getSize(Paint paint, CharSequence text, int start, int end, Paint.FontMetricsInt fm) {
        return (int) paint.measureText(text, start, end);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top, int y,
                     int bottom, Paint paint) {
        int oldColor = paint.getColor();
        float width = paint.measureText(text, start, end);
        Paint.FontMetrics fm = paint.getFontMetrics();
        // The box spans the text's own ascent to descent around the baseline, not the full line.
        RectF rect = new RectF(x, y + fm.ascent, x + width, y + fm.descent);
        paint.setColor(bgColor);
        canvas.drawRoundRect(rect, radius, radius, paint);
        paint.setColor(textColor);
        canvas.drawText(text, start, end, x, y, paint);
        // The paint is shared with the rest of the line, so its colour is put back.
        paint.setColor(oldColor);
    }
}
