/*
 * Renders one row per question-type group: a label picked from the group's type id, and a
 * six-column grid of that group's questions shown by a nested MockQuestionTypeChildListAdapter.
 * Each bind copies the group's questions into a fresh list and builds a new child adapter over it.
 * It then wires the child's item clicks to pass the tapped question to the OnChildListener. The
 * listener is read at click time, so it may be set with setOnChildListener before or after rows
 * are bound.
 */
package cn.misalor.studentapp.adapter;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.MockQuestionEntity;
import cn.misalor.studentapp.entity.MockQuestionTypeEntity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MockQuestionTypeListAdapter extends BaseQuickAdapter<MockQuestionTypeEntity, BaseViewHolder> {

    /**
     * Receives the tapped question; while it is null, taps in the grid do nothing.
     */
    private OnChildListener onChildListener;

    public MockQuestionTypeListAdapter(List<MockQuestionTypeEntity> data) {
        super(R.layout.item_mock_question_type, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, MockQuestionTypeEntity item) {
        RecyclerView rcChild = holder.getView(R.id.rc_child);
        //设置题型
        String questiontypeid = item.getQuestiontypeid();
        // The id is compared as a string, so a null id throws here. Any id outside "1" to "7",
        // such as "8" or "01", falls through to the unknown-type label.
        if(questiontypeid.equals("1")){
            holder.setText(R.id.tv_type, "单选题");
        }else if(questiontypeid.equals("2")){
            holder.setText(R.id.tv_type, "多选题");
        }else if(questiontypeid.equals("3")){
            holder.setText(R.id.tv_type, "判断题");
        }else if(questiontypeid.equals("4")){
            holder.setText(R.id.tv_type, "材料分析题");
        }else if(questiontypeid.equals("5")){
            holder.setText(R.id.tv_type, "不定项选择题");
        }else if(questiontypeid.equals("6")){
            holder.setText(R.id.tv_type, "填空题");
        }else if(questiontypeid.equals("7")){
            holder.setText(R.id.tv_type, "问答题");
        }else{
            holder.setText(R.id.tv_type, "未知题型");
        }

        
        // A new list for every bind, captured by the click handler below, so each handler indexes
        // only the questions of the row it was bound for. A null list from the entity leaves it
        // empty.
        List<MockQuestionEntity> questionEntityList = new ArrayList<>();
        List<MockQuestionEntity> questionEntities = item.getQuestionEntityList();
        if(questionEntities == null){
            questionEntityList.clear();
        }else{
            questionEntityList.clear();
            questionEntityList.addAll(questionEntities);
        }
        
        // Six questions per grid row, so a group of 14 questions lays out as rows of 6, 6 and 2.
        rcChild.setLayoutManager(new GridLayoutManager(getContext(),6));
        MockQuestionTypeChildListAdapter questionTypeChildListAdapter = new MockQuestionTypeChildListAdapter(questionEntityList);
        rcChild.setAdapter(questionTypeChildListAdapter);

        //子选项目点击
        questionTypeChildListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapters, @NonNull View view, int position) {
                // These checks reject an empty list and any position outside 0 to size minus one,
                // so the get below cannot throw. A null entry is also dropped before the callback.
                if(questionEntityList.size() <= 0){
                    return;
                }
                
                if(position >= questionEntityList.size()){
                    return;
                }
                
                if(position < 0){
                    return;
                }
                
                if(onChildListener == null){
                    return;
                }
                
                MockQuestionEntity bean = questionEntityList.get(position);
                if(bean == null){
                    return;
                }
                
                onChildListener.onPositionNumber(bean);
            }
        });
    }

    public void setOnChildListener(OnChildListener listener) {
        this.onChildListener = listener;
    }

    public interface OnChildListener {
        /**
         * 点击事件
         *
         * @param entity MockQuestionEntity
         */
        void onPositionNumber(MockQuestionEntity entity);
    }
}
