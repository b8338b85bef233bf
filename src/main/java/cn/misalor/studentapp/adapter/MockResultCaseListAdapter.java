/*
 * Shows one line per question category of a mock result: its title and an HTML summary of total
 * questions, correct answers and accuracy percent, with the two result numbers colored.
 */
package cn.misalor.studentapp.adapter;

import android.text.Html;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.MockResultCaseEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MockResultCaseListAdapter extends BaseQuickAdapter<MockResultCaseEntity, BaseViewHolder> {

    public MockResultCaseListAdapter(List<MockResultCaseEntity> data) {
        super(R.layout.item_mock_result_case, data);
    }

    @Override
    protected void convert(BaseViewHolder holder, MockResultCaseEntity item) {
        holder.setText(R.id.tv_title,item.getTitle());
        // For example, a total of 20, a correct count of 15 and a rate of 75 give
        // "共20道题，答对15道，正确率75%", with 15 and 75 drawn in the purple font color.
        holder.setText(R.id.tv_content, Html.fromHtml("共"+item.getTotal()+"道题，答对" +
                "<font color='#B824F4'>"+item.getCorrecttotal()+"</font>"
                +"道，正确率<font color='#B824F4'>"+item.getCorrectrate()+"</font>%"));
    }
}
