/*
 * A bottom dialog that lists preset feedback phrases from a string-array resource in a two-column
 * grid, letting the user toggle any number of them and submit the joined text. Two parallel lists
 * track the selection. One holds positions as strings, which the adapter uses to draw highlights.
 * The other holds the matching phrases in tap order, which form the submitted content. Commit
 * hands the joined text to OnSureListener and closes the dialog, or shows a prompt when nothing is
 * picked.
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

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CourseFeedbackListAdapter;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

public class CourseFeedbackDialog extends Dialog {
    private RecyclerView rc_feedback;
    private TextView tv_commit;
    private View convertView = getLayoutInflater().inflate(R.layout.dialog_course_feedback, null);

    private Context mContext;

    private OnSureListener onSureListener;

    /**
     * Positions are stored as strings, e.g. "3", so contains and remove match by value rather than
     * treating the number as a list index.
     */
    private List<String> selPosition = new ArrayList<>();
    /**
     * Kept in step with selPosition; the order is the order in which items were tapped, not grid
     * order.
     */
    private List<String> selContent = new ArrayList<>();


    public interface OnSureListener {
        void onCommit(String content);
    }

    public void setOnSureListener(OnSureListener onSureListener) {
        this.onSureListener = onSureListener;
    }

    public CourseFeedbackDialog(@NonNull Context context) {
        this(context, R.style.quick_option_dialog);
        mContext = context;
    }

    public CourseFeedbackDialog(@NonNull Context context, int themeResId) {
        super(context, themeResId);
        rc_feedback = convertView.findViewById(R.id.rc_feedback);
        tv_commit = convertView.findViewById(R.id.tv_commit);


        String[] feedbackStr = UiUtils.getStringArray(R.array.coursePlayFeedback);
        List<String> feedbackData = new ArrayList<>();

        feedbackData.addAll(Arrays.asList(feedbackStr));
        rc_feedback.setLayoutManager(new GridLayoutManager(context, 2));
        CourseFeedbackListAdapter feedbackAdapter = new CourseFeedbackListAdapter(feedbackData);
        rc_feedback.setAdapter(feedbackAdapter);

        feedbackAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores any position outside the phrase list.
                if (feedbackData.size() > 0 && position < feedbackData.size() && position >= 0) {

                    // A second tap on a selected item deselects it, removing both its position and
                    // its phrase.
                    if (selPosition.contains(String.valueOf(position))) {
                        selPosition.remove(String.valueOf(position));
                        selContent.remove(feedbackData.get(position));
                    } else {
                        selPosition.add(String.valueOf(position));
                        selContent.add(feedbackData.get(position));
                    }

                    // The whole list is redrawn so that every cell re-reads its highlight state.
                    feedbackAdapter.setSelPositions(selPosition);
                    feedbackAdapter.notifyDataSetChanged();
                }
            }
        });

        tv_commit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener set, tapping commit does nothing, not even the prompt.
                if (onSureListener != null) {
                    if (selContent.size() > 0) {
                        // Phrases are joined with no separator: picking "A" then "B" gives "AB".
                        String content = "";
                        for (int i = 0; i < selContent.size(); i++)
                            content += selContent.get(i);

                        onSureListener.onCommit(content);
                        // Dismissed only after a non-empty submit; an empty selection keeps the
                        // dialog open.
                        dismiss();
                    } else
                        ToastUtils.showCenterToast("请选择", false);

                }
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
}
