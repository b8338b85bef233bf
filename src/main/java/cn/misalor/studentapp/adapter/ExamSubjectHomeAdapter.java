/*
 * Renders home-screen subject rows with the node name, a "finished/total" question count and a
 * star bar fed from the finish progress. Taps on four sub-areas (node, star, chapter and history)
 * all go to one listener as the clicked view's id plus the row's adapter position. The host tells
 * the areas apart by that id.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;

import androidx.annotation.Nullable;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.ExamQuestionSubjectEntity;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.widget.StarBar;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.List;

public class ExamSubjectHomeAdapter extends BaseQuickAdapter<ExamQuestionSubjectEntity, BaseViewHolder> {

    public ExamSubjectHomeAdapter(@Nullable List<ExamQuestionSubjectEntity> data) {
        super(R.layout.item_home_exam, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamQuestionSubjectEntity item) {
        baseViewHolder.setText(R.id.tv_node_name,item.getNodename());

        // Writes "0" in place of either side that is empty, so a finished count of "3" with an
        // empty total shows "3/0", and both empty shows "0/0".
        StringBuffer buffer = new StringBuffer();
        if(!StringUtils.isEmpty(item.getFinishquestion())){
            buffer.append(item.getFinishquestion());
        }else{
            buffer.append("0");
        }
        buffer.append("/");
        if(!StringUtils.isEmpty(item.getTotalquestion())){
            buffer.append(item.getTotalquestion());
        }else{
            buffer.append("0");
        }
        baseViewHolder.setText(R.id.tv_home_exam_finish_num,buffer.toString());

        StarBar starBar = baseViewHolder.getView(R.id.tv_home_exam_star_num);
        // Runs on every bind because view holders are reused, and the mode is set before the
        // progress value is applied.
        starBar.setIntegerMark(true);
        starBar.setStarMark(item.getFinishprogress());

        // Listeners are attached again on every bind. The position is read with getAdapterPosition
        // at click time rather than captured here, so a recycled holder reports the row it
        // currently shows.
        baseViewHolder.getView(R.id.ll_parent_node).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The null check lets rows be bound and tapped before setOnChildClickListener is
                // called, and such taps are simply ignored.
                if(onChildClickListener != null){
                    onChildClickListener.onChildClick(view.getId(),baseViewHolder.getAdapterPosition());
                }
            }
        });
        baseViewHolder.getView(R.id.ll_parent_star).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onChildClickListener != null){
                    onChildClickListener.onChildClick(view.getId(),baseViewHolder.getAdapterPosition());
                }
            }
        });
        baseViewHolder.getView(R.id.ll_parent_chapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onChildClickListener != null){
                    onChildClickListener.onChildClick(view.getId(),baseViewHolder.getAdapterPosition());
                }
            }
        });
        baseViewHolder.getView(R.id.ll_history).setOnClickListener(new View.OnClickListener() {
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
     * One callback serves all four sub-areas, and id is the resource id of the view that was
     * tapped.
     */
    public interface OnChildClickListener {
        void onChildClick(int id ,int position);
    }
    public void setOnChildClickListener(OnChildClickListener listener){
        this.onChildClickListener = listener;
    }

}
