/*
 * Lists past point-exchange orders. Each row shows the goods thumbnail clipped to rounded corners,
 * the order time, the goods title and the points spent. A repeat-exchange button reports its row
 * position through OnIntegralOrderChildListener. The listener is read when the button is tapped,
 * so it can be set after the list is shown.
 */
package cn.misalor.studentapp.adapter;

import android.graphics.Outline;
import android.view.View;
import android.view.ViewOutlineProvider;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.IntegralOrderEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.List;

/**
 * 积分-商品兑换记录
 */
public class IntegralOrderListAdapter extends BaseQuickAdapter<IntegralOrderEntity, BaseViewHolder> {
    private OnIntegralOrderChildListener onIntegralOrderChildListener;

    public IntegralOrderListAdapter(List<IntegralOrderEntity> list) {
        super(R.layout.item_integral_order, list);
    }

    @Override
    protected void convert(BaseViewHolder vh, IntegralOrderEntity item) {
        GlideImageView ivGoodsThumb = vh.getView(R.id.iv_goods_thumb);
        ivGoodsThumb.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 16);
            }
        });  // 添加圆角矩形剪裁轮廓
        ivGoodsThumb.setClipToOutline(true); // 剪裁为轮廓，圆角矩形
        ivGoodsThumb.load(item.getGoodslogo());

        vh.setText(R.id.tv_add_time, item.getAddtime());
        vh.setText(R.id.tv_goods_title, item.getGoodstitle());
        // The same integral value fills both the per-item points field and the total points field.
        vh.setText(R.id.tv_integral, item.getIntegral());
        vh.setText(R.id.tv_integral_num_total, item.getIntegral());

        // A new click listener replaces the old one on each bind, so a recycled row reports its
        // current position. The position comes from getAdapterPosition at tap time and can be -1
        // while the row is being removed.
        vh.getView(R.id.ll_exchange_again).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onIntegralOrderChildListener != null) {
                    onIntegralOrderChildListener.onExchangeAgain(vh.getAdapterPosition());
                }
            }
        });
    }

    /**
     * Callback that receives the adapter position of the row whose repeat-exchange button was
     * tapped.
     */
    public interface OnIntegralOrderChildListener {
        void onExchangeAgain(int position);
    }

    public void setOnIntegralOrderChildListener(OnIntegralOrderChildListener onIntegralOrderChildListener) {
        this.onIntegralOrderChildListener = onIntegralOrderChildListener;
    }
}
