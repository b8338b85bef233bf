/*
 * Shows a four-option answer panel, centred and as wide as the display, where a tap highlights one
 * option and reports its letter. The layout and its views are built in field initializers. The
 * two-argument constructor wires the clicks and sets the content view, and onCreate sizes the
 * window when the dialog is first created. A tapped option goes through onClick, which repaints
 * all four options and passes "A" to "D" to the listener given to setOnSelectOptionListener. Only
 * the close area dismisses the dialog, since back and outside taps are disabled.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;

/**
 * 直播答题dialog
 *
 */
public class LiveQuestionDialog extends Dialog implements View.OnClickListener {
    private Context mContext;
    private OnSelectOptionListener onSelectOptionListener;

    /**
     * Field initializers run right after the super call in the two-argument constructor, so the
     * inflated view and its children already exist when the constructor body adds listeners. The
     * one-argument constructor reaches them through this(...).
     */
    private View convertView = getLayoutInflater().inflate(R.layout.dialog_live_question, null);
    private TextView tv_option_a = (TextView) convertView.findViewById(R.id.tv_option_a);
    private TextView tv_option_b = (TextView) convertView.findViewById(R.id.tv_option_b);
    private TextView tv_option_c = (TextView) convertView.findViewById(R.id.tv_option_c);
    private TextView tv_option_d = (TextView) convertView.findViewById(R.id.tv_option_d);
    private LinearLayout ll_close = (LinearLayout) convertView.findViewById(R.id.ll_close);

    public LiveQuestionDialog(Context context) {
        this(context, R.style.quick_option_dialog);
        this.mContext = context;
    }

    public LiveQuestionDialog(Context context, int themeResId) {
        super(context, themeResId);

        tv_option_a.setOnClickListener(this);
        tv_option_b.setOnClickListener(this);
        tv_option_c.setOnClickListener(this);
        tv_option_d.setOnClickListener(this);

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 关闭Dialog
                LiveQuestionDialog.this.dismiss();
            }
        });

        // The no-title feature must be requested before setContentView, because Android rejects
        // feature requests once content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);

        // With cancelling off, back and outside touches do nothing, so the close area and the
        // owner are the only ways to close the dialog.
        setCancelable(false);

        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        // The width is forced to the full display width in pixels, while the height stays as the
        // theme and layout give it.
        lp.width = d.getWidth();
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void onClick(View view) {
        // Every option is first reset to the neutral background so that at most one stays
        // highlighted; for example, picking B after A turns A neutral and B purple.
        tv_option_a.setBackgroundResource(R.drawable.shape_oval_f8);
        tv_option_b.setBackgroundResource(R.drawable.shape_oval_f8);
        tv_option_c.setBackgroundResource(R.drawable.shape_oval_f8);
        tv_option_d.setBackgroundResource(R.drawable.shape_oval_f8);

        if (view.getId() == R.id.tv_option_a) {
            tv_option_a.setBackgroundResource(R.drawable.shape_oval_purple_primary_alpha_10);
            // The listener may be unset, in which case the highlight still changes but no letter
            // is reported; the dialog stays open either way.
            if (onSelectOptionListener != null) {
                onSelectOptionListener.selOption("A");
            }
        } else if (view.getId() == R.id.tv_option_b) {
            tv_option_b.setBackgroundResource(R.drawable.shape_oval_purple_primary_alpha_10);
            if (onSelectOptionListener != null) {
                onSelectOptionListener.selOption("B");
            }
        } else if (view.getId() == R.id.tv_option_c) {
            tv_option_c.setBackgroundResource(R.drawable.shape_oval_purple_primary_alpha_10);
            if (onSelectOptionListener != null) {
                onSelectOptionListener.selOption("C");
            }
        } else if (view.getId() == R.id.tv_option_d) {
            tv_option_d.setBackgroundResource(R.drawable.shape_oval_purple_primary_alpha_10);
            if (onSelectOptionListener != null) {
                onSelectOptionListener.selOption("D");
            }
        }
    }

    public void setOnSelectOptionListener(OnSelectOptionListener onSelectOptionListener) {
        this.onSelectOptionListener = onSelectOptionListener;
    }

    /**
     * Receives the letter of the option just tapped, and tapping the same option again reports it
     * again.
     */
    public interface OnSelectOptionListener {
        void selOption(String option);
    }
}
