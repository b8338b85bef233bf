/*
 * Shows status strings as tags. The tag equal to the selected status gets purple text and the
 * selected background, and every other tag gets gray text and the normal background.
 */
package cn.misalor.studentapp.adapter;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FilterStatusAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * The empty default leaves every tag in the normal style unless a status item is itself empty.
     * It must not be null, because convert calls equals on it.
     */
    private String selStatus = "";

    public FilterStatusAdapter(@Nullable List<String> data) {
        super(R.layout.item_filter_status, data);
    }

    /**
     * Takes effect only for rows bound after the call.
     */
    public void setSelStatus(String selStatus) {
        this.selStatus = selStatus;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_status, item);

        if(selStatus.equals(item)){
            //选中样式
            helper.setTextColor(R.id.tv_status, UiUtils.getColor(R.color.purple_primary));
            helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_exam_type_tag_bg_sel);
        }else{
            //默认样式
            helper.setTextColor(R.id.tv_status, UiUtils.getColor(R.color.text_color_gray));
            helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_exam_type_tag_bg_normal);
        }
    }
}
