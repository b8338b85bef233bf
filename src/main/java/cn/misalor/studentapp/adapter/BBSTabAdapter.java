/*
 * Binds a list of tab entities to rows, giving the entity whose selected flag is 1 larger purple
 * text and a visible underline image, and every other entity smaller black text and a hidden line.
 * A full bind also sets the title, sizes the row when there are few tabs, and attaches a click
 * handler that passes the tapped entity and its current adapter position to the registered
 * listener. The payload bind lets callers restyle only the selection state, leaving text, width
 * and click handling as they are. The adapter keeps the caller's list reference, so edits to that
 * list appear on the next bind.
 */
package cn.misalor.studentapp.adapter;

import android.app.Activity;
import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.BBSTabEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.List;

public class BBSTabAdapter extends RecyclerView.Adapter<BBSTabAdapter.LabelHolder> {

    /**
     * When this value is the first payload, the three-argument bind redoes only the selected or
     * unselected styling of the row.
     */
    public static final int UPDATE_STATE = 101;
    public static final int UPDATE_NAME = 102;

    private List<BBSTabEntity> list;
    private Activity activity;
    private LayoutInflater inflater;
    private OnLabelClickListener onLabelClickListener;

    public BBSTabAdapter(List<BBSTabEntity> mNewsBeanList, Activity activity) {
        super();
        this.list = mNewsBeanList;
        this.activity = activity;
        // The inflater is fetched once from the activity and reused for every row that is created.
        inflater = (LayoutInflater) activity.getSystemService(Context.LAYOUT_INFLATER_SERVICE);
    }

    @Override
    public LabelHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new LabelHolder(inflater.inflate(R.layout.item_bbs_tab, parent, false));
    }

    @Override
    public void onBindViewHolder(final LabelHolder holder, final int position) {
        // The click listener below reports the position the row holds when it is tapped.
        // A null list or a null entry leaves the recycled row exactly as it was last bound.
        if (list != null && list.get(position) != null) {
            final BBSTabEntity bean = list.get(position);
            // Only a flag of exactly 1 counts as selected; any other value gets the unselected
            // style.
            if (bean.getSelected() == 1) {
                holder.textView.setTextSize(16);
                holder.textView.setTextColor(UiUtils.getColor(R.color.purple_primary));
                holder.iv_line.setVisibility(View.VISIBLE);
            } else {
                holder.textView.setTextSize(14);
                holder.textView.setTextColor(UiUtils.getColor(R.color.text_color_black));
                holder.iv_line.setVisibility(View.INVISIBLE);
            }
            holder.textView.setText(bean.getTitle());

            RecyclerView.LayoutParams params = (RecyclerView.LayoutParams) holder.ll_item_parent.getLayoutParams();
            // With few tabs, share the remaining screen width equally
            if (list.size() <= 4) {
                int itemMarginLeft = DensityUtil.dip2px(BaseApp.getContext(), 114f);
                // The width is the screen width minus a fixed 114dp, split evenly across the tabs.
                // For example, if 114dp comes to 342px on a 1080px-wide screen with 3 tabs, each
                // tab is (1080 - 342) / 3 = 246px wide.
                int itemWidth = (DensityUtil.getScreenWidth(activity) - itemMarginLeft) / list.size();
                params.width = itemWidth;
            }
            // With more than four tabs the width is left as the row's layout params already hold
            // it.
            holder.ll_item_parent.setLayoutParams(params);

            // Each bind sets a new listener, replacing the one left on the recycled row, so a tap
            // always reports the entity this row was last bound to.
            holder.ll_item_parent.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    int current = holder.getAdapterPosition();
                    if (onLabelClickListener != null && current != RecyclerView.NO_POSITION) {
                        onLabelClickListener.onClick(bean, current);
                    }
                }
            });
        }
    }

    @Override
    public void onBindViewHolder(final LabelHolder holder, int position, List<Object> payloads) {
        // An empty payload list means a normal full rebind.
        if (payloads.isEmpty()) {
            onBindViewHolder(holder, position);
        } else {
            // Only the first payload is checked. Any payload other than the integer UPDATE_STATE
            // leaves the row untouched.
            if (payloads.get(0) instanceof Integer && (Integer) payloads.get(0) == UPDATE_STATE) {
                if (list.get(position).getSelected() == 1) {
                    holder.textView.setTextSize(16);
                    holder.textView.setTextColor(UiUtils.getColor(R.color.purple_primary));
                    holder.iv_line.setVisibility(View.VISIBLE);
                } else {
                    holder.textView.setTextSize(14);
                    holder.textView.setTextColor(UiUtils.getColor(R.color.text_color_black));
                    holder.iv_line.setVisibility(View.INVISIBLE);
                }
            }
        }
    }

    public void setOnLabelClickListener(OnLabelClickListener onLabelClickListener) {
        this.onLabelClickListener = onLabelClickListener;
    }

    /**
     * Receives the tapped entity together with the adapter position it held when tapped.
     */
    public interface OnLabelClickListener {
        void onClick(BBSTabEntity bean, int position);
    }

    @Override
    public int getItemCount() {
        // A null list yields zero rows, so neither bind method runs against it.
        return list == null ? 0 : list.size();
    }

    /**
     * Looks up the title, underline and container views once per created row, so binds can reuse
     * them.
     */
    final class LabelHolder extends RecyclerView.ViewHolder {
        private TextView textView;
        private ImageView iv_line;
        private LinearLayout ll_item_parent;

        public LabelHolder(final View itemView) {
            super(itemView);
            this.textView = itemView.findViewById(R.id.tv_tab_name);
            this.ll_item_parent = itemView.findViewById(R.id.ll_item_parent);
            this.iv_line = itemView.findViewById(R.id.iv_line);
        }
    }
}
