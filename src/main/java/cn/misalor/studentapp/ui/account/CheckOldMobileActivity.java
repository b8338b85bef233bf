/*
 * First step of changing the mobile number: proving that the user still controls the current
 * number. init reads the stored number, and both the SMS request (action "changephones1") and the
 * code check use that number. A successful send starts a 60-second countdown on the get-code view.
 * A correct code opens SetNewMobileActivity for a result and passes the code along. When that
 * screen returns RESULT_OK, this screen also finishes with RESULT_OK. Both buttons act only when
 * ClickUtils.isClick() returns true, and the countdown is cancelled in onDestroy.
 */
package cn.misalor.studentapp.ui.account;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityCheckOldMobileBinding;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.CheckSmsCodeIsCorrectPresenter;
import cn.misalor.studentapp.presenter.GetSmsCodePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.GetCodeTimerUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class CheckOldMobileActivity extends BaseActivity<ActivityCheckOldMobileBinding> implements MVPContract.IGetSmsCodeView, MVPContract.ICheckSmsCodeIsCorrectView {
    private GetSmsCodePresenter getSmsCodePresenter;
    private CheckSmsCodeIsCorrectPresenter checkSmsCodeIsCorrectPresenter;
    /**
     * Only needs to be unique among the results this activity receives; it shares the value 101
     * with AccountSecurityActivity without conflict.
     */
    private static final int REQUEST_SET_NEW_MOBILE = 101;
    /**
     * Set once in init and reused unchanged for both the send request and the check request.
     */
    private String mobile = "";
    private String strSmsCode = "";
    /**
     * Stays null until the first successful send; onDestroy cancels it if it exists.
     */
    private GetCodeTimerUtils mCountDownTimerUtils = null;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("变更手机号");
        UserBean userBean = new UserBean(mContext);
        mobile = userBean.getPhonenumber();
        binding.tvOldMobile.setText(userBean.getPhonenumber());
        initListener();
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isClick()) {
                    requestGetSmsCode();
                }
            }
        });
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isClick()) {
                    if (checkInput()) {
                        requestCheckSmsCodeIsCorrect();
                    }
                }
            }
        });
    }

    private boolean checkInput() {
        // The trimmed code is kept in the field because the check request and the next screen both
        // use it.
        strSmsCode = binding.etSmsCode.getText().toString().trim();
        if (StringUtils.isEmpty(strSmsCode)) {
            ToastUtils.showCenterToast("请输入验证码", false);
            return false;
        }
        return true;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // A cancelled or failed new-number screen leaves this one open, so the user can retry with
        // the same verified code.
        if (requestCode == REQUEST_SET_NEW_MOBILE && resultCode == RESULT_OK) {
            //变更手机号进入，重设手机号成功返回，并一直往上关闭至AccountSecurityActivity
            setResult(RESULT_OK);
            finish();
        }
    }

    private void requestGetSmsCode() {
        if (getSmsCodePresenter == null) {
            getSmsCodePresenter = new GetSmsCodePresenter();
            getSmsCodePresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phonenumber", mobile);
        map.put("action", "changephones1");
        getSmsCodePresenter.loadGetSmsCode(mContext, map);
    }

    @Override
    public void onGetSmsCodeSuccess(String resultMsg) {
        // 60000 ms at a 1000 ms tick gives 60 one-second steps on tvGetCode, and each successful
        // send creates a new timer.
        mCountDownTimerUtils = new GetCodeTimerUtils(binding.tvGetCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void onGetSmsCodeFailed(int resultCode, String errorMsg) {
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
    }

    private void requestCheckSmsCodeIsCorrect() {
        if (checkSmsCodeIsCorrectPresenter == null) {
            checkSmsCodeIsCorrectPresenter = new CheckSmsCodeIsCorrectPresenter();
            checkSmsCodeIsCorrectPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // The check sends the stored number together with the entered code, so the code is
        // verified against the current number.
        map.put("phonenumber", mobile);
        map.put("smscode", strSmsCode);
        checkSmsCodeIsCorrectPresenter.loadCheckSmsCodeIsCorrect(mContext, map);
    }

    @Override
    public void onCheckSmsCodeIsCorrectSuccess(String resultMsg) {
        //变更手机号，前往输入新手机号
        Intent intent = new Intent(mContext, SetNewMobileActivity.class);
        // The verified code is passed on under the extra "code" for the new-number screen.
        intent.putExtra("code", strSmsCode);
        startActivityForResult(intent, REQUEST_SET_NEW_MOBILE);
    }

    @Override
    public void onCheckSmsCodeIsCorrectFailed(String errorMsg) {
        Toast.makeText(mContext, errorMsg, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog(String text, boolean isCancel) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(text, isCancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // Cancelling here stops the countdown from ticking against the view after the activity is
        // destroyed.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }
}
