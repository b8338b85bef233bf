/*
 * Binds each CoursePracticeEntity to an item_course_practice row, showing its title and a
 * practice-state icon, label and colour chosen from getIspractice().
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.CoursePracticeEntity;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class CoursePracticeListAdapter extends BaseQuickAdapter<CoursePracticeEntity, BaseViewHolder> {


    public CoursePracticeListAdapter(List<CoursePracticeEntity> data) {
        super(R.layout.item_course_practice, data);
    }


    /**
     * Every branch sets the icon, text and colour together, so a recycled row never keeps the
     * previous item's state.
     */
    @Override
    protected void convert(final BaseViewHolder helper, CoursePracticeEntity item) {

        helper.setText(R.id.tv_course_practice_title, item.getTitle());
        // Values 2 and 1 both use the yellow icon and colour, labelled 已练习 and 继续练习; any other
        // value, 0 included, shows the gray icon with 未练习.
        if (item.getIspractice() == 2) {
            helper.setImageResource(R.id.iv_practice, R.mipmap.ic_lianxi_yellow);
            helper.setText(R.id.tv_practice, "已练习");
            helper.setTextColor(R.id.tv_practice, UiUtils.getColor(R.color.yellow));
        } else if (item.getIspractice() == 1) {
            helper.setImageResource(R.id.iv_practice, R.mipmap.ic_lianxi_yellow);
            helper.setText(R.id.tv_practice, "继续练习");
            helper.setTextColor(R.id.tv_practice, UiUtils.getColor(R.color.yellow));
        } else {
            helper.setImageResource(R.id.iv_practice, R.mipmap.ic_lianxi_gray);
            helper.setText(R.id.tv_practice, "未练习");
            helper.setTextColor(R.id.tv_practice, UiUtils.getColor(R.color.text_color_AAA));
        }

    }

}
