/*
 * Shows a mock exam's summary (paper type, project, subject, question count, score and duration)
 * with a start button, in a full-width sheet anchored to the bottom. The constructor fills the
 * text from the entity and wires the button, and onCreate sets the window's position, animation
 * and width. Starting notifies the listener given to setOnMockInfoDialogListener, if one is set,
 * and always closes the dialog.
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
import cn.misalor.studentapp.entity.MockExamEntity;
import cn.misalor.studentapp.utils.StringUtils;

/**
 * 模考 考试信息
 *
 */
public class MockExamInfoDialog extends Dialog {
    private OnMockInfoDialogListener onMockInfoDialogListener;

    private View convertView = getLayoutInflater().inflate(R.layout.dialog_mock_exam_info, null);
    private TextView tv_start_do = (TextView) convertView.findViewById(R.id.tv_start_do);
    private TextView tv_paper_type = (TextView) convertView.findViewById(R.id.tv_paper_type);
    private TextView tv_project_name = (TextView) convertView.findViewById(R.id.tv_project_name);
    private TextView tv_subject_name = (TextView) convertView.findViewById(R.id.tv_subject_name);
    private TextView tv_question_total = (TextView) convertView.findViewById(R.id.tv_question_total);
    private TextView tv_fraction = (TextView) convertView.findViewById(R.id.tv_fraction);
    private TextView tv_duration = (TextView) convertView.findViewById(R.id.tv_duration);

    public MockExamInfoDialog(Context context, MockExamEntity mockExamEntity) {
        this(context, R.style.quick_option_dialog, mockExamEntity);
    }

    public MockExamInfoDialog(Context context, int themeResId, MockExamEntity mockExamEntity) {
        super(context, themeResId);

        // A null entity leaves every text view with whatever text the layout defines.
        if (mockExamEntity != null) {
            // Empty fields are shown as an empty string, and the count and score get a unit only
            // when present; for example, "50" becomes "50道" and "100" becomes "100分".
            tv_paper_type.setText(StringUtils.isEmpty(mockExamEntity.getAietype()) ? "" : mockExamEntity.getAietype());
            tv_project_name.setText(StringUtils.isEmpty(mockExamEntity.getProjectname()) ? "" : mockExamEntity.getProjectname());
            tv_subject_name.setText(StringUtils.isEmpty(mockExamEntity.getSubjectname()) ? "" : mockExamEntity.getSubjectname());
            tv_question_total.setText(StringUtils.isEmpty(mockExamEntity.getQuestiontotal()) ? "" : mockExamEntity.getQuestiontotal() + "道");
            tv_fraction.setText(StringUtils.isEmpty(mockExamEntity.getFraction()) ? "" : mockExamEntity.getFraction() + "分");
            // Duration has no empty check, so its value is always followed by 分钟; for example, 120
            // is shown as "120分钟".
            tv_duration.setText(mockExamEntity.getDuration() + "分钟");
        }

        tv_start_do.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onMockInfoDialogListener != null) {
                    onMockInfoDialogListener.onStartDo();
                }
                // The dialog is dismissed whether or not a listener is set.
                dismiss();
            }
        });

        // The title feature must be removed before the content view is set.
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(convertView);
    }


    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        getWindow().setGravity(Gravity.BOTTOM);

        getWindow().setWindowAnimations(R.style.dialogStyle);

        Display d = this.getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        WindowManager.LayoutParams lp = this.getWindow().getAttributes(); // 获取对话框当前的参数值
        // Only the width is changed; the height comes from the layout.
        lp.width = d.getWidth();
        this.getWindow().setAttributes(lp);
    }

    public void setOnMockInfoDialogListener(OnMockInfoDialogListener onMockInfoDialogListener) {
        this.onMockInfoDialogListener = onMockInfoDialogListener;
    }

    public interface OnMockInfoDialogListener {
        void onStartDo();
    }
}
