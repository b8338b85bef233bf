/*
 * Binds integral-exchange goods to list rows. The list passed to the constructor is the adapter's
 * data, and BaseQuickAdapter calls convert for each bound row. convert first picks the card
 * background by adapter position. It then sizes the thumbnail box from the screen width and rounds
 * the card corners through an outline clip. Last, it fills in the title, the integral count and
 * the logo image.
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

public class IntegralPhysicalGoodsAdapter extends BaseQuickAdapter<IntegralGoodsEntity, BaseViewHolder> {
    public IntegralPhysicalGoodsAdapter(List<IntegralGoodsEntity> list) {
        super(R.layout.item_integral_physical_goods, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralGoodsEntity item) {
        LinearLayout mLlParentContent = helper.getView(R.id.ll_parent_content);
        LinearLayout mLlParentThumb = helper.getView(R.id.ll_parent_thumb);
        GlideImageView mIvGoodsThumb = helper.getView(R.id.iv_goods_thumb);

        // Positions 0 and 1 both get the top-rounded white background, and every later position
        // uses the plain list item background.
        if (helper.getAdapterPosition() == 1 || helper.getAdapterPosition() == 0) {
            mLlParentContent.setBackgroundResource(R.drawable.shape_common_top_dialog_bg_white);
        } else {
            mLlParentContent.setBackgroundResource(R.drawable.shape_list_item_bg);
        }

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mLlParentThumb.getLayoutParams();
        // Height is half of the screen width left after subtracting 43 dp, using integer division.
        // For example, if the width is 1080 and 43 dp converts to 129, the height is (1080 - 129)
        // / 2 = 475.
        layoutParams.height = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 43)) / 2;
        mLlParentThumb.setLayoutParams(layoutParams);

        mLlParentContent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Outline.setRoundRect takes pixels, so the radius is 16 px. Width and height are
                // read each time the outline is queried, so the rounding follows the view's
                // current size.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });
        // 开启裁剪
        mLlParentContent.setClipToOutline(true);

        helper.setText(R.id.tv_goods_title, StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());
        // An empty integral shows a bare "0" with no suffix, because the 积分 suffix is only
        // appended in the non-empty branch of the ternary.
        helper.setText(R.id.tv_integral_num, StringUtils.isEmpty(item.getIntegral()) ? "0" : item.getIntegral() + "积分");

        mIvGoodsThumb.load(item.getLogo());
    }
}
