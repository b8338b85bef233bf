/*
 * Shows a two-column area picker: the left list holds parent areas and the right list holds the
 * children of the selected parent. The selected parent and child ids live in selPAreaId and
 * selAreaId. They are seeded from the constructor and handed to the two adapters, which use them
 * to mark the selected rows. Tapping a parent reloads the child list in place and clears the child
 * id. Tapping a child records it and, when a listener is set, closes the popup and reports the
 * parent id, child id and child name. Taps on the background view or the content container close
 * the popup with no callback.
 */
package cn.misalor.studentapp.widget.pop;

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
import cn.misalor.studentapp.adapter.FilterAreaAdapter;
import cn.misalor.studentapp.adapter.FilterSubAreaAdapter;
import cn.misalor.studentapp.entity.FilterAreaEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

public class PopExamAnnouncementFilterArea extends PopupWindow {

    /**
     * The popup's own list, refilled from the caller's list with addAll, so later adding or
     * removing on the caller's list object does not change the rows shown here.
     */
    private List<FilterAreaEntity> filterAreaEntityList = new ArrayList<>();
    /**
     * Backing list of the child adapter: it is only cleared and refilled, never reassigned, and
     * each refill is followed by notifyDataSetChanged on that adapter.
     */
    private List<FilterAreaEntity.SubAreaBean> subAreaBeanList = new ArrayList<>();
    private OnClickAreaListener onClickAreaListener;
    /**
     * Selected parent id; when the constructor receives an empty one it falls back to the first
     * parent.
     */
    private String selPAreaId = "";
    /**
     * Selected child id; it is reset whenever a different parent's children are loaded by a tap.
     */
    private String selAreaId = "";

    private View view_bg;
    private RecyclerView rc_area;
    private RecyclerView rc_area_sub;
    private LinearLayout ll_parent_content;

    private FilterAreaAdapter filterAreaAdapter;
    private FilterSubAreaAdapter filterSubAreaAdapter;

    public PopExamAnnouncementFilterArea(Context context, List<FilterAreaEntity> filterAreaEntityList, String selPAreaId, String selAreaId) {
        super(context);
        setWidth(ViewGroup.LayoutParams.MATCH_PARENT);
        setHeight(ViewGroup.LayoutParams.WRAP_CONTENT);
        setBackgroundDrawable(new ColorDrawable(UiUtils.getColor(R.color.black_transparent_30)));

        LayoutInflater inflater = LayoutInflater.from(context);
        View view = inflater.inflate(R.layout.pop_exam_announcement_filter_area, null, false);

        view_bg = view.findViewById(R.id.view_bg);
        rc_area = view.findViewById(R.id.rc_area);
        rc_area_sub = view.findViewById(R.id.rc_area_sub);
        ll_parent_content = view.findViewById(R.id.ll_parent_content);
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) ll_parent_content.getLayoutParams();
        // The content box is fixed at half the height DensityUtil.getScreenPxHeight reports, so
        // 1920 px gives a 960 px box and both lists scroll inside it.
        layoutParams.height = DensityUtil.getScreenPxHeight(context) / 2;
        ll_parent_content.setLayoutParams(layoutParams);

        this.selPAreaId = selPAreaId;
        this.selAreaId = selAreaId;
        this.filterAreaEntityList.clear();
        this.filterAreaEntityList.addAll(filterAreaEntityList);

        rc_area.setLayoutManager(new LinearLayoutManager(context));
        filterAreaAdapter = new FilterAreaAdapter(this.filterAreaEntityList);
        // The adapter gets the incoming parent id here, before the initial-selection block below
        // may replace it.
        filterAreaAdapter.setAreaId(this.selPAreaId);
        rc_area.setAdapter(filterAreaAdapter);
        filterAreaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions outside the parent list are ignored.
                if (PopExamAnnouncementFilterArea.this.filterAreaEntityList.size() > 0 && position < PopExamAnnouncementFilterArea.this.filterAreaEntityList.size()
                        && position >= 0) {
                    String areaid = PopExamAnnouncementFilterArea.this.filterAreaEntityList.get(position).getAreaid();
                    PopExamAnnouncementFilterArea.this.selPAreaId = areaid;
                    // The new parent id goes into the adapter, and notifyDataSetChanged redraws
                    // every row against it.
                    filterAreaAdapter.setAreaId(PopExamAnnouncementFilterArea.this.selPAreaId);
                    filterAreaAdapter.notifyDataSetChanged();

                    List<FilterAreaEntity.SubAreaBean> subarealist = PopExamAnnouncementFilterArea.this.filterAreaEntityList.get(position).getSubarealist();
                    if (subarealist != null) {
                        // The child id is cleared because it belonged to the previous parent, then
                        // the child list is swapped in place. filterSubAreaAdapter is assigned
                        // further down this constructor, and a tap can only arrive after the
                        // constructor returns.
                        PopExamAnnouncementFilterArea.this.selAreaId = "";
                        subAreaBeanList.clear();
                        subAreaBeanList.addAll(subarealist);
                        filterSubAreaAdapter.notifyDataSetChanged();
                    }
                }
            }
        });

        rc_area_sub.setLayoutManager(new LinearLayoutManager(context));
        filterSubAreaAdapter = new FilterSubAreaAdapter(subAreaBeanList);
        filterSubAreaAdapter.setAreaId(this.selAreaId);
        rc_area_sub.setAdapter(filterSubAreaAdapter);
        filterSubAreaAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions outside the child list are ignored.
                if (subAreaBeanList.size() > 0 && position < subAreaBeanList.size() && position >= 0) {
                    String areaid = subAreaBeanList.get(position).getAreaid();
                    PopExamAnnouncementFilterArea.this.selAreaId = areaid;
                    String name = subAreaBeanList.get(position).getName();
                    filterSubAreaAdapter.setAreaId(PopExamAnnouncementFilterArea.this.selAreaId);
                    filterSubAreaAdapter.notifyDataSetChanged();

                    // Without a listener, a child tap only moves the highlight and the popup stays
                    // open. With one, the popup is dismissed first and the callback then gets the
                    // current parent id, the tapped child's id and its name.
                    if (onClickAreaListener != null) {
                        dismiss();
                        onClickAreaListener.onArea(PopExamAnnouncementFilterArea.this.selPAreaId,
                                PopExamAnnouncementFilterArea.this.selAreaId, name);
                    }
                }
            }
        });

        // Initial selection. With an empty parent list both columns stay empty and selPAreaId
        // keeps its incoming value.
        subAreaBeanList.clear();
        if (this.filterAreaEntityList.size() > 0) {
            // No parent id was given, so the first parent is selected and its children are listed;
            // the incoming child id is still handed to the child adapter.
            if (StringUtils.isEmpty(this.selPAreaId)) {
                String areaid = this.filterAreaEntityList.get(0).getAreaid();
                this.selPAreaId = areaid;
                filterAreaAdapter.setAreaId(this.selPAreaId);
                filterAreaAdapter.notifyDataSetChanged();
                List<FilterAreaEntity.SubAreaBean> subarealist = this.filterAreaEntityList.get(0).getSubarealist();
                if (subarealist != null) {
                    subAreaBeanList.addAll(subarealist);
                    filterSubAreaAdapter.setAreaId(this.selAreaId);
                    filterSubAreaAdapter.notifyDataSetChanged();
                }
            } else {
                int selPPosition = -1;
                // Linear search where the last match wins if an id repeats. For example, ids [A,
                // B, C] searched for "B" give selPPosition 1, and an id not in the list leaves -1.
                for (int i = 0; i < this.filterAreaEntityList.size(); i++) {
                    if (this.selPAreaId.equals(this.filterAreaEntityList.get(i).getAreaid())) {
                        selPPosition = i;
                    }
                }
                LogUtils.e("selPPosition", "selPPosition=" + selPPosition);
                if (selPPosition >= 0 && selPPosition < this.filterAreaEntityList.size()) {
                    // The parent adapter already holds this id from construction, so only a scroll
                    // is needed to bring the row into view.
                    rc_area.scrollToPosition(selPPosition);

                    List<FilterAreaEntity.SubAreaBean> subarealist = this.filterAreaEntityList.get(selPPosition).getSubarealist();
                    if (subarealist != null) {
                        subAreaBeanList.addAll(subarealist);
                        filterSubAreaAdapter.setAreaId(this.selAreaId);
                        filterSubAreaAdapter.notifyDataSetChanged();

                        // The child id is found the same way, with the last match winning, and
                        // scrolled to; an empty child id or one not among the children causes no
                        // scroll.
                        if (!StringUtils.isEmpty(this.selAreaId) && subAreaBeanList.size() > 0) {
                            int selPosition = -1;
                            for (int i = 0; i < subAreaBeanList.size(); i++) {
                                if (this.selAreaId.equals(subAreaBeanList.get(i).getAreaid())) {
                                    selPosition = i;
                                }
                            }

                            LogUtils.e("selPosition", "selPosition=" + selPosition);
                            if (selPosition >= 0 && selPosition < subAreaBeanList.size()) {
                                rc_area_sub.scrollToPosition(selPosition);
                            }
                        }
                    }
                } else {
                    // For an unknown parent id the first parent is selected and its children
                    // are shown.
                    this.selPAreaId = this.filterAreaEntityList.get(0).getAreaid();
                    filterAreaAdapter.setAreaId(this.selPAreaId);
                    filterAreaAdapter.notifyDataSetChanged();
                    List<FilterAreaEntity.SubAreaBean> subarealist = this.filterAreaEntityList.get(0).getSubarealist();
                    if (subarealist != null) {
                        subAreaBeanList.addAll(subarealist);
                        filterSubAreaAdapter.setAreaId(this.selAreaId);
                        filterSubAreaAdapter.notifyDataSetChanged();
                    }
                }
            }
        }

        // Both the background view and the content container close the popup without reporting
        // anything.
        view_bg.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        ll_parent_content.setOnClickListener(new View.OnClickListener() {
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
     * @param onClickAreaListener
     */
    public void setOnClickAreaListener(OnClickAreaListener onClickAreaListener) {
        // Optional; without it, child taps never close the popup.
        this.onClickAreaListener = onClickAreaListener;
    }

    /**
     * 回调接口
     */
    public interface OnClickAreaListener {
        /**
         * areaPid and areaSubId are the selected parent and child ids, and name is the tapped
         * child's name.
         */
        void onArea(String areaPid, String areaSubId, String name);
    }

}
