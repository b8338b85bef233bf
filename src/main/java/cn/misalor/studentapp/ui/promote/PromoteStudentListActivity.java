/*
 * Lists the students brought in through promotion, with pull-to-refresh and a retry action on the
 * status view. init wires the list, refresh and retry handlers and makes the first request. Every
 * request goes through one lazily created presenter, whose success or failure callback refills the
 * list, switches the status view and ends whichever refresh animation is running. The list field
 * is never reassigned, so the instance given to the adapter is the one refilled.
 */
package cn.misalor.studentapp.ui.promote;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.StudentListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityPromoteStudentListBinding;
import cn.misalor.studentapp.entity.GetStudentListResEntity;
import cn.misalor.studentapp.entity.StudentEntity;
import cn.misalor.studentapp.presenter.GetStudentListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class PromoteStudentListActivity extends BaseActivity<ActivityPromoteStudentListBinding> implements MVPContract.IGetStudentListView {
    private List<StudentEntity> studentEntityList = new ArrayList<>();
    private StudentListAdapter studentListAdapter;
    private GetStudentListPresenter getStudentListPresenter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("学员人数");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);

        binding.rcStudentList.setLayoutManager(new LinearLayoutManager(mContext));
        studentListAdapter = new StudentListAdapter(studentEntityList);
        binding.rcStudentList.setAdapter(studentListAdapter);

        // Loading more is turned off; every response replaces the whole list.
        binding.smartStudentList.setEnableLoadMore(false);
        binding.smartStudentList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets any no-more-data flag, then reloads with false, where the first load and
                // the retry pass true.
                refreshLayout.setNoMoreData(false);
                requestGetStudentList(false);
            }
        });
        initListener();
        binding.statusViewStudentList.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when the status view reports a status other than 0.
                if (binding.statusViewStudentList.getViewStatus() != 0) {
                    requestGetStudentList(true);
                }
            }
        });

        requestGetStudentList(true);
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
     * 请求推广学员列表
     */
    private void requestGetStudentList(boolean isRefresh) {
        if (getStudentListPresenter == null) {
            getStudentListPresenter = new GetStudentListPresenter();
            getStudentListPresenter.attachView(this);
        }
        HashMap<String, String> params = new HashMap<>();

        getStudentListPresenter.loadGetStudentList(mContext, params, isRefresh);
    }


    @Override
    public void onGetStudentListSuccess(GetStudentListResEntity getStudentListResEntity) {
        // Clearing first means a null response or null student list shows the empty view rather
        // than old rows; the local variable below shadows the field.
        studentEntityList.clear();
        if (getStudentListResEntity != null) {
            List<StudentEntity> studentEntityList = getStudentListResEntity.getStudent();
            if (studentEntityList != null) {
                this.studentEntityList.addAll(studentEntityList);
            }
        }
        studentListAdapter.notifyDataSetChanged();

        if (studentEntityList.size() > 0) {
            binding.statusViewStudentList.showContent();
        } else {
            binding.statusViewStudentList.showEmpty();
        }

        // A pull puts the layout in Refreshing, so that path ends with finishRefresh; any other
        // state, as after the first load or a retry, falls to finishLoadMore.
        if (binding.smartStudentList.getState() == RefreshState.Refreshing) {
            binding.smartStudentList.finishRefresh();
        } else {
            binding.smartStudentList.finishLoadMore();
        }
    }

    @Override
    public void onGetStudentListFailed(String msg) {
        // A failure discards the shown students, so this always ends at the empty view.
        studentEntityList.clear();
        studentListAdapter.notifyDataSetChanged();

        if (studentEntityList.size() > 0) {
            binding.statusViewStudentList.showContent();
        } else {
            binding.statusViewStudentList.showEmpty();
        }

        if (binding.smartStudentList.getState() == RefreshState.Refreshing) {
            // Passing false ends the animation marked as failed.
            binding.smartStudentList.finishRefresh(false);
        } else {
            binding.smartStudentList.finishLoadMore(false);
        }
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelAble) {
        // Dismisses any open loading dialog first, so only one shows at a time.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelAble);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
