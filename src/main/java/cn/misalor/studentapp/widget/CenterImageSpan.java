/*
 * An ImageSpan whose draw centres the image vertically on the text, at the midpoint between the
 * font's ascent and descent, instead of resting it on the baseline.
 */
package cn.misalor.studentapp.widget;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.text.style.ImageSpan;

/**
 * 写一个自定义类,继承自ImageSpan,重写draw()
 */
public class CenterImageSpan extends ImageSpan {

    // 使用多样的构造器,方便在项目中取值
    public CenterImageSpan(Drawable d) {
        super(d);
    }

    public CenterImageSpan(Bitmap b) {
        super(b);
    }

    @Override
    public void draw(Canvas canvas, CharSequence text, int start, int end, float x, int top,
            int baseline, int bottom, Paint paint) {

        // 获得图片
        Drawable drawable = getDrawable();
        // save and restore enclose the translate so later drawing on the canvas is not shifted.
        // Offset example: baseline 100, ascent -40, descent 10 gives a text centre of (200 - 30) /
        // 2 = 85. Subtracting half of a drawable whose bounds bottom is 30 gives 85 - 15 = 70.
        canvas.save();

        // 获得字的metrix信息
        Paint.FontMetricsInt fm = paint.getFontMetricsInt();
        // 计算y方向的位移
        int transY = ((baseline + baseline + (fm.descent + fm.ascent)) / 2) - drawable.getBounds().bottom / 2;
        // 将图片移动到文字的center位置
        canvas.translate(x, transY);

        // 绘制即可
        drawable.draw(canvas);
        canvas.restore();
    }
}
