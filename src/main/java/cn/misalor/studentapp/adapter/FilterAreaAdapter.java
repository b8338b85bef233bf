/*
 * Lists areas by name and shows the arrow marker only on rows whose area id equals the id passed
 * to setAreaId.
 */
package cn.misalor.studentapp.adapter;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.FilterAreaEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FilterAreaAdapter extends BaseQuickAdapter<FilterAreaEntity, BaseViewHolder> {
    /**
     * Starts empty and is compared with equals on every bind, so it must not be null. An entity
     * with a null id just shows no arrow.
     */
    private String areaid = "";
    public FilterAreaAdapter(@Nullable List<FilterAreaEntity> data) {
        super(R.layout.item_filter_area, data);
    }

    /**
     * Only stores the id, so the arrow moves on the next bind.
     */
    public void setAreaId(String areaid){
        this.areaid = areaid;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FilterAreaEntity filterAreaEntity) {
        baseViewHolder.setText(R.id.tv_city_name,filterAreaEntity.getName());
        if(areaid.equals(filterAreaEntity.getAreaid())) {
            baseViewHolder.setVisible(R.id.tv_arrow, true);
        }else{
            baseViewHolder.setVisible(R.id.tv_arrow, false);
        }
    }
}
