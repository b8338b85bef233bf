/*
 * Binds one paper per row of a year's list: its title, a separator line hidden on the first row,
 * and an icon, label and color for the practice state. An ispractice value of 2 means practised, 1
 * means continue practising, and any other value means not started.
 */
package cn.misalor.studentapp.adapter;

import androidx.annotation.NonNull;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.QuestionPagerEntity;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MockRealQuestionChildAdapter extends BaseQuickAdapter<QuestionPagerEntity, BaseViewHolder> {

    public MockRealQuestionChildAdapter(List<QuestionPagerEntity> data) {
        super(R.layout.item_mock_real_question_child, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, QuestionPagerEntity item) {
        // Only the first row hides its line, so the list begins without a divider. Both branches
        // set visibility because a recycled holder keeps the state from its last bind.
        if (holder.getAdapterPosition() == 0) {
            holder.setGone(R.id.view_line,true);
        }else{
            holder.setGone(R.id.view_line,false);
        }

        //得到试卷信息
        QuestionPagerEntity.PagerInfoBean infobean = item.getPaperinfo();

        //试卷title
        if(infobean == null){
            // A paper without info gets an empty title, which also clears text left over from a
            // recycled row.
            holder.setText(R.id.tv_pager_title,"");
        }else{
            holder.setText(R.id.tv_pager_title, infobean.getTitle());
        }


        //试卷练习状态信息
        if(item.getIspractice() == 2){
            //已完成
            holder.setImageResource(R.id.iv_practice,R.mipmap.ic_lianxi_yellow);
            holder.setText(R.id.tv_practice, "已练习");
            holder.setTextColor(R.id.tv_practice,UiUtils.getColor(R.color.yellow));
        }else{
            // States 1 and 2 share the yellow icon and color and differ only in the label. Every
            // other value, such as 0 or -1, gets the gray not-practised look.
            if(item.getIspractice() == 1){
                //继续练习
                holder.setImageResource(R.id.iv_practice,R.mipmap.ic_lianxi_yellow);
                holder.setText(R.id.tv_practice, "继续练习");
                holder.setTextColor(R.id.tv_practice,UiUtils.getColor(R.color.yellow));
            }else{
                //未练习 还没开始
                holder.setImageResource(R.id.iv_practice,R.mipmap.ic_lianxi_gray);
                holder.setText(R.id.tv_practice, "未练习");
                holder.setTextColor(R.id.tv_practice,UiUtils.getColor(R.color.text_color_AAA));
            }
        }
    }
}
