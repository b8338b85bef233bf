/*
 * Binds each city's name into a search-result row, with nothing else shown and no click handling
 * here.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CityEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class SearchCityAdapter extends BaseQuickAdapter<CityEntity, BaseViewHolder> {

    public SearchCityAdapter(List<CityEntity> data) {
        super(R.layout.item_search_city, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, CityEntity item) {
        helper.setText(R.id.tv_city_name, item.getName());
    }
}
