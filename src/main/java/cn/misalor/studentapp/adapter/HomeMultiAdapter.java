/*
 * Home-list adapter that sends each ProviderMultiEntity to one of two registered providers
 * according to its view type.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.entity.ProviderMultiEntity;
import cn.misalor.studentapp.utils.StringUtils;

import com.chad.library.adapter.base.BaseProviderMultiAdapter;

import java.util.List;

/**
 * Home适配器
 */
public class HomeMultiAdapter extends BaseProviderMultiAdapter<ProviderMultiEntity> {


    public HomeMultiAdapter() {
        addItemProvider(new HomeItemCourseProvider());
        addItemProvider(new HomeItemExamProvider());
    }

    @Override
    protected int getItemType(List<? extends ProviderMultiEntity> data, int position) {
        // An empty node id selects type 2 (the course provider) and any other value selects type 1
        // (the exam provider). These numbers must match the providers' getItemViewType values.
        String nodeId = data.get(position).getNodeid();
        if (StringUtils.isEmpty(nodeId)) {
            return 2;
        } else {
            return 1;
        }
    }
}
