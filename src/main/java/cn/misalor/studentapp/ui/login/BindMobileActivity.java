/*
 * Binds a phone number to the account identified by the "openid" intent extra. The user types a
 * mobile and asks for an SMS code, sent with action "bindwx". Then the user submits the mobile,
 * the code and the openid together. If the reply carries user info, uid and ssotoken, the user is
 * logged in locally. The screen then either detours through EditStudyTypeActivity for a result or
 * closes at once with RESULT_OK. Each presenter is created and attached on first use and reused
 * afterwards.
 */
package cn.misalor.studentapp.ui.login;

import android.content.Intent;
import android.view.View;
import android.widget.Toast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityBindMobileBinding;
import cn.misalor.studentapp.entity.LoginResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.entity.UserInfoEntity;
import cn.misalor.studentapp.presenter.GetSmsCodePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.WxBindMobilePresenter;
import cn.misalor.studentapp.ui.mine.EditStudyTypeActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.GetCodeTimerUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.HashMap;
import java.util.Map;

/**
 * 绑定手机号
 */
public class BindMobileActivity extends BaseActivity<ActivityBindMobileBinding> implements MVPContract.IGetSmsCodeView, MVPContract.IWxBindMobileView {

    /**
     * Stays null until the first valid "get code" tap; after that the same attached instance
     * serves every later request.
     */
    private GetSmsCodePresenter getSmsCodePresenter;
    /**
     * Each button tap overwrites this with the trimmed text, so a request always carries the
     * mobile from the tap that sent it.
     */
    private String strMobile = "";
    private String strSmsCode = "";
    /**
     * Non-null only after a code was sent successfully; onDestroy cancels and clears it.
     */
    private GetCodeTimerUtils mCountDownTimerUtils = null;
    private WxBindMobilePresenter wxBindMobilePresenter;
    /**
     * Filled in init from the intent; a missing extra makes getStringExtra return null, and that
     * value is what goes into the bind request map.
     */
    private String openid = "";//用于绑定的openid
    /**
     * Request code for the exam-type screen; onActivityResult reacts only when this code comes
     * back with RESULT_OK.
     */
    public int REQUEST_EDIT_EXAM_TYPE = 1001;

    @Override
    public void init() {
        openid = getIntent().getStringExtra("openid");

        initListener();
    }

    private void initListener() {
        binding.llClose.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        // The empty check runs before the format check, so a blank field shows only the empty tip,
        // never the format tip.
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
        binding.tvSure.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Both fields are read again on every tap, so edits made after a code was sent are
                // picked up.
                strMobile = binding.etMobileNumber.getText().toString().trim();
                strSmsCode = binding.etSmsCode.getText().toString().trim();
                if (StringUtils.isEmpty(strMobile)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_empty_tip), Toast.LENGTH_SHORT).show();
                    return;
                } else if (!StringUtils.isPhone(strMobile)) {
                    Toast.makeText(mContext, UiUtils.getString(R.string.mobile_input_format_error_tip), Toast.LENGTH_SHORT).show();
                    return;
                }
                // This check runs only after the mobile has passed both checks; when
                // ClickUtils.isClick() returns false, the tap ends here and no bind request is
                // sent.
                if (!ClickUtils.isClick()) {
                    return;
                }
                requestWxBindMobile();
            }
        });

    }

    /**
     * Completes the exam-type detour. Only RESULT_OK from that screen closes this one with
     * RESULT_OK; any other result leaves the user on this screen.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_EDIT_EXAM_TYPE && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    /*****************************获取短信验证码************************************/
    private void requestGetSmsCode() {
        if (getSmsCodePresenter == null) {
            getSmsCodePresenter = new GetSmsCodePresenter();
            getSmsCodePresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("phonenumber", strMobile);
        // The action value depends on the screen: "bindwx" here, "resetpwd" on the reset screen.
        map.put("action", "bindwx");
        getSmsCodePresenter.loadGetSmsCode(mContext, map);
    }

    /**
     * The presenter calls this once a code is sent. Each success builds a fresh timer on the
     * get-code text view with 60000 and 1000 (60 s in 1 s steps) and starts it.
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

    /**
     * Any dialog already showing is dismissed before the new one is displayed, so repeated calls
     * leave a single dialog.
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

    /*****************************微信绑定手机号************************************/
    private void requestWxBindMobile() {
        if (wxBindMobilePresenter == null) {
            wxBindMobilePresenter = new WxBindMobilePresenter();
            wxBindMobilePresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("openid", openid);
        map.put("phonenumber", strMobile);
        map.put("smscode", strSmsCode);
        wxBindMobilePresenter.loadWxBindMobile(mContext, map, true);
    }

    /**
     * The local login happens only here, after the server accepted the openid, mobile and code.
     */
    @Override
    public void onWxBindMobileSuccess(LoginResEntity loginResEntity) {
        //保存个人信息
        UserInfoEntity userInfoBean = loginResEntity.getUserinfo();
        // A response without userinfo, uid or ssotoken stops here with a toast, before anything
        // is saved.
        if (userInfoBean == null
                || StringUtils.isEmpty(loginResEntity.getUid())
                || StringUtils.isEmpty(loginResEntity.getSsotoken())) {
            Toast.makeText(mContext, UiUtils.getString(R.string.login_res_info_error_tip), Toast.LENGTH_SHORT).show();
            return;
        }

        //保存用户登录信息
        UserBean bean = new UserBean(mContext);
        // The uid and ssotoken are written only after the guard above has passed, so a partial
        // reply never replaces them.
        bean.setUid(loginResEntity.getUid());
        bean.setSsotoken(loginResEntity.getSsotoken());
        AppUtils.saveUserInfoEntity(userInfoBean);
        //检测是否有考试类型
        if(!AppUtils.haveExamType()) {
            Intent toEditType = new Intent();
            toEditType.setClass(mContext, EditStudyTypeActivity.class);
            startActivityForResult(toEditType, REQUEST_EDIT_EXAM_TYPE);
        }else {
            setResult(RESULT_OK);
            finish();
        }
    }

    /**
     * The server's message is shown as it is; the fields keep their values, so the user can
     * correct them and submit again.
     */
    @Override
    public void onWxBindMobileFailed(String msg) {
        Toast.makeText(mContext, msg, Toast.LENGTH_SHORT).show();

    }

    @Override
    protected void onDestroy() {
        // Cancels the countdown, if one was started, before the activity is torn down.
        if (mCountDownTimerUtils != null) {
            mCountDownTimerUtils.cancel();
            mCountDownTimerUtils = null;
        }
        super.onDestroy();
    }

}
