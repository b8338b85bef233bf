/*
 * Binds exam announcement rows from each entity's nested ItemInfoBean: title, area station,
 * publish date and a sign-up status badge. The badge's text, background and colour come from
 * signupstatus. A missing bean blanks the row so that values from a recycled row do not remain.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.ExamAnnouncementEntity;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ExamAnnouncementListAdapter extends BaseQuickAdapter<ExamAnnouncementEntity, BaseViewHolder> {

    public ExamAnnouncementListAdapter(List<ExamAnnouncementEntity> list) {
        super(R.layout.item_exam_announcement, list);
    }

    @Override
    protected void convert(BaseViewHolder helper, ExamAnnouncementEntity item) {
        ExamAnnouncementEntity.ItemInfoBean bean = item.getIteminfo();
        if (null != bean) {
            helper.setText(R.id.tv_title, bean.getTitle());
            helper.setText(R.id.tv_area_station, bean.getAreastation());
            helper.setText(R.id.tv_pub_time, bean.getPubdate());
            // Codes map to badges: "1" upcoming, "2" open and "3" closed, each with its own
            // background drawable and text colour. An empty code or any other value hides the
            // badge.
            if (StringUtils.isEmpty(bean.getSignupstatus())) {
                helper.setGone(R.id.tv_status, true);
            } else {
                if (bean.getSignupstatus().equals("1")) {// 即将报名
                    // Each visible branch sets visibility, text, background and colour together,
                    // since a recycled view may still carry another row's badge style.
                    helper.setGone(R.id.tv_status, false);
                    helper.setText(R.id.tv_status, "即将报名");
                    helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_common_btn_corner_primary_purple_small_trans);
                    helper.setTextColor(R.id.tv_status, UiUtils.getColor(R.color.purple_primary));
                } else if (bean.getSignupstatus().equals("2")) {// 正在报名
                    helper.setGone(R.id.tv_status, false);
                    helper.setText(R.id.tv_status, "正在报名");
                    helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_common_btn_corner_primary_purple_small);
                    helper.setTextColor(R.id.tv_status, UiUtils.getColor(R.color.white));
                } else if (bean.getSignupstatus().equals("3")) {// 报名结束
                    helper.setGone(R.id.tv_status, false);
                    helper.setText(R.id.tv_status, "报名结束");
                    helper.setBackgroundResource(R.id.tv_status, R.drawable.shape_announcement_status_finish_btn_bg);
                    helper.setTextColor(R.id.tv_status, UiUtils.getColor(R.color.text_color_AAA));
                } else {
                    helper.setGone(R.id.tv_status, true);
                }
            }
        } else {
            // With no bean, every text is cleared and the badge hidden so nothing from the row's
            // previous item stays on screen.
            helper.setGone(R.id.tv_status, true);
            helper.setText(R.id.tv_title, "");
            helper.setText(R.id.tv_area_station, "");
            helper.setText(R.id.tv_pub_time, "");
        }

    }
}
