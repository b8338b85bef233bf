/*
 * Lists the courses returned by the course-history request and opens CourseDetail3Activity with
 * the course's csid when a row or its avatar is tapped. The list loads 150 ms after lazy loading
 * starts and again on each pull-to-refresh; load-more is disabled. Each response replaces the list
 * contents, switches the status view between content and empty, and ends the refresh or load-more
 * state of the layout. When the status view is in a nonzero state, its retry button posts an event
 * and finishes the host activity.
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
import cn.misalor.studentapp.databinding.FragmentHistoryCourseBinding;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.GetCourseHistoryResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.GetCourseHistoryPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class HistoryCourseFragment extends BaseLazyFragment<FragmentHistoryCourseBinding> implements MVPContract.IGetCourseHistoryView {
    /**
     * This is the instance passed to the adapter. Callbacks clear and refill it in place before
     * notifying the adapter.
     */
    private List<CourseInfoEntity> courseInfoEntityList = new ArrayList<>();
    private CourseListAdapter courseListAdapter;
    private GetCourseHistoryPresenter getCourseHistoryPresenter;

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        initListener();
        binding.rcHistoryCourse.setLayoutManager(new LinearLayoutManager(mContext));
        courseListAdapter = new CourseListAdapter(courseInfoEntityList);
        binding.rcHistoryCourse.setAdapter(courseListAdapter);

        courseListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Positions at or past the end of the current list are ignored, so a tap that
                // arrives after the list was cleared opens nothing.
                if (courseInfoEntityList.size() > 0 && position < courseInfoEntityList.size()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CourseDetail3Activity.class);
                    intent.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                    startActivity(intent);
                }
            }
        });

        // The avatar callback ignores childPosition and opens the same detail screen as a row tap.
        courseListAdapter.setOnClickChildListener(new CourseListAdapter.OnClickChildListener() {
            @Override
            public void itemAvatar(int position, int childPosition) {
                if (courseInfoEntityList.size() > 0 && position < courseInfoEntityList.size()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, CourseDetail3Activity.class);
                    intent.putExtra("csid", courseInfoEntityList.get(position).getCsid());
                    startActivity(intent);
                }
            }
        });

        // With load-more off, the only refresh gesture is the pull, which reruns the same request.
        binding.smartHistoryCourse.setEnableLoadMore(false);
        binding.smartHistoryCourse.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestCourseHistory();
            }
        });
    }

    private Handler mHandler = new Handler();

    @Override
    public void loadDataStart() {
        // The initial request is delayed 150 ms. onDestroy removes it if the fragment goes away
        // first.
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestCourseHistory();
            }
        }, 150);
    }

    private void initListener() {
        binding.statusHistoryCourse.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // A status value of 0 does nothing. Any other value posts EVENT_MAIN_SWITCH_COURSE
                // and finishes the host activity.
                if (binding.statusHistoryCourse.getViewStatus() != 0) {
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MAIN_SWITCH_COURSE, ""));
                    getActivity().finish();
                }
            }
        });
    }

    private void requestCourseHistory() {
        if (getCourseHistoryPresenter == null) {
            getCourseHistoryPresenter = new GetCourseHistoryPresenter();
            getCourseHistoryPresenter.attachView(this);
        }

        // The request sends no parameters and passes showLoading true, so the loading dialog also
        // appears during a pull refresh.
        HashMap<String, String> hashMap = new HashMap<>();
        getCourseHistoryPresenter.loadGetCourseHistory(mContext, hashMap, true);
    }

    @Override
    public void onGetCourseHistorySuccess(GetCourseHistoryResEntity getCourseHistoryResEntity) {
        // The old rows are cleared before the new ones are added, so the list holds only the
        // latest response; a null course list leaves it empty.
        courseInfoEntityList.clear();

        List<CourseInfoEntity> coursesethistorylist = getCourseHistoryResEntity.getCoursesethistorylist();
        if (coursesethistorylist != null) {
            courseInfoEntityList.addAll(coursesethistorylist);
        }

        courseListAdapter.notifyDataSetChanged();

        if (courseInfoEntityList.size() > 0) {
            binding.statusHistoryCourse.showContent();
        } else {
            binding.statusHistoryCourse.showEmpty();
        }

        // A pull leaves the layout in the Refreshing state. Any other state, such as the delayed
        // initial load, goes to finishLoadMore instead.
        if (binding.smartHistoryCourse.getState() == RefreshState.Refreshing) {
            binding.smartHistoryCourse.finishRefresh();
        } else {
            binding.smartHistoryCourse.finishLoadMore();
        }
    }

    @Override
    public void onGetCourseHistoryFailed(String errorMsg) {
        // The list is cleared just before the size check, so the empty state is what gets shown
        // after a failure.
        courseInfoEntityList.clear();

        courseListAdapter.notifyDataSetChanged();

        if (courseInfoEntityList.size() > 0) {
            binding.statusHistoryCourse.showContent();
        } else {
            binding.statusHistoryCourse.showEmpty();
        }

        if (binding.smartHistoryCourse.getState() == RefreshState.Refreshing) {
            // Passing false ends the refresh or load-more as a failure.
            binding.smartHistoryCourse.finishRefresh(false);
        } else {
            binding.smartHistoryCourse.finishLoadMore(false);
        }
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        // A dialog still held in loadingDialog is dismissed before a new one is displayed.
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
        // Removes the delayed initial request if it has not run yet.
        mHandler.removeCallbacksAndMessages(null);
    }
}
