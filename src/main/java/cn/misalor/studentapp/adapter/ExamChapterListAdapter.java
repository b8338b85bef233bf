/*
 * Binds practice chapter rows: the node name, a finished/total question count, a star mark from
 * finishprogress and a clickable history area. Taps on that area go to an OnChildClickListener.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.ExamChapterEntity;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.widget.StarBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ExamChapterListAdapter extends BaseQuickAdapter<ExamChapterEntity, BaseViewHolder> {
 private OnChildClickListener onChildClickListener;
    public ExamChapterListAdapter(List<ExamChapterEntity> list) {
        super(R.layout.item_question_chapter_list, list);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamChapterEntity item) {
        baseViewHolder.setText(R.id.tv_note_name,item.getNodename());
        // Builds "finished/total", using "0" for either side that is missing, e.g. an empty
        // finished count and a total of "20" give "0/20".
        StringBuffer sb=new StringBuffer();
        if (!StringUtils.isEmpty(item.getFinishquestion())) {
            sb.append(item.getFinishquestion());
        } else {
            sb.append("0");
        }
        sb.append("/");
        if (!StringUtils.isEmpty(item.getTotalquestion())) {
            sb.append(item.getTotalquestion());
        } else {
            sb.append("0");
        }
        baseViewHolder.setText(R.id.tv_finish_num,sb.toString());
        baseViewHolder.getView(R.id.ll_history_practice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (onChildClickListener != null) {
                    // The position is read at click time, so it reflects the row's current place
                    // in the list, or RecyclerView.NO_POSITION if the row is no longer bound.
                    onChildClickListener.onChildClick(v.getId(), baseViewHolder.getAdapterPosition());
                }
            }
        });
        StarBar star_finish_progress = (StarBar)baseViewHolder. getView(R.id.star_exam);
        star_finish_progress.setIntegerMark(true);
        star_finish_progress.setStarMark(item.getFinishprogress());
    }

    /**
     * Receives the clicked view's id and the row position so one listener can tell which control
     * in which row was tapped.
     */
    public interface OnChildClickListener {
        void onChildClick(int viewId, int position);
    }

    public void setOnChildClickListener(OnChildClickListener onChildClickListener) {
        this.onChildClickListener = onChildClickListener;
    }
}
