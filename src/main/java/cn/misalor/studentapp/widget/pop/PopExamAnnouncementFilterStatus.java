/*
 * Shows a two-column grid of four fixed registration-status labels and reports the chosen one as a
 * status code. An incoming code of "1", "2" or "3" marks the second, third or fourth label as
 * selected, and any other value marks the first. A tap highlights the label and, when a listener
 * is set, reports the code and closes the popup. The background view closes it with no callback.
 */
package cn.misalor.studentapp.widget.pop;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.FilterStatusAdapter;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PopExamAnnouncementFilterStatus extends PopupWindow {

    /**
     * Label order matters because a label's index is the code reported for it; reordering or
     * inserting labels changes the codes, and the mapping in the constructor would have to follow.
     */
    private List<String> stringStatusList = new ArrayList<>();
    private OnClickStatusListener onClickStatusListener;
    private String selStatus = "";

    private View view_bg;
    private RecyclerView rc_status;

    private FilterStatusAdapter filterStatusAdapter;

    public PopExamAnnouncementFilterStatus(Context context, String selStatus) {
        super(context);
        // selStatus must not be null, since equals is called on it below.
        this.selStatus = selStatus;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(UiUtils.getColor(R.color.black_transparent_30)));

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_exam_announcement_filter_status, null, false);

        view_bg = view.findViewById(R.id.view_bg);
        rc_status = view.findViewById(R.id.rc_status);

        stringStatusList.add("全部");
        stringStatusList.add("即将报名");
        stringStatusList.add("正在报名");
        stringStatusList.add("报名结束");

        rc_status.setLayoutManager(new GridLayoutManager(context, 2));
        filterStatusAdapter = new FilterStatusAdapter(stringStatusList);

        // This mirrors the codes produced on tap, so a code reported earlier selects the same
        // label when passed back in; for example, "2" selects the third label.
        if (this.selStatus.equals("1")) {
            filterStatusAdapter.setSelStatus("即将报名");
        } else if (this.selStatus.equals("2")) {
            filterStatusAdapter.setSelStatus("正在报名");
        } else if (this.selStatus.equals("3")) {
            filterStatusAdapter.setSelStatus("报名结束");
        } else {
            filterStatusAdapter.setSelStatus("全部");
        }

        rc_status.setAdapter(filterStatusAdapter);
        filterStatusAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions outside the label list are ignored.
                if (stringStatusList.size() > 0 && position < stringStatusList.size() && position >= 0) {
                    String status = stringStatusList.get(position);
                    filterStatusAdapter.setSelStatus(status);
                    filterStatusAdapter.notifyDataSetChanged();

                    // Without a listener, the tap only moves the highlight and the popup stays
                    // open.
                    if (onClickStatusListener != null) {
                        // Index 0, the first label, reports an empty string, and any other index n
                        // reports String.valueOf(n); the fourth label, for example, reports "3".
                        if (position == 0) {
                            onClickStatusListener.onStatus("");
                        } else {
                            onClickStatusListener.onStatus(String.valueOf(position));
                        }

                        dismiss();
                    }
                }
            }
        });

        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });

        setContentView(view);
    }

    /**
     * 回调设置
     *
     * @param onClickStatusListener
     */
    public void setOnClickStatusListenerListener(OnClickStatusListener onClickStatusListener) {
        // Optional; without it, taps never close the popup.
        this.onClickStatusListener = onClickStatusListener;
    }

    /**
     * 回调接口
     */
    public interface OnClickStatusListener {
        void onStatus(String status);
    }

}
