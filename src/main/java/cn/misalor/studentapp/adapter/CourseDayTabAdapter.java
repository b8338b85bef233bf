/*
 * Draws a horizontal strip of day tabs, each one seventh of the screen wide. Each tab shows a week
 * title and a day number. The selected tab gets a purple circle and white text; otherwise today's
 * number is purple and other days are black. A full bind sets text, width and the click listener.
 * A partial bind with the UPDATE_STATE payload only restyles the circle, so selection changes
 * avoid rebinding everything. Clicks go to the registered OnLabelClickListener with the entity and
 * its position.
 */
package cn.misalor.studentapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseDayEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.List;

public class CourseDayTabAdapter extends RecyclerView.Adapter<CourseDayTabAdapter.LabelHolder> {
    private List<CourseDayEntity> list;
    private LayoutInflater inflater;
    /**
     * This is passed as the payload to notifyItemChanged to request the cheaper partial rebind
     * handled below.
     */
    public final static int UPDATE_STATE = 101;
    public final static int UPDATE_NAME = 102;
    private Activity activity;

    private OnLabelClickListener onLabelClickListener;

    public CourseDayTabAdapter(List<CourseDayEntity> list, Activity activity) {
        this.list = list;
        this.activity = activity;
        // The inflater is taken once from the activity and reused for every tab.
        inflater = (LayoutInflater) activity
                .getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup viewGroup, int i) {
        return new LabelHolder(inflater.inflate(R.layout.item_course_day_tab,
                viewGroup, false));
    }

    @Override
    public void onBindViewHolder(final LabelHolder labelHolder, int position) {
        // The click listener is handed the position as it was at bind time.
        if (list != null && list.get(position) != null) {
            final CourseDayEntity bean = list.get(position);
            // Selection wins over the "today" highlight; a selected today tab looks like any other
            // selected tab.
            if (bean.getSelected() == 1) {
                labelHolder.tv_day.setTextColor(UiUtils.getColor(R.color.white));
                labelHolder.tv_day.setBackgroundResource(R.drawable.shape_oval_purple);
            } else {
                if (bean.getIstoday().equals("1")) { //今天
                    labelHolder.tv_day.setTextColor(UiUtils.getColor(R.color.purple_primary));
                } else {
                    labelHolder.tv_day.setTextColor(UiUtils.getColor(R.color.black));
                }
                labelHolder.tv_day.setBackgroundResource(R.drawable.shape_oval_white);
            }
            labelHolder.tv_week.setText(StringUtils.isEmpty(bean.getTitle()) ? "" : bean.getTitle());

            labelHolder.tv_day.setText(StringUtils.isEmpty(bean.getDay()) ? "" : bean.getDay());


            RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) labelHolder.ll_item_parent.getLayoutParams();
            // With integer division, a 1080 px screen gives 1080 / 7 = 154 px per tab, so seven
            // tabs span the width.
            layoutParams.width = DensityUtil.getScreenWidth(activity) / 7;
            labelHolder.ll_item_parent.setLayoutParams(layoutParams);
            labelHolder.ll_item_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    if (onLabelClickListener != null) {
                        onLabelClickListener.onClick(bean, position);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full rebind. Otherwise only the first payload is
        // inspected, and only when it is an Integer.
        if (payloads.isEmpty()) {
            //全量刷新
            onBindViewHolder(holder, position);
        } else {
            //局部刷新
            if (payloads.get(0) instanceof Integer) {
                int mode = (int) payloads.get(0);
                switch (mode) {
                    case UPDATE_STATE:
                        // This restyles with the same rules as the full bind but leaves the texts,
                        // width and click listener as they were.
                        if (list.get(position).getSelected() == 1) {
                            holder.tv_day.setTextColor(UiUtils.getColor(R.color.white));
                            holder.tv_day.setBackgroundResource(R.drawable.shape_oval_purple);
                        } else {
                            if (list.get(position).getIstoday().equals("1")) { //今天
                                holder.tv_day.setTextColor(UiUtils.getColor(R.color.purple_primary));
                            } else {
                                holder.tv_day.setTextColor(UiUtils.getColor(R.color.black));
                            }
                            holder.tv_day.setBackgroundResource(R.drawable.shape_oval_white);
                        }
                        break;
                }
            }
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener listener) {
        this.onLabelClickListener = listener;
    }

    public interface OnLabelClickListener {
        void onClick(CourseDayEntity label, int position);
    }

    @Override
    public int getItemCount() {
        // A null list is treated as empty rather than failing.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the three views once per holder so binding does not repeat findViewById.
     */
    final class LabelHolder extends RecyclerView.ViewHolder {
        private TextView tv_week, tv_day;
        private LinearLayout ll_item_parent;

        public LabelHolder(View itemView) {
            super(itemView);
            tv_week = itemView.findViewById(R.id.tv_week);
            tv_day = itemView.findViewById(R.id.tv_day);
            ll_item_parent = itemView.findViewById(R.id.ll_item_parent);
        }
    }
}
