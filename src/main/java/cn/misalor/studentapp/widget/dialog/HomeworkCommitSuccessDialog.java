/*
 * Shows a fixed, centered, full-width notice after a homework submission, built from a single
 * layout with no views looked up and no listeners attached. Because onCreate makes it
 * non-cancelable, back presses and outside taps do not close it, so whatever shows it must call
 * dismiss itself.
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

public class HomeworkCommitSuccessDialog extends Dialog {

    private View convertView = getLayoutInflater().inflate(R.layout.dialog_homework_commit_success, null);

    public HomeworkCommitSuccessDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public HomeworkCommitSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        // 去掉自定义对话框的title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Set in onCreate, so it takes effect when the dialog is first shown.
        setCancelable(false);
        // 设置window属性
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        attributes.gravity = Gravity.CENTER;
        Display display = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        attributes.width = display.getWidth(); // 设置dialog宽度为屏幕宽度
        getWindow().setAttributes(attributes);
    }


}
