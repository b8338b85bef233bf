/*
 * Fills coupon rows with the amount, name and validity text taken directly from the entity, and
 * derives the threshold line from the minimum spend.
 */
package cn.misalor.studentapp.adapter;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CouponEntity;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class GiveCouponAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {
    public GiveCouponAdapter(@Nullable List<CouponEntity> data) {
        super(R.layout.item_give_coupon, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CouponEntity item) {
        helper.setText(R.id.tv_coupon_amount,item.getAmount());
        // An empty minimum spend or the exact string "0" shows "无门槛". A value like "0.00" does not
        // equal "0", so it goes through the format resource instead.
        if(StringUtils.isEmpty(item.getMoneystart()) || item.getMoneystart().equals("0")){
            helper.setText(R.id.tv_coupon_start,"无门槛");
        }else{
            helper.setText(R.id.tv_coupon_start,String.format(UiUtils.getString(R.string.string_format_coupon_start),item.getMoneystart()));
        }
        helper.setText(R.id.tv_coupon_name,item.getName());
        helper.setText(R.id.tv_coupon_validday,item.getValidday());
    }
}
