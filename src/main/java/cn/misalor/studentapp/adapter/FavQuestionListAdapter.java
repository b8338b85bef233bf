/*
 * Lists favourited question chapters with a title and a total-count line built from a format
 * string resource. Taps on the "see parsing" and "to practice" buttons go to one listener as the
 * view id plus the adapter position.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.ExamChapterEntity;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class FavQuestionListAdapter extends BaseQuickAdapter<ExamChapterEntity,BaseViewHolder> {
    public FavQuestionListAdapter(@Nullable List<ExamChapterEntity> data) {
        super(R.layout.item_fav_question, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamChapterEntity examChapterEntity) {
        baseViewHolder.setText(R.id.tv_title,examChapterEntity.getNodename());
        // The total is inserted with String.format into string_format_total_question, so that
        // resource's placeholder must accept the value getTotalquestion returns.
        baseViewHolder.setText(R.id.tv_total_question,
                String.format(UiUtils.getString(R.string.string_format_total_question),examChapterEntity.getTotalquestion()));

        // The position is read at click time so recycled holders report their current row, and
        // taps are ignored while no listener is set.
        baseViewHolder.getView(R.id.tv_see_parsing).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onChildClickListener != null){
                    onChildClickListener.onChildClick(view.getId(),baseViewHolder.getAdapterPosition());
                }
            }
        });
        baseViewHolder.getView(R.id.tv_to_practice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onChildClickListener != null){
                    onChildClickListener.onChildClick(view.getId(),baseViewHolder.getAdapterPosition());
                }
            }
        });
    }

    //子view 点击事件
    private OnChildClickListener onChildClickListener;
    /**
     * The id lets the host tell tv_see_parsing from tv_to_practice.
     */
    public interface OnChildClickListener {
        void onChildClick(int id,int position);
    }
    public void setOnChildClickListener(OnChildClickListener listener){
        this.onChildClickListener = listener;
    }
}
