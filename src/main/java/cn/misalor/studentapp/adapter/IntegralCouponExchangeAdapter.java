/*
 * Shows coupons that can be exchanged for points as cards, two per row, each with its amount and
 * its minimum-spend text.
 */
package cn.misalor.studentapp.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.IntegralGoodsEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 兑换优惠券adapter
 */
public class IntegralCouponExchangeAdapter extends BaseQuickAdapter<IntegralGoodsEntity, BaseViewHolder> {

    public IntegralCouponExchangeAdapter(List<IntegralGoodsEntity> list) {
        super(R.layout.item_integral_coupon_exchange, list);
    }

    @Override
    protected void convert(BaseViewHolder vh, IntegralGoodsEntity item) {
        RelativeLayout rlParentContent = vh.getView(R.id.rl_parent_content);
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) rlParentContent.getLayoutParams();
        // The width is (screen width − 90dp) / 2 and the height is 3/5 of that. For example, on a
        // 1080px screen taking 90dp as 270px, the width is 405px and the height is 405 * 3 / 5 =
        // 243px; integer division truncates.
        llParams.width = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 90)) / 2;
        llParams.height = llParams.width * 3 / 5;
        rlParentContent.setLayoutParams(llParams);

        // An empty amount shows 0 instead of blank text.
        if (StringUtils.isEmpty(item.getAmount())) {
            vh.setText(R.id.tv_amount, "0");
        } else {
            vh.setText(R.id.tv_amount, item.getAmount());
        }
        // An empty minimum spend shows the zero threshold; otherwise the value is wrapped as
        // "usable on orders of at least N yuan".
        if (StringUtils.isEmpty(item.getMoneystart())) {
            vh.setText(R.id.tv_amount_start, "满0元使用");
        } else {
            vh.setText(R.id.tv_amount_start, "满" + item.getMoneystart() + "元使用");
        }
    }
}
