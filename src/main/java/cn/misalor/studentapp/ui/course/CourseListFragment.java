/*
 * Shows a paged list of recommended courses for one module and exam type, and reloads it when
 * asked. The first request runs 200 ms after loadDataStart. Pull-to-refresh and the refresh event
 * clear startflag, so the result replaces the list. Load-more sets startflag to the csid of the
 * last loaded course, so the result is appended. The presenter answers through
 * onGetCourseListSuccess or onGetCourseListFailed, which use startflag to choose between replace
 * and append. They use the refresh layout's current state to choose between finishing a refresh
 * and finishing a load-more. Tapping a course opens its detail screen by csid.
 */
package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.CourseListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentCourseListBinding;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.GetCourseListResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.GetCourseListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class CourseListFragment extends BaseLazyFragment<FragmentCourseListBinding> implements MVPContract.IGetCourseListView {
    private CourseListAdapter courseListAdapter;
    /**
     * Backing list shared by reference with the adapter; it is only changed in place, so each
     * change must be followed by notifyDataSetChanged.
     */
    private List<CourseInfoEntity> courseInfoEntityList = new ArrayList<>();
    private String mExamtypeid = "";//试卷类型id
    private String mMoudleid = "";//模块id
    private GetCourseListPresenter getCourseListPresenter;
    /**
     * Paging cursor: empty means first page, so the result replaces the list; otherwise it holds
     * the csid of the last loaded course, and the result is appended.
     */
    private String startflag = "";
    private int from;
    /**
     * Runs the delayed first load; its pending callbacks are dropped in onDestroy.
     */
    private Handler mHandler = new Handler();

    @Override
    public void onCreateFragment(@Nullable Bundle savedInstanceState) {
        // Reads the values its creator put in the arguments; the same three keys are written in
        // onSaveInstanceState and read back in onActivityCreated.
        mExamtypeid = getArguments().getString("examtypeid");
        mMoudleid = getArguments().getString("moduleid");
        from = getArguments().getInt("from");
        // EventBus throws if the same subscriber registers twice, so registration is guarded; it
        // is undone in onDestroy.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        //banner的宽高是345：100
        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) binding.ivBanner.getLayoutParams();
        // 0.29 approximates 100/345. Example: a 1080 px wide screen at density 3 gives 30 dp = 90
        // px, so (1080 - 90) * 0.29 = 287.1, cast to 287 px.
        params.height = (int) ((DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 30)) * 0.29);
        binding.ivBanner.setLayoutParams(params);


        binding.rcCourseList.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter gets the same list instance that the success and failure callbacks later
        // clear and fill.
        courseListAdapter = new CourseListAdapter(courseInfoEntityList);
        binding.rcCourseList.setAdapter(courseListAdapter);

        courseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // A position outside the current list is ignored, so no course is opened for a
                // stale index.
                if (courseInfoEntityList.size() > 0) {
                    if (position < courseInfoEntityList.size()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CourseDetail3Activity.class);
                        intent.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                        startActivity(intent);
                    }
                }
            }
        });

        // A tap on a row's child view opens the same detail screen as a tap on the row.
        courseListAdapter.setOnClickChildListener(new CourseListAdapter.OnClickChildListener() {
            @Override
            public void itemAvatar(int pos, int childPos) {
                if (courseInfoEntityList.size() > 0) {
                    if (pos < courseInfoEntityList.size()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, CourseDetail3Activity.class);
                        intent.putExtra("csid", courseInfoEntityList.get(pos).getCsid());
                        startActivity(intent);
                    }
                }
            }
        });

        binding.llAll.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Opens the full course list, passing the exam type and origin but not the module
                // id.
                Intent intent = new Intent(mContext, AllCourseActivity.class);
                intent.putExtra("examtypeid", mExamtypeid);
                intent.putExtra("from", from);
                startActivity(intent);
            }
        });


        binding.smartCourseList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // A refresh clears the no-more-data flag that an empty or null load-more may have
                // set. It also empties the cursor so the result replaces the list.
                refreshLayout.setNoMoreData(false);
                startflag = "";
                requestGetCourseList(false);
            }
        });
        binding.smartCourseList.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // With an empty list the cursor keeps its current value; after a refresh that is
                // "", so the request is for the first page again.
                if (courseInfoEntityList.size() > 0) {
                    startflag = courseInfoEntityList.get(courseInfoEntityList.size() - 1).getCsid();
                }
                requestGetCourseList(false);
            }
        });
    }


    @Override
    public void loadDataStart() {
        // The first load waits 200 ms and shows the loading dialog; later refreshes and load-mores
        // pass false.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestGetCourseList(true);
            }
        }, 200);
    }

    /**
     * 获取课程列表数据
     */
    private void requestGetCourseList(boolean showDialog) {
        // The presenter is created and attached to this view once, on the first request, and then
        // reused.
        if (getCourseListPresenter == null) {
            getCourseListPresenter = new GetCourseListPresenter();
            getCourseListPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("moduleid", mMoudleid);
        map.put("examtypeid", mExamtypeid);
        // Only recommended courses are asked for; startflag is added only when it is set, so an
        // empty cursor requests the first page.
        map.put("isrecommend", "1");
        if (!StringUtils.isEmpty(startflag)) {
            map.put("startflag", startflag);
        }
        getCourseListPresenter.loadGetCourseList(mContext, map, showDialog);
    }

    @Override
    public void onGetCourseListSuccess(GetCourseListResEntity resEntity) {
        try {
            // The cursor decides the merge: empty replaces the list, set appends the new page.
            if (StringUtils.isEmpty(startflag)) {
                courseInfoEntityList.clear();
            }
            if (resEntity != null) {
                List<CourseInfoEntity> courseInfoEntityJsonList = resEntity.getSetlist();
                if (courseInfoEntityJsonList != null) {
                    courseInfoEntityList.addAll(courseInfoEntityJsonList);
                    if (courseInfoEntityJsonList.size() > 0) {
                        // A non-empty page ends a load-more normally, so paging stays open. An
                        // empty or null page ends it with no more data, which blocks load-more
                        // until onRefresh resets the flag. A refresh is always finished plainly.
                        if (binding.smartCourseList.getState() == RefreshState.Refreshing) {
                            binding.smartCourseList.finishRefresh();
                        } else {
                            binding.smartCourseList.finishLoadMore();
                        }
                    } else {
                        if (binding.smartCourseList.getState() == RefreshState.Refreshing) {
                            binding.smartCourseList.finishRefresh();
                        } else {
                            binding.smartCourseList.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else {
                    if (binding.smartCourseList.getState() == RefreshState.Refreshing) {
                        binding.smartCourseList.finishRefresh();
                    } else {
                        binding.smartCourseList.finishLoadMoreWithNoMoreData();
                    }
                }
            } else {
                if (binding.smartCourseList.getState() == RefreshState.Refreshing) {
                    binding.smartCourseList.finishRefresh();
                } else {
                    binding.smartCourseList.finishLoadMoreWithNoMoreData();
                }
            }
            // After any outcome, the adapter is told to redraw, and the status view switches
            // between content and the empty view by the final list size.
            courseListAdapter.notifyDataSetChanged();
            if (courseInfoEntityList.size() > 0) {
                binding.statusCourseList.showContent();
            } else {
                binding.statusCourseList.showEmpty();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onGetCourseListFailed(String err) {
        try {
            // A failed first-page request still clears the list and shows the empty view. A failed
            // refresh is finished as failed, and a failed load-more keeps paging open.
            if (StringUtils.isEmpty(startflag)) {
                courseInfoEntityList.clear();
            }
            courseListAdapter.notifyDataSetChanged();
            if (binding.smartCourseList.getState() == RefreshState.Refreshing) {
                binding.smartCourseList.finishRefresh(false);
            } else {
                binding.smartCourseList.finishLoadMore(false);
            }
            if (courseInfoEntityList.size() > 0) {
                binding.statusCourseList.showContent();
            } else {
                binding.statusCourseList.showEmpty();
            }
        } catch (Exception e) {

        }
    }

    /**
     * Dismisses any loading dialog already shown before showing a new one, so only one is up at a
     * time.
     */
    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        //如果显示的是其它类型的Loading框，请在此隐藏
        if (null != loadingDialog) dismissLoadingDialog();
        displayLoadingDialog(msg, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        //如果显示的是其它类型的Loading框，请在此隐藏
        if (null != loadingDialog) dismissLoadingDialog();
    }

    @Override
    public void onSaveInstanceState(@NonNull Bundle outState) {
        // Saves the three argument values under the same keys used when they were read, so a
        // recreated fragment gets them back.
        super.onSaveInstanceState(outState);
        outState.putString("examtypeid", mExamtypeid);
        outState.putString("moduleid", mMoudleid);
        outState.putInt("from", from);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // On recreation the saved values are read again into the same fields; on a fresh start
        // savedInstanceState is null and the fields are left as they are.
        if (savedInstanceState != null) {
            mExamtypeid = savedInstanceState.getString("examtypeid");
            mMoudleid = savedInstanceState.getString("moduleid");
            from = savedInstanceState.getInt("from");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the pending 200 ms load so it cannot issue a request after the fragment is gone.
        mHandler.removeCallbacksAndMessages(null);
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the handler can touch views and start a request directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        switch (messageEvent.getType()) {
            // Event 10011 reloads only while the fragment is visible. startflag is cleared first,
            // so this always reloads the first page and replaces the list.
            case AppConstants.EVENT_REFRESH_COURSE_LIST:
                if (getUserVisibleHint()) {
                    startflag = "";
                    requestGetCourseList(true);
                }
                break;
        }
    }
}
