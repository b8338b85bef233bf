/*
 * Renders subject list rows with the node name, a "finished/total" count and a progress star bar.
 * Taps on the history and chapter areas go to two separate callbacks, each carrying the row's
 * adapter position. Here the callback method, not a view id, identifies which area was tapped.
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

public class ExamSubjectListAdapter extends BaseQuickAdapter<ExamQuestionSubjectEntity, BaseViewHolder> {

    public ExamSubjectListAdapter(@Nullable List<ExamQuestionSubjectEntity> data) {
        super(R.layout.item_question_subject_list, data);
    }

    @Override
    protected void convert(BaseViewHolder baseViewHolder, ExamQuestionSubjectEntity item) {
        baseViewHolder.setText(R.id.tv_note_name,item.getNodename());
        // An empty finished or total value is written as "0". For example, an empty finished count
        // with a total of "12" gives "0/12".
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
        baseViewHolder.setText(R.id.tv_finish_num,buffer.toString());

        // The position is fetched when the click happens, so it matches the holder's current row
        // after recycling. With no listener set, the tap does nothing.
        baseViewHolder.getView(R.id.ll_history_practice).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
               if(onChildClickListener !=null){
                   onChildClickListener.onHistory(baseViewHolder.getAdapterPosition());
               }
            }
        });
        baseViewHolder.getView(R.id.ll_parent_chapter).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(onChildClickListener !=null){
                    onChildClickListener.onChapterList(baseViewHolder.getAdapterPosition());
                }
            }
        });

        //星星评分
        StarBar starBar = baseViewHolder.getView(R.id.star_exam);
        starBar.setIntegerMark(true);
        starBar.setStarMark(item.getFinishprogress());
    }

    //子view 点击事件
    private OnChildClickListener onChildClickListener;
    /**
     * Both callbacks receive only the adapter position, and the host looks up the item itself.
     */
    public interface OnChildClickListener {
        void onHistory(int position);//最近历史
        void onChapterList(int position);//章节列表
    }
    public void setOnChildClickListener(OnChildClickListener listener){
        this.onChildClickListener = listener;
    }

}
