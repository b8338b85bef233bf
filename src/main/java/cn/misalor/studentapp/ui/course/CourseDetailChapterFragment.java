/*
 * Shows the chapter list of the course held by the hosting CourseDetailActivity. Nothing is filled
 * in until an EventBus event reports that the activity's course data is ready; the subscriber then
 * posts a message to the Handler, whose callback runs initData. initData refills the list shared
 * with the adapter and expands the first chapter. Tapping a chapter header either expands or
 * collapses it, when it has several sections, or opens CoursePlay2Activity for its only section.
 */
package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CourseChapterListAdapter;
import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentCourseDetailChapterBinding;
import cn.misalor.studentapp.entity.CourseChapterEntity;
import cn.misalor.studentapp.entity.CourseSectionEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseDetailChapterFragment extends BaseFragment<FragmentCourseDetailChapterBinding> {
    /**
     * The adapter receives this exact list object, so it is cleared and refilled in place;
     * assigning a new list would leave the adapter showing the old one.
     */
    private List<CourseChapterEntity> courseChapterEntityList = new ArrayList<>();
    /**
     * 课程章节列表适配器
     */
    private CourseChapterListAdapter courseChapterListAdapter;

    /**
     * Messages from onMessageEvent end up here, so initData runs as a later message rather than
     * inside the event dispatch. Any exception from initData is caught, so a missing or
     * differently typed host activity leaves the list as it was instead of crashing.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            try {
                initData();
            }catch (Exception e){
            }
            return false;
        }
    });

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // 注册订阅者
        EventBus.getDefault().register(this);
        // The adapter must exist before any event arrives, because initData ends by notifying it.
        binding.rcCourseChapter.setLayoutManager(new LinearLayoutManager(mContext));
        courseChapterListAdapter = new CourseChapterListAdapter(courseChapterEntityList);
        binding.rcCourseChapter.setAdapter(courseChapterListAdapter);
        courseChapterListAdapter.setOnChildClickListener(new CourseChapterListAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int viewId, int position) {
                if (!ClickUtils.isClick()) {
                    return;
                }
                // Rejects positions outside the current list, for example a click that arrives
                // after initData has shrunk it.
                if(courseChapterEntityList.size() > 0
                        && position < courseChapterEntityList.size() && position >= 0){
                    // Only taps on the chapter header view act; other child views are ignored.
                    if(viewId == R.id.ll_parent_one){
                        List<CourseSectionEntity> sectionlist = courseChapterEntityList.get(position).getSectionlist();
                        if(sectionlist != null && sectionlist.size() > 0){
                            // With 3 sections the header only toggles expansion; with exactly 1
                            // section it opens that section directly; with none it does nothing.
                            if(sectionlist.size() > 1){
                                if(courseChapterEntityList.get(position).isExpand()){
                                    courseChapterEntityList.get(position).setExpand(false);
                                }else {
                                    courseChapterEntityList.get(position).setExpand(true);
                                }
                                // Redraws only this row, so its section rows appear or disappear
                                // without rebinding the whole list.
                                courseChapterListAdapter.notifyItemChanged(position);
                            }else {
                                // A live URL is checked first and a video id second, and both
                                // branches send the same three extras. The player therefore opens
                                // if either value is non-empty; when both are empty the toast says
                                // the course has not started.
                                if(!StringUtils.isEmpty(sectionlist.get(0).getLiveplayurl())){
                                    Intent intent = new Intent(mContext, CoursePlay2Activity.class);
                                    intent.putExtra("sesectionid", sectionlist.get(0).getSesectionid());
                                    intent.putExtra("liveUrl", sectionlist.get(0).getLiveplayurl());
                                    intent.putExtra("videoId", sectionlist.get(0).getVideoid());
                                    startActivity(intent);
                                }else if(!StringUtils.isEmpty(sectionlist.get(0).getVideoid())){
                                    Intent intent = new Intent(mContext, CoursePlay2Activity.class);
                                    intent.putExtra("sesectionid", sectionlist.get(0).getSesectionid());
                                    intent.putExtra("liveUrl", sectionlist.get(0).getLiveplayurl());
                                    intent.putExtra("videoId", sectionlist.get(0).getVideoid());
                                    startActivity(intent);
                                }else {
                                    ToastUtils.showCenterToast("课程尚未开始", false);
                                }
                            }
                        }
                    }
                }

            }

            @Override
            public void onSmallClassReserve(String sessionId) {
            }
        });
    }

    /**
     * Public so the Handler can call it; it needs onCreateFragment to have created the adapter.
     * When the activity has no course info yet, the list stays empty and the adapter is still
     * notified.
     */
    public void initData(){
        courseChapterEntityList.clear();
        if(((CourseDetailActivity)getActivity()).mCourseInfoEntity != null){
            List<CourseChapterEntity> courseChapterEntities = ((CourseDetailActivity)getActivity()).mCourseInfoEntity.getChapterlist();
            if(courseChapterEntities != null){
                courseChapterEntityList.addAll(courseChapterEntities);
            }
            if(courseChapterEntityList.size() > 0){
                // Only the first chapter is forced open; the others keep whatever expand flag
                // their entities already carry.
                courseChapterEntityList.get(0).setExpand(true);
            }
        }
        courseChapterListAdapter.notifyDataSetChanged();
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
        // Other event types are ignored. The message's what value of 1 is never read by the
        // callback.
        if (AppConstants.EVENT_COURSE_DETAIL_DATA_INIT == event.getType()) {
           handler.sendEmptyMessage(1);
        }
    }

}
