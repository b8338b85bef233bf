/*
 * Shows the user's reward points: the sign-in streak, tomorrow's sign-in points, the total, a
 * seven-day sign-in row, a sign-in reminder switch and a list of point tasks. init fires three
 * requests through presenters that are created lazily, plus a sign-in request when the caller says
 * today is not yet signed. Each presenter reports back through the matching success or failure
 * method of the implemented view interfaces. A successful sign-in shows a dialog, queues a Handler
 * message that closes it after 1200 ms, and requests the award info again. The title bar fades
 * from transparent to white as the scroll view moves down. The reminder switch state lives in
 * switchSignNotice, which changes only when the server confirms a change.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.Intent;
import android.graphics.Color;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.LinearLayout;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.AwardScoreEarnModeAdapter;
import cn.misalor.studentapp.adapter.SignDayListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityAwardScoreBinding;
import cn.misalor.studentapp.entity.AwardInfoEntity;
import cn.misalor.studentapp.entity.GetIntegralTaskListResEntity;
import cn.misalor.studentapp.entity.GetMineAwardInfoResEntity;
import cn.misalor.studentapp.entity.GetUserPushSetInfoResEntity;
import cn.misalor.studentapp.entity.IntegralTaskEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.SignDayEntity;
import cn.misalor.studentapp.entity.SignInToDayResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.GetIntegralTaskListPresenter;
import cn.misalor.studentapp.presenter.GetMineAwardInfoPresenter;
import cn.misalor.studentapp.presenter.GetUserPushSetInfoPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SetUserPushSetInfoPresenter;
import cn.misalor.studentapp.presenter.SignInToDayPresenter;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.ObservableScrollView;
import cn.misalor.studentapp.widget.dialog.SignSuccessDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 我的奖励积分
 */
public class AwardScoreActivity extends BaseActivity<ActivityAwardScoreBinding> implements MVPContract.IGetMineAwardInfoView,
        MVPContract.ISignInToDayView, MVPContract.IGetUserPushSetInfoView, MVPContract.ISetUserPushSetInfoView,
        MVPContract.IGetIntegralTaskListView {

    /**
     * Backing list for SignDayListAdapter. It is cleared and refilled on each award-info success.
     */
    List<SignDayEntity> signDayEntityList = new ArrayList<>();
    /**
     * 顶部到头布局的高度
     */
    private float toolbarHeight;
    /**
     * Created on the first sign-in success and reused after that. Both the Handler and onDestroy
     * dismiss it when it is showing.
     */
    private SignSuccessDialog signSuccessDialog;
    private SignDayListAdapter signDayListAdapter;

    /*=====================================获取奖励积分信息=============================================*/
    private GetMineAwardInfoPresenter getMineAwardInfoPresenter;

    /*=====================================签到领取奖励积分信息=============================================*/
    private SignInToDayPresenter signInToDayPresenter;

    /*=====================================请求签到消息推送开关的状态信息=============================================*/
    private GetUserPushSetInfoPresenter getUserPushSetInfoPresenter;

    /*=====================================设置消息推送=============================================*/
    private SetUserPushSetInfoPresenter setUserPushSetInfoPresenter;

    /*=====================================任务栏获取奖励积分=============================================*/
    private GetIntegralTaskListPresenter getIntegralTaskListPresenter;

    /**
     * 任务列表适配器
     */
    private AwardScoreEarnModeAdapter awardScoreEarnModeAdapter;
    /**
     * 积分任务列表
     * [{"jobtype":"courseshare"},{"jobtype":"questionpractice"}]
     */
    private List<IntegralTaskEntity> integralEarnTaskEntityList = new ArrayList<>();

    /**
     * 今日是否签到
     */
    boolean todayIsSign = true;
    /**
     * 签到提示开关(true-on,false-off)
     * 0-关闭 1-打开
     */
    boolean switchSignNotice = false;
    /**
     * 是否滚动到赚取积分区域
     */
    boolean isScrollEarn = false;

    @Override
    public void init() {
        /*设置状态栏*/
        setStatusBarDarkTheme(true);

        // Defaults to true when the extra is absent, so the automatic sign-in only happens when
        // the caller explicitly passes false.
        todayIsSign = getIntent().getBooleanExtra("extra_today_is_sign", true);
        isScrollEarn = getIntent().getBooleanExtra("extra_award_score_scroll_earn",false);

        UserBean userBean = new UserBean(mContext);
        binding.ivAvatar.loadCircle(userBean.getAvatar(), R.drawable.ic_default_avatar);

        // 设置top布局高度
        LinearLayout.LayoutParams topPram = (LinearLayout.LayoutParams) binding.rlTopParent.getLayoutParams();
        // The window lays its content under the status bar (see setStatusBarDarkTheme). The top
        // area is therefore sized to the status-bar height plus 50dp for the title row.
        topPram.height = getStatusBarHeight(mContext) + DensityUtil.dip2px(mContext, 50);
        binding.rlTopParent.setLayoutParams(topPram);

        binding.rcEarnMode.setLayoutManager(new LinearLayoutManager(mContext));
        awardScoreEarnModeAdapter = new AwardScoreEarnModeAdapter(integralEarnTaskEntityList);
        binding.rcEarnMode.setAdapter(awardScoreEarnModeAdapter);
        awardScoreEarnModeAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                //检查
                if(integralEarnTaskEntityList.size() <= 0){
                    return;
                }
                // Guards against positions outside the current list. The list is cleared and
                // refilled whenever the task list is reloaded.
                if(position >= integralEarnTaskEntityList.size()|| position < 0){
                    return;
                }
                IntegralTaskEntity integralTaskEntity = integralEarnTaskEntityList.get(position);
                if(integralTaskEntity == null){
                    return;
                }
                //判断任务是否完成
                String jobType = integralTaskEntity.getJobtype();
                String isComplete = integralTaskEntity.getIscomplete();

                if(StringUtils.isEmpty(jobType)){
                    return;
                }
                if(StringUtils.isEmpty(isComplete)){
                    return;
                }

                // Only unfinished tasks react, meaning iscomplete is anything other than "1". A
                // courseshare or questionpractice task posts its matching EventBus MessageEvent,
                // then opens MainActivity and finishes this screen. Any other job type does
                // nothing.
                if(!isComplete.equals("1")){
                    if(jobType.equals("courseshare")){
                        /*分享课件任务*/
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MAIN_SWITCH_COURSE,""));
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }
                    else if(jobType.equals("questionpractice")){
                        /*习题练习任务*/
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MAIN_SWITCH_QUESTION,""));
                        startActivity(new Intent(mContext, MainActivity.class));
                        finish();
                    }
                }
            }
        });

        initListener();

        // 获取奖励积分信息
        requestMineAwardInfo();
        // 请求签到消息推送开关的状态信息
        requestGetUserPushSetInfo(false);
        // 获取任务列表奖励积分
        requestGetIntegralTaskList();

        // 如果今日没有签到，进行签到操作
        if (!todayIsSign) {
            // Sent after the other three requests. Its success shows the sign-in dialog and
            // re-requests award info so the streak includes today.
            requestSignInToDay();
        }
    }

    private void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.llScoreRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // 加入奖励积分记录ui界面
                Intent intent = new Intent(mContext, AwardScoreRecordActivity.class);
                startActivity(intent);
            }
        });

        // 最顶部top
        binding.scrollview.setScrollViewListener(new ObservableScrollView.ScrollViewListener() {
            @Override
            public void onScrollChanged(NestedScrollView observableScrollView, int x, int y, int oldx, int oldy) {
                // The title bar's bottom is read on every scroll event, because its position is
                // only known after layout.
                toolbarHeight = binding.llTitle.getBottom();    // 获取头布局的高度

                // There are three bands. At or above the top, the bar is transparent with white
                // back icon, white title and light status icons. Within the bar's height, only the
                // background and title alpha change. Past it, the bar is opaque white with black
                // icons. The back icon and status bar are switched only at the two ends.
                if (y <= 0) {
                    // 到头了，但又可以继续下拉
                    binding.llTitle.setBackgroundColor(Color.argb(0, 255, 255, 255));
                    binding.ivBack.setImageResource(R.mipmap.ic_back_white);
                    binding.tvTitle.setTextColor(UiUtils.getColor(R.color.white));
                    setStatusBarDarkTheme(true);
                } else if ((y > 0) && (y <= toolbarHeight)) {
                    //滑动距离小于头布局的高度时，设置背景和字体颜色颜色变化
                    float scale = (float) y / toolbarHeight;
                    // Example: with a 150px title bar, y = 60 gives scale 0.4 and alpha 102, so
                    // the background and title are drawn at 40% opacity.
                    float alpha = 255 * scale;
                    binding.llTitle.setBackgroundColor(Color.argb((int) alpha, 255, 255, 255));
                    binding.tvTitle.setTextColor(Color.argb((int) alpha, 0, 0, 0));
                } else {
                    binding.llTitle.setBackgroundColor(Color.argb(255, 255, 255, 255));
                    binding.ivBack.setImageResource(R.mipmap.ic_back_black);
                    binding.tvTitle.setTextColor(UiUtils.getColor(R.color.black));
                    setStatusBarDarkTheme(false);
                }
            }
        });

        binding.switchSignNotify.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Asks the server for the opposite of the confirmed state: 0 when it is on, 1 when
                // it is off. switchSignNotice itself is left for the success callback to flip.
                if (switchSignNotice) {
                    // 0-关闭
                    requestSetUserPushInfo("signin", 0);
                } else {
                    // 1-打开
                    requestSetUserPushInfo("signin", 1);
                }
            }
        });
    }

    /**
     * 进行TOP布局和状态栏的沉浸式的切换
     *
     * @param isSetWhite true设置为白色，false设置为黑色
     */
    private void setStatusBarDarkTheme(boolean isSetWhite) {
        // true clears the translucent flag, lets the window draw the bar background and lays
        // content under a transparent bar, which gives light icons. false keeps that layout and
        // adds SYSTEM_UI_FLAG_LIGHT_STATUS_BAR for dark icons. The false branch leaves the window
        // flags as they are, so it relies on the true call that init makes first.
        Window window = getWindow();
        if (isSetWhite) {
            //取消状态栏透明
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            //添加Flag把状态栏设为可绘制模式
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //白色字体
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);  //设置状态栏颜色为透明
        } else {
            //黑色字体
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            window.setStatusBarColor(android.graphics.Color.TRANSPARENT);  //设置状态栏颜色为透明
        }
    }

    /*================================我的个人积分基本信息(不包含积分记录)==============================================*/
    /**
     * 我的奖励基本信息
     */
    private void requestMineAwardInfo() {

        // Created and attached once. This method runs again after each sign-in success to refresh
        // the numbers.
        if (getMineAwardInfoPresenter == null) {
            getMineAwardInfoPresenter = new GetMineAwardInfoPresenter();
            getMineAwardInfoPresenter.attachView(this);
        }

        HashMap<String, String> map = new HashMap<>();
        getMineAwardInfoPresenter.loadGetMineAwardInfo(mContext, map, true);
    }

    /**
     * 获取个人奖励积分信息的接口
     */
    @Override
    public void onGetMineAwardInfoSuccess(GetMineAwardInfoResEntity baseResEntity) {
        // A null response leaves the previously shown values untouched.
        if (baseResEntity == null) {
            return;
        }
        AwardInfoEntity awardInfoEntity = baseResEntity.getMyawardinfo();
        if (awardInfoEntity != null) {
            // 连续签到天数：
            binding.tvContinueDays.setText(String.valueOf(awardInfoEntity.getContinuedays()));
            // 明日签到可获得积分：
            binding.tvTomorrowSignScore.setText(String.valueOf(awardInfoEntity.getTomorrowsignscore()));
            // 我的总积分：
            binding.tvTotalAwardScore.setText(String.valueOf(awardInfoEntity.getToalawardscore()));
            // 签到天：
            List<SignDayEntity> signList = awardInfoEntity.getSignin7daylist();
            // A null list keeps the previous row. Otherwise a new SignDayListAdapter is built over
            // the refilled list each time, instead of notifying the existing adapter.
            if (signList != null) {
                signDayEntityList.clear();
                signDayEntityList.addAll(signList);
                signDayListAdapter = new SignDayListAdapter(mContext, signDayEntityList);
                binding.flowSignDay.setAdapter(signDayListAdapter);
            }
        }
    }

    @Override
    public void onGetMineAwardInfoFailed(String message) {
    }

    /*================================签到获取积分==============================================*/
    /**
     * 签到领取积分
     */
    private void requestSignInToDay() {

        if (signInToDayPresenter == null) {
            signInToDayPresenter = new SignInToDayPresenter();
            signInToDayPresenter.attachView(this);
        }

        HashMap<String, String> map = new HashMap<>();
        signInToDayPresenter.loadSignInToDay(mContext, map, false);
    }

    @Override
    public void onSignInToDaySuccess(SignInToDayResEntity baseResEntity) {

        if (baseResEntity == null) {
            return;
        }
        // getscore may be empty. setScore is then skipped, so a reused dialog keeps the score from
        // its previous display.
        String addScore = baseResEntity.getGetscore();
        if (signSuccessDialog == null) {
            signSuccessDialog = new SignSuccessDialog(mContext);
            signSuccessDialog.setCancelable(true);
        }
        if (!StringUtils.isEmpty(addScore)) {
            signSuccessDialog.setScore(addScore);
        }
        signSuccessDialog.show();

        // The day is marked as signed, and message 1 is queued; 1 is the only what value the
        // handler acts on.
        todayIsSign = true;
        // 延时1200毫秒后，关闭签到弹窗
        handler.sendEmptyMessageDelayed(1, 1200);

        // 重新获取签到信息
        requestMineAwardInfo();
    }

    @Override
    public void onSignInToDayFailed(String message) {
    }

    @Override
    protected void onDestroy() {
        // Pending close messages are dropped first so the handler cannot touch the dialog after
        // this point. A dialog that is still showing is dismissed so it does not outlive the
        // activity's window.
        handler.removeCallbacksAndMessages(null);
        if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
            signSuccessDialog.dismiss();
        }
        super.onDestroy();
    }

    /**
     * 签到显示信息
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // Returning false lets the Handler's own handleMessage run as well, and for a plain
            // Handler that does nothing.
            if (msg.what == 1) {
                // 延时后的关闭操作
                if (signSuccessDialog != null && signSuccessDialog.isShowing()) {
                    signSuccessDialog.dismiss();
                }
            }
            return false;
        }
    });

    /*===================================推送设置情况=============================================*/
    private void requestGetUserPushSetInfo(boolean isShowLoading) {

        if (getUserPushSetInfoPresenter == null) {
            getUserPushSetInfoPresenter = new GetUserPushSetInfoPresenter();
            getUserPushSetInfoPresenter.attachView(this);
        }

        HashMap<String, String> map = new HashMap<>();
        getUserPushSetInfoPresenter.loadGetUserPushSetInfo(mContext, map, isShowLoading);
    }

    @Override
    public void onGetUserPushSetInfoSuccess(GetUserPushSetInfoResEntity baseResEntity) {
        if (baseResEntity == null) {
            return;
        }
        int signIn = baseResEntity.getSignin();
        // Any value other than 1 counts as off, and the switch is set to match.
        switchSignNotice = signIn == 1;
        binding.switchSignNotify.setChecked(switchSignNotice);
    }

    @Override
    public void onGetUserPushSetInfoFailed(String message) {
    }

    /*===================================设置推送信息=============================================*/
    private void requestSetUserPushInfo(String type, int typeValue) {
        if (setUserPushSetInfoPresenter == null) {
            setUserPushSetInfoPresenter = new SetUserPushSetInfoPresenter();
            setUserPushSetInfoPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // Example: requestSetUserPushInfo("signin", 1) sends the map {signin="1"}.
        map.put(type, String.valueOf(typeValue));
        setUserPushSetInfoPresenter.loadSetUserPushSetInfo(mContext, map, true);
    }

    /**
     * The switch listener always requests the opposite of switchSignNotice, so flipping the flag
     * on success matches the new server state.
     */
    @Override
    public void onSetUserPushSetInfoSuccess(String message) {
        // 设置成功后同步开关状态
        switchSignNotice = !switchSignNotice;
    }

    @Override
    public void onSetUserPushSetInfoFailed(String message) {
        // switchSignNotice was not flipped, so it still holds the last confirmed state, and the
        // switch is put back to it.
        binding.switchSignNotify.setChecked(switchSignNotice);
        ToastUtils.showCenterToast(message, false);
    }

    /*===================================获取积分任务队列=============================================*/
    private void requestGetIntegralTaskList() {

        if (getIntegralTaskListPresenter == null) {
            getIntegralTaskListPresenter = new GetIntegralTaskListPresenter();
            getIntegralTaskListPresenter.attachView(this);
        }
        HashMap<String, String> map = new HashMap<>();
        getIntegralTaskListPresenter.loadGetIntegralTaskList(mContext, map, false);
    }

    @Override
    public void onGetIntegralTaskListSuccess(GetIntegralTaskListResEntity baseResEntity) {
        // The list is cleared first, so a null response or a null rulelist leaves an empty list
        // and shows the empty-task image.
        integralEarnTaskEntityList.clear();
        if (baseResEntity != null) {
            List<IntegralTaskEntity> dataList = baseResEntity.getRulelist();
            if (dataList != null) {
                integralEarnTaskEntityList.addAll(dataList);
            }
        }
        awardScoreEarnModeAdapter.notifyDataSetChanged();
        if(integralEarnTaskEntityList.size() > 0){
            binding.ivEmptyTaskEarn.setVisibility(View.GONE);
        }
        else{
            binding.ivEmptyTaskEarn.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void onGetIntegralTaskListFailed(String message) {
        // Empties the list like the success path with no data does, and additionally makes
        // ivEmptyTaskStop visible.
        try {
            integralEarnTaskEntityList.clear();
            awardScoreEarnModeAdapter.notifyDataSetChanged();
            binding.ivEmptyTaskEarn.setVisibility(View.VISIBLE);
            binding.ivEmptyTaskStop.setVisibility(View.VISIBLE);
        } catch (Exception e) {
        }
    }

    @Override
    public void showLoadingDialog(String msg, boolean isCanBack) {
        // A loading dialog that is already held is dismissed before the new one is displayed.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, isCanBack);
    }

    @Override
    public void hideLoadingDialog() {
        // Does nothing when no loading dialog is held.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
