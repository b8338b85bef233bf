/*
 * Renders a ranking table of rank, nickname and average score, with each empty field shown blank.
 * Rows alternate white and light gray by position. The exception is a row whose nickname equals
 * the logged-in user's, which is highlighted in a translucent yellow instead.
 */
package cn.misalor.studentapp.adapter;

import android.graphics.Color;

import androidx.annotation.NonNull;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.GetMockReportResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class MockSortListAdapter extends BaseQuickAdapter<GetMockReportResEntity.SortBean, BaseViewHolder> {

    public MockSortListAdapter(List<GetMockReportResEntity.SortBean> data) {
        super(R.layout.item_mock_sort_list, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, GetMockReportResEntity.SortBean item) {
        //背景色
        if(StringUtils.isEmpty(item.getNickname())){
            // Even positions are white and odd ones light gray, so positions 0, 1 and 2 come out
            // white, gray, white.
            if(holder.getAdapterPosition() % 2 == 0){
                //偶数
                holder.setBackgroundColor(R.id.ll_parent_content, Color.parseColor("#FFFFFF"));
            }else{
                //奇数
                holder.setBackgroundColor(R.id.ll_parent_content, Color.parseColor("#F8F8F8"));
            }
        }else{
            // A UserBean is created on every bind to read the current user's nickname. The match
            // is exact and case-sensitive, through equals.
            UserBean userBean = new UserBean(getContext());
            // A matching row skips the striping entirely, so the user's own row stands out
            // whatever its position.
            if(item.getNickname().equals(userBean.getNickname())){
                holder.setBackgroundColor(R.id.ll_parent_content, UiUtils.getColor(R.color.yellow_alpha));
            }else if(holder.getAdapterPosition() % 2 == 0){
                //偶数
                holder.setBackgroundColor(R.id.ll_parent_content,Color.parseColor("#FFFFFF"));
            }else{
                //奇数
                holder.setBackgroundColor(R.id.ll_parent_content, Color.parseColor("#F8F8F8"));
            }
        }
        
        //排名
        holder.setText(R.id.tv_sort, StringUtils.isEmpty(item.getSort()) ? "" : item.getSort());

        //姓名
        holder.setText(R.id.tv_name, StringUtils.isEmpty(item.getNickname()) ? "" : item.getNickname());

        //平均分
        holder.setText(R.id.tv_score, StringUtils.isEmpty(item.getAverage()) ? "" : item.getAverage());
        
    }
}
