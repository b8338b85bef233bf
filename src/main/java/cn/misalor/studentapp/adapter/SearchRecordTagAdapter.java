/*
 * Supplies search-history tags to a FlowLayout, turning each stored string into one TextView
 * inflated from flow_item_search_record.
 */
package cn.misalor.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.misalor.studentapp.R;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class SearchRecordTagAdapter extends TagAdapter<String> {

    private Context mContext;

    public SearchRecordTagAdapter(Context context, List<String> mDatas) {
        super(mDatas);
        this.mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String bean) {
        // The layout's root must be a TextView for this cast. Passing false leaves attaching the
        // view to the FlowLayout, while the parent still supplies layout parameters.
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_item_search_record, parent, false);
        tv.setText(bean);
        return tv;
    }




}
