/*
 * Renders the entry rows of the Mine page. Each item is a title string that is shown as-is. Its
 * icon is chosen by comparing that string with the text of string resources. So the data list must
 * hold those exact resource texts for a row to get its matching icon.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MineEnterListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public MineEnterListAdapter(List<String> list) {
        super(R.layout.item_mine_enter, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {

        helper.setText(R.id.tv_enter_title, item);

        // Matching is plain text equality with UiUtils.getString, so a title with extra spaces or
        // different wording matches no branch. An item that matches nothing gets no
        // setImageResource call in this method. A null item throws a NullPointerException on this
        // equals call.
        if (item.equals(UiUtils.getString(R.string.string_mine_enter_teacher))) {
            helper.setImageResource(R.id.iv_enter, R.mipmap.ic_mine_enter_teacher);
        } else if (item.equals(UiUtils.getString(R.string.string_mine_enter_task))) {
            helper.setImageResource(R.id.iv_enter, R.mipmap.ic_mine_enter_task);
        } else if (item.equals(UiUtils.getString(R.string.string_mine_enter_order))) {
            helper.setImageResource(R.id.iv_enter, R.mipmap.ic_mine_enter_order);
        } else if (item.equals(UiUtils.getString(R.string.string_mine_enter_download))) {
            helper.setImageResource(R.id.iv_enter, R.mipmap.ic_mine_enter_download);
        } else if (item.equals(UiUtils.getString(R.string.string_mine_enter_class))) {
            helper.setImageResource(R.id.iv_enter, R.mipmap.ic_mine_enter_class);
        } else if (item.equals(UiUtils.getString(R.string.string_mine_enter_history))) {
            helper.setImageResource(R.id.iv_enter, R.mipmap.ic_mine_enter_history);
        } else if (item.equals(UiUtils.getString(R.string.string_mine_enter_address))) {
            helper.setImageResource(R.id.iv_enter, R.mipmap.ic_mine_enter_address);
        } else if (item.equals(UiUtils.getString(R.string.string_mine_enter_service))) {
            // The service entry is paired with the customer icon, so the resource names differ
            // between the string key and the image here.
            helper.setImageResource(R.id.iv_enter, R.mipmap.ic_mine_enter_customer);
        } else if (item.equals(UiUtils.getString(R.string.string_mine_enter_feedback))) {
            helper.setImageResource(R.id.iv_enter, R.mipmap.ic_mine_enter_feedback);
        } else if (item.equals(UiUtils.getString(R.string.string_mine_enter_tuition))) {
            helper.setImageResource(R.id.iv_enter, R.mipmap.ic_mine_enter_tuition);
        } else if (item.equals(UiUtils.getString(R.string.string_mine_enter_setting))) {
            helper.setImageResource(R.id.iv_enter, R.mipmap.ic_mine_enter_setting);
        }
    }
}
