/*
 * Item provider for home-list entries of view type 2, which HomeMultiAdapter assigns to entries
 * without a node id. It inflates the course layout, binds no item data and shows a short "study
 * course" toast when the item is clicked.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.ProviderMultiEntity;
import cn.misalor.studentapp.utils.ToastUtils;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Home课程header
 */
public class HomeItemCourseProvider extends BaseItemProvider<ProviderMultiEntity> {
    @Override
    public int getItemViewType() {
        return 2;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_course;
    }

    /**
     * The toast uses the application context from BaseApp rather than the clicked view's context.
     */
    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, ProviderMultiEntity data, int position) {
        super.onClick(helper, view, data, position);
        ToastUtils.ToastShort(BaseApp.getContext(), "学习课程");
    }

    @Override
    public void convert(BaseViewHolder vh, ProviderMultiEntity item) {

    }
}
