/*
 * Supplies string tags to a FlowLayout. getView inflates one TextView per tag, and the select and
 * unselect callbacks swap its background and text color between the selected style (white text)
 * and the normal style (black text).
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

/**
 * 考点 标签适配器
 */
public class ExamTypeTagAdapter extends TagAdapter<String> {

    /**
     * Used only to obtain a LayoutInflater for each tag view.
     */
    private Context mContext;

    public ExamTypeTagAdapter(Context mContext, List<String> datas) {
        super(datas);
        this.mContext = mContext;
    }

    @Override
    public View getView(FlowLayout parent, int position, String s) {
        //子布局resId
        TextView textView = (TextView) LayoutInflater.from(mContext)
                .inflate(R.layout.flow_item_exam_type,parent, false);
        textView.setText(s);

        return textView;
    }

    @Override
    public void onSelected(int position, View view) {
        super.onSelected(position, view);

        // The lookup searches the passed view and its children. If the inflated root TextView
        // itself carries tv_content, findViewById returns that view.
        TextView textView = view.findViewById(R.id.tv_content);
        //选中样式
        textView.setBackgroundResource(R.drawable.shape_exam_type_tag_bg_sel);
        textView.setTextColor(UiUtils.getColor(R.color.white));
    }

    @Override
    public void unSelected(int position, View view) {
        super.unSelected(position, view);

        TextView textView = view.findViewById(R.id.tv_content);
        //默认样式
        textView.setBackgroundResource(R.drawable.shape_exam_type_tag_bg_normal);
        textView.setTextColor(UiUtils.getColor(R.color.black));
    }
}
