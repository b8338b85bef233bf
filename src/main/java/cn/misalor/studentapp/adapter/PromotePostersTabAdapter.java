/*
 * Binds a row of poster template tabs, each labelled with its string. The tab at selPosition gets
 * the selected background and purple text, and all others get the normal background and gray text.
 */
package cn.misalor.studentapp.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PromotePostersTabAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Starts at 0, so the first tab is selected until setSelPosition is called. That setter only
     * stores the value; rows change when they are next bound.
     */
    private int selPosition = 0;

    public PromotePostersTabAdapter(@Nullable List<String> data) {
        super(R.layout.item_promote_posters_tab, data);
    }

    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String promotePostersEntity) {
        LinearLayout llParentContent = baseViewHolder.getView(R.id.ll_parent_content);
        // Minimum width is (screen width in px minus dip2px(88)) / 3, using integer division. For
        // example, a 1080 px screen where dip2px gives 264 yields 272 px per tab.
        llParentContent.setMinimumWidth((DensityUtil.getScreenPxWidth(getContext()) - DensityUtil.dip2px(getContext(), 88)) / 3);
        if (selPosition == baseViewHolder.getAdapterPosition()) {
            baseViewHolder.setBackgroundResource(R.id.ll_parent_content, R.drawable.shape_promote_posters_tab_bg_sel);
            baseViewHolder.setTextColor(R.id.tv_model_name, UiUtils.getColor(R.color.purple_primary));
        } else {
            baseViewHolder.setBackgroundResource(R.id.ll_parent_content, R.drawable.shape_promote_posters_tab_bg_nor);
            baseViewHolder.setTextColor(R.id.tv_model_name, UiUtils.getColor(R.color.text_color_gray));
        }
        baseViewHolder.setText(R.id.tv_model_name, promotePostersEntity);
    }
}
