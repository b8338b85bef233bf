/*
 * Account security screen that routes the user to changing the mobile number, changing the login
 * password, the about page, account deletion, or logging out. The change-mobile and
 * account-deletion screens are started for a result, while the password and about screens are
 * started plainly. Logout goes through a confirmation dialog into exitLogin, which clears stored
 * state, calls AppUtils.exitLogin, returns RESULT_OK with the extra "deal" = "exitLogin" to
 * whoever started this screen, and finishes. A RESULT_OK coming back from the account-deletion
 * screen runs the same exitLogin path.
 */
package cn.misalor.studentapp.ui.account;

import android.content.Intent;
import android.view.View;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.databinding.ActivityAccountSecruityBinding;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.QuickLoginUiConfig;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;
import cn.misalor.studentapp.widget.dialog.LoginPwdCheckDialog;

import com.netease.nis.quicklogin.QuickLogin;
import com.netease.nis.quicklogin.listener.QuickLoginPreMobileListener;

public class AccountSecurityActivity extends BaseActivity<ActivityAccountSecruityBinding> {
    private LoginPwdCheckDialog loginPwdCheckDialog;
    /**
     * Request codes tell onActivityResult which launched screen is answering; only
     * REQUEST_ACCOUNT_DEL is acted on there, and other results go only to super.
     */
    private static final int REQUEST_CHECK_OLD_MOBILE = 101;
    private static final int REQUEST_ACCOUNT_DEL = 102;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("账户安全");
        initListener();
    }

    private void initListener() {//设置监听器
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.tvExitLogin.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The left (cancel) listener has an empty body, so only the right (confirm) button
                // leads to exitLogin.
                new DialogBuilder(mContext).title("提示").message("确定退出登录？").leftText("取消").rightText("确认").setCancelable(true).setLeftOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {

                    }
                }).setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        exitLogin();
                    }
                }).build().show();
            }
        });
        binding.llChangeMobile.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, CheckOldMobileActivity.class);
                startActivityForResult(intent, REQUEST_CHECK_OLD_MOBILE);
            }
        });
        binding.llChangeLoginPwd.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, ChangeLoginPwdActivity.class);
                startActivity(intent);
            }
        });
        binding.llAboutUs.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AboutActivity.class);
                startActivity(intent);
            }
        });
        binding.tvDeleteAccount.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, AccountDeleteActivity.class);
                startActivityForResult(intent, REQUEST_ACCOUNT_DEL);
            }
        });
    }

    /**
     * Runs synchronously from start to finish(): it blanks local data, starts an asynchronous
     * number prefetch, flips the tourist flag, then reports the logout to the caller.
     */
    private void exitLogin() {
        //退出登录
        displayLoadingDialog("正在退出...", false);
        // Writing empty strings to these two keys stops stored course progress from outliving the
        // session.
        SPUtils.setSP(BaseApp.getContext(), "sp_course_next_section", "");
        SPUtils.setSP(BaseApp.getContext(), "common_course_last_study_list", "");

        QuickLogin quickLogin = QuickLogin.getInstance(getApplicationContext(), "YOUR_QUICKLOGIN_BUSINESS_ID");
        quickLogin.setUnifyUiConfig(QuickLoginUiConfig.getUiConfig(mContext));
        // Prefetch results arrive later through the listener, which only logs them; logout
        // continues without waiting for either callback.
        quickLogin.prefetchMobileNumber(new QuickLoginPreMobileListener() {
            @Override
            public void onGetMobileNumberSuccess(String YDToken, String mobileNumber) {
                LogUtils.e("prefetchMobileNumber", "prefetchMobileNumber--mobileNumber=" + mobileNumber);
            }

            @Override
            public void onGetMobileNumberError(String YDToken, String msg) {
                LogUtils.e("prefetchMobileNumber", "prefetchMobileNumber--msg=" + msg);
            }
        });
        // Writing false to sp_is_tourist means the next session does not start in tourist mode.
        SPUtils.setSP(BaseApp.getContext(), "sp_is_tourist", false);
        AppUtils.exitLogin(mContext);
        //退出成功
        Intent intent = new Intent();
        // The caller can tell this logout result apart from other RESULT_OK returns by the extra
        // "deal" = "exitLogin".
        intent.putExtra("deal", "exitLogin");
        setResult(RESULT_OK, intent);
        finish();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Requires both the deletion request code and RESULT_OK, so a cancelled deletion screen
        // leaves the user logged in.
        if (requestCode == REQUEST_ACCOUNT_DEL && resultCode == RESULT_OK) {
            exitLogin();
        }
    }
}
