/*
 * Draws the options of one exam question in either answering mode or result mode, chosen from
 * state the host sets through setUserAnswer, setTempAnswer and setShowResult. Answering mode
 * highlights options in the in-progress selection. Result mode marks correct options blue with the
 * true icon and the user's wrong picks red with the false icon. The setters do not refresh the
 * list, so the host must notify the adapter for a change to appear.
 */
package cn.misalor.studentapp.adapter;

import android.widget.TextView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.ExamOptionEntity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class ExamOptionListAdapter extends BaseQuickAdapter<ExamOptionEntity, BaseViewHolder> {

    private String userAnswer = "";//完成后的答案
    /**
     * Matched against each option's keyname with List.contains, so entries must equal key names
     * exactly.
     */
    private List<String> tempAnswer = new ArrayList<>();//临时保存的答案（未完成）
    private boolean isShowResult=false;//是否显示正确答案
    public ExamOptionListAdapter(List<ExamOptionEntity> list) {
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
    protected void convert(BaseViewHolder helper, ExamOptionEntity item) {
        helper.setText(R.id.tv_option_key, item.getKeyname());
        helper.setText(R.id.tv_option_title, item.getTitle());
        boolean is_OpenNightMode = AppUtils.getIsOpenNightMode();
        // Answering mode applies only while no final answer is stored and results are not forced.
        // Setting showResult with an empty answer marks only the correct options, because
        // userAnswer.contains then matches no non-empty key.
        if (StringUtils.isEmpty(userAnswer) && !isShowResult) {//未完成答题
            if (tempAnswer.contains(item.getKeyname())) {//临时保存的答案
                helper.setBackgroundResource(R.id.tv_option_key, R.drawable.shape_option_bg_nor);
                helper.setTextColor(R.id.tv_option_title, UiUtils.getColor(R.color.purple_primary));
                helper.setGone(R.id.iv_option_result, true);
            } else {
                helper.setBackgroundResource(R.id.tv_option_key, R.drawable.shape_option_bg_nor);
                // The night-mode flag is read on every bind, so a mode change shows on the next
                // refresh.
                helper.setTextColor(R.id.tv_option_title, is_OpenNightMode ? UiUtils.getColor(R.color.text_night_white_color) : UiUtils.getColor(R.color.text_color_black));
                helper.setGone(R.id.iv_option_result, true);
            }
        } else {//已完成答题
            if (item.getCorrect() == 1) {//正确选项
                helper.setTextColor(R.id.tv_option_title, UiUtils.getColor(R.color.blue));
                helper.setGone(R.id.iv_option_result, false);
                helper.setImageResource(R.id.iv_option_result, R.mipmap.ic_option_true);
                helper.setBackgroundResource(R.id.iv_option_result, R.drawable.shape_option_bg_blue);
            } else if (userAnswer.contains(item.getKeyname()) && item.getCorrect() == 0) {//用户的错误选项
                helper.setTextColor(R.id.tv_option_title, UiUtils.getColor(R.color.red));
                helper.setGone(R.id.iv_option_result, false);
                helper.setImageResource(R.id.iv_option_result, R.mipmap.ic_option_false);
                helper.setBackgroundResource(R.id.iv_option_result, R.drawable.shape_option_bg_red);
            } else {
                helper.setBackgroundResource(R.id.tv_option_key, R.drawable.shape_option_bg_nor);
                helper.setTextColor(R.id.tv_option_title, is_OpenNightMode ? UiUtils.getColor(R.color.text_night_white_color) : UiUtils.getColor(R.color.text_color_black));
                helper.setGone(R.id.iv_option_result, true);
            }
        }
        // A preference value of 1 gives 18 sp, 2 gives 14 sp, and anything else, including the
        // default 0, gives 16 sp. The option key and the title always share one size.
        int FontSize = (Integer) SPUtils.getSP(BaseApp.getContext(), "sp_key_do_exam_font_size", 0);
        TextView tv_option_title=helper.getView(R.id.tv_option_title);
        TextView tv_option_key=helper.getView(R.id.tv_option_key);
        if (FontSize == 1) {
            LogUtils.e("updateFontSize", "------updateFontSize------large");
            tv_option_title.setTextSize(18);
            tv_option_key.setTextSize(18);
        } else if (FontSize == 2) {
            LogUtils.e("updateFontSize", "------updateFontSize------small");
            tv_option_title.setTextSize(14);
            tv_option_key.setTextSize(14);
        } else {
            tv_option_title.setTextSize(16);
            tv_option_key.setTextSize(16);
            LogUtils.e("updateFontSize", "------updateFontSize------else");
        }


    }
}
