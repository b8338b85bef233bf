package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.AwardScoreRecordEntity;
import cn.misalor.studentapp.entity.ScoreInfoEntity;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 积分记录. One ledger row: what the points were for, when, and the signed amount.
 */
public class AwardScoreRecordListAdapter extends BaseQuickAdapter<AwardScoreRecordEntity, BaseViewHolder> {

    public AwardScoreRecordListAdapter(List<AwardScoreRecordEntity> data) {
        super(R.layout.item_award_score_record, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, AwardScoreRecordEntity item) {
        ScoreInfoEntity scoreInfo = item.getScoreinfo();
        if (scoreInfo == null) {
            // A row without score info is left blank rather than showing the previous row's text.
            helper.setText(R.id.tv_type_name, "");
            helper.setText(R.id.tv_add_time, "");
            helper.setText(R.id.tv_score, "");
            return;
        }
        helper.setText(R.id.tv_type_name, scoreInfo.getScoretypename());
        helper.setText(R.id.tv_add_time, scoreInfo.getAddtime());
        int count = scoreInfo.getScorecount();
        // Spending (exchanges) comes as negative rows and already carries its minus sign; gains
        // get a plus, e.g. 5 shows "+5" and -200 shows "-200".
        if (count > 0) {
            helper.setText(R.id.tv_score, "+" + count);
            helper.setTextColor(R.id.tv_score, UiUtils.getColor(R.color.purple_primary));
        } else {
            helper.setText(R.id.tv_score, String.valueOf(count));
            helper.setTextColor(R.id.tv_score, UiUtils.getColor(R.color.text_color_black));
        }
    }
}
