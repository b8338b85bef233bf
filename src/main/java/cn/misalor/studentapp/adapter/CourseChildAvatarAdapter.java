/*
 * Shows a teacher's nickname with a circular avatar, and is used as the nested avatar strip inside
 * each course list card.
 */
package cn.misalor.studentapp.adapter;

import android.widget.ImageView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseTeacherEntity;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CircleCrop;
import com.bumptech.glide.request.RequestOptions;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CourseChildAvatarAdapter extends BaseQuickAdapter<CourseTeacherEntity, BaseViewHolder> {

    public CourseChildAvatarAdapter(List<CourseTeacherEntity> data) {
        super(R.layout.item_course_child_avatar, data);

    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, final CourseTeacherEntity item) {
        baseViewHolder.setText(R.id.tv_teacher_name, item.getNickname());
        ImageView imageView = baseViewHolder.getView(R.id.iv_head);
        // Glide shows the default avatar while loading and on failure, then crops the loaded image
        // to a circle.
        Glide.with(getContext())
                .load(item.getAvatar())
                .placeholder(R.drawable.ic_default_avatar)
                .error(R.drawable.ic_default_avatar)
                .apply(RequestOptions.bitmapTransform(new CircleCrop()))
                .into(imageView);
    }
}
