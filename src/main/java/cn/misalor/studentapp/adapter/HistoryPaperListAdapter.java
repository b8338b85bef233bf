/*
 * Binds each QuestionPagerEntity to a history-paper row, showing the title from its paper info and
 * a practice indicator whose icon, label and colour depend on the practice status code.
 */
package cn.misalor.studentapp.adapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.QuestionPagerEntity;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 历史考卷适配器
 */
public class HistoryPaperListAdapter extends BaseQuickAdapter<QuestionPagerEntity, BaseViewHolder> {
    public HistoryPaperListAdapter(List<QuestionPagerEntity> list) {
        super(R.layout.item_history_paper, list);
    }

    @Override
    protected void convert(BaseViewHolder vh, QuestionPagerEntity item) {
        QuestionPagerEntity.PagerInfoBean pagerInfo = item.getPaperinfo();
        // A missing paper info blanks the title, so a recycled row does not keep the previous
        // item's text.
        if (pagerInfo == null) {
            vh.setText(R.id.tv_pager_title, "");
        } else {
            vh.setText(R.id.tv_pager_title, pagerInfo.getTitle());
        }
        // Status 2 shows "practised" and 1 shows "continue practising", both with the yellow icon
        // and yellow text. Any other value, including 0, falls through to the grey "not practised"
        // state.
        if (item.getIspractice() == 2) {
            vh.setImageResource(R.id.iv_practice, R.mipmap.ic_lianxi_yellow);
            vh.setText(R.id.tv_practice, "已练习");
            vh.setTextColor(R.id.tv_practice, UiUtils.getColor(R.color.yellow));
        } else if (item.getIspractice() == 1) {
            vh.setImageResource(R.id.iv_practice, R.mipmap.ic_lianxi_yellow);
            vh.setText(R.id.tv_practice, "继续练习");
            vh.setTextColor(R.id.tv_practice, UiUtils.getColor(R.color.yellow));
        } else {
            vh.setImageResource(R.id.iv_practice, R.mipmap.ic_lianxi_gray);
            vh.setText(R.id.tv_practice, "未练习");
            vh.setTextColor(R.id.tv_practice, UiUtils.getColor(R.color.text_color_AAA));
        }
    }
}
