/*
 * Supplies tag views to a flow layout from a list of strings and restyles a tag when the layout
 * reports it selected or unselected. Each tag is a TextView newly inflated against the given
 * parent without being attached to it. A selected tag gets the selected background and purple
 * text, an unselected one the normal background and gray text, and both hooks call the base
 * implementation first.
 */
package cn.misalor.studentapp.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.utils.UiUtils;

import com.zhy.view.flowlayout.FlowLayout;
import com.zhy.view.flowlayout.TagAdapter;

import java.util.List;

public class ComplaintReportTagAdapter extends TagAdapter<String> {
    private Context mContext;
    public ComplaintReportTagAdapter(Context context, List<String> datas) {
        super(datas);
        mContext = context;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        TextView tv = (TextView) LayoutInflater.from(mContext).inflate(R.layout.flow_item_complaint_report,
                parent, false);
        tv.setText(s);

        return tv;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);
        // The styled view is found by id inside the view the flow layout passes in.
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setBackgroundResource(R.drawable.shape_exam_type_tag_bg_sel);
        tvContent.setTextColor(UiUtils.getColor(R.color.purple_primary));
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);
        TextView tvContent = view.findViewById(R.id.tv_content);
        tvContent.setBackgroundResource(R.drawable.shape_exam_type_tag_bg_normal);
        tvContent.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
    }
}
