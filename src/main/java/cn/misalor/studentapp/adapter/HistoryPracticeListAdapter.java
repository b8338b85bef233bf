/*
 * Fills a practice-history row with the start time, the total and finished question counts and the
 * correct rate. Taps on the result area are reported through OnChildClick with the row's adapter
 * position.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.PracticeHistoryEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

/**
 * 做题历史记录适配器
 */
public class HistoryPracticeListAdapter extends BaseQuickAdapter<PracticeHistoryEntity, BaseViewHolder> {
    private OnChildClick onChildClick;

    public HistoryPracticeListAdapter(List<PracticeHistoryEntity> list) {
        super(R.layout.item_history_practice, list);
    }

    @Override
    protected void convert(BaseViewHolder vh, PracticeHistoryEntity item) {
        vh.setText(R.id.tv_time, item.getStime());
        // The counts are converted with String.valueOf so that the CharSequence overload of
        // setText is used for them.
        vh.setText(R.id.tv_total, String.valueOf(item.getTotalquestion()));
        vh.setText(R.id.tv_number, String.valueOf(item.getFinishquestion()));
        vh.setText(R.id.tv_correct_rate, item.getCorrectpercent());

        // The listener is set again on every bind. It reads the position through
        // getAdapterPosition at click time, so it follows rows that have moved; the value can be
        // -1 while the row is being removed.
        vh.getView(R.id.ll_practice_result).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClick != null) {
                    onChildClick.onSeeResult(vh.getAdapterPosition());
                }
            }
        });
    }

    public interface OnChildClick {
        void onSeeResult(int position);
    }

    public void setOnChildClick(OnChildClick onChildClick) {
        this.onChildClick = onChildClick;
    }
}
