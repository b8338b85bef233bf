/*
 * A fluent builder for a dialog with a title, a message and two buttons on a given layout. The
 * setters only store values. build() creates a new Dialog, attaches the layout, and shows only the
 * text views that have non-blank values. It reveals divider lines depending on which buttons have
 * text, and wraps each set click listener so the dialog closes after it runs. The window width is
 * fixed at 80% of the screen. Every build() call from one builder reuses the same layout view.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.ActionBar;
import android.app.Dialog;
import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.view.WindowManager;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.UiUtils;

public class DialogBuilder {
    private Context context;
    private int themeResId;

    private CharSequence title;
    private CharSequence message;
    private CharSequence cancelText;
    private CharSequence sureText;
    private boolean cancelable = true;

    /**
     * This is a resolved colour value, not a resource id; rightTextColor expects the same kind of
     * value.
     */
    private int rightTextColor = UiUtils.getColor(R.color.purple_primary);

    private View layout;

    private View.OnClickListener rightClickListener;
    private View.OnClickListener leftClickListener;

    public DialogBuilder(Context context) {
        this(context, R.style.CustomDialog);
    }

    public DialogBuilder(Context context, int themeResId) {
        // The default layout. A layout passed to the three-argument constructor must contain the
        // same ids (title, message, btn_left, btn_right, line, line2), or build() fails on a null
        // view.
        this(context, themeResId, ((LayoutInflater) context.getSystemService(Context.LAYOUT_INFLATER_SERVICE)).inflate(R.layout.custom_dialog_layout, null));
    }

    public DialogBuilder(Context context, int themeResId, View layout) {
        this.context = context;
        this.themeResId = themeResId;
        this.layout = layout;
    }

    /**
     * 设置对话框是否可以关闭
     *
     * @param isCancelable true可关闭，false不可关闭
     */
    public DialogBuilder setCancelable(Boolean isCancelable) {
        // The argument is unboxed here, so it must not be null.
        this.cancelable = isCancelable;
        return this;
    }

    /**
     * 设置标题
     */
    public DialogBuilder title(CharSequence title) {
        this.title = title;
        return this;
    }

    /**
     * 设置内容
     */
    public DialogBuilder message(CharSequence message) {
        this.message = message;
        return this;
    }

    /**
     * 设置左侧文本内容
     */
    public DialogBuilder leftText(CharSequence content) {
        this.cancelText = content;
        return this;
    }

    /**
     * 设置右侧文本内容
     */
    public DialogBuilder rightText(CharSequence content) {
        this.sureText = content;
        return this;
    }

    public DialogBuilder rightTextColor(int color) {
        this.rightTextColor = color;
        return this;
    }

    public DialogBuilder setRightOnClickListener(View.OnClickListener listener) {
        rightClickListener = listener;
        return this;
    }

    public DialogBuilder setLeftOnClickListener(View.OnClickListener listener) {
        leftClickListener = listener;
        return this;
    }

    public Dialog build() {
        //创建dialog对象
        Dialog dialog = new Dialog(context, themeResId);
        dialog.setCancelable(cancelable);
        //把布局添加到dialog
        if (layout.getParent() != null) {
            ((ViewGroup) layout.getParent()).removeView(layout);
        }
        // The layout is detached from any earlier dialog first, because a view that already has a
        // parent cannot be added again; this is what lets build() be called more than once.
        dialog.addContentView(layout, new ActionBar.LayoutParams(ActionBar.LayoutParams.MATCH_PARENT,
                ActionBar.LayoutParams.WRAP_CONTENT));
        //判空赋值
        setText(title, R.id.title);
        // setText skips blank values and leaves those views as the layout defines them.
        setText(message, R.id.message);
        setText(cancelText, R.id.btn_left);
        setText(sureText, R.id.btn_right);

        // Applied even when the right button has no text.
        setTextColor(R.id.btn_right, rightTextColor);

        //如果任一按钮有值
        if (isValid(cancelText) || isValid(sureText)) {
            //内容底部的分割线显示
            layout.findViewById(R.id.line2).setVisibility(View.VISIBLE);
        }

        //如果两个都有值，左右分割线显示
        if (isValid(cancelText) && isValid(sureText)) {
            //左右按钮中间分割线
            layout.findViewById(R.id.line).setVisibility(View.VISIBLE);
        }

        //如果没有标题，调整内容字号
        if (!isValid(title)) {
            ((TextView) layout.findViewById(R.id.message)).setTextSize(TypedValue.COMPLEX_UNIT_DIP,16);
        }
        final TextView textView = layout.findViewById(R.id.message);
        //添加内容的预绘制监听
        textView.getViewTreeObserver().addOnPreDrawListener(new ViewTreeObserver.OnPreDrawListener() {
            @Override
            public boolean onPreDraw() {
                //如果是单行，居中显示
                if (textView.getLineCount() == 1) {
                    // Runs before each draw while the view tree exists; returning true lets the
                    // draw go ahead.
                    textView.setGravity(Gravity.CENTER);
                }
                return true;
            }
        });

        //给右侧按钮添加监听
        if (rightClickListener != null) {
            // A button whose listener is null gets no handler here, so tapping it neither runs
            // code nor closes the dialog.
            layout.findViewById(R.id.btn_right).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    rightClickListener.onClick(v);
                    // Dismiss runs after the caller's listener, so the dialog is still showing
                    // while that listener runs.
                    dialog.dismiss();
                }
            });
        }

        //给左侧按钮添加监听
        if (leftClickListener != null) {
            layout.findViewById(R.id.btn_left).setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    leftClickListener.onClick(v);
                    dialog.dismiss();
                }
            });
        }

        WindowManager.LayoutParams lay = dialog.getWindow().getAttributes();
        // For example, a display 1080 pixels wide gives 864; the cast truncates any fraction.
        lay.width = (int) (context.getResources().getDisplayMetrics().widthPixels * 0.8);

        dialog.getWindow().setAttributes(lay);

        return dialog;
    }

    private void setTextColor(int id, int color) {
        TextView textView = layout.findViewById(id);
        textView.setTextColor(color);
    }

    private void setText(CharSequence text, int id) {
        if (isValid(text)) {
            TextView textView = layout.findViewById(id);
            textView.setText(text);
            textView.setVisibility(View.VISIBLE);
        }
    }

    /**
     * Blank means null or only whitespace; for example, "  " counts as invalid.
     */
    private boolean isValid(CharSequence text) {
        return text != null && !"".equals(text.toString().trim());
    }
}
