/*
 * Shows a list of strings in rows inflated from item_pop_question_area, with row inflation and
 * holder creation done by the quick-adapter base class.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class PopQuestionAreaAdapter extends BaseQuickAdapter<String, BaseViewHolder> {
    public PopQuestionAreaAdapter(List<String> data) {
        super(R.layout.item_pop_question_area, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, String item) {

    }
}
