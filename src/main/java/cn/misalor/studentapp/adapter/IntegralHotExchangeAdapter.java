/*
 * Shows popular point-exchange goods as square thumbnails with rounded corners, three per row,
 * each with its point cost. The thumbnail is loaded from the item's logo.
 */
package cn.misalor.studentapp.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.IntegralGoodsEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * 热门兑换适配器
 */
public class IntegralHotExchangeAdapter extends BaseQuickAdapter<IntegralGoodsEntity, BaseViewHolder> {
    public IntegralHotExchangeAdapter(List<IntegralGoodsEntity> list) {
        super(R.layout.item_integral_hot_exchange, list);
    }

    @Override
    protected void convert(BaseViewHolder vh, IntegralGoodsEntity item) {
        GlideImageView ivThumb = vh.getView(R.id.iv_thumb);
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) ivThumb.getLayoutParams();
        // The side is (screen width − 107dp) / 3. For example, on a 1080px screen taking 107dp as
        // 321px, this gives (1080 − 321) / 3 = 253px. The thumbnail's own layout params are
        // resized, so its parent must be a LinearLayout for the cast to hold.
        llParams.width = llParams.height = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 107)) / 3;
        ivThumb.setLayoutParams(llParams);
        // The outline is set on the image view itself, so the rounded clip applies directly to the
        // loaded image.
        ivThumb.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });  // 添加圆角矩形剪裁轮廓
        ivThumb.setClipToOutline(true); // 剪裁为轮廓，圆角矩形

        // An empty point value shows 0 rather than blank text.
        if (StringUtils.isEmpty(item.getIntegral())) {
            vh.setText(R.id.tv_integral_num, "0");
        } else {
            vh.setText(R.id.tv_integral_num, item.getIntegral());
        }
        ivThumb.load(item.getLogo());
    }
}
