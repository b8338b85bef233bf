/*
 * Shows a list popup whose content box is half the activity window's height, filled with ten
 * entries that are each an empty string. Tapping any row, the background view or outside the
 * window closes it. No selection is stored or reported, and the class offers no listener to
 * receive one.
 */
package cn.misalor.studentapp.widget.pop;

import android.app.Activity;
import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.PopQuestionAreaAdapter;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PopQuestionAreaFilter extends PopupWindow {

    /**
     * Package-private list, cleared and refilled with ten entries in the constructor.
     */
    List<String> stringList=new ArrayList<>();

    private View view_bg;
    private RecyclerView rc_area;
    private LinearLayout ll_parent_content;

    public PopQuestionAreaFilter(Context context) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        // Being outside-touchable and focusable lets outside taps and the back key close the
        // window.
        setOutsideTouchable(true);
        setFocusable(true);
        setBackgroundDrawable(new ColorDrawable(UiUtils.getColor(R.color.black_transparent_30)));

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_question_area_filter, null, false);

        view_bg = view.findViewById(R.id.view_bg);
        rc_area = view.findViewById(R.id.rc_area);
        ll_parent_content = view.findViewById(R.id.ll_parent_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_parent_content.getLayoutParams();
        // The context is cast to Activity, so the popup must be built with an Activity context or
        // the cast throws ClassCastException. A window 1800 px high gives a 900 px content box.
        layoutParams.height = DensityUtil.getWindowHeight((Activity) context) / 2;
        ll_parent_content.setLayoutParams(layoutParams);

        stringList.clear();
        for (int i = 0; i < 10; i++) {
            stringList.add("");
        }

        rc_area.setLayoutManager(new LinearLayoutManager(context));
        PopQuestionAreaAdapter popQuestionAreaAdapter = new PopQuestionAreaAdapter(stringList);
        rc_area.setAdapter(popQuestionAreaAdapter);
        popQuestionAreaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A row tap only dismisses the popup; the row's entry is never read.
                if (stringList.size() > 0 && position < stringList.size()) {
                    dismiss();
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

}
