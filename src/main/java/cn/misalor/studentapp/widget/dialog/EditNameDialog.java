/*
 * Shows a centered dialog for editing a name and opens the soft keyboard at once. The constructor
 * picks input limits from type ("truename" or, for anything else, nickname rules), and
 * setContentText fills the title, hint and current name and remembers that name. Pressing sure
 * trims the input and passes it to OnSureClickListener only when it is non-empty and differs from
 * the remembered name; an unchanged name shows a toast and keeps the dialog open.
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
import android.widget.Toast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

public class EditNameDialog extends Dialog {
    private OnSureClickListener onSureClickListener;
    private EditText et_name;
    private TextView tv_title,tv_desc,tv_sure;
    private View convertView;
    /**
     * Holds the name given to setContentText; it starts empty, so before that call any non-empty
     * input counts as changed.
     */
    private String strLastName = "";

    public EditNameDialog(Context context,String type) {
        this(context, R.style.quick_option_dialog_show_input,type);
    }

    /**
     * type must be non-null because equals is called on it.
     */
    public EditNameDialog(final Context context, int style,String type) {
        super(context, style);
        convertView = getLayoutInflater().inflate(R.layout.dialog_edit_name, null);
        et_name = (EditText) convertView.findViewById(R.id.et_name);
        tv_title = (TextView) convertView.findViewById(R.id.tv_title);
        tv_desc = (TextView) convertView.findViewById(R.id.tv_desc);
        tv_sure = (TextView) convertView.findViewById(R.id.tv_sure);

        if (type.equals("truename")){
            StringUtils.limitInputOfTrueName(et_name);
        }else {
            StringUtils.limitInputOfNickName(et_name);
        }
        // Requested in the constructor, before the dialog is shown; the post inside showSoftInput
        // delays the keyboard call until the edit text's queued work runs.
        showSoftInput(et_name,context);

        tv_sure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String name = et_name.getText().toString().trim();
                // Empty or whitespace-only input is ignored silently; if no listener is registered
                // the tap also does nothing, and the dialog stays open.
                if (!StringUtils.isEmpty(name)){
                    if (onSureClickListener != null){

                        // The comparison is exact and case-sensitive on the trimmed text; for
                        // example, a last name "Li" and the input " Li " count as the same.
                        if (!strLastName.equals(name)) {
                            onSureClickListener.onSure(name);
                            dismiss();
                        }else {
                            Toast.makeText(context, UiUtils.getString(R.string.mine_string_name_input_same), Toast.LENGTH_SHORT).show();
                        }
                    }
                }
            }
        });
        //消除默认标题栏的样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //设置窗口位于正中间
        getWindow().setGravity(Gravity.CENTER);
        WindowManager wm = getWindow().getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        // Stretches the window to the full display width while gravity keeps it centered.
        params.width = d.getWidth();
        getWindow().setAttributes(params);
    }

    /**
     * The hint string is used both as the description text and as the edit hint; the type argument
     * is not read here.
     */
    public void setContentText(String title,String hint,String type,String text){
        if (tv_title != null){
            tv_title.setText(title);
        }
        if (tv_desc != null){
            tv_desc.setText(hint);
        }
        if (et_name != null){
            et_name.setHint(hint);
            // An empty text leaves the field and strLastName unchanged; otherwise the cursor moves
            // to the end, so typing appends.
            if (!StringUtils.isEmpty(text)){
                strLastName = text;
                et_name.setText(text.toString());
                et_name.setSelection(et_name.getText().length());
                LogUtils.e("name","--name--"+text.toString());
            }
        }
    }

    public void setOnSureClickListener(OnSureClickListener onSureClickListener) {
        this.onSureClickListener = onSureClickListener;
    }

    public interface OnSureClickListener{
        void onSure(String name);
    }

    /**
     * 显示虚拟键盘
     */
    public void showSoftInput(final EditText editText,Context mContext) {
        final InputMethodManager mInputManager = (InputMethodManager) mContext.getSystemService(Context.INPUT_METHOD_SERVICE);
        // Focus is taken first so the keyboard opens for this field.
        editText.requestFocus();
        editText.post(new Runnable() {
            @Override
            public void run() {
                //显示键盘的方法
                mInputManager.showSoftInput(editText, 0);
            }
        });

    }
}
