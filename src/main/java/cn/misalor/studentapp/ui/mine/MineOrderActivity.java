/*
 * Shows the user's orders in a pull-to-refresh list whose data comes from OrderListPresenter. init
 * builds the adapter over orderEntityList and makes the first request, and each pull to refresh
 * repeats it. The presenter answers through onOrderListSuccess or onOrderListFailed; both replace
 * the list contents, switch the status view between content and empty, and end the running
 * animation. Tapping a row opens CourseDetail3Activity for the order's course set, and the
 * adapter's express callback opens OrderExpressActivity with the order id.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.OrderListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityMineOrderBinding;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.OrderEntity;
import cn.misalor.studentapp.entity.OrderListResEntity;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.OrderListPresenter;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 类说明：我的订单
 */
public class MineOrderActivity extends BaseActivity<ActivityMineOrderBinding> implements MVPContract.IOrderListView {


    /**
     * Created on the first request and attached to this view once; later refreshes reuse it.
     */
    private OrderListPresenter orderListPresenter;

    private OrderListAdapter orderListAdapter;
    /**
     * Shared with the adapter and emptied before each result is written into it.
     */
    private List<OrderEntity> orderEntityList = new ArrayList<>();

    @Override
    public void init() {

        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("我的订单");

        initListener();


        // Load more is turned off, so a single request supplies the whole list.
        binding.smartMineOrder.setEnableLoadMore(false);
        //设置列表
        binding.rcMineOrder.setLayoutManager(new LinearLayoutManager(mContext));
        orderListAdapter = new OrderListAdapter(orderEntityList);
        binding.rcMineOrder.setAdapter(orderListAdapter);
        orderListAdapter.setOnChildListener(new OrderListAdapter.OnChildListener() {
            @Override
            public void seeExpress(int position) {

                // The express callback acts only for a position in [0, size).
                if (orderEntityList.size()>0 && position<orderEntityList.size() && position >=0){
                    Intent intent = new Intent(mContext, OrderExpressActivity.class);
                    intent.putExtra("orderid",orderEntityList.get(position).getOrderid());
                    startActivity(intent);
                }

            }
        });
        orderListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                if (orderEntityList.size()>0 && position<orderEntityList.size() && position >=0){
                    OrderEntity orderEntity = orderEntityList.get(position);
                    if (orderEntity !=null){
                        // An order without course set info does nothing when tapped.
                        CourseInfoEntity coursesetinfo = orderEntity.getCoursesetinfo();
                        if (coursesetinfo !=null){
                            Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                            intent.putExtra("csid",coursesetinfo.getCsid());
                            startActivity(intent);
                        }
                    }
                }

            }
        });

        //设置SmartRefreshLayout刷新控件
        binding.smartMineOrder.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears the no-more-data flag before reloading.
                refreshLayout.setNoMoreData(false);
                requestOrderList();
            }
        });

        // The first load runs as soon as the screen is set up.
        requestOrderList();

    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    private void requestOrderList() {

        if (orderListPresenter ==null) {
            orderListPresenter = new OrderListPresenter();
            orderListPresenter.attachView(this);
        }
        // The request is sent with an empty parameter map.
        HashMap<String, String> map = new HashMap<>();
        orderListPresenter.loadOrderList(mContext,map,true);

    }

    @Override
    public void onOrderListSuccess(OrderListResEntity orderListResEntity) {
        // Cleared first, so a null response or a missing order list leaves an empty list instead
        // of the previous rows.
        orderEntityList.clear();
        if (orderListResEntity!=null){
            List<OrderEntity> myorderlist = orderListResEntity.getMyorderlist();
            if (myorderlist!=null){
                orderEntityList.addAll(myorderlist);
            }
        }
        orderListAdapter.notifyDataSetChanged();

        if (orderEntityList.size() > 0) {
            binding.statusViewMineOrder.showContent();
        } else {
            binding.statusViewMineOrder.showEmpty();
        }

        // Ends whichever animation is running; because load more is off, the else branch runs
        // after the first request, when no refresh is in progress.
        if (binding.smartMineOrder.getState() == RefreshState.Refreshing) {
            //结束下拉刷新动画
            binding.smartMineOrder.finishRefresh();
        } else {
            //结束上拉加载动画
            binding.smartMineOrder.finishLoadMore();
        }
    }

    @Override
    public void onOrderListFailed(String msg) {

        // A failure always leaves the list empty, so the check below chooses the empty view.
        orderEntityList.clear();
        orderListAdapter.notifyDataSetChanged();

        if (orderEntityList.size() > 0) {
            binding.statusViewMineOrder.showContent();
        } else {
            binding.statusViewMineOrder.showEmpty();
        }

        // Passing false ends the animation and marks it as failed.
        if (binding.smartMineOrder.getState() == RefreshState.Refreshing) {
            //结束下拉刷新动画
            binding.smartMineOrder.finishRefresh(false);
        } else {
            //结束上拉加载动画
            binding.smartMineOrder.finishLoadMore(false);
        }
    }

    //------------------------触发加载对话框-----------------------------
    @Override
    public void showLoadingDialog(String text, boolean isCancelable) {
        // An open loading dialog is dismissed before a new one is shown, so only one is on screen
        // at a time.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(text, isCancelable);
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing when no loading dialog exists.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
