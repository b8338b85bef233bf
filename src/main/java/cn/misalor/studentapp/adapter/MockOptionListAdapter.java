/*
 * Renders the answer options of a mock exam question in two modes. While answering, any option
 * whose key appears in userAnswer or tempAnswer is highlighted blue. After setShowResult(true),
 * correct options get a blue tick and wrongly chosen ones a red cross. The setters only store
 * state, so the caller has to refresh the adapter before rows redraw with it. The key and title
 * text sizes are read from SharedPreferences on every bind.
 */
package cn.misalor.studentapp.adapter;

import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.MockOptionEntity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MockOptionListAdapter extends BaseQuickAdapter<MockOptionEntity, BaseViewHolder> {
    /**
     * Chosen keys held in one string and tested with String.contains. With single-letter keys,
     * "AC" marks both option A and option C.
     */
    private String userAnswer = "";
    /**
     * Chosen keys held as a list and checked alongside userAnswer; a key found in either source
     * marks the option as chosen. setTempAnswer stores the caller's list reference, so later
     * changes to that list show on the next bind.
     */
    private List<String> tempAnswer = new ArrayList<>();
    private boolean isShowResult = false;

    public MockOptionListAdapter(List<MockOptionEntity> list) {
        super(R.layout.item_exam_option_list, list);
    }

    public void setShowResult(boolean showResult) {
        isShowResult = showResult;
    }

    public void setTempAnswer(List<String> tempAnswer) {
        this.tempAnswer = tempAnswer;
    }

    public void setUserAnswer(String userAnswer) {
        this.userAnswer = userAnswer;
    }

    @Override
    protected void convert(BaseViewHolder helper, MockOptionEntity item) {
        helper.setText(R.id.tv_option_key, item.getKeyname());
        helper.setText(R.id.tv_option_title, item.getTitle());

        boolean isNightMode = AppUtils.getIsOpenNightMode();

        if (isShowResult) {
            // A correct option is marked blue with a tick whether or not the user picked it.
            if (item.getCorrect() == 1) {
                helper.setTextColor(R.id.tv_option_title, UiUtils.getColor(R.color.blue));

                helper.setGone(R.id.iv_option_result, false);
                helper.setImageResource(R.id.iv_option_result, R.mipmap.ic_option_true);
                helper.setBackgroundResource(R.id.iv_option_result, R.drawable.shape_option_bg_blue);
            } else {
                // Here the option is known to be wrong, and it is marked red if its key is in
                // either answer source. Both red branches draw the same thing.
                if (userAnswer.contains(item.getKeyname()) && item.getCorrect() == 0) {
                    helper.setTextColor(R.id.tv_option_title, UiUtils.getColor(R.color.red));

                    helper.setGone(R.id.iv_option_result, false);
                    helper.setImageResource(R.id.iv_option_result, R.mipmap.ic_option_false);
                    helper.setBackgroundResource(R.id.iv_option_result, R.drawable.shape_option_bg_red);
                } else if (tempAnswer.contains(item.getKeyname()) && item.getCorrect() == 0) {
                    helper.setTextColor(R.id.tv_option_title, UiUtils.getColor(R.color.red));

                    helper.setGone(R.id.iv_option_result, false);
                    helper.setImageResource(R.id.iv_option_result, R.mipmap.ic_option_false);
                    helper.setBackgroundResource(R.id.iv_option_result, R.drawable.shape_option_bg_red);
                } else {
                    // A wrong option the user did not choose gets the neutral key style, a title
                    // colour that follows night mode, and no result icon.
                    helper.setBackgroundResource(R.id.tv_option_key, R.drawable.shape_option_bg_nor);
                    helper.setTextColor(R.id.tv_option_key, UiUtils.getColor(R.color.text_color_black));
                    helper.setTextColor(R.id.tv_option_title, isNightMode ? UiUtils.getColor(R.color.text_night_white_color) : UiUtils.getColor(R.color.text_color_black));

                    helper.setGone(R.id.iv_option_result, true);
                }
            }
        } else {
            LogUtils.e("userAnswer", "userAnswer222222userAnswer=" + userAnswer);
            LogUtils.e("userAnswer", "userAnswer222222tempAnswer=" + tempAnswer.toString());
            // Answering mode always hides the result icon, so only the key background and the text
            // colours show a selection.
            if (userAnswer.contains(item.getKeyname())) {
                helper.setBackgroundResource(R.id.tv_option_key, R.drawable.shape_option_bg_blue);
                helper.setTextColor(R.id.tv_option_key, UiUtils.getColor(R.color.white));
                helper.setTextColor(R.id.tv_option_title, UiUtils.getColor(R.color.blue));

                helper.setGone(R.id.iv_option_result, true);
            } else if (tempAnswer.contains(item.getKeyname())) {
                helper.setBackgroundResource(R.id.tv_option_key, R.drawable.shape_option_bg_blue);
                helper.setTextColor(R.id.tv_option_key, UiUtils.getColor(R.color.white));
                helper.setTextColor(R.id.tv_option_title, UiUtils.getColor(R.color.blue));

                helper.setGone(R.id.iv_option_result, true);
            } else {
                helper.setBackgroundResource(R.id.tv_option_key, R.drawable.shape_option_bg_nor);
                helper.setTextColor(R.id.tv_option_key, UiUtils.getColor(R.color.text_color_black));
                helper.setTextColor(R.id.tv_option_title, isNightMode ? UiUtils.getColor(R.color.text_night_white_color) : UiUtils.getColor(R.color.text_color_black));

                helper.setGone(R.id.iv_option_result, true);
            }
        }

        // Stored font-size choice: 1 is large (18 sp), 2 is small (14 sp), and any other value,
        // including the default 0, is standard (16 sp). The cast requires the value to have been
        // saved as an Integer.
        int sp_font_size = (Integer) SPUtils.getSP(BaseApp.getContext(), "sp_key_do_exam_font_size", 0);
        TextView mTvOptionTitle = helper.getView(R.id.tv_option_title);
        TextView mTvOptionKey = helper.getView(R.id.tv_option_key);
        //普通 标准：16sp    小：14sp     大：18sp
        if (sp_font_size == 1) {
            LogUtils.e("updateFontSize", "------updateFontSize------large");
            mTvOptionTitle.setTextSize(18);
            mTvOptionKey.setTextSize(18);
        } else if (sp_font_size == 2) {
            LogUtils.e("updateFontSize", "------updateFontSize------small");
            mTvOptionTitle.setTextSize(14);
            mTvOptionKey.setTextSize(14);
        } else {
            mTvOptionTitle.setTextSize(16);
            mTvOptionKey.setTextSize(16);
            LogUtils.e("updateFontSize", "------updateFontSize------else");
        }
    }
}
