/*
 * Lists wrong-question chapters, each with a title and a total question count. Taps on the row's
 * two buttons go to one OnChildClickListener, which tells them apart by view id.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.ExamChapterEntity;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class WrongQuestionListAdapter extends BaseQuickAdapter<ExamChapterEntity, BaseViewHolder> {
    /**
     * Stays null until set, and while it is null button taps do nothing.
     */
    private OnChildClickListener onChildClickListener;

    public WrongQuestionListAdapter(List<ExamChapterEntity> data) {
        super(R.layout.item_wrong_question, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamChapterEntity item) {
        baseViewHolder.setText(R.id.tv_title, item.getNodename());
        baseViewHolder.setText(R.id.tv_total_question, String.format(UiUtils.getString(R.string.string_format_total_question), item.getTotalquestion()));

        // Both listeners are reassigned on every bind. The position is read when the button is
        // clicked rather than at bind time, so it stays correct after rows shift.
        baseViewHolder.getView(R.id.tv_see_parsing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClickListener != null) {
                    onChildClickListener.onChildClick(v.getId(), baseViewHolder.getAdapterPosition());
                }
            }
        });

        baseViewHolder.getView(R.id.tv_to_practice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClickListener != null) {
                    onChildClickListener.onChildClick(v.getId(), baseViewHolder.getAdapterPosition());
                }
            }
        });

    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }

    /**
     * childId is R.id.tv_see_parsing or R.id.tv_to_practice, and position is the row's adapter
     * position at the moment of the click.
     */
    public interface OnChildClickListener {
        void onChildClick(int childId, int position);
    }
}
