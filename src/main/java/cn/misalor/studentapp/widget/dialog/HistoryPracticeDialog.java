/*
 * Shows a bottom sheet, half the screen tall, that lists past practice sessions for one node and
 * lets the user reopen or review them. The constructor inflates the layout, wires the list adapter
 * and its two click paths, and starts in the empty state. Callers then call setTitleText to supply
 * the node name, and setData or clearData to fill or empty the list. Tapping a row opens
 * DoExamActivity and tapping the result action opens QuestionSummaryActivity; both pass the stored
 * node name and then dismiss the dialog. The delete button does not delete anything here: it only
 * notifies the registered OnPracticeHistoryListener.
 */
package cn.misalor.studentapp.widget.dialog;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.Display;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.HistoryPracticeListAdapter;
import cn.misalor.studentapp.entity.PracticeHistoryEntity;
import cn.misalor.studentapp.ui.question.DoExamActivity;
import cn.misalor.studentapp.ui.question.QuestionSummaryActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.classic.common.MultipleStatusView;

import java.util.ArrayList;
import java.util.List;

public class HistoryPracticeDialog extends Dialog {

    private Context mContext;

    /**
     * Node name forwarded in both launch intents; it stays empty unless setTitleText is called
     * before the user taps a row.
     */
    private String mNodeName = "";

    private View convertView;
    private RecyclerView rc_history_practice;
    /**
     * Backing list shared with the adapter. setData and clearData change it in place and then
     * notify the adapter, so this same instance must never be replaced.
     */
    private List<PracticeHistoryEntity> practiceHistoryEntityList = new ArrayList<>();
    private HistoryPracticeListAdapter historyPracticeListAdapter;

    private TextView tv_practice_name;

    private LinearLayout ll_del;

    private MultipleStatusView status_view_history_practice;

    public HistoryPracticeDialog(Context context) {
        this(context, R.style.quick_option_dialog);
        mContext = context;
    }

    public HistoryPracticeDialog(Context context, int themeResId) {
        super(context, themeResId);
        mContext = context;
        convertView = getLayoutInflater().inflate(R.layout.dialog_history_practice, null);
        rc_history_practice = (RecyclerView) convertView.findViewById(R.id.rc_history_practice);
        tv_practice_name = (TextView) convertView.findViewById(R.id.tv_practice_name);
        ll_del = (LinearLayout) convertView.findViewById(R.id.ll_del);
        status_view_history_practice = (MultipleStatusView) convertView.findViewById(R.id.status_view_history_practice);

        // The list starts empty, so the status view shows its empty state until setData supplies
        // rows.
        status_view_history_practice.showEmpty();

        ll_del.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The dialog's own list is left untouched here; emptying it on screen takes a
                // later clearData or setData call.
                if (onPracticeHistoryListener != null) {
                    onPracticeHistoryListener.clear();
                }
            }
        });

        rc_history_practice.setLayoutManager(new LinearLayoutManager(mContext));
        historyPracticeListAdapter = new HistoryPracticeListAdapter(practiceHistoryEntityList);
        rc_history_practice.setAdapter(historyPracticeListAdapter);
        historyPracticeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards against a stale position, such as a click arriving after setData shrank
                // the list. Rows with zero total questions are skipped and leave the dialog open.
                if (practiceHistoryEntityList.size() > 0 && position < practiceHistoryEntityList.size()) {
                    PracticeHistoryEntity entity = practiceHistoryEntityList.get(position);
                    if (entity != null && entity.getTotalquestion() > 0) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, DoExamActivity.class);
                        intent.putExtra("nodeid", practiceHistoryEntityList.get(position).getNodeid());
                        intent.putExtra("nodename", mNodeName);
                        intent.putExtra("contenttype", "history");
                        intent.putExtra("practiceid", practiceHistoryEntityList.get(position).getPracticeid());

                        //如果做完了，就直接解析
                        if (entity.getFinishquestion() == entity.getTotalquestion()) {
                            intent.putExtra("isDirectParsing", true);
                        }

                        // finishquestion is always sent. For example, 4 of 10 done sends 4 without
                        // the isDirectParsing flag, while 10 of 10 sends 10 and also sets the
                        // flag.
                        intent.putExtra("finishquestion", entity.getFinishquestion());
                        mContext.startActivity(intent);
                        dismiss();
                    }
                }
            }
        });
        historyPracticeListAdapter.setOnChildClick(new HistoryPracticeListAdapter.OnChildClick() {
            @Override
            public void onSeeResult(int position) {
                // Unlike the row click, this also rejects negative positions, and it does not
                // check totalquestion, so a session with no questions can still open its summary.
                if (practiceHistoryEntityList.size() > 0 && position < practiceHistoryEntityList.size() && position >= 0) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, QuestionSummaryActivity.class);
                    intent.putExtra("practiceid", practiceHistoryEntityList.get(position).getPracticeid());
                    intent.putExtra("nodeid", practiceHistoryEntityList.get(position).getNodeid());
                    intent.putExtra("contenttype", "history");
                    intent.putExtra("nodename", mNodeName);
                    mContext.startActivity(intent);
                    dismiss();
                }
            }
        });

        // 去掉自定义对话框的title
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        // The no-title feature is requested just before this call because Android rejects features
        // requested once content is set.
        setContentView(convertView);
    }

    /**
     * The stored name feeds the later intents, and the label wraps it in parentheses, e.g.
     * "Algebra" is shown as "(Algebra)".
     */
    public void setTitleText(String nodeName) {
        mNodeName = nodeName;
        if (tv_practice_name != null) {
            tv_practice_name.setText("(" + nodeName + ")");
        }
    }

    /**
     * The adapter is always created in the constructor, so the list is already empty when the size
     * check runs. This method therefore always ends in the empty state with the delete button
     * hidden.
     */
    public void clearData() {
        if (historyPracticeListAdapter != null) {
            practiceHistoryEntityList.clear();
            historyPracticeListAdapter.notifyDataSetChanged();
        }
        if (practiceHistoryEntityList.size() > 0) {
            status_view_history_practice.showContent();
            ll_del.setVisibility(View.VISIBLE);
        } else {
            status_view_history_practice.showEmpty();
            ll_del.setVisibility(View.GONE);
        }
    }

    /**
     * Replaces the rows with historyList's elements. A non-empty list shows the content and the
     * delete button, an empty one shows the empty state and hides delete, and a null list throws
     * from addAll.
     */
    public void setData(List<PracticeHistoryEntity> historyList) {
        if (historyPracticeListAdapter != null) {
            practiceHistoryEntityList.clear();
            practiceHistoryEntityList.addAll(historyList);
            historyPracticeListAdapter.notifyDataSetChanged();
        }
        if (practiceHistoryEntityList.size() > 0) {
            status_view_history_practice.showContent();
            ll_del.setVisibility(View.VISIBLE);
        } else {
            status_view_history_practice.showEmpty();
            ll_del.setVisibility(View.GONE);
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // 设置window属性
        WindowManager.LayoutParams attributes = getWindow().getAttributes();
        // Anchored to the bottom edge at full display width, with the enter and exit animations
        // from the dialogStyle resource.
        attributes.gravity = Gravity.BOTTOM;
        getWindow().setWindowAnimations(R.style.dialogStyle);
        Display display = getWindow().getWindowManager().getDefaultDisplay(); // 获取屏幕宽、高用
        attributes.width = display.getWidth(); // 设置dialog宽度为屏幕宽度
        // Half the display height in pixels by integer division, e.g. 1920 gives 960 and 1921 also
        // gives 960.
        attributes.height = display.getHeight() / 2;
        getWindow().setAttributes(attributes);
    }

    private OnPracticeHistoryListener onPracticeHistoryListener;

    public void setOnPracticeHistoryListener(OnPracticeHistoryListener onPracticeHistoryListener) {
        this.onPracticeHistoryListener = onPracticeHistoryListener;
    }

    public interface OnPracticeHistoryListener {
        void clear();
    }
}
