/*
 * A login screen where the user signs in with a mobile number and either an SMS code or a
 * password, switching between two input panels. Clicks check the number (not empty, phone format)
 * and the active panel's field, then pass a parameter map to one of three presenters that are
 * created on first use; results come back through the view callbacks. A successful login with uid,
 * token and user info present stores them, then either opens the exam-type screen or requests
 * system init info and finishes with RESULT_OK. currentLoginType is the shared state that decides
 * which field the login button checks; the SMS countdown timer is cancelled on the switch to
 * password mode and on destroy.
 */
package cn.misalor.studentapp.ui.login;

import android.app.Activity;
import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityLoginByCodeOrPwdBinding;
import cn.misalor.studentapp.entity.LoginResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.SysInitInfoEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.entity.UserInfoEntity;
import cn.misalor.studentapp.presenter.GetSmsCodePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.PwdLoginPresenter;
import cn.misalor.studentapp.presenter.SmsCodeLoginPresenter;
import cn.misalor.studentapp.presenter.SysInitInfoPresenter;
import cn.misalor.studentapp.ui.mine.EditStudyTypeActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.GetCodeTimerUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * - 密码登录界面
 * - 短信验证码登录界面
 */
public class LoginByCodeOrPwdActivity extends BaseActivity<ActivityLoginByCodeOrPwdBinding> implements MVPContract.IGetSmsCodeView,
        MVPContract.IPwdLoginView, MVPContract.ISmsCodeLoginView, MVPContract.ISysInitInfoView {

    /**
     * Each presenter is created and attached to this activity on its first request, then reused
     * for later requests.
     */
    private GetSmsCodePresenter getSmsCodePresenter;
    private PwdLoginPresenter pwdLoginPresenter;
    private SmsCodeLoginPresenter smsCodeLoginPresenter;

    /**
     * Tracks whether the password field shows plain text, so the first click on the toggle shows
     * the text.
     */
    private boolean isShowPassword = false;
    /**
     * These hold the values read at the last click and are what the request methods send, so they
     * must be filled before any request is made.
     */
    private String strMobile = "";
    private String strPassword = "";
    private String strSmsCode = "";
    /**
     * Stays null until a code has been sent successfully; each later success replaces it with a
     * new timer.
     */
    private GetCodeTimerUtils mCountDownTimerUtils = null;
    /**
     * The two values currentLoginType can take; they are instance fields, not static constants.
     */
    private int LOGIN_TYPE_PWD = 1;
    private int LOGIN_TYPE_CODE = 2;
    /**
     * Request code for the exam-type screen, matched in onActivityResult.
     */
    public int REQUEST_EDIT_EXAM_TYPE = 101;

    /**
     * Starts in code mode, which init confirms by calling switchToCodeLogin so the panels match
     * this value.
     */
    private int currentLoginType = LOGIN_TYPE_CODE;

    @Override
    public void init() {
        // Panel visibility is set before the listeners are attached.
        switchToCodeLogin();
        initListener();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // An intent with no origin gets -1 and leaves the mode unchanged. Both register and
        // forget-password origins switch to password login, and any other origin does nothing.
        int origin = intent.getIntExtra("origin", -1);
        if (origin == AppConstants.PAGE_ORIGIN_REGISTER) { // 跳转过来
            switchToPwdLogin();
        } else if (origin == AppConstants.PAGE_ORIGIN_FORGET_PWD) { // 跳转过来
            switchToPwdLogin();
        }
    }

    /**
     * Shows the password panel, the link back to SMS login and the forget-password link, and hides
     * the SMS panel.
     */
    private void switchToPwdLogin() {
        binding.llParentInputPassword.setVisibility(View.VISIBLE);
        binding.llParentInputSmsCode.setVisibility(View.GONE);

        binding.tvLoginTip.setText(UiUtils.getString(R.string.login_tip_by_password));

        binding.tvLoginPassword.setVisibility(View.GONE);
        binding.tvLoginSmsCode.setVisibility(View.VISIBLE);

        binding.tvToForgetPassword.setVisibility(View.VISIBLE);
        // The countdown is stopped and its finish step run at once, so the get-code button is left
        // in the state onFinish sets rather than mid-count.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils.onFinish();
        }
        currentLoginType = LOGIN_TYPE_PWD;
    }

    /**
     * Unlike switchToPwdLogin this leaves the countdown timer untouched.
     */
    private void switchToCodeLogin() {
        binding.llParentInputPassword.setVisibility(View.GONE);
        binding.llParentInputSmsCode.setVisibility(View.VISIBLE);

        binding.tvLoginTip.setText(UiUtils.getString(R.string.login_tip_by_sms_code));
        binding.tvLoginPassword.setVisibility(View.VISIBLE);
        binding.tvLoginSmsCode.setVisibility(View.GONE);

        binding.tvToForgetPassword.setVisibility(View.GONE);

        currentLoginType = LOGIN_TYPE_CODE;
    }

    private void initListener() {
        // 关闭页面
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // 前往注册
        binding.tvToRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, RegisterActivity.class);
                startActivity(intent);
            }
        });
        // 发送短信
        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The number is trimmed, checked for emptiness and then for phone format, and only
                // a number that passes both triggers the SMS request.
                strMobile = binding.etMobileNumber.getText().toString().trim();
                if (StringUtils.isEmpty(strMobile)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_empty_tip), Toast.LENGTH_SHORT).show();
                } else {
                    if (!StringUtils.isPhone(strMobile)) {
                        Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_format_error_tip), Toast.LENGTH_SHORT).show();
                    } else {
                        requestGetSmsCode();
                    }
                }
            }
        });
        // 登录
        binding.tvToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All three fields are read whatever the mode, but only the field for the current
                // mode is checked. The two mode checks are separate ifs, yet currentLoginType
                // holds one value, so at most one login request is sent per click.
                strMobile = binding.etMobileNumber.getText().toString().trim();
                strPassword = binding.etPwdPassword.getText().toString().trim();
                strSmsCode = binding.etSmsCode.getText().toString().trim();
                if (StringUtils.isEmpty(strMobile)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_empty_tip), Toast.LENGTH_SHORT).show();
                } else {
                    if (!StringUtils.isPhone(strMobile)) {
                        Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_format_error_tip), Toast.LENGTH_SHORT).show();
                    } else {
                        if (currentLoginType == LOGIN_TYPE_CODE) {
                            if (StringUtils.isEmpty(strSmsCode)) {
                                Toast.makeText(mContext, UiUtils.getString(R.string.sms_code_input_empty_tip), Toast.LENGTH_SHORT).show();
                            } else {
                                requestSmsCodeLogin();
                            }
                        }
                        if (currentLoginType == LOGIN_TYPE_PWD) {
                            if (StringUtils.isEmpty(strPassword)) {
                                Toast.makeText(mContext, UiUtils.getString(R.string.password_input_empty_tip), Toast.LENGTH_SHORT).show();
                            } else {
                                requestPwdLogin();
                            }
                        }
                    }
                }
            }
        });
        // 切换为密码登录
        binding.tvLoginPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToPwdLogin();
            }
        });
        // 切换为短信登录
        binding.tvLoginSmsCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                switchToCodeLogin();
            }
        });
        // 切换显示密码
        binding.ivPwdSwitchShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The text is read before the transformation changes, so its length can be used to
                // put the cursor back at the end; when the field is empty there is no cursor move.
                String strTmp = binding.etPwdPassword.getText().toString();
                if (isShowPassword) {
                    // 当前为显示密码，切换为隐藏密码
                    binding.etPwdPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword = false;
                    binding.ivPwdSwitchShow.setImageResource(R.mipmap.ic_password_hide);
                } else {
                    // 当前为隐藏密码，切换为显示密码
                    binding.etPwdPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword = true;
                    binding.ivPwdSwitchShow.setImageResource(R.mipmap.ic_password_show);
                }
                //切换后将EditText光标置于末尾
                if (!StringUtils.isEmpty(strTmp)) {
                    //切换后将EditText光标置于末尾
                    binding.etPwdPassword.setSelection(strTmp.length());
                }
            }
        });
        // 忘记密码
        binding.tvToForgetPassword.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ForgetPwdActivity.class);
                startActivity(intent);
            }
        });
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only an OK result from the exam-type screen closes this screen with OK as well. Any
        // other result leaves the login screen open, although the login data was already saved.
        if (requestCode == REQUEST_EDIT_EXAM_TYPE && resultCode == Activity.RESULT_OK) {
            // 从选择报考类型界面返回 - 结束当前页面
            setResult(Activity.RESULT_OK);
            finish();
        }
    }

    private void requestGetSmsCode() {
        if (getSmsCodePresenter == null) {
            getSmsCodePresenter = new GetSmsCodePresenter();
            getSmsCodePresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("phonenumber", strMobile);
        // Sent with the number so the server sends a code meant for SMS login.
        params.put("action", "smslogin");
        getSmsCodePresenter.loadGetSmsCode(mContext, params);
    }

    @Override
    public void onGetSmsCodeSuccess(String responseString) {
        // 发送短信验证码成功
        mCountDownTimerUtils = new GetCodeTimerUtils(binding.tvGetCode, 60000, 1000);
        // The timer runs for 60000 ms and ticks every 1000 ms, which gives 60 one-second steps on
        // tvGetCode.
        mCountDownTimerUtils.start();
    }

    @Override
    public void onGetSmsCodeFailed(int code, String message) {
        // 发送短信验证码失败
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    private void requestPwdLogin() {
        if (pwdLoginPresenter == null) {
            pwdLoginPresenter = new PwdLoginPresenter();
            pwdLoginPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("phonenumber", strMobile);
        // The password is sent as typed, only trimmed of surrounding spaces.
        params.put("password", strPassword);
        pwdLoginPresenter.loadPwdLogin(mContext, params);
    }

    @Override
    public void onPwdLoginSuccess(LoginResEntity loginResEntity) {
        // 密码登录成功
        UserInfoEntity userInfo = loginResEntity.getUserinfo();
        // A missing userinfo, an empty uid or an empty token all count as a failed login. The
        // toast is shown, nothing is saved and the screen stays open.
        if (userInfo == null || StringUtils.isEmpty(loginResEntity.getUid())
                || StringUtils.isEmpty(loginResEntity.getSsotoken())) { // 重要数据为空
            Toast.makeText(mContext, UiUtils.getString(R.string.login_res_info_error_tip), Toast.LENGTH_SHORT).show();
        } else { // 登录成功，将用户数据存储到本地variable
            // The uid and token go through UserBean and the user info through AppUtils, and
            // haveExamType is checked only after both are saved.
            final UserBean userBean = new UserBean(mContext);
            userBean.setUid(loginResEntity.getUid());
            userBean.setSsotoken(loginResEntity.getSsotoken());
            AppUtils.saveUserInfoEntity(userInfo);
            if (!AppUtils.haveExamType()) {
                // 没有报考类型，需要前往选择报考类型界面
                Intent intent = new Intent();
                intent.setClass(mContext, EditStudyTypeActivity.class);
                // On this path no init info is requested; the screen stays open until
                // onActivityResult sees REQUEST_EDIT_EXAM_TYPE with RESULT_OK.
                startActivityForResult(intent, REQUEST_EDIT_EXAM_TYPE);
            } else {
                requestSysInitInfo();
                // The OK result is set before finish so the caller learns the login succeeded.
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onPwdLoginFailed(String message) {
        // 密码登录失败
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    private void requestSmsCodeLogin() {
        if (smsCodeLoginPresenter == null) {
            smsCodeLoginPresenter = new SmsCodeLoginPresenter();
            smsCodeLoginPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("phonenumber", strMobile);
        params.put("smscode", strSmsCode);
        smsCodeLoginPresenter.loadSmsCodeLogin(mContext, params);
    }

    @Override
    public void onSmsCodeLoginSuccess(LoginResEntity loginResEntity) {
        // 短信授权登录成功
        UserInfoEntity userInfo = loginResEntity.getUserinfo();
        // The same checks and steps as onPwdLoginSuccess, so a change to either success path has
        // to be made in both.
        if (userInfo == null || StringUtils.isEmpty(loginResEntity.getUid())
                || StringUtils.isEmpty(loginResEntity.getSsotoken())) { // 重要数据为空
            Toast.makeText(mContext, UiUtils.getString(R.string.login_res_info_error_tip), Toast.LENGTH_SHORT).show();
        } else { // 登录成功，将用户数据存储到本地variable
            // The uid and token are stored through UserBean and the user info through AppUtils
            // before the exam type is checked.
            final UserBean userBean = new UserBean(mContext);
            userBean.setUid(loginResEntity.getUid());
            userBean.setSsotoken(loginResEntity.getSsotoken());
            AppUtils.saveUserInfoEntity(userInfo);
            if (!AppUtils.haveExamType()) {
                // 没有报考类型，需要前往选择报考类型界面
                Intent intent = new Intent();
                intent.setClass(mContext, EditStudyTypeActivity.class);
                // Result handled in onActivityResult; no init info is requested on this path.
                startActivityForResult(intent, REQUEST_EDIT_EXAM_TYPE);
            } else {
                requestSysInitInfo();
                setResult(Activity.RESULT_OK);
                finish();
            }
        }
    }

    @Override
    public void onSmsCodeLoginFailed(String message) {
        // 短信验证码登录失败
        Toast.makeText(mContext, message, Toast.LENGTH_SHORT).show();
    }

    /**
     * The logged-in user's exam title comes with the system init info, as at start-up; the answer
     * may come after this screen has closed.
     */
    private void requestSysInitInfo() {
        // A new presenter is created on each call and not kept in a field.
        SysInitInfoPresenter sysInitInfoPresenter = new SysInitInfoPresenter();
        sysInitInfoPresenter.attachView(this);
        sysInitInfoPresenter.loadSendExamAnswer(mContext, new HashMap<>(), false);
    }

    @Override
    public void onSysInitInfoSuccess(SysInitInfoEntity entity) {
        // Saved for the exam headers, as SplashActivity does; those already shown update on 10006.
        AppUtils.saveHeadExamTitle(entity == null ? "" : entity.getHeaderexamtitle());
        // A null entity stores an empty title. The event carries only its type and an empty
        // string.
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_HEAD_EXAM_NAME_UPDATE, ""));
    }

    /**
     * A failure is ignored: there is no toast and the stored title is left as it was.
     */
    @Override
    public void onSysInitInfoFailed(String message) {
    }

    @Override
    public void showLoadingDialog(String dialogTips, boolean isCancelable) {
        // Any open dialog is dismissed before a new one is shown, so repeated requests don't leave
        // dialogs stacked.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(dialogTips, isCancelable);
    }

    @Override
    public void hideLoadingDialog() {
        // Safe to call when no dialog is showing; it does nothing then.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled so it stops updating tvGetCode after the activity is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }
}
