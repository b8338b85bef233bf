/*
 * Lists map search results (PoiItem), one item_poi row each, showing the place title and a
 * location line.
 */
package cn.misalor.studentapp.adapter;

import android.widget.LinearLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.DensityUtil;

import com.amap.api.services.core.PoiItem;
import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 搜索结果
 */
public class PoiListAdapter extends BaseQuickAdapter<PoiItem, BaseViewHolder> {

    public PoiListAdapter(List<PoiItem> data) {
        super(R.layout.item_poi, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, PoiItem poiItem) {

        LinearLayout llParent = baseViewHolder.getView(R.id.ll_parent);

        // Only the first row gets 20dp of top padding. Later rows have none on top and rely on the
        // 25dp bottom padding of the row above for spacing.
        if (baseViewHolder.getAdapterPosition() == 0) {
            llParent.setPadding(
                    DensityUtil.dip2px(getContext(), 15),
                    DensityUtil.dip2px(getContext(), 20),
                    DensityUtil.dip2px(getContext(), 15),
                    DensityUtil.dip2px(getContext(), 25)
            );
        } else {
            llParent.setPadding(
                    DensityUtil.dip2px(getContext(), 15),
                    0,
                    DensityUtil.dip2px(getContext(), 15),
                    DensityUtil.dip2px(getContext(), 25)
            );
        }

        baseViewHolder.setText(R.id.tv_poi_title, poiItem.getTitle());
        // City, district and snippet are joined with no separator, so the subtitle reads as one
        // continuous string.
        baseViewHolder.setText(R.id.tv_poi_subtitle, poiItem.getCityName() + poiItem.getAdName() + poiItem.getSnippet());

    }
}
