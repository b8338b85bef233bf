/*
 * Shows a list of location search tips, putting each Tip's name into the row's title text; nothing
 * else from the Tip is shown.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;

import com.amap.api.services.help.Tip;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PositionTipListAdapter extends BaseQuickAdapter<Tip, BaseViewHolder> {

    public PositionTipListAdapter(List<Tip> data) {
        super(R.layout.item_position_tip, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, Tip tip) {

        // Whatever getName returns is passed straight to the title view.
        baseViewHolder.setText(R.id.tv_tip_title, tip.getName());
    }
}
