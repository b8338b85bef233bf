/*
 * Lists homework titles with a status label derived from the homework's submission code.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseHomeworkEntity;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CourseHomeworkListAdapter extends BaseQuickAdapter<CourseHomeworkEntity, BaseViewHolder> {
    public CourseHomeworkListAdapter(List<CourseHomeworkEntity> data) {
        super(R.layout.item_course_homework, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, CourseHomeworkEntity item) {

        // A missing title is shown as an empty string.
        baseViewHolder.setText(R.id.tv_homework_name, StringUtils.isEmpty(item.getTitle()) ? "" : item.getTitle());


        // With an empty code the label text is cleared and its color is left unchanged.
        if (StringUtils.isEmpty(item.getIsmake())) {
            baseViewHolder.setText(R.id.tv_homework_status, "");
        } else {
            // Code "1" means submitted and "2" means graded; both use gray. Any other non-empty
            // value reads "not submitted" in purple.
            if (item.getIsmake().equals("1")) {
                baseViewHolder.setText(R.id.tv_homework_status, "已提交");
                baseViewHolder.setTextColor(R.id.tv_homework_status, UiUtils.getColor(R.color.text_color_AAA));
            } else if (item.getIsmake().equals("2")) {
                baseViewHolder.setText(R.id.tv_homework_status, "已批改");
                baseViewHolder.setTextColor(R.id.tv_homework_status, UiUtils.getColor(R.color.text_color_AAA));
            } else {
                baseViewHolder.setText(R.id.tv_homework_status, "未提交");
                baseViewHolder.setTextColor(R.id.tv_homework_status, UiUtils.getColor(R.color.purple_primary));
            }
        }

    }
}
