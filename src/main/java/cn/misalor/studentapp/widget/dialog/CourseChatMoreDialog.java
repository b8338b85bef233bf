/*
 * A bottom-anchored dialog with a chat switch and a link to a management screen, reporting both
 * through an optional OnChatMoreListener that callers set after construction. The constructor
 * wires the views, and onCreate pins the window to the bottom at full width with the dialogStyle
 * animation. updateSwitch lets the caller resync the switch to a new state without firing the
 * listener.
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
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;

import cn.misalor.studentapp.R;

public class CourseChatMoreDialog extends Dialog {
    private View convertView = getLayoutInflater().inflate(R.layout.dialog_course_chat_more, null);
    private TextView tv_cancel;
    private LinearLayout ll_forbid_manage;

    private Switch switch_stop_chat;
    private OnChatMoreListener onChatMoreListener;
    private Context mContext;

    /**
     * Both callbacks are skipped silently when no listener is set.
     */
    public interface OnChatMoreListener {
        void onJumpManage();
        void onSwitchStopChat(boolean toStop);
    }

    public void setOnChatMoreListener(OnChatMoreListener onChatMoreListener) {
        this.onChatMoreListener = onChatMoreListener;
    }

    public CourseChatMoreDialog(@NonNull Context context, boolean canTalk) {
        this(context, R.style.quick_option_dialog,canTalk);
        // Assigned only after the delegated constructor finishes, so it is still null while that
        // constructor runs.
        mContext=context;
    }

    public CourseChatMoreDialog(@NonNull Context context, int themeResId,boolean canTalk) {
        super(context, themeResId);
        tv_cancel = convertView.findViewById(R.id.tv_cancel);
        ll_forbid_manage=convertView.findViewById(R.id.ll_forbid_manage);
        switch_stop_chat = convertView.findViewById(R.id.switch_stop_chat);

        // A programmatic setChecked does not reach the click listener below, so this initial state
        // is never reported back.
        switch_stop_chat.setChecked(canTalk);


        tv_cancel.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        // A click listener rather than a change listener, so only user taps are reported. By then
        // isChecked() already returns the toggled value: tapping an unchecked switch sends true.
        // The dialog stays open.
        switch_stop_chat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChatMoreListener!=null){
                    onChatMoreListener.onSwitchStopChat(switch_stop_chat.isChecked());
                }
            }
        });

        ll_forbid_manage.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChatMoreListener!=null){
                    onChatMoreListener.onJumpManage();
                }
                // Closes the dialog even when no listener is set.
                dismiss();
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);

        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Window window = getWindow();
        window.setGravity(Gravity.BOTTOM);
        window.setWindowAnimations(R.style.dialogStyle);

        //设置对话框大小
        Display defaultDisplay = window.getWindowManager().getDefaultDisplay();
        WindowManager.LayoutParams attributes = window.getAttributes();
        attributes.width = defaultDisplay.getWidth();
        window.setAttributes(attributes);
    }

    /**
     * Like the constructor, this is a silent update: no callback fires.
     */
    public void updateSwitch(boolean canTalk) {
        if(switch_stop_chat != null){
            switch_stop_chat.setChecked(canTalk);
        }
    }
}
