/*
 * Lets the user withdraw promotion balance to a bank card. On open it asks one presenter for the
 * withdrawable balance and another for the bank-card list. The first card returned becomes the
 * target unless the user picks another in BankCardManageActivity, whose choice comes back through
 * onActivityResult. The amount field's TextWatcher checks input against strBalance, the cached
 * balance, and enables the commit button only for a non-empty amount that does not start with 0
 * and does not exceed the balance. Submitting sends the card id and amount through
 * ApplyWithdrawPresenter. On success it posts a balance-refresh event and closes with RESULT_OK,
 * while an EventBus card-removal event clears the selected card and fetches the list again.
 */
package cn.misalor.studentapp.ui.promote;

import android.content.Intent;
import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityWithdrawBinding;
import cn.misalor.studentapp.entity.BankCardEntity;
import cn.misalor.studentapp.entity.GetBankCardListResEntity;
import cn.misalor.studentapp.entity.GetPromoteBalanceResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.ApplyWithdrawPresenter;
import cn.misalor.studentapp.presenter.GetBankCardListPresenter;
import cn.misalor.studentapp.presenter.GetPromoteBalancePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class WithdrawActivity extends BaseActivity<ActivityWithdrawBinding> implements MVPContract.IGetPromoteBalanceView, MVPContract.IApplyWithdrawView, MVPContract.IGetBankCardListView {
    /**
     * Request code that links the card-picker launch to its result in onActivityResult.
     */
    public static final int REQUEST_SELECT_CARD = 101;
    private GetPromoteBalancePresenter getPromoteBalancePresenter;
    private ApplyWithdrawPresenter applyWithdrawPresenter;
    private GetBankCardListPresenter getBankCardListPresenter;
    /**
     * Current withdrawal target; null means no card, which makes the commit click stop with a
     * toast. It is set by the list load and the picker result, and cleared by the removal event.
     */
    private BankCardEntity bankCardEntity = null;
    /**
     * Balance as sent by the server; it stays empty until the balance request succeeds, and while
     * empty isOverBalance rejects every amount.
     */
    private String strBalance = "";
    /**
     * Amount captured at commit time and sent as the price parameter.
     */
    private String strAmount = "";

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("提现");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        initListener();
        AppUtils.setPricePoint(binding.etAmount);
        // EventBus throws if the same subscriber registers twice, so registration is guarded.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        requestGetPromoteBalance();
        requestGetBankCardList(false);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.etAmount.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // The field text is read and trimmed instead of using s. Whitespace-only input
                // therefore counts as empty: the tip is cleared, the balance labels are shown and
                // commit is disabled.
                String amount = binding.etAmount.getText().toString().trim();
                if (StringUtils.isEmpty(amount)) {
                    binding.llClearInput.setVisibility(View.GONE);
                    binding.tvErrorTip.setText("");
                    binding.tvTextBalance.setVisibility(View.VISIBLE);
                    binding.tvBalance.setVisibility(View.VISIBLE);
                    binding.tvCommit.setEnabled(false);
                } else {
                    binding.llClearInput.setVisibility(View.VISIBLE);
                    // Any amount with a leading zero is rejected, e.g. "0.5" and "05". "1.5" goes
                    // on to the balance check.
                    if (amount.startsWith("0")) {
                        binding.tvErrorTip.setText("提现金额1元起");
                        binding.tvTextBalance.setVisibility(View.GONE);
                        binding.tvBalance.setVisibility(View.INVISIBLE);
                        binding.tvCommit.setEnabled(false);
                    } else if (isOverBalance(amount)) {
                        binding.tvErrorTip.setText("输入金额超过可用余额");
                        binding.tvTextBalance.setVisibility(View.GONE);
                        binding.tvBalance.setVisibility(View.INVISIBLE);
                        binding.tvCommit.setEnabled(false);
                    } else {
                        binding.tvErrorTip.setText("");
                        binding.tvTextBalance.setVisibility(View.VISIBLE);
                        binding.tvBalance.setVisibility(View.VISIBLE);
                        binding.tvCommit.setEnabled(true);
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        binding.llClearInput.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Setting empty text fires the watcher, which hides this clear button and disables
                // commit.
                binding.etAmount.setText("");
            }
        });
        binding.llToBankCard.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, BankCardManageActivity.class);
                intent.putExtra("isSelect", true);
                // The chosen card comes back in onActivityResult under the "BankCardEntity" extra.
                startActivityForResult(intent, REQUEST_SELECT_CARD);
            }
        });
        binding.tvAllWithdraw.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Copies the full balance into the field and puts the cursor at the end. The
                // setText runs the watcher, so commit state follows the balance rules.
                if (!StringUtils.isEmpty(strBalance)) {
                    binding.etAmount.setText(strBalance);
                    binding.etAmount.setSelection(strBalance.length());
                }
            }
        });
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The watcher never looks at the card, so the missing-card case is only caught
                // here.
                strAmount = binding.etAmount.getText().toString().trim();
                if (bankCardEntity == null) {
                    ToastUtils.showCenterToast("请添加银行卡", false);
                    return;
                }
                if (StringUtils.isEmpty(strAmount)) {
                    ToastUtils.showCenterToast("请输入提现金额", false);
                    return;
                }
                requestApplyWithdraw();
            }
        });
    }

    /**
     * Returns true, which blocks commit, when the balance is not loaded or either string fails to
     * parse as a double. Otherwise it uses a strict greater-than, so an amount equal to the
     * balance is allowed.
     */
    private boolean isOverBalance(String amount) {
        boolean overFlag = false;
        if (StringUtils.isEmpty(strBalance)) {
            overFlag = true;
            return overFlag;
        }
        try {
            double amountDouble = Double.parseDouble(amount);
            double balanceDouble = Double.parseDouble(strBalance);
            overFlag = amountDouble > balanceDouble;
        } catch (Exception e) {
            overFlag = true;
        }
        return overFlag;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_SELECT_CARD) {
            if (resultCode == RESULT_OK) {
                if (data != null) {
                    // Only a RESULT_OK with a non-null card replaces the selection; cancelling the
                    // picker keeps the previous card.
                    BankCardEntity cardEntity = (BankCardEntity) data.getSerializableExtra("BankCardEntity");
                    if (cardEntity != null) {
                        bankCardEntity = cardEntity;
                        binding.tvBankName.setText(bankCardEntity.getBank());
                        if (!StringUtils.isEmpty(bankCardEntity.getBanknumber())) {
                            String cardNum = bankCardEntity.getBanknumber();
                            // Longer numbers show the tail prefix plus the last four characters,
                            // e.g. "6222001234567890" ends in "7890". Four characters or fewer are
                            // shown whole, and an empty number clears the label.
                            if (cardNum.length() > 4) {
                                binding.tvCardNum.setText("尾号");
                                binding.tvCardNum.append(cardNum.substring(cardNum.length() - 4, cardNum.length()));
                            } else {
                                binding.tvCardNum.setText(bankCardEntity.getBanknumber());
                            }
                        } else {
                            binding.tvCardNum.setText("");
                        }
                    }
                }
            }
        }
    }

    /**
     * 获取可提现余额
     */
    private void requestGetPromoteBalance() {
        if (getPromoteBalancePresenter == null) {
            getPromoteBalancePresenter = new GetPromoteBalancePresenter();
            getPromoteBalancePresenter.attachView(this);
        }
        // The request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        getPromoteBalancePresenter.loadGetPromoteBalance(mContext, params, true);
    }

    @Override
    public void onGetPromoteBalanceSuccess(GetPromoteBalanceResEntity entity) {
        if (entity != null) {
            if (!StringUtils.isEmpty(entity.getBalance())) {
                strBalance = entity.getBalance();
                binding.tvBalance.setText(strBalance);
                // Re-run the amount watcher so text typed before the balance arrived is checked again.
                if (binding.etAmount.length() > 0) {
                    // setText moves the cursor, so the old selection end is saved and clamped to
                    // the new length before it is restored.
                    int selection = binding.etAmount.getSelectionEnd();
                    binding.etAmount.setText(binding.etAmount.getText().toString());
                    binding.etAmount.setSelection(Math.max(0, Math.min(selection, binding.etAmount.length())));
                }
            }
            // The rule text is shown under a heading line, separated by a newline.
            if (!StringUtils.isEmpty(entity.getWrule())) {
                binding.tvWithdrawRule.setText("提现规则：");
                binding.tvWithdrawRule.append("\n");
                binding.tvWithdrawRule.append(entity.getWrule());
            }
        }
    }

    /**
     * On failure strBalance stays empty, so isOverBalance keeps commit disabled for any typed
     * amount.
     */
    @Override
    public void onGetPromoteBalanceFailed(String msg) {
    }

    /**
     * 提交提现申请
     */
    private void requestApplyWithdraw() {
        if (applyWithdrawPresenter == null) {
            applyWithdrawPresenter = new ApplyWithdrawPresenter();
            applyWithdrawPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        // The card id is left out when no card is set, though the commit click already returns in
        // that case.
        if (bankCardEntity != null) {
            params.put("bankcardid", bankCardEntity.getBankcardid());
        }
        params.put("price", strAmount);
        applyWithdrawPresenter.loadApplyWithdraw(mContext, params, true);
    }

    @Override
    public void onApplyWithdrawSuccess(String msg) {
        ToastUtils.showCenterToast("申请提交成功", false);
        // Broadcasts so that subscribers to EVENT_REFRESH_BALANCE can reload; RESULT_OK tells the
        // launching screen the request went through.
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_BALANCE, ""));
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onApplyWithdrawFailed(String msg) {
        // The server message is shown as is, and the screen stays open for another try.
        ToastUtils.showCenterToast(msg, false);
    }

    /**
     * 获取银行卡列表
     */
    private void requestGetBankCardList(boolean isShow) {
        if (getBankCardListPresenter == null) {
            getBankCardListPresenter = new GetBankCardListPresenter();
            getBankCardListPresenter.attachView(this);
        }
        HashMap<String, String> params = new HashMap<>();
        getBankCardListPresenter.loadGetBankCardList(mContext, params, isShow);
    }

    @Override
    public void onGetBankCardListSuccess(GetBankCardListResEntity entity) {
        if (entity != null) {
            List<BankCardEntity> bankCardEntityList = entity.getBankList();
            if (bankCardEntityList != null && bankCardEntityList.size() > 0) {
                // Only the first card is used. A response arriving after a picker choice replaces
                // that choice.
                BankCardEntity cardEntity = bankCardEntityList.get(0);
                if (cardEntity != null) {
                    bankCardEntity = cardEntity;
                    binding.tvBankName.setText(bankCardEntity.getBank());
                    if (!StringUtils.isEmpty(bankCardEntity.getBanknumber())) {
                        String cardNum = bankCardEntity.getBanknumber();
                        if (cardNum.length() > 4) {
                            binding.tvCardNum.setText("尾号");
                            binding.tvCardNum.append(cardNum.substring(cardNum.length() - 4, cardNum.length()));
                        } else {
                            binding.tvCardNum.setText(bankCardEntity.getBanknumber());
                        }
                    } else {
                        binding.tvCardNum.setText("");
                    }
                }
            }
        }
    }

    /**
     * On failure the current bankCardEntity and its labels stay as they were.
     */
    @Override
    public void onGetBankCardListFailed(String msg) {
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

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in init so a destroyed activity gets no more events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        switch (event.getType()) {
            // the selected bank card was deleted
            case AppConstants.EVENT_REMOVE_BANK_CARD:
                // Matches the removed card by number against the event extra. Only when it is the
                // selected card are the labels reset and the list fetched again, so the first
                // remaining card becomes the new default.
                if (bankCardEntity != null && bankCardEntity.getBanknumber().equals(event.getExtra())) {
                    bankCardEntity = null;
                    binding.tvBankName.setText("");
                    binding.tvCardNum.setText("添加银行卡");
                    requestGetBankCardList(false);
                }
                break;
        }
    }
}
