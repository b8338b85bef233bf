package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.IntegralTaskEntity;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 赚积分 任务列表. A task carries only its job type and whether it is done, so the name, hint and
 * icon come from the job type; the two types the screen acts on are "courseshare" (分享课件任务,
 * leads to the course tab) and "questionpractice" (习题练习任务, leads to the question bank).
 */
public class AwardScoreEarnModeAdapter extends BaseQuickAdapter<IntegralTaskEntity, BaseViewHolder> {

    public AwardScoreEarnModeAdapter(List<IntegralTaskEntity> data) {
        super(R.layout.item_award_score_earn_mode, data);
    }

    @Override
    protected void convert(BaseViewHolder helper, IntegralTaskEntity item) {
        String jobType = item.getJobtype() == null ? "" : item.getJobtype();
        if (jobType.equals("courseshare")) {
            helper.setText(R.id.tv_mode_name, "分享课件");
            helper.setText(R.id.tv_mode_desc, "分享课程给好友即可获得积分");
            helper.setImageResource(R.id.iv_mode, R.mipmap.ic_share);
        } else if (jobType.equals("questionpractice")) {
            helper.setText(R.id.tv_mode_name, "习题练习");
            helper.setText(R.id.tv_mode_desc, "完成习题练习即可获得积分");
            helper.setImageResource(R.id.iv_mode, R.mipmap.ic_lianxi_yellow);
        } else {
            // A job type the app does not know is listed by its raw name; tapping it does nothing.
            helper.setText(R.id.tv_mode_name, jobType);
            helper.setText(R.id.tv_mode_desc, "");
            helper.setImageResource(R.id.iv_mode, R.mipmap.ic_lianxi_gray);
        }
        // The task gives no point figure, so the score line stays hidden.
        helper.setGone(R.id.tv_mode_score, true);

        // Only "1" means done, the same test the screen makes before reacting to a tap.
        if ("1".equals(item.getIscomplete())) {
            helper.setText(R.id.tv_mode_deal, "已完成");
            helper.setTextColor(R.id.tv_mode_deal, UiUtils.getColor(R.color.text_color_gray));
            helper.setBackgroundResource(R.id.tv_mode_deal, R.drawable.shape_common_small_btn_solid_white_stroke_gray);
        } else {
            helper.setText(R.id.tv_mode_deal, "去完成");
            helper.setTextColor(R.id.tv_mode_deal, UiUtils.getColor(R.color.white));
            helper.setBackgroundResource(R.id.tv_mode_deal, R.drawable.shape_common_btn_corner_primary_purple_small);
        }
    }
}
