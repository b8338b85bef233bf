/*
 * Resets a password using an SMS code. The user enters a mobile and asks for a code with action
 * "resetpwd", then types the code and the new password twice. Submit first runs local checks, then
 * asks the server to verify the code. Only when that succeeds is the reset request sent, reusing
 * the mobile, code and password stored in fields at tap time. On success it opens
 * LoginByCodeOrPwdActivity with origin PAGE_ORIGIN_FORGET_PWD and closes itself. Each of the three
 * presenters is created lazily and attached on first use.
 */
package cn.misalor.studentapp.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityForgetPwdBinding;
import cn.misalor.studentapp.presenter.CheckSmsCodeIsCorrectPresenter;
import cn.misalor.studentapp.presenter.GetSmsCodePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.ResetPwdPresenter;
import cn.misalor.studentapp.utils.GetCodeTimerUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

public class ForgetPwdActivity extends BaseActivity<ActivityForgetPwdBinding> implements MVPContract.IGetSmsCodeView, MVPContract.ICheckSmsCodeIsCorrectView, MVPContract.IResetPwdView {

    private GetSmsCodePresenter getSmsCodePresenter;
    private CheckSmsCodeIsCorrectPresenter checkSmsCodeIsCorrectPresenter;
    private ResetPwdPresenter resetPwdPresenter;

    /**
     * These four fields link the chained requests. The submit tap sets them, and both the check
     * request and the later reset request read them without rereading the views.
     */
    private String strMobile = "";
    private String strSmsCode = "";
    private String strPwd = "";
    private String strPwdAgain = "";
    /**
     * Set only after a code is sent successfully; onDestroy cancels it.
     */
    private GetCodeTimerUtils mCountDownTimerUtils = null;

    @Override
    public void init() {
        initListener();
    }

    private void initListener(){

        //关闭
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // Tapping get code validates only the mobile; the code and password fields are not needed
        // yet.
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strMobile = binding.etMobileNumber.getText().toString().trim();
                if (StringUtils.isEmpty(strMobile)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_empty_tip), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!StringUtils.isPhone(strMobile)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_format_error_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                requestGetSmsCode();
            }
        });
        // Reset is a two-step chain: this tap sends only the code check, and the reset itself
        // starts from onCheckSmsCodeIsCorrectSuccess.
        binding.tvResetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                strMobile = binding.etMobileNumber.getText().toString().trim();
                strSmsCode = binding.etSmsCode.getText().toString().trim();
                strPwd = binding.etPassword.getText().toString().trim();
                strPwdAgain = binding.etPasswordAgain.getText().toString().trim();
                if (!checkInput()) {
                    return;
                }
                requestCheckSmsCodeIsCorrect();
            }
        });

    }
    /**
     * Checks run in a fixed order: mobile empty, mobile format, password empty, repeat empty,
     * mismatch. The first failure shows its tip and returns false. Passwords are compared after
     * trimming, so " abc" and "abc" match, while "abc" and "abd" give the not-same tip.
     */
    private boolean checkInput() {
        if (StringUtils.isEmpty(strMobile)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_empty_tip), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!StringUtils.isPhone(strMobile)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_format_error_tip), Toast.LENGTH_SHORT).show();
            return false;
        }
        if (StringUtils.isEmpty(strPwd)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.set_pwd_empty_tip), Toast.LENGTH_SHORT).show();
            return false;
        } else if (StringUtils.isEmpty(strPwdAgain)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.set_pwd_again_empty_tip), Toast.LENGTH_SHORT).show();
            return false;
        } else if (!strPwd.equals(strPwdAgain)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.set_pwd_not_same_tip), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    /*****************************获取短信验证码************************************/
    private void requestGetSmsCode() {
        if (getSmsCodePresenter == null) {
            getSmsCodePresenter = new GetSmsCodePresenter();
            getSmsCodePresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phonenumber", strMobile);
        // "resetpwd" marks this code request as a password reset; the code screen uses the same
        // value for its forget-password origin.
        map.put("action", "resetpwd");
        getSmsCodePresenter.loadGetSmsCode(mContext, map);
    }

    /**
     * Every successful send builds and starts a new timer on the get-code text view with 60000 and
     * 1000, that is 60 s in 1 s steps.
     */
    @Override
    public void onGetSmsCodeSuccess(String msg) {
        //验证码获取成功，开启倒计时
        mCountDownTimerUtils = new GetCodeTimerUtils(
                binding.tvGetCode, 60000, 1000);
        mCountDownTimerUtils.start();

    }

    @Override
    public void onGetSmsCodeFailed(int errcode, String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }


    /*****************************校验短信验证码是否正确************************************/
    private void requestCheckSmsCodeIsCorrect() {
        if (checkSmsCodeIsCorrectPresenter == null) {
            checkSmsCodeIsCorrectPresenter = new CheckSmsCodeIsCorrectPresenter();
            checkSmsCodeIsCorrectPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phonenumber", strMobile);
        map.put("smscode", strSmsCode);
        checkSmsCodeIsCorrectPresenter.loadCheckSmsCodeIsCorrect(mContext, map);
    }

    /**
     * The reset starts only from this callback, so a wrong code never reaches the reset request.
     */
    @Override
    public void onCheckSmsCodeIsCorrectSuccess(String msg) {
        //验证码正确，重设密码
        requestResetPwd();
    }

    @Override
    public void onCheckSmsCodeIsCorrectFailed(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * An existing dialog is dismissed before a new one is shown, so calls from the chained
     * requests never stack dialogs.
     */
    @Override
    public void showLoadingDialog(String message, boolean cancel) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message, cancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    /*****************************重设密码************************************/
    private void requestResetPwd() {
        if (resetPwdPresenter == null) {
            resetPwdPresenter = new ResetPwdPresenter();
            resetPwdPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phonenumber", strMobile);
        map.put("smscode", strSmsCode);
        map.put("newpassword", strPwd);
        resetPwdPresenter.loadResetPwd(mContext, map);
    }

    /**
     * The "origin" extra tells the login screen that the user arrived from a password reset; this
     * screen then finishes, so back does not return here.
     */
    @Override
    public void onResetPwdSuccess(String msg) {
        Intent toLogin = new Intent(mContext, LoginByCodeOrPwdActivity.class);
        toLogin.putExtra("origin", AppConstants.PAGE_ORIGIN_FORGET_PWD);
        startActivity(toLogin);

        finish();
    }

    @Override
    public void onResetPwdFailed(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    @Override
    protected void onDestroy() {
        // Stops the countdown, if one was started, before calling the base class teardown.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }
}
