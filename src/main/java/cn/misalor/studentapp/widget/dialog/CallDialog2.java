/*
 * Shows a centered dialog with an account id passed in by the caller, a close icon and a copy
 * button. The copy button puts the id on the clipboard and then tries to open a fixed external app
 * by its launcher component. The dialog closes when that launch starts, and when the app is
 * missing it shows a toast and stays open.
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

import cn.misalor.studentapp.R;

public class CallDialog2 extends Dialog{

    private View convertView;

    private ImageView iv_quanxiao;
    private TextView tv_fuzhi;
    private TextView tv_weixin;

    private Context mContext;

    /**
     * Uses the quick_option_dialog style.
     */
    public CallDialog2(Context context,String weixin) {
        this(context, R.style.quick_option_dialog,weixin);
    }

    public CallDialog2(Context context, int themeResId,String weixin) {
        super(context, themeResId);
        convertView = getLayoutInflater().inflate(R.layout.dialog_call2, null);
        this.mContext=context;

        iv_quanxiao=convertView.findViewById(R.id.iv_quanxiao);
        tv_fuzhi=convertView.findViewById(R.id.tv_fuzhi);
        tv_weixin=convertView.findViewById(R.id.tv_weixin);

        Log.d("CallDialog2ES",weixin);

        // The label is a fixed prefix followed by the given id.
        tv_weixin.setText("微信号："+weixin);

        iv_quanxiao.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                dismiss();
            }
        });

        tv_fuzhi.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The copy happens before the launch attempt, so the id stays on the clipboard
                // even when the app is not installed.
                ClipboardManager cmb = (ClipboardManager) mContext.getSystemService(Context.CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text label", weixin);
                cmb.setPrimaryClip(clipData);

                //微信打开
                try {
                    Intent intent = new Intent(Intent.ACTION_MAIN);
                    ComponentName cmp = new ComponentName("com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                    intent.addCategory(Intent.CATEGORY_LAUNCHER);
                    // FLAG_ACTIVITY_NEW_TASK lets the launch work when mContext is not an
                    // Activity.
                    intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                    intent.setComponent(cmp);
                    mContext.startActivity(intent);
                    // Reached only when startActivity did not throw, so a failed launch leaves the
                    // dialog open.
                    dismiss();
                } catch (ActivityNotFoundException e) {
                    Toast.makeText(context, "检查到您手机没有安装微信，请安装后使用该功能", Toast.LENGTH_SHORT).show();
                }
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);

    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window dialogWindow = getWindow();
        // Centered vertically and stretched to the full display width.
        dialogWindow.setGravity(Gravity.CENTER);
        Display d = getWindow().getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams p = getWindow().getAttributes();
        p.width = d.getWidth();
        getWindow().setAttributes(p);
    }

}
