/*
 * Supplies a single header section for an indexable list: it reports view type 1 and, when its
 * view holder is created, inflates a layout that holds a nested RecyclerView laid out as a
 * three-column grid. The grid is filled from the city list of the first HotCityEntity passed to
 * the constructor. That list is copied into a local list at creation time. Taps on a grid cell go
 * to the OnClickHotCity callback set through setOnClickHotCity. The callback field is read at tap
 * time, so it may be set before or after the view holder is built.
 */
package cn.misalor.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CityEntity;
import cn.misalor.studentapp.entity.HotCityEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import me.yokeyword.indexablerv.IndexableHeaderAdapter;

public class HeaderHotCityAdapter extends IndexableHeaderAdapter<HotCityEntity> {
    /**
     * Value returned from getItemViewType to identify this header's view type.
     */
    private static final int TYPE = 1;

    private Context mContext;
    private List<HotCityEntity> hotCityEntityList = new ArrayList<>();

    private OnClickHotCity onClickHotCity;

    /**
     * Callback that receives the CityEntity of a tapped grid cell.
     */
    public interface OnClickHotCity {
        void clickCity(CityEntity city);
    }

    public HeaderHotCityAdapter(Context context, String index, String indexTitle, List<HotCityEntity> datas) {
        super(index, indexTitle, datas);
        mContext = context;
        this.hotCityEntityList = datas;
    }

    @Override
    public int getItemViewType() {
        return TYPE;
    }

    @Override
    public void onBindContentViewHolder( RecyclerView.ViewHolder holder, HotCityEntity hotCityEntity) {

    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = LayoutInflater.from(mContext).inflate(R.layout.item_header_hot_city, parent, false);
        VH vh = new VH(view);

        // The click listener below captures cityList, so each created view holder keeps its own
        // snapshot, and later additions to the first entity's list do not appear in it. An empty
        // datas list or a null city list leaves the grid empty.
        List<CityEntity> cityList= new ArrayList<>();
        if (hotCityEntityList.size() > 0) {
            List<CityEntity> itemHotCityArray = hotCityEntityList.get(0).getCityEntityList();
            if (itemHotCityArray != null) {
                cityList.addAll(itemHotCityArray);
            }
        }
        HotCityListAdapter hotCityListAdapter = new HotCityListAdapter(cityList);

        // 热门城市
        vh.rcHotCity.setLayoutManager(new GridLayoutManager(mContext, 3));
        vh.rcHotCity.setAdapter(hotCityListAdapter);

        hotCityListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores taps when no callback is set or the position is outside the snapshot;
                // for example, with 5 cities a position of 5 is dropped.
                if (onClickHotCity != null && cityList.size() > 0 && position < cityList.size()) {
                    CityEntity item = cityList.get(position);
                    if (item != null) {
                        onClickHotCity.clickCity(item);
                    }
                }
            }
        });
        return vh;
    }

    /**
     * Holds the nested grid RecyclerView found in the inflated header layout.
     */
    private class VH extends RecyclerView.ViewHolder {
        RecyclerView rcHotCity;

        public VH(View contentView) {
            super(contentView);
            rcHotCity = contentView.findViewById(R.id.rc_hot_city);
        }
    }

    public void setOnClickHotCity(OnClickHotCity onClickHotCity) {
        this.onClickHotCity = onClickHotCity;
    }
}
