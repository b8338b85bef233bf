/*
 * Shows the user's bank cards in a pull-to-refresh list. When started with the boolean extra
 * isSelect set to true, it returns the tapped card to the caller as the RESULT_OK extra
 * "BankCardEntity". The list is loaded through GetBankCardListPresenter on start, on pull-down,
 * and after AddBankCardActivity reports RESULT_OK. A long press records the card's position and
 * number in shared fields, asks for confirmation and sends the removal through
 * RemoveBankCardPresenter. On success it posts an EVENT_REMOVE_BANK_CARD event carrying that
 * number and drops the row locally. Both presenters are created on first request and attached to
 * this activity as their view.
 */
package cn.misalor.studentapp.ui.promote;

import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.BankCardListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityBankCardManageBinding;
import cn.misalor.studentapp.entity.BankCardEntity;
import cn.misalor.studentapp.entity.GetBankCardListResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.GetBankCardListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.RemoveBankCardPresenter;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.chad.library.adapter.base.listener.OnItemLongClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * description：银行卡管理
 */

public class BankCardManageActivity extends BaseActivity<ActivityBankCardManageBinding> implements MVPContract.IGetBankCardListView, MVPContract.IRemoveBankCardView {
    /**
     * Request code for AddBankCardActivity; onActivityResult reloads the list only when a result
     * comes back with this code and RESULT_OK.
     */
    public static final int REQUEST_ADD_BANK_CARD = 101;

    private GetBankCardListPresenter getBankCardListPresenter;
    private RemoveBankCardPresenter removeBankCardPresenter;

    private List<BankCardEntity> bankCardEntityList = new ArrayList<>();
    private BankCardListAdapter bankCardListAdapter;

    /**
     * When true, a row tap ends the activity with that card as its result; when false, taps do
     * nothing and only long-press deletion is active.
     */
    boolean isSelect = false;

    /**
     * Pending removal, written on each long press and read by both the dialog's confirm button and
     * onRemoveBankCardSuccess. A second long press before the server answers overwrites both
     * values, so only one removal is tracked at a time.
     */
    private int dealRemovePosition = -1;
    private String dealRemoveCardNumber = "";

    @Override
    public void init() {

        //是否为选择银行卡，是则点击条目后返回所选银行卡
        isSelect = getIntent().getBooleanExtra("isSelect", false);

        binding.llTitle.tvTitleContent.setText("银行卡");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);


        binding.llTitle.tvTitleRight.setCompoundDrawablePadding(DensityUtil.dip2px(mContext, 6));
        Drawable drawableRight = UiUtils.getDrawable(R.mipmap.ic_add_purple);
        // setCompoundDrawables draws nothing unless the drawable has bounds, so they are set to
        // its minimum size first.
        drawableRight.setBounds(0, 0, drawableRight.getMinimumWidth(), drawableRight.getMinimumHeight());
        binding.llTitle.tvTitleRight.setCompoundDrawables(null, null, drawableRight, null);
        binding.llTitle.tvTitleRight.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleRight.setText(" ");

        initListener();

        binding.rcBankCard.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter holds this same list instance, which is why the load callbacks clear and
        // refill it in place instead of assigning a new list.
        bankCardListAdapter = new BankCardListAdapter(bankCardEntityList);
        binding.rcBankCard.setAdapter(bankCardListAdapter);

        bankCardListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                if (isSelect) {
                    BankCardEntity bankCardEntity = null;

                    // Guards against a position outside the current list, such as a tap arriving
                    // while the list is being refilled; if no card is found, the tap is ignored.
                    if (bankCardEntityList != null && bankCardEntityList.size() > 0 && position < bankCardEntityList.size() && position >= 0) {
                        bankCardEntity = bankCardEntityList.get(position);
                    }
                    if (bankCardEntity != null) {
                        Intent intent = new Intent();
                        intent.putExtra("BankCardEntity", bankCardEntity);
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                }
            }
        });

        bankCardListAdapter.setOnItemLongClickListener(new OnItemLongClickListener() {
            @Override
            public boolean onItemLongClick(@NonNull BaseQuickAdapter adapter, @NonNull View view, int position) {
                BankCardEntity bankCardEntity = null;

                if (bankCardEntityList != null && bankCardEntityList.size() > 0 && position < bankCardEntityList.size() && position >= 0) {
                    bankCardEntity = bankCardEntityList.get(position);
                }
                if (bankCardEntity != null) {
                    dealRemovePosition = position;
                    // The card number, not the row, identifies the card to the server; the row
                    // position is kept only to update the local list afterwards.
                    dealRemoveCardNumber = bankCardEntity.getBanknumber();

                    new DialogBuilder(mContext)
                            .title("提示")
                            .message("您确定要删除该银行卡吗?")
                            .leftText("取消")
                            .setLeftOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                }
                            })
                            .rightText("确定")
                            .setRightOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View v) {
                                    // Reads the field at click time, so it sends whichever card
                                    // the most recent long press stored.
                                    requestRemoveBankCard(dealRemoveCardNumber);
                                }
                            })
                            .build().show();
                }

                // Returning true consumes the long press so it is not also handled as a click.
                return true;
            }
        });

        binding.smartBankCardManage.setEnableLoadMore(false);//禁用上拉加载更多
        binding.smartBankCardManage.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Clears any no-more-data flag before reloading; no loading dialog is requested
                // because the pull-down header already shows progress.
                refreshLayout.setNoMoreData(false);
                requestGetBankCardList(false);
            }
        });

        //请求银行卡列表
        requestGetBankCardList(true);

    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AddBankCardActivity.class);
                startActivityForResult(intent, REQUEST_ADD_BANK_CARD);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);

        if (requestCode == REQUEST_ADD_BANK_CARD && resultCode == RESULT_OK) {
            //刷新银行卡列表
            requestGetBankCardList(true);
        }
    }

    /**
     * 请求获取银行卡列表
     */
    private void requestGetBankCardList(boolean showLoading) {
        // The presenter is built and attached once, then reused for every reload; the request
        // carries no parameters.
        if (getBankCardListPresenter == null) {
            getBankCardListPresenter = new GetBankCardListPresenter();
            getBankCardListPresenter.attachView(this);
        }
        HashMap<String, String> params = new HashMap<>();
        getBankCardListPresenter.loadGetBankCardList(mContext, params, showLoading);
    }

    @Override
    public void onGetBankCardListSuccess(GetBankCardListResEntity getBankCardListResEntity) {
        bankCardEntityList.clear();
        if (getBankCardListResEntity != null) {
            List<BankCardEntity> bankCardEntities = getBankCardListResEntity.getBankList();
            if (bankCardEntities != null) {
                bankCardEntityList.addAll(bankCardEntities);
            }
        }
        bankCardListAdapter.notifyDataSetChanged();

        // Load-more is disabled, so the else branch covers loads not started by a pull, such as
        // the first load and the reload after adding a card.
        if (binding.smartBankCardManage.getState() == RefreshState.Refreshing) {
            binding.smartBankCardManage.finishRefresh();
        } else {
            binding.smartBankCardManage.finishLoadMore();
        }

        // An empty or null server list shows the status view's empty state instead of the list.
        if (bankCardEntityList.size() > 0) {
            binding.statusViewBankCard.showContent();
        } else {
            binding.statusViewBankCard.showEmpty();
        }
    }

    @Override
    public void onGetBankCardListFailed(String msg) {
        // On failure the list is emptied and finishRefresh(false) ends the pull as unsuccessful,
        // so the screen shows the empty state rather than stale cards.
        bankCardEntityList.clear();
        bankCardListAdapter.notifyDataSetChanged();

        if (binding.smartBankCardManage.getState() == RefreshState.Refreshing) {
            binding.smartBankCardManage.finishRefresh(false);
        } else {
            binding.smartBankCardManage.finishLoadMore(false);
        }

        if (bankCardEntityList.size() > 0) {
            binding.statusViewBankCard.showContent();
        } else {
            binding.statusViewBankCard.showEmpty();
        }
    }

    /**
     * 请求移除银行卡
     */
    private void requestRemoveBankCard(String banknumber) {
        if (removeBankCardPresenter == null) {
            removeBankCardPresenter = new RemoveBankCardPresenter();
            removeBankCardPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        // The server identifies the card by its number under the key "banknumber"; true asks for a
        // loading indicator while the request runs.
        params.put("banknumber", banknumber);
        removeBankCardPresenter.loadRemoveBankCard(mContext, params, true);
    }

    @Override
    public void onRemoveBankCardSuccess(String msg) {
        // Posted before the local list is touched, so other screens hear of the removal whether or
        // not the local row can still be matched.
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REMOVE_BANK_CARD, dealRemoveCardNumber));

        // The position was taken at long-press time. The list may have been refilled since then,
        // so an out-of-range index, or an index now holding a different card, leaves the list
        // untouched. The event above is still posted.
        if (bankCardEntityList != null && bankCardEntityList.size() > 0 && dealRemovePosition < bankCardEntityList.size() && dealRemovePosition >= 0
                && TextUtils.equals(dealRemoveCardNumber, bankCardEntityList.get(dealRemovePosition).getBanknumber())) {
            bankCardEntityList.remove(dealRemovePosition);
        }
        if (bankCardListAdapter != null) {
            bankCardListAdapter.notifyDataSetChanged();
        }
    }

    @Override
    public void onRemoveBankCardFailed(String msg) {
        // Shows the server message; the pending position and number stay set until the next long
        // press.
        ToastUtils.showCenterToast(msg, false);
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancel) {
        // Dismisses any dialog already showing, so overlapping requests leave a single loading
        // dialog, which displayLoadingDialog then replaces.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
