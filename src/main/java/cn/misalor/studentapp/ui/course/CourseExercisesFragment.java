/*
 * Lists the practice exercises for the section that CoursePlay2Activity is playing, and opens
 * DoExamActivity for a tapped exercise. When BaseLazyFragment calls loadDataStart, a request goes
 * through GetCoursePracticePresenter. The presenter answers through the success or failed
 * callback; both refill the list shared with the adapter and switch the status view between
 * content and empty. After a question is finished, an EventBus event triggers a reload without the
 * loading dialog, so the list reflects the new state.
 */
package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.CoursePracticeListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentCourseExercisesBinding;
import cn.misalor.studentapp.entity.CoursePracticeEntity;
import cn.misalor.studentapp.entity.GetCoursePracticeResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.GetCoursePracticePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.question.DoExamActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseExercisesFragment extends BaseLazyFragment<FragmentCourseExercisesBinding> implements MVPContract.IGetCoursePracticeView {

    private GetCoursePracticePresenter getCoursePracticePresenter;
    private CoursePracticeListAdapter coursePracticeListAdapter;
    /**
     * Shared by reference with the adapter, so it is always cleared and refilled in place.
     */
    private List<CoursePracticeEntity> coursePracticeEntityList = new ArrayList<>();


    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // 注册订阅者
        EventBus.getDefault().register(this);
        binding.rcCoursePractice.setLayoutManager(new LinearLayoutManager(mContext));
        coursePracticeListAdapter = new CoursePracticeListAdapter(coursePracticeEntityList);
        binding.rcCoursePractice.setAdapter(coursePracticeListAdapter);
        coursePracticeListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Ignores positions that no longer fall inside the list, for example after a
                // reload has emptied it.
                if(coursePracticeEntityList.size() > 0
                        && position < coursePracticeEntityList.size() && position >= 0){
                     CoursePracticeEntity coursePracticeEntity = coursePracticeEntityList.get(position);
                     if(coursePracticeEntity != null){
                         Intent intent = new Intent();
                         intent.setClass(mContext, DoExamActivity.class);
                         intent.putExtra("coursepracticeid", coursePracticeEntity.getPracticeid());
                         intent.putExtra("coursepracticetitle", coursePracticeEntity.getTitle());
                         // Only an ispractice value of 2 adds isDirectParsing; for any other value
                         // the extra is absent.
                         if(coursePracticeEntity.getIspractice() == 2){
                             intent.putExtra("isDirectParsing", true);
                         }
                         getContext().startActivity(intent);
                     }
                }
            }
        });
    }

    @Override
    public void loadDataStart() {
        requestGetCoursePractice(true);
    }

    private void requestGetCoursePractice(boolean isShowDialog) {
        // The presenter is created and attached on the first request only, and later reloads reuse
        // it.
        if(getCoursePracticePresenter == null){
            getCoursePracticePresenter = new GetCoursePracticePresenter();
            getCoursePracticePresenter.attachView(this);
        }
        Map<String,String> requestMap = new HashMap<>();
        // The section id is read from the host activity at each request, so a reload always asks
        // for that activity's current section.
        requestMap.put("sesectionid", ((CoursePlay2Activity)getActivity()).mSesectionid);
        // isShowDialog is true for the lazy first load and false for reloads triggered by events.
        getCoursePracticePresenter.loadGetCoursePractice(mContext,requestMap,isShowDialog);
    }

    @Override
    public void onGetCoursePracticeSuccess(GetCoursePracticeResEntity getCoursePracticeResEntity) {
        // Clearing first keeps a reload from appending duplicates to the previous results.
        coursePracticeEntityList.clear();
        if(getCoursePracticeResEntity != null){
            List<CoursePracticeEntity> practicelist = getCoursePracticeResEntity.getPracticelist();
            if(practicelist != null){
                coursePracticeEntityList.addAll(practicelist);
            }
        }
        coursePracticeListAdapter.notifyDataSetChanged();
        // A response with no practicelist, or with an empty one, leaves the list empty and shows
        // the empty state.
        if(coursePracticeEntityList.size() > 0){
            binding.statusViewExercises.showContent();
        }else {
            binding.statusViewExercises.showEmpty();
        }
    }

    @Override
    public void onGetCoursePracticeFailed(String errorMsg) {
        // A failure drops any earlier results. Because the list has just been cleared, the check
        // below always picks the empty view.
        coursePracticeEntityList.clear();
        coursePracticeListAdapter.notifyDataSetChanged();
        if(coursePracticeEntityList.size() > 0){
            binding.statusViewExercises.showContent();
        }else {
            binding.statusViewExercises.showEmpty();
        }
    }


    //加载框
    @Override
    public void showLoadingDialog(String content, boolean cancelable) {
        //如果已经有弹框了，先清除旧的，再显示（因我们约定的弹框逻辑上不需要堆叠，唯一只需要最新的）
        if (loadingDialog != null){
            dismissLoadingDialog();
        }
        displayLoadingDialog(content, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        // Dismisses only when a dialog is present, so calling this with no dialog open does
        // nothing.
        if (loadingDialog != null){
            dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        //取消订阅者
        EventBus.getDefault().unregister(this);
    }

    //设置接收消息
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Reloads without a dialog when the finish-one-question event arrives; other event types
        // are ignored.
        if (event.getType() == AppConstants.EVENT_FINISH_ONE_QUESTION_COURSE) {
            requestGetCoursePractice(false);
        }
    }


}
