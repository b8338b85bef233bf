/*
 * Form for changing the login password, with an old-password row that appears only when the stored
 * user has havepassword == 1. checkInput applies the same rule, so old, new and confirmation
 * fields are validated before any request is made. Three eye buttons switch their fields between
 * masked and plain text independently. On submit, a lazily created ModifyPwdPresenter sends the
 * three values. Success marks the user as having a password and finishes with RESULT_OK, while
 * failure only shows the error toast. The presenter drives the loading dialog through
 * showLoadingDialog and hideLoadingDialog.
 */
package cn.misalor.studentapp.ui.account;

import android.text.method.HideReturnsTransformationMethod;
import android.text.method.PasswordTransformationMethod;
import android.view.View;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityChangeLoginPwdBinding;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.ModifyPwdPresenter;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import java.util.HashMap;
import java.util.Map;

public class ChangeLoginPwdActivity extends BaseActivity<ActivityChangeLoginPwdBinding> implements MVPContract.IModifyPwdView {
    private ModifyPwdPresenter modifyPwdPresenter;
    /**
     * Each flag records whether its field currently shows plain text; all start false (masked) and
     * flip on every tap of the matching eye.
     */
    private boolean isShowOldPwd = false;
    private boolean isShowNewPwd = false;
    private boolean isShowAgainPwd = false;
    /**
     * Filled by checkInput and read by requestModifyPwd, so the request always carries the trimmed
     * values from the last successful validation.
     */
    private String strOldPwd = "";
    private String strNewPwd = "";
    private String strAgainPwd = "";

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("变更登录密码");
        // A value of 1 means a password already exists; any other value, such as 0, hides the
        // old-password row and its divider line.
        if (new UserBean(mContext).getHavepassword() == 1) {
            binding.llParentOldPwd.setVisibility(View.VISIBLE);
            binding.viewLineOldPwd.setVisibility(View.VISIBLE);
        } else {
            binding.llParentOldPwd.setVisibility(View.GONE);
            binding.viewLineOldPwd.setVisibility(View.GONE);
        }
        initListener();
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llEyeOldPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Shown text gets masked again and masked text gets shown. The cursor is then
                // placed at the trimmed text length, so "abc  " puts it after "c".
                if (isShowOldPwd) {
                    binding.etPwdOld.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.etPwdOld.setSelection(binding.etPwdOld.getText().toString().trim().length());
                    isShowOldPwd = false;
                    binding.ivEyeOldPwd.setImageResource(R.mipmap.ic_password_hide);
                } else {
                    binding.etPwdOld.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.etPwdOld.setSelection(binding.etPwdOld.getText().toString().trim().length());
                    isShowOldPwd = true;
                    binding.ivEyeOldPwd.setImageResource(R.mipmap.ic_password_show);
                }
            }
        });
        // Same toggle as the old-password eye, applied to the new-password field and its own flag.
        binding.llEyeNewPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowNewPwd) {
                    binding.etPwdNew.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.etPwdNew.setSelection(binding.etPwdNew.getText().toString().trim().length());
                    isShowNewPwd = false;
                    binding.ivEyeNewPwd.setImageResource(R.mipmap.ic_password_hide);
                } else {
                    binding.etPwdNew.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.etPwdNew.setSelection(binding.etPwdNew.getText().toString().trim().length());
                    isShowNewPwd = true;
                    binding.ivEyeNewPwd.setImageResource(R.mipmap.ic_password_show);
                }
            }
        });
        // Same toggle again for the confirmation field.
        binding.llEyeAgainPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isShowAgainPwd) {
                    binding.etPwdAgain.setTransformationMethod(PasswordTransformationMethod.getInstance());
                    binding.etPwdAgain.setSelection(binding.etPwdAgain.getText().toString().trim().length());
                    isShowAgainPwd = false;
                    binding.ivEyeAgainPwd.setImageResource(R.mipmap.ic_password_hide);
                } else {
                    binding.etPwdAgain.setTransformationMethod(HideReturnsTransformationMethod.getInstance());
                    binding.etPwdAgain.setSelection(binding.etPwdAgain.getText().toString().trim().length());
                    isShowAgainPwd = true;
                    binding.ivEyeAgainPwd.setImageResource(R.mipmap.ic_password_show);
                }
            }
        });
        binding.tvCommit.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // No request is sent unless every check in checkInput passes.
                if (checkInput()) {
                    requestModifyPwd();
                }
            }
        });
    }

    /**
     * 检查输入内容
     */
    private boolean checkInput() {
        // The stored UserBean is re-read here, so the old-password rule matches what init used to
        // decide row visibility.
        UserBean userBean = new UserBean(mContext);
        strOldPwd = binding.etPwdOld.getText().toString().trim();
        strNewPwd = binding.etPwdNew.getText().toString().trim();
        strAgainPwd = binding.etPwdAgain.getText().toString().trim();
        // The old password is required only when havepassword == 1; otherwise an empty old
        // password passes and is sent as "".
        if (userBean.getHavepassword() == 1 && StringUtils.isEmpty(strOldPwd)) {
            ToastUtils.showCenterToast("请输入旧密码", false);
            return false;
        }
        if (StringUtils.isEmpty(strNewPwd)) {
            ToastUtils.showCenterToast("请输入新密码", false);
            return false;
        }
        if (StringUtils.isEmpty(strAgainPwd)) {
            ToastUtils.showCenterToast("请确认新密码", false);
            return false;
        }
        // The comparison runs on trimmed text, so "abc " and "abc" count as equal, while "abc" and
        // "Abc" do not.
        if (!strNewPwd.equals(strAgainPwd)) {
            ToastUtils.showCenterToast("两次输入新密码不一致", false);
            return false;
        }
        return true;
    }

    /**
     * The presenter is created and attached on the first valid submit only, and later submits
     * reuse it.
     */
    private void requestModifyPwd() {
        if (modifyPwdPresenter == null) {
            modifyPwdPresenter = new ModifyPwdPresenter();
            modifyPwdPresenter.attachView(this);
        }
        // Both the new password and its confirmation are sent, under newpwd and newpwd2, alongside
        // oldpwd.
        Map<String, String> map = new HashMap<>();
        map.put("oldpwd", strOldPwd);
        map.put("newpwd", strNewPwd);
        map.put("newpwd2", strAgainPwd);
        modifyPwdPresenter.loadModifyPwd(mContext, map, true);
    }

    @Override
    public void onModifyPwdSuccess(String resultMsg) {
        // Setting havepassword to 1 means the next visit shows the old-password row and requires
        // it.
        new UserBean(mContext).setHavepassword(1);
        setResult(RESULT_OK);
        finish();
    }

    @Override
    public void onModifyPwdFailed(String errorMsg) {
        ToastUtils.showCenterToast(errorMsg, false);
    }

    @Override
    public void showLoadingDialog(String text, boolean isCancel) {
        // Any existing dialog is dismissed first, so a second show replaces the dialog instead of
        // stacking a new one.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(text, isCancel);
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing when no dialog has been created.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
