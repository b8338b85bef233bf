/*
 * A centred, full-width dialog offering random or ordered practice, with a description line chosen
 * by the mode string. Each choice calls the matching OnClickModeListener method, if one is set,
 * and then closes the dialog. The views are built and wired in the constructor; onCreate only
 * positions and sizes the window.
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

import androidx.annotation.NonNull;

import cn.misalor.studentapp.R;

public class DoExamModeDialog extends Dialog {

    private LinearLayout ll_mode_random, ll_mode_order;
    private TextView tv_desc;

    private Context mContext;
    private View convertView;
    /**
     * Public and also settable through setOnClickModeListener. It is read at click time, so it can
     * be set at any point before a tap.
     */
    public OnClickModeListener onClickModeListener;

    public interface OnClickModeListener {
        void onOrder();

        void onRandom();
    }

    public void setOnClickModeListener(OnClickModeListener modeListener) {
        this.onClickModeListener = modeListener;
    }


    public DoExamModeDialog(@NonNull Context context, String mode) {
        this(context, R.style.quick_option_dialog,mode);
        this.mContext = context;
    }

    public DoExamModeDialog(@NonNull Context context, int themeResId,String mode) {
        super(context, themeResId);
        this.mContext = context;

        // Inflated in the constructor body rather than in a field initialiser; it must exist
        // before the lookups below.
        convertView = getLayoutInflater().inflate(R.layout.dialog_do_exam_mode, null);
        ll_mode_random = convertView.findViewById(R.id.ll_mode_random);
        ll_mode_order = convertView.findViewById(R.id.ll_mode_order);
        tv_desc=convertView.findViewById(R.id.tv_desc);

        // mode must not be null; "ct" selects the first text and any other value selects the
        // second.
        if (mode.equals("ct")){
            tv_desc.setText("错题连续做对两次，将移除错题本！");
        }else {
            tv_desc.setText("反复做题，是加强记忆通过考试的方法！");
        }


        //随机做题
        ll_mode_random.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               if (onClickModeListener!=null){
                   onClickModeListener.onRandom();
               }
                // Closes the dialog whether or not a listener is set.
                dismiss();
            }
        });

        //顺序做题
        ll_mode_order.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onClickModeListener!=null){
                    onClickModeListener.onOrder();
                }
                dismiss();
            }
        });
        // Requested before setContentView, because the framework requires features to be set
        // before content is added.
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
        attributes.width = defaultDisplay.getWidth();
        // Only the width changes: it becomes the full display width.
        window.setAttributes(attributes);
    }
}
