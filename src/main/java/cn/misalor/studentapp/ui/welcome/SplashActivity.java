/*
 * Fades the splash view in over 600 ms, then either continues straight on or first asks for
 * privacy-policy consent, and routes through setJumpToMain. setJumpToMain picks the guide,
 * MainActivity, EditStudyTypeActivity (for a result) or LoginActivity, based on stored flags,
 * login state and whether an exam type is set. Alongside the fade, requestSysInitInfo fetches init
 * data; its success callback writes settings and posts an update event.
 */
package cn.misalor.studentapp.ui.welcome;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.SysInitInfoEntity;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SysInitInfoPresenter;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.ui.mine.EditStudyTypeActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.widget.dialog.PrivacyPolicyDialog;

import com.google.gson.Gson;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

public class SplashActivity extends Activity implements MVPContract.ISysInitInfoView {
    private SysInitInfoPresenter sysInitInfoPresenter;

    private ObjectAnimator alphaAnimIn;

    /**
     * Together with the next three constants, this fades splashView's alpha from 0 to 1 over 600
     * ms.
     */
    private static final int ANIMATOR_DURATION = 600;
    private static final String ANIMATOR_STYLE = "alpha";
    private static final float ANIMATOR_VALUE_START = 0f;
    private static final float ANIMATOR_VALUE_END = 1f;

    /**
     * Request code that onActivityResult matches when EditStudyTypeActivity returns.
     */
    public int REQUEST_EDIT_EXAM_TYPE = 101;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_splash);

        LinearLayout splashView = findViewById(R.id.splash_view);
        ImageView ivSlo = findViewById(R.id.iv_slo);

        ivSlo.setVisibility(View.VISIBLE);

        alphaAnimIn = ObjectAnimator.ofFloat(splashView, ANIMATOR_STYLE, ANIMATOR_VALUE_START, ANIMATOR_VALUE_END);
        alphaAnimIn.setDuration(ANIMATOR_DURATION);
        alphaAnimIn.start();

        // The listener is added in the same main-thread call as start, before any animation frame
        // runs, so onAnimationEnd is still delivered.
        alphaAnimIn.addListener(new AnimatorListenerAdapter() {
            @Override
            public void onAnimationEnd(Animator animation) {
                super.onAnimationEnd(animation);
                // Defaults to false, so a first launch shows the dialog; agree later stores true.
                boolean showPrivacyPolicy = (boolean) SPUtils.getSP(BaseApp.getContext(), "sp_key_show_privacy_policy", false);
                if (showPrivacyPolicy) {
                    setJumpToMain();
                } else {
                    PrivacyPolicyDialog policyDialog = new PrivacyPolicyDialog(SplashActivity.this);
                    // Not cancelable, so the dialog closes only through exit or agree.
                    policyDialog.setCancelable(false);
                    policyDialog.setOnClickListener(new PrivacyPolicyDialog.OnClickListener() {
                        @Override
                        public void exit() {
                            // Exit stores nothing, so the dialog appears again at the next launch.
                            finish();
                        }

                        @Override
                        public void agree() {
                            // The SDK-init event is posted only after consent, and before
                            // navigation starts.
                            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_INIT_ALL_SDK, ""));
                            setJumpToMain();
                            SPUtils.setSP(BaseApp.getContext(), "sp_key_show_privacy_policy", true);
                        }
                    });
                    policyDialog.show();
                }
            }
        });
        // This request runs during the fade and does not gate navigation. Its result updates
        // sp_is_show_bbs, the search words and the exam title.
        requestSysInitInfo();
        LogUtils.e("AppUtils.getPseudo()", "AppUtils.getPseudo()=" + Build.FINGERPRINT);
    }

    public void setJumpToMain() {

        // A missing key is a first start, so the guide shows once; GuideActivity then stores false.
        boolean isFirstEnter = (boolean) SPUtils.getSP(SplashActivity.this, "sp_is_first_enter", true);
        if (isFirstEnter) {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, GuideActivity.class);
            startActivity(intent);
        } else {
            // Registered and tourist logins both count as logged in here.
            if (AppUtils.isLogin() || AppUtils.isLoginByTourist()) { //已经登录或者游客登录可跳转到主页
                // Without an exam type, the user must pick one before reaching MainActivity.
                if (AppUtils.haveExamType()) {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, MainActivity.class);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.setClass(SplashActivity.this, EditStudyTypeActivity.class);
                    startActivityForResult(intent, REQUEST_EDIT_EXAM_TYPE);
                    // Stays open for the result: onActivityResult opens MainActivity and finishes.
                    return;
                }
            } else {
                Intent fromSplashIntent = new Intent();
                fromSplashIntent.setClass(SplashActivity.this, LoginActivity.class);
                startActivity(fromSplashIntent);
            }
        }
        // Reached after the guide and login launches and after the MainActivity branch; only the
        // for-result branch returns before it.
        finish();

    }

    @Override
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // MainActivity opens only on RESULT_OK from the exam-type screen.
        if (requestCode == REQUEST_EDIT_EXAM_TYPE && resultCode == RESULT_OK) {
            Intent intent = new Intent();
            intent.setClass(SplashActivity.this, MainActivity.class);
            startActivity(intent);
            finish();
        }
    }

    @Override
    public void showLoadingDialog(String msg, boolean isDisplay) {

    }

    @Override
    public void hideLoadingDialog() {

    }

    private void requestSysInitInfo() {
        if (sysInitInfoPresenter == null) {
            sysInitInfoPresenter = new SysInitInfoPresenter();
            sysInitInfoPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        // Sent with an empty parameter map and false for the dialog flag.
        sysInitInfoPresenter.loadSendExamAnswer(this, params, false);
    }

    @Override
    public void onSysInitInfoSuccess(SysInitInfoEntity entity) {
        if (entity != null) {
            try {
                // An empty showbbs, or any value other than "1", stores false; only "1" stores
                // true, and any exception here is swallowed.
                if (StringUtils.isEmpty(entity.getShowbbs())) {
                    SPUtils.setSP(BaseApp.getContext(), "sp_is_show_bbs", false);
                } else {
                    if (entity.getShowbbs().equals("1")) {
                        SPUtils.setSP(BaseApp.getContext(), "sp_is_show_bbs", true);
                    } else {
                        SPUtils.setSP(BaseApp.getContext(), "sp_is_show_bbs", false);
                    }
                }
            } catch (Exception e) {

            }
            // The user's exam title, read by the exam headers; those already shown update on 10006.
            AppUtils.saveHeadExamTitle(entity.getHeaderexamtitle());
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_HEAD_EXAM_NAME_UPDATE, ""));
            // The search screen reads its default word and its hot words from these keys.
            if (entity.getSearchword() != null) {
                SPUtils.setSP(BaseApp.getContext(), "zg_search_default_word", entity.getSearchword().getDefaultword());
                // Hot words are stored as a Gson JSON string, so readers must parse them back into
                // a list.
                SPUtils.setSP(BaseApp.getContext(), "zg_search_hots", new Gson().toJson(entity.getSearchword().getHotwords()));
            }
        }
    }

    @Override
    public void onSysInitInfoFailed(String message) {
    }

}
