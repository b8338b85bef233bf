/*
 * Shows today's traffic list: CourseInfoEntity rows taken from the response's inviterrewards
 * field, loaded with a loading dialog when the screen starts and again without one on each
 * pull-to-refresh. init builds the list and refresh wiring; requestGetTodayPromote creates and
 * attaches the presenter on first use, and the presenter answers through the success or failure
 * callback. Both callbacks refill courseInfoEntityList, the list instance the adapter draws, end
 * the refresh animation and choose the content or empty view by row count.
 */
package cn.misalor.studentapp.ui.promote;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.TodayPromoteListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityTodayPromoteBinding;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.GetTodayPromoteResEntity;
import cn.misalor.studentapp.presenter.GetTodayPromotePresenter;
import cn.misalor.studentapp.presenter.MVPContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class TodayPromoteActivity extends BaseActivity<ActivityTodayPromoteBinding> implements MVPContract.IGetTodayPromoteView {


    private TodayPromoteListAdapter todayPromoteListAdapter;
    private GetTodayPromotePresenter getTodayPromotePresenter;
    /**
     * Shared by reference with the adapter and only cleared and refilled, never reassigned, so
     * notifyDataSetChanged reflects the new rows.
     */
    private List<CourseInfoEntity> courseInfoEntityList = new ArrayList<>();

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("今日流量");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        initListener();
        binding.rcTodayPromote.setLayoutManager(new LinearLayoutManager(mContext));
        todayPromoteListAdapter = new TodayPromoteListAdapter(courseInfoEntityList);
        binding.rcTodayPromote.setAdapter(todayPromoteListAdapter);
        // Load-more is off; the request has no paging parameters, so each pull reloads the whole
        // list.
        binding.smartTodayPromote.setEnableLoadMore(false);
        binding.smartTodayPromote.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                // Resets the no-more-data flag and reloads with isShowDialog false.
                requestGetTodayPromote(false);
            }
        });

        // The first load shows the loading dialog.
        requestGetTodayPromote(true);


    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void requestGetTodayPromote(boolean isShowDialog) {
        // Created and attached on first use, then reused for every later request.
        if (getTodayPromotePresenter == null) {
            getTodayPromotePresenter = new GetTodayPromotePresenter();
            getTodayPromotePresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        getTodayPromotePresenter.loadGetTodayPromote(mContext, map, isShowDialog);

    }


    @Override
    public void onGetTodayPromoteSuccess(GetTodayPromoteResEntity data) {
        // Clearing before addAll makes each response replace the rows: a refresh returning 4
        // rewards while 6 are shown leaves exactly 4, and a null response or null inviterrewards
        // leaves 0, which shows the empty view.
        courseInfoEntityList.clear();
        if (data != null) {
            List<CourseInfoEntity> inviterrewards = data.getInviterrewards();//今日流量列表
            if (inviterrewards != null) {
                courseInfoEntityList.addAll(inviterrewards);
            }
        }
        todayPromoteListAdapter.notifyDataSetChanged();

        // Only a load started by the pull gesture is in Refreshing state; the first load ends
        // through finishLoadMore.
        if (binding.smartTodayPromote.getState() == RefreshState.Refreshing) {
            binding.smartTodayPromote.finishRefresh();
        } else {
            binding.smartTodayPromote.finishLoadMore();
        }
        if (courseInfoEntityList.size() > 0) {
            binding.statusViewTodayPromote.showContent();
        } else {
            binding.statusViewTodayPromote.showEmpty();
        }


    }

    @Override
    public void onGetTodayPromoteFailed(String message) {
        // A failure clears the rows, so the status view below always ends on empty; the false
        // arguments mark the refresh or load as failed.
        courseInfoEntityList.clear();
        todayPromoteListAdapter.notifyDataSetChanged();

        if (binding.smartTodayPromote.getState() == RefreshState.Refreshing) {
            binding.smartTodayPromote.finishRefresh(false);
        } else {
            binding.smartTodayPromote.finishLoadMore(false);
        }
        if (courseInfoEntityList.size() > 0) {
            binding.statusViewTodayPromote.showContent();
        } else {
            binding.statusViewTodayPromote.showEmpty();
        }
    }

    @Override
    public void showLoadingDialog(String message, boolean isCanceledOnTouchOutside) {
        // Any dialog already held in loadingDialog is dismissed before a new one is displayed.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message, isCanceledOnTouchOutside);
    }

    @Override
    public void hideLoadingDialog() {

        // Skips dismissLoadingDialog when no dialog is held.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }


}
