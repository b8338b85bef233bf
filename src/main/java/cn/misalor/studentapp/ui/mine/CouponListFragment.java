/*
 * A lazily loaded tab fragment that lists the user's coupons for one usage status. The tab index
 * comes from the "position" argument and is kept in the saved instance state; each request sends
 * it plus one as "usestatus". loadDataStart starts the first request after a 200 ms delay, and
 * pull-to-refresh and the status view's retry button repeat it. Each response replaces the whole
 * list, because load-more is off, and switches the status view between content and empty. Tapping
 * use on a coupon posts a course-switch event and closes the host activity.
 */
package cn.misalor.studentapp.ui.mine;

import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.CouponListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentCouponListBinding;
import cn.misalor.studentapp.entity.CouponEntity;
import cn.misalor.studentapp.entity.GetMineCouponListResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.GetMineCouponListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * @Description 优惠券列表
 */
public class CouponListFragment extends BaseLazyFragment<FragmentCouponListBinding> implements MVPContract.IGetMineCouponListView {
    private GetMineCouponListPresenter getMineCouponListPresenter;
    private CouponListAdapter couponListAdapter;
    private List<CouponEntity> couponEntityList = new ArrayList<>();
    /**
     * Runs the delayed first load; onDestroy removes its pending callbacks so the request does not
     * start after the fragment is destroyed.
     */
    private Handler mHandler = new Handler();
    private int currentPosition = 0;

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // Requires an arguments Bundle to be set; a missing "position" key gives tab 0.
        currentPosition = getArguments().getInt("position", 0);
        initListener();
        binding.rcCouponList.setLayoutManager(new LinearLayoutManager(mContext));
        couponListAdapter = new CouponListAdapter(couponEntityList);
        binding.rcCouponList.setAdapter(couponListAdapter);
        couponListAdapter.setOnChildListener(new CouponListAdapter.OnChildListener() {
            @Override
            public void onUse(int position) {
                // Positions outside the current list are ignored, so a tap on a stale row does
                // nothing.
                if (couponEntityList.size() > 0 && position < couponEntityList.size() && position >= 0) {
                    // The event carries only its type and an empty payload; the host activity is
                    // finished right after posting it.
                    MessageEvent messageEvent = new MessageEvent(AppConstants.EVENT_MAIN_SWITCH_COURSE, "");
                    EventBus.getDefault().post(messageEvent);
                    getActivity().finish();
                }
            }
        });
        // Load-more is off because each response carries the whole list for the status.
        binding.smartCouponList.setEnableLoadMore(false);
        binding.smartCouponList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                requestMineCouponList(false);
            }
        });
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("position", currentPosition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Restores the tab index saved in onSaveInstanceState when the fragment is recreated.
            currentPosition = savedInstanceState.getInt("position");
        }
    }

    @Override
    public void loadDataStart() {
        mHandler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestMineCouponList(true);
            }
        }, 200L);
    }

    /**
     * Description: 通用监听
     */
    private void initListener() {
        binding.statusCouponList.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry requests again only when the status view's state is not 0, and shows the
                // progress bar by passing true.
                if (binding.statusCouponList.getViewStatus() != 0) {
                    requestMineCouponList(true);
                }
            }
        });
    }

    /**
     * Description: 获取优惠券列表
     */
    private void requestMineCouponList(boolean isShow) {
        if (getMineCouponListPresenter == null) {
            getMineCouponListPresenter = new GetMineCouponListPresenter();
            getMineCouponListPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // Example: tab 0 sends usestatus "1", and tab 2 sends "3".
        map.put("usestatus", String.valueOf(currentPosition + 1));
        getMineCouponListPresenter.loadGetMineCouponList(mContext, map, isShow);
    }

    @Override
    public void onGetMineCouponListSuccess(GetMineCouponListResEntity getMineCouponListResEntity) {
        // Clearing first makes each response replace the list; a null response or null list leaves
        // it empty, and the empty view is then shown.
        couponEntityList.clear();
        if (getMineCouponListResEntity != null) {
            List<CouponEntity> list = getMineCouponListResEntity.getMycouponList();
            if (list != null) {
                couponEntityList.addAll(list);
            }
        }
        couponListAdapter.notifyDataSetChanged();
        if (binding.smartCouponList.getState() == RefreshState.Refreshing) {
            binding.smartCouponList.finishRefresh();
        } else {
            // With load-more off, this branch is reached when no refresh is in progress, such as
            // the first load or a retry.
            binding.smartCouponList.finishLoadMore();
        }
        if (couponEntityList.size() > 0) {
            binding.statusCouponList.showContent();
        } else {
            binding.statusCouponList.showEmpty();
        }
    }

    @Override
    public void onGetMineCouponListFailed(String msg) {
        // A failure looks the same as an empty result, except that an active refresh is finished
        // with false to mark it as failed.
        couponEntityList.clear();
        couponListAdapter.notifyDataSetChanged();
        if (binding.smartCouponList.getState() == RefreshState.Refreshing) {
            binding.smartCouponList.finishRefresh(false);
        } else {
            binding.smartCouponList.finishLoadMore(false);
        }
        binding.statusCouponList.showEmpty();
    }

    /**
     * Description: 加载框
     */
    @Override
    public void showLoadingDialog(String msg, boolean isShow) {
        // An inline progress bar stands in for a dialog; msg and isShow are not used.
        binding.pbLoading.setVisibility(View.VISIBLE);
    }

    @Override
    public void hideLoadingDialog() {
        binding.pbLoading.setVisibility(View.GONE);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        mHandler.removeCallbacksAndMessages(null);
    }
}
