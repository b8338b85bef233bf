/*
 * Renders withdrawal records, one WithdrawRecordEntity per row. Each row shows the apply time, the
 * amount, the bank name joined to the account number, and a status label whose color and remark
 * visibility depend on the status code.
 */
package cn.misalor.studentapp.adapter;

import android.widget.LinearLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.WithdrawRecordEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WithdrawRecordListAdapter extends BaseQuickAdapter<WithdrawRecordEntity, BaseViewHolder> {
    public WithdrawRecordListAdapter(List<WithdrawRecordEntity> data) {
        super(R.layout.item_withdraw_record_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, WithdrawRecordEntity item) {
        LinearLayout llParent = baseViewHolder.getView(R.id.ll_parent);
        // Row 0 hides the divider and adds 3dp of top padding, while other rows show the divider
        // with no top padding, and every row has 15dp on both sides. Both branches set padding
        // because recycled rows keep earlier values.
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.setGone(R.id.view_line, true);
            llParent.setPadding(DensityUtil.dip2px(getContext(), 15f), DensityUtil.dip2px(getContext(), 3f), DensityUtil.dip2px(getContext(), 15f), 0);
        } else {
            baseViewHolder.setGone(R.id.view_line, false);
            llParent.setPadding(DensityUtil.dip2px(getContext(), 15f), 0, DensityUtil.dip2px(getContext(), 15f), 0);
        }


        baseViewHolder.setText(R.id.tv_apply_time, item.getApplytime());
        baseViewHolder.setText(R.id.tv_amount, item.getPrice());
        baseViewHolder.setText(R.id.tv_status, item.getStatustext());
        // The bank name and account number are joined with no separator.
        baseViewHolder.setText(R.id.tv_bank_info, item.getBankname() + item.getBanknumber());
        // Status "0" is colored purple and its remark is removed.
        if (item.getStatus().equals("0")) {
            baseViewHolder.setTextColor(R.id.tv_status, UiUtils.getColor(R.color.purple_primary));
            baseViewHolder.setGone(R.id.tv_remark, true);
        } else if (item.getStatus().equals("-1")) {
            baseViewHolder.setTextColor(R.id.tv_status, UiUtils.getColor(R.color.yellow));
            if (StringUtils.isEmpty(item.getRemark())) {
                baseViewHolder.setGone(R.id.tv_remark, true);
            } else {
                baseViewHolder.setGone(R.id.tv_remark, false);
            }
        } else {
            // Any other status code is grey and has no remark.
            baseViewHolder.setTextColor(R.id.tv_status, UiUtils.getColor(R.color.text_color_AAA));
            baseViewHolder.setGone(R.id.tv_remark, true);
        }

    }
}
