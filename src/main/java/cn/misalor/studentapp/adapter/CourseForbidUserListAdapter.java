/*
 * Lists muted chat users with an avatar, a name and a remove button. Remove taps are forwarded as
 * positions to the registered OnChildClickListener, which decides what removal means.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CourseForbidUserEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;
import com.sunfusheng.GlideImageView;

import java.util.List;

public class CourseForbidUserListAdapter extends BaseQuickAdapter<CourseForbidUserEntity, BaseViewHolder> {

    private OnChildClickListener onChildClickListener;

    public CourseForbidUserListAdapter(List<CourseForbidUserEntity> data) {
        super(R.layout.item_course_forbid_user, data);
    }

    @Override
    protected void convert(final BaseViewHolder baseViewHolder, CourseForbidUserEntity item) {
        // The first row hides its divider so the list has no line above the first entry.
        if (baseViewHolder.getAdapterPosition() == 0) {
            baseViewHolder.setGone(R.id.view_line, true);
        } else {
            baseViewHolder.setGone(R.id.view_line, false);
        }
        GlideImageView imageView = baseViewHolder.getView(R.id.iv_avatar);
        CourseForbidUserEntity.UserInfoBean userInfo = item.getUserinfo();
        if (userInfo != null) {
            // Loads the avatar cropped to a circle, with the default mipmap as the placeholder.
            imageView.loadCircle(userInfo.getAvatar(), R.mipmap.ic_default_avatar);
            baseViewHolder.setText(R.id.tv_user_name, userInfo.getNickname());
        } else {
            // Missing user info resets the avatar and name, so a recycled row keeps nothing from
            // the previous user.
            imageView.setImageResource(R.mipmap.ic_default_avatar);
            baseViewHolder.setText(R.id.tv_user_name, "");
        }

        baseViewHolder.getView(R.id.tv_remove).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (onChildClickListener != null) {
                    // The position is read when the tap happens, not when the row was bound, so it
                    // stays correct after earlier rows are removed.
                    onChildClickListener.onRemove(baseViewHolder.getAdapterPosition());
                }
            }
        });
    }


    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    public interface OnChildClickListener {
        void onRemove(int pos);
    }
}
