/*
 * Draws the answer-sheet cells for mock exam questions. Each cell shows the question's 1-based
 * number. Its height is set from a share of the screen width, and it is styled as answered or
 * unanswered from the entity's state.
 */
package cn.misalor.studentapp.adapter;

import android.widget.LinearLayout;
import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.MockQuestionEntity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MockQuestionTypeChildListAdapter extends BaseQuickAdapter<MockQuestionEntity, BaseViewHolder> {
    public MockQuestionTypeChildListAdapter(List<MockQuestionEntity> list) {
        super(R.layout.item_mock_question_type_child, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, MockQuestionEntity item) {
        TextView mTvNumber = helper.getView(R.id.tv_number);

        // positionnumber is zero-based, so a value of 0 displays as 1.
        mTvNumber.setText(String.valueOf(item.getPositionnumber() + 1));

        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) mTvNumber.getLayoutParams();
        // Height is one sixth of the screen width left after subtracting 120 dp. For example, with
        // a width of 1080 and 120 dp converting to 360, the height is (1080 - 360) / 6 = 120.
        layoutParams.height = (DensityUtil.getScreenWidth(getContext()) - DensityUtil.dip2px(getContext(), 120)) / 6;
        mTvNumber.setLayoutParams(layoutParams);

        // A question counts as answered if it has a user answer or its short-answer flag is set.
        // Only when neither holds does the cell get the unanswered style.
        if (StringUtils.isEmpty(item.getUserAnswer()) && !item.isShortAnswerFinish()) {
            mTvNumber.setBackgroundResource(R.drawable.shape_answer_sheet_item_no);
            mTvNumber.setTextColor(UiUtils.getColor(R.color.text_color_light));
        } else {
            mTvNumber.setBackgroundResource(R.drawable.shape_answer_sheet_item_yes);
            mTvNumber.setTextColor(UiUtils.getColor(R.color.purple_primary));
        }
    }
}
