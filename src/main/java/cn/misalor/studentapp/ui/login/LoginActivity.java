/*
 * Runs the login screen, offering four ways in: one-pass mobile login through the QuickLogin SDK,
 * code or password login on another screen, WeChat authorization, and visitor login. Every entry
 * is gated by the agreement checkbox held in isAgree. init registers the WeChat API and EventBus,
 * shows the privacy dialog until it has been accepted once, and prefetches the mobile number so
 * the main button can switch to one-pass login. Presenters report server results back through the
 * MVPContract view callbacks. Each successful path either sends the user to exam-type selection or
 * ends with the same choice: return RESULT_OK to the caller or open MainActivity.
 */
package cn.misalor.studentapp.ui.login;

import android.content.Intent;
import android.content.IntentFilter;
import android.net.ConnectivityManager;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.util.Log;
import android.view.View;
import android.widget.Toast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityLoginBinding;
import cn.misalor.studentapp.entity.GetUserInfoResEntity;
import cn.misalor.studentapp.entity.LoginResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.entity.UserInfoEntity;
import cn.misalor.studentapp.entity.WxLoginResEntity;
import cn.misalor.studentapp.presenter.GetUserInfoPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.OnePassLoginPresenter;
import cn.misalor.studentapp.presenter.WxLoginPresenter;
import cn.misalor.studentapp.receiver.NetWorkStateReceiver;
import cn.misalor.studentapp.ui.common.WebActivity;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.ui.mine.EditStudyTypeActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.QuickLoginUiConfig;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;
import cn.misalor.studentapp.widget.dialog.PrivacyPolicyDialog;

import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;
import com.netease.nis.quicklogin.listener.QuickLoginTokenListener;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Acts as the view for three presenters, each created lazily and attached to this activity on
 * first use, so their success and failure callbacks land here.
 */
public class LoginActivity extends BaseActivity<ActivityLoginBinding> implements MVPContract.IOnePassLoginView, MVPContract.IWxLoginView, MVPContract.IGetUserInfoView {
    /**
     * Set in init only on a 4G connection, and set again on network-change events and in
     * showOnPassPage; onePass relies on it being non-null.
     */
    QuickLogin loginHelper;
    public IWXAPI msgApi;
    /**
     * Gate checked by every login entry point; set by the checkbox row and by the privacy dialog's
     * buttons.
     */
    private boolean isAgree = false;
    /**
     * One-pass credentials stored by onePass and read by requestOnePassLogin; they stay empty
     * until a token arrives.
     */
    private String mToken = "";
    private String mAccessToken = "";
    /**
     * Distinct request codes let onActivityResult tell the exam-type, bind-mobile and
     * code-or-password screens apart.
     */
    public int REQUEST_EDIT_EXAM_TYPE = 101;
    public int REQUEST_BIND_MOBILE = 102;
    public int REQUEST_CODE_OR_PWD_LOGIN = 103;
    /**
     * Becomes true only when a prefetch succeeds, and makes the main button run onePass instead of
     * opening the code-or-password screen.
     */
    boolean getMobileNumberSuccess = false;
    private NetWorkStateReceiver netWorkStateReceiver;
    /**
     * When true, a successful login finishes with RESULT_OK so the caller resumes, instead of
     * launching MainActivity.
     */
    private boolean isSuccessBackLastPage = false;
    /**
     * Time of the last WeChat code event, used by onMessageEvent to drop repeats that arrive
     * within one second.
     */
    private long lastClickTime;

    @Override
    public void init() {
        // Both extras default to false, so a plain launch neither returns to the caller on success
        // nor shows the kicked-out dialog.
        isSuccessBackLastPage = getIntent().getBooleanExtra("success_back_last_page", false);
        boolean needKickLogout = getIntent().getBooleanExtra("needkicklogout",false);
        msgApi = WXAPIFactory.createWXAPI(mContext, null);
        // The app must be registered with the WeChat API before the login button's sendReq call.
        msgApi.registerApp(UiUtils.getString(R.string.wx_app_id));
        initListener();
        // Must be registered before any WeChat code or network event can reach onMessageEvent; it
        // is unregistered in onDestroy.
        EventBus.getDefault().register(this);
        // The dialog appears on every launch until the stored flag is true; agree() sets it, and
        // so does ticking the checkbox.
        boolean isShowPrivacyPolicy = (boolean) SPUtils.getSP(mContext, "sp_key_show_privacy_policy", false);
        if (!isShowPrivacyPolicy) {
            PrivacyPolicyDialog privacyPolicyDialog = new PrivacyPolicyDialog(mContext);
            // Not cancelable, so the user has to choose exit or agree.
            privacyPolicyDialog.setCancelable(false);
            privacyPolicyDialog.setOnClickListener(new PrivacyPolicyDialog.OnClickListener() {
                @Override
                public void exit() {
                    // Exit unticks the box without saving the flag, so the dialog appears again on
                    // the next launch.
                    isAgree = false;
                    binding.ivLoginAgreeCheck.setImageResource(R.mipmap.ic_agreement_check_box_nor);
                }

                @Override
                public void agree() {
                    isAgree = true;
                    binding.ivLoginAgreeCheck.setImageResource(R.mipmap.ic_agreement_check_box_sel);
                    SPUtils.setSP(mContext, "sp_key_show_privacy_policy", true);
                }
            });
            privacyPolicyDialog.show();
        }
        // Default label; it changes to the local-number text only after a successful prefetch.
        binding.tvOnePassLogin.setText("登录");
        // Prefetch is tried only on 4G; otherwise getMobileNumberSuccess stays false and the main
        // button opens the code-or-password screen.
        if (AppUtils.is4GConnected(mContext)) {

            // Any exception from SDK setup is swallowed, which leaves the button in its fallback
            // mode.
            try {
                loginHelper = QuickLogin.getInstance(getApplicationContext(), UiUtils.getString(R.string.BUSINESS_ID));
                loginHelper.setUnifyUiConfig(QuickLoginUiConfig.getUiConfig(getApplicationContext()));
                loginHelper.prefetchMobileNumber(new QuickLoginPreMobileListener() {
                    @Override
                    public void onGetMobileNumberSuccess(String YDToken, final String mobileNumber) {
                        try {
                            LogUtils.e("prefetchMobileNumber", "prefetchMobileNumber--mobileNumber=" + mobileNumber + "--YDToken=" + YDToken);
                            binding.tvOnePassLogin.setText(UiUtils.getString(R.string.login_local_mobile_number));
                            getMobileNumberSuccess = true;
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onGetMobileNumberError(String YDToken, String msg) {
                        LogUtils.e("prefetchMobileNumber", "prefetchMobileNumber--msg=" + msg + "--YDToken--" + YDToken);
                    }
                });
            } catch (Exception e) {

            }
        }

        // The kicked-out notice is shown on top of the normal login screen; the rest of init has
        // already run.
        if(needKickLogout){//账号在其他设备登录 需退出
            DialogBuilder dialogBuilder = new DialogBuilder(mContext);
            dialogBuilder.title("提示").message("您的账号在其他设备登录。如果这不是您的操作，请尽快登录并修改密码。").rightText("确定").setRightOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                }
            }).build().show();
        }
    }

    /**
     * Callers reach this only after a prefetch has succeeded, and every prefetch path assigns
     * loginHelper first.
     */
    public void onePass() {
        loginHelper.onePass(new QuickLoginTokenListener() {
            @Override
            public void onGetTokenSuccess(String YDToken, String accessCode) {
                Log.d("onePass", "prefetchMobileNumber yd token and accessCode received");
                // Closes the SDK's authorization page before the loading dialog and the server
                // request start.
                loginHelper.quitActivity();
                // The token and access code must be stored before requestOnePassLogin, because it
                // reads them from these fields.
                mToken = YDToken;
                mAccessToken = accessCode;
                showLoadingDialog("加载。。。", false);
                requestOnePassLogin();
            }

            @Override
            public void onGetTokenError(String YDToken, String msg) {
                Log.d("onePass", "prefetchMobileNumber 获取运营商授权码失败:" + msg);

            }
        });


    }

    private void initListener() {
        // Visitor login goes straight to the user-info request, with no ClickUtils check, once the
        // agreement is ticked.
        binding.llVisitorLogin.setOnClickListener(new View.OnClickListener() {//游客登录
            @Override
            public void onClick(View view) {
                if(!isAgree){
                    ToastUtils.ToastShort(mContext,UiUtils.getString(R.string.login_agreement_agree_tip));
                    return;
                }
                requestGetUserInfo();
            }
        });
        binding.tvToCodeOrPasswordLogin.setOnClickListener(new View.OnClickListener() {//验证码登录
            @Override
            public void onClick(View view) {
                // The click is handled only when ClickUtils.isClick() returns true; the agreement
                // check comes after that.
                if (ClickUtils.isClick()) {
                    if (isAgree) {
                        Intent intent = new Intent(mContext, LoginByCodeOrPwdActivity.class);
                        startActivityForResult(intent, REQUEST_CODE_OR_PWD_LOGIN);
                    } else {
                        ToastUtils.ToastShort(mContext, UiUtils.getString(R.string.login_agreement_agree_tip));
                    }
                }

            }
        });
        binding.ivWxLogin.setOnClickListener(new View.OnClickListener() {//微信登录
            @Override
            public void onClick(View view) {
                if (ClickUtils.isClick()) {
                    if (isAgree) {
                        // Checked first so the user gets a toast instead of a request that cannot
                        // be answered when WeChat is not installed.
                        boolean wxInstall = msgApi.isWXAppInstalled();
                        if (wxInstall) {

                            SendAuth.Req req = new SendAuth.Req();
                            // The authorization result is not returned here; onMessageEvent takes
                            // the code from an EVENT_WX_LOGIN_CODE event and passes it to
                            // requestWxLogin.
                            req.scope = "snsapi_userinfo";
                            req.state = "wechat_sdk_demo_test";
                            msgApi.sendReq(req);
                        } else {
                            ToastUtils.showCenterToast("请您先安装微信", false);
                        }
                    } else {
                        ToastUtils.ToastShort(mContext, UiUtils.getString(R.string.login_agreement_agree_tip));
                    }
                }

            }
        });
        // Toggles the agreement. Ticking also saves the privacy flag, so the dialog is skipped
        // later; unticking does not clear that saved flag.
        binding.llLoginAgreeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isAgree) {
                    isAgree = false;
                    binding.ivLoginAgreeCheck.setImageResource(R.mipmap.ic_agreement_check_box_nor);
                } else {
                    SPUtils.setSP(mContext, "sp_key_show_privacy_policy", true);
                    isAgree = true;
                    binding.ivLoginAgreeCheck.setImageResource(R.mipmap.ic_agreement_check_box_sel);
                }
            }
        });
        // Builds the agreement line as prefix text, then the privacy-policy link, a connector, and
        // the user-agreement link, each added with append.
        binding.tvLoginAgreement.setText(UiUtils.getString(R.string.login_agreement_pre));
        SpannableString spannableString = new SpannableString(UiUtils.getString(R.string.login_agreement_privacy_policy));
        ClickableSpan clickableSpan1 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                // A transparent highlight hides the tap tint on the link text before WebActivity
                // opens the privacy-policy URL.
                binding.tvLoginAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("webUrl", UiUtils.getString(R.string.agreement_privacy_url));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                // The underline is removed; the link color comes from the ForegroundColorSpan set
                // over the same range.
                ds.setUnderlineText(false);
            }
        };
        // Both spans cover the whole link string, from 0 to its length, so a tap anywhere on it
        // opens the page.
        spannableString.setSpan(clickableSpan1, 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.purple_primary)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLoginAgreement.append(spannableString);
        binding.tvLoginAgreement.append(UiUtils.getString(R.string.login_agreement_and));
        SpannableString spannableString1 = new SpannableString(UiUtils.getString(R.string.login_agreement_user));
        ClickableSpan clickableSpan2 = new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                binding.tvLoginAgreement.setHighlightColor(getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("webUrl", UiUtils.getString(R.string.agreement_user_url));
                startActivity(intent);
            }

            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        };
        spannableString1.setSpan(clickableSpan2, 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        spannableString1.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.purple_primary)), 0, spannableString1.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLoginAgreement.append(spannableString1);
        // Without LinkMovementMethod the TextView would not pass taps to the ClickableSpans.
        binding.tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());
        // The main button runs one-pass login after a successful prefetch and otherwise opens the
        // code-or-password screen; both require the agreement.
        binding.tvOnePassLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (!isAgree) {
                    ToastUtils.ToastShort(mContext, UiUtils.getString(R.string.login_agreement_agree_tip));
                    return;
                }
                if (getMobileNumberSuccess) {
                    onePass();
                } else {
                    Intent intent = new Intent(mContext, LoginByCodeOrPwdActivity.class);
                    startActivityForResult(intent, REQUEST_CODE_OR_PWD_LOGIN);
                }
            }
        });
    }

    /**
     * Retry path used after a failed one-pass login: it prefetches again and goes straight into
     * onePass on success. The loading dialog is dismissed in both callbacks.
     */
    private void showOnPassPage() {
        showLoadingDialog("加载中...", false);
        loginHelper = QuickLogin.getInstance(getApplicationContext(), UiUtils.getString(R.string.BUSINESS_ID));
        loginHelper.setUnifyUiConfig(QuickLoginUiConfig.getUiConfig(getApplicationContext()));
        loginHelper.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, final String mobileNumber) {
                try {
                    LogUtils.e("prefetchMobileNumber", "prefetchMobileNumber--mobileNumber=" + mobileNumber + "--YDToken=" + YDToken);
                    dismissLoadingDialog();
                    onePass();
                } catch (Exception e) {

                }
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                LogUtils.e("prefetchMobileNumber", "prefetchMobileNumber--msg=" + msg + "--YDToken--" + YDToken);
                // The SDK's error message is shown to the user, unlike the prefetches in init and
                // onMessageEvent, which only log it.
                ToastUtils.showCenterToast(msg, false);
                dismissLoadingDialog();
            }
        });
    }


    /**
     * 处理绑定手机 选择专业 跳转逻辑
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        // All three child screens are handled the same way; any result other than RESULT_OK leaves
        // the user on this screen to try again.
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_EXAM_TYPE && resultCode == RESULT_OK) {//选择专业成功
            if (isSuccessBackLastPage) {//成功后 返回上个页面 直接返回
                setResult(RESULT_OK);
                finish();
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
        if (requestCode == REQUEST_BIND_MOBILE && resultCode == RESULT_OK) {
            if (isSuccessBackLastPage) {//成功后 返回上个页面 直接返回
                setResult(RESULT_OK);
                finish();
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }

        }
        if (requestCode == REQUEST_CODE_OR_PWD_LOGIN && resultCode == RESULT_OK) {
            if (isSuccessBackLastPage) {//成功后 返回上个页面 直接返回
                LogUtils.e("REQUEST_CODE_OR_PWD_LOGIN", "------REQUEST_CODE_OR_PWD_LOGIN-----");
                setResult(RESULT_OK);
                finish();
            } else {
                Intent intent = new Intent();
                intent.setClass(mContext, MainActivity.class);
                startActivity(intent);
                finish();
            }
        }
    }

    private OnePassLoginPresenter onePassLoginPresenter;

    /**
     * Builds the presenter once and reuses it; the request carries the token and access code
     * stored by onePass.
     */
    private void requestOnePassLogin() {
        if (onePassLoginPresenter == null) {
            onePassLoginPresenter = new OnePassLoginPresenter();
            onePassLoginPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("token", mToken);
        map.put("accessToken", mAccessToken);
        onePassLoginPresenter.loadOnePassLogin(mContext, map);
    }

    @Override
    public void onOnePassLoginSuccess(LoginResEntity loginResEntity) {
        UserInfoEntity userInfoEntity = loginResEntity.getUserinfo();
        if (userInfoEntity == null || StringUtils.isEmpty(loginResEntity.getUid()) || StringUtils.isEmpty(loginResEntity.getSsotoken())) {
            Toast.makeText(mContext, UiUtils.getString(R.string.login_res_info_error_tip), Toast.LENGTH_SHORT).show();
        } else {
            UserBean userBean = new UserBean(mContext);
            userBean.setUid(loginResEntity.getUid());
            userBean.setSsotoken(loginResEntity.getSsotoken());
            AppUtils.saveUserInfoEntity(userInfoEntity);
            // Without an exam type the user must pick one first; this activity stays open so
            // onActivityResult can finish it under REQUEST_EDIT_EXAM_TYPE.
            if (!AppUtils.haveExamType()) {
                Intent intent = new Intent();
                intent.setClass(mContext, EditStudyTypeActivity.class);
                startActivityForResult(intent, REQUEST_EDIT_EXAM_TYPE);
            } else {
                if (isSuccessBackLastPage) {//成功后 返回上个页面 直接返回
                    setResult(RESULT_OK);
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, MainActivity.class);
                    startActivity(intent);
                }
                finish();
            }
        }
    }

    @Override
    public void onOnePassLoginFailed(String message) {
        // A failed one-pass login starts a fresh prefetch and authorization through
        // showOnPassPage, then shows the server message.
        showOnPassPage();
        ToastUtils.showCenterToast(message, false);
    }


    private WxLoginPresenter wxLoginPresenter;

    /**
     * Sends the WeChat code to the server; the presenter is created once and reused on later
     * calls.
     */
    private void requestWxLogin(String code) {
        if (wxLoginPresenter == null) {
            wxLoginPresenter = new WxLoginPresenter();
            wxLoginPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("code", code);
        wxLoginPresenter.loadWxLogin(mContext, map, true);
    }

    /**
     * 微信登录回调处理
     */
    @Override
    public void onWxLoginSuccess(WxLoginResEntity wxLoginResEntity) {
        // A null response does nothing, with no toast or navigation.
        if (wxLoginResEntity != null) {
            // An empty uid or "0" means no account is linked yet. The openid goes to
            // BindMobileActivity, and its result returns under REQUEST_BIND_MOBILE.
            if (StringUtils.isEmpty(wxLoginResEntity.getUid()) || "0".equals(wxLoginResEntity.getUid())) {
                //进入绑定手机
                Intent intent = new Intent(mContext, BindMobileActivity.class);
                intent.putExtra("openid", wxLoginResEntity.getOpenid());
                startActivityForResult(intent, REQUEST_BIND_MOBILE);
            } else {
                UserInfoEntity userInfoEntity = wxLoginResEntity.getUserinfo();
                // The uid emptiness check repeats the one above, so in this branch only a missing
                // userinfo or ssotoken leads to the toast.
                if (userInfoEntity == null || StringUtils.isEmpty(wxLoginResEntity.getUid()) || StringUtils.isEmpty(wxLoginResEntity.getSsotoken())) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.login_res_info_error_tip), Toast.LENGTH_SHORT).show();
                } else {
                    UserBean userBean = new UserBean(mContext);
                    userBean.setUid(wxLoginResEntity.getUid());
                    userBean.setSsotoken(wxLoginResEntity.getSsotoken());
                    AppUtils.saveUserInfoEntity(userInfoEntity);
                    if (!AppUtils.haveExamType()) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, EditStudyTypeActivity.class);
                        startActivityForResult(intent, REQUEST_EDIT_EXAM_TYPE);
                    } else {
                        if (isSuccessBackLastPage) {//成功后 返回上个页面 直接返回
                            setResult(RESULT_OK);
                        } else {
                            Intent intent = new Intent();
                            intent.setClass(mContext, MainActivity.class);
                            startActivity(intent);
                        }
                        finish();
                    }
                }
            }
        }

    }

    @Override
    public void onWxLoginFailed(String message) {
        ToastUtils.showCenterToast(message, false);
    }


    /**
     * Checked and cleared by onMessageEvent when the push-init event arrives; while set, that
     * event triggers a user-info request.
     */
    boolean isTouristIng = false;

    private GetUserInfoPresenter getUserInfoPresenter;

    /**
     * Visitor login sends an empty parameter map; the presenter is created and attached on first
     * use only.
     */
    private void requestGetUserInfo() {
        if (getUserInfoPresenter == null) {
            getUserInfoPresenter = new GetUserInfoPresenter();
            getUserInfoPresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        getUserInfoPresenter.loadGetUserInfo(mContext, map, true);
    }

    @Override
    public void onGetUserInfoSuccess(GetUserInfoResEntity getUserInfoResEntity) {
        if (getUserInfoResEntity != null) {
            UserInfoEntity userInfoEntity = getUserInfoResEntity.getUserinfo();
            if (userInfoEntity != null) {
                refreshLocalUserInfo(userInfoEntity);
                SPUtils.setSP(BaseApp.getContext(), "sp_is_tourist", true);
                if (AppUtils.haveExamType()) {
                    if (isSuccessBackLastPage) {//成功后 返回上个页面 直接返回
                        setResult(RESULT_OK);
                    } else {
                        Intent intent = new Intent();
                        intent.setClass(this, MainActivity.class);
                        startActivity(intent);
                    }
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(mContext, EditStudyTypeActivity.class);
                    startActivityForResult(intent, REQUEST_EDIT_EXAM_TYPE);
                }
            }
        }
    }

    /**
     * Identity fields are overwritten only when the server value is non-empty, so stored values
     * survive blanks. Password and exam fields are always copied, even when empty.
     */
    private void refreshLocalUserInfo(UserInfoEntity userInfoEntity) {
        if (userInfoEntity != null) {
            UserBean userBean = new UserBean(mContext);
            if (!StringUtils.isEmpty(userInfoEntity.getPhonenumber()))
                userBean.setPhonenumber(userInfoEntity.getPhonenumber());
            if (!StringUtils.isEmpty(userInfoEntity.getUid())) userBean.setUid(userInfoEntity.getUid());
            if (!StringUtils.isEmpty(userInfoEntity.getAvatar())) userBean.setAvatar(userInfoEntity.getAvatar());
            if (!StringUtils.isEmpty(userInfoEntity.getNickname())) userBean.setNickname(userInfoEntity.getNickname());
            if (!StringUtils.isEmpty(userInfoEntity.getTruename())) userBean.setTruename(userInfoEntity.getTruename());
            if (!StringUtils.isEmpty(userInfoEntity.getGender())) userBean.setGender(userInfoEntity.getGender());
            userBean.setHavepassword(userInfoEntity.getHavepassword());
            userBean.setExamtypeid(userInfoEntity.getExamtypeid());
            userBean.setExamtypename(userInfoEntity.getExamtypename());
            userBean.setExamsectionid(userInfoEntity.getExamsectionid());
            userBean.setExamsectionname(userInfoEntity.getExamsectionname());
            userBean.setExamdirectionid(userInfoEntity.getExamdirectionid());
            userBean.setExammodeid(userInfoEntity.getExammodeid());
            userBean.setExamsectionid(userInfoEntity.getExamsectionid());
            userBean.setExamsubjectid(userInfoEntity.getExamsubjectid());
            userBean.setExamprovince(userInfoEntity.getExamprovince());
            userBean.setExamcity(userInfoEntity.getExamcity());
            userBean.setExamarea(userInfoEntity.getExamarea());
        }
    }

    @Override
    public void onGetUserInfoFailed(String message) {
        ToastUtils.showCenterToast(message, false);
    }


    /**
     * Dismisses any open dialog first, so at most one loading dialog is shown at a time.
     */
    @Override
    public void showLoadingDialog(String message, boolean cancelable) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    /**
     * The receiver is registered on every resume and unregistered in onPause, so it listens only
     * while the screen is in the foreground.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        IntentFilter filter = new IntentFilter();
        // Listens for connectivity changes; the network-change branch of onMessageEvent prefetches
        // the number again.
        filter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, filter);

    }

    @Override
    protected void onPause() {
        super.onPause();
        if (netWorkStateReceiver != null) {
            unregisterReceiver(netWorkStateReceiver);
        }

    }

    /**
     * Balances the EventBus register call made in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Runs on the main thread, so the handlers can update views and start requests directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == AppConstants.EVENT_WX_LOGIN_CODE) {//微信授权返回的 code
            // Example: lastClickTime starts at 0, so the first code passes. Events at 5000 and
            // 5600 ms differ by 600, so the second is dropped. lastClickTime is still updated, so
            // an event at 6400 is also dropped.
            long curTime = System.currentTimeMillis();
            long timeD = curTime - lastClickTime;
            if (timeD >= 1000) {
                String code = messageEvent.getExtra();
                LogUtils.e("EVENT_WX_LOGIN_CODE", "EVENT_WX_LOGIN_CODE=" + code);
                requestWxLogin(code);
            }
            lastClickTime = curTime;
        } else if (messageEvent.getType() == AppConstants.EVENT_INIT_ALI_PUSH_SUCCESS) {
            // The flag is cleared before the request, so a repeated event does not send a second
            // user-info request.
            if (isTouristIng) {
                isTouristIng = false;
                dismissLoadingDialog();
                requestGetUserInfo();
            }

        } else if (messageEvent.getType() == AppConstants.EVENT_NET_WORK_STATE_CHANGE) {
            // Repeats the init prefetch without the 4G check, so a network change can turn on
            // one-pass login; loginHelper is replaced with a new instance each time.
            try {
                loginHelper = QuickLogin.getInstance(getApplicationContext(), UiUtils.getString(R.string.BUSINESS_ID));
                loginHelper.setUnifyUiConfig(QuickLoginUiConfig.getUiConfig(getApplicationContext()));
                loginHelper.prefetchMobileNumber(new QuickLoginPreMobileListener() {
                    @Override
                    public void onGetMobileNumberSuccess(String YDToken, final String mobileNumber) {
                        LogUtils.e("prefetchMobileNumber", "prefetchMobileNumber--mobileNumber=" + mobileNumber + "--YDToken=" + YDToken);
                        try {
                            binding.tvOnePassLogin.setText(UiUtils.getString(R.string.login_local_mobile_number));
                            getMobileNumberSuccess = true;
                        } catch (Exception e) {

                        }
                    }

                    @Override
                    public void onGetMobileNumberError(String YDToken, String msg) {
                        // A failure here keeps the current button mode, including a success from
                        // an earlier prefetch.
                        LogUtils.e("prefetchMobileNumber", "prefetchMobileNumber--msg=" + msg + "--YDToken--" + YDToken);
                    }
                });
            } catch (Exception e) {

            }
        }
    }
}
