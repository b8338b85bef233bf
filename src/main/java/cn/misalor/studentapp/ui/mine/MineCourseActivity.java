/*
 * Shows the user's courses in three parts: a horizontal strip of day tabs, the live sessions of
 * the selected day, and a paged list of courses. init wires the adapters and listeners, then
 * requests the first course page. Its success fills the day tabs and courses and, when tabs exist,
 * messages the handler, which selects today's tab through scrollCenterPosition; that sets
 * strDayDate and requests that day's sessions. Pull-to-refresh reloads only the day's sessions,
 * while load-more pages the course list using the last course's csid as the cursor in startflag.
 * Countdown timers held by the live-session adapter are cancelled before each day reload and in
 * onDestroy.
 */
package cn.misalor.studentapp.ui.mine;

import android.Manifest;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Handler;
import android.os.Message;
import android.util.Log;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CourseDayTabAdapter;
import cn.misalor.studentapp.adapter.CourseListAdapter;
import cn.misalor.studentapp.adapter.CourseLiveListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityMineCourseBinding;
import cn.misalor.studentapp.entity.CourseDayEntity;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.CourseLiveInfoEntity;
import cn.misalor.studentapp.entity.GetMyCourseDayLiveResEntity;
import cn.misalor.studentapp.entity.GetMyCourseInfoResEntity;
import cn.misalor.studentapp.entity.SmallClassTimeEntity;
import cn.misalor.studentapp.presenter.GetMyCourseDayLivePresenter;
import cn.misalor.studentapp.presenter.GetMyCourseInfoPresenter;
import cn.misalor.studentapp.presenter.GetSmallClassTimePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.ui.course.CoursePlay2Activity;
import cn.misalor.studentapp.ui.course.SmallClassPlayActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.CenterLayoutManager;
import cn.misalor.studentapp.widget.dialog.ReserveSmallClassSuccessDialog;
import cn.misalor.studentapp.widget.dialog.ReserveSmallClassTimeDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 我的课程
 */
public class MineCourseActivity extends BaseActivity<ActivityMineCourseBinding> implements MVPContract.IGetMyCourseInfoView, MVPContract.IGetMyCourseDayLiveView, MVPContract.IGetSmallClassTimeView {
    private CourseDayTabAdapter courseDayTabAdapter;
    /**
     * Day tabs from the first course page. The list is cleared and refilled in place and followed
     * by notify calls, never replaced, because the tab adapter was built with it.
     */
    public List<CourseDayEntity> courseDayEntityList = new ArrayList<>();
    private GetMyCourseInfoPresenter getMyCourseInfoPresenter;
    private CourseListAdapter courseListAdapter;
    private CourseLiveListAdapter courseLiveListAdapter;
    /**
     * Sessions of the selected day; each day-live response, success or failure, clears and refills
     * it.
     */
    private List<CourseLiveInfoEntity> courseLiveInfoEntityList = new ArrayList<>();
    /**
     * Courses across every loaded page; it is cleared only when a response arrives with startflag
     * empty.
     */
    private List<CourseInfoEntity> courseInfoEntityList = new ArrayList<>();
    private GetMyCourseDayLivePresenter getMyCourseDayLivePresenter;
    private CenterLayoutManager centerLayoutManager;
    /**
     * Index of the selected tab. It starts at 0, so the first scrollCenterPosition call deselects
     * index 0 before selecting its target.
     */
    private int lastLabelIndex;
    /**
     * Date of the selected tab, sent as the "date" parameter; while empty the parameter is left
     * out.
     */
    private String strDayDate = "";
    /**
     * Paging cursor holding the csid of the last loaded course. Empty means the next course
     * response is treated as the first page.
     */
    private String startflag = "";
    private GetSmallClassTimePresenter getSmallClassTimePresenter;
    /**
     * Section id of the pending reservable-time request, kept because the success callback
     * receives only the list of times.
     */
    private String mTargetReserveSectionId = "";
    /**
     * Request code for the small-class screen, matched in onActivityResult to reload the day's
     * sessions.
     */
    private int REQUEST_JOIN_SMALL_CLASS = 101;
    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("我的课程");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        //右侧按钮
        binding.llTitle.tvTitleRight.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleRight.setText(" ");
        Drawable start = UiUtils.getDrawable(R.mipmap.ic_mine_course_top_right_btn);
        if (start != null) {
            // setCompoundDrawables draws the drawable within its own bounds, so the bounds must be
            // set here or the icon has no size and is not shown.
            start.setBounds(0, 0, start.getMinimumWidth(), start.getMinimumHeight());
            binding.llTitle.tvTitleRight.setCompoundDrawables(null, null, start, null);
        }
        binding.llTitle.tvTitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 4));
        binding.llTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, LearnStatisticsActivity.class);
                startActivity(intent);
            }
        });
        // The tab strip is 32% of screen width tall; for a 1080 px wide screen, 1080 * 0.32 =
        // 345.6, and the int cast gives 345 px.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llParentTab.getLayoutParams();
        layoutParams.height = (int) (DensityUtil.getScreenWidth(mContext) * 0.32);
        binding.llParentTab.setLayoutParams(layoutParams);
        courseDayTabAdapter = new CourseDayTabAdapter(courseDayEntityList, mContext);
        centerLayoutManager = new CenterLayoutManager(mContext, LinearLayoutManager.HORIZONTAL, false);
        binding.rcCourseTab.setLayoutManager(centerLayoutManager);
        binding.rcCourseTab.setAdapter(courseDayTabAdapter);
        courseDayTabAdapter.setOnLabelClickListener(new CourseDayTabAdapter.OnLabelClickListener() {
            @Override
            public void onClick(CourseDayEntity entity, int position) {
                // Timers of the current day's rows are stopped before scrollCenterPosition loads
                // another day into the same adapter.
                cancelCountDown();
                scrollCenterPosition(position);
            }
        });
        // This list never scrolls vertically on its own, so vertical drags are not taken by it.
        binding.rcCourseLive.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ((DefaultItemAnimator) binding.rcCourseLive.getItemAnimator()).setSupportsChangeAnimations(false);
        courseLiveListAdapter = new CourseLiveListAdapter(courseLiveInfoEntityList);
        courseLiveListAdapter.setIsMineCourse(true);
        binding.rcCourseLive.setAdapter(courseLiveListAdapter);
        courseLiveListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The index is checked against the current list because the list can be cleared
                // and refilled by a reload between bind and click.
                if (courseLiveInfoEntityList.size() > 0 && position < courseLiveInfoEntityList.size() && position >= 0) {
                    CourseLiveInfoEntity courseLiveInfoEntity = courseLiveInfoEntityList.get(position);
                    if (courseLiveInfoEntity != null && !StringUtils.isEmpty(courseLiveInfoEntity.getCsid())) {
                        Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                        intent.putExtra("csid", courseLiveInfoEntity.getCsid());
                        startActivity(intent);
                    }
                }
            }
        });
        courseLiveListAdapter.setOnClickChildListener(new CourseLiveListAdapter.OnClickChildListener() {
            @Override
            public void itemAvatar(int position, int childPosition) {
                if (courseLiveInfoEntityList.size() > 0 && position < courseLiveInfoEntityList.size() && position >= 0) {
                    CourseLiveInfoEntity courseLiveInfoEntity = courseLiveInfoEntityList.get(position);
                    if (courseLiveInfoEntity != null && !StringUtils.isEmpty(courseLiveInfoEntity.getCsid())) {
                        Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                        intent.putExtra("csid", courseLiveInfoEntity.getCsid());
                        startActivity(intent);
                    }
                }
            }

            // When a row's countdown ends, the whole day is requested again so the rows show the
            // state the server now reports.
            @Override
            public void onCountDownFinish() {
                requestGetMyCourseDayLive();
            }

            @Override
            public void onEnter(int position) {
                if (courseLiveInfoEntityList.size() > 0 && position < courseLiveInfoEntityList.size() && position >= 0) {
                    CourseLiveInfoEntity courseLiveInfoEntity = courseLiveInfoEntityList.get(position);
                    if (courseLiveInfoEntity != null) {
                        String isbuy = courseLiveInfoEntity.getIsbuy();
                        if (StringUtils.isEmpty(isbuy)) {
                            return;
                        }
                        if (!isbuy.equals("1")) {
                            if (!StringUtils.isEmpty(courseLiveInfoEntity.getCsid())) {
                                Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                                intent.putExtra("csid", courseLiveInfoEntity.getCsid());
                                startActivity(intent);
                            }
                            return;
                        }

                        // Within the small-class branch, getIsyyxbk() of 1 goes by live status: 2
                        // joins the room, 3 opens the replay when playstatus is 1, and any other
                        // status sets a calendar reminder if the start is still ahead. Any other
                        // getIsyyxbk() value asks for reservable times instead.
                        if (courseLiveInfoEntity.getIsxbk() == 1) {
                            if(courseLiveInfoEntity.getIsyyxbk()==1){
                                if (courseLiveInfoEntity.getLivestatus() == 2) {
                                    joinSmallClass(courseLiveInfoEntity.getRoomid(), courseLiveInfoEntity.getLecturer_uid());
                                } else if (courseLiveInfoEntity.getLivestatus() == 3) {
                                    if (courseLiveInfoEntity.getPlaystatus() == 1) {
                                        Intent intent1 = new Intent(mContext, CoursePlay2Activity.class);
                                        intent1.putExtra("sesectionid", courseLiveInfoEntity.getSesectionid());
                                        intent1.putExtra("csid", courseLiveInfoEntity.getCsid());
                                        startActivity(intent1);
                                    } else {
                                        ToastUtils.showCenterToast("回放生成中", false);
                                    }
                                } else {
                                    String startTime = courseLiveInfoEntity.getStarttimes();
                                    long currentSeconds = System.currentTimeMillis() / 1000;
                                    // starttimes holds seconds since the epoch and is compared
                                    // with the current time in seconds; no reminder is made once
                                    // the start has passed. For a start 600 s after now, the check
                                    // passes and the reminder is set at starttimes * 1000 ms.
                                    if (!StringUtils.isEmpty(startTime) && Long.parseLong(startTime) > currentSeconds) {
                                        AndPermission.with(mContext).runtime().permission(
                                                        Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                                                .rationale(new RuntimeRationale())
                                                .onGranted(new Action<List<String>>() {//同意权限执行
                                                    @Override
                                                    public void onAction(List<String> data) {
                                                        // new Handler() binds to the looper of the thread
                                                        // running this callback, so the calendar write runs
                                                        // in a later turn of that loop, after the permission
                                                        // callback returns.
                                                        new Handler().post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // This branch keys the reminder by section id, where
                                                                // the regular branch uses csid. When the course name
                                                                // is empty a fixed title is used. Only a true result
                                                                // redraws the rows.
                                                                boolean flag = AppUtils.addCourseRemind(mContext, StringUtils.isEmpty(courseLiveInfoEntity.getCoursename()) ? "星河学苑上课提醒" : courseLiveInfoEntity.getCoursename(), "上课提醒",
                                                                        Long.parseLong(startTime) * 1000, 0, courseLiveInfoEntity.getSesectionid());
                                                                if (courseLiveListAdapter != null && flag) {
                                                                    courseLiveListAdapter.notifyDataSetChanged();
                                                                }
                                                            }
                                                        });

                                                    }
                                                })
                                                .onDenied(new Action<List<String>>() {//拒绝权限执行
                                                    @Override
                                                    public void onAction(List<String> data) {
                                                        // The settings dialog appears only for permissions
                                                        // denied for good; a one-time denial ends here with
                                                        // nothing shown.
                                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, data))
                                                            RuntimeRationale.showSettingDialog(mContext, data);
                                                    }
                                                }).start();
                                    }
                                }
                            }else {
                                // A small-class session that needs reserving must have a section
                                // id to look up times; without one a toast reports bad course
                                // data.
                                if(!StringUtils.isEmpty(courseLiveInfoEntity.getSesectionid())){
                                    requestGetSmallClassTime(courseLiveInfoEntity.getSesectionid());
                                }else {
                                    ToastUtils.showCenterToast("课程信息异常（ID）", false);
                                }
                            }
                            // Returning here keeps small-class sessions out of the regular play
                            // and reminder path below.
                            return;
                        }
                        // A regular session with neither a live URL nor a video id gets no play
                        // screen; a reminder is offered only if it starts in the future, otherwise
                        // the tap does nothing.
                        if (StringUtils.isEmpty(courseLiveInfoEntity.getLiveplayurl()) &&
                                StringUtils.isEmpty(courseLiveInfoEntity.getVideoid())) {
                            String startTime = courseLiveInfoEntity.getStarttimes();
                            long currentSeconds = System.currentTimeMillis() / 1000;
                            if (!StringUtils.isEmpty(startTime) && Long.parseLong(startTime) > currentSeconds) {
                                AndPermission.with(mContext).runtime().permission(
                                                Manifest.permission.WRITE_CALENDAR, Manifest.permission.READ_CALENDAR)
                                        .rationale(new RuntimeRationale())
                                        .onGranted(new Action<List<String>>() {//同意权限执行
                                            @Override
                                            public void onAction(List<String> data) {
                                                new Handler().post(new Runnable() {
                                                    @Override
                                                    public void run() {
                                                        // The regular branch keys the reminder by csid and
                                                        // otherwise builds it the same way as the
                                                        // small-class branch.
                                                        boolean flag = AppUtils.addCourseRemind(mContext, StringUtils.isEmpty(courseLiveInfoEntity.getCoursename()) ? "星河学苑上课提醒" : courseLiveInfoEntity.getCoursename(), "上课提醒",
                                                                Long.parseLong(startTime) * 1000, 0, courseLiveInfoEntity.getCsid());
                                                        if (courseLiveListAdapter != null && flag) {
                                                            courseLiveListAdapter.notifyDataSetChanged();
                                                        }
                                                    }
                                                });

                                            }
                                        })
                                        .onDenied(new Action<List<String>>() {//拒绝权限执行
                                            @Override
                                            public void onAction(List<String> data) {
                                                if (AndPermission.hasAlwaysDeniedPermission(mContext, data))
                                                    RuntimeRationale.showSettingDialog(mContext, data);
                                            }
                                        }).start();
                            }
                        } else {
                            // Playback needs both the course id and the section id; if either is
                            // empty the tap is ignored.
                            if (!StringUtils.isEmpty(courseLiveInfoEntity.getCsid()) &&
                                    !StringUtils.isEmpty(courseLiveInfoEntity.getSesectionid())
                            ) {
                                Intent intent2 = new Intent(mContext, CoursePlay2Activity.class);
                                intent2.putExtra("sesectionid", courseLiveInfoEntity.getSesectionid());
                                intent2.putExtra("csid", courseLiveInfoEntity.getCsid());
                                startActivity(intent2);
                            }
                        }
                    }
                }
            }
        });
        // Same layout setup as the session list: no vertical scrolling of its own and no change
        // crossfade.
        binding.rcMineCourse.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ((DefaultItemAnimator) binding.rcMineCourse.getItemAnimator()).setSupportsChangeAnimations(false);
        courseListAdapter = new CourseListAdapter(courseInfoEntityList);
        courseListAdapter.setShowTotalTag(true);
        binding.rcMineCourse.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Both the row and its avatar child open the course detail for the tapped course's
                // csid.
                if (courseInfoEntityList.size() > 0 && position < courseInfoEntityList.size()) {
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, CourseDetail3Activity.class);
                    intent1.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                    startActivity(intent1);
                }
            }
        });
        courseListAdapter.setOnClickChildListener(new CourseListAdapter.OnClickChildListener() {
            @Override
            public void itemAvatar(int position, int childPosition) {
                if (courseInfoEntityList.size() > 0 && position < courseInfoEntityList.size()) {
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, CourseDetail3Activity.class);
                    intent1.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                    startActivity(intent1);
                }
            }
        });
        // Refresh reloads only the selected day's sessions; the course list and day tabs keep what
        // was loaded.
        binding.smartMineCourse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                cancelCountDown();
                requestGetMyCourseDayLive();
            }
        });
        binding.smartMineCourse.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor moves to the last loaded course's csid. With no courses loaded it
                // keeps its previous value. Any exception here is swallowed, so no request is
                // sent.
                try {
                    if (courseInfoEntityList.size() > 0) {
                        startflag = courseInfoEntityList.get(courseInfoEntityList.size() - 1).getCsid();
                    }
                    requestGetMyCourseInfo(false);
                } catch (Exception e) {
                }
            }
        });
        initListener();
        // First load. startflag is still empty, so its response fills the day tabs and triggers
        // selection of today.
        requestGetMyCourseInfo(true);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Deselects the old tab, scrolls the new one toward the centre, selects it, records its index
     * and date, then loads that date's sessions. Any exception, such as an index past the end of
     * the list, skips the remaining steps, including the reload.
     */
    private void scrollCenterPosition(int position) {
        try {
            courseDayEntityList.get(lastLabelIndex).setSelected(0);
            courseDayTabAdapter.notifyItemChanged(lastLabelIndex, CourseDayTabAdapter.UPDATE_STATE);
            // A fresh RecyclerView.State is passed because the layout manager's smooth-scroll call
            // requires one.
            centerLayoutManager.smoothScrollToPosition(binding.rcCourseTab, new RecyclerView.State(), position);
            CourseDayEntity courseDayEntity = courseDayEntityList.get(position);
            courseDayEntity.setSelected(1);
            courseDayTabAdapter.notifyItemChanged(position, CourseDayTabAdapter.UPDATE_STATE);
            lastLabelIndex = position;
            // The new date must be stored before the request, because requestGetMyCourseDayLive
            // reads strDayDate to build its parameters.
            strDayDate = courseDayEntity.getDate();
            requestGetMyCourseDayLive();
        } catch (Exception e) {

        }
    }

    /**
     * The small-class screen is started for a result only once audio, camera and storage
     * permissions are all granted; on a permanent denial the settings dialog is offered instead.
     */
    private void joinSmallClass(String roomid, String leid) {
        AndPermission.with(mContext).runtime().permission(
                        Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA, Manifest.permission.WRITE_EXTERNAL_STORAGE,
                        Manifest.permission.READ_EXTERNAL_STORAGE)
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {//同意权限执行
                    @Override
                    public void onAction(List<String> data) {
                        Intent intent = new Intent(mContext, SmallClassPlayActivity.class);
                        intent.putExtra("roomid", roomid);
                        intent.putExtra("leid", leid);
                        startActivityForResult(intent, REQUEST_JOIN_SMALL_CLASS);
                    }
                })
                .onDenied(new Action<List<String>>() {//拒绝权限执行
                    @Override
                    public void onAction(List<String> data) {
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, data))
                            RuntimeRationale.showSettingDialog(mContext, data);
                    }
                }).start();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only a RESULT_OK return from the small-class screen reloads the day's sessions; other
        // results leave the list as it is.
        if(requestCode==REQUEST_JOIN_SMALL_CLASS&& resultCode==RESULT_OK){
            cancelCountDown();
            requestGetMyCourseDayLive();
        }
    }

    /**
     * The presenter is created and attached on first use, then reused. startflag is sent only when
     * set, so an empty cursor asks for the first page.
     */
    private void requestGetMyCourseInfo(boolean flag) {
        if (getMyCourseInfoPresenter == null) {
            getMyCourseInfoPresenter = new GetMyCourseInfoPresenter();
            getMyCourseInfoPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(startflag)) {
            params.put("startflag", startflag);
        }
        getMyCourseInfoPresenter.loadGetMyCourseInfo(mContext, params, flag);
    }

    @Override
    public void onGetMyCourseInfoSuccess(GetMyCourseInfoResEntity getMyCourseInfoResEntity) {
        // With no cursor this response is the first page, so the tabs and courses it replaces are
        // cleared first; with a cursor the new courses are appended.
        if (StringUtils.isEmpty(startflag)) {
            courseDayEntityList.clear();
            courseInfoEntityList.clear();
        }
        if (getMyCourseInfoResEntity != null) {//查询到数据
            if (StringUtils.isEmpty(startflag)) {
                List<CourseDayEntity> courseDayEntities = getMyCourseInfoResEntity.getWeekdata();
                if (courseDayEntities != null) {
                    courseDayEntityList.addAll(courseDayEntities);
                }
                // Tabs come only from the first page; later pages leave them untouched.
                courseDayTabAdapter.notifyDataSetChanged();
            }
            List<CourseInfoEntity> courseInfoEntities = getMyCourseInfoResEntity.getSetlist();
            Log.d("MineCourseES","courseInfoEntities.size():"+(courseInfoEntities == null ? 0 : courseInfoEntities.size()));
            if (courseInfoEntities != null) {
                courseInfoEntityList.addAll(courseInfoEntities);
                if (courseInfoEntities.size() > 0) {
                    // One response ends whichever gesture is active. A non-empty page ends a
                    // refresh or a normal load-more; an empty or missing page ends a refresh, or
                    // ends load-more with no more data, which stops further load-more. For
                    // example, a load-more returning 0 courses marks the list complete.
                    if(binding.smartMineCourse.getState()== RefreshState.Refreshing){
                        binding.smartMineCourse.finishRefresh();
                    }else {
                        binding.smartMineCourse.finishLoadMore();
                    }
                } else {
                    if(binding.smartMineCourse.getState()== RefreshState.Refreshing){
                        binding.smartMineCourse.finishRefresh();
                    }else {
                        binding.smartMineCourse.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if(binding.smartMineCourse.getState()== RefreshState.Refreshing){
                    binding.smartMineCourse.finishRefresh();
                }else {
                    binding.smartMineCourse.finishLoadMoreWithNoMoreData();
                }
            }
        } else {
            if(binding.smartMineCourse.getState()== RefreshState.Refreshing){
                binding.smartMineCourse.finishRefresh();
            }else {
                binding.smartMineCourse.finishLoadMoreWithNoMoreData();
            }
        }
        courseListAdapter.notifyDataSetChanged();
        // Today's tab is picked only after a first page that has tabs, so the first day-live
        // request is made after the tab list exists.
        if (StringUtils.isEmpty(startflag) && courseDayEntityList.size() > 0) {
            handler.sendEmptyMessage(0);
        }
        // The page counts as having content when either tabs or courses exist; only when both are
        // empty is the empty view shown.
        if (courseDayEntityList.size() > 0 || courseInfoEntityList.size() > 0) {
            binding.statusViewMineCourse.showContent();
        } else {
            binding.statusViewMineCourse.showEmpty();
        }
    }

    @Override
    public void onGetMyCourseInfoFailed(String errMsg) {
        // A failed load-more keeps the loaded lists and only ends the load-more indicator.
        if (!StringUtils.isEmpty(startflag)) {
            binding.smartMineCourse.finishLoadMore(false);
            return;
        }
        // A failed first load clears both lists, so it ends in the empty view.
        courseDayEntityList.clear();
        courseInfoEntityList.clear();
        courseDayTabAdapter.notifyDataSetChanged();
        courseListAdapter.notifyDataSetChanged();
        if (courseDayEntityList.size() > 0 || courseInfoEntityList.size() > 0) {
            binding.statusViewMineCourse.showContent();
        } else {
            binding.statusViewMineCourse.showEmpty();
        }
    }

    /**
     * Always sends zcxbk=1, and sends the selected date only when one is set.
     */
    private void requestGetMyCourseDayLive() {
        if (getMyCourseDayLivePresenter == null) {
            getMyCourseDayLivePresenter = new GetMyCourseDayLivePresenter();
            getMyCourseDayLivePresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        if (!StringUtils.isEmpty(strDayDate)) {
            params.put("date", strDayDate);
        }
        params.put("zcxbk", "1");
        getMyCourseDayLivePresenter.loadGetMyCourseDayLive(mContext, params, true);
    }

    @Override
    public void onGetMyCourseDayLiveSuccess(GetMyCourseDayLiveResEntity getMyCourseDayLiveResEntity) {
        try {
            courseLiveInfoEntityList.clear();
            if (getMyCourseDayLiveResEntity != null) {
                List<CourseLiveInfoEntity> livelist = getMyCourseDayLiveResEntity.getLivelist();
                if (livelist != null) {
                    courseLiveInfoEntityList.addAll(livelist);
                }
            }
            courseLiveListAdapter.notifyDataSetChanged();
            if (courseLiveInfoEntityList.size() > 0) {
                binding.statusViewLiveList.showContent();
            } else {
                binding.statusViewLiveList.showEmpty();
            }
            // Refresh also calls this request, so its response ends the refresh gesture; in any
            // other state it ends load-more instead.
            if(binding.smartMineCourse.getState()== RefreshState.Refreshing){
                binding.smartMineCourse.finishRefresh();
            }else {
                binding.smartMineCourse.finishLoadMore();
            }
        } catch (Exception e) {

        }

    }

    @Override
    public void onGetMyCourseDayLiveFailed(String errMsg) {
        try {
            courseLiveInfoEntityList.clear();
            courseLiveListAdapter.notifyDataSetChanged();
            if (courseLiveInfoEntityList.size() > 0) {
                binding.statusViewLiveList.showContent();
            } else {
                binding.statusViewLiveList.showEmpty();
            }
            // Ends the active refresh or load-more gesture, as the success path does.
            if(binding.smartMineCourse.getState()== RefreshState.Refreshing){
                binding.smartMineCourse.finishRefresh();
            }else {
                binding.smartMineCourse.finishLoadMore();
            }
        } catch (Exception e) {

        }
    }

    private void requestGetSmallClassTime(String sesectionid) {
        // Stored before the request so the success callback can give the dialog the section being
        // reserved.
        mTargetReserveSectionId = sesectionid;
        if (getSmallClassTimePresenter == null) {
            getSmallClassTimePresenter = new GetSmallClassTimePresenter();
            getSmallClassTimePresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("sesectionid", sesectionid);

        getSmallClassTimePresenter.loadGetSmallClassTime(mContext, params, true);
    }

    @Override
    public void onGetSmallClassTimeSuccess(List<SmallClassTimeEntity> smallClassTimeEntityList) {
        if (smallClassTimeEntityList != null) {
            if (smallClassTimeEntityList.size() > 0) {
                showSmallClassReserveDialog(mTargetReserveSectionId, smallClassTimeEntityList);
            } else {
                ToastUtils.showCenterToast("暂无可预约时间", false);
            }
        } else {
            ToastUtils.showCenterToast("暂无可预约时间", false);
        }
    }

    @Override
    public void onGetSmallClassTimeFailed(String errMsg) {
        // The presenter's error message is shown as is.
        ToastUtils.showCenterToast(errMsg, false);
    }

    /**
     * After a successful reservation the day's sessions are reloaded with timers cancelled first,
     * so the row shows its new state; then the success dialog is shown.
     */
    private void showSmallClassReserveDialog(String sesectionid, List<SmallClassTimeEntity> smallClassTimeEntityList) {
        ReserveSmallClassTimeDialog reserveSmallClassTimeDialog = new ReserveSmallClassTimeDialog(mContext,
                sesectionid, smallClassTimeEntityList);
        reserveSmallClassTimeDialog.setOnChildListener(new ReserveSmallClassTimeDialog.OnChildListener() {
            @Override
            public void onReserveSuccess() {
                cancelCountDown();
                requestGetMyCourseDayLive();
                ReserveSmallClassSuccessDialog reserveSmallClassSuccessDialog =
                        new ReserveSmallClassSuccessDialog(mContext);
                reserveSmallClassSuccessDialog.show();
            }
        });
        reserveSmallClassTimeDialog.show();
    }
    @Override
    public void showLoadingDialog(String msg, boolean msgVisibility) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, msgVisibility);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        cancelCountDown();
    }

    /**
     * The adapter check covers calls before init has built it. Exceptions from cancelling are
     * swallowed so callers always continue to their reload.
     */
    private void cancelCountDown() {
        try {
            if (courseLiveListAdapter != null) {
                courseLiveListAdapter.cancelAllTimers();
            }
        } catch (Exception e) {

        }
    }

    // Selects the tab of today once the week data has been loaded
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Picks the last tab whose istoday is "1", or tab 0 when none is. For tabs marked 0,
            // 0, 1, 0, position is 2; if two tabs were marked, the later one would win.
            int position = 0;
            for (int i = 0; i < courseDayEntityList.size(); i++) {
                if ("1".equals(courseDayEntityList.get(i).getIstoday())) {
                    position = i;
                }
            }
            scrollCenterPosition(position);
            // Returning false reports the message as not handled by this callback.
            return false;
        }
    });
}
