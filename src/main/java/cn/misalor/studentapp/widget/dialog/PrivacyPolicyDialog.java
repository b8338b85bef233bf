/*
 * Builds an untitled, centered, full-width consent dialog whose body text holds two colored links
 * with no underline, and whose agree and exit buttons report to a registered listener. The text is
 * built in order: a plain lead-in, the user agreement link, a joining word, the privacy policy
 * link and a closing sentence. Each link opens WebActivity with a URL string resource under the
 * webUrl extra. Tapping a link never closes the dialog; only agree or exit do, and only when a
 * listener is set.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.ui.common.WebActivity;
import cn.misalor.studentapp.utils.UiUtils;

public class PrivacyPolicyDialog extends Dialog {

    /**
     * Field initializers run after Dialog's constructor returns and before the constructor body,
     * so the inflater is available and these views exist when the body sets them up.
     */
    private View convertView= getLayoutInflater().inflate(R.layout.dialog_privacy_policy, null);

    private TextView tv_content = (TextView) convertView.findViewById(R.id.tv_content);
    private TextView tv_agree = (TextView) convertView.findViewById(R.id.tv_agree);
    private TextView tv_exit = (TextView) convertView.findViewById(R.id.tv_exit);

    public PrivacyPolicyDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public PrivacyPolicyDialog(final Context context, int theme) {
        super(context, theme);

        // setText must come first. Everything after it is appended, so this call resets the text
        // and the spans follow it.
        tv_content.setText("亲爱的用户，感谢您信任并使用星禾学堂，我们依据相关法律制定了");
        SpannableString string1=new SpannableString("《用户协议》");
        string1.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //字体点击事件
                Intent intent = new Intent();
                // Each click builds a new intent. The two links differ only in which URL resource
                // they pass.
                intent.setClass(context, WebActivity.class);
                intent.putExtra("webUrl", UiUtils.getString(R.string.agreement_user_url));
                context.startActivity(intent);
                //去除点击时的高亮背景
                tv_content.setHighlightColor(UiUtils.getColor(R.color.transparent));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除下划线
                //自定义文字是否有下划线，true为有,false为没有
            }
        }, 0, string1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体的前景色
        string1.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.purple_primary)),
                0, string1.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将可点击的span保存到span的显示内容
        tv_content.append(string1);
        // A SPAN_EXCLUSIVE_EXCLUSIVE span covers only its own SpannableString, so this joining
        // word and the later text stay plain and can't be clicked.
        tv_content.append("和");
        SpannableString string2=new SpannableString("《隐私政策》");
        string2.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                //字体点击事件
                Intent intent = new Intent();
                intent.setClass(context, WebActivity.class);
                intent.putExtra("webUrl", UiUtils.getString(R.string.agreement_privacy_url));
                context.startActivity(intent);
                //去除点击时的高亮背景
                tv_content.setHighlightColor(UiUtils.getColor(R.color.transparent));
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false); //去除下划线
                //自定义文字是否有下划线，true为有,false为没有
            }
        }, 0, string2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //设置字体的前景色
        string2.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.purple_primary)), 0, string2.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);
        //将可点击的span保存到span的显示内容
        tv_content.append(string2);
        tv_content.append("，请您在点击同意这前仔细阅读并充分理解相关条款。");
        //设置全局的movement 方法
        tv_content.setMovementMethod(LinkMovementMethod.getInstance());

        //同意事件
        tv_agree.setOnClickListener(
                new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        // With no listener registered, the tap does nothing and the dialog stays
                        // open. Otherwise the callback runs before dismiss.
                        if (onClickListener != null) {
                            onClickListener.agree();
                            dismiss();
                        }
                    }
                }
        );
        //退出事件
        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onClickListener != null) {
                    onClickListener.exit();
                    dismiss();
                }
            }
        });

        // The no-title feature must be requested before content is set, so these two calls can't
        // swap places.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Centers the window and stretches it to the display's full pixel width; the height is
        // left as it is.
        getWindow().setGravity(Gravity.CENTER);
        getWindow().setWindowAnimations(R.style.dialogStyle); // 添加动画
        Display display = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams lp = getWindow().getAttributes();
        lp.width = display.getWidth(); // 设置窗口宽度为充满全屏
        getWindow().setAttributes(lp); // 设置生效
    }

    /**
     * 同意/退出监听器
     **/
    public interface OnClickListener {
        void agree();
        void exit();
    }

    /**
     * Null until setOnClickListener is called; it can be replaced at any time before a button tap.
     */
    private OnClickListener onClickListener;

    public void setOnClickListener(OnClickListener onClickListener) {
        this.onClickListener = onClickListener;
    }
}
