/*
 * Asks for a password in a centred, full-width dialog and hands the trimmed, non-empty text to a
 * listener when the confirm button is tapped. The constructor focuses the input and queues the
 * soft keyboard before it sets the content, and onCreate sizes the window once the dialog is
 * created. Confirming never dismisses the dialog, so the listener given to setOnSureClickListener
 * decides what happens next.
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
import android.view.inputmethod.InputMethodManager;
import android.widget.EditText;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.StringUtils;

/**
 * 登录密码校验弹窗
 *
 */
public class LoginPwdCheckDialog extends Dialog {
    private OnSureClickListener onSureClickListener;

    private View convertView = getLayoutInflater().inflate(R.layout.dialog_login_pwd_check, null);
    private EditText et_content = (EditText) convertView.findViewById(R.id.et_content);
    private TextView tv_sure = (TextView) convertView.findViewById(R.id.tv_sure);

    public LoginPwdCheckDialog(Context context) {
        this(context, R.style.quick_option_dialog_show_input);
    }

    public LoginPwdCheckDialog(Context context, int themeResId) {
        super(context, themeResId);

        // 输入法输入
        showSoftInput(et_content, context);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            public void onClick(View view) {
                // Leading and trailing spaces are trimmed before the empty check, and an empty
                // result makes the tap do nothing, with no message to the user.
                String str = et_content.getText().toString().trim();
                if (StringUtils.isEmpty(str)) {
                    return;
                }

                if (onSureClickListener != null) {
                    onSureClickListener.onSure(str);
                }
            }
        });

        // The title feature has to be removed before setContentView adds content to the window.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);


    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.CENTER);

        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Only the width is forced to the display width; the height follows the content.
        lp.width = d.getWidth();
        this.getWindow().setAttributes(lp);
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    // 输入法输入
    public void showSoftInput(final EditText editText, final Context context) {
        final InputMethodManager mInputManager = (InputMethodManager) context.getSystemService(Context.INPUT_METHOD_SERVICE);
        // 自动获取焦点
        editText.requestFocus();
        // Showing the keyboard is posted to the input's queue instead of run at once, because
        // inside the constructor the dialog window is not yet shown.
        editText.post(new Runnable() {
            public void run() {
                mInputManager.showSoftInput(editText, 0);
            }
        });
    }

    public interface OnSureClickListener {
        // 确定
        void onSure(String pwd);
    }
}
