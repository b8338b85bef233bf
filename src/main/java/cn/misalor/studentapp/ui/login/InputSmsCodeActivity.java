/*
 * Collects an SMS code for one of three flows, chosen by the "origin" intent extra; the "mobile"
 * extra gives the number. A countdown of 10000 ms and the keyboard both start as soon as the
 * screen opens. When SafeCodeView reports a complete code, the code-login origin logs in directly
 * and opens MainActivity. The register and forget-password origins instead verify the code with
 * the server, then open SetPwdActivity with the origin, mobile and code. A resend tap asks for a
 * new code whose action matches the origin. onDestroy cancels the timer and detaches every
 * presenter that was created.
 */
package cn.misalor.studentapp.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityInputSmsCodeBinding;
import cn.misalor.studentapp.entity.LoginResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.CheckSmsCodeIsCorrectPresenter;
import cn.misalor.studentapp.presenter.GetSmsCodePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SmsCodeLoginPresenter;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.utils.GetCodeTimerUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.SafeCodeView;

import java.util.HashMap;
import java.util.Map;

/**
 * 输入验证码
 */
public class InputSmsCodeActivity extends BaseActivity<ActivityInputSmsCodeBinding>
        implements MVPContract.ISmsCodeLoginView, MVPContract.ICheckSmsCodeIsCorrectView, MVPContract.IGetSmsCodeView{
    /**
     * Replaced by a new instance on every resend tap; only the instance held last is cancelled in
     * onDestroy.
     */
    private GetCodeTimerUtils mCountDownTimerUtils;
    /**
     * Falls back to PAGE_ORIGIN_CODE_LOGIN when the extra is absent. A value other than the three
     * known constants makes OnInputOk send nothing.
     */
    private int lastPageOrigin = AppConstants.PAGE_ORIGIN_CODE_LOGIN;//上一页来源
    private String strMobile = "";//电话号码
    private String strSmsCode = "";

    private SmsCodeLoginPresenter smsCodeLoginPresenter;
    private CheckSmsCodeIsCorrectPresenter checkSmsCodeIsCorrectPresenter;
    private GetSmsCodePresenter getSmsCodePresenter;

    @Override
    public void init() {
        lastPageOrigin = getIntent().getIntExtra("origin", AppConstants.PAGE_ORIGIN_CODE_LOGIN);
        strMobile = getIntent().getStringExtra("mobile");

        initListener();
        binding.tvSmsCodeSendTip.setText(String.format(UiUtils.getString(R.string.login_sms_code_send_tip),strMobile));
        // This screen counts 10000 ms in 1000 ms steps; the bind and reset screens use 60000.
        mCountDownTimerUtils = new GetCodeTimerUtils(binding.tvGetCode, 10000, 1000);
        mCountDownTimerUtils.start();
    }

    private void initListener() {
        binding.safeCodeView.setOnInputListener(new SafeCodeView.OnInputListener() {

            // The per-keystroke callback is intentionally empty; only the complete code in
            // OnInputOk triggers a request.
            @Override
            public void OnEditTextChange(CharSequence s, int start, int before, int count) {

            }

            @Override
            public void OnInputOk(String codeStr) {
                strSmsCode = codeStr;
                // Register and forget-password share the check request and differ only later, in
                // the origin extra sent to SetPwdActivity.
                if (lastPageOrigin == AppConstants.PAGE_ORIGIN_CODE_LOGIN) {
                    requestSmsCodeLogin();
                } else if(lastPageOrigin == AppConstants.PAGE_ORIGIN_REGISTER) {
                    requestCheckSmsCodeIsCorrect();
                } else if (lastPageOrigin == AppConstants.PAGE_ORIGIN_FORGET_PWD) {
                    requestCheckSmsCodeIsCorrect();
                }
            }
        });
        // post queues the call on the view's message queue, so the keyboard request runs after
        // init has returned rather than during it.
        binding.safeCodeView.post(new Runnable() {
            @Override
            public void run() {
                binding.safeCodeView.showSoftInput();
            }
        });
        // A resend tap sends the request and restarts the countdown at once, without waiting for
        // the server reply, then asks for the keyboard again.
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                requestGetSmsCode();
                mCountDownTimerUtils = new GetCodeTimerUtils(
                        binding.tvGetCode, 10000, 1000);
                mCountDownTimerUtils.start();
                binding.safeCodeView.post(new Runnable() {
                    @Override
                    public void run() {
                        binding.safeCodeView.showSoftInput();
                    }
                });
            }
        });
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
    }

    /*****************************重新获取验证码************************************/
    private void requestGetSmsCode() {
        if (getSmsCodePresenter == null) {
            getSmsCodePresenter = new GetSmsCodePresenter();
            getSmsCodePresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phonenumber", strMobile);
        // The new code is for the same purpose as the page the user came from.
        if (lastPageOrigin == AppConstants.PAGE_ORIGIN_REGISTER) {
            map.put("action", "regnew");
        } else if (lastPageOrigin == AppConstants.PAGE_ORIGIN_FORGET_PWD) {
            map.put("action", "resetpwd");
        } else {
            map.put("action", "smslogin");
        }
        getSmsCodePresenter.loadGetSmsCode(mContext, map);
    }

    @Override
    public void onGetSmsCodeSuccess(String result) {
        // The countdown was started by the tap.
    }

    @Override
    public void onGetSmsCodeFailed(int code, String message) {
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /*****************************验证码登录************************************/
    private void requestSmsCodeLogin(){
        if(smsCodeLoginPresenter == null){
            smsCodeLoginPresenter = new SmsCodeLoginPresenter();
            smsCodeLoginPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phonenumber", strMobile);
        map.put("smscode", strSmsCode);
        smsCodeLoginPresenter.loadSmsCodeLogin(mContext, map);
    }

    /**
     * Uses the same guard as the bind screen. Here only the uid and ssotoken are set on UserBean,
     * and no call to AppUtils.saveUserInfoEntity is made.
     */
    @Override
    public void onSmsCodeLoginSuccess(LoginResEntity loginResEntity) {
        if (loginResEntity.getUserinfo() == null
                || StringUtils.isEmpty(loginResEntity.getUid())
                || StringUtils.isEmpty(loginResEntity.getSsotoken())) {
            Toast.makeText(mContext, UiUtils.getString(R.string.login_res_info_error_tip), Toast.LENGTH_SHORT).show();
            return;
        }
        //保存用户登录信息
        UserBean bean = new UserBean(mContext);
        bean.setUid(loginResEntity.getUid());
        bean.setSsotoken(loginResEntity.getSsotoken());
        //跳转home
        Intent toHome = new Intent();
        toHome.setClass(mContext, MainActivity.class);
        // MainActivity is started before finish, so this screen is already off the back stack when
        // home appears.
        startActivity(toHome);
        finish();

    }

    @Override
    public void onSmsCodeLoginFailed(String msg) {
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
     * For the code-login origin this callback does nothing, and that origin never calls the check
     * anyway, since OnInputOk routes it to requestSmsCodeLogin.
     */
    @Override
    public void onCheckSmsCodeIsCorrectSuccess(String msg) {
        //验证码正确，跳转设置新密码页面
        if(lastPageOrigin == AppConstants.PAGE_ORIGIN_REGISTER){
            Intent toSetPwd = new Intent();
            toSetPwd.setClass(mContext, SetPwdActivity.class);
            toSetPwd.putExtra("origin", AppConstants.PAGE_ORIGIN_REGISTER);
            toSetPwd.putExtra("mobile", strMobile);
            toSetPwd.putExtra("smsCode", strSmsCode);
            startActivity(toSetPwd);
        } else if(lastPageOrigin == AppConstants.PAGE_ORIGIN_FORGET_PWD){
            // Same as the register branch except for the origin extra; this screen stays open
            // under SetPwdActivity.
            Intent toSetPwd = new Intent();
            toSetPwd.setClass(mContext, SetPwdActivity.class);
            toSetPwd.putExtra("origin", AppConstants.PAGE_ORIGIN_FORGET_PWD);
            toSetPwd.putExtra("mobile", strMobile);
            toSetPwd.putExtra("smsCode", strSmsCode);
            startActivity(toSetPwd);
        }
    }

    @Override
    public void onCheckSmsCodeIsCorrectFailed(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both dialog hooks are empty, so the presenters' loading calls show no dialog on this screen.
     */
    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void showLoadingDialog(String message, boolean flag) {

    }

    /**
     * Cancels the last timer and detaches each presenter that was created; presenters that were
     * never created stay null and are skipped.
     */
    @Override
    protected void onDestroy() {
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        if (smsCodeLoginPresenter != null) {
            smsCodeLoginPresenter.detachView();
        }
        if (checkSmsCodeIsCorrectPresenter != null) {
            checkSmsCodeIsCorrectPresenter.detachView();
        }
        if (getSmsCodePresenter != null) {
            getSmsCodePresenter.detachView();
        }
        super.onDestroy();
    }
}
