/*
 * Shows a paged list of courses fetched through GetCourseListPresenter, filtered by the exam type
 * and module taken from the launching Intent. Paging runs on a cursor, startflag. An empty cursor
 * asks for the first page, and any other value is the csid of the last loaded item. The initial
 * load, pull-to-refresh and the EventBus refresh event all leave it empty, while load-more sets
 * it. onGetCourseListSuccess and onGetCourseListFailed either replace or append to the shared list
 * and then close whichever SmartRefreshLayout state is active. Tapping a row or its avatar opens
 * the course detail by csid, and the title bar's right button opens search.
 */
package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.CourseListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityAllCourseBinding;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.GetCourseListResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.GetCourseListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.common.SearchActivity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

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

public class AllCourseActivity extends BaseActivity<ActivityAllCourseBinding> implements MVPContract.IGetCourseListView {


    /**
     * Rows shown by the adapter. It is cleared when a first page arrives and appended to for later
     * pages, and the click handlers index into it by adapter position.
     */
    private List<CourseInfoEntity> courseInfoEntityList = new ArrayList<>();
    private CourseListAdapter courseListAdapter;
    private GetCourseListPresenter getCourseListPresenter;


    /**
     * Exam type id read from the launching Intent in init and sent with every request as
     * "examtypeid".
     */
    private String mExamtypeid = "";
    /**
     * Module id, sent as "moduleid". It defaults to 1 when the Intent has no "from" extra.
     */
    private int from;


    /**
     * Paging cursor. An empty value means the next result replaces the list, and a csid means the
     * next result is appended after that item.
     */
    private String startflag = "";


    @Override
    public void init() {

        mExamtypeid = getIntent().getStringExtra("examtypeid");
        from = getIntent().getIntExtra("from", 1);

        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("全部课程");

        binding.llTitle.tvTitleRight.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleRight.setText(" ");
        Drawable drawableRight = UiUtils.getDrawable(R.mipmap.ic_home_search);
        if (drawableRight != null) {
            // setCompoundDrawables draws the drawable with its current bounds, so without these
            // bounds the search icon would have zero size.
            drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
            binding.llTitle.tvTitleRight.setCompoundDrawables(null, null, drawableRight, null);
        }
        binding.llTitle.tvTitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 4.0F));
        binding.llTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });

        // EventBus throws if the same subscriber registers twice, so registration is guarded in
        // case init runs again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        binding.rcAllCourse.setLayoutManager(new LinearLayoutManager(mContext));
        courseListAdapter = new CourseListAdapter(courseInfoEntityList);
        binding.rcAllCourse.setAdapter(courseListAdapter);
        courseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Guards against a position outside the list, which can happen if the list changed
                // between layout and the tap.
                if ((courseInfoEntityList.size() > 0) && (position < courseInfoEntityList.size())) {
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
                if ((courseInfoEntityList.size() > 0) && (position < courseInfoEntityList.size())) {
                    Intent intent1 = new Intent();
                    intent1.setClass(mContext, CourseDetail3Activity.class);
                    intent1.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                    startActivity(intent1);
                }
            }
        });
        binding.smartAllCourse.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor becomes the last row's csid, for example "c9" after a page ending in
                // c9. With an empty list the cursor keeps its current value, so an empty cursor
                // fetches the first page again.
                if (courseInfoEntityList.size() > 0) {
                    startflag = courseInfoEntityList.get(courseInfoEntityList.size() - 1).getCsid();
                }

                requestGetCourseList(false);
            }
        });
        binding.smartAllCourse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Re-opens paging, because a previous finishLoadMoreWithNoMoreData would otherwise
                // keep load-more disabled after the refresh.
                refreshLayout.setNoMoreData(false);
                startflag = "";
                requestGetCourseList(false);
            }
        });


        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        // The first load is the only call that passes true for isLoading. Refresh, load-more and
        // the event reload pass false.
        requestGetCourseList(true);
    }

    /**
     * Creates and attaches the presenter lazily on the first call, then builds the query. For
     * example, with from=1, examtypeid "7" and an empty cursor the map is {moduleid=1,
     * examtypeid=7, isrecommend=0}. After a page ending in csid "c9", load-more adds startflag=c9.
     */
    private void requestGetCourseList(boolean isLoading) {
        if (getCourseListPresenter == null) {
            getCourseListPresenter = new GetCourseListPresenter();
            getCourseListPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("moduleid", String.valueOf(from));
        params.put("examtypeid", mExamtypeid);
        params.put("isrecommend", "0");
        if (!StringUtils.isEmpty(startflag)) {
            params.put("startflag", startflag);
        }
        getCourseListPresenter.loadGetCourseList(mContext, params, isLoading);
    }

    @Override
    public void onGetCourseListSuccess(GetCourseListResEntity body) {
        try {
            // An empty cursor marks this as a first page, so the old rows are dropped before the
            // new ones are added.
            if (StringUtils.isEmpty(startflag)) {
                courseInfoEntityList.clear();
            }
            if (body != null) {
                List<CourseInfoEntity> setlist = body.getSetlist();
                if (setlist != null) {
                    courseInfoEntityList.addAll(setlist);
                    // A non-empty page closes the active indicator normally. An empty page during
                    // load-more marks the end of data, while during a refresh it only ends the
                    // refresh.
                    if (setlist.size() > 0) {
                        if (binding.smartAllCourse.getState() == RefreshState.Refreshing) {
                            binding.smartAllCourse.finishRefresh();
                        } else {
                            binding.smartAllCourse.finishLoadMore();
                        }
                    } else {
                        if (binding.smartAllCourse.getState() == RefreshState.Refreshing) {
                            binding.smartAllCourse.finishRefresh();
                        } else {
                            binding.smartAllCourse.finishLoadMoreWithNoMoreData();
                        }
                    }
                } else if (binding.smartAllCourse.getState() == RefreshState.Refreshing) {
                    binding.smartAllCourse.finishRefresh();
                } else {
                    binding.smartAllCourse.finishLoadMoreWithNoMoreData();
                }
            } else {
                // A null body is handled the same way as a missing list.
                if (binding.smartAllCourse.getState() == RefreshState.Refreshing) {
                    binding.smartAllCourse.finishRefresh();
                } else {
                    binding.smartAllCourse.finishLoadMoreWithNoMoreData();
                }
            }
            // One notify covers every branch above, including the cleared-only case where nothing
            // was added.
            courseListAdapter.notifyDataSetChanged();
        } catch (Exception e) {

        }
    }

    /**
     * On a first-page failure the list is emptied. A load-more failure is marked failed, so
     * paging stays open.
     */
    @Override
    public void onGetCourseListFailed(String msg) {
        try {
            if (StringUtils.isEmpty(startflag)) {
                courseInfoEntityList.clear();
            }
            courseListAdapter.notifyDataSetChanged();
            // Passing false tells the layout that the refresh or load failed rather than
            // succeeded.
            if (binding.smartAllCourse.getState() == RefreshState.Refreshing) {
                binding.smartAllCourse.finishRefresh(false);
            } else {
                binding.smartAllCourse.finishLoadMore(false);
            }
        } catch (Exception e) {

        }
    }


    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        // Dismissing any open dialog first keeps at most one loading dialog on screen.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }


    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init, so events stop reaching this activity after it is
        // destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Delivered on the main thread, so the request and the later list changes run on the UI
     * thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Empties the cursor first, so this always reloads the first page and replaces the list.
        if (event.getType() == AppConstants.EVENT_REFRESH_COURSE_LIST) {
            startflag = "";
            requestGetCourseList(false);
        }
    }
}
