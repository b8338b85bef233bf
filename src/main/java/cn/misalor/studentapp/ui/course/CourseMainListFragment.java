/*
 * Shows a course home page for one exam category: a study-progress dashboard, a paged list of
 * recommended courses, and a list of live lessons grouped into today, tomorrow and the day after.
 * Two presenters fetch the data. Their success and failure callbacks fill the backing lists,
 * finish the pull-to-refresh layout's refresh or load-more, and switch the status views between
 * content and empty. The category id mEcid goes into both requests, while startflag is the paging
 * cursor: refresh and the refresh event clear it, and load-more sets it before the course request.
 * Live data is cached per day, and the day tabs copy one cache into the shown list, while row taps
 * open course details, playback or a calendar reminder depending on purchase state.
 */
package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.DefaultItemAnimator;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CourseListAdapter;
import cn.misalor.studentapp.adapter.CourseLiveListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentCourseMainListBinding;
import cn.misalor.studentapp.entity.CourseIndexLiveResEntity;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.CourseLiveInfoEntity;
import cn.misalor.studentapp.entity.GetCourseIndexDataResEntity;
import cn.misalor.studentapp.entity.GetCourseIndexLiveResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.GetCourseIndexDataPresenter;
import cn.misalor.studentapp.presenter.GetCourseIndexLivePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;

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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 课程模块fragment
 */
public class CourseMainListFragment extends BaseLazyFragment<FragmentCourseMainListBinding>
        implements MVPContract.IGetCourseIndexDataView, MVPContract.IGetCourseIndexLiveView {
    /**
     * Created lazily by requestGetCourseIndexData on first use and attached to this fragment as
     * its view, so one presenter instance serves all later course-data requests.
     */
    private GetCourseIndexDataPresenter getCourseIndexDataPresenter;
    /**
     * Follows the same lazy pattern for live data: it is created and attached on the first
     * requestGetCourseIndexLive call.
     */
    private GetCourseIndexLivePresenter getCourseIndexLivePresenter;
    private CourseListAdapter courseListAdapter;
    /**
     * Rows of the recommended course list, given to courseListAdapter. Each change is followed by
     * notifyDataSetChanged. A first load or refresh clears it before adding the page, and a
     * load-more appends to it.
     */
    private List<CourseInfoEntity> courseInfoEntityList = new ArrayList<>();
    private CourseLiveListAdapter courseLiveListAdapter;
    /**
     * Rows currently shown in the live list. They are filled from one of the three per-day caches,
     * today's by default, and the live click handlers index into this list by position.
     */
    private List<CourseLiveInfoEntity> courseLiveInfoEntityList = new ArrayList<>();
    /**
     * Read from the arguments in onCreateFragment, written by onSaveInstanceState, read back in
     * onActivityCreated, and sent as examtypeid with both the course and the live request.
     */
    private String mEcid = "";//从上个页面传来的课程分类id

    /**
     * Example: if the shown list holds three courses, load-more sets this to the third course's
     * csid and that value is sent. While it is empty, the request leaves startflag out and both
     * course callbacks clear the list first.
     */
    private String startflag = "";//获取更多课程数据的时候用到（分页的时候传的值，第一次为空）
    /**
     * Runs the delayed first load from loadDataStart. onDestroy removes everything still pending
     * on it.
     */
    private Handler mHandler = new Handler();
    /**
     * The three day caches are cleared and refilled on every live success. The day tabs copy them
     * into courseLiveInfoEntityList.
     */
    private List<CourseLiveInfoEntity> courseLiveInfoTodayList = new ArrayList<>();//今日直播课程
    private List<CourseLiveInfoEntity> courseLiveInfoTomorrowList = new ArrayList<>();//明日直播课程
    private List<CourseLiveInfoEntity> courseLiveInfoAfterTomorrowList = new ArrayList<>();//后日直播课程

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle, because getArguments() is
        // dereferenced directly. If the bundle has no "ecid" key, mEcid becomes null.
        mEcid = getArguments().getString("ecid");
        // The isRegistered check stops a repeated onCreateFragment from registering the same
        // subscriber twice, which EventBus rejects with an exception.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // Sets up refresh, load-more and the three day tabs. Their handlers touch the adapters
        // only when they fire, which is after the setup below has created them.
        initListener();

        //推荐课程
        //获取CourseList
        binding.rcCourseList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                // Returning false keeps this RecyclerView from scrolling vertically on its own.
                // The course and live lists both use this layout manager.
                return false;
            }
        });
        ((DefaultItemAnimator) binding.rcCourseList.getItemAnimator()).setSupportsChangeAnimations(false);
        // The adapter is built over the backing list, so later in-place changes show up after
        // notifyDataSetChanged.
        courseListAdapter = new CourseListAdapter(courseInfoEntityList);
        courseListAdapter.setShowTotalTag(true);
        binding.rcCourseList.setAdapter(courseListAdapter);

        courseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // The position is checked against the backing list before use. Any exception while
                // building or starting the intent is caught and dropped, so a stale tap does
                // nothing.
                if (courseInfoEntityList.size() > 0) {
                    if (position < courseInfoEntityList.size() && position >= 0) {
                        try {
                            Intent intent = new Intent();
                            intent.setClass(mContext, CourseDetail3Activity.class);
                            intent.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });
        // A child tap reports its row as i, and the handler opens the same course detail screen
        // that a row tap opens.
        courseListAdapter.setOnClickChildListener(new CourseListAdapter.OnClickChildListener() {
            @Override
            public void itemAvatar(int i, int j) {
                if (courseInfoEntityList.size() > 0) {
                    if (i < courseInfoEntityList.size() && i >= 0) {
                        try {
                            Intent intent = new Intent();
                            intent.setClass(mContext, CourseDetail3Activity.class);
                            intent.putExtra("csid", courseInfoEntityList.get(i).getCsid());
                            startActivity(intent);
                        } catch (Exception e) {
                        }
                    }
                }
            }
        });

        //直播列表
        binding.rcCourseLiveList.setLayoutManager(new LinearLayoutManager(mContext, LinearLayoutManager.VERTICAL, false) {
            @Override
            public boolean canScrollVertically() {
                return false;
            }
        });
        ((DefaultItemAnimator) binding.rcCourseLiveList.getItemAnimator()).setSupportsChangeAnimations(false);
        courseLiveListAdapter = new CourseLiveListAdapter(courseLiveInfoEntityList);
        binding.rcCourseLiveList.setAdapter(courseLiveListAdapter);

        courseLiveListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A live row opens details only when the entity is non-null and its csid is
                // non-empty. Otherwise the tap is ignored.
                if (courseLiveInfoEntityList.size() > 0) {
                    if (position < courseLiveInfoEntityList.size() && position >= 0) {
                        CourseLiveInfoEntity entity = courseLiveInfoEntityList.get(position);
                        if (entity != null) {
                            if (!StringUtils.isEmpty(entity.getCsid())) {
                                Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                                intent.putExtra("csid", entity.getCsid());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }
        });

        courseLiveListAdapter.setOnClickChildListener(new CourseLiveListAdapter.OnClickChildListener() {
            @Override
            public void itemAvatar(int i, int j) {
                if (courseLiveInfoEntityList.size() > 0) {
                    if (i < courseLiveInfoEntityList.size() && i >= 0) {
                        CourseLiveInfoEntity entity = courseLiveInfoEntityList.get(i);
                        if (entity != null) {
                            if (!StringUtils.isEmpty(entity.getCsid())) {
                                Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                                intent.putExtra("csid", entity.getCsid());
                                startActivity(intent);
                            }
                        }
                    }
                }
            }

            // When the adapter reports a finished countdown, the whole live list is requested
            // again. Its success callback then resets the selection to today's tab.
            @Override
            public void onCountDownFinish() {
                //倒计时结束，重新请求直播列表
                requestGetCourseIndexLive(false);
            }

            @Override
            public void onEnter(int i) {
                if (courseLiveInfoEntityList.size() > 0) {
                    if (i < courseLiveInfoEntityList.size() && i >= 0) {
                        CourseLiveInfoEntity entity = courseLiveInfoEntityList.get(i);
                        if (entity != null) {
                            final String isbuy = entity.getIsbuy();
                            // An empty purchase flag ends here with a toast and nothing is opened.
                            if (StringUtils.isEmpty(isbuy)) {
                                ToastUtils.showCenterToast("购买状态未知", false);
                                return;
                            }
                            // Only the exact string "1" counts as bought. Any other non-empty
                            // value falls through to the detail-screen branch below.
                            if (isbuy.equals("1")) {
                                //已经购买了
                                if (StringUtils.isEmpty(entity.getLiveplayurl()) && StringUtils.isEmpty(entity.getVideoid())) {
                                    //直播url和videoid都没有
                                    final String startTime = entity.getStarttimes();//拿到的是直播开始时间戳（秒）
                                    // Both sides of the comparison are in seconds. Example:
                                    // starttimes "1000" with currentTimeMillis 999500 gives 999
                                    // here, and since 1000 > 999 the reminder path runs. At
                                    // 1000500 ms the value is 1000, the test fails, and the tap
                                    // does nothing, as it also does when starttimes is empty.
                                    long currentTimes = System.currentTimeMillis() / 1000;
                                    if (!StringUtils.isEmpty(startTime) && Long.parseLong(startTime) > currentTimes) {
                                        //加入系统日历
                                        AndPermission.with(mContext)
                                                .runtime() //
                                                .permission("android.permission.WRITE_CALENDAR",
                                                        "android.permission.READ_CALENDAR") //
                                                .rationale(new RuntimeRationale()) //
                                                .onGranted(new Action<List<String>>() {
                                                    @Override
                                                    public void onAction(List<String> data) {
                                                        // new Handler() binds to the current thread's
                                                        // looper, so the reminder is added in a later
                                                        // message instead of inside the permission callback.
                                                        new Handler().post(new Runnable() {
                                                            @Override
                                                            public void run() {
                                                                // The title falls back to a fixed text when the
                                                                // course name is empty. The start time is converted
                                                                // from seconds to milliseconds, so "1000" becomes
                                                                // 1000000, and the course csid is passed along.
                                                                boolean isSuccess = AppUtils.addCourseRemind(mContext, StringUtils.isEmpty(entity.getCoursename()) ? "示例学堂上课提醒" :
                                                                        entity.getCoursename(), "上课提醒", Long.parseLong(startTime) * 1000, 0, entity.getCsid());
                                                                // The live list is redrawn only when adding the
                                                                // reminder reported success.
                                                                if (courseLiveListAdapter != null && isSuccess) {
                                                                    courseLiveListAdapter.notifyDataSetChanged();
                                                                }
                                                            }
                                                        });
                                                    }
                                                }) //
                                                .onDenied(new Action<List<String>>() {
                                                    @Override
                                                    public void onAction(List<String> data) {
                                                        // Only a permanent denial leads to the settings
                                                        // dialog. An ordinary denial ends without any
                                                        // message.
                                                        if (AndPermission.hasAlwaysDeniedPermission(mContext, data)) {
                                                            RuntimeRationale.showSettingDialog(mContext, data);
                                                        }
                                                    }
                                                }) //
                                                .start();
                                    }
                                } else {
                                    //直播url或者videoid有值
                                    if (!StringUtils.isEmpty(entity.getCsid()) && !StringUtils.isEmpty(entity.getSesectionid())) {
                                        // Playback needs both csid and sesectionid. If either is
                                        // empty, the tap does nothing even though a play URL or
                                        // video id exists.
                                        Intent intent = new Intent(mContext, CoursePlay2Activity.class);
                                        intent.putExtra("sesectionid", entity.getSesectionid());//单节课id
                                        intent.putExtra("csid", entity.getCsid());//课程id
                                        startActivity(intent);
                                    }
                                }
                            } else {
                                //未购买状态去课程详情页面
                                if (!StringUtils.isEmpty(entity.getCsid())) {
                                    // This is the branch for any non-empty isbuy other than "1".
                                    // It opens the course details when csid is present.
                                    Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                                    intent.putExtra("csid", entity.getCsid());
                                    startActivity(intent);
                                }
                            }
                        }
                    }
                }
            }
        });


        binding.statusViewCourseMain.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("setOnRetryClickListener", "------setOnRetryClickListener------");
                //0 为内容状态
                if (binding.statusViewCourseMain.getViewStatus() != 0) {
                    // Runs only while the status view is not showing content. It shows the loading
                    // state and reloads both lists without the loading indicator, leaving
                    // startflag as it is.
                    binding.statusViewCourseMain.showLoading();
                    requestGetCourseIndexLive(false);
                    requestGetCourseIndexData(false);
                }
            }
        });

    }

    @Override
    public void loadDataStart() {
        // The first load is posted 200 ms later through mHandler. Only the course request asks for
        // the loading indicator; the live request runs without it.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestGetCourseIndexLive(false);
                requestGetCourseIndexData(true);
            }
        }, 200);
    }

    private void initListener() {
        binding.smartCourseMainList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // The live countdowns are stopped before the live request below replaces the rows
                // that own them.
                cancelCountDown();
                // This turns load-more back on after finishLoadMoreWithNoMoreData switched it off
                // following an empty or null page.
                refreshLayout.setNoMoreData(false);
                // Clearing the cursor makes this a first-page request, so the course callback
                // clears the list before adding the new page.
                startflag = "";
                requestGetCourseIndexData(false);
                requestGetCourseIndexLive(false);
            }
        });
        binding.smartCourseMainList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor becomes the csid of the last shown course. With an empty list,
                // startflag keeps its current value.
                if (courseInfoEntityList.size() > 0) {
                    startflag = courseInfoEntityList.get(courseInfoEntityList.size() - 1).getCsid();
                }
                // Only the course list pages. Load-more never requests the live list.
                requestGetCourseIndexData(false);
            }
        });


        //直播列表。。。。
        binding.tvLiveToday.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The adapter's countdowns are stopped before its rows are swapped for today's
                // cache.
                cancelCountDown();
                //今天的直播
                binding.tvLiveToday.setTextColor(UiUtils.getColor(R.color.purple_primary));
                binding.tvLiveTomorrow.setTextColor(UiUtils.getColor(R.color.text_color_gray));
                binding.tvLiveAfterTomorrow.setTextColor(UiUtils.getColor(R.color.text_color_gray));
                //筛选今日直播课程
                courseLiveInfoEntityList.clear();
                // The cache's elements are copied into the separate shown list, so clearing the
                // shown list later leaves the cache intact.
                courseLiveInfoEntityList.addAll(courseLiveInfoTodayList);
                courseLiveListAdapter.notifyDataSetChanged();

                // An empty day switches only the live status view to empty; the course list is
                // untouched.
                if (courseLiveInfoEntityList.size() > 0) {
                    binding.statusViewLiveList.showContent();
                } else {
                    binding.statusViewLiveList.showEmpty();
                }
            }
        });

        binding.tvLiveTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same sequence as the today tab: stop countdowns, recolour the tabs, then swap in
                // tomorrow's cache.
                cancelCountDown();
                //明天的直播
                binding.tvLiveToday.setTextColor(UiUtils.getColor(R.color.text_color_gray));
                binding.tvLiveTomorrow.setTextColor(UiUtils.getColor(R.color.purple_primary));
                binding.tvLiveAfterTomorrow.setTextColor(UiUtils.getColor(R.color.text_color_gray));

                //筛选明日直播课程
                courseLiveInfoEntityList.clear();
                courseLiveInfoEntityList.addAll(courseLiveInfoTomorrowList);
                courseLiveListAdapter.notifyDataSetChanged();

                if (courseLiveInfoEntityList.size() > 0) {
                    binding.statusViewLiveList.showContent();
                } else {
                    binding.statusViewLiveList.showEmpty();
                }
            }
        });

        binding.tvLiveAfterTomorrow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                cancelCountDown();
                //后天的直播
                binding.tvLiveToday.setTextColor(UiUtils.getColor(R.color.text_color_gray));
                binding.tvLiveTomorrow.setTextColor(UiUtils.getColor(R.color.text_color_gray));
                binding.tvLiveAfterTomorrow.setTextColor(UiUtils.getColor(R.color.purple_primary));
                //筛选后日直播课程
                courseLiveInfoEntityList.clear();
                // This cache is filled from the response's getAftertommorrow list on each live
                // success.
                courseLiveInfoEntityList.addAll(courseLiveInfoAfterTomorrowList);
                courseLiveListAdapter.notifyDataSetChanged();

                if (courseLiveInfoEntityList.size() > 0) {
                    binding.statusViewLiveList.showContent();
                } else {
                    binding.statusViewLiveList.showEmpty();
                }
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the category id so that a recreated fragment can restore it in onActivityCreated.
        outState.putString("ecid", mEcid);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Without saved state, mEcid keeps the value read from the arguments.
        if (savedInstanceState != null) {
            mEcid = savedInstanceState.getString("ecid");
        }
    }

    private void requestGetCourseIndexData(boolean isShowDialog) {
        if (getCourseIndexDataPresenter == null) {
            getCourseIndexDataPresenter = new GetCourseIndexDataPresenter();
            getCourseIndexDataPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("examtypeid", mEcid);
        // A first-page request leaves startflag out entirely rather than sending an empty value.
        if (!StringUtils.isEmpty(startflag)) {
            params.put("startflag", startflag);
        }
        getCourseIndexDataPresenter.loadGetCourseIndexData(mContext, params, isShowDialog);
    }

    @Override
    public void onGetCourseIndexDataSuccess(GetCourseIndexDataResEntity getCourseIndexDataResEntity) {
        try {
            //成功回调
            if (StringUtils.isEmpty(startflag)) {
                //首次加载或刷新时清空列表
                courseInfoEntityList.clear();
            }
            if (getCourseIndexDataResEntity != null) {
                // The avatar is reloaded from UserBean on every non-null response, load-more pages
                // included.
                UserBean userBean = new UserBean(mContext);
                binding.ivAvatar.loadCircle(userBean.getAvatar());
                //我的仪表盘
                GetCourseIndexDataResEntity.StudyDataBean studyDataBean = getCourseIndexDataResEntity.getStudydata();
                // When studydata is missing, the dashboard views keep whatever they showed before.
                if (studyDataBean != null) {
                    int planSes = studyDataBean.getBuytotalsesection();//课程总数
                    int study = studyDataBean.getStudysesection();//已学课程
                    int per = studyDataBean.getStudyper();//学习程度%
                    if (binding.progress != null) {
                        binding.progress.setProgress(per);
                    }
                    if (binding.tvStudyNumber != null) {
                        binding.tvStudyNumber.setText(String.valueOf(study));
                    }
                    if (binding.tvCourseTotalInfo != null) {
                        // Example: 3 studied sessions out of 10 bought passes the strings "3" and
                        // "10" to the format string.
                        binding.tvCourseTotalInfo.setText(String.format(UiUtils.getString(R.string.string_format_course_total_info),
                                String.valueOf(study), String.valueOf(planSes)));
                    }
                }
                //课程列表
                List<CourseInfoEntity> setListBeans = getCourseIndexDataResEntity.getSetlist();
                if (setListBeans != null) {
                    // The page is appended after whatever survived the clear, so with an empty
                    // cursor it replaces the list and with a cursor it extends it.
                    courseInfoEntityList.addAll(setListBeans);
                    if (setListBeans.size() > 0) {
                        // Outside a refresh, which includes the first load, a non-empty page
                        // finishes load-more normally.
                        if (binding.smartCourseMainList.getState() == RefreshState.Refreshing) {
                            binding.smartCourseMainList.finishRefresh();
                        } else {
                            binding.smartCourseMainList.finishLoadMore();
                        }
                    } else {
                        if (binding.smartCourseMainList.getState() == RefreshState.Refreshing) {
                            binding.smartCourseMainList.finishRefresh();
                        } else {
                            // An empty page outside a refresh, even on the first load, switches
                            // load-more off until the next pull-to-refresh.
                            binding.smartCourseMainList.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    // A null course list is handled like an empty page.
                    if (binding.smartCourseMainList.getState() == RefreshState.Refreshing) {
                        binding.smartCourseMainList.finishRefresh();
                    } else {
                        binding.smartCourseMainList.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                // A null response ends the refresh or load-more the same way and adds nothing.
                if (binding.smartCourseMainList.getState() == RefreshState.Refreshing) {
                    binding.smartCourseMainList.finishRefresh();
                } else {
                    binding.smartCourseMainList.finishLoadMoreWithNoMoreData();
                }
            }
            // The status view and the recommend section both follow the final list size, so a
            // load-more that adds nothing still shows content.
            if (courseInfoEntityList.size() > 0) {
                binding.statusViewCourseMain.showContent();
            } else {
                binding.statusViewCourseMain.showEmpty();
            }
            if (courseInfoEntityList.size() > 0) {
                binding.llParentRecommendCourse.setVisibility(View.VISIBLE);
            } else {
                binding.llParentRecommendCourse.setVisibility(View.GONE);
            }
            // The adapter is notified once, after every change to the list for this response.
            courseListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetCourseIndexDataFailed(String msg) {
        try {
            // A failure on a first load or refresh empties the list, while a failed load-more
            // keeps the rows loaded so far.
            if (StringUtils.isEmpty(startflag)) {
                //首次加载或刷新时清空列表
                courseInfoEntityList.clear();
            }
            //失败回调
            courseListAdapter.notifyDataSetChanged();
            if (binding.smartCourseMainList != null) {
                if (binding.smartCourseMainList.getState() == RefreshState.Refreshing) {
                    binding.smartCourseMainList.finishRefresh(false);
                } else {
                    // Any failure outside a refresh marks the load-more failed; paging stays open.
                    binding.smartCourseMainList.finishLoadMore(false);
                }
            }
            // The recommend section is hidden when the failure leaves no rows, matching the empty
            // status view below.
            if (courseInfoEntityList.size() > 0) {
                binding.llParentRecommendCourse.setVisibility(View.VISIBLE);
            } else {
                binding.llParentRecommendCourse.setVisibility(View.GONE);
            }
            if (courseInfoEntityList.size() > 0) {
                binding.statusViewCourseMain.showContent();
            } else {
                binding.statusViewCourseMain.showEmpty();
            }
        } catch (Exception e) {
        }
    }

    /**
     * The live request sends only examtypeid. Nothing is paged, and each call reloads all three
     * days.
     */
    private void requestGetCourseIndexLive(boolean isShowDialog) {
        if (getCourseIndexLivePresenter == null) {
            getCourseIndexLivePresenter = new GetCourseIndexLivePresenter();
            getCourseIndexLivePresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("examtypeid", mEcid);
        getCourseIndexLivePresenter.loadGetCourseIndexLive(mContext, params, isShowDialog);
    }

    @Override
    public void onGetCourseIndexLiveSuccess(GetCourseIndexLiveResEntity getCourseIndexLiveResEntity) {
        try {
            //成功回调
            courseLiveInfoTodayList.clear();
            courseLiveInfoTomorrowList.clear();
            courseLiveInfoAfterTomorrowList.clear();
            courseLiveInfoEntityList.clear();

            // All four lists were cleared just above. A null response, livelist or day list
            // therefore leaves that tab empty instead of showing old rows.
            if (getCourseIndexLiveResEntity != null) {
                //直播列表
                CourseIndexLiveResEntity courseLiveList = getCourseIndexLiveResEntity.getLivelist();
                if (courseLiveList != null) {
                    List<CourseLiveInfoEntity> todays = courseLiveList.getToday();
                    List<CourseLiveInfoEntity> tomorrows = courseLiveList.getTomorrow();
                    List<CourseLiveInfoEntity> aftertomorrows = courseLiveList.getAftertommorrow();
                    if (todays != null) {
                        //只展示今日直播
                        courseLiveInfoTodayList.addAll(todays);
                        // Only today's rows go into the shown list. The other days wait in their
                        // caches until a tab is tapped.
                        courseLiveInfoEntityList.addAll(todays);
                    }
                    if (tomorrows != null) {
                        courseLiveInfoTomorrowList.addAll(tomorrows);
                    }
                    if (aftertomorrows != null) {
                        courseLiveInfoAfterTomorrowList.addAll(aftertomorrows);
                    }
                }
            }
            // The highlight returns to today on every success, matching the rows just shown, even
            // if another tab was selected before.
            binding.tvLiveToday.setTextColor(UiUtils.getColor(R.color.purple_primary));
            binding.tvLiveTomorrow.setTextColor(UiUtils.getColor(R.color.text_color_gray));
            binding.tvLiveAfterTomorrow.setTextColor(UiUtils.getColor(R.color.text_color_gray));
            courseLiveListAdapter.notifyDataSetChanged();


            // The live status view follows the count of today's rows.
            if (courseLiveInfoEntityList.size() > 0) {
                binding.statusViewLiveList.showContent();
            } else {
                binding.statusViewLiveList.showEmpty();
            }

        } catch (Exception e) {
        }
    }

    @Override
    public void onGetCourseIndexLiveFailed(String msg) {
        try {
            //失败回调
            if (courseLiveInfoEntityList.size() > 0) {
                binding.statusViewLiveList.showContent();
            } else {
                binding.statusViewLiveList.showEmpty();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showLoadingDialog(String msg, boolean canCancel) {
        try {
            // Loading is shown as the inline progressCourseMainList bar. The exception guard
            // covers a call that arrives after the views are gone.
            binding.progressCourseMainList.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void hideLoadingDialog() {
        try {
            binding.progressCourseMainList.setVisibility(View.GONE);
        } catch (Exception e) {
        }
    }

    /**
     * 清空直播列表的倒计时
     */
    private void cancelCountDown() {
        try {
            // Checks the adapter for null because this can run from onDestroy and from the tab and
            // refresh handlers.
            if (courseLiveListAdapter != null) {
                courseLiveListAdapter.cancelAllTimers();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // A null token removes every pending callback and message on mHandler, including a first
        // load that has not run yet.
        mHandler.removeCallbacksAndMessages(null);
        //清空倒计时
        cancelCountDown();
        // Pairs with the guarded register call in onCreateFragment.
        EventBus.getDefault().unregister(this);
    }

    //在主线程里面执行
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // Only EVENT_REFRESH_COURSE_LIST is handled, and only while the fragment reports itself
        // visible to the user. This event reloads only the course list, not the live list.
        if (messageEvent.getType() == AppConstants.EVENT_REFRESH_COURSE_LIST) {
            if (getUserVisibleHint()) {
                // Resetting the cursor turns the reload into a first-page request that replaces
                // the course list, this time with the loading indicator.
                startflag = "";
                requestGetCourseIndexData(true);
            }
        }
    }
}
