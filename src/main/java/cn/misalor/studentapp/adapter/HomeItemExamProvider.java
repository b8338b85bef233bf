/*
 * Item provider for home-list entries of view type 1, which HomeMultiAdapter assigns to entries
 * with a node id. It shows the entry's node name next to a star bar and shows an "exam question
 * bank" toast when the item is clicked.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;

import androidx.annotation.NonNull;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.ProviderMultiEntity;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.StarBar;

import com.chad.library.adapter.base.provider.BaseItemProvider;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

/**
 * Home考题库
 */
public class HomeItemExamProvider extends BaseItemProvider<ProviderMultiEntity> {
    @Override
    public int getItemViewType() {
        return 1;
    }

    @Override
    public int getLayoutId() {
        return R.layout.item_home_exam;
    }

    /**
     * Passes long clicks to the base provider's handling unchanged.
     */
    @Override
    public boolean onChildLongClick(@NonNull BaseViewHolder helper, @NonNull View view, ProviderMultiEntity data, int position) {
        return super.onChildLongClick(helper, view, data, position);
    }

    @Override
    public void convert(BaseViewHolder vh, ProviderMultiEntity item) {
        StarBar starBar = vh.getView(R.id.star_exam);
        // The star bar is set to whole-star marks and given a fixed mark of 4 on every bind,
        // whatever the item.
        starBar.setIntegerMark(true);
        starBar.setStarMark(4);

        vh.setText(R.id.tv_node_name, item.getNodename());
    }

    @Override
    public void onClick(@NonNull BaseViewHolder helper, @NonNull View view, ProviderMultiEntity data, int position) {
        super.onClick(helper, view, data, position);
        ToastUtils.ToastShort(BaseApp.getContext(), "考试题库");
    }
}
