/*
 * Shows the user's points orders in a pull-to-refresh list. The first load on init shows a loading
 * dialog, and pull-to-refresh loads again without one. Each result replaces the whole list in
 * place, refreshes the adapter, toggles the content or empty view, and ends any running refresh.
 * The adapter's exchange-again callback opens the goods detail screen with the order's igid.
 */
package cn.misalor.studentapp.ui.integral;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.IntegralOrderListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityIntegralOrderListBinding;
import cn.misalor.studentapp.entity.IntegralOrderEntity;
import cn.misalor.studentapp.presenter.IntegralOrderListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

public class IntegralOrderListActivity extends BaseActivity<ActivityIntegralOrderListBinding> implements MVPContract.IIntegralOrderListView {
    /**
     * The adapter is constructed with this same list object. The callbacks clear and refill it in
     * place rather than assigning a new list.
     */
    private List<IntegralOrderEntity> integralOrderEntityList = new ArrayList<>();
    private IntegralOrderListAdapter integralOrderListAdapter;
    private IntegralOrderListPresenter integralOrderListPresenter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("积分订单");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        initListener();
        binding.rcIntegralOrder.setLayoutManager(new LinearLayoutManager(mContext));
        integralOrderListAdapter = new IntegralOrderListAdapter(integralOrderEntityList);
        binding.rcIntegralOrder.setAdapter(integralOrderListAdapter);

        integralOrderListAdapter.setOnIntegralOrderChildListener(new IntegralOrderListAdapter.OnIntegralOrderChildListener() {
            @Override
            public void onExchangeAgain(int position) {

                // The bounds check guards against a position that no longer matches the list, for
                // example after a refresh cleared it.
                if (integralOrderEntityList.size() > 0 && position < integralOrderEntityList.size() && position >= 0) {
                    IntegralOrderEntity integralOrderEntity = integralOrderEntityList.get(position);
                    if (integralOrderEntity != null) {
                        Intent intent = new Intent(mContext, IntegralGoodsDetailActivity.class);
                        intent.putExtra("igid", integralOrderEntity.getIgid());
                        startActivity(intent);
                    }

                }

            }
        });

        // Load-more is turned off, so the list is only ever fetched whole through this refresh
        // path.
        binding.smartIntegralOrderList.setEnableLoadMore(false);
        binding.smartIntegralOrderList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshlayout) {
                // Passes false because the refresh layout shows its own indicator.
                requestIntegralOrderList(false);
            }
        });
        requestIntegralOrderList(true);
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
     * The presenter is created and attached once, then reused. The request sends an empty
     * parameter map.
     */
    private void requestIntegralOrderList(boolean showLoading) {
        if (integralOrderListPresenter == null) {
            integralOrderListPresenter = new IntegralOrderListPresenter();
            integralOrderListPresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();

        integralOrderListPresenter.loadIntegralOrderList(mContext, map, showLoading);

    }

    @Override
    public void onIntegralOrderListSuccess(List<IntegralOrderEntity> list) {
        // Clearing first means a null list leaves the list empty, which then shows the empty view.
        integralOrderEntityList.clear();
        if (list != null) {
            integralOrderEntityList.addAll(list);
        }
        integralOrderListAdapter.notifyDataSetChanged();

        if (integralOrderEntityList.size() > 0) {
            binding.statusViewIntegralOrderList.showContent();
        } else {
            binding.statusViewIntegralOrderList.showEmpty();
        }

        // finishRefresh is called only while a pull-to-refresh is running. The first load from
        // init does not start one.
        if (binding.smartIntegralOrderList.getState() == RefreshState.Refreshing) {
            binding.smartIntegralOrderList.finishRefresh();
        }
    }

    @Override
    public void onIntegralOrderListFailed(String message) {
        // A failure also clears any earlier orders, so the empty view is shown instead of stale
        // data.
        integralOrderEntityList.clear();
        integralOrderListAdapter.notifyDataSetChanged();
        binding.statusViewIntegralOrderList.showEmpty();
        if (binding.smartIntegralOrderList.getState() == RefreshState.Refreshing) {
            binding.smartIntegralOrderList.finishRefresh();
        }
    }

    /**
     * Dismisses any dialog already showing first, so at most one loading dialog is visible.
     */
    @Override
    public void showLoadingDialog(String title, boolean isFillet) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(title, isFillet);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
