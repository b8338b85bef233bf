/*
 * Collects and confirms a password for a phone number and code passed in by the previous screen.
 * Depending on the "origin" extra, it then registers a new account or resets an existing password.
 * Two eye icons switch their password fields between hidden and plain text. After validation, the
 * confirm button sends one of two presenter requests. Each success callback opens
 * LoginByCodeOrPwdActivity with the matching origin and finishes this screen.
 */
package cn.misalor.studentapp.ui.login;

import android.content.Intent;
import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;
import android.widget.Toast;

import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivitySetPwdBinding;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.PhoneNumberRegNewPresenter;
import cn.misalor.studentapp.presenter.ResetPwdPresenter;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 设置密码页面
 */
public class SetPwdActivity extends BaseActivity<ActivitySetPwdBinding> implements
        MVPContract.IPhoneNumberRegNewView, MVPContract.IResetPwdView {

    private boolean isShowPassword = false;
    private boolean isShowAgainPassword = false;

    private String strPwd = "";//密码
    private String strPwdAgain = "";//确认密码
    private String strMobile = "";//手机号
    private String strSmsCode = "";//验证码

    /**
     * Read once in init. It alone decides which request the confirm button sends.
     */
    private int lastPageOrigin = AppConstants.PAGE_ORIGIN_REGISTER;//2-从注册页面过来；3-从重置密码页面过来

    @Override
    public void init() {
        // If the extra is absent, the origin falls back to PAGE_ORIGIN_REGISTER. getStringExtra
        // returns null for a missing mobile or code, and that null is passed into the request map
        // unchanged.
        lastPageOrigin = getIntent().getIntExtra("origin", AppConstants.PAGE_ORIGIN_REGISTER);
        strMobile = getIntent().getStringExtra("mobile");
        strSmsCode = getIntent().getStringExtra("smsCode");

        initListener();
    }

    private void initListener() {
        //密码展示隐藏的切换
        binding.ivPwdSwitchShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // This local copy of the current text is used only to put the cursor back at the
                // end after the transformation method is swapped. An empty field skips
                // setSelection.
                String strPwd = binding.etPwdPassword.getText().toString();
                // Shown and hidden states flip together with the icon: the password transformation
                // hides the characters, and HideReturnsTransformationMethod displays them.
                if(isShowPassword) {
                    binding.etPwdPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowPassword = false;
                    binding.ivPwdSwitchShow.setImageResource(R.mipmap.ic_password_hide);
                } else {
                    binding.etPwdPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowPassword = true;
                    binding.ivPwdSwitchShow.setImageResource(R.mipmap.ic_password_show);
                }
                if(!StringUtils.isEmpty(strPwd)) {
                    binding.etPwdPassword.setSelection(strPwd.length());
                }
            }
        });

        //确认密码展示隐藏的切换
        binding.ivPwdAgainSwitchShow.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Same toggle as above, for the confirm field, tracked by its own flag so the two
                // fields switch independently.
                String strPwd = binding.etPwdAgainPassword.getText().toString();
                if(isShowAgainPassword) {
                    binding.etPwdAgainPassword.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    isShowAgainPassword = false;
                    binding.ivPwdAgainSwitchShow.setImageResource(R.mipmap.ic_password_hide);
                } else {
                    binding.etPwdAgainPassword.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    isShowAgainPassword = true;
                    binding.ivPwdAgainSwitchShow.setImageResource(R.mipmap.ic_password_show);
                }
                if(!StringUtils.isEmpty(strPwd)) {
                    binding.etPwdAgainPassword.setSelection(strPwd.length());
                }
            }
        });

        binding.tvSetPwdSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Both values are trimmed before comparing, so "abc " and "abc" count as the same
                // password.
                strPwd = binding.etPwdPassword.getText().toString().trim();
                strPwdAgain = binding.etPwdAgainPassword.getText().toString().trim();
                if(StringUtils.isEmpty(strPwd)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.set_pwd_empty_tip), Toast.LENGTH_SHORT).show();
                    return;
                }

                if(StringUtils.isEmpty(strPwdAgain)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.set_pwd_again_empty_tip), Toast.LENGTH_SHORT).show();
                    return;
                }

                if(!strPwd.equals(strPwdAgain)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.set_pwd_not_same_tip), Toast.LENGTH_SHORT).show();
                    return;
                }

                // Only the two known origins send a request. Any other origin value passes
                // validation and then does nothing.
                if(lastPageOrigin == AppConstants.PAGE_ORIGIN_REGISTER) {
                    requestPhoneNumberRegNew();
                } else if(lastPageOrigin == AppConstants.PAGE_ORIGIN_FORGET_PWD) {
                    requestResetPwd();
                }
            }
        });

        binding.llSetPwdTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    private PhoneNumberRegNewPresenter phoneNumberRegNewPresenter;
    /**
     * Registration takes the code from the intent rather than from a field on this screen.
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
        // After registration, login is opened with PAGE_ORIGIN_REGISTER, the same as in
        // RegisterActivity.
        Intent intent = new Intent(mContext, LoginByCodeOrPwdActivity.class);
        intent.putExtra("origin", AppConstants.PAGE_ORIGIN_REGISTER);
        startActivity(intent);
        finish();
    }

    @Override
    public void onPhoneNumberRegNewFailed(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }

    /**
     * Both loading callbacks have empty bodies, so no loading indicator appears on this screen
     * while a request runs.
     */
    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {

    }

    @Override
    public void hideLoadingDialog() {

    }

    private ResetPwdPresenter resetPwdPresenter;
    /**
     * Unlike registration, the new password is sent under the "newpassword" key. The presenter is
     * attached once and reused.
     */
    private void requestResetPwd() {
        if(null == resetPwdPresenter) {
            resetPwdPresenter = new ResetPwdPresenter();
            resetPwdPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phonenumber", strMobile);
        map.put("smscode", strSmsCode);
        map.put("newpassword", strPwd);
        resetPwdPresenter.loadResetPwd(mContext, map);
    }

    @Override
    public void onResetPwdSuccess(String success) {
        // A reset passes PAGE_ORIGIN_FORGET_PWD to login, so that screen can tell which flow
        // completed.
        Intent intent = new Intent(mContext, LoginByCodeOrPwdActivity.class);
        intent.putExtra("origin", AppConstants.PAGE_ORIGIN_FORGET_PWD);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResetPwdFailed(String error) {
        Toast.makeText(mContext, error, Toast.LENGTH_SHORT).show();
    }
}
