package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.misalor.studentapp.R;

/**
 * 签到成功. Shows the points the sign-in earned; callers close it after a short delay, so it has
 * no button.
 */
public class SignSuccessDialog extends Dialog {

    private View convertView = getLayoutInflater().inflate(R.layout.dialog_sign_success, null);
    private TextView tv_score;

    public SignSuccessDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public SignSuccessDialog(Context context, int themeResId) {
        super(context, themeResId);
        tv_score = convertView.findViewById(R.id.tv_score);
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    /**
     * @param score points earned, as the server sends them, e.g. "5" shows "+5积分"
     */
    public void setScore(String score) {
        tv_score.setText("+" + score + "积分");
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.dialogStyleCenterScale); // 添加动画
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置窗口宽度为充满全屏
        getWindow().setAttributes(lp);
    }
}
