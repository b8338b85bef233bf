/*
 * Builds the personal-center screen: it sizes the header from the screen width, sends each menu
 * row either to its screen or to login, and fills the header and counters from two network
 * requests. On resume while visible to the user, and on pull-to-refresh, it fires the user-info
 * and extra-info requests. Their success callbacks store the profile in a UserBean and update the
 * avatar, nickname and uid. They also set todayIsSign and isOpenIntegral, which the sign and score
 * rows read on click. Signing in goes through a third presenter; its success shows a dialog that a
 * Handler message dismisses after 1200 ms, and onStop cancels that message. Each presenter is
 * created and attached to this fragment on its first request.
 */
package cn.misalor.studentapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentMineBinding;
import cn.misalor.studentapp.entity.GetUserExtInfoResEntity;
import cn.misalor.studentapp.entity.GetUserInfoResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.SignInToDayResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.entity.UserExtInfoEntity;
import cn.misalor.studentapp.entity.UserInfoEntity;
import cn.misalor.studentapp.presenter.GetUserExtInfoPresenter;
import cn.misalor.studentapp.presenter.GetUserInfoPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SignInToDayPresenter;
import cn.misalor.studentapp.ui.address.AddressManageActivity;
import cn.misalor.studentapp.ui.integral.IntegralMallActivity;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.ui.mine.AddFeedbackActivity;
import cn.misalor.studentapp.ui.mine.AwardScoreActivity;
import cn.misalor.studentapp.ui.mine.EditPersonalInfoActivity;
import cn.misalor.studentapp.ui.mine.HistoryRecordActivity;
import cn.misalor.studentapp.ui.mine.LearnStatisticsActivity;
import cn.misalor.studentapp.ui.mine.MineCouponActivity;
import cn.misalor.studentapp.ui.mine.MineDownloadActivity;
import cn.misalor.studentapp.ui.mine.MineOrderActivity;
import cn.misalor.studentapp.ui.mine.MoreSettingActivity;
import cn.misalor.studentapp.ui.promote.CoursePromoteActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.CallDialog;
import cn.misalor.studentapp.widget.dialog.SignSuccessDialog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

//个人中心
public class MineFragment extends BaseFragment<FragmentMineBinding> implements MVPContract.IGetUserInfoView, MVPContract.ISignInToDayView, MVPContract.IGetUserExtInfoView {

    /**
     * Request code for starting the settings screen for a result; onActivityResult compares
     * against it. It is public, static and not final, so other code can reassign it.
     */
    public static int REQUEST_ACCOUNT_SECURITY = 101;

    /**
     * The presenters stay null until their first request creates them and attaches this fragment
     * as the view.
     */
    private GetUserInfoPresenter getUserInfoPresenter;
    private GetUserExtInfoPresenter getUserExtInfoPresenter;
    private SignInToDayPresenter signInToDayPresenter;

    /**
     * Created on the first successful sign-in and reused afterwards; both the Handler and onStop
     * dismiss it.
     */
    private SignSuccessDialog signSuccessDialog;
    /**
     * Set from the extra info (todayissignin == 1) and forced to true after a successful sign-in.
     * It picks what the sign row does and is passed as an extra by the score row. It stays false
     * until the first extra-info response arrives, so an early tap on the sign row tries to sign
     * in.
     */
    private boolean todayIsSign = false;

    /**
     * True only when the server's openintegral string equals "1"; it chooses between the integral
     * mall and the award-score screen.
     */
    private boolean isOpenIntegral = false;
    /**
     * This fragment shows no loading dialog of its own, so both view-contract loading hooks are
     * left empty.
     */
    @Override
    public void showLoadingDialog(String message, boolean isCancelable) {

    }

    @Override
    public void hideLoadingDialog() {

    }

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        initListener();
        // The header is 70% of the screen width, and the parts below are fractions of it,
        // truncated by the int casts. For a 1080 px wide screen: header 756, content strip
        // 756*0.32 → 241, background 756*0.88 → 665, bottom padding 756*0.12 → 90.
        int topHeight = (int) (DensityUtil.getScreenWidth(mContext) * 0.7);//头部高度
        // These casts require rlParentMineTop to sit in a LinearLayout and llContent and ivTopBg
        // in a RelativeLayout. If the layout file changes a parent type, this throws a
        // ClassCastException.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rlParentMineTop.getLayoutParams();
        layoutParams.height = topHeight;
        binding.rlParentMineTop.setLayoutParams(layoutParams);

        RelativeLayout.LayoutParams layoutParams2 = (RelativeLayout.LayoutParams) binding.llContent.getLayoutParams();
        layoutParams2.height = (int) (topHeight * 0.32);
        binding.llContent.setLayoutParams(layoutParams2);

        RelativeLayout.LayoutParams layoutParams3 = (RelativeLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
        layoutParams3.height = (int) (topHeight * 0.88);
        binding.ivTopBg.setLayoutParams(layoutParams3);

        binding.llUserInfo.setPadding(DensityUtil.dip2px(mContext, 15), 0, DensityUtil.dip2px(mContext, 15), (int) (topHeight * 0.12));
        // A pull fires both requests, but only the user-info callbacks end the refresh animation;
        // the extra-info result does not affect it.
        binding.smartMine.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(final RefreshLayout refreshlayout) {
                requestGetUserInfo();
                requestGetUserExtInfo();
            }
        });
        // Shows the locally stored avatar and nickname at once, before the network reply replaces
        // them.
        if (AppUtils.isLogin()) {
            UserBean userBean = new UserBean(mContext);
            binding.ivMineAvatar.loadCircle(userBean.getAvatar(), R.mipmap.ic_default_avatar);
            binding.tvNikeName.setText(userBean.getNickname());
        }
    }

    /**
     * Every row first checks the login state, and a logged-out tap always goes to jumpLogin
     * instead of the row's own action.
     */
    private void initListener() {
        binding.llUserInfo.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                Intent intent = new Intent();
                intent.setClass(mContext, EditPersonalInfoActivity.class);
                startActivity(intent);
            } else {
                jumpLogin();
            }
        });
        binding.llMineOrder.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                Intent intent = new Intent(mContext, MineOrderActivity.class);
                startActivity(intent);
            } else {
                jumpLogin();
            }
        });
        binding.llMineCourse.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                // Two events are posted. The plain one switches the main screen to the course tab.
                // The sticky one is kept by EventBus and delivered to subscribers that register
                // later, so the course screen can still receive the switch-to-buy request.
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MAIN_SWITCH_COURSE, ""));
                EventBus.getDefault().postSticky(new MessageEvent(AppConstants.EVENT_COURSE_MAIN_SWITCH_BUY, ""));
            } else {
                jumpLogin();
            }
        });
        binding.llMineAddressManage.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                Intent intent = new Intent(mContext, AddressManageActivity.class);
                startActivity(intent);
            } else {
                jumpLogin();
            }
        });
        binding.llMinePromote.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                Intent intent = new Intent(mContext, CoursePromoteActivity.class);
                startActivity(intent);
            } else {
                jumpLogin();
            }
        });
        binding.llMineCustomer.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                CallDialog callDialog = new CallDialog(mContext);
                callDialog.show();
            } else {
                jumpLogin();
            }
        });
        binding.llMineFeedback.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                Intent intent = new Intent(mContext, AddFeedbackActivity.class);
                startActivity(intent);
            } else {
                jumpLogin();
            }
        });
        // Started for a result so that a RESULT_OK from settings can send the user back to login;
        // see onActivityResult.
        binding.llMineSetting.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                Intent intent = new Intent(mContext, MoreSettingActivity.class);
                startActivityForResult(intent, REQUEST_ACCOUNT_SECURITY);
            } else {
                jumpLogin();
            }
        });
        binding.llMineStudyStatistics.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                Intent intent = new Intent(mContext, LearnStatisticsActivity.class);
                startActivity(intent);
            } else {
                jumpLogin();
            }
        });
        binding.llMineDownloadCourse.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                Intent intent = new Intent(mContext, MineDownloadActivity.class);
                startActivity(intent);
            } else {
                jumpLogin();
            }
        });
        binding.llMineCoupon.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                Intent intent = new Intent(mContext, MineCouponActivity.class);
                startActivity(intent);
            } else {
                jumpLogin();
            }
        });
        binding.llHistoryRecord.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                Intent intent = new Intent(mContext, HistoryRecordActivity.class);
                startActivity(intent);
            } else {
                jumpLogin();
            }
        });
        // Once today is signed, the row opens the award-score screen; otherwise it sends the
        // sign-in request.
        binding.llSignGetScore.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                if (todayIsSign) {
                    Intent intent = new Intent(mContext, AwardScoreActivity.class);
                    startActivity(intent);
                } else {
                    requestSignInToDay();
                }
            } else {
                jumpLogin();
            }
        });
        // Both branches pass the current todayIsSign value as "extra_today_is_sign"; only the
        // target screen depends on isOpenIntegral.
        binding.llMineAwardScore.setOnClickListener(v -> {
            if (AppUtils.isLogin()) {
                if (isOpenIntegral) {
                    Intent intent = new Intent(mContext, IntegralMallActivity.class);
                    intent.putExtra("extra_today_is_sign", todayIsSign);
                    startActivity(intent);
                } else {
                    Intent intent = new Intent(mContext, AwardScoreActivity.class);
                    intent.putExtra("extra_today_is_sign", todayIsSign);
                    startActivity(intent);
                }
            } else {
                jumpLogin();
            }
        });
    }

    /**
     * Shows a "please log in first" toast and opens login with EXTRA_SUCCESS_BACK_LAST_PAGE set to
     * true.
     */
    private void jumpLogin() {
        ToastUtils.showCenterToast("请先登录", false);
        Intent intent = new Intent();
        intent.putExtra(AppConstants.EXTRA_SUCCESS_BACK_LAST_PAGE, true);
        intent.setClass(mContext, LoginActivity.class);
        startActivity(intent);
    }

    @Override
    public void onResume() {
        super.onResume();
        // The hint check limits reloading to the fragment the user is actually looking at, not
        // every fragment that gets resumed alongside it.
        if (getUserVisibleHint()) {
            requestGetUserInfo();//获取用户信息
            requestGetUserExtInfo();//获取用户额外信息（奖励积分/优惠券/学习历史，是否签到等）
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * Turning the hint on while the fragment is already resumed calls onResume directly, which
     * reloads both requests on a tab switch. The isResumed check keeps the requests from running
     * before the fragment has reached the resumed state.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // When settings returns RESULT_OK, the login screen is started and the host activity is
        // finished. Any other result falls through to the superclass only.
        if (requestCode == REQUEST_ACCOUNT_SECURITY && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(mContext, LoginActivity.class));
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    /**
     * 请求获取用户信息
     */
    private void requestGetUserInfo() {
        // The presenter is created and attached only once, so repeated reloads reuse the same
        // instance.
        if (getUserInfoPresenter == null) {
            getUserInfoPresenter = new GetUserInfoPresenter();
            getUserInfoPresenter.attachView(this);
        }
        // The request is sent with an empty parameter map.
        HashMap<String, String> params = new HashMap<>();
        getUserInfoPresenter.loadGetUserInfo(mContext, params, true);
    }

    @Override
    public void onGetUserInfoSuccess(GetUserInfoResEntity entity) {
        // A null entity or null userinfo skips the profile update, but the code after this still
        // ends any pull-to-refresh in progress.
        if (entity != null) {
            UserInfoEntity userinfo = entity.getUserinfo();
            if (userinfo != null) {
                refreshLocalUserInfo(userinfo);
            }
        }
        // Any exception raised while checking or finishing the refresh is swallowed, so this
        // callback never throws.
        try {
            if (binding.smartMine.getState() == RefreshState.Refreshing) {
                binding.smartMine.finishRefresh();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onGetUserInfoFailed(String msg) {
        try {
            // finishRefresh(false) ends the pull-to-refresh as unsuccessful, unlike the plain
            // finishRefresh in the success path.
            if (binding.smartMine.getState() == RefreshState.Refreshing) {
                binding.smartMine.finishRefresh(false);
            }
        } catch (Exception e) {

        }
    }

    /**
     * 更新个人信息
     */
    private void refreshLocalUserInfo(UserInfoEntity userinfo) {
        // When logged out, the header is reset to the "not logged in" text, the default avatar and
        // hidden uid and pendant, whatever userinfo holds.
        if (!AppUtils.isLogin()) {
            //未登录
            binding.tvNikeName.setText("未登录");
            binding.tvUid.setVisibility(View.GONE);
            binding.ivMineAvatar.setImageResource(R.mipmap.ic_default_avatar);
            binding.ivAvatarPendent.setVisibility(View.GONE);
        } else {
            binding.tvUid.setVisibility(View.VISIBLE);
            if (userinfo != null) {
                // Each text field is written to the stored UserBean and the view only when
                // non-empty. An empty value from the server keeps the previously stored value and
                // the text already on screen.
                UserBean userBean = new UserBean(mContext);
                if (!StringUtils.isEmpty(userinfo.getPhonenumber())) {
                    userBean.setPhonenumber(userinfo.getPhonenumber());
                }
                if (!StringUtils.isEmpty(userinfo.getUid())) {
                    userBean.setUid(userinfo.getUid());
                    // The uid is shown through the string_format_user_id resource; if the uid is
                    // empty, tvUid stays visible with its previous text.
                    binding.tvUid.setText(String.format(UiUtils.getString(R.string.string_format_user_id), userinfo.getUid()));
                }
                if (!StringUtils.isEmpty(userinfo.getBirthday())) {
                    userBean.setBirthday(userinfo.getBirthday());
                }
                if (!StringUtils.isEmpty(userinfo.getAvatar())) {
                    userBean.setAvatar(userinfo.getAvatar());
                    binding.ivMineAvatar.loadCircle(userinfo.getAvatar(), R.mipmap.ic_default_avatar);
                }
                if (!StringUtils.isEmpty(userinfo.getNickname())) {
                    userBean.setNickname(userinfo.getNickname());
                    binding.tvNikeName.setText(userinfo.getNickname());
                }
                if (!StringUtils.isEmpty(userinfo.getTruename())) {
                    userBean.setTruename(userinfo.getTruename());
                }
                if (!StringUtils.isEmpty(userinfo.getGender())) {
                    userBean.setGender(userinfo.getGender());
                }
                // Unlike the text fields, havepassword is copied on every update.
                userBean.setHavepassword(userinfo.getHavepassword());
                // The avatar pendant is shown only when showspecialicon is exactly 1; any other
                // value hides it.
                if (userinfo.getShowspecialicon() == 1) {
                    binding.ivAvatarPendent.setVisibility(View.VISIBLE);//显示头像挂件
                } else {
                    binding.ivAvatarPendent.setVisibility(View.GONE);//隐藏头像挂件
                }
            }
        }

    }

    /**
     * 获取用户的额外信息（签到状态等）
     */
    private void requestGetUserExtInfo() {
        // Created and attached on first use, like the user-info presenter.
        if (getUserExtInfoPresenter == null) {
            getUserExtInfoPresenter = new GetUserExtInfoPresenter();
            getUserExtInfoPresenter.attachView(this);
        }
        HashMap<String, String> params = new HashMap<>();
        getUserExtInfoPresenter.loadGetUserExtInfo(mContext, params, false);
    }

    @Override
    public void onGetUserExtInfoSuccess(GetUserExtInfoResEntity entity) {
        if (entity != null) {
            UserExtInfoEntity userextinfo = entity.getUserextinfo();
            if (userextinfo != null) {
                // Only a value of 1 counts as signed today; any other value clears the flag, even
                // if an earlier update had set it.
                todayIsSign = userextinfo.getTodayissignin() == 1 ? true : false;
                // Each counter shows "--" when the server value is empty, and the server string as
                // is otherwise.
                if (StringUtils.isEmpty(userextinfo.getToalawardscore())) {
                    binding.tvAwardScore.setText("--");
                } else {
                    binding.tvAwardScore.setText(userextinfo.getToalawardscore());
                }
                if (StringUtils.isEmpty(userextinfo.getTotalcoupon())) {
                    binding.tvMineCoupon.setText("--");
                } else {
                    binding.tvMineCoupon.setText(userextinfo.getTotalcoupon());
                }
                if (StringUtils.isEmpty(userextinfo.getTotalhistory())) {
                    binding.tvHistoryRecord.setText("--");
                } else {
                    binding.tvHistoryRecord.setText(userextinfo.getTotalhistory());
                }
                if (todayIsSign) {
                    binding.ivMineSign.setImageResource(R.mipmap.ic_mine_sign_yes);
                } else {
                    binding.ivMineSign.setImageResource(R.mipmap.ic_mine_sign_no);
                }
                // The promote row is visible only when isdistributor is 1, so its click handler
                // can only run for distributors.
                if (userextinfo.getIsdistributor() == 1) {
                    //是推广者
                    binding.llMinePromote.setVisibility(View.VISIBLE);
                } else {
                    //不是推广者
                    binding.llMinePromote.setVisibility(View.GONE);
                }
                // A null or empty openintegral, or any value other than "1", leaves the integral
                // mall closed.
                if (!StringUtils.isEmpty(userextinfo.getOpenintegral())) {
                    if (userextinfo.getOpenintegral().equals("1")) {
                        isOpenIntegral = true;//开启
                    } else {
                        isOpenIntegral = false;//未开启
                    }
                } else {
                    isOpenIntegral = false;//未开启
                }
            }
        }
    }

    /**
     * On failure, the counters, sign icon and both flags keep their previous values.
     */
    @Override
    public void onGetUserExtInfoFailed(String msg) {
        //不做任何处理
    }

    /**
     * 点击签到
     */
    private void requestSignInToDay() {
        // Created and attached on first use, like the other presenters.
        if (signInToDayPresenter == null) {
            signInToDayPresenter = new SignInToDayPresenter();
            signInToDayPresenter.attachView(this);
        }
        HashMap<String, String> params = new HashMap<>();
        signInToDayPresenter.loadSignInToDay(mContext, params, true);
    }

    @Override
    public void onSignInToDaySuccess(SignInToDayResEntity entity) {
        // A null entity does nothing: no dialog, and todayIsSign is unchanged.
        if (entity != null) {
            String getscore = entity.getGetscore();
            // The dialog is built once. Because setScore runs only for a non-empty score, a reused
            // dialog keeps the score from the previous sign-in when the new one is empty.
            if (signSuccessDialog == null) {
                signSuccessDialog = new SignSuccessDialog(mContext);
                signSuccessDialog.setCancelable(true);
            }
            if (!StringUtils.isEmpty(getscore)) {
                signSuccessDialog.setScore(getscore);
            }
            signSuccessDialog.show();
            // The flag and icon are updated right away, without waiting for the extra-info reload,
            // so a second tap opens the award-score screen instead of signing again.
            todayIsSign = true;
            binding.ivMineSign.setImageResource(R.mipmap.ic_mine_sign_yes);
            // Message 1, handled by the Handler below, dismisses the dialog 1200 ms later.
            handler.sendEmptyMessageDelayed(1, 1200);
            //重新加载，获取奖励积分，优惠券等
            requestGetUserExtInfo();
        }
    }

    @Override
    public void onSignInToDayFailed(String msg) {
        // The failure message from the presenter is shown as a centered toast.
        ToastUtils.showCenterToast(msg, false);
    }

    /**
     * A Handler built with only a Callback uses the looper of the thread that creates the
     * fragment. Returning false lets the Handler's own handleMessage run as well.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
                    signSuccessDialog.dismiss();
                }
            }
            return false;
        }
    });

    /**
     * Cancels the pending dismiss message and closes the dialog, so no dialog stays on screen
     * after the fragment stops.
     */
    @Override
    public void onStop() {
        super.onStop();
        handler.removeMessages(1);
        if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
            signSuccessDialog.dismiss();
        }
    }
}
