/*
 * Collects a postal address (province, city, area and street detail) in a full-width bottom dialog
 * that back and outside taps cannot close. Commit reads all four inputs and stops at the first
 * empty one with a centred toast; otherwise it passes the four strings to the listener given to
 * setOnChildListener. Exit only notifies that listener. Neither button closes the dialog itself,
 * and dismiss hides the soft keyboard before closing.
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
import cn.misalor.studentapp.utils.ToastUtils;

/**
 * 获取用户信息
 *
 */
public class ObtainUserInfoDialog extends Dialog {
    private Context mContext;
    private OnChildListener onChildListener;

    /**
     * These hold the last values read on commit; they start empty and are overwritten on every
     * commit tap, even when validation fails.
     */
    private String strProvince = "";
    private String strCity = "";
    private String strArea = "";
    private String strAddress = "";

    private View convertView;
    private TextView tv_commit;
    private TextView tv_exit;
    private EditText et_province;
    private EditText et_city;
    private EditText et_area;
    private EditText et_address;

    public ObtainUserInfoDialog(Context context) {
        this(context, R.style.quick_option_dialog_show_input);
        this.mContext = context;
    }

    public ObtainUserInfoDialog(Context context, int themeResId) {
        super(context, themeResId);
        this.mContext = context;

        convertView = getLayoutInflater().inflate(R.layout.dialog_obtain_user_info, null);
        tv_commit = (TextView) convertView.findViewById(R.id.tv_commit);
        tv_exit = (TextView) convertView.findViewById(R.id.tv_exit);
        et_province = (EditText) convertView.findViewById(R.id.et_province);
        et_city = (EditText) convertView.findViewById(R.id.et_city);
        et_area = (EditText) convertView.findViewById(R.id.et_area);
        et_address = (EditText) convertView.findViewById(R.id.et_address);

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The raw text is used as typed, without trimming.
                strProvince = et_province.getText().toString();
                strCity = et_city.getText().toString();
                strArea = et_area.getText().toString();
                strAddress = et_address.getText().toString();
                // Fields are checked in screen order, so only the first empty one is reported; for
                // example, with province filled and city empty, only 请输入城市 appears.
                if (StringUtils.isEmpty(strProvince)) {
                    ToastUtils.showCenterToast("请输入省份", false);
                } else if (StringUtils.isEmpty(strCity)) {
                    ToastUtils.showCenterToast("请输入城市", false);
                } else if (StringUtils.isEmpty(strArea)) {
                    ToastUtils.showCenterToast("请输入区", false);
                } else if (StringUtils.isEmpty(strAddress)) {
                    ToastUtils.showCenterToast("请输入详细地址", false);
                } else {
                    // 提交
                    if (onChildListener != null) {
                        onChildListener.onCommit(strProvince, strCity, strArea, strAddress);
                    }
                }
            }
        });

        tv_exit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Exit does not dismiss the dialog, so closing is left to the listener's owner.
                if (onChildListener != null) {
                    onChildListener.onExit();
                }
            }
        });

        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        // Because cancelling is off, the dialog closes only when its owner calls dismiss.
        setCancelable(false);

        getWindow().setGravity(Gravity.BOTTOM);

        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        lp.width = d.getWidth();
        this.getWindow().setAttributes(lp);
    }

    @Override
    public void dismiss() {
        // 当前焦点在输入框时收起软键盘
        View v = getCurrentFocus();
        // EditText extends TextView, so this check catches a focused input. The keyboard is hidden
        // before super.dismiss, while the focused view still holds its window token.
        if (v instanceof TextView) {
            ((InputMethodManager) getContext().getSystemService(Context.INPUT_METHOD_SERVICE))
                    .hideSoftInputFromWindow(v.getWindowToken(), 0); // 隐藏软键盘
        }
        super.dismiss();
    }

    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }

    public interface OnChildListener {
        void onCommit(String province, String city, String area, String address);

        void onExit();
    }
}
