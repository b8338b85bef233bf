/*
 * Builds the account page: a four-column grid of shortcut entries, a profile header, counters for
 * award score, posts and coupons, and a daily sign-in button. On resume while visible, and on
 * pull-to-refresh, it asks two presenters for user info and extended info. Their callbacks fill
 * the views and set the todayIsSign and isOpenIntegral flags that later click handlers read. Most
 * click handlers first check AppUtils.isLogin and call jumpLogin when logged out. Signing in goes
 * through a third presenter, shows a dialog that a delayed Handler message closes, then reloads
 * extended info.
 */
package cn.misalor.studentapp.ui.main;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Outline;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.GridLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MineEnterListAdapter;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentMineNewBinding;
import cn.misalor.studentapp.entity.GetUserExtInfoResEntity;
import cn.misalor.studentapp.entity.GetUserInfoResEntity;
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
import cn.misalor.studentapp.ui.mine.MineCourseActivity;
import cn.misalor.studentapp.ui.mine.MineDownloadActivity;
import cn.misalor.studentapp.ui.mine.MineOrderActivity;
import cn.misalor.studentapp.ui.mine.MineTeacherActivity;
import cn.misalor.studentapp.ui.mine.MoreSettingActivity;
import cn.misalor.studentapp.ui.mine.MyPostActivity;
import cn.misalor.studentapp.ui.mine.TaskActivity;
import cn.misalor.studentapp.ui.promote.CoursePromoteActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.CallDialog;
import cn.misalor.studentapp.widget.dialog.SignSuccessDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * Implements three presenter view contracts, so each presenter reports its success or failure back
 * into this fragment's callbacks.
 */
public class MineNewFragment extends BaseFragment<FragmentMineNewBinding> implements
        MVPContract.IGetUserInfoView, MVPContract.IGetUserExtInfoView, MVPContract.ISignInToDayView {

    /**
     * Request code for the settings screen; onActivityResult reacts only to this code paired with
     * RESULT_OK.
     */
    public static int REQUEST_ACCOUNT_SECURITY = 0X65;
    /**
     * Presenters stay null until their first request, then are attached to this fragment and
     * reused for later requests.
     */
    private GetUserInfoPresenter getUserInfoPresenter;
    private GetUserExtInfoPresenter getUserExtInfoPresenter;
    private SignInToDayPresenter signInToDayPresenter;
    /**
     * Created on the first successful sign-in and reused afterwards; the handler closes it after a
     * delay.
     */
    private SignSuccessDialog signSuccessDialog;
    /**
     * Labels of the grid entries; the item click handler maps a tapped position back to one of
     * these labels.
     */
    private List<String> stringList = new ArrayList<>();
    private MineEnterListAdapter mineEnterListAdapter;

    /**
     * Set from the server's todayissignin flag, or set to true right after a successful sign-in;
     * decides whether the sign button signs in or opens the award page.
     */
    private boolean todayIsSign = false;
    /**
     * Set from the extended info response; picks which page the award score block opens.
     */
    private boolean isOpenIntegral = false;

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // The posts row is hidden unless the stored flag is true; a missing preference falls back
        // to false.
        boolean isShowBbs = (boolean) SPUtils.getSP(BaseApp.getContext(), "sp_is_show_bbs", false);
        if (isShowBbs) {
            binding.linMypost.setVisibility(View.VISIBLE);
        } else {
            binding.linMypost.setVisibility(View.GONE);
        }

        // Four columns for ten entries gives rows of four, four and two.
        binding.rcMineEnter.setLayoutManager(new GridLayoutManager(mContext, 4));
        mineEnterListAdapter = new MineEnterListAdapter(stringList);
        binding.rcMineEnter.setAdapter(mineEnterListAdapter);

        // Labels are added after stringList is given to the adapter, and notifyDataSetChanged
        // below follows them; each label added here needs a matching branch in the item click
        // handler, or tapping it does nothing.
        stringList.add(UiUtils.getString(R.string.string_mine_enter_teacher));
        stringList.add(UiUtils.getString(R.string.string_mine_enter_task));
        stringList.add(UiUtils.getString(R.string.string_mine_enter_order));
        stringList.add(UiUtils.getString(R.string.string_mine_enter_download));
        stringList.add(UiUtils.getString(R.string.string_mine_enter_history));
        stringList.add(UiUtils.getString(R.string.string_mine_enter_address));
        stringList.add(UiUtils.getString(R.string.string_mine_enter_service));
        stringList.add(UiUtils.getString(R.string.string_mine_enter_feedback));
        stringList.add(UiUtils.getString(R.string.string_mine_enter_tuition));
        stringList.add(UiUtils.getString(R.string.string_mine_enter_setting));

        mineEnterListAdapter.notifyDataSetChanged();

        // Clips the centre block to a rounded rectangle with an 8 dp radius; setClipToOutline is
        // what makes the outline cut the children.
        binding.llParentCenterContent.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), DensityUtil.dip2px(mContext, 8));
            }
        });
        binding.llParentCenterContent.setClipToOutline(true);

        // Sets the promote banner height to 16 percent of the screen width less 30 dp: if
        // getScreenWidth gives 1080 and dip2px(30) gives 90, the height is (1080 - 90) * 0.16 =
        // 158.4, truncated to 158.
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.llMinePromote.getLayoutParams();
        layoutParams.height = (int) ((DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 30)) * 0.16);
        binding.llMinePromote.setLayoutParams(layoutParams);

        // Listeners are set last because the item listener is attached to the adapter built above.
        initListener();
    }

    private void initListener() {

        mineEnterListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                // Guards against an empty list or a position outside it before indexing.
                if (stringList.size() <= 0) {
                    return;
                }
                if (position >= stringList.size() || position < 0) {
                    return;
                }
                // Entries are chosen by comparing the label text with the string resources rather
                // than by position, so reordering the list keeps clicks correct, but two entries
                // with the same text would both reach the first matching branch.
                String enterName = stringList.get(position);
                if (enterName.equals(UiUtils.getString(R.string.string_mine_enter_teacher))) {
                    //我的辅导老师
                    if (AppUtils.isLogin()) {
                        Intent intent = new Intent(mContext, MineTeacherActivity.class);
                        startActivity(intent);
                    } else {
                        jumpLogin();
                    }

                } else if (enterName.equals(UiUtils.getString(R.string.string_mine_enter_task))) {
                    //任务管理
                    if (AppUtils.isLogin()) {
                        Intent intent = new Intent(mContext, TaskActivity.class);
                        startActivity(intent);
                    } else {
                        jumpLogin();
                    }

                } else if (enterName.equals(UiUtils.getString(R.string.string_mine_enter_order))) {
                    //我的订单
                    if (AppUtils.isLogin()) {
                        Intent intent = new Intent(mContext, MineOrderActivity.class);
                        startActivity(intent);
                    } else {
                        jumpLogin();
                    }

                } else if (enterName.equals(UiUtils.getString(R.string.string_mine_enter_download))) {
                    //我的下载
                    if (AppUtils.isLogin()) {
                        Intent intent = new Intent(mContext, MineDownloadActivity.class);
                        startActivity(intent);
                    } else {
                        jumpLogin();
                    }

                } else if (enterName.equals(UiUtils.getString(R.string.string_mine_enter_class))) {
                    //我的课堂
                    ToastUtils.showCenterToast("组建中...", false);
                } else if (enterName.equals(UiUtils.getString(R.string.string_mine_enter_history))) {
                    //历史记录
                    if (AppUtils.isLogin()) {
                        Intent intent = new Intent(mContext, HistoryRecordActivity.class);
                        startActivity(intent);
                    } else {
                        jumpLogin();
                    }

                } else if (enterName.equals(UiUtils.getString(R.string.string_mine_enter_address))) {
                    //地址管理
                    if (AppUtils.isLogin()) {
                        Intent intent = new Intent(mContext, AddressManageActivity.class);
                        startActivity(intent);
                    } else {
                        jumpLogin();
                    }

                } else if (enterName.equals(UiUtils.getString(R.string.string_mine_enter_service))) {
                    //联系客服
                    if (AppUtils.isLogin()) {
                        // The contact dialog is built anew on each tap.
                        CallDialog callDialog = new CallDialog(mContext);
                        callDialog.show();
                    } else {
                        jumpLogin();
                    }

                } else if (enterName.equals(UiUtils.getString(R.string.string_mine_enter_feedback))) {
                    //反馈意见
                    if (AppUtils.isLogin()) {
                        Intent intent = new Intent(mContext, AddFeedbackActivity.class);
                        startActivity(intent);
                    } else {
                        jumpLogin();
                    }

                } else if (enterName.equals(UiUtils.getString(R.string.string_mine_enter_tuition))) {
                    //我的推广
                    if (AppUtils.isLogin()) {
                        Intent intent = new Intent(mContext, CoursePromoteActivity.class);
                        startActivity(intent);
                    } else {
                        jumpLogin();
                    }

                } else if (enterName.equals(UiUtils.getString(R.string.string_mine_enter_setting))) {
                    //更多设置
                    if (AppUtils.isLogin()) {
                        // Started through this fragment rather than the activity, so the result
                        // comes back to this fragment's onActivityResult with
                        // REQUEST_ACCOUNT_SECURITY.
                        Intent intent = new Intent(mContext, MoreSettingActivity.class);
                        MineNewFragment.this.startActivityForResult(intent, REQUEST_ACCOUNT_SECURITY);
                    } else {
                        jumpLogin();
                    }

                }
            }
        });

        // Pull-to-refresh reloads both data sets; only the user info callbacks end the refresh
        // animation.
        binding.smartMine.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestGetUserInfo();
                requestGetUserExtInfo();
            }
        });

        //编辑个人资料
        binding.llUserInfo.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, EditPersonalInfoActivity.class);
                    startActivity(intent);
                } else {
                    jumpLogin();
                }
            }
        });

        //签到领取
        binding.llSignGetScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    // Once signed, the button opens the award page; otherwise it sends the sign-in
                    // request.
                    if (todayIsSign) {
                        //已签到,去领取
                        Intent intent = new Intent(mContext, AwardScoreActivity.class);
                        startActivity(intent);
                    } else {
                        //前往签到
                        requestSignInToDay();
                    }
                } else {
                    jumpLogin();
                }
            }
        });

        //点击跳转领取奖励
        binding.llMineAwardScore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    // Both targets receive todayIsSign under the same extra key; isOpenIntegral
                    // decides whether the integral mall or the award page opens.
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
            }
        });

        //课程推广
        binding.llMinePromote.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The banner opens the same promote page as the tuition grid entry.
                if (AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, CoursePromoteActivity.class);
                    startActivity(intent);
                } else {
                    jumpLogin();
                }
            }
        });

        //优惠券
        binding.llMineCoupon.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, MineCouponActivity.class);
                    startActivity(intent);
                } else {
                    jumpLogin();
                }
            }
        });

        //学习统计
        binding.llMineStudyStatistics.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, LearnStatisticsActivity.class);
                    startActivity(intent);
                } else {
                    jumpLogin();
                }
            }
        });

        //我的课程
        binding.llMineCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (AppUtils.isLogin()) {
                    Intent intent = new Intent(mContext, MineCourseActivity.class);
                    startActivity(intent);
                } else {
                    jumpLogin();
                }
            }
        });

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // A RESULT_OK from the settings screen opens the login page and finishes the host
        // activity; any other code or result only goes to super.
        if (requestCode == MineNewFragment.REQUEST_ACCOUNT_SECURITY && resultCode == Activity.RESULT_OK) {
            startActivity(new Intent(mContext, LoginActivity.class));
            getActivity().finish();
        }
        super.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Loads only when the fragment is marked visible, so a resumed but hidden page does not
        // request data.
        if (getUserVisibleHint()) {
            requestGetUserInfo();
            requestGetUserExtInfo();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // Calls onResume again when the page becomes visible while already resumed, which triggers
        // a reload; becoming hidden calls onPause.
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    /**
     * Shows a centered toast, then opens the login page with EXTRA_SUCCESS_BACK_LAST_PAGE set to
     * true.
     */
    private void jumpLogin() {
        ToastUtils.showCenterToast("请先登录", false);
        Intent intent = new Intent();
        intent.putExtra(AppConstants.EXTRA_SUCCESS_BACK_LAST_PAGE, true);
        intent.setClass(mContext, LoginActivity.class);
        startActivity(intent);
    }

    private void requestGetUserInfo() {
        // The presenter is created and attached once, on first use; an empty parameter map is sent
        // each time.
        if (getUserInfoPresenter == null) {
            getUserInfoPresenter = new GetUserInfoPresenter();
            getUserInfoPresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        getUserInfoPresenter.loadGetUserInfo(mContext, map, true);
    }

    @Override
    public void onGetUserInfoSuccess(GetUserInfoResEntity getUserInfoResEntity) {
        // The header is refreshed only when both the response and its userinfo are non-null;
        // otherwise it stays as it was.
        if (getUserInfoResEntity != null) {
            UserInfoEntity userUserInfo = getUserInfoResEntity.getUserinfo();
            if (userUserInfo != null) {
                refreshLocalUserInfo(userUserInfo);
            }
        }
        try {
            // Only ends the refresh if a pull-to-refresh is in progress, so loads started from
            // onResume leave the layout alone; any exception here is swallowed.
            if (binding.smartMine.getState() == RefreshState.Refreshing) {
                binding.smartMine.finishRefresh();
            }
        } catch (Exception e) {
            //nothing
        }
    }

    private void refreshLocalUserInfo(UserInfoEntity userInfoEntity) {
        // When logged out the header is reset to the placeholder name, default avatar, hidden uid
        // and hidden pendant, whatever the response holds.
        if (!AppUtils.isLogin()) {
            binding.tvNikeName.setText("未登录");
            binding.tvUid.setVisibility(View.GONE);
            binding.ivMineAvatar.setImageResource(R.mipmap.ic_default_avatar);
            binding.ivAvatarPendent.setVisibility(View.GONE);
            return;
        }
        binding.tvUid.setVisibility(View.VISIBLE);
        if (userInfoEntity != null) {
            // Each non-empty field is copied into a UserBean and, for uid, avatar and nickname,
            // also shown; empty fields leave both the bean and the view unchanged, so old values
            // stay on screen.
            UserBean userBean = new UserBean(mContext);
            if (!StringUtils.isEmpty(userInfoEntity.getPhonenumber())) {
                userBean.setPhonenumber(userInfoEntity.getPhonenumber());
            }
            if (!StringUtils.isEmpty(userInfoEntity.getUid())) {
                userBean.setUid(userInfoEntity.getUid());
                binding.tvUid.setText(String.format(UiUtils.getString(R.string.string_format_user_id), userInfoEntity.getUid()));
            }
            if (!StringUtils.isEmpty(userInfoEntity.getBirthday())) {
                userBean.setBirthday(userInfoEntity.getBirthday());
            }
            if (!StringUtils.isEmpty(userInfoEntity.getAvatar())) {
                userBean.setAvatar(userInfoEntity.getAvatar());
                binding.ivMineAvatar.loadCircle(userInfoEntity.getAvatar(), R.mipmap.ic_default_avatar);
            }
            if (!StringUtils.isEmpty(userInfoEntity.getNickname())) {
                userBean.setNickname(userInfoEntity.getNickname());
                binding.tvNikeName.setText(userInfoEntity.getNickname());
            }
            if (!StringUtils.isEmpty(userInfoEntity.getTruename())) {
                userBean.setTruename(userInfoEntity.getTruename());
            }
            if (!StringUtils.isEmpty(userInfoEntity.getGender())) {
                userBean.setGender(userInfoEntity.getGender());
            }
            // Havepassword is copied without an emptiness check, unlike the string fields above.
            userBean.setHavepassword(userInfoEntity.getHavepassword());
            // The pendant shows only when showspecialicon equals 1; any other value hides it.
            if (userInfoEntity.getShowspecialicon() == 1) {
                binding.ivAvatarPendent.setVisibility(View.VISIBLE);
            } else {
                binding.ivAvatarPendent.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onGetUserInfoFailed(String message) {
        try {
            if (binding.smartMine.getState() == RefreshState.Refreshing) {
                // finishRefresh(false) ends the refresh marked as failed; outside a refresh the
                // failure changes nothing.
                binding.smartMine.finishRefresh(false);
            }
        } catch (Exception e) {
            //nothing
        }
    }

    /**
     * Left empty, so presenter requests show no loading dialog on this page.
     */
    @Override
    public void showLoadingDialog(String msg, boolean isCancelable) {

    }

    @Override
    public void hideLoadingDialog() {

    }

    /**
     * Same lazy presenter pattern as requestGetUserInfo, passing false as the last argument where
     * the other two requests pass true.
     */
    private void requestGetUserExtInfo() {
        if (getUserExtInfoPresenter == null) {
            getUserExtInfoPresenter = new GetUserExtInfoPresenter();
            getUserExtInfoPresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        getUserExtInfoPresenter.loadGetUserExtInfo(mContext, map, false);
    }

    @Override
    public void onGetUserExtInfoSuccess(GetUserExtInfoResEntity getUserExtInfoResEntity) {
        // If the response or its userextinfo is null, todayIsSign and isOpenIntegral keep their
        // previous values.
        if (getUserExtInfoResEntity != null) {
            UserExtInfoEntity userextinfo = getUserExtInfoResEntity.getUserextinfo();
            if (userextinfo != null) {
                // Any value other than 1 counts as not signed.
                todayIsSign = userextinfo.getTodayissignin() == 1;
                // Empty counters are shown as "0" rather than left blank.
                if (StringUtils.isEmpty(userextinfo.getToalawardscore())) {
                    binding.tvAwardScore.setText("0");
                } else {
                    binding.tvAwardScore.setText(userextinfo.getToalawardscore());
                }
                if (StringUtils.isEmpty(userextinfo.getTotalbbs())) {
                    binding.tvTotalBbs.setText("0");
                } else {
                    binding.tvTotalBbs.setText(userextinfo.getTotalbbs());
                }
                //我的帖子
                binding.linMypost.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // The listener is replaced on each successful load and reads the
                        // userextinfo captured then; an empty post total shows a toast instead of
                        // opening the posts list, even before the login check.
                        if (StringUtils.isEmpty(userextinfo.getTotalbbs())) {
                            ToastUtils.showCenterToast("暂无帖子", false);
                        } else {
                            //跳转帖子列表
                            if (AppUtils.isLogin()) {
                                Intent intent = new Intent(mContext, MyPostActivity.class);
                                startActivity(intent);
                            } else {
                                jumpLogin();
                            }
                        }
                    }
                });
                if (StringUtils.isEmpty(userextinfo.getTotalcoupon())) {
                    binding.tvMineCoupon.setText("0");
                } else {
                    binding.tvMineCoupon.setText(userextinfo.getTotalcoupon());
                }
                // The sign icon follows the server flag, overwriting the immediate change made
                // after a sign-in.
                if (todayIsSign) {
                    binding.ivMineSign.setImageResource(R.mipmap.ic_mine_sign_yes_black);
                } else {
                    binding.ivMineSign.setImageResource(R.mipmap.ic_mine_sign_no_black);
                }
                // Only the exact string "1" enables the integral mall; an empty or any other value
                // disables it.
                if (!StringUtils.isEmpty(userextinfo.getOpenintegral())) {
                    if (userextinfo.getOpenintegral().equals("1")) {
                        isOpenIntegral = true;
                    } else {
                        isOpenIntegral = false;
                    }
                } else {
                    isOpenIntegral = false;
                }
            }
        }
    }

    /**
     * Failures of the extended info load change nothing; counters and flags keep their last
     * values.
     */
    @Override
    public void onGetUserExtInfoFailed(String message) {

    }

    private void requestSignInToDay() {
        if (signInToDayPresenter == null) {
            signInToDayPresenter = new SignInToDayPresenter();
            signInToDayPresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        signInToDayPresenter.loadSignInToDay(mContext, map, true);
    }

    @Override
    public void onSignInToDaySuccess(SignInToDayResEntity signInToDayResEntity) {
        // A null response does nothing: no dialog and no state change.
        if (signInToDayResEntity != null) {
            String getscore = signInToDayResEntity.getGetscore();
            // The dialog is built once and reused; a score is set only when the server returns a
            // non-empty one, so an empty score leaves the previous value in the dialog.
            if (signSuccessDialog == null) {
                signSuccessDialog = new SignSuccessDialog(mContext);
                signSuccessDialog.setCancelable(true);
            }
            if (!StringUtils.isEmpty(getscore)) {
                signSuccessDialog.setScore(getscore);
            }
            signSuccessDialog.show();
            // The flag and icon are switched at once so a second tap goes to the award page; the
            // queued message closes the dialog after 1200 ms, and requestGetUserExtInfo then
            // reloads the counters and the server's own sign flag.
            todayIsSign = true;
            binding.ivMineSign.setImageResource(R.mipmap.ic_mine_sign_yes_black);
            handler.sendEmptyMessageDelayed(1, 1200);
            requestGetUserExtInfo();
        }
    }

    @Override
    public void onSignInToDayFailed(String message) {
        // The presenter's failure message is shown as a centered toast.
        ToastUtils.showCenterToast(message, false);
    }

    /**
     * Created with the looper of the thread that constructs the fragment; message 1, the only one
     * handled, closes the sign dialog if it is still showing, and returning false lets the
     * Handler's own handleMessage run as well.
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

}
