/*
 * Grid adapter for the hot-city header in which each cell shows one CityEntity's name.
 * HeaderHotCityAdapter creates it with its city snapshot and handles the clicks.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CityEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 热门城市列表
 */
public class HotCityListAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> {
    public HotCityListAdapter(List<CityEntity> list) {
        super(R.layout.item_hot_city, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityEntity item) {
        helper.setText(R.id.tv_hot_city_name, item.getName());
    }
}
