/*
 * Shows a centered result card after an exam answer, closed by tapping the close row. Callers call
 * setStatus after construction to choose the correct or wrong images and text. For a correct
 * answer it also writes a line of four option percentages, built so they always sum to 100.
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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;

import java.util.Random;

public class ExamAnswerResultDialog extends Dialog {
    private View convertView;
    private ImageView iv_status,iv_status_text;
    private TextView tv_status_desc;
    private LinearLayout ll_close;

    public ExamAnswerResultDialog(Context context) {
        this(context, R.style.quick_option_dialog);
    }

    public ExamAnswerResultDialog(Context context, int style) {
        super(context, style);
        convertView = getLayoutInflater().inflate(R.layout.dialog_exam_answer_result, null);
        iv_status = (ImageView) convertView.findViewById(R.id.iv_status);
        iv_status_text = (ImageView) convertView.findViewById(R.id.iv_status_text);
        tv_status_desc = (TextView) convertView.findViewById(R.id.tv_status_desc);
        ll_close = (LinearLayout) convertView.findViewById(R.id.ll_close);

        ll_close.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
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
        params.width = d.getWidth();
        // Width matches the display, and center gravity keeps the card in the middle vertically.
        getWindow().setAttributes(params);
    }

    /**
     * The views are bound in the constructor, so this can be called before or after show(); a
     * later call overwrites the earlier state.
     */
    public void setStatus(boolean isCorrect){
        if (isCorrect){
            if (iv_status != null){
                iv_status.setImageResource(R.mipmap.ic_exam_answer_true);
            }
            if (iv_status_text != null){
                iv_status_text.setImageResource(R.mipmap.ic_exam_answer_true_font);
            }
            if (tv_status_desc != null){
                // nextInt(10) returns 0 to 9, so C is 50 to 59 and D is 78 minus C, which is 19 to
                // 28; with A fixed at 10 and B at 12, the four always total 100, e.g. C 55 gives D
                // 23.
                int rateC = new Random().nextInt(10) + 50;
                int other = 78 - rateC;
                tv_status_desc.setText("A." + 10 + "%" + "  B."+12+"%"+"  C."+(rateC)+"%"+"  D."+(other)+"%");
            }
        }else {
            if (iv_status != null){
                iv_status.setImageResource(R.mipmap.ic_exam_answer_error);
            }
            if (iv_status_text != null){
                iv_status_text.setImageResource(R.mipmap.ic_exam_answer_error_font);
            }
            if (tv_status_desc != null){
                // A wrong answer shows only a fixed encouragement line, with no percentages.
                tv_status_desc.setText("不要气馁，继续加油！");
            }
        }
    }
}
