/*
 * Shows the feedback-success message, centered and screen-wide, with a single button that
 * dismisses it.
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

import cn.misalor.studentapp.R;

/**
 * 意见反馈提交成功. Centered and full width, like the homework one; its 确定 (tv_sure) closes it.
 * The feedback screen ends itself when this dialog is dismissed, however that happens.
 */
public class FeedbackCommitSuccessDialog extends Dialog {

    /**
     * The initializer runs after the super constructor, so getLayoutInflater already has the
     * dialog's window; with a null parent the root's own layout attributes are not applied.
     */
    private View convertView = getLayoutInflater().inflate(R.layout.dialog_feedback_commit_success, null);

    public FeedbackCommitSuccessDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public FeedbackCommitSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        convertView.findViewById(R.id.tv_sure).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        // 去掉自定义对话框的title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // setContentView comes after requestWindowFeature, which must precede adding content.
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Runs on the first show, after the content is set; the window is widened to the display
        // width in pixels.
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        attributes.width = display.getWidth(); // 设置dialog宽度为屏幕宽度
        getWindow().setAttributes(attributes);
    }
}
