/*
 * Shows video study statistics and a list of recommended courses. Loading is chained:
 * loadDataStart posts the statistics request after 200 ms, and both its success and failure
 * callbacks then request the recommendations, so the course list is reloaded after every
 * statistics attempt. The fragment subscribes to EventBus from onCreateFragment until onDestroy;
 * exam-type changes, course payment success and course-list refresh events rerun the whole chain.
 * Tapping a course row or its avatar opens the course detail screen with that course's csid.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.CourseListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentCourseStatisticsBinding;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.GetRecommendCourseResEntity;
import cn.misalor.studentapp.entity.GetVideoStudyStatResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.VideoStudyStatEntity;
import cn.misalor.studentapp.presenter.GetRecommendCoursePresenter;
import cn.misalor.studentapp.presenter.GetVideoStudyStatPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * @Description 课程统计
 */
public class CourseStatisticsFragment extends BaseLazyFragment<FragmentCourseStatisticsBinding> implements MVPContract.IGetVideoStudyStatView,MVPContract.IGetRecommendCourseView{
    private GetVideoStudyStatPresenter getVideoStudyStatPresenter;
    private GetRecommendCoursePresenter getRecommendCoursePresenter;
    private CourseListAdapter courseListAdapter;
    /**
     * The adapter shares this instance, so responses clear and refill it in place before notifying
     * the adapter.
     */
    private List<CourseInfoEntity>courseInfoEntityList=new ArrayList<>();
    /**
     * Runs the delayed first load; onDestroy removes its pending callbacks.
     */
    private Handler handler = new Handler();

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // The guard prevents a second registration if onCreateFragment runs again, since EventBus
        // rejects registering the same subscriber twice.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        binding.rcCourse.setLayoutManager(new LinearLayoutManager(mContext));
        courseListAdapter = new CourseListAdapter(courseInfoEntityList);
        binding.rcCourse.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions outside the current list are ignored, so a tap on a stale row does
                // nothing.
                if (courseInfoEntityList.size() > 0 && position < courseInfoEntityList.size()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CourseDetail3Activity.class);
                    intent.putExtra("csid",courseInfoEntityList.get(position).getCsid());
                    startActivity(intent);
                }
            }
        });
        courseListAdapter.setOnClickChildListener(new CourseListAdapter.OnClickChildListener() {
            @Override
            public void itemAvatar(int position, int childPosition) {
                // position indexes the same flat course list. childPosition is not used.
                if (courseInfoEntityList.size() > 0 && position < courseInfoEntityList.size()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CourseDetail3Activity.class);
                    intent.putExtra("csid",courseInfoEntityList.get(position).getCsid());
                    startActivity(intent);
                }
            }
        });
    }

    @Override
    public void loadDataStart() {
        handler.postDelayed(new  Runnable(){
            @Override
            public void  run() {
                // First step of the chain; the recommendations request follows from its callbacks.
                requestGetVideoStudyStat();
            }
        }, 200L);
    }

    /**
     * Description: 获取视频学习统计
     */
    private void requestGetVideoStudyStat() {
        if (getVideoStudyStatPresenter == null) {
            getVideoStudyStatPresenter = new GetVideoStudyStatPresenter();
            getVideoStudyStatPresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        // No parameters are sent; true for isShow is passed here, while the recommendations
        // request passes false.
        getVideoStudyStatPresenter.loadGetVideoStudyStat(mContext, map, true);
    }

    @Override
    public void onGetVideoStudyStatSuccess(GetVideoStudyStatResEntity getVideoStudyStatResEntity) {
        if(getVideoStudyStatResEntity!=null){
            VideoStudyStatEntity videoStudyStatEntity=getVideoStudyStatResEntity.getVideostat();
            if(videoStudyStatEntity!=null){
                binding.tvTodayTotal.setText(videoStudyStatEntity.getTodaytotal());
                binding.tvRecordVideo.setText(videoStudyStatEntity.getRecordvideo());
                binding.tvLiveVideo.setText(videoStudyStatEntity.getLivevideo());
                binding.tvDay30Total.setText(videoStudyStatEntity.getDay30total());
                binding.tvTotalVideoStudy.setText(videoStudyStatEntity.getTotalvideostudy());
                binding.tvTotalDays.setText(videoStudyStatEntity.getTotaldays());
            }
        }
        // The chain continues whether or not the response carried statistics.
        requestGetRecommendCourse();
    }

    @Override
    public void onGetVideoStudyStatFailed(String msg) {
        // A failure still loads recommendations, and the statistic texts keep whatever values they
        // showed before.
        requestGetRecommendCourse();
    }

    /**
     * Description: 获取选课推荐
     */
    private void requestGetRecommendCourse() {
        if (getRecommendCoursePresenter == null) {
            getRecommendCoursePresenter = new GetRecommendCoursePresenter();
            getRecommendCoursePresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        getRecommendCoursePresenter.loadGetRecommendCourse(mContext, map, false);
    }

    @Override
    public void onGetRecommendCourseSuccess(GetRecommendCourseResEntity getRecommendCourseResEntity) {
        // Any exception raised while updating the list or the title is caught and ignored, so
        // later steps in the block are skipped.
        try{
            courseInfoEntityList.clear();
            if(getRecommendCourseResEntity!=null){
                List<CourseInfoEntity>list=getRecommendCourseResEntity.getCourselist();
                if(list!=null){
                    courseInfoEntityList.addAll(list);
                }
            }
            courseListAdapter.notifyDataSetChanged();
            // The section title appears only when at least one recommended course came back.
            if(courseInfoEntityList.size()>0){
                binding.llCourseTitle.setVisibility(View.VISIBLE);
            }else{
                binding.llCourseTitle.setVisibility(View.GONE);
            }
        }catch (Exception e){}
    }

    @Override
    public void onGetRecommendCourseFailed(String msg) {
        try{
            courseInfoEntityList.clear();
            courseListAdapter.notifyDataSetChanged();
            // On failure the title stays visible over an empty list, while an empty successful
            // response hides it.
            binding.llCourseTitle.setVisibility(View.VISIBLE);
        }catch (Exception e){}
    }

    /**
     * Description: 加载框
     */
    @Override
    public void showLoadingDialog(String msg, boolean isShow) {
        // Both requests drive this inline progress bar instead of a dialog; msg and isShow are not
        // used.
        binding.progressCourseStatistics.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDialog() {
        try{
            binding.progressCourseStatistics.setVisibility(View.GONE);
        }catch (Exception e){}
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pending delayed loads are removed and the subscriber unregistered, so no request or
        // event runs against the destroyed fragment.
        handler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // All three event types rerun the same statistics-then-recommendations chain; other event
        // types are ignored.
        if (event.getType() == AppConstants.EVENT_EXAM_TYPE_CHANGE) {
            requestGetVideoStudyStat();
        }else if (event.getType() == AppConstants.EVENT_COURSE_PAY_SUCCESS||event.getType() == AppConstants.EVENT_REFRESH_COURSE_LIST){
            requestGetVideoStudyStat();
        }
    }
}
