/*
 * Renders a horizontal strip of course tabs. The selected tab (selected == 1) is drawn larger and
 * purple with a visible underline. Tab width depends on the tab count and title length, and taps
 * report the entity and its bind-time position to an OnLabelClickListener. Callers can restyle the
 * selection cheaply by notifying a row with the UPDATE_STATE payload, which skips the text, width
 * and listener work of a full bind.
 */
package cn.misalor.studentapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseTabEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.List;

public class CourseTabAdapter extends RecyclerView.Adapter<CourseTabAdapter.LabelHolder> {
    private List<CourseTabEntity> list;
    private LayoutInflater inflater;
    private Activity activity;

    /**
     * Payload values for notifyItemChanged; only UPDATE_STATE changes anything in the payload bind
     * below.
     */
    public final static int UPDATE_STATE = 101;
    public final static int UPDATE_NAME = 102;

    private OnLabelClickListener onLabelClickListener;

    public interface OnLabelClickListener {
        void onClick(CourseTabEntity bean, int position);
    }

    /**
     * The activity supplies the layout inflater and is later used for screen width and dp-to-pixel
     * conversion when sizing tabs.
     */
    public CourseTabAdapter(List<CourseTabEntity> list, Activity ctx) {
        this.list = list;
        this.activity = ctx;
        this.inflater = (LayoutInflater) ctx.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelHolder(inflater.inflate(R.layout.item_course_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a full bind. Otherwise only the first payload is checked,
        // and any value other than the Integer UPDATE_STATE leaves the row as it is.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            if (payloads.get(0) instanceof Integer) {
                int state = (Integer) payloads.get(0);
                if (state == UPDATE_STATE) {
                    // Same selected and unselected styling as the full bind; both paths must stay
                    // in step or a tab would look different after a partial update.
                    if (list.get(position).getSelected() == 1) {
                        holder.textView.setTextSize(15);
                        holder.textView.setTextColor(UiUtils.getColor(R.color.purple_primary));
                        holder.iv_line.setVisibility(View.VISIBLE);
                    } else {
                        holder.textView.setTextSize(14);
                        holder.textView.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
                        holder.iv_line.setVisibility(View.INVISIBLE);
                    }
                }
            }
        }
    }

    @Override
    public void onBindViewHolder(LabelHolder holder, int position) {
        // The passed position is used. The click listener captures this value at bind time.
        if (list == null || list.get(position) == null)
            return;
        final CourseTabEntity bean = list.get(position);

        {
            if (list.get(position).getSelected() == 1) {
                holder.textView.setTextSize(15);
                holder.textView.setTextColor(UiUtils.getColor(R.color.purple_primary));
                holder.iv_line.setVisibility(View.VISIBLE);
            } else {
                holder.textView.setTextSize(14);
                holder.textView.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
                holder.iv_line.setVisibility(View.INVISIBLE);
            }

        }

        holder.textView.setText(bean.getEcname());
        String titleData = bean.getEcname();

        // Four or fewer tabs split the screen width equally, e.g. 3 tabs on a 1080 px screen get
        // 360 px each. With more tabs, width follows title length: up to 2 characters get 60 dp,
        // up to 4 get 90 dp, and longer titles 15 dp per character plus 30 dp, so 6 characters get
        // 120 dp.
        RecyclerView.LayoutParams layoutParams = (RecyclerView.LayoutParams) holder.rl_item_parent.getLayoutParams();
        if (list.size() <= 4) {
            layoutParams.width = DensityUtil.getScreenWidth(activity) / list.size();
            holder.rl_item_parent.setPadding(0, 0, 0, 0);
        } else {
            if (StringUtils.isEmpty(titleData)) {
                layoutParams.width = DensityUtil.getScreenWidth(activity) / 5;
                holder.rl_item_parent.setPadding(0, 0, 0, 0);
            } else {
                if (titleData.length() <= 2) {
                    layoutParams.width = DensityUtil.dip2px(activity, 60);
                    holder.rl_item_parent.setPadding(0, 0, 0, 0);
                } else if (titleData.length() <= 4) {
                    layoutParams.width = DensityUtil.dip2px(activity, 90);
                    holder.rl_item_parent.setPadding(0, 0, 0, 0);
                } else {
                    layoutParams.width = titleData.length() * DensityUtil.dip2px(activity, 15) + DensityUtil.dip2px(activity, 30);
                    holder.rl_item_parent.setPadding(0, 0, 0, 0);
                }
            }
        }

        // An empty title overrides the one-fifth width set above with an equal share of the
        // screen: screen width divided by tab count.
        if (StringUtils.isEmpty(titleData)) {
            layoutParams.width = DensityUtil.getScreenWidth(activity) / list.size();
        }
        // Setting the params back is what applies the new width to the recycled view.
        holder.rl_item_parent.setLayoutParams(layoutParams);

        holder.rl_item_parent.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (null != onLabelClickListener)
                    onLabelClickListener.onClick(bean, position);
            }
        });

    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    @Override
    public int getItemCount() {
        // A null list shows no tabs.
        return list == null ? 0 : list.size();
    }

    /**
     * Caches the tab title, the underline and the clickable parent so binding avoids repeated
     * findViewById lookups.
     */
    final class LabelHolder extends RecyclerView.ViewHolder {

        private TextView textView;
        private ImageView iv_line;
        private RelativeLayout rl_item_parent;

        public LabelHolder(View itemView) {
            super(itemView);
            textView = itemView.findViewById(R.id.tv_tab_name);
            rl_item_parent = itemView.findViewById(R.id.rl_item_parent);
            iv_line = itemView.findViewById(R.id.iv_line);
        }
    }

}
