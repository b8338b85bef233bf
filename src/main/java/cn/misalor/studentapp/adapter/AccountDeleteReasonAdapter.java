package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 注销账户 原因单选列表
 */
public class AccountDeleteReasonAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * -1 matches no adapter position, so no row is checked until a reason is picked.
     */
    private int selPosition = -1;

    public AccountDeleteReasonAdapter(List<String> data) {
        super(R.layout.item_account_delete_reason, data);
    }

    /**
     * Only stores the position. Rows change when the caller refreshes the adapter.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_content, item);
        // One row at most shows the checked radio; every other row is reset to the empty one.
        if (selPosition == helper.getAdapterPosition()) {
            helper.setImageResource(R.id.iv_sel, R.drawable.shape_common_radio_sel);
        } else {
            helper.setImageResource(R.id.iv_sel, R.drawable.shape_common_radio_nor);
        }
    }
}
