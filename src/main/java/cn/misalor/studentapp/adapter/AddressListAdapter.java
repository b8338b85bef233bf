package cn.misalor.studentapp.adapter;

import android.view.View;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.UserAddressEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 收货地址列表
 */
public class AddressListAdapter extends BaseQuickAdapter<UserAddressEntity, BaseViewHolder> {

    private OnChildClickListener onChildClickListener;

    public AddressListAdapter(List<UserAddressEntity> data) {
        super(R.layout.item_address_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, UserAddressEntity item) {
        helper.setText(R.id.tv_receiver_name, item.getReceivername());
        helper.setText(R.id.tv_receiver_mobile, item.getPhonenumber());
        // Area and street are joined with nothing between them, as on the order screens.
        String area = item.getUserarea() == null ? "" : item.getUserarea();
        String detail = item.getAddressdetail() == null ? "" : item.getAddressdetail();
        helper.setText(R.id.tv_address_info, area + detail);
        // isdefault 1 marks the default address; any other value hides the tag.
        helper.setGone(R.id.tv_default, item.getIsdefault() != 1);

        helper.getView(R.id.ll_edit).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClickListener != null) {
                    // Read at click time, so it follows moved rows; -1 once the row is gone.
                    onChildClickListener.edit(helper.getAdapterPosition());
                }
            }
        });
    }

    public interface OnChildClickListener {
        void edit(int position);
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }
}
