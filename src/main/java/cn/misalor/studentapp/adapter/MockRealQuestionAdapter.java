/*
 * Shows papers grouped by year: each row prints the year and hosts a vertical list of that year's
 * papers through MockRealQuestionChildAdapter. Tapping a paper opens one of two screens, chosen by
 * its practice state. A finished paper (ispractice 2) opens QuestionResultActivity to view its
 * result, and any other state opens DoExamActivity to take or resume it. Both intents carry the
 * paper id, the title and the exam time, read from the paper's info bean.
 */
package cn.misalor.studentapp.adapter;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.QuestionPagerEntity;
import cn.misalor.studentapp.entity.QuestionPagerYearEntity;
import cn.misalor.studentapp.ui.question.DoExamActivity;
import cn.misalor.studentapp.ui.question.QuestionResultActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.viewholder.BaseViewHolder;

import java.util.ArrayList;
import java.util.List;

public class MockRealQuestionAdapter extends BaseQuickAdapter<QuestionPagerYearEntity, BaseViewHolder> {

    public MockRealQuestionAdapter(List<QuestionPagerYearEntity> data) {
        super(R.layout.item_mock_real_question, data);
    }

    @Override
    protected void convert(@NonNull BaseViewHolder holder, QuestionPagerYearEntity item) {
        holder.setText(R.id.tv_year, String.valueOf(item.getYear()));
        //设置内嵌套的rc
        RecyclerView rcChild = holder.getView(R.id.rc_mock_real_question_child);

        // Copied into a fresh list on every bind so the click handler below indexes exactly the
        // papers this row shows. A null list from the entity leaves it empty.
        List<QuestionPagerEntity> pagerEntityList = new ArrayList<>();
        List<QuestionPagerEntity> entityList = item.getPagerEntityList();
        if(entityList != null){
            pagerEntityList.addAll(entityList);
        }else{
            pagerEntityList.clear();
        }
        
        rcChild.setLayoutManager(new LinearLayoutManager(getContext()));
        MockRealQuestionChildAdapter childAdapter = new MockRealQuestionChildAdapter(pagerEntityList);
        rcChild.setAdapter(childAdapter);

        //子选项目点击
        childAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // These checks keep position within 0 to size minus one. The two null checks after
                // them stop a tap on a missing paper, or on a paper without info, from opening
                // anything.
                if(pagerEntityList.size() <= 0){
                    return;
                }
                
                if(position >= pagerEntityList.size()){
                    return;
                }

                if(position < 0){
                    return;
                }

                //得到点击的实体信息
                QuestionPagerEntity pagerEntity = pagerEntityList.get(position);
                if(pagerEntity == null){
                    return;
                }

                //得到试卷data信息
                QuestionPagerEntity.PagerInfoBean infoBean = pagerEntity.getPaperinfo();
                if(infoBean == null){
                    return;
                }

                //跳转实体查看
                if(pagerEntity.getIspractice() == 2){
                    //已完成 直接查看
                    Intent intent = new Intent(getContext(), QuestionResultActivity.class);
                    // The result screen is given zero for the wrong count, the total and the time
                    // used, plus isPaper true. None of these values is computed here.
                    intent.putExtra("wrongQuestionNumber",0);//错题数量
                    intent.putExtra("totalNumber",0);
                    intent.putExtra("useTime",0);//用时
                    intent.putExtra("isPaper", true);
                    intent.putExtra("paperid",  pagerEntity.getPaperid());//试卷ID
                    intent.putExtra("papertitle", infoBean.getTitle());//试卷标题
                    // The exam time is narrowed to int before it is put, so the receiving screen
                    // must read it back as an int extra.
                    intent.putExtra("countdown", (int)infoBean.getExamtime());//考试总时间
                    getContext().startActivity(intent);
                }else{
                    Intent intent = new Intent();
                    intent.setClass(getContext(), DoExamActivity.class);
                    intent.putExtra("paperid",  pagerEntity.getPaperid());//试卷ID
                    intent.putExtra("papertitle", infoBean.getTitle());//试卷标题
                    intent.putExtra("countdown", (int)infoBean.getExamtime());//考试总时间
                    // Carries the paper's finished-question value so the exam screen receives the
                    // progress of a paper already started.
                    intent.putExtra("finishquestion", pagerEntity.getFinishquestion());//已完成的题目
                    if(pagerEntity.getIspractice() == 2){
                        intent.putExtra("isDirectParsing",true);
                    }
                    getContext().startActivity(intent);
                }
            }
        });

    }
}
