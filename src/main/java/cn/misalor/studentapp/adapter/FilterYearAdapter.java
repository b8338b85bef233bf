/*
 * Shows year strings as selectable tags with "年" appended. The one equal to the selected year gets
 * purple text and the selected background, and the others get the gray, normal style.
 */
package cn.misalor.studentapp.adapter;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FilterYearAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    /**
     * Must not be null, because convert calls equals on it. The empty default selects nothing.
     */
    private String selYear = "";

    public FilterYearAdapter(@Nullable List<String> data) {
        super(R.layout.item_filter_year, data);
    }

    public void setSelYear(String selYear) {
        this.selYear = selYear;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        // The suffix is for display only. Selection compares the raw item, so setSelYear must
        // receive the list value itself, without "年".
        helper.setText(R.id.tv_year, item+"年");

        if(selYear.equals(item)){
            //选中样式
            helper.setTextColor(R.id.tv_year, UiUtils.getColor(R.color.purple_primary));
            helper.setBackgroundResource(R.id.tv_year, R.drawable.shape_exam_type_tag_bg_sel);
        }else{
            //默认样式
            helper.setTextColor(R.id.tv_year, UiUtils.getColor(R.color.text_color_gray));
            helper.setBackgroundResource(R.id.tv_year, R.drawable.shape_exam_type_tag_bg_normal);
        }
    }
}
