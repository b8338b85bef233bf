/*
 * Binds bank card entities to card rows: it loads the card background image from a URL-like field,
 * shows the bank name and a masked card number, and sizes each card's height from the screen
 * width. The first row gets extra top padding so the list starts below the top edge.
 */
package cn.misalor.studentapp.adapter;

import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BankCardEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class BankCardListAdapter extends BaseQuickAdapter<BankCardEntity, BaseViewHolder> {
    public BankCardListAdapter(List<BankCardEntity> mdatas) {
        super(R.layout.item_bank_card_list,mdatas);
    }

    @Override
    protected void convert(BaseViewHolder helper, BankCardEntity item) {
        LinearLayout llParent = helper.getView(R.id.ll_parent);
        // The first row gets 23dp of top padding; later rows get none, which keeps the spacing
        // between cards at the 15dp bottom padding.
        if(helper.getAdapterPosition()==0){
            llParent.setPadding(DensityUtil.dip2px(getContext(),15),DensityUtil.dip2px(getContext(),23),DensityUtil.dip2px(getContext(),15),DensityUtil.dip2px(getContext(),15));
        }else{
            llParent.setPadding(DensityUtil.dip2px(getContext(),15),0,DensityUtil.dip2px(getContext(),15),DensityUtil.dip2px(getContext(),15));
        }
        RelativeLayout rlParentContent = helper.getView(R.id.rl_parent_content);
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) rlParentContent.getLayoutParams();
        // The height is 0.46 of the width left after the two 15dp side paddings. For example, on a
        // 1080px screen where 30dp is 90px, the height is (1080 - 90) * 0.46 = 455.4, which
        // truncates to 455px.
        params.height= (int) ((DensityUtil.getScreenWidth(getContext())-DensityUtil.dip2px(getContext(),30))*0.46);
        rlParentContent.setLayoutParams(params);
        GlideImageView ivCardBg = helper.getView(R.id.iv_card_bg);
        ivCardBg.load(item.getCardimg());
        helper.setText(R.id.tv_bank_name,item.getBank());
        // An empty number clears the text explicitly, so a recycled row never shows the previous
        // card's number.
        if(StringUtils.isEmpty(item.getBanknumber())){
            helper.setText(R.id.tv_card_number,"");
        }else{
            helper.setText(R.id.tv_card_number,StringUtils.numMask(item.getBanknumber(),4,3));
        }

    }
}
