/*
 * Draws a shipment tracking timeline in which each row shows a formatted time and a description.
 * The row's position decides its styling. The first row gets dark text, a purple dot, 30dp top
 * padding and no top connector. Later rows get gray text and a gray dot. The last row hides its
 * bottom connector.
 */
package cn.misalor.studentapp.adapter;

import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.ExpressInfoEntity;
import cn.misalor.studentapp.utils.DateUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 物流信息 列表适配器
 */
public class ExpressInfoListAdapter extends BaseQuickAdapter<ExpressInfoEntity, BaseViewHolder> {
    public ExpressInfoListAdapter(@Nullable List<ExpressInfoEntity> data) {
        super(R.layout.item_express_info, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExpressInfoEntity item) {
        LinearLayout llParent = (LinearLayout) helper.getView(R.id.ll_parent);

        // Both branches set all four properties, so a recycled holder never keeps the first-row
        // look.
        if (helper.getAdapterPosition() == 0) {
            helper.setTextColor(R.id.tv_desc, UiUtils.getColor(R.color.text_color_black));
            helper.setBackgroundResource(R.id.iv_status, R.drawable.shape_oval_purple);
            llParent.setPadding(0, DensityUtil.dip2px(getContext(), 30), 0, 0);
            helper.setVisible(R.id.view_line_top,false);
        } else {
            helper.setTextColor(R.id.tv_desc, UiUtils.getColor(R.color.text_color_AAA));
            helper.setBackgroundResource(R.id.iv_status, R.drawable.shape_oval_ccc);
            llParent.setPadding(0, 0, 0, 0);
            helper.setVisible(R.id.view_line_top,true);
        }

        // In a one-item list the single row is both first and last, so both connector lines are
        // hidden.
        if(helper.getAdapterPosition() == getData().size()-1){
            helper.setVisible(R.id.view_line,false);
        }else{
            helper.setVisible(R.id.view_line,true);
        }

        // An empty time shows blank text instead of being passed to the formatter. Otherwise the
        // time is rendered through DateUtils.getDateStr with the "yyyy.MM.dd HH:mm" pattern.
        if(StringUtils.isEmpty(item.getTime())){
            helper.setText(R.id.tv_time,"");
        }else{
            helper.setText(R.id.tv_time,DateUtils.getDateStr(item.getTime(),"yyyy.MM.dd HH:mm"));
        }


        helper.setText(R.id.tv_desc, item.getDesc());
    }
}
