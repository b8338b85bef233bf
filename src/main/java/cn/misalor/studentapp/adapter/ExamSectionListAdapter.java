/*
 * Binds each exam section entity into a tag cell that shows the section name. The cell whose name
 * equals the selected string gets purple text and the selected background, and every other cell
 * gets gray text and the normal background. Selection is matched by name, not by position.
 */
package cn.misalor.studentapp.adapter;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.ExamSectionEntity;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 考点 标签适配器
 */
public class ExamSectionListAdapter extends BaseQuickAdapter<ExamSectionEntity, BaseViewHolder> {
    /**
     * Starts empty, so no cell is selected until setSelString is called. It must not be null,
     * because convert calls equals on it for every row.
     */
    private String selString = "";

    public ExamSectionListAdapter(@Nullable List<ExamSectionEntity> data) {
        super(R.layout.item_exam_type_list, data);
    }

    /**
     * Only stores the value, so rows already on screen keep their old style until they are bound
     * again.
     */
    public void setSelString(String selString) {
        this.selString = selString;
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamSectionEntity item) {
        helper.setText(R.id.tv_exam_content, item.getExamsectionname());

        if(selString.equals(item.getExamsectionname())){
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
