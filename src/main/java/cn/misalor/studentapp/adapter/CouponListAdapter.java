/*
 * Binds coupon entities to rows. It styles each coupon as usable or unusable from its use status,
 * and in list mode shows a use button that reports the row's position to a listener. In selection
 * mode (showBtn false) the button is hidden, and a check mark appears only on the coupon whose id
 * matches the selected coupon id. Both mode setters only store a value, so a change shows on rows
 * bound after it.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CouponEntity;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CouponListAdapter extends BaseQuickAdapter<CouponEntity, BaseViewHolder> {
    private OnChildListener onChildListener;
    /**
     * When true, rows show the use button; when false, they show the selection check mark instead.
     */
    private boolean showBtn = true;
    /**
     * Compared against each coupon's mycouponid in selection mode. The empty default matches no
     * coupon that has a non-empty id.
     */
    private String selCouponId = "";
    public CouponListAdapter(List<CouponEntity> mdatas) {
        super(R.layout.item_coupon_list,mdatas);
    }

    public void setShowBtn(boolean showBtn) {
        this.showBtn = showBtn;
    }

    public void setSelCouponId(String selCouponId) {
        this.selCouponId = selCouponId;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CouponEntity item) {
        baseViewHolder.setText(R.id.tv_coupon_amount,item.getAmount());
        // An empty minimum or the string "0" shows a fixed no-threshold label; any other value is
        // formatted into the coupon-start template.
        if(StringUtils.isEmpty(item.getMoneystart())||"0".equals(item.getMoneystart())){
            baseViewHolder.setText(R.id.tv_money_start,"无门槛");
        }else{
            baseViewHolder.setText(R.id.tv_money_start,String.format(UiUtils.getString(R.string.string_format_coupon_start),item.getMoneystart()));
        }
        baseViewHolder.setText(R.id.tv_name,item.getName());
        baseViewHolder.setText(R.id.tv_tag_name,item.getTagname());
        baseViewHolder.setText(R.id.tv_validday,String.format(UiUtils.getString(R.string.string_format_coupon_validday),item.getValidday()));
        // Status 1 is the only one given the purple, active colors and watermark; statuses 2 and
        // above, or any other value, share the gray style.
        if(item.getUsestatus()==1){
            baseViewHolder.setTextColor(R.id.tv_amount_unit, UiUtils.getColor(R.color.purple_primary));
            baseViewHolder.setTextColor(R.id.tv_coupon_amount, UiUtils.getColor(R.color.purple_primary));
            baseViewHolder.setTextColor(R.id.tv_money_start, UiUtils.getColor(R.color.purple_primary));
            baseViewHolder.setTextColor(R.id.tv_name, UiUtils.getColor(R.color.text_color_black));
            baseViewHolder.setTextColor(R.id.tv_tag_name, UiUtils.getColor(R.color.purple_primary));
            baseViewHolder.setTextColor(R.id.tv_use_status, UiUtils.getColor(R.color.white));
            baseViewHolder.setBackgroundResource(R.id.tv_use_status,R.drawable.shape_common_btn_corner_primary_purple);
            baseViewHolder.setBackgroundResource(R.id.rl_price_parent,R.drawable.shape_coupon_price_parent_bg_purple);
            baseViewHolder.setImageResource(R.id.iv_watermark,R.mipmap.ic_coupon_watermark_purple);
        }else{
            baseViewHolder.setTextColor(R.id.tv_amount_unit, UiUtils.getColor(R.color.text_color_AAA));
            baseViewHolder.setTextColor(R.id.tv_coupon_amount, UiUtils.getColor(R.color.text_color_AAA));
            baseViewHolder.setTextColor(R.id.tv_money_start, UiUtils.getColor(R.color.text_color_AAA));
            baseViewHolder.setTextColor(R.id.tv_name, UiUtils.getColor(R.color.text_color_AAA));
            baseViewHolder.setTextColor(R.id.tv_tag_name, UiUtils.getColor(R.color.text_color_AAA));
            baseViewHolder.setTextColor(R.id.tv_use_status, UiUtils.getColor(R.color.text_color_AAA));
            baseViewHolder.setBackgroundResource(R.id.tv_use_status,R.drawable.shape_coupon_list_item_not_use_btn_bg);
            baseViewHolder.setBackgroundResource(R.id.rl_price_parent,R.drawable.shape_coupon_price_parent_bg_gray);
            baseViewHolder.setImageResource(R.id.iv_watermark,R.mipmap.ic_coupon_watermark_gray);

        }

        // Status 1 gets the use text, 2 gets the used text, and any other value gets the expired
        // text.
        if(item.getUsestatus()==1){
            baseViewHolder.setText(R.id.tv_use_status,"使用");
        }else if(item.getUsestatus()==2){
            baseViewHolder.setText(R.id.tv_use_status,"已使用");
        }else{
            baseViewHolder.setText(R.id.tv_use_status,"已过期");
        }

        baseViewHolder.getView(R.id.tv_use_status).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The status is read again at tap time, and only a status-1 coupon forwards the
                // row's current adapter position.
                if(item.getUsestatus()==1){
                    if(onChildListener!=null){
                        onChildListener.onUse(baseViewHolder.getAdapterPosition());
                    }
                }
            }
        });

        // setGone(id, true) hides the view, so list mode shows the button and hides the check
        // mark, and selection mode does the opposite for the matching coupon.
        if(showBtn){
            baseViewHolder.setGone(R.id.tv_use_status,false);
            baseViewHolder.setGone(R.id.iv_sel,true);
        }else{
            baseViewHolder.setGone(R.id.tv_use_status,true);
            if(selCouponId.equals(item.getMycouponid())){
                baseViewHolder.setGone(R.id.iv_sel,false);
            }else{
                baseViewHolder.setGone(R.id.iv_sel,true);
            }
        }
    }
    public void setOnChildListener(OnChildListener onChildListener) {
        this.onChildListener = onChildListener;
    }
    /**
     * Receives the adapter position of the coupon whose use button was tapped.
     */
    public interface OnChildListener {
        void onUse(int position);
    }
}
