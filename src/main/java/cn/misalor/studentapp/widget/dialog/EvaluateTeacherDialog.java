/*
 * Shows a bottom sheet with a star bar for rating a teacher, limited to whole stars and preset to
 * four. Commit passes the rating as an int to the optional OnSureListener and closes the dialog;
 * with zero stars it shows a toast and stays open.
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
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.StarBar;

public class EvaluateTeacherDialog extends Dialog {
    private OnSureListener onSureListener;
    private Context mContext;
    private View convertView;
    private StarBar start_bar;
    private TextView tv_commit;

    public EvaluateTeacherDialog(Context context) {
        this(context, R.style.quick_option_dialog);
        mContext = context;
    }

    public EvaluateTeacherDialog(Context context, int style) {
        super(context, style);

        convertView = getLayoutInflater().inflate(R.layout.dialog_evaluete_teacher, null);
        start_bar = (StarBar) convertView.findViewById(R.id.start_bar);
        tv_commit = (TextView) convertView.findViewById(R.id.tv_commit);
        start_bar.setIntegerMark(true);  //设置评分只为整数
        start_bar.setStarMark(4.0f);//初始星级评分

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                float starMark = start_bar.getStarMark();
                // The mark is a float, but with whole-star marking the int cast keeps the value,
                // e.g. 4.0f becomes 4. If no listener is set, the dialog still closes and the
                // rating is dropped.
                if (starMark > 0){
                    if (onSureListener != null){
                        onSureListener.onCommit((int) starMark);
                    }
                    dismiss();
                }else {
                    ToastUtils.showCenterToast("请先选择星级",false);
                }
            }
        });

        //消除默认标题栏的样式
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        // Docks the window at the bottom with the dialogStyle animation and widens it to the full
        // display width.
        super.onCreate(savedInstanceState);
        //设置窗口位于底部
        getWindow().setGravity(Gravity.BOTTOM);
        //设置窗口弹出动画
        getWindow().setWindowAnimations(R.style.dialogStyle);
        WindowManager wm = getWindow().getWindowManager();
        Display d = wm.getDefaultDisplay();
        WindowManager.LayoutParams params = getWindow().getAttributes();
        params.width = d.getWidth();
        getWindow().setAttributes(params);
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public interface OnSureListener{
        /**
         * score is at least 1, since commit requires a mark above zero.
         */
        void onCommit(int score);
    }
}
