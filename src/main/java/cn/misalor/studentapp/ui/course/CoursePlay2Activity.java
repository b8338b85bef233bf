package cn.misalor.studentapp.ui.course;

import android.content.Intent;
import android.content.IntentFilter;
import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.net.ConnectivityManager;
import android.net.Uri;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.view.WindowManager;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.Toast;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.constants.ZegoConstants;
import cn.misalor.studentapp.databinding.ActivityCoursePlay2Binding;
import cn.misalor.studentapp.entity.AddTeacherScoreResEntity;
import cn.misalor.studentapp.entity.CourseAttachEntity;
import cn.misalor.studentapp.entity.CourseVideoInfoEntity;
import cn.misalor.studentapp.entity.GetCourseVideoInfoResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.AddSuggestionPresenter;
import cn.misalor.studentapp.presenter.AddTeacherScorePresenter;
import cn.misalor.studentapp.presenter.CollectUserInfoPresenter;
import cn.misalor.studentapp.presenter.GetCourseVideoInfoPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.UploadVideoSecondPresenter;
import cn.misalor.studentapp.receiver.NetWorkStateReceiver;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.ui.mine.MineDownloadActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.RuntimeRationale;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.CircleDownProgressbar;
import cn.misalor.studentapp.widget.ali.gesture.GestureView;
import cn.misalor.studentapp.widget.dialog.CourseFeedbackDialog;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;
import cn.misalor.studentapp.widget.dialog.EvaluateTeacherDialog;
import cn.misalor.studentapp.widget.dialog.ObtainUserInfoDialog;
import cn.misalor.studentapp.widget.dialog.VideoSpeedDialog;

import com.aliyun.downloader.DownloaderConfig;
import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorCode;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.aliyun.player.source.VidSts;
import com.bumptech.glide.Glide;
import com.misalor.aliyun.datebase.DatabaseManager;
import com.misalor.aliyun.datebase.LoadDbDatasListener;
import com.misalor.aliyun.download.AliyunDownloadInfoListener;
import com.misalor.aliyun.download.AliyunDownloadManager;
import com.misalor.aliyun.download.AliyunDownloadMediaInfo;
import com.misalor.aliyun.global.Global;
import com.misalor.aliyun.utils.FileUtils;
import com.misalor.aliyun.utils.TimeFormater;
import com.mob.moblink.MobLink;
import com.mob.moblink.Scene;
import com.mob.moblink.SceneRestorable;
import com.yanzhenjie.permission.Action;
import com.yanzhenjie.permission.AndPermission;

import im.zego.zegoexpress.ZegoExpressEngine;
import im.zego.zegoexpress.callback.IZegoApiCalledEventHandler;
import im.zego.zegoexpress.callback.IZegoEventHandler;
import im.zego.zegoexpress.constants.ZegoPlayerState;
import im.zego.zegoexpress.constants.ZegoPublisherState;
import im.zego.zegoexpress.constants.ZegoRemoteDeviceState;
import im.zego.zegoexpress.constants.ZegoRoomState;
import im.zego.zegoexpress.constants.ZegoScenario;
import im.zego.zegoexpress.constants.ZegoUpdateType;
import im.zego.zegoexpress.constants.ZegoVideoConfigPreset;
import im.zego.zegoexpress.entity.ZegoCanvas;
import im.zego.zegoexpress.entity.ZegoPlayStreamQuality;
import im.zego.zegoexpress.entity.ZegoPublishStreamQuality;
import im.zego.zegoexpress.entity.ZegoRoomConfig;
import im.zego.zegoexpress.entity.ZegoStream;
import im.zego.zegoexpress.entity.ZegoUser;
import im.zego.zegoexpress.entity.ZegoVideoConfig;

import java.io.File;
import java.lang.ref.WeakReference;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Acts as the view for five presenters and as a MobLink scene receiver. Each presenter is created
 * on its first request and attached to this activity, and its success and failure callbacks below
 * update the UI; the session-info success callback is what drives the rest of startup.
 */
public class CoursePlay2Activity extends BaseActivity<ActivityCoursePlay2Binding> implements MVPContract.IGetCourseVideoInfoView, MVPContract.IAddSuggestionView, MVPContract.IAddTeacherScoreView, MVPContract.IUploadVideoSecondView, SceneRestorable, MVPContract.ICollectUserInfoView {

    /**
     * Request code for the login screen opened from init when nobody is logged in; a RESULT_OK
     * return resumes the startup that init skipped, while any other result leaves the screen
     * without session data.
     */
    public static final int REQUEST_INIT_LOGIN = 1002;
    /**
     * Request code for the login screen opened from the rating and feedback dialogs; a RESULT_OK
     * return only posts the chat-room refresh event, so the score or text the user typed is not
     * sent again.
     */
    public static final int REQUEST_LOGIN = 1001;

    private MyPagerAdapter mAdapter;
    private MyFragmentStateAdapter fragmentStateAdapter;
    NetWorkStateReceiver netWorkStateReceiver;
    /**
     * Page titles read by MyPagerAdapter.getPageTitle by index; initFragment replaces the array so
     * its length matches mFragments: three titles without the chat page and four with it.
     */
    private String[] mTitles = {"聊天区", "资料下载", "课后练习", "课后作业"};
    /**
     * Pages of the view pager in tab order, filled by initFragment; MyPagerAdapter reports its
     * size as the page count and returns these same instances.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Attachments of the session, cleared and refilled in onGetCourseVideoInfoSuccess just before
     * EVENT_COURSE_ATTACH_DATA_INIT is posted, so a subscriber reacting to that event sees the
     * current list.
     */
    public List<CourseAttachEntity> courseAttachEntityList = new ArrayList<>();
    /**
     * Section id used as the request key, as the call room id in loginRoom and logoutRoom, and as
     * the filter that drops call messages meant for another section.
     */
    public String mSesectionid = "";
    public String mTeacherId = "";//任课老师id
    private GetCourseVideoInfoPresenter getCourseVideoInfoPresenter;
    private AddSuggestionPresenter addSuggestionPresenter;
    private AddTeacherScorePresenter addTeacherScorePresenter;
    private UploadVideoSecondPresenter uploadVideoSecondPresenter;
    //网络流地址
    private String mLiveUrl = "";
    //点播视频id
    private String mVideoId = "";
    //离线下载本地路径
    private String mLocalPath = "";
    /**
     * Course id, sent with uploaded played seconds and compared with the first field of
     * sp_course_next_section in onDestroy.
     */
    public String mCsid = "";//课程id
    /**
     * Set by initPlayer from the chosen source: true for a stream URL, false for a local file or
     * video id. It switches seek, speed, double-tap, resume and restart behaviour and which clock
     * the played seconds use.
     */
    public boolean isLive = false;//是否在播放直播
    /**
     * Starts true and is cleared only when the server reports section type "1". It decides whether
     * the chat page exists, which shifts every page index by one relative to the fixed tab indexes
     * 0 to 3.
     */
    public boolean isLiveOrigin = true;//直播还是录播
    /**
     * True between onStartTrackingTouch and onStopTrackingTouch; while set, position ticks do not
     * move the seek bar and message 4 does not hide the controls.
     */
    private boolean seekBarTouch = false;//是否在拖动进度条
    /**
     * Distinct seconds collected since the last batch, kept as strings so live wall-clock seconds
     * and media seconds share one type.
     */
    private HashSet<String> setPlaySec = new HashSet<>();//当前记录的播放秒数
    /**
     * The batch handed to requestUploadVideoSecond; it is cleared on a successful upload and
     * merged into what saveNotUploadData stores, so a failed batch is kept until the next batch
     * replaces it.
     */
    private HashSet<String> setUploadPlaySec = new HashSet<>();//当前记录的播放秒数
    /**
     * Set when initPlayer returned early because mobile data is in use without consent; the 4G
     * prompt button and the Wi-Fi branch of onMessageEvent then call initPlayer again instead of
     * resuming.
     */
    boolean initReturn = false;//设置初始化函数直接返回
    /**
     * Whether playback over mobile data is allowed, read from the stored setting in init and set
     * to true when the user taps the prompt.
     */
    boolean can4gPlay = false;//是否可用4g流量观看
    /**
     * True when the download database holds an entry with this video id, or once startDownload
     * runs; the download button then opens the download list instead of starting another download.
     */
    boolean isHaveCache = false;//是否有缓存

    /**
     * Last media position in whole seconds, updated by position ticks of non-live playback and
     * saved in onDestroy.
     */
    private int currentPlayPosition = 0;
    /**
     * Media duration in whole seconds, set when rendering starts; onDestroy treats the section as
     * finished when currentPlayPosition equals it.
     */
    private int videoTotalDuration = 0;

    /**
     * 是否来自mob通过Scheme启动
     */
    private boolean isFromScheme = false;

    /**
     * Runs on the main looper and dispatches by message code: 1 finishes startup, 2 and 3 open the
     * rating and feedback dialogs, and 4, 5 and 6 are delayed auto-hides. Senders remove a pending
     * code before resending so each show restarts its timer, and onStop removes all six codes.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            // initPlayer sets isLive from mLiveUrl before its mobile-data check, so the call
            // engine is still created for a live session whose player is waiting for 4G consent.
            // The attach event is posted after initFragment so the pages already exist when it
            // goes out.
            if (msg.what == 1) {
                initPlayer();
                initFragment();
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_ATTACH_DATA_INIT, ""));
                if (isLive) {
                    initEngineAndUser();
                }
            } else if (msg.what == 2) {
                // Without a teacher id nothing is shown. A commit from a logged-out user opens
                // login with REQUEST_LOGIN; the chosen score is dropped and has to be entered
                // again.
                if (!StringUtils.isEmpty(mTeacherId)) {
                    EvaluateTeacherDialog dialog = new EvaluateTeacherDialog(mContext);
                    dialog.setOnSureListener(new EvaluateTeacherDialog.OnSureListener() {
                        @Override
                        public void onCommit(int score) {
                            if (AppUtils.isLogin()) {
                                requestAddTeacherScore(score);
                            } else {
                                jumpLoginOnResult(REQUEST_LOGIN);
                            }
                        }
                    });
                    dialog.show();
                }
            } else if (msg.what == 3) {
                // Same pattern as message 2 for free-text feedback: logged-in users send it
                // through requestAddSuggestion, others go to login and the text is discarded.
                CourseFeedbackDialog dialog = new CourseFeedbackDialog(mContext);
                dialog.setOnSureListener(new CourseFeedbackDialog.OnSureListener() {
                    @Override
                    public void onCommit(String content) {
                        if (AppUtils.isLogin()) {
                            requestAddSuggestion(content);
                        } else {
                            jumpLoginOnResult(REQUEST_LOGIN);
                        }
                    }
                });
                dialog.show();
            } else if (msg.what == 4) {
                // Posted 3 s after showControlBottom; skipped while the user drags the seek bar,
                // in which case the controls stay until the next tap or show.
                if (!seekBarTouch){
                    binding.llControlBottom.setVisibility(View.GONE);
                    binding.rlParentLargeTopBg.setVisibility(View.GONE);
                    binding.llPlay.setVisibility(View.GONE);
                }
            } else if (msg.what == 5) {
                // Scheduled 3 s after showVideoSpeedDialog; it dismisses the dialog only if it is
                // still showing.
                if (videoSpeedDialog != null && videoSpeedDialog.isShowing()) {
                    videoSpeedDialog.dismiss();
                }
            } else if (msg.what == 6) {
                // Scheduled 2 s after the more panel opens from either settings button.
                binding.llParentMore.setVisibility(View.GONE);
            }
            return false;
        }
    });

    static {
        // Loaded in the static initializer so the native library is in place before any instance
        // exists; if it cannot be loaded, class initialization fails with UnsatisfiedLinkError and
        // the activity cannot start.
        System.loadLibrary("RtsSDK");
    }

    /**
     * Startup entry called by BaseActivity. It gathers ids, sizes the player area, creates the
     * player, wires the UI and the download manager, checks the download database for this video,
     * and ends by asking for login or moving on to the address form or the info request.
     */
    @Override
    public void init() {
        String sesectionid = "";
        String csid = "";
        String liveUrl = "";
        String videoId = "";
        String localPath = "";

        // A deep-link launch carries only sesectionid and csid, so the stream URL, video id and
        // local path come from the server response. A normal launch may also pass a local path,
        // which makes playback start before that response.
        Uri uri = getIntent().getData();
        if (uri != null) {
            sesectionid = uri.getQueryParameter("sesectionid");
            csid = uri.getQueryParameter("csid");
            isFromScheme = true;
        } else {
            sesectionid = getIntent().getStringExtra("sesectionid");
            csid = getIntent().getStringExtra("csid");
            liveUrl = getIntent().getStringExtra("liveUrl");
            videoId = getIntent().getStringExtra("videoId");
            localPath = getIntent().getStringExtra("localPath");
            isFromScheme = false;
        }
        // Each value overwrites its field only when non-empty, so missing parameters keep the
        // field defaults of "".
        if (!StringUtils.isEmpty(sesectionid)) {
            mSesectionid = sesectionid;
        }
        if (!StringUtils.isEmpty(csid)) {
            mCsid = csid;
        }
        if (!StringUtils.isEmpty(liveUrl)) {
            mLiveUrl = liveUrl;
        }

        if (!StringUtils.isEmpty(videoId)) {
            mVideoId = videoId;
        }

        if (!StringUtils.isEmpty(localPath)) {
            mLocalPath = localPath;
        }

        if (StringUtils.isEmpty(mVideoId)) {
            mVideoId = "";
        }

        LogUtils.e("mVideoId", "mVideoId=" + mVideoId);

        // EventBus throws when the same subscriber registers twice, so registration is guarded;
        // onDestroy unregisters.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        can4gPlay = AppUtils.getIs4gPlay();

        // Clips the thumbnail to a rectangle with 16 px rounded corners at its current size,
        // without changing the image itself.
        binding.ivThumb.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(),16);
            }
        });
        binding.ivThumb.setClipToOutline(true);

        LinearLayout.LayoutParams rlParentPlayerParms = (LinearLayout.LayoutParams) binding.rlParentPlayer.getLayoutParams();
        // Height is 56% of the screen width, truncated: a 1080 px wide screen gives 604 px.
        // updatePlayerViewMode recomputes the same value on return to portrait.
        rlParentPlayerParms.height = (int) (DensityUtil.getScreenWidth(mContext) * 0.56);
        binding.rlParentPlayer.setLayoutParams(rlParentPlayerParms);

        // The player is created once here and reused by every initPlayer call. The surface
        // callback attaches the display when the surface exists and detaches it when the surface
        // is destroyed; all three methods guard against the field being nulled by a logoutLive
        // message.
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        binding.surfaceVideoPlay.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder holder) {
                if (aliyunVodPlayer != null) {
                    aliyunVodPlayer.setDisplay(holder);
                }
            }

            @Override
            public void surfaceChanged(SurfaceHolder holder, int format, int width, int height) {
                if (aliyunVodPlayer != null) {
                    aliyunVodPlayer.redraw();
                }
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder holder) {
                if (aliyunVodPlayer != null) {
                    aliyunVodPlayer.setDisplay(null);
                }
            }
        });
        setMoreHoverViewHeight();
        // With a local file, playback starts now without waiting for the network;
        // onGetCourseVideoInfoSuccess sees the same path and only builds the pages, so initPlayer
        // does not run a second time.
        if (!StringUtils.isEmpty(mLocalPath)) {
            initPlayer();
        }
        // initDownloadManager must run before initDataBase and initDownLoadListener, both of which
        // use mAliyunDownloadManager.
        initListener();
        initDownloadManager();
        initDataBase();
        initDownLoadListener();
        binding.llPlayerSwitchAudio.setVisibility(View.VISIBLE);
        try {
            // Scans saved downloads for the current mVideoId, and a match sets isHaveCache. Only
            // an id already known when the callback runs can match, and any exception from the
            // lookup is ignored so startup continues.
            mAliyunDownloadManager.findDatasByDb(new LoadDbDatasListener() {
                @Override
                public void onLoadSuccess(List<AliyunDownloadMediaInfo> downloadedList) {
                    LogUtils.e("onLoadSuccess", "onLoadSuccess=" + downloadedList.size());
                    if (downloadedList.size() > 0) {
                        for (int i = 0; i < downloadedList.size(); i++) {

                            AliyunDownloadMediaInfo.Status status = downloadedList.get(i).getStatus();
                            String vid = downloadedList.get(i).getVid();

                            if (!StringUtils.isEmpty(vid)) {
                                if (mVideoId.equals(vid)) {
                                    isHaveCache = true;
                                }
                                LogUtils.e("status", "onLoadSuccess--status--" + status.name() + ",vid=" + vid);
                            }

                        }
                    }

                }
            });
        } catch (Exception e) {

        }
        // A file already on disk and a live stream have nothing to download, so the download entry
        // is hidden; the later server response does not show it again.
        if (!StringUtils.isEmpty(mLocalPath) || !StringUtils.isEmpty(mLiveUrl)) {
            binding.llPlayerSwitchAudio.setVisibility(View.GONE);
        }
        // Logged-out users go to login first, and onActivityResult repeats this same branch on
        // success. A deep-link launch must collect an address before the info request.
        if (AppUtils.isLogin()) {
            if (isFromScheme) {
                //通过Scheme启动
                showObtainUserInfoDialog();
            } else {
                //App普通跳转
                requestGetCourseVideoInfo();
            }
        } else {
            startActivityForResult(new Intent(mContext, LoginActivity.class), REQUEST_INIT_LOGIN);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        // Replaces the stored intent so later getIntent calls see the new launch, then passes it
        // to MobLink, which delivers scene parameters to onReturnSceneData.
        super.onNewIntent(intent);
        //保存启动信息
        setIntent(intent);
        //获取交互所需的数据
        MobLink.updateNewIntent(getIntent(), this);
    }

    private void initFragment() {
        // Builds the pages once session data is known. The chat page exists only when the session
        // is not flagged as recorded, and titles are rebuilt to match. Tab indexes stay 0 chat, 1
        // attachments, 2 practice, 3 homework, while page indexes drop by one without chat. The
        // offscreen limit of page count plus one keeps every page alive, so each loads once.
        if (isLiveOrigin) {
            //创建fragment
            CourseChatRoomFragment courseChatRoomFragment = new CourseChatRoomFragment();
            //添加到集合
            mFragments.add(courseChatRoomFragment);
            binding.rlTabChat.setVisibility(View.VISIBLE);
        } else {
            binding.rlTabChat.setVisibility(View.GONE);
        }
        CourseAttachsFragment courseAttachsFragment = new CourseAttachsFragment();
        CourseExercisesFragment courseExercisesFragment = new CourseExercisesFragment();
        HomeworkFragment homeworkFragment = new HomeworkFragment();
        //添加到集合
        mFragments.add(courseAttachsFragment);
        mFragments.add(courseExercisesFragment);
        mFragments.add(homeworkFragment);
        if (isLiveOrigin) {
            mTitles = new String[]{"聊天区", "资料下载", "课后练习", "课后作业"};
        } else {
            mTitles = new String[]{"资料下载", "课后练习", "课后作业"};
        }
        //创建ViewPager适配器
        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        // 为了让每个界面都只加载一次，可以调用
        binding.vpCoursePlay.setOffscreenPageLimit(mFragments.size() + 1);
        binding.vpCoursePlay.setAdapter(mAdapter);
        binding.vpCoursePlay.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // Converts a page index to a tab index: in a recorded session page 0 is the
                // attachments tab, so page 2 highlights tab 3, homework.
                switchTab(isLiveOrigin ? position : position + 1);
                if (isLiveOrigin){
                    // Chat enter and leave events are posted only when a chat page exists, telling
                    // subscribers whether page 0 is on screen.
                    if (position == 0) {
                        //聊天页面
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_PLAY_PAGE_SWITCH_CHAT, ""));
                    } else {
                        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_PLAY_PAGE_LEAVE_CHAT, ""));
                    }
                }
            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });

        // The first highlighted tab is the first existing page: chat for live sessions,
        // attachments otherwise; the pager starts at page 0 in both cases.
        if (isLiveOrigin) {
            switchTab(0);
        } else {
            switchTab(1);
        }
        binding.vpCoursePlay.setCurrentItem(0);
    }

    @Override
    public void onReturnSceneData(Scene scene) {
        // Overwrites the ids with values from the restored scene when present. A non-string value
        // would throw on the cast; that exception is swallowed and the earlier values stay.
        if (scene != null) {
            try {
                HashMap<String, Object> map = scene.getParams();
                if (map != null) {
                    if (map.containsKey("sesectionid")) {
                        mSesectionid = (String) map.get("sesectionid");
                    }
                    if (map.containsKey("csid")) {
                        mCsid = (String) map.get("csid");
                    }
                }
            } catch (Exception e) {

            }
        }
    }

    ObtainUserInfoDialog mObtainUserInfoDialog;

    private void showObtainUserInfoDialog() {
        // Gate for deep-link launches: committing sends the address to requestCollectUserInfo,
        // whose success closes the dialog and requests session info; exiting closes the screen.
        mObtainUserInfoDialog = new ObtainUserInfoDialog(mContext);
        mObtainUserInfoDialog.setOnChildListener(new ObtainUserInfoDialog.OnChildListener() {
            @Override
            public void onCommit(String province, String city, String area, String address) {
                requestCollectUserInfo(province, city, area, address);
            }

            @Override
            public void onExit() {
                finish();
            }
        });
        mObtainUserInfoDialog.show();
    }

    private void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });

        binding.llShare.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                ToastUtils.showCenterToast(UiUtils.getString(R.string.string_working), false);
            }
        });

        // Requests the opposite orientation; the layout change itself happens in
        // onConfigurationChanged through updatePlayerViewMode.
        binding.llSwitchScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                int mOrientation = getResources().getConfiguration().orientation;
                if (mOrientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        // Returns to portrait from the full-screen back button and hides the large top bar at once
        // rather than waiting for the configuration change.
        binding.llLargeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.llParentLargeTop.setVisibility(View.GONE);
            }
        });

        binding.llSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles the more panel; opening removes any pending message 6 before scheduling
                // a new one, so the panel gets the full 2 s after the latest open.
                if (binding.llParentMore.getVisibility() == View.VISIBLE) {
                    binding.llParentMore.setVisibility(View.GONE);
                } else {
                    handler.removeMessages(6);
                    binding.llParentMore.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(6, 2000);
                }
            }
        });
        // Same toggle as the settings button, for the full-screen variant.
        binding.llLargeMore.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (binding.llParentMore.getVisibility() == View.VISIBLE) {
                    binding.llParentMore.setVisibility(View.GONE);
                } else {
                    handler.removeMessages(6);
                    binding.llParentMore.setVisibility(View.VISIBLE);
                    handler.sendEmptyMessageDelayed(6, 2000);
                }
            }
        });
        // Closes the more panel before the speed dialog so the two do not overlap.
        binding.llPlayerSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llParentMore.setVisibility(View.GONE);
                showVideoSpeedDialog();
            }
        });

        binding.llPlayerSwitchAudio.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Log.d("mLiveUrl", mVideoId);
                // Order of checks: an existing cache opens the download list; mobile data without
                // Wi-Fi asks for confirmation first; Wi-Fi downloads at once; with neither a toast
                // is shown. When both networks report connected, the download starts without the
                // dialog.
                if (isHaveCache) {
                    startActivity(new Intent(mContext, MineDownloadActivity.class));
                } else if (AppUtils.is4GConnected(getApplicationContext()) || AppUtils.isWifiConnect(getApplicationContext())) {
                    if (AppUtils.is4GConnected(getApplicationContext()) && !AppUtils.isWifiConnect(getApplicationContext())) {
                        new DialogBuilder(mContext)
                                .title("提示")
                                .message("当前为移动数据网络，是否继续下载？")
                                .leftText("取消")
                                .setLeftOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {

                                    }
                                })
                                .rightText("继续")
                                .setRightOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View v) {
                                        Log.d("mLiveUrl", mVideoId);
                                        startDownload();
                                    }
                                })
                                .build().show();
                    } else {
                        startDownload();
                    }
                } else {
                    ToastUtils.showCenterToast("手机无网络", false);
                }
            }
        });

        binding.llPlayerEvaluateTeacher.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llParentMore.setVisibility(View.GONE);
                int mOrientation = getResources().getConfiguration().orientation;
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //全屏切换为竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // In landscape the activity first rotates to portrait, and the dialog message
                    // is delayed 800 ms so the dialog opens after the rotation rather than in the
                    // landscape layout.
                    handler.sendEmptyMessageDelayed(2, 800);
                } else {
                    handler.sendEmptyMessage(2);
                }
            }
        });

        binding.llPlayerFeedback.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                binding.llParentMore.setVisibility(View.GONE);
                int mOrientation = getResources().getConfiguration().orientation;
                if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
                    //全屏切换为竖屏
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                    // Same rotate-then-delay pattern as the rating button, using message 3 for
                    // feedback.
                    handler.sendEmptyMessageDelayed(3, 800);
                } else {
                    handler.sendEmptyMessage(3);
                }
            }
        });

        binding.llRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // This button does not restart a live stream; live restarts come from the state
                // and error listeners when isSelfStop is false.
                if (isLive) {

                } else {
                    videoReplay();
                }
            }
        });

        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds because setMax receives the duration in ms. Only
                // user changes update the time label and seek, and every step of a drag issues an
                // accurate seek.
                if (fromUser)
                    binding.tvCurrentPosition.setText(TimeFormater.formatMs(progress));
                if (fromUser && aliyunVodPlayer != null) {
                    aliyunVodPlayer.seekTo(progress, IPlayer.SeekMode.Accurate);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                LogUtils.e("onProgressChanged", "---onProgressChanged=停ssssss拖懂" + seekBar.getProgress());
                // Set on touch so position ticks leave the bar alone and message 4 keeps the
                // controls visible.
                seekBarTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                LogUtils.e("onProgressChanged", "---onProgressChanged=停ssssss停止" + seekBar.getProgress());
                seekBarTouch = false;
            }
        });

        binding.tv4gPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // If initPlayer bailed out at the 4G check, consent is recorded and initPlayer
                // runs again; otherwise the prompt came from a network change that paused
                // playback, and it resumes only from the paused state 4.
                if (initReturn) {
                    can4gPlay = true;
                    binding.ll4gPlay.setVisibility(View.GONE);
                    initPlayer();
                } else {
                    //4：暂停
                    if (currentPlayerStatus == 4) {
                        if (aliyunVodPlayer != null) {
                            binding.ll4gPlay.setVisibility(View.GONE);
                            aliyunVodPlayer.start();
                        }
                    }
                }
            }
        });

        binding.rlTabChat.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // setCurrentItem reports no page change when the page is already current, so
                // switchTab is also called directly to keep the highlight right.
                binding.vpCoursePlay.setCurrentItem(0);
                switchTab(0);
            }
        });
        binding.rlTabAttach.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Tab 1 maps to page 1 with a chat page and to page 0 without it; the practice and
                // homework tabs below use the same offset.
                if (isLiveOrigin) {
                    binding.vpCoursePlay.setCurrentItem(1);
                } else {
                    binding.vpCoursePlay.setCurrentItem(0);
                }
                switchTab(1);
            }
        });
        binding.rlTabPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLiveOrigin) {
                    binding.vpCoursePlay.setCurrentItem(2);
                } else {
                    binding.vpCoursePlay.setCurrentItem(1);
                }
                switchTab(2);
            }
        });
        binding.rlTabHomework.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if (isLiveOrigin) {
                    binding.vpCoursePlay.setCurrentItem(3);
                } else {
                    binding.vpCoursePlay.setCurrentItem(2);
                }
                switchTab(3);
            }
        });
    }

    private void startDownload() {
        Log.d("mLiveUrl", mVideoId);
        // Packs course name, section id, the stored course info string and the video id into the
        // JSON string passed with the download. isHaveCache is set without waiting for the
        // download to be accepted, and after 1 s the loading dialog closes and the download list
        // opens whatever the outcome.
        displayLoadingDialog("加载中...",false);
        try {
            String course_data = (String) SPUtils.getSP(mContext, "sp_temp_course_info", "");
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("csname", binding.tvCourseName.getText().toString());
            jsonObject.put("sesectionid", mSesectionid);
            jsonObject.put("coursestr", course_data);
            jsonObject.put("videoid", mVideoId);
            downloadVideo(mVideoId, jsonObject.toString());
            isHaveCache = true;
        } catch (JSONException e) {
            e.printStackTrace();
        }
        new Handler().postDelayed(new Runnable() {
            @Override
            public void run() {
                dismissLoadingDialog();
                startActivity(new Intent(mContext, MineDownloadActivity.class));
            }
        },1000);
    }

    //竖屏
    public void setScreenPortrait() {
        // Public so other components can force portrait; onConfigurationChanged then restores the
        // portrait layout.
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
    }

    private VideoSpeedDialog videoSpeedDialog;

    private void showVideoSpeedDialog() {
        // Removes a pending auto-dismiss, builds the dialog seeded with the player's current speed
        // (1.0 when there is no player), applies each picked speed immediately, and schedules
        // message 5 to dismiss it 3 s later.
        handler.removeMessages(5);
        float currentSpeed = 1.0f;
        if (aliyunVodPlayer != null) {
            currentSpeed = aliyunVodPlayer.getSpeed();
        }

        videoSpeedDialog = new VideoSpeedDialog(this, true, currentSpeed);
        videoSpeedDialog.setCancelable(true);
        videoSpeedDialog.setOnClickSpeedListener(new VideoSpeedDialog.OnClickSpeedListener() {
            @Override
            public void onSpeed(float speed) {
                if (aliyunVodPlayer != null) {
                    aliyunVodPlayer.setSpeed(speed);
                }
            }
        });
        handler.sendEmptyMessageDelayed(5, 3 * 1000);
    }

    @Override
    public void onConfigurationChanged(Configuration newConfig) {
        // Both the player size and the more-panel paddings depend on orientation, so both are
        // recomputed after every configuration change.
        super.onConfigurationChanged(newConfig);
        updatePlayerViewMode();
        setMoreHoverViewHeight();
    }

    /**
     * 根据屏幕方向重新设置播放器的大小。
     */
    private void updatePlayerViewMode() {
        // Portrait clears full screen, shows the header, restores the 0.56 × width height and
        // hides the large top bar; landscape sets full screen and lets the player fill the window.
        // Either way the controls are shown again with a fresh 3 s timer.
        int orientation = getResources().getConfiguration().orientation;
        if (orientation == Configuration.ORIENTATION_PORTRAIT) {
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.rlParentHead.setVisibility(View.VISIBLE);
            binding.ivSwitchScreen.setImageResource(R.mipmap.ic_player_to_full);
            LinearLayout.LayoutParams rlParentPlayerParms = (LinearLayout.LayoutParams) binding.rlParentPlayer.getLayoutParams();
            rlParentPlayerParms.height = (int) (DensityUtil.getScreenWidth(mContext) * 0.56);
            rlParentPlayerParms.width = LinearLayout.LayoutParams.MATCH_PARENT;
            binding.llParentLargeTop.setVisibility(View.GONE);
            showControlBottom();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN,
                    WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.rlParentHead.setVisibility(View.GONE);
            binding.ivSwitchScreen.setImageResource(R.mipmap.ic_player_to_small);
            LinearLayout.LayoutParams rlParentPlayerParms = (LinearLayout.LayoutParams) binding.rlParentPlayer.getLayoutParams();
            rlParentPlayerParms.height = LinearLayout.LayoutParams.MATCH_PARENT;
            rlParentPlayerParms.width = LinearLayout.LayoutParams.MATCH_PARENT;
            binding.llParentLargeTop.setVisibility(View.VISIBLE);
            showControlBottom();
        }
    }

    private class MyPagerAdapter extends FragmentPagerAdapter {

        /**
         * FragmentPagerAdapter keeps each fragment once created; here getItem returns the
         * instances held in mFragments, so the list must be filled before setAdapter.
         */
        public MyPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Indexes mTitles; initFragment keeps its length equal to mFragments.
            return mTitles[position];
        }

        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }

    private void switchTab(int index) {
        // Resets all four tabs to normal weight with hidden indicators, then bolds the selected
        // tab and shows its indicator. Indexes 0 to 3 are chat, attachments, practice and
        // homework; any other value leaves every tab unselected.
        binding.tvTabChat.setTextColor(UiUtils.getColor(R.color.text_color_black));
        binding.tvTabChat.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvTabAttach.setTextColor(UiUtils.getColor(R.color.text_color_black));
        binding.tvTabAttach.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvTabPractice.setTextColor(UiUtils.getColor(R.color.text_color_black));
        binding.tvTabPractice.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.tvTabHomework.setTextColor(UiUtils.getColor(R.color.text_color_black));
        binding.tvTabHomework.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
        binding.ivTabChat.setVisibility(View.INVISIBLE);
        binding.ivTabAttach.setVisibility(View.INVISIBLE);
        binding.ivTabPractice.setVisibility(View.INVISIBLE);
        binding.ivTabHomework.setVisibility(View.INVISIBLE);
        switch (index) {
            case 0://聊天
                binding.tvTabChat.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabChat.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.ivTabChat.setVisibility(View.VISIBLE);
                break;
            case 1://资料
                binding.tvTabAttach.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabAttach.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.ivTabAttach.setVisibility(View.VISIBLE);
                break;
            case 2://练习
                binding.tvTabPractice.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabPractice.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.ivTabPractice.setVisibility(View.VISIBLE);
                break;
            case 3://作业
                binding.tvTabHomework.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvTabHomework.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
                binding.ivTabHomework.setVisibility(View.VISIBLE);
                break;
            default:
                break;
        }
    }

    @Override
    public void onBackPressed() {
        // In landscape the back key only rotates to portrait; a second press in portrait closes
        // the screen.
        int mOrientation = getResources().getConfiguration().orientation;
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            //全屏切换为竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }

    /**
     * portraitPadding holds 10 dp and landscapePadding holds 14 dp. Side padding is a fixed 20 px.
     */
    public void setMoreHoverViewHeight() {
        // Landscape moves the panel lower, 35 dp instead of 12 dp from the top, and uses the
        // larger item padding. Called from init and again after every configuration change.
        int mOrientation = getResources().getConfiguration().orientation;
        int portraitPadding = DensityUtil.dip2px(mContext, 10);
        int landscapePadding = DensityUtil.dip2px(mContext, 14);
        if (mOrientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.llParentMore.setPadding(20, DensityUtil.dip2px(mContext, 35), 20, 0);
            binding.llPlayerSpeed.setPadding(0, landscapePadding, 0, landscapePadding);
            binding.llPlayerSwitchAudio.setPadding(0, landscapePadding, 0, landscapePadding);
            binding.llPlayerEvaluateTeacher.setPadding(0, landscapePadding, 0, landscapePadding);
            binding.llPlayerFeedback.setPadding(0, landscapePadding, 0, landscapePadding);
        } else {
            binding.llParentMore.setPadding(20, DensityUtil.dip2px(mContext, 12), 20, 0);
            binding.llPlayerSpeed.setPadding(0, portraitPadding, 0, portraitPadding);
            binding.llPlayerSwitchAudio.setPadding(0, portraitPadding, 0, portraitPadding);
            binding.llPlayerEvaluateTeacher.setPadding(0, portraitPadding, 0, portraitPadding);
            binding.llPlayerFeedback.setPadding(0, portraitPadding, 0, portraitPadding);
        }
    }

    //region 网络获取的接口

    private void requestGetCourseVideoInfo() {
        // The presenter is created and attached on first use and reused afterwards; the only
        // parameter sent is the section id.
        if (getCourseVideoInfoPresenter == null) {
            getCourseVideoInfoPresenter = new GetCourseVideoInfoPresenter();
            getCourseVideoInfoPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("sesectionid", mSesectionid);
        getCourseVideoInfoPresenter.loadGetCourseVideoInfo(mContext, map, true);
    }

    @Override
    public void onGetCourseVideoInfoSuccess(GetCourseVideoInfoResEntity infoResEntity) {
        // Cleared first so an empty response leaves no attachments from an earlier call.
        courseAttachEntityList.clear();
        if (infoResEntity != null) {
            CourseVideoInfoEntity info = infoResEntity.getSesectioninfo();
            if (info != null) {
                if (!StringUtils.isEmpty(info.getSesectiontype())) {
                    // Only type "1" marks a recorded session; any other or missing type keeps the
                    // chat page.
                    if (info.getSesectiontype().equals("1")) {
                        //录播
                        isLiveOrigin = false;
                    }
                }
                // Video id and live URL are replaced with the server values unconditionally, so
                // values passed in the intent give way to what the server returns.
                mVideoId = info.getVideoid();
                mLiveUrl = info.getLiveplayurl();
                mTeacherId = info.getTeacherid();
                String teacherstar = info.getTeacherstar();
                // A numeric star count sets the rating bar and a label, e.g. "4" becomes "4.0"; a
                // non-numeric value leaves both unchanged.
                if (!StringUtils.isEmpty(teacherstar) && StringUtils.isNumeric(teacherstar)) {
                    binding.startBarView.setStarMark(Integer.parseInt(teacherstar));
                    binding.tvStar.setText(teacherstar + ".0");
                }
                Glide.with(getApplicationContext())
                        .load(info.getVideoimg())
                        .into(binding.ivThumb);
                Glide.with(getApplicationContext())
                        .load(info.getVideoimg())
                        .into(binding.ivVideoPlayFengmian);

                binding.tvCourseName.setText(info.getCoursename());
                binding.tvTitleContent.setText(info.getCoursename());
                binding.tvTeacherName.setText(info.getTeachername());
                List<CourseAttachEntity> tempAttach = info.getAttachs();
                if (tempAttach != null) {
                    courseAttachEntityList.addAll(tempAttach);
                }

                mVideoId = info.getVideoid();
                // Without a local file the rest of startup goes through message 1; with one,
                // initPlayer already ran in init, so only the pages are built and the attach event
                // posted.
                if (StringUtils.isEmpty(mLocalPath)){
                    handler.sendEmptyMessage(1);
                } else {
                    initFragment();
                    EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_ATTACH_DATA_INIT, ""));
                }

            }
        }

    }

    @Override
    public void onGetCourseVideoInfoFailed(String info) {
    }

    private void requestAddSuggestion(String content) {
        if (addSuggestionPresenter == null) {
            addSuggestionPresenter = new AddSuggestionPresenter();
            addSuggestionPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // Feedback type "2" and source "videopage" are fixed values sent with every suggestion
        // from this screen.
        map.put("typeid", "2");
        map.put("content", content);
        map.put("datafrom", "videopage");
        addSuggestionPresenter.loadAddSuggestion(mContext, map, true);
    }

    @Override
    public void onAddSuggestionSuccess(String info) {
        ToastUtils.showCenterToast("反馈成功", false);
    }

    @Override
    public void onAddSuggestionFailed(String info) {
        ToastUtils.showCenterToast(info, false);
    }

    private void requestAddTeacherScore(int score) {
        if (addTeacherScorePresenter == null) {
            addTeacherScorePresenter = new AddTeacherScorePresenter();
            addTeacherScorePresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("sesectionid", mSesectionid);
        map.put("teacherid", mTeacherId);
        map.put("score", String.valueOf(score));
        addTeacherScorePresenter.loadAddTeacherScore(mContext, map, true);
    }

    @Override
    public void onAddTeacherScoreSuccess(AddTeacherScoreResEntity scoreResEntity) {
        // Shows the teacher's updated star count returned by the server, with the same numeric
        // check as the info response.
        if (scoreResEntity != null && !StringUtils.isEmpty(scoreResEntity.getTeacherstar()) && StringUtils.isNumeric(scoreResEntity.getTeacherstar())) {
            binding.startBarView.setStarMark(Integer.parseInt(scoreResEntity.getTeacherstar()));
            binding.tvStar.setText(scoreResEntity.getTeacherstar() + ".0");
        }
        ToastUtils.showCenterToast("评价成功", false);
    }

    @Override
    public void onAddTeacherScoreFailed(String info) {
        ToastUtils.showCenterToast(info, false);
    }

    private void requestUploadVideoSecond() {
        // Nothing is sent for an empty batch. The set's string form, e.g. "[12, 13]", loses its
        // brackets to give "12, 13"; the order follows the hash set, not playback.
        if (setUploadPlaySec.size() <= 0) {
            return;
        }
        if (uploadVideoSecondPresenter == null) {
            uploadVideoSecondPresenter = new UploadVideoSecondPresenter();
            uploadVideoSecondPresenter.attachView(this);
        }
        String setLog = setUploadPlaySec.toString();
        Log.d("CoursePlay2秒",setLog);
        if (setLog.contains("[")) {
            setLog = setLog.replace("[", "");
        }
        if (setLog.contains("]")) {
            setLog = setLog.replace("]", "");
        }
        Map<String, String> map = new HashMap<>();
        map.put("csid", mCsid);
        map.put("sesectionid", mSesectionid);
        map.put("seconds", setLog);
        uploadVideoSecondPresenter.loadUploadVideoSecond(mContext, map, false);
    }

    @Override
    public void onUploadVideoSecondSuccess(String info) {
        // Clearing only on success means a failed batch still reaches saveNotUploadData, until the
        // next batch overwrites the set.
        setUploadPlaySec.clear();
    }

    @Override
    public void onUploadVideoSecondFailed(String info) {
    }

    private CollectUserInfoPresenter collectUserInfoPresenter;

    private void requestCollectUserInfo(String province, String city, String area, String address) {
        if (collectUserInfoPresenter == null) {
            collectUserInfoPresenter = new CollectUserInfoPresenter();
            collectUserInfoPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // Address fields from ObtainUserInfoDialog are sent together with the section id.
        map.put("sesectionid", mSesectionid);
        map.put("province", province);
        map.put("city", city);
        map.put("area", area);
        map.put("address", address);
        collectUserInfoPresenter.loadCollectUserInfo(mContext, map, true);
    }

    @Override
    public void onCollectUserInfoSuccess(String des) {
        try {
            // Any exception from dismissing is ignored so the info request below still runs.
            if (mObtainUserInfoDialog != null && mObtainUserInfoDialog.isShowing()) {
                mObtainUserInfoDialog.dismiss();
            }
        } catch (Exception e) {

        }
        requestGetCourseVideoInfo();
    }

    @Override
    public void onCollectUserInfoFailed(String des) {
        ToastUtils.showCenterToast(des, false);
    }

    //endregion

    //region loading

    @Override
    public void showLoadingDialog(String message, boolean canCancel) {
        // Closes any open loading dialog before opening the new one, so only one is shown at a
        // time.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message, canCancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }


    //endregion


    //region 视频的播放功能
    AliPlayer aliyunVodPlayer; // 播放
    /**
     * Last state from the player's state listener, starting at 0. The code treats 3 as playing and
     * 4 as paused; 5 and 6 show the restart overlay.
     */
    private int currentPlayerStatus;//当前播放的状态
    /**
     * True while this user publishes a call stream; a permit message shows the hand button only
     * when this is false, and logoutLive stops the call only when it is true.
     */
    private boolean isPublish = false;//是否在连麦中

    @Override
    protected void onResume() {
        super.onResume();
        // Resumes playback; for live it rebuilds the player when it is neither playing nor paused.
        videoResume();
        // The receiver is created once but registered on every resume and unregistered on every
        // pause, keeping the two calls paired.
        if (netWorkStateReceiver == null) {
            netWorkStateReceiver = new NetWorkStateReceiver();
        }
        //注册广播
        IntentFilter intentFilter = new IntentFilter();
        intentFilter.addAction(ConnectivityManager.CONNECTIVITY_ACTION);
        registerReceiver(netWorkStateReceiver, intentFilter);
        try {
            // When page 0 is current after a resume, the chat-enter event is posted; onPause posts
            // the matching leave event.
            if (mFragments.size() > 0 && binding.vpCoursePlay.getCurrentItem() == 0){
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_PLAY_PAGE_SWITCH_CHAT, ""));
            }
        }catch (Exception e){

        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        LogUtils.e("onPause", "------onPause------");
        videoPause();
        if (netWorkStateReceiver != null) {
            //取消注册广播
            unregisterReceiver(netWorkStateReceiver);
        }
        try {
            if (mFragments.size() > 0 && binding.vpCoursePlay.getCurrentItem() == 0){
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_PLAY_PAGE_LEAVE_CHAT, ""));
            }
        }catch (Exception e){

        }
    }

    @Override
    protected void onStop() {
        super.onStop();
        // Pending played seconds are written to preferences and the call quit message is posted on
        // every stop, including when the app goes to the background. Removing all six handler
        // codes keeps delayed dialogs and auto-hides from running while stopped.
        saveNotUploadData();
        binding.circleDownPb.end();
        sendLeaveRoom();
        handler.removeMessages(1);
        handler.removeMessages(2);
        handler.removeMessages(3);
        handler.removeMessages(4);
        handler.removeMessages(5);
        handler.removeMessages(6);
    }

    /**
     * Writes setPlaySec together with the pending batch in setUploadPlaySec into
     * sp_not_upload_video_data, replacing any earlier value. The stored "seconds" looks like "12,
     * 13, 14" with no defined order.
     */
    private void saveNotUploadData() {
        // Only writes when something is pending. EVENT_UPLOAD_VIDEO_RECORD is posted after the
        // write so a subscriber can pick the saved value up. Neither set is cleared here, so the
        // call in onDestroy saves the same seconds again.
        if (setPlaySec.size() > 0 || setUploadPlaySec.size() > 0) {
            HashSet<String> setSave = new HashSet<>(setPlaySec);
            setSave.addAll(setUploadPlaySec);
            String setLog = setSave.toString();
            if (setLog.contains("[")) {
                setLog = setLog.replace("[", "");
            }
            if (setLog.contains("]")) {
                setLog = setLog.replace("]", "");
            }
            JSONObject jo_result = null;
            try {
                jo_result = new JSONObject();
                jo_result.put("csid", mCsid);
                jo_result.put("sesectionid", mSesectionid);
                jo_result.put("seconds", setLog);
                SPUtils.setSP(mContext, "sp_not_upload_video_data", jo_result.toString());
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_UPLOAD_VIDEO_RECORD, ""));
            } catch (JSONException e) {
                e.printStackTrace();
            }
        }
    }

    /**
     * Separates deliberate stops (call join, logoutLive, videoStop, videoStops) from a stream
     * ending on its own; only the latter triggers the automatic live replay. initPlayer clears it.
     */
    private boolean isSelfStop = false;//由于连麦导致的停止

    /**
     * 播放停止、完成或出错（状态5、6、7）后用户点击重新播放时再次初始化播放器
     */
    public void videoReplay() {
        if (aliyunVodPlayer != null) {
            if (currentPlayerStatus == 5 || currentPlayerStatus == 6 || currentPlayerStatus == 7) {
                binding.llRestart.setVisibility(View.GONE);
                initPlayer();
            }
        }
    }

    /**
     * Used by the listeners to restart a live stream that ended while isSelfStop was false; unlike
     * videoReplay it does not check the state.
     */
    public void videoSelfReplay() {
        if (aliyunVodPlayer != null) {
            binding.llRestart.setVisibility(View.GONE);
            initPlayer();
        }
    }

    public void videoResume() {
        if (aliyunVodPlayer != null) {
            // Live sessions restart through initPlayer from any state other than playing or
            // paused, e.g. after the stream ended in the background; recorded sessions only resume
            // from pause and otherwise stay as they are.
            if (isLive) {
                //4：暂停，3：播放中
                if (currentPlayerStatus == 4) {
                    aliyunVodPlayer.start();
                } else if (currentPlayerStatus != 3) {
                    initPlayer();
                }
            } else {
                if (currentPlayerStatus == 4) {
                    aliyunVodPlayer.start();
                }
            }

        }
    }

    public void videoPause() {
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.pause();
        }
    }

    public void videoStop() {
        // Marks the stop as deliberate before stopping so the state listener does not restart a
        // live stream.
        isSelfStop = true;
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
        }
    }

    public void videoStops() {
        // Also releases the native player; called from onDestroy.
        isSelfStop = true;
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
        }
    }

    private void initPlayer() {
        LogUtils.e("mLiveUrl", "------mLiveUrl-mLiveUrl11111111=------" + mLiveUrl);
        // Returns at once after a logoutLive message has nulled the player, so no later call
        // restarts playback.
        if (aliyunVodPlayer == null) {
            return;
        }
        // Reset here because every call is a deliberate start; a later end of stream counts as
        // natural.
        isSelfStop = false;
        if (!StringUtils.isEmpty(mLiveUrl)) {
            isLive = true;
        }
        // Blocks network playback on mobile data until the user consents; a local file bypasses
        // the check. The early return leaves initReturn set and the prompt visible, and nothing is
        // prepared.
        if (AppUtils.is4GConnected(getApplicationContext())) {
            if (!can4gPlay) {
                if (StringUtils.isEmpty(mLocalPath)) {
                    initReturn = true;
                    binding.ll4gPlay.setVisibility(View.VISIBLE);
                    return;
                }
            }
        }

        initReturn = false;
        if (binding.llRestart.getVisibility() == View.VISIBLE) {
            binding.llRestart.setVisibility(View.GONE);
        }
        binding.pbLoading.setVisibility(View.VISIBLE);
        //封装播放器配置。
        PlayerConfig config = aliyunVodPlayer.getConfig();
        config.mMaxDelayTime = 1000;
        config.mNetworkTimeout = 15000;
        config.mHighBufferDuration = 10;
        config.mStartBufferDuration = 10;
        //设置configure之后才起作用
        aliyunVodPlayer.setConfig(config);

        // Source precedence: a stream URL wins over a local path, which wins over a video id. With
        // none of the three set, no source is set here.
        if (!StringUtils.isEmpty(mLiveUrl)) {
            LogUtils.e("mLiveUrl", "------mLiveUrl-mLiveUrl=------" + mLiveUrl);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mLiveUrl);
            aliyunVodPlayer.setDataSource(urlSource);
            isLive = true;
            // A live stream gets no seek or speed controls, so both are hidden; the other two
            // branches show them again because the same views are reused across calls.
            binding.seekBar.setVisibility(View.INVISIBLE);
            binding.llPlayerSpeed.setVisibility(View.GONE);
        } else if (!StringUtils.isEmpty(mLocalPath)) {
            LogUtils.e("mLiveUrl", "------mLiveUrl-mLiveUrl=------mLocalPath");
            ToastUtils.ToastShort(mContext, "本地缓存课程，不使用网络，请放心观看");
            LogUtils.e("mLocalPath", "------mLocalPath-mLocalPath=------" + mLocalPath);
            UrlSource urlSource = new UrlSource();
            urlSource.setUri(mLocalPath);
            aliyunVodPlayer.setDataSource(urlSource);
            isLive = false;
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.llPlayerSpeed.setVisibility(View.VISIBLE);
        } else if (!StringUtils.isEmpty(mVideoId)) {
            LogUtils.e("mLiveUrl", "------mLiveUrl-mLiveUrl=------mVideoId：" + mVideoId);
            // Plays the on-demand video by id with the access key pair from resources; unlike
            // getVidSts, used for downloads, no security token is set here.
            VidSts vidSts = new VidSts();
            vidSts.setAccessKeyId(UiUtils.getString(R.string.ali_access_key_id));
            vidSts.setAccessKeySecret(UiUtils.getString(R.string.ali_access_key_secret));
            vidSts.setVid(mVideoId);
            aliyunVodPlayer.setDataSource(vidSts);
            isLive = false;
            binding.seekBar.setVisibility(View.VISIBLE);
            binding.llPlayerSpeed.setVisibility(View.VISIBLE);
        }


        /**
         *  设置加载进度监听
         *  percent 加载进度，0-100
         */
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            @Override
            public void onLoadingBegin() {
                // The cover image goes away as soon as buffering begins.
                binding.ivVideoPlayFengmian.setVisibility(View.GONE);
                LogUtils.e("onLoadingProgress", "--setOnLoadingStatusListener--onLoadingBegin=");
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                LogUtils.e("onLoadingProgress", "--setOnLoadingStatusListener--percent=" + percent + "--kbps=" + kbps);
            }

            @Override
            public void onLoadingEnd() {
                LogUtils.e("onLoadingProgress", "--setOnLoadingStatusListener--onLoadingEnd=");
                try {
                    binding.pbLoading.setVisibility(View.GONE);
                } catch (Exception e) {

                }
            }
        });

        // With auto-play on, playback starts after preparation without a separate start call.
        aliyunVodPlayer.setAutoPlay(true);
        aliyunVodPlayer.prepare();

        /**
         * 准备完成后隐藏加载框和封面
         */
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            @Override
            public void onPrepared() {

                binding.pbLoading.setVisibility(View.GONE);
                binding.ivVideoPlayFengmian.setVisibility(View.GONE);
                LogUtils.e("setOnStateChangedListener", "start");
            }
        });

        //设置播放完成监听
        aliyunVodPlayer.setOnCompletionListener(new IPlayer.OnCompletionListener() {
            @Override
            public void onCompletion() {
                LogUtils.e("setOnStateChangedListener", "setOnStateChangedListener-status=onCompletion");
            }
        });

        /**
         * 设置拖动完成监听
         * 拖动完成SeekComplete。若拖动SeekTo后需接着进行其他播放控制(暂停/恢复/停止等)
         * 需要在收到SeekComplete回调后操作，否则连续的播放控制可能会被内部的Seek操作打断
         */
        aliyunVodPlayer.setOnSeekCompleteListener(new IPlayer.OnSeekCompleteListener() {
            @Override
            public void onSeekComplete() {
                LogUtils.e("setOnStateChangedListener", "setOnStateChangedListener-status=onSeekComplete");
                binding.ivVideoPlayFengmian.setVisibility(View.GONE);
            }
        });

        //设置播放状态发生变化监听
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int newState) {
                LogUtils.e("setOnStateChangedListener", "setOnStateChangedListener-status=" + newState);
                currentPlayerStatus = newState;
                // States 5 and 6 end playback: controls hide and the restart overlay appears. For
                // live the label changes and, unless the stop was deliberate, the player restarts
                // at once, so the overlay shows only briefly. State 7 only hides the controls; the
                // error listener shows the overlay.
                if (5 == currentPlayerStatus) {
                    binding.llControlBottom.setVisibility(View.GONE);
                    binding.rlParentLargeTopBg.setVisibility(View.GONE);
                    binding.llPlay.setVisibility(View.GONE);
                    binding.llRestart.setVisibility(View.VISIBLE);
                    if (isLive) {
                        binding.tvRestart.setText("直播结束");
                        if (!isSelfStop) {
                            videoSelfReplay();
                        }
                    } else {
                        binding.tvRestart.setText("重新播放");
                    }
                } else if (7 == currentPlayerStatus) {
                    binding.llControlBottom.setVisibility(View.GONE);
                    binding.rlParentLargeTopBg.setVisibility(View.GONE);
                    binding.llPlay.setVisibility(View.GONE);
                } else if (6 == currentPlayerStatus) {
                    binding.llControlBottom.setVisibility(View.GONE);
                    binding.rlParentLargeTopBg.setVisibility(View.GONE);
                    binding.llPlay.setVisibility(View.GONE);
                    binding.llRestart.setVisibility(View.VISIBLE);
                    if (isLive) {
                        binding.tvRestart.setText("直播结束");
                        if (!isSelfStop) {
                            videoSelfReplay();
                        }
                    } else {
                        binding.tvRestart.setText("重新播放");
                    }
                }
                LogUtils.e("--onStateChanged--", "--onStateChanged=" + newState);
            }
        });

        //设置错误监听
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {

                LogUtils.e("--onError--", "--onError=getCode=" + errorInfo.getCode() + "--getMsg=" + errorInfo.getMsg() + "--getExtra=" + errorInfo.getExtra());
                binding.pbLoading.setVisibility(View.GONE);
                binding.llControlBottom.setVisibility(View.GONE);
                binding.rlParentLargeTopBg.setVisibility(View.GONE);
                binding.llPlay.setVisibility(View.GONE);
                binding.llRestart.setVisibility(View.VISIBLE);
                // Errors on a live stream restart it unless stopped on purpose. For recorded
                // playback a toast is shown, with an exclamation mark only for the I/O error code,
                // and the restart button is left for the user.
                if (isLive) {
                    binding.tvRestart.setText("直播结束");
                    if (!isSelfStop) {
                        videoSelfReplay();
                    }
                } else {
                    binding.tvRestart.setText("重新播放");
                    if (errorInfo.getCode() == ErrorCode.ERROR_GENERAL_EIO) {
                        ToastUtils.showCenterToast("网络异常，请检查网络重试!", false);
                    } else {
                        ToastUtils.showCenterToast("网络异常，请检查网络重试", false);
                    }
                }
            }
        });

        //视频开始渲染回调，设置时长并恢复上次播放进度
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                binding.pbLoading.setVisibility(View.GONE);
                // Duration in ms is stored as whole seconds, e.g. 600900 ms gives 600. The seek
                // bar max stays in ms so bar progress matches player positions.
                long duration = aliyunVodPlayer.getDuration();
                videoTotalDuration = (int) (duration / 1000);
                LogUtils.e("--duration--", "--duration--" + duration);
                if (isLive) {
                    binding.tvVideoTotalPosition.setText("");
                } else {
                    binding.tvVideoTotalPosition.setText(TimeFormater.formatMs(duration));
                }
                binding.seekBar.setMax((int) duration);
                //直播的时候不用再拖回上次播放的记录
                if (!StringUtils.isEmpty(mVideoId) && !isLive) {
                    // Restores the saved position for on-demand video only. The stored value is in
                    // seconds: with 120 saved and a 600000 ms video the player seeks to 120000 ms;
                    // a value at or past the end, e.g. 600, is ignored and playback continues from
                    // where it started.
                    int lastPosition = AppUtils.getVideoPlayPosition(mVideoId);
                    LogUtils.e("--duration--", "--duration--" + duration + ",lastPosition=" + lastPosition);
                    if (lastPosition > 0 && lastPosition * 1000 < duration) {
                        aliyunVodPlayer.seekTo(lastPosition * 1000L, IPlayer.SeekMode.Accurate);
                    }
                }

            }
        });

        //拿到当前的播放进度
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {
            @Override
            public void onInfo(InfoBean infoBean) {
                LogUtils.e("infoBean-getCode()", "infoBean-getCode=" + infoBean.getCode());
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    // Live ticks record the wall-clock second, so each second watched counts once
                    // whatever the stream position; on-demand ticks record the media second, e.g.
                    // 12345 ms gives "12", and also update currentPlayPosition.
                    String timeStr = "";
                    if (isLive) {
                        timeStr = String.valueOf(System.currentTimeMillis() / 1000);
                    } else {
                        timeStr = String.valueOf(infoBean.getExtraValue() / 1000);
                        currentPlayPosition = (int) (infoBean.getExtraValue() / 1000);
                    }

                    LogUtils.e("InfoBean", "---timeScale=" + timeStr);
                    // Played seconds are batched in groups of 50. When the set already holds 50
                    // entries, they move to setUploadPlaySec and are uploaded. The second from the
                    // tick that triggers the upload starts the next batch. Because it is a HashSet, a
                    // second reported twice counts once. For example, replaying seconds 10 to 20
                    // adds nothing new.
                    if (setPlaySec.size() >= 50) {
                        setUploadPlaySec.clear();
                        setUploadPlaySec.addAll(setPlaySec);
                        setPlaySec.clear();
                        setPlaySec.add(timeStr);
                        LogUtils.e("InfoBean", "---upload=" + setUploadPlaySec.toString());
                        requestUploadVideoSecond();
                    } else {
                        setPlaySec.add(timeStr);
                    }
                    // While the user drags, the label and bar follow the finger rather than the
                    // player. On API 24 and above the bar moves with animation.
                    if (!seekBarTouch) {
                        try {
                            LogUtils.e("InfoBean", "---getExtraValue=" + infoBean.getExtraValue());
                            binding.tvCurrentPosition.setText(TimeFormater.formatMs(infoBean.getExtraValue()));
                            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                binding.seekBar.setProgress((int) infoBean.getExtraValue(), true);
                            } else {
                                binding.seekBar.setProgress((int) infoBean.getExtraValue());
                            }
                        } catch (Exception e) {

                        }

                    }

                }
            }
        });

        aliyunVodPlayer.setOnTrackChangedListener(new IPlayer.OnTrackChangedListener() {
            @Override
            public void onChangedSuccess(TrackInfo trackInfo) {
                LogUtils.e("trackInfos", "trackInfos=onChangedSuccess=" + trackInfo.index + "-" + trackInfo.vodDefinition);
            }

            @Override
            public void onChangedFail(TrackInfo trackInfo, ErrorInfo errorInfo) {
                LogUtils.e("trackInfos", "trackInfos=onChangedFail=" + errorInfo.getCode() + errorInfo.getMsg());
            }
        });

        binding.llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Toggles playback: pausing keeps the centre button visible with the play icon;
                // starting hides it together with the controls.
                if (aliyunVodPlayer != null) {
                    if (currentPlayerStatus == 3) {
                        aliyunVodPlayer.pause();
                        binding.llPlay.setVisibility(View.VISIBLE);
                        binding.ivPlay.setImageResource(R.mipmap.ic_video_play);
                    } else {
                        aliyunVodPlayer.start();
                        binding.llControlBottom.setVisibility(View.GONE);
                        binding.rlParentLargeTopBg.setVisibility(View.GONE);
                        binding.llPlay.setVisibility(View.GONE);
                    }
                }
            }
        });

        binding.gestureView.setOnGestureListener(new GestureView.GestureListener() {
            @Override
            public void onHorizontalDistance(float downX, float nowX) {
                LogUtils.e("onHorizontalDistance", "onHorizontalDistance------downX=" + downX + ",nowX=" + nowX);
            }

            @Override
            public void onLeftVerticalDistance(float downY, float nowY) {

            }

            @Override
            public void onRightVerticalDistance(float downY, float nowY) {

            }

            @Override
            public void onGestureEnd() {
                LogUtils.e("onHorizontalDistance", "onHorizontalDistance------onGestureEnd=");
            }

            @Override
            public void onSingleTap() {
                // A tap closes the more panel and, in states 3 and 4, toggles the controls. The
                // centre button then follows: hidden while playing with controls hidden, shown as
                // pause while playing with controls visible, shown as play when paused, never
                // shown for live, and hidden in any other state.
                binding.llParentMore.setVisibility(View.GONE);
                if (currentPlayerStatus == 3 || currentPlayerStatus == 4) {
                    if (binding.llControlBottom.getVisibility() == View.VISIBLE) {
                        binding.llControlBottom.setVisibility(View.GONE);
                        binding.rlParentLargeTopBg.setVisibility(View.GONE);
                    } else {
                        showControlBottom();
                    }
                }
                if (aliyunVodPlayer != null) {
                    if (currentPlayerStatus == 3) {
                        if (binding.llControlBottom.getVisibility() == View.GONE) {
                            binding.llPlay.setVisibility(View.GONE);
                        } else if (!isLive) {
                            binding.llPlay.setVisibility(View.VISIBLE);
                            binding.ivPlay.setImageResource(R.mipmap.ic_video_pause);
                        }
                    } else if (currentPlayerStatus == 4) {
                        if (!isLive) {
                            binding.llPlay.setVisibility(View.VISIBLE);
                            binding.ivPlay.setImageResource(R.mipmap.ic_video_play);
                        }
                    } else {
                        binding.llPlay.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onDoubleTap() {
                // Double tap toggles pause for on-demand video only; live streams ignore it.
                if (!isLive) {
                    binding.llParentMore.setVisibility(View.GONE);
                    if (aliyunVodPlayer != null) {
                        if (currentPlayerStatus == 3) {
                            aliyunVodPlayer.pause();
                            if (!isLive) {
                                binding.llPlay.setVisibility(View.VISIBLE);
                                binding.ivPlay.setImageResource(R.mipmap.ic_video_play);
                            }
                            showControlBottom();
                        } else if (currentPlayerStatus == 4) {
                            aliyunVodPlayer.start();
                            binding.llControlBottom.setVisibility(View.GONE);
                            binding.rlParentLargeTopBg.setVisibility(View.GONE);
                            binding.llPlay.setVisibility(View.GONE);
                        }
                    }
                }
            }
        });

    }

    private void showControlBottom() {
        // Shows the bottom controls and the top shade, replacing any pending hide so they stay 3 s
        // after the latest show.
        handler.removeMessages(4);
        binding.llControlBottom.setVisibility(View.VISIBLE);
        binding.rlParentLargeTopBg.setVisibility(View.VISIBLE);
        handler.sendEmptyMessageDelayed(4, 3 * 1000);
    }

    /**
     * Created in initEngineAndUser only for live sessions, so it stays null during recorded
     * playback; stopStream, startStream and stopPlayCallStream check it.
     */
    ZegoExpressEngine engine;//连麦声音类
    ZegoUser user;//连麦用户类
    ZegoVideoConfig config;//推流配置类

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Both login request codes post the chat refresh on success; REQUEST_INIT_LOGIN also
        // repeats init's final branch.
        if (requestCode == REQUEST_LOGIN) {
            if (resultCode == RESULT_OK) {
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_CHAT_ROOM_LOGIN, ""));
            }
        }
        if (requestCode == REQUEST_INIT_LOGIN) {
            if (resultCode == RESULT_OK) {
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_REFRESH_CHAT_ROOM_LOGIN, ""));
                if (isFromScheme) {
                    //通过Scheme启动
                    showObtainUserInfoDialog();
                } else {
                    //App普通跳转
                    requestGetCourseVideoInfo();
                }
            }
        }
    }

    private void initEngineAndUser() {
        // Creates the engine with the app credentials and general scenario, registers the event
        // and API callbacks, then overrides the 180p preset with 15 fps, a 360 × 640 encode size
        // and 600 kbps. Room login waits until a join message for this user arrives.
        engine = ZegoExpressEngine.createEngine(ZegoConstants.appID(), ZegoConstants.appSign(), false, ZegoScenario.GENERAL, getApplication(), null);

        setEventHandler();
        setApiCalledResult();
        config = new ZegoVideoConfig(ZegoVideoConfigPreset.PRESET_180P);
        config.setVideoFPS(15);
        config.setEncodeResolution(360, 640);
        config.setVideoBitrate(600);
        engine.setVideoConfig(config);
        initZegoListener();
    }

    /**
     * Teacher camera stream, camera-on flag and screen-share stream from the latest join message
     * for this user; playCallStream needs all three non-empty.
     */
    private String strTeaStream = "";
    private String strTeaIsOpen = "";
    private String strTeaScreenStream = "";

    /**
     * Tracks the message connection, set by the connect-success and connect-lost events.
     */
    private boolean isMqttConnect = false;

    private void initZegoListener() {
        // The hand button needs the microphone permission. Once it is granted the button is
        // disabled during a 5 s countdown and a "connect" message is sent; the countdown's finish
        // callback re-enables it. If the permission is denied for good, a dialog points to the
        // settings page.
        binding.llHand.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //语音权限
                AndPermission.with(mContext)
                        .runtime()
                        .permission("android.permission.RECORD_AUDIO")
                        .rationale(new RuntimeRationale())
                        .onGranted(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                binding.llHand.setEnabled(false);
                                binding.ivHand.setImageResource(R.mipmap.ic_voice_call_hand_nor);
                                binding.circleDownPb.setVisibility(View.VISIBLE);
                                binding.circleDownPb.setOnDurationFinishListener(new CircleDownProgressbar.OnDurationFinishListener() {
                                    @Override
                                    public void onFinish() {
                                        binding.llHand.setEnabled(true);
                                        binding.ivHand.setImageResource(R.mipmap.ic_voice_call_hand_sel);
                                        binding.circleDownPb.setVisibility(View.INVISIBLE);
                                    }
                                });
                                binding.circleDownPb.startProgress(5 * 1000L);
                                sendHandVoiceCall();
                            }
                        })
                        .onDenied(new Action<List<String>>() {
                            @Override
                            public void onAction(List<String> permissions) {
                                // 如果被拒绝，那么判断是否总是拒绝了，如果是则引导去设置页授权。
                                if (AndPermission.hasAlwaysDeniedPermission(mContext, permissions)) {
                                    RuntimeRationale.showSettingDialog(mContext, permissions);
                                }
                            }
                        })
                        .start();
            }
        });
    }

    boolean isLoginRoom = false;

    private void loginRoom() {
        //创建房间配置对象
        ZegoRoomConfig config = new ZegoRoomConfig();
        //是否启用用户状态通知，这里设置为 true，以便接收 onRoomUserUpdate 的回调
        config.isUserStatusNotify = true;
        // Joins the call room named by the section id, with the user id and phone number as the
        // user's id and name, and user status notices on. The camera stays off while microphone
        // and speaker are unmuted, so this side sends audio only. isLoginRoom prevents a second
        // login.
        UserBean bean = new UserBean(mContext);
        user = new ZegoUser(AppUtils.getUID(), bean.getPhonenumber());
        engine.loginRoom(mSesectionid, user, config);
        engine.enableCamera(false);
        engine.muteMicrophone(false);
        engine.muteSpeaker(false);
        isLoginRoom = true;
    }


    private void playCallStream() {
        // Plays both teacher streams only when camera stream, screen stream and camera flag are
        // all present; the camera view is visible only when the flag is "1". Otherwise the call
        // area is hidden.
        if (!StringUtils.isEmpty(strTeaStream) && !StringUtils.isEmpty(strTeaScreenStream) && !StringUtils.isEmpty(strTeaIsOpen)) {
            ZegoCanvas playCanvas = new ZegoCanvas(binding.playView);//老师摄像头画面
            ZegoCanvas playScreenCanvas = new ZegoCanvas(binding.playViewScreen);//老师屏幕共享画面
            engine.startPlayingStream(strTeaStream, playCanvas);//播放老师摄像头流
            if (strTeaIsOpen.equals("1")) {
                binding.playView.setVisibility(View.VISIBLE);
            } else {
                binding.playView.setVisibility(View.INVISIBLE);
            }
            engine.startPlayingStream(strTeaScreenStream, playScreenCanvas);//播放老师屏幕共享流
            binding.rlParentCallPlay.setVisibility(View.VISIBLE);
        } else {
            binding.rlParentCallPlay.setVisibility(View.GONE);
        }
    }

    private void stopPlayCallStream() {
        // Stops each teacher stream that has an id, then hides the call area; the stored stream
        // ids are kept.
        if (!StringUtils.isEmpty(strTeaStream)) {
            if (engine != null) {
                engine.stopPlayingStream(strTeaStream);
            }
        }
        if (!StringUtils.isEmpty(strTeaScreenStream)) {
            if (engine != null) {
                engine.stopPlayingStream(strTeaScreenStream);
            }
        }
        binding.rlParentCallPlay.setVisibility(View.GONE);
    }

    private void stopStream() {
        if (engine != null) {
            // Stops publishing and hides the calling badge; the hand button comes back only while
            // the teacher still permits raising hands.
            isPublish = false;
            engine.stopPublishingStream();
            binding.llSelfCalling.setVisibility(View.GONE);
            if (isCanHand) {
                binding.llHand.setVisibility(View.VISIBLE);
            }
        }
    }

    private void startStream() {
        if (engine != null) {
            // The stream id uses the same "streamid_" prefix as the streamid field of the outgoing
            // call messages.
            isPublish = true;
            engine.startPublishingStream("streamid_" + AppUtils.getUID());
            LogUtils.e("startStream", "------startStream------");
            binding.llSelfCalling.setVisibility(View.VISIBLE);
            binding.llHand.setVisibility(View.GONE);
        }
    }

    public void setEventHandler() {
        // Every engine event is only logged; the UI is driven by call messages, not by room or
        // stream updates.
        engine.setEventHandler(new IZegoEventHandler() {
            @Override
            public void onPublisherQualityUpdate(String streamID, ZegoPublishStreamQuality quality) {
                super.onPublisherQualityUpdate(streamID, quality);
                LogUtils.e("setEventHandler", "setEventHandler-onPublisherQualityUpdate------streamID=" + streamID);
            }

            @Override
            public void onRoomUserUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoUser> userList) {
                super.onRoomUserUpdate(roomID, updateType, userList);
                LogUtils.e("setEventHandler", "setEventHandler-onRoomUserUpdate------roomID=" + roomID);
            }

            @Override
            public void onRoomStreamUpdate(String roomID, ZegoUpdateType updateType, ArrayList<ZegoStream> streamList, JSONObject extendedData) {
                super.onRoomStreamUpdate(roomID, updateType, streamList, extendedData);
                LogUtils.e("setEventHandler", "setEventHandler-onRoomStreamUpdate------roomID=" + roomID);
            }

            @Override
            public void onPublisherStateUpdate(String streamID, ZegoPublisherState state, int errorCode, JSONObject extendedData) {
                super.onPublisherStateUpdate(streamID, state, errorCode, extendedData);
                LogUtils.e("setEventHandler", "setEventHandler-onPublisherStateUpdate------streamID=" + streamID);
            }

            @Override
            public void onPlayerStateUpdate(String streamID, ZegoPlayerState state, int errorCode, JSONObject extendedData) {
                super.onPlayerStateUpdate(streamID, state, errorCode, extendedData);
                LogUtils.e("setEventHandler", "setEventHandler-onPlayerStateUpdate------streamID=" + streamID);
            }

            @Override
            public void onPlayerQualityUpdate(String streamID, ZegoPlayStreamQuality quality) {
                super.onPlayerQualityUpdate(streamID, quality);
                LogUtils.e("setEventHandler", "setEventHandler-onPlayerQualityUpdate------streamID=" + streamID);
            }

            @Override
            public void onPlayerVideoSizeChanged(String streamID, int width, int height) {
                super.onPlayerVideoSizeChanged(streamID, width, height);
                LogUtils.e("setEventHandler", "setEventHandler-onPlayerVideoSizeChanged------streamID=" + streamID);
            }

            @Override
            public void onRoomStateUpdate(String roomID, ZegoRoomState state, int errorCode, JSONObject extendedData) {
                super.onRoomStateUpdate(roomID, state, errorCode, extendedData);
                LogUtils.e("setEventHandler", "setEventHandler-onRoomStateUpdate------roomID=" + roomID);
            }

            @Override
            public void onRemoteCameraStateUpdate(String streamID, ZegoRemoteDeviceState state) {
                super.onRemoteCameraStateUpdate(streamID, state);
            }
        });
    }

    public void setApiCalledResult() {
        // Static callback for every engine API call; a zero code is logged without the code, any
        // other code with it.
        ZegoExpressEngine.setApiCalledCallback(new IZegoApiCalledEventHandler() {
            @Override
            public void onApiCalledResult(int errorCode, String funcName, String info) {
                super.onApiCalledResult(errorCode, funcName, info);
                if (errorCode == 0) {
                    LogUtils.e("onApiCalledResult", "onApiCalledResult-" + "[" + funcName + "]:" + info);
                } else {
                    LogUtils.e("onApiCalledResult", "onApiCalledResult-" + errorCode + "-" + "[" + funcName + "]:" + info);
                }
            }
        });
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        try {
            if (aliyunVodPlayer != null) {
                // On exit, on-demand playback saves the last position. If the last tick equals the
                // duration in whole seconds the section counts as finished: sp_course_next_section
                // holding "csid,section", e.g. "42,7", with 42 equal to mCsid records section 7 as
                // the last studied. A value without a comma, or with a different field count, is
                // ignored.
                if (!isLive) {
                    if (currentPlayPosition > 0 && !StringUtils.isEmpty(mVideoId)) {
                        AppUtils.saveVideoPlayPosition(mVideoId, currentPlayPosition, videoTotalDuration);
                        LogUtils.e("currentPlayPosition", "currentPlayPosition=" + currentPlayPosition + ",videoTotalDuration=" + videoTotalDuration);
                    }
                }
                if (!isLive) {
                    if (currentPlayPosition > 0 && videoTotalDuration > 0) {
                        if (currentPlayPosition == videoTotalDuration) {
                            String sp_course_next_section = (String) SPUtils.getSP(BaseApp.getContext(), "sp_course_next_section", "");
                            if (!StringUtils.isEmpty(sp_course_next_section)) {
                                if (sp_course_next_section.contains(",")) {
                                    String[] contentArr = sp_course_next_section.split(",");
                                    if (contentArr != null && (contentArr.length == 2)) {
                                        if (contentArr[0].equals(mCsid)) {
                                            //标记当前课程已学习到的课时
                                            AppUtils.saveLastStudySection(mCsid, contentArr[1]);
                                        }
                                    }
                                }

                            }
                        }
                    }
                }
            }
            // Cleanup runs in order: release the player, save pending seconds, detach the download
            // listener, post quit, log out of the room and destroy the engine. An exception skips
            // the remaining steps, but EventBus unregister sits outside the try and runs even
            // then.
            videoStops();
            saveNotUploadData();
            if (mAliyunDownloadManager != null) {
                mAliyunDownloadManager.removeDownloadInfoListener(myDownloadInfoListener);
            }
            sendLeaveRoom();
            if (engine != null) {
                ZegoExpressEngine.getEngine().logoutRoom(mSesectionid);
            }
            ZegoExpressEngine.destroyEngine(null);
        } catch (Exception e) {
        }

        EventBus.getDefault().unregister(this);
    }

    private void sendRequestVoiceCall() {
        // Sent on each successful message connection. It and the two senders below differ only in
        // the type field ("request", "connect", "quit") and are posted under
        // EVENT_PUBLISH_VOICE_CALL_MSG for whichever subscriber handles that event.
        try {
            UserBean bean = new UserBean(mContext);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sectionid", mSesectionid);
            jsonObject.put("uid", AppUtils.getUID());
            jsonObject.put("avatar", bean.getAvatar());
            jsonObject.put("nickname", bean.getNickname());
            jsonObject.put("streamid", "streamid_" + bean.getUid());
            jsonObject.put("type", "request");
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_PUBLISH_VOICE_CALL_MSG, jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    private void sendHandVoiceCall() {
        // Hand-raise message, sent after the microphone permission is granted.
        try {
            UserBean bean = new UserBean(mContext);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sectionid", mSesectionid);
            jsonObject.put("uid", AppUtils.getUID());
            jsonObject.put("avatar", bean.getAvatar());
            jsonObject.put("nickname", bean.getNickname());
            jsonObject.put("streamid", "streamid_" + bean.getUid());
            jsonObject.put("type", "connect");
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_PUBLISH_VOICE_CALL_MSG, jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    public void sendLeaveRoom() {
        // Quit message, posted from onStop and onDestroy.
        try {
            UserBean bean = new UserBean(mContext);
            JSONObject jsonObject = new JSONObject();
            jsonObject.put("sectionid", mSesectionid);
            jsonObject.put("uid", AppUtils.getUID());
            jsonObject.put("avatar", bean.getAvatar());
            jsonObject.put("nickname", bean.getNickname());
            jsonObject.put("streamid", "streamid_" + bean.getUid());
            jsonObject.put("type", "quit");
            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_PUBLISH_VOICE_CALL_MSG, jsonObject.toString()));
        } catch (JSONException e) {
            e.printStackTrace();
            LogUtils.e("publish", "publish-----JSONException");
        }
    }

    /**
     * Set by permit and cleared by prohibit messages; decides whether stopStream brings the hand
     * button back.
     */
    private boolean isCanHand = false;


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        //网络状态变化
        if (event.getType() == AppConstants.EVENT_NET_WORK_STATE_CHANGE) {
            // On mobile data without consent, a playing network stream is paused and the prompt
            // shown; a local file is never paused here. On Wi-Fi, a start that was blocked at the
            // 4G check runs now, otherwise playback in state 4 resumes whatever caused the pause.
            if (AppUtils.is4GConnected(getApplicationContext()) && StringUtils.isEmpty(mLocalPath)) {
                if (aliyunVodPlayer != null && !can4gPlay) {
                    if (currentPlayerStatus == 3) {
                        binding.ll4gPlay.setVisibility(View.VISIBLE);
                        aliyunVodPlayer.pause();
                    }
                }
            } else if (AppUtils.isWifiConnect(getApplicationContext())) {
                if (initReturn && !can4gPlay) {
                    binding.ll4gPlay.setVisibility(View.GONE);
                    initPlayer();
                } else {
                    if (currentPlayerStatus == 4) {
                        if (aliyunVodPlayer != null) {
                            aliyunVodPlayer.start();
                        }
                    }
                }
            }
        }
        event.getType();
        if (event.getType() == AppConstants.EVENT_MQTT_CONNECT_SUCCESS) {
            LogUtils.e("onMessageEvent", "onMessageEvent-mqtt连接成功");
            isMqttConnect = true;
            // Each successful connect sends a request message for this section.
            sendRequestVoiceCall();
        }
        if (event.getType() == AppConstants.EVENT_MQTT_CONNECT_LOST) {
            LogUtils.e("onMessageEvent", "onMessageEvent-mqtt断开连接");
            isMqttConnect = false;
        }
        if (event.getType() == AppConstants.EVENT_MQTT_MESSAGE_ARRIVED) {
            try {
                String message = event.getExtra();
                if (!StringUtils.isEmpty(message)) {
                    LogUtils.e("onMessageArrived", "onMessageArrivedVoice------message=" + message);
                    try {
                        JSONObject jsonObject = new JSONObject(message);
                        // Messages are dropped unless they carry one of the listed types and this
                        // screen's section id; each early return skips the rest of the handler.
                        if (StringUtils.isEmpty(jsonObject.optString("type"))) {
                            return;
                        }
                        if (!jsonObject.optString("type").equals("request") && !jsonObject.optString("type").equals("permit") && !jsonObject.optString("type").equals("prohibit") && !jsonObject.optString("type").equals("connect") && !jsonObject.optString("type").equals("join") && !jsonObject.optString("type").equals("leave") && !jsonObject.optString("type").equals("quit") && !jsonObject.optString("type").equals("logoutLive")) {
                            return;
                        }
                        if (StringUtils.isEmpty(jsonObject.optString("sectionid"))) {
                            return;
                        }
                        //不是在同一个页面不处理
                        if (!jsonObject.optString("sectionid").equals(mSesectionid)) {
                            return;
                        }

                        // Permit enables raising hands and shows the button unless this user is
                        // already publishing; prohibit hides it. Both forward the nickname for
                        // display, or "" when avatar, uid or nickname is missing.
                        if (jsonObject.optString("type").equals("permit")) {
                            isCanHand = true;
                            if (!isPublish) {
                                binding.llHand.setVisibility(View.VISIBLE);
                            }

                            if (!StringUtils.isEmpty(jsonObject.optString("avatar")) && !StringUtils.isEmpty(jsonObject.optString("uid")) && !StringUtils.isEmpty(jsonObject.optString("nickname"))) {
                                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_NOTIFY_CALLING_USER_INFO, jsonObject.optString("nickname")));
                            } else {
                                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_NOTIFY_CALLING_USER_INFO, ""));
                            }
                        }
                        if (jsonObject.optString("type").equals("prohibit")) {
                            isCanHand = false;//设置为不可连麦功能
                            binding.llHand.setVisibility(View.GONE);
                            if (!StringUtils.isEmpty(jsonObject.optString("avatar")) && !StringUtils.isEmpty(jsonObject.optString("uid")) && !StringUtils.isEmpty(jsonObject.optString("nickname"))) {
                                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_NOTIFY_CALLING_USER_INFO, jsonObject.optString("nickname")));
                            } else {
                                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_NOTIFY_CALLING_USER_INFO, ""));
                            }
                        }
                        if (jsonObject.optString("type").equals("join")) {
                            //不是自己加入的流不展示
                            if (jsonObject.optString("uid").equals(AppUtils.getUID())) {
                                if (!isLoginRoom) {
                                    loginRoom();
                                }
                                startStream();
                                strTeaIsOpen = jsonObject.optString("tea_isopen");
                                strTeaStream = jsonObject.optString("tea_stream");
                                strTeaScreenStream = jsonObject.optString("tea_screen_stream");
                                if (!StringUtils.isEmpty(strTeaStream) && !StringUtils.isEmpty(strTeaScreenStream)) {
                                    isSelfStop = true;
                                    videoStop();
                                    playCallStream();
                                }
                            }
                            if (!StringUtils.isEmpty(jsonObject.optString("avatar")) && !StringUtils.isEmpty(jsonObject.optString("uid"))) {
                                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_NOTIFY_CALLING_USER_INFO, jsonObject.optString("nickname")));
                            } else {
                                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_NOTIFY_CALLING_USER_INFO, ""));
                            }
                        }
                        if (jsonObject.optString("type").equals("leave") || jsonObject.optString("type").equals("quit")) {
                            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_NOTIFY_CALLING_USER_INFO, ""));
                            // When this user leaves or quits the call, the teacher streams and own
                            // publishing stop and initPlayer restarts the normal player, clearing
                            // isSelfStop.
                            if (jsonObject.optString("uid").equals(AppUtils.getUID())) {
                                stopPlayCallStream();
                                stopStream();
                                initPlayer();
                            }
                        }
                        if (jsonObject.optString("type").equals("logoutLive")) {
                            EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_NOTIFY_CALLING_USER_INFO, ""));
                            // The live session is over: the player is released and nulled, so
                            // initPlayer, videoResume and the surface callbacks do nothing from
                            // now on. A running call is stopped and the end overlay replaces all
                            // controls.
                            isSelfStop = true;
                            if (aliyunVodPlayer != null) {
                                aliyunVodPlayer.stop();
                                aliyunVodPlayer.release();
                                aliyunVodPlayer = null;
                            }

                            if (isPublish) {
                                stopPlayCallStream();
                                stopStream();
                            }

                            binding.pbLoading.setVisibility(View.GONE);
                            binding.llHand.setVisibility(View.GONE);
                            binding.llSelfCalling.setVisibility(View.GONE);
                            binding.llControlBottom.setVisibility(View.GONE);
                            binding.rlParentLargeTopBg.setVisibility(View.GONE);
                            binding.llPlay.setVisibility(View.GONE);
                            binding.tvRestart.setText("直播结束");
                            binding.llRestart.setVisibility(View.VISIBLE);
                        }
                    } catch (JSONException e) {
                        e.printStackTrace();
                    }
                }
            } catch (Exception e) {

            }


        }
    }
    //endregion

    private static class MyDownloadInfoListener implements AliyunDownloadInfoListener {
        /**
         * Holds the activity through a weak reference, so its registration on the download manager
         * alone does not keep the activity reachable; callbacks check for null, and onDestroy also
         * removes the listener.
         */
        private WeakReference<CoursePlay2Activity> weakReference;

        public MyDownloadInfoListener(CoursePlay2Activity activity) {
            weakReference = new WeakReference<>(activity);
        }

        @Override
        public void onPrepared(List<AliyunDownloadMediaInfo> infos) {
            // Sorts the prepared variants by size, smallest first; onDownloadPrepared downloads
            // index 0, so with sizes 300, 120 and 500 the 120 variant is chosen.
            Collections.sort(infos, new Comparator<AliyunDownloadMediaInfo>() {
                @Override
                public int compare(AliyunDownloadMediaInfo o1, AliyunDownloadMediaInfo o2) {
                    if (o1.getSize() > o2.getSize()) {
                        return 1;
                    } else if (o1.getSize() < o2.getSize()) {
                        return -1;
                    } else {
                        o1.getSize();
                        o2.getSize();
                        return 0;
                    }
                }
            });
            CoursePlay2Activity activity = weakReference.get();
            if (activity != null) {
                activity.onDownloadPrepared(infos);
            }
        }

        @Override
        public void onAdd(AliyunDownloadMediaInfo info) {
            LogUtils.e("MyDownloadInfoListener", "MyDownloadInfoListener--onAdd=" + info.getVid());
        }

        @Override
        public void onStart(AliyunDownloadMediaInfo info) {
            LogUtils.e("MyDownloadInfoListener", "MyDownloadInfoListener--onStart=" + info.getVid());
        }

        @Override
        public void onProgress(AliyunDownloadMediaInfo info, int percent) {
            LogUtils.e("MyDownloadInfoListener", "MyDownloadInfoListener--onProgress=" + info.getVid() + ",percent=" + percent);
        }

        @Override
        public void onStop(AliyunDownloadMediaInfo info) {
            LogUtils.e("MyDownloadInfoListener", "MyDownloadInfoListener--onStop=" + info.getVid());
        }

        @Override
        public void onCompletion(AliyunDownloadMediaInfo info) {
            LogUtils.e("MyDownloadInfoListener", "MyDownloadInfoListener--onCompletion=" + info.getVid());
        }

        @Override
        public void onError(AliyunDownloadMediaInfo info, ErrorCode code, String msg, String requestId) {
            LogUtils.e("MyDownloadInfoListener", "MyDownloadInfoListener--onError=" + info.getVid() + ",code=" + code + ",msg=" + msg);
            CoursePlay2Activity activity = weakReference.get();
            if (activity != null) {
                // The two expiry codes get a short fixed toast; any other error shows its numeric
                // code and message.
                if (code.getValue() == ErrorCode.ERROR_SERVER_POP_TOKEN_EXPIRED.getValue() ||
                        code.getValue() == ErrorCode.ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME.getValue()) {
                    Toast.makeText(activity, "鉴权过期", Toast.LENGTH_SHORT).show();
                } else {
                    Toast.makeText(activity, code.getValue() + " --- " + msg, Toast.LENGTH_SHORT).show();
                }
            }
        }

        @Override
        public void onWait(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onFileProgress(AliyunDownloadMediaInfo info) {

        }

        @Override
        public void onDelete(AliyunDownloadMediaInfo info) {
            // Keeps the shared download list in step with deletions reported by the manager.
            if (info != null) {
                if (Global.mDownloadMediaLists.size() > 0) {
                    Global.mDownloadMediaLists.remove(info);
                }
            }
        }

        @Override
        public void onDeleteAll() {
            if (Global.mDownloadMediaLists.size() > 0) {
                Global.mDownloadMediaLists.clear();
            }
        }
    }

    private AliyunDownloadManager mAliyunDownloadManager;
    private MyDownloadInfoListener myDownloadInfoListener;

    private void initDownloadManager() {
        // Creates the database, takes the shared manager instance, and sets a 3 s connect timeout
        // and a 5000 ms network timeout, with downloads stored under "download/" in the directory
        // returned by FileUtils.getDir.
        DatabaseManager.getInstance().createDataBase(this);
        // 获取下载管理器实例
        mAliyunDownloadManager = AliyunDownloadManager.getInstance(getApplicationContext());
        DownloaderConfig config = new DownloaderConfig();
        //连接超时，单位秒
        config.mConnectTimeoutS = 3;
        //网络超时，单位毫秒
        config.mNetworkTimeoutMs = 5000;
        // 设置下载路径
        mAliyunDownloadManager.setDownloadDir(FileUtils.getDir(getApplicationContext()) + "download" + File.separator);
        mAliyunDownloadManager.setDownloaderConfig(config);// 设置config
    }

    private void initDataBase() {
        // Replaces the shared list with a new one and fills it from the database, so
        // onDownloadPrepared can tell which videos are already known.
        Global.mDownloadMediaLists = new ArrayList<>();
        mAliyunDownloadManager.findDatasByDb(new LoadDbDatasListener() {
            @Override
            public void onLoadSuccess(List<AliyunDownloadMediaInfo> list) {
                // 获取成功
                Global.mDownloadMediaLists.addAll(list);
            }

        });
    }

    private void initDownLoadListener() {
        myDownloadInfoListener = new MyDownloadInfoListener(this);
        mAliyunDownloadManager.addDownloadInfoListener(myDownloadInfoListener);
    }

    private void onDownloadPrepared(List<AliyunDownloadMediaInfo> downloadList) {
        // Only the first, smallest variant is used. If it is already listed and its saved file
        // exists, the user is told it is a duplicate; if listed but the file is gone, it downloads
        // again; otherwise it downloads and goes to the top of the list.
        if (downloadList != null && downloadList.size() > 0) {
            // 添加准备好的下载资源
            AliyunDownloadMediaInfo info = downloadList.get(0);
            if (Global.mDownloadMediaLists.contains(info)) {
                AliyunDownloadMediaInfo downloadedInfo = Global.mDownloadMediaLists.get(Global.mDownloadMediaLists.indexOf(info));
                String savePath = downloadedInfo.getSavePath();
                String path = TextUtils.isEmpty(savePath) ? "" : savePath;
                if (new File(path).exists()) {
                    Toast.makeText(this, "已在下载列表，请勿重复添加", Toast.LENGTH_SHORT).show();
                } else {
                    mAliyunDownloadManager.startDownload(info);
                }
            } else {
                // 开始下载
                mAliyunDownloadManager.startDownload(info);

                // 如果下载列表不包含该info，则添加到第一个（最上面）
                if (!Global.mDownloadMediaLists.contains(info)) {
                    Global.mDownloadMediaLists.add(0, info);
                }
            }
        }
    }

    private void downloadVideo(String vid, String data) {
        if (mAliyunDownloadManager == null) {
            return;
        }

        // Returns quietly without a manager or id; otherwise hands the credentials to the manager
        // and prepares the download with the metadata string built in startDownload.
        if (TextUtils.isEmpty(vid)) {
            return;
        }

        VidSts vidSts = getVidSts(vid);

        mAliyunDownloadManager.setmVidSts(vidSts);
        // 开始准备下载
        mAliyunDownloadManager.prepareDownload(vidSts, data);
    }


    private VidSts getVidSts(String vid) {
        // Credentials for downloading: unlike the playback source in initPlayer, this one also
        // carries a security token.
        VidSts vidSts = new VidSts();
        vidSts.setVid(vid);
        // STS临时AccessKeyId
        vidSts.setAccessKeyId(UiUtils.getString(R.string.ali_access_key_id));
        // STS安全Token
        vidSts.setSecurityToken(UiUtils.getString(R.string.ali_access_key_token));
        // STS临时AccessKeySecret
        vidSts.setAccessKeySecret(UiUtils.getString(R.string.ali_access_key_secret));
        return vidSts;
    }

    public boolean isHaveLocal(String vid) {
        // Looks for "<vid>_1.mp4" under the same download directory that initDownloadManager sets,
        // e.g. vid "abc" gives ".../download/abc_1.mp4".
        String rootLocal = FileUtils.getDir(getApplicationContext()) + "download" + File.separator;
        if (new File(rootLocal + vid + "_1.mp4").exists()) {
            return true;
        }
        return false;
    }
}
