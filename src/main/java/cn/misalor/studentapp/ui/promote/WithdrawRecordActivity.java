/*
 * Shows the user's withdrawal history in a pull-to-refresh list. init binds a RecyclerView adapter
 * to withdrawRecordEntityList, fetches the records once on open and again on each pull-down. Both
 * the success and failure callbacks refill that list in place, notify the adapter, switch the
 * status view between content and empty, and end the refresh. Tapping a record whose status is
 * "-1" and that has a remark opens a dialog showing the remark.
 */
package cn.misalor.studentapp.ui.promote;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.WithdrawRecordListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityWithdrawRecordBinding;
import cn.misalor.studentapp.entity.GetWithdrawRecordResEntity;
import cn.misalor.studentapp.entity.WithdrawRecordEntity;
import cn.misalor.studentapp.presenter.GetWithdrawRecordPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class WithdrawRecordActivity extends BaseActivity<ActivityWithdrawRecordBinding> implements MVPContract.IGetWithdrawRecordView {
    private GetWithdrawRecordPresenter getWithdrawRecordPresenter;
    /**
     * Passed to the adapter in init and after that only cleared and refilled in place, never
     * reassigned.
     */
    private List<WithdrawRecordEntity> withdrawRecordEntityList = new ArrayList<>();
    private WithdrawRecordListAdapter withdrawRecordListAdapter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("提现记录");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        initListener();
        binding.rcWithdrawRecord.setLayoutManager(new LinearLayoutManager(mContext));
        withdrawRecordListAdapter = new WithdrawRecordListAdapter(withdrawRecordEntityList);
        binding.rcWithdrawRecord.setAdapter(withdrawRecordListAdapter);
        withdrawRecordListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                // Size and bounds checks guard the tapped position against a list that a later
                // response may have cleared or shortened.
                if (withdrawRecordEntityList.size() > 0) {
                    if (position < withdrawRecordEntityList.size() && position >= 0) {
                        WithdrawRecordEntity entity = withdrawRecordEntityList.get(position);
                        if (entity != null) {
                            // Only status "-1" records with a non-empty remark react to a tap;
                            // other records do nothing.
                            if ("-1".equals(entity.getStatus())) {
                                if (!StringUtils.isEmpty(entity.getRemark())) {
                                    new DialogBuilder(mContext).title("提现失败原因")
                                            .message(entity.getRemark())
                                            .leftText("好的")
                                            .setLeftOnClickListener(new View.OnClickListener() {
                                                @Override
                                                public void onClick(View v) {

                                                }
                                            }).build().show();
                                }
                            }
                        }
                    }
                }
            }
        });
        // Each request fetches the whole list with no paging parameters, so load-more is turned
        // off.
        binding.smartWithdrawRecord.setEnableLoadMore(false);
        binding.smartWithdrawRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the no-more-data flag before the list is fetched again.
                refreshLayout.setNoMoreData(false);
                requestGetWithdrawRecord(false);
            }
        });
        // The first load passes true and later pull-down loads pass false.
        requestGetWithdrawRecord(true);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private void requestGetWithdrawRecord(boolean isShow) {
        if (getWithdrawRecordPresenter == null) {
            getWithdrawRecordPresenter = new GetWithdrawRecordPresenter();
            getWithdrawRecordPresenter.attachView(this);
        }
        HashMap<String, String> params = new HashMap<>();
        getWithdrawRecordPresenter.loadGetWithdrawRecord(mContext, params, isShow);
    }

    @Override
    public void onGetWithdrawRecordSuccess(GetWithdrawRecordResEntity entity) {
        // Cleared first, so a null entity or null list leaves an empty list and the empty view.
        withdrawRecordEntityList.clear();
        if (entity != null) {
            List<WithdrawRecordEntity> recordEntityList = entity.getList();
            if (recordEntityList != null) {
                withdrawRecordEntityList.addAll(recordEntityList);
            }
        }
        withdrawRecordListAdapter.notifyDataSetChanged();
        if (withdrawRecordEntityList.size() > 0) {
            binding.statusViewWithdrawRecord.showContent();
        } else {
            binding.statusViewWithdrawRecord.showEmpty();
        }
        // With load-more off, the finishLoadMore branch runs when no pull-down refresh is in
        // progress, such as after the first load.
        if (binding.smartWithdrawRecord.getState() == RefreshState.Refreshing) {
            binding.smartWithdrawRecord.finishRefresh();
        } else {
            binding.smartWithdrawRecord.finishLoadMore();
        }
    }

    @Override
    public void onGetWithdrawRecordFailed(String msg) {
        // A failure drops any records shown before, so after the clear the size check always picks
        // the empty view.
        withdrawRecordEntityList.clear();
        withdrawRecordListAdapter.notifyDataSetChanged();
        if (withdrawRecordEntityList.size() > 0) {
            binding.statusViewWithdrawRecord.showContent();
        } else {
            binding.statusViewWithdrawRecord.showEmpty();
        }
        if (binding.smartWithdrawRecord.getState() == RefreshState.Refreshing) {
            binding.smartWithdrawRecord.finishRefresh();
        } else {
            binding.smartWithdrawRecord.finishLoadMore();
        }
    }

    @Override
    public void showLoadingDialog(String message, boolean isUseCustomTouch) {
        // Any open dialog is dismissed before a new one is shown, so at most one is on screen.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message, isUseCustomTouch);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
