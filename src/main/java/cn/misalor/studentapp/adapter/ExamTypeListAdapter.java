/*
 * Shows plain string tags and highlights a tag if its text equals the selected string or its
 * adapter position equals the selected position. Either match is enough, so two tags can look
 * selected when both setters are used with different targets.
 */
package cn.misalor.studentapp.adapter;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 考点 标签适配器
 */
public class ExamTypeListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    private String selString = "";
    /**
     * Starts at -1, which matches no adapter position, so only the string test applies until
     * setSelPosition is called.
     */
    private int selPosition = -1;

    public ExamTypeListAdapter(@Nullable List<String> data) {
        super(R.layout.item_exam_type_list, data);
    }

    /**
     * Only stores the index, so the highlight moves when rows are bound again.
     */
    public void setSelPosition(int selPosition) {
        this.selPosition = selPosition;
    }

    public void setSelString(String selString) {
        this.selString = selString;
    }

    @Override
    protected void convert(BaseViewHolder helper, String item) {
        helper.setText(R.id.tv_exam_content, item);

        if(selString.equals(item) || selPosition == helper.getAdapterPosition()){
            //选中样式
            helper.setTextColor(R.id.tv_exam_content, UiUtils.getColor(R.color.purple_primary));
            helper.setBackgroundResource(R.id.tv_exam_content, R.drawable.shape_exam_type_tag_bg_sel);
        }else{
            //默认样式
            helper.setTextColor(R.id.tv_exam_content, UiUtils.getColor(R.color.text_color_gray));
            helper.setBackgroundResource(R.id.tv_exam_content, R.drawable.shape_exam_type_tag_bg_normal);
        }

    }
}
