/*
 * Binds each student into a list row showing a circular avatar, nickname and phone number. The
 * divider line is hidden on the first row only.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.StudentEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class StudentListAdapter extends BaseQuickAdapter<StudentEntity, BaseViewHolder> {
    public StudentListAdapter(List<StudentEntity> data) {
        super(R.layout.item_student_list, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, StudentEntity item) {

        // The first row has no neighbour above, so its line is gone. Every other row sets the line
        // back to visible, because reused holders keep their last state.
        if (helper.getAdapterPosition() == 0) {
            helper.setGone(R.id.view_line, true);
        } else {
            helper.setGone(R.id.view_line, false);
        }
        GlideImageView avatar = helper.getView(R.id.iv_avatar);
        // The avatar is loaded as a circle, with the ic_default_avatar mipmap passed as the
        // default image.
        avatar.loadCircle(item.getAvatar(),R.mipmap.ic_default_avatar);
        helper.setText(R.id.tv_name, item.getNickname());
        helper.setText(R.id.tv_mobile, item.getPhonenumber());
    }
}
