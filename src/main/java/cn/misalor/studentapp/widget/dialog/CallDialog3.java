/*
 * Shows a centred, full-width dialog with a passed-in account id and two actions: a close icon,
 * and a copy button that puts the id on the system clipboard and then launches a fixed external
 * app's launcher screen. All views are looked up and wired in the constructor, so the dialog is
 * ready before show(). onCreate only positions and sizes the window, and it runs on the first
 * show.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.ActivityNotFoundException;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.util.Log;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.TextView;
import android.widget.Toast;

import androidx.annotation.NonNull;

import cn.misalor.studentapp.R;

public class CallDialog3 extends Dialog {

    private Context mContext;
    /**
     * Field initialisers run after the Dialog super constructor returns, so getLayoutInflater()
     * already works here and the view exists before the constructor body looks up its children.
     */
    private View convertView = getLayoutInflater().inflate(R.layout.dialog_call3, null);
    private ImageView iv_quanxiao;
    private TextView tv_fuzhi,tv_weixin;
    private String weixin;
    public CallDialog3(@NonNull Context context, String weixin) {
        this(context, R.style.quick_option_dialog,weixin);
    }

    public CallDialog3(@NonNull Context context, int themeResId,String weixin) {
        super(context, themeResId);
        mContext=context;

        iv_quanxiao=convertView.findViewById(R.id.iv_quanxiao);
        tv_fuzhi=convertView.findViewById(R.id.tv_fuzhi);
        tv_weixin=convertView.findViewById(R.id.tv_weixin);

        Log.d("CallDialog2ES",weixin);

        tv_weixin.setText("微信号："+weixin);
        iv_quanxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });


        tv_fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The clipboard is written before the launch is tried, so the id stays copied even
                // when the target app is missing.
                ClipboardManager cm = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                // 将文本内容放到系统剪贴板里。
                ClipData clip = ClipData.newPlainText("text label",weixin );
                cm.setPrimaryClip(clip);
                try {
                    // 打开微信主界面
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    // An explicit component: if that package or activity is absent, startActivity
                    // throws ActivityNotFoundException, which is caught below.
                    ComponentName cmp = new ComponentName("com.tencent.mm","com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // Needed because mContext may not be an Activity, and starting an activity
                    // from a non-Activity context requires a new task.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    mContext.startActivity(intent);
                    // Dismissed only after a successful launch; on failure the dialog stays open
                    // behind the toast.
                    dismiss();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                }

            }
        });
        // Must come before setContentView, because the framework throws when a window feature is
        // requested after content has been added.
        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.CENTER | Gravity.CENTER);


        //设置对话框大小
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        // Only the width is changed: the window spans the full display width.
        attributes.width = defaultDisplay.getWidth();
        window.setAttributes(attributes);

    }
}
