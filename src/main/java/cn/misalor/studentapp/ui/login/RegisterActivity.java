/*
 * Runs phone-number sign-up. The agreement line is built from text spans whose two links open
 * WebActivity. The get-code button validates the number and asks GetSmsCodePresenter for a code.
 * The register button first requires the agreement box to be ticked and checkInput to pass. It
 * then chains two presenter calls through their success callbacks: the code is verified, and only
 * on success is the account created. Success opens LoginByCodeOrPwdActivity and closes this
 * screen. The four input fields are shared by the click handlers and the request builders, which
 * read them after each click refreshes them.
 */
package cn.misalor.studentapp.ui.login;

import android.content.Intent;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.Spanned;
import android.text.TextPaint;
import android.text.method.LinkMovementMethod;
import android.text.style.ClickableSpan;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.Toast;

import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityRegisterBinding;
import cn.misalor.studentapp.presenter.CheckSmsCodeIsCorrectPresenter;
import cn.misalor.studentapp.presenter.GetSmsCodePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.PhoneNumberRegNewPresenter;
import cn.misalor.studentapp.ui.common.WebActivity;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.GetCodeTimerUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import java.util.HashMap;
import java.util.Map;

/**
 * 注册页面
 */
public class RegisterActivity extends BaseActivity<ActivityRegisterBinding> implements
        MVPContract.IGetSmsCodeView, MVPContract.ICheckSmsCodeIsCorrectView, MVPContract.IPhoneNumberRegNewView {

    private String strMobile = "";//手机号
    private String strSmsCode = "";//验证码
    private String strPwd = "";//密码
    private String strPwdAgain = "";//确认密码

    /**
     * Created anew on each successful code request and cancelled in onDestroy.
     */
    private GetCodeTimerUtils mCountDownTimerUtils = null;

    /**
     * Flipped by the agreement row; registration only proceeds while it is true.
     */
    private boolean isAgree = false;

    @Override
    public void init() {
        initListener();
    }

    private void initListener() {
        // The agreement line is built in order: prefix text, then the privacy link, the joining
        // word and the user link, each appended to what is already there.
        binding.tvLoginAgreement.setText(UiUtils.getString(R.string.login_agreement_pre));

        SpannableString strPrivacy = new SpannableString(UiUtils.getString(R.string.login_agreement_privacy_policy));
        // Opens the privacy page in WebActivity under the "webUrl" extra. Clearing the highlight
        // color first stops the tapped span from showing a colored press background.
        strPrivacy.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                binding.tvLoginAgreement.setHighlightColor(
                        getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("webUrl", UiUtils.getString(R.string.agreement_privacy_url));
                startActivity(intent);
            }
            // Leaving out super.updateDrawState drops the default link underline and link color,
            // so the ForegroundColorSpan below supplies the color instead.
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, strPrivacy.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        strPrivacy.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.purple_primary)), 0, strPrivacy.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLoginAgreement.append(strPrivacy);

        binding.tvLoginAgreement.append(UiUtils.getString(R.string.login_agreement_and));

        SpannableString strUser = new SpannableString(UiUtils.getString(R.string.login_agreement_user));
        // Same as the privacy span, but opens the user agreement address.
        strUser.setSpan(new ClickableSpan() {
            @Override
            public void onClick(View widget) {
                binding.tvLoginAgreement.setHighlightColor(
                        getResources().getColor(android.R.color.transparent));
                Intent intent = new Intent(mContext, WebActivity.class);
                intent.putExtra("webUrl", UiUtils.getString(R.string.agreement_user_url));
                startActivity(intent);
            }
            @Override
            public void updateDrawState(TextPaint ds) {
                ds.setUnderlineText(false);
            }
        }, 0, strUser.length(), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE);

        strUser.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.purple_primary)), 0, strUser.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvLoginAgreement.append(strUser);

        // ClickableSpan only receives taps when the TextView has LinkMovementMethod set, so
        // without this line both links would be inert.
        binding.tvLoginAgreement.setMovementMethod(LinkMovementMethod.getInstance());

        binding.tvGetCode.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checks only the number, not the code or passwords, because those are not needed
                // to request a code.
                strMobile = binding.etMobileNumber.getText().toString().trim();
                if(StringUtils.isEmpty(strMobile)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_empty_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                if(!StringUtils.isPhone(strMobile)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_format_error_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                requestGetSmsCode();
            }
        });

        binding.llLoginAgreeCheck.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles the flag and swaps the checkbox image so the two always match.
                if(isAgree) {
                    isAgree = false;
                    binding.ivLoginAgreeCheck.setImageResource(R.mipmap.ic_agreement_check_box_nor);
                } else {
                    isAgree = true;
                    binding.ivLoginAgreeCheck.setImageResource(R.mipmap.ic_agreement_check_box_sel);
                }
            }
        });

        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.tvToRegister.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // All four fields are re-read and trimmed on every tap, so the request builders
                // below always use the values shown at that moment.
                strMobile = binding.etMobileNumber.getText().toString().trim();
                strSmsCode = binding.etSmsCode.getText().toString().trim();
                strPwd = binding.etPassword.getText().toString().trim();
                strPwdAgain = binding.etPasswordAgain.getText().toString().trim();

                // Nothing happens unless ClickUtils.isClick() returns true. The agreement tip is
                // shown only when that check passes and the box is unticked.
                if (ClickUtils.isClick()) {
                    if (isAgree) {
                        if(checkInput()) {
                            requestCheckSmsCodeIsCorrect();
                        }
                    } else {
                        ToastUtils.ToastShort(mContext, UiUtils.getString(R.string.login_agreement_agree_tip));
                    }
                }
            }
        });

        // Going to login passes PAGE_ORIGIN_REGISTER as "origin" and finishes this screen, so Back
        // does not return here.
        binding.tvToLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, LoginByCodeOrPwdActivity.class);
                intent.putExtra("origin", AppConstants.PAGE_ORIGIN_REGISTER);
                startActivity(intent);
                finish();
            }
        });

    }

    /**
     * Checks run in a fixed order and the first failure shows its toast and returns false. For
     * example, passwords "abc1" and "abc2" pass the empty checks and stop at the not-same tip. The
     * SMS code field is not checked here.
     */
    private boolean checkInput() {
        if(StringUtils.isEmpty(strMobile)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_empty_tip), Toast.LENGTH_SHORT).show();
            return false;
        }
        if(!StringUtils.isPhone(strMobile)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_format_error_tip), Toast.LENGTH_SHORT).show();
            return false;
        }

        if(StringUtils.isEmpty(strPwd)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.set_pwd_empty_tip), Toast.LENGTH_SHORT).show();
            return false;
        }

        if(StringUtils.isEmpty(strPwdAgain)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.set_pwd_again_empty_tip), Toast.LENGTH_SHORT).show();
            return false;
        }

        if(!strPwd.equals(strPwdAgain)) {
            Toast.makeText(mContext, UiUtils.getString(R.string.set_pwd_not_same_tip), Toast.LENGTH_SHORT).show();
            return false;
        }
        return true;
    }

    private GetSmsCodePresenter getSmsCodePresenter;
    /**
     * The presenter is created and attached on the first request only, and later requests reuse
     * it. The "action" value "regnew" is sent with the number.
     */
    private void requestGetSmsCode() {
        if(null == getSmsCodePresenter) {
            getSmsCodePresenter = new GetSmsCodePresenter();
            getSmsCodePresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phonenumber", strMobile);
        map.put("action", "regnew");
        getSmsCodePresenter.loadGetSmsCode(mContext, map);
    }

    @Override
    public void onGetSmsCodeSuccess(String success) {
        // The timer is given the get-code view, 60000 and 1000, and is started immediately. A new
        // instance replaces the reference each time a code is sent.
        mCountDownTimerUtils = new GetCodeTimerUtils(binding.tvGetCode, 60000, 1000);
        mCountDownTimerUtils.start();
    }

    @Override
    public void onGetSmsCodeFailed(int errorCode, String error) {
        // For error code 101006 a dialog shows the already-registered message. Its right button
        // finishes this screen and its left listener has an empty body. Every other code shows the
        // server's error text as a toast.
        if(101006 == errorCode) {
            new DialogBuilder(mContext).title("提示")
                    .message("该手机号已经注册账号，可直接登录")
                    .leftText("取消").setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {

                        }
                    })
                    .rightText("确定").setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            finish();
                        }
                    }).build().show();
        } else {
            Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
        }
    }

    //校验验证码
    private CheckSmsCodeIsCorrectPresenter checkSmsCodeIsCorrectPresenter;
    /**
     * First step of registration: sends the number and code for checking, and success continues in
     * onCheckSmsCodeIsCorrectSuccess.
     */
    private void requestCheckSmsCodeIsCorrect() {
        if(null == checkSmsCodeIsCorrectPresenter) {
            checkSmsCodeIsCorrectPresenter = new CheckSmsCodeIsCorrectPresenter();
            checkSmsCodeIsCorrectPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phonenumber", strMobile);
        map.put("smscode", strSmsCode);
        checkSmsCodeIsCorrectPresenter.loadCheckSmsCodeIsCorrect(mContext, map);
    }

    @Override
    public void onCheckSmsCodeIsCorrectSuccess(String success) {
        // Creation is only requested after the code check succeeds, so a wrong code never reaches
        // the registration call.
        requestPhoneNumberRegNew();
    }

    @Override
    public void onCheckSmsCodeIsCorrectFailed(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    private PhoneNumberRegNewPresenter phoneNumberRegNewPresenter;
    /**
     * Reuses the strMobile, strSmsCode and strPwd values captured at the last register tap.
     */
    private void requestPhoneNumberRegNew() {
        if(null == phoneNumberRegNewPresenter) {
            phoneNumberRegNewPresenter = new PhoneNumberRegNewPresenter();
            phoneNumberRegNewPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phonenumber", strMobile);
        map.put("smscode", strSmsCode);
        map.put("password", strPwd);
        phoneNumberRegNewPresenter.loadPhoneNumberRegNew(mContext, map);
    }

    @Override
    public void onPhoneNumberRegNewSuccess(String success) {
        // Uses the same destination and "origin" extra as the go-to-login link.
        Intent intent = new Intent(mContext, LoginByCodeOrPwdActivity.class);
        intent.putExtra("origin", AppConstants.PAGE_ORIGIN_REGISTER);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPhoneNumberRegNewFailed(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        // Any dialog already showing is dismissed before a new one is displayed, so overlapping
        // requests leave a single dialog.
        if(null != loadingDialog) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if(null != loadingDialog) {
            dismissLoadingDialog();
        }
    }

    @Override
    protected void onDestroy() {
        // The timer is cancelled before super.onDestroy so it stops updating the get-code view
        // once this screen is gone.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }
}
