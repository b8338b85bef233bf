/*
 * Shows the promotion balance and links to the withdrawal, withdrawal record, revenue record and
 * bank card screens. The balance comes first from the "balance" intent extra and then from
 * GetPromoteBalancePresenter. The activity stays subscribed to EventBus from init until onDestroy
 * and fetches the balance again on each EVENT_REFRESH_BALANCE event.
 */
package cn.misalor.studentapp.ui.promote;

import android.content.Intent;
import android.view.View;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityMineBalanceBinding;
import cn.misalor.studentapp.entity.GetPromoteBalanceResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.GetPromoteBalancePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.StringUtils;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * description：我的余额
 */

public class MineBalanceActivity extends BaseActivity<ActivityMineBalanceBinding> implements MVPContract.IGetPromoteBalanceView {

    private GetPromoteBalancePresenter getPromoteBalancePresenter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("余额");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);

        String balance = getIntent().getStringExtra("balance");
        // The extra gives a value to show at once; getStringExtra returns null when it is absent,
        // leaving the text empty until the request answers.
        binding.tvBalance.setText(balance);

        initListener();

        // The isRegistered check keeps a repeated init from registering twice, which EventBus
        // rejects with an exception.
        if (!EventBus.getDefault().isRegistered(MineBalanceActivity.this)) {
            EventBus.getDefault().register(this);
        }

        requestGetPromoteBalance();
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llToWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WithdrawActivity.class);
                startActivity(intent);
            }
        });

        binding.llWithdrawRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, WithdrawRecordActivity.class);
                startActivity(intent);
            }
        });

        binding.llRevenueRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, PromoteRevenueRecordActivity.class);
                startActivity(intent);
            }
        });

        binding.llBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BankCardManageActivity.class);
                startActivity(intent);
            }
        });
    }

    /**
     * 请求获取推广余额数据
     */
    private void requestGetPromoteBalance() {
        // The presenter is built and attached on the first request and reused by every refresh
        // event; the request carries no parameters.
        if (getPromoteBalancePresenter == null) {
            getPromoteBalancePresenter = new GetPromoteBalancePresenter();
            getPromoteBalancePresenter.attachView(this);
        }
        HashMap<String, String> params = new HashMap<>();
        getPromoteBalancePresenter.loadGetPromoteBalance(mContext, params, false);
    }

    @Override
    public void onGetPromoteBalanceSuccess(GetPromoteBalanceResEntity entity) {
        // An empty or null balance from the server keeps whatever is shown, so the value from the
        // intent survives a blank reply.
        if (entity != null && !StringUtils.isEmpty(entity.getBalance())) {
            binding.tvBalance.setText(entity.getBalance());
        }
    }

    /**
     * Failures are ignored, and the balance already on screen stays.
     */
    @Override
    public void onGetPromoteBalanceFailed(String msg) {
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancel) {
        // Any visible loading dialog is dismissed before a new one is displayed, so only one is
        // shown at a time.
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Unregisters on destruction so the bus stops delivering events to a finished activity.
        EventBus.getDefault().unregister(this);
    }

    /**
     * 消息事件
     *
     * @param event
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // ThreadMode.MAIN delivers this on the main thread, so the reload can touch views; events
        // of any other type are ignored.
        if (event.getType() == AppConstants.EVENT_REFRESH_BALANCE) {
            //刷新 我的推广余额
            requestGetPromoteBalance();
        }
    }
}
