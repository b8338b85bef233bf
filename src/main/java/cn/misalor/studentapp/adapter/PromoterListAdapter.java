/*
 * Binds promoter rows with a round avatar, nickname and phone number, plus a divider line shown on
 * every row but the first.
 */
package cn.misalor.studentapp.adapter;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.PromoterEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class PromoterListAdapter extends BaseQuickAdapter<PromoterEntity, BaseViewHolder> {

    public PromoterListAdapter(@Nullable List<PromoterEntity> data) {
        super(R.layout.item_promoter_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PromoterEntity promoterEntity) {
        // The divider is removed on row 0, so lines appear only between rows.
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.setGone(R.id.view_line, true);
        } else {
            baseViewHolder.setGone(R.id.view_line, false);
        }

        GlideImageView ivAvatar = baseViewHolder.getView(R.id.iv_avatar);
        // The avatar is loaded as a circle, with ic_default_avatar passed to loadCircle as its
        // second argument.
        ivAvatar.loadCircle(promoterEntity.getAvatar(), R.mipmap.ic_default_avatar);
        baseViewHolder.setText(R.id.tv_name, promoterEntity.getNickname());
        baseViewHolder.setText(R.id.tv_mobile, promoterEntity.getPhonenumber());
    }
}
