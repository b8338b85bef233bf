/*
 * Lists the sub-areas of an area by name. The row whose id matches the id given to setAreaId is
 * colored purple and the rest black. Only the text color changes; the background stays the same.
 */
package cn.misalor.studentapp.adapter;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.FilterAreaEntity;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FilterSubAreaAdapter extends BaseQuickAdapter<FilterAreaEntity.SubAreaBean, BaseViewHolder> {
    /**
     * Compared with equals on each bind, so it must not be null. The empty default matches no
     * sub-area whose id is non-empty.
     */
    private String areaid = "";
    public FilterSubAreaAdapter(@Nullable List<FilterAreaEntity.SubAreaBean> data) {
        super(R.layout.item_filter_sub_area, data);
    }

    /**
     * Only stores the id, so visible rows change color on their next bind.
     */
    public void setAreaId(String areaid){
        this.areaid = areaid;
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, FilterAreaEntity.SubAreaBean subAreaBean) {
        baseViewHolder.setText(R.id.tv_city_name,subAreaBean.getName());
        if(areaid.equals(subAreaBean.getAreaid())){
            baseViewHolder.setTextColor(R.id.tv_city_name, UiUtils.getColor(R.color.purple_primary));
        } else{
            baseViewHolder.setTextColor(R.id.tv_city_name, UiUtils.getColor(R.color.text_color_black));
        }
    }
}
