/*
 * Binds each teacher row to the teacher's nickname, title and a circular avatar, using the
 * item_course_teacher_list layout.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseTeacherEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class CourseTeacherListAdapter extends BaseQuickAdapter<CourseTeacherEntity, BaseViewHolder> {

    public CourseTeacherListAdapter(List<CourseTeacherEntity> list) {
        super(R.layout.item_course_teacher_list, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CourseTeacherEntity item) {
        helper.setText(R.id.tv_teacher_name, item.getNickname());
        helper.setText(R.id.tv_teacher_title, item.getTeachertitle());
        GlideImageView iv_avatar = helper.getView(R.id.iv_avatar);
        // Loads the avatar URL cropped to a circle, passing ic_default_avatar as the default image
        // resource.
        iv_avatar.loadCircle(item.getAvatar(), R.drawable.ic_default_avatar);
    }
}
