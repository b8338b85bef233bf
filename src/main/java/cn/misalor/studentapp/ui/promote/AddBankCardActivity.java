/*
 * Collects a bank card's number, reserved mobile, holder name and ID number, looks up the issuing
 * bank as the number is typed, and submits the card. Each edit of the number field updates
 * strCardNum, and at 16 or 19 characters asks GetBankByNumPresenter for the bank, whose callbacks
 * set strBankName and the type label. Save runs checkInput, which reads the other fields and needs
 * a recognised bank, then sends everything through AddBankCardPresenter; on success the screen
 * returns RESULT_OK and closes. The camera button only requests permissions and shows a notice.
 */
package cn.misalor.studentapp.ui.promote;

import android.text.Editable;
import android.text.TextWatcher;
import android.view.View;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityAddBankCardBinding;
import cn.misalor.studentapp.entity.GetBankByNumResEntity;
import cn.misalor.studentapp.presenter.AddBankCardPresenter;
import cn.misalor.studentapp.presenter.GetBankByNumPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

//添加银行卡
public class AddBankCardActivity extends BaseActivity<ActivityAddBankCardBinding> implements MVPContract.IGetBankByNumView, MVPContract.IAddBankCardView {

    /**
     * Updated on every text change, so it is current before checkInput reads it; the other input
     * fields are read from their views only when saving.
     */
    private String strCardNum = "";         //卡号
    private String strBankName = "";        //所属银行名称
    private String strMobile = "";          //手机号
    private String strUserName = "";        //持卡人姓名
    private String strIdCard = "";          //持卡人身份证号
    /**
     * The number sent with the latest lookup; the success callback compares it with strCardNum so
     * that an answer for an older number is dropped.
     */
    private String strLookupCardNum = "";   //最近一次查询的卡号
    private GetBankByNumPresenter getBankByNumPresenter;
    private AddBankCardPresenter addBankCardPresenter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("添加银行卡");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        //监听事件
        initListener();
    }

    //监听事件
    private void initListener() {
        //返回
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                AddBankCardActivity.this.finish();
            }
        });
        //识别银行卡
        binding.llCamera.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                checkPermissionToCameraCard();
            }
        });
        //获取银行卡号
        binding.etBankCardNum.addTextChangedListener(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {

            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
                // Reads the trimmed field text rather than s. Typing a 19-digit card fires a
                // lookup at 16 characters, resets the label and bank name at 17 and 18, then looks
                // up again at 19.
                strCardNum = binding.etBankCardNum.getText().toString().trim();
                if (StringUtils.isEmpty(strCardNum)) {
                    binding.tvBankCardType.setText("自动识别");
                    strBankName = "";
                } else {
                    // Only trimmed lengths of 16 or 19 trigger a lookup; any other length clears
                    // strBankName, so a bank found for a shorter number cannot be saved with a
                    // longer one.
                    if (strCardNum.length() == 19 || strCardNum.length() == 16) {
                        requestGetBankByNum();
                    } else {
                        binding.tvBankCardType.setText("自动识别");
                        strBankName = "";
                    }
                }
            }

            @Override
            public void afterTextChanged(Editable s) {

            }
        });
        //保存
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                //检测输入数据
                if (checkInput()) {
                    //添加银行卡
                    requestAddBankCard();
                }
            }
        });
    }

    //检测输入数据
    private boolean checkInput() {
        // The fields are read at save time, and the checks run in order, stopping at the first
        // failure with a single toast.
        strMobile = binding.etMobile.getText().toString().trim();
        strUserName = binding.etUserName.getText().toString().trim();
        strIdCard = binding.etIdCard.getText().toString().trim();
        if (StringUtils.isEmpty(strCardNum)) {
            ToastUtils.showCenterToast("请填写银行卡号", false);
            return false;
        }
        if (StringUtils.isEmpty(strMobile)) {
            ToastUtils.showCenterToast("请填写银行预留手机号", false);
            return false;
        }
        if (!StringUtils.isPhone(strMobile)) {
            ToastUtils.showCenterToast("手机号格式错误", false);
            return false;
        }
        if (StringUtils.isEmpty(strUserName)) {
            ToastUtils.showCenterToast("请填写持卡人姓名", false);
            return false;
        }
        if (StringUtils.isEmpty(strIdCard)) {
            ToastUtils.showCenterToast("请填写持卡人身份证号", false);
            return false;
        }
        // The bank name is filled only by a successful lookup for the current number, so a failed
        // lookup or a number that is not 16 or 19 characters blocks saving.
        if (StringUtils.isEmpty(strBankName)) {
            ToastUtils.showCenterToast("银行卡类型识别有误", false);
            return false;
        }
        return true;
    }

    //申请相机及存储权限
    private void checkPermissionToCameraCard() {
        // Requests camera and storage permissions; when they are granted, only a "feature in
        // development" toast is shown.
        AndPermission.with(mContext).runtime()
                .permission("android.permission.CAMERA",
                        "android.permission.WRITE_EXTERNAL_STORAGE",
                        "android.permission.READ_EXTERNAL_STORAGE")
                .rationale(new RuntimeRationale())
                .onGranted(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        ToastUtils.showCenterToast("识别功能开发中...", false);
                    }
                })
                .onDenied(new Action<List<String>>() {
                    @Override
                    public void onAction(List<String> permissions) {
                        // The settings dialog appears only for permanently denied permissions; an
                        // ordinary denial does nothing.
                        if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                            RuntimeRationale.showSettingDialog(mContext, permissions);
                        }
                    }
                })
                .start();
    }

    //根据卡号获取银行名称
    private void requestGetBankByNum() {
        if (getBankByNumPresenter == null) {
            getBankByNumPresenter = new GetBankByNumPresenter();
            getBankByNumPresenter.attachView(this);
        }
        Map<String, String> paramsMap = new HashMap<>();
        // Recorded before sending, so a keystroke that starts a newer lookup overwrites it and the
        // earlier response is then ignored.
        strLookupCardNum = strCardNum;
        paramsMap.put("cardno", strCardNum);
        getBankByNumPresenter.loadGetBankByNum(mContext, paramsMap, false);
    }

    @Override
    public void onGetBankByNumSuccess(GetBankByNumResEntity resEntity) {
        // Example: after a lookup for a 16-digit number, typing a 17th digit makes strCardNum
        // differ from strLookupCardNum, so the late response is discarded and the reset label
        // stays.
        if (!strCardNum.equals(strLookupCardNum)) {
            return;
        }
        // Resetting first means a response with no bank leaves the label at "自动识别" and the bank
        // name empty, which blocks saving.
        binding.tvBankCardType.setText("自动识别");
        strBankName = "";
        if (resEntity != null) {
            GetBankByNumResEntity.BankBean bankBean = resEntity.getBank();
            if (bankBean != null) {
                binding.tvBankCardType.setText(bankBean.getBank());
                strBankName = bankBean.getBank();
            }
        }
    }

    @Override
    public void onGetBankByNumFailed(String errorMsg) {
        // No number comparison is made here, so any failure clears the bank name and blocks saving
        // until a later lookup succeeds.
        binding.tvBankCardType.setText("识别失败");
        strBankName = "";
    }

    //添加银行卡
    private void requestAddBankCard() {
        if (addBankCardPresenter == null) {
            addBankCardPresenter = new AddBankCardPresenter();
            addBankCardPresenter.attachView(this);
        }
        Map<String, String> paramsMap = new HashMap<>();
        // The bank is sent only when a name is known.
        if (!StringUtils.isEmpty(strBankName)) {
            paramsMap.put("bank", strBankName);
        }
        paramsMap.put("banknumber", strCardNum);
        paramsMap.put("phonenumber", strMobile);
        paramsMap.put("cardholder", strUserName);
        paramsMap.put("idcard", strIdCard);
        // The add request shows the loading dialog, unlike the silent bank lookup.
        addBankCardPresenter.loadAddBankCard(mContext, paramsMap, true);
    }

    @Override
    public void onAddBankCardSuccess(String successMsg) {
        ToastUtils.showCenterToast("添加成功", false);
        // Lets the screen that started this one for a result know that a card was added.
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onAddBankCardFailed(String errorMsg) {
        // The presenter's message is shown as given, and the screen stays open so the input can be
        // corrected.
        ToastUtils.showCenterToast(errorMsg, false);
    }

    @Override
    public void showLoadingDialog(String msg, boolean boolIfCancelable) {
        // Any open dialog is dismissed first, so overlapping requests never stack two dialogs.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, boolIfCancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
