/*
 * Feeds a city list to an indexable RecyclerView, where rows are grouped under index titles. The
 * base adapter calls the create and bind methods for two kinds of rows: title rows built on
 * IndexVH, and city rows built on ContentVH. Every title row shows a divider line except the one
 * titled "A", which is left without a line above it.
 */
package cn.misalor.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CityEntity;

import me.yokeyword.indexablerv.IndexableAdapter;

public class SelectCityAdapter extends IndexableAdapter<CityEntity> {

    private LayoutInflater mInflater;

    /**
     * Only the inflater is kept; it is created once and reused for every row.
     */
    public SelectCityAdapter(Context context) {
        mInflater = LayoutInflater.from(context);
    }


    @Override
    public RecyclerView.ViewHolder onCreateTitleViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_select_city_title, parent, false);
        return new IndexVH(view);

    }

    @Override
    public RecyclerView.ViewHolder onCreateContentViewHolder(ViewGroup parent) {
        View view = mInflater.inflate(R.layout.item_select_city_name, parent, false);
        return new ContentVH(view);

    }

    @Override
    public void onBindTitleViewHolder(RecyclerView.ViewHolder holder, String indexTitle) {
        IndexVH indexVH = (IndexVH) holder;
        indexVH.tv.setText(indexTitle);
        // The "A" title has its line hidden, and every other title shows it. Both branches set
        // visibility because reused holders keep whatever state they last had.
        if(indexTitle.equals("A")){
            indexVH.tv_line.setVisibility(View.GONE);
        }else{
            indexVH.tv_line.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onBindContentViewHolder(RecyclerView.ViewHolder holder, CityEntity entity) {
        ContentVH contentVH = (ContentVH) holder;
        contentVH.tv.setText(entity.getName());
    }

    /**
     * Holds the title text and its divider line, looked up once when the holder is created.
     */
    private class IndexVH extends RecyclerView.ViewHolder {
        TextView tv;
        TextView tv_line;

        public IndexVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_index_title);
            tv_line = (TextView) itemView.findViewById(R.id.tv_line);
        }
    }

    /**
     * Holds only the city-name TextView used by content rows.
     */
    private class ContentVH extends RecyclerView.ViewHolder {
        TextView tv;

        public ContentVH(View itemView) {
            super(itemView);
            tv = (TextView) itemView.findViewById(R.id.tv_city_name);
        }
    }
}
