/*
 * Shows the user's promoters in a pull-to-refresh list and lets a long press unbind one. init
 * wires the list, the refresh and retry controls and the back button, then starts the first load.
 * Two presenters, each created and attached on first use, carry the fetch and the unbind request
 * and answer through the view callbacks below. Those callbacks change promoterEntityList, the same
 * list instance the adapter draws, then switch the status view between content and empty.
 * dealRemovePosition and dealRemovePhone carry the chosen promoter from the confirm dialog to the
 * unbind success handler.
 */
package cn.misalor.studentapp.ui.promote;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.PromoterListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityPromoterListBinding;
import cn.misalor.studentapp.entity.GetPromoterListResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.PromoterEntity;
import cn.misalor.studentapp.presenter.GetPromoterListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.RemovePromoterPresenter;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class PromoterListActivity extends BaseActivity<ActivityPromoterListBinding> implements MVPContract.IGetPromoterListView, MVPContract.IRemovePromoterView {

    private PromoterListAdapter promoterListAdapter;
    /**
     * Handed to the adapter by reference and only cleared, refilled or trimmed in place, never
     * reassigned, so notifyDataSetChanged picks up the new rows.
     */
    private List<PromoterEntity> promoterEntityList = new ArrayList<>();
    private GetPromoterListPresenter getPromoterListPresenter;
    /**
     * Row of the promoter being unbound; -1 means none, and the success handler recomputes it from
     * dealRemovePhone.
     */
    private int dealRemovePosition = -1;
    private String dealRemovePhone;
    private RemovePromoterPresenter removePromoterPresenter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("推广员");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.rcPromoterList.setLayoutManager(new LinearLayoutManager(mContext));
        promoterListAdapter = new PromoterListAdapter(promoterEntityList);
        binding.rcPromoterList.setAdapter(promoterListAdapter);
        promoterListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(BaseQuickAdapter adapter, View view, int position) {
                if (promoterEntityList.size() > 0 && position < promoterEntityList.size() && position >= 0) {

                    PromoterEntity promoterEntity = promoterEntityList.get(position);
                    if (promoterEntity != null) {
                        //解绑推广员的对话框
                        new DialogBuilder(mContext).title("提示").message("您确定要解绑该推广员吗？").leftText("取消").setLeftOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {

                            }
                        }).rightText("确定").setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                //请求服务器删除推广员接口
                                dealRemovePosition = position;
                                // The phone number is kept so onRemovePromoterSuccess can find the
                                // row again by value instead of trusting the saved index.
                                dealRemovePhone = promoterEntity.getPhonenumber();
                                requestRemovePromoter(promoterEntity.getPhonenumber());
                            }
                        }).build().show();
                    }

                }
                return false;
            }
        });

        // Only pull-to-refresh is used; the list request carries no paging parameters.
        binding.smartPromoterList.setEnableLoadMore(false);
        binding.smartPromoterList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                // Clears any no-more-data flag, then reloads with isShowDialog false, so only the
                // refresh header marks progress.
                requestGetPromoterList(false);

            }
        });
        initListener();

        binding.statusViewPromoterList.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (binding.statusViewPromoterList.getViewStatus() != 0) {

                    requestGetPromoterList(true);
                }
            }
        });

        // The first load shows the loading dialog; pull-to-refresh loads do not.
        requestGetPromoterList(true);

    }

    private void requestGetPromoterList(boolean isShowDialog) {
        // The presenter is created and attached once, then reused for every later load.
        if (getPromoterListPresenter == null) {
            getPromoterListPresenter = new GetPromoterListPresenter();
            getPromoterListPresenter.attachView(this);
        }

        HashMap<String, String> map = new HashMap<>();
        getPromoterListPresenter.loadGetPromoterList(mContext, map, isShowDialog);
    }

    private void initListener() {

        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    @Override
    public void onGetPromoterListSuccess(GetPromoterListResEntity data) {
        // Clearing first makes each response replace the rows rather than append; a null response
        // or null promoterlist leaves zero rows, so the empty view is shown.
        promoterEntityList.clear();
        if (data != null) {
            List<PromoterEntity> promoterlist = data.getPromoterlist();
            if (promoterlist != null) {
                promoterEntityList.addAll(promoterlist);
            }
        }

        promoterListAdapter.notifyDataSetChanged();

        if (promoterEntityList.size() > 0) {
            binding.statusViewPromoterList.showContent();
        } else {
            binding.statusViewPromoterList.showEmpty();
        }
        // With load-more off, a load not started by the pull gesture, such as the first load or a
        // retry, is not in Refreshing state and so ends through finishLoadMore.
        if (binding.smartPromoterList.getState() == RefreshState.Refreshing) {
            binding.smartPromoterList.finishRefresh();
        } else {
            binding.smartPromoterList.finishLoadMore();
        }

    }

    @Override
    public void onGetPromoterListFailed(String message) {
        // A failed fetch drops the rows already shown, so the screen always ends on the empty
        // view; the false arguments mark the refresh or load as failed.
        promoterEntityList.clear();
        promoterListAdapter.notifyDataSetChanged();

        if (promoterEntityList.size() > 0) {
            binding.statusViewPromoterList.showContent();
        } else {
            binding.statusViewPromoterList.showEmpty();
        }
        if (binding.smartPromoterList.getState() == RefreshState.Refreshing) {
            binding.smartPromoterList.finishRefresh(false);
        } else {
            binding.smartPromoterList.finishLoadMore(false);
        }
    }

    private void requestRemovePromoter(String phonenumber) {
        if (removePromoterPresenter == null) {
            removePromoterPresenter = new RemovePromoterPresenter();
            removePromoterPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // The server gets only the phone number, under the key phonenumber; true shows the loading
        // dialog during the request.
        map.put("phonenumber", phonenumber);
        removePromoterPresenter.loadRemovePromoter(mContext, map, true);
    }


    @Override
    public void onRemovePromoterSuccess(String message) {
        // Posts EVENT_REFRESH_PROMOTER_CENTER with an empty payload on the default EventBus so any
        // subscriber to that event learns of the unbind.
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_PROMOTER_CENTER, ""));

        // Finds the row of the unbound promoter by phone number, as the list may have changed.
        dealRemovePosition = -1;
        for (int i = 0; i < promoterEntityList.size(); i++) {
            PromoterEntity entity = promoterEntityList.get(i);
            if (entity != null && dealRemovePhone != null && dealRemovePhone.equals(entity.getPhonenumber())) {
                dealRemovePosition = i;
                break;
            }
        }
        // If no row matched, the index stays -1 and nothing is removed. Example: rows for phones
        // A, B and C with B unbound give index 1, leaving A and C and the content view; unbinding
        // the only row leaves zero rows and shows the empty view.
        if (promoterEntityList.size() > 0 && dealRemovePosition < promoterEntityList.size() && dealRemovePosition >= 0) {
            promoterEntityList.remove(dealRemovePosition);

        }
        if (promoterListAdapter != null) {
            promoterListAdapter.notifyDataSetChanged();
        }
        if (promoterEntityList.size() > 0) {
            binding.statusViewPromoterList.showContent();
        } else {
            binding.statusViewPromoterList.showEmpty();
        }

    }

    @Override
    public void onRemovePromoterFailed(String message) {
        // The list stays unchanged and the server's message is shown as a centered toast.
        ToastUtils.showCenterToast(message, false);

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
