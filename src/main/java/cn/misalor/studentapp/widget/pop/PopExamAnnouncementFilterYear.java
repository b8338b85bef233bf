/*
 * Shows a two-column grid of four fixed years with the incoming year handed to the adapter as the
 * selection, and reports the year the user taps. A tap stores the year, redraws the grid and, when
 * a listener is set, calls it before closing the popup. A tap on the background view closes the
 * popup with no callback.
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
import cn.misalor.studentapp.adapter.FilterYearAdapter;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PopExamAnnouncementFilterYear extends PopupWindow {

    /**
     * Years are listed newest first, and the reported value is the tapped entry's own text, so
     * callers receive one of these four strings.
     */
    private List<String> stringYearList = new ArrayList<>();
    private OnClickYearListener onClickYearListener;
    private String selYear = "";

    private View view_bg;
    private RecyclerView rc_year;

    private FilterYearAdapter filterYearAdapter;

    public PopExamAnnouncementFilterYear(Context context, String selYear) {
        super(context);
        this.selYear = selYear;
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(UiUtils.getColor(R.color.black_transparent_30)));

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_exam_announcement_filter_year, null, false);

        view_bg = view.findViewById(R.id.view_bg);
        rc_year = view.findViewById(R.id.rc_year);

        stringYearList.add("2021");
        stringYearList.add("2020");
        stringYearList.add("2019");
        stringYearList.add("2018");

        rc_year.setLayoutManager(new GridLayoutManager(context, 2));
        filterYearAdapter = new FilterYearAdapter(stringYearList);
        // The adapter receives the constructor's year exactly as given, before any tap.
        filterYearAdapter.setSelYear(selYear);
        rc_year.setAdapter(filterYearAdapter);
        filterYearAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions outside the year list are ignored.
                if (stringYearList.size() > 0 && position < stringYearList.size() && position >= 0) {
                    String year = stringYearList.get(position);
                    // selYear is updated first and then pushed to the adapter, and
                    // notifyDataSetChanged redraws every row against the new value.
                    PopExamAnnouncementFilterYear.this.selYear = year;
                    filterYearAdapter.setSelYear(PopExamAnnouncementFilterYear.this.selYear);
                    filterYearAdapter.notifyDataSetChanged();

                    // The callback runs while the popup is still showing; without a listener, the
                    // popup stays open after the tap.
                    if (onClickYearListener != null) {
                        onClickYearListener.onYear(PopExamAnnouncementFilterYear.this.selYear);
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
     * @param onClickYearListener
     */
    public void setOnClickAreaListener(OnClickYearListener onClickYearListener) {
        // Takes the year listener, which may be null; in that case taps only move the selection.
        this.onClickYearListener = onClickYearListener;
    }

    /**
     * 回调接口
     */
    public interface OnClickYearListener {
        void onYear(String year);
    }

}
