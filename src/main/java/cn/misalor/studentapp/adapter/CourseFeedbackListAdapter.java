/*
 * Lists feedback phrases as tags and marks those whose row index is in a selection list set from
 * outside.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class CourseFeedbackListAdapter extends BaseQuickAdapter<String, BaseViewHolder> {

    /**
     * Positions are kept as strings, such as "0" and "2", and compared against the row's adapter
     * position turned into a string.
     */
    private List<String> selPositions = new ArrayList<>();

    public CourseFeedbackListAdapter(List<String> data) {
        super(R.layout.item_course_feedback, data);
    }

    /**
     * A null argument leaves the old selection in place. The list is copied and no redraw is
     * triggered here, so the caller must notify the adapter.
     */
    public void setSelPositions(List<String> selPositions) {
        if (selPositions != null) {
            this.selPositions.clear();
            this.selPositions.addAll(selPositions);
        }
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {
        baseViewHolder.setText(R.id.tv_content, item);

        // Row 2 is highlighted only if the string "2" is in the selection list.
        if (selPositions.contains(String.valueOf(baseViewHolder.getAdapterPosition()))) {
            baseViewHolder.setBackgroundResource(R.id.tv_content, R.drawable.shape_exam_type_tag_bg_sel);
            baseViewHolder.setTextColor(R.id.tv_content, UiUtils.getColor(R.color.purple_primary));
        } else {
            baseViewHolder.setBackgroundResource(R.id.tv_content, R.drawable.shape_exam_type_tag_bg_normal);
            baseViewHolder.setTextColor(R.id.tv_content, UiUtils.getColor(R.color.text_color_gray));
        }
    }
}
