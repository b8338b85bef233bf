/*
 * Plays a locally stored course video with an Aliyun AliPlayer, starting in landscape full screen.
 * init reads the local path, video id and title from the launching Intent, creates the player,
 * binds it to the SurfaceView, wires the controls and then calls initPlayer, which configures the
 * player, sets the file as its source and prepares it with auto-play on. Player callbacks drive
 * the loading spinner, the seek bar, the time labels and the menus. Tap handlers read the shared
 * fields currentPlayerStatus and seekBarTouch. A Handler hides the menus and the speed dialog
 * after three seconds. On destroy the player is stopped and released, and the last position in
 * seconds is saved under the video id, which onRenderingStart reads back to resume.
 */
package cn.misalor.studentapp.ui.course;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Build;
import android.os.Handler;
import android.os.Message;
import android.view.SurfaceHolder;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.view.WindowManager;
import android.widget.RelativeLayout;
import android.widget.SeekBar;

import androidx.annotation.NonNull;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityCoursePlayLocalBinding;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.ali.gesture.GestureView;
import cn.misalor.studentapp.widget.dialog.VideoSpeedDialog;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.bean.InfoBean;
import com.aliyun.player.bean.InfoCode;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.nativeclass.TrackInfo;
import com.aliyun.player.source.UrlSource;
import com.misalor.aliyun.utils.TimeFormater;

import java.util.HashSet;

public class CoursePlayLocalActivity extends BaseActivity<ActivityCoursePlayLocalBinding> {

    /**
     * Created once in init and reused by initPlayer on replay; every player call below goes
     * through this reference.
     */
    AliPlayer aliyunVodPlayer;//播放器

    /**
     * Last state code reported by the player's state listener. The play button, the single and
     * double tap handlers and videoReplay choose their branch from it.
     */
    private int currentPlayerStatus;//当前播放状态

    /**
     * True while the user's finger is on the seek bar. It stops position callbacks from moving the
     * thumb, and it stops the delayed hide message from hiding the menus mid-drag.
     */
    private boolean seekBarTouch = false;//拖动进度条

    /**
     * Set to false in initPlayer for the local source. When false, the position logic uses media
     * time and the play and restart controls are enabled instead of the live-stream variants.
     */
    private boolean isLive = false;//是否是直播


    private boolean can4gPlay = true;//是否可以4G播放
    /**
     * Set when initPlayer returns early at the 4G gate, before any source is set.
     */
    private boolean initReturn = false;
    /**
     * Playback position in whole seconds, updated from position callbacks and persisted in
     * onDestroy.
     */
    private int currentPlayPosition = 0;
    /**
     * Media duration in whole seconds, computed on first frame and passed along with the position
     * when saving.
     */
    private int videoTotalDuration = 0;

    private String mLocalPath = "";
    private String mVideoId = "";//视频id
    private String mCsName = "";//标题名称
    /**
     * Distinct playback seconds seen since the last batch, stored as strings so repeated callbacks
     * within the same second count once.
     */
    private HashSet<String> setPlaySec = new HashSet<>();
    /**
     * Snapshot of the most recent full batch of at least 50 seconds taken from setPlaySec.
     */
    private HashSet<String> setUploadPlaySec = new HashSet<>();

    private VideoSpeedDialog videoSpeedDialog = null;//调速弹框

    @Override
    public void init() {

        // Intent extra keys must match what the launching screen puts. A missing extra yields
        // null, which the StringUtils.isEmpty checks below are used to guard against.
        mLocalPath = getIntent().getStringExtra("localPath");
        mVideoId = getIntent().getStringExtra("videoid");
        mCsName = getIntent().getStringExtra("csname");

        //设置状态栏
        setStatusBarDarkTheme(true);

        // The title is only written when present, so both title views keep their layout text
        // otherwise.
        if (!StringUtils.isEmpty(mCsName)) {
            binding.tvTitleContent.setText(mCsName);
            binding.tvLargeTopCourseName.setText(mCsName);
        }

        //切换横屏
        setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
        //设置全屏
        getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
        //隐藏标题
        binding.llTitle.setVisibility(View.GONE);
        //设置图标
        binding.ivSwitchScreen.setImageResource(R.mipmap.ic_player_to_small);

        // The layout params object is edited in place to make the player fill the screen for the
        // initial landscape mode; updatePlayerViewMode applies the same values on later rotations.
        RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlParentPlayer.getLayoutParams();
        layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
        layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
        //显示title
        binding.llParentLargeTop.setVisibility(View.VISIBLE);
        //显示底下的菜单
        showControlBottom();

        // The application context is used so the player does not hold onto this activity.
        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        // The player can only render once a surface exists, so the display is attached in
        // surfaceCreated rather than right after creating the player.
        binding.surfaceVideoPlay.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(SurfaceHolder surfaceHolder) {
                aliyunVodPlayer.setDisplay(surfaceHolder);
            }

            @Override
            public void surfaceChanged(SurfaceHolder surfaceHolder, int i, int i1, int i2) {
                // Asks the player to redraw when the surface changes, such as after a rotation
                // resizes the view.
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(SurfaceHolder surfaceHolder) {
                // Detaches the display when the surface goes away, so the player does not keep
                // drawing to a destroyed surface.
                aliyunVodPlayer.setDisplay(null);
            }
        });
        // Listeners are wired before initPlayer so the controls respond as soon as playback
        // starts.
        initListener();
        initPlayer();
    }

    private void initListener() {

        //返回
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //全屏返回，切回竖屏
        binding.llLargeBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Only requests portrait and hides the large top bar; the rest of the layout
                // switch happens in updatePlayerViewMode once the configuration change arrives.
                setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                binding.llParentLargeTop.setVisibility(View.GONE);
            }
        });
        //切换屏幕
        binding.llSwitchScreen.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Toggles between the two known orientations; any other reported orientation, such
                // as undefined, leaves the request unchanged.
                int orientation = getResources().getConfiguration().orientation;
                if (orientation == Configuration.ORIENTATION_PORTRAIT) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE);
                } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
                    setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
                }
            }
        });

        //拖动进度条
        binding.seekBar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                // Progress is in milliseconds because the bar's max is set to the duration in ms.
                // Only user drags update the label and seek, since programmatic setProgress calls
                // from the position callback report fromUser false.
                if (fromUser) {
                    LogUtils.e("onProgressChanged", "---onProgressChanged=" + progress);
                    //起始位置
                    binding.tvCurrentPosition.setText(TimeFormater.formatMs(progress));
                }
                if (fromUser && (aliyunVodPlayer != null)) {
                    // A seek is issued for every drag step, not just when the drag ends; accurate
                    // mode lands on the exact millisecond instead of the nearest keyframe.
                    aliyunVodPlayer.seekTo(progress, IPlayer.SeekMode.Accurate);
                }
            }

            @Override
            public void onStartTrackingTouch(SeekBar seekBar) {
                seekBarTouch = true;
            }

            @Override
            public void onStopTrackingTouch(SeekBar seekBar) {
                seekBarTouch = false;
            }
        });

        binding.tvSpeed.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                showVideoSpeedDialog();
            }
        });


    }

    private void showVideoSpeedDialog() {

        // Cancels any pending dismiss message so an earlier timer cannot close the new dialog
        // early.
        handler.removeMessages(5);

        // Falls back to normal speed 1.0 when there is no player to read from.
        float videoSpeed = 1;
        if (aliyunVodPlayer != null) {
            videoSpeed = aliyunVodPlayer.getSpeed();
        }

        videoSpeedDialog = new VideoSpeedDialog(this, true, videoSpeed);
        videoSpeedDialog.setCancelable(true);
        videoSpeedDialog.setOnClickSpeedListener(new VideoSpeedDialog.OnClickSpeedListener() {

            @Override
            public void onSpeed(float speed) {
                if (aliyunVodPlayer != null) {
                    aliyunVodPlayer.setSpeed(speed);
                }
            }
        });

        // Schedules message 5, which the handler uses to dismiss the speed dialog three seconds
        // later if it is still showing.
        handler.sendEmptyMessageDelayed(5, 3000);
    }

    private void initPlayer() {


        // The early return only happens on a 4G connection when 4G playback is disallowed and
        // there is no local path; in that case the 4G prompt is shown and nothing is prepared.
        if (AppUtils.is4GConnected(getApplicationContext())) {
            //网络链接 4g
            if (!can4gPlay && StringUtils.isEmpty(mLocalPath)) {
                initReturn = true;
                binding.ll4gPlay.setVisibility(View.VISIBLE);
                return;
            }
        }

        // The spinner stays up until one of several player callbacks hides it: prepared, buffering
        // end, first frame or error.
        binding.pbLoading.setVisibility(View.VISIBLE);
        //设置延时
        PlayerConfig config = aliyunVodPlayer.getConfig();
        //最大延迟，直播有效，播放器缓冲时间超过该值，就丢弃之前的数据，这里设置1s。单位ms
        config.mMaxDelayTime = 1000;
        //高缓冲时长，缓冲区大于等于该值，就表示缓冲完成。单位ms
        config.mHighBufferDuration = 10;
        //起播缓冲去时长。单位ms
        config.mStartBufferDuration = 10;
        //设置配置到播放器
        aliyunVodPlayer.setConfig(config);

        ToastUtils.ToastShort(mContext, "本地缓存课程，不使用网络，请放心观看");
        //播放本地播放
        LogUtils.e("mLocalPath", "------mLocalPath-mLocalPath=------" + mLocalPath);
        // The local file path is passed directly as the source URI.
        UrlSource urlSource = new UrlSource();
        urlSource.setUri(mLocalPath);
        aliyunVodPlayer.setDataSource(urlSource);

        isLive = false;
        binding.seekBar.setVisibility(View.VISIBLE);//显示进度条
        binding.llPlayerSpeed.setVisibility(View.VISIBLE);//显示调速

        //加载缓冲
        aliyunVodPlayer.setOnLoadingStatusListener(new IPlayer.OnLoadingStatusListener() {
            // Buffering shows the spinner only for on-demand playback; onLoadingEnd hides it
            // again.
            @Override
            public void onLoadingBegin() {
                //缓冲开始。
                if (!isLive) {
                    binding.pbLoading.setVisibility(View.VISIBLE);
                }
                LogUtils.e("onLoadingProgress", "--setOnLoadingStatusListener--onLoadingBegin=");
            }

            @Override
            public void onLoadingProgress(int percent, float kbps) {
                //下载进度的百分比、速度回调
                //下载百分比
                LogUtils.e("onLoadingProgress", "--setOnLoadingStatusListener--percent=" + percent + "--kbps=" + kbps);
            }

            @Override
            public void onLoadingEnd() {
                //缓冲结束。
                LogUtils.e("onLoadingProgress", "--setOnLoadingStatusListener--onLoadingEnd=");
                binding.pbLoading.setVisibility(View.GONE);
            }
        });


        //自动播放
        aliyunVodPlayer.setAutoPlay(true);
        //准备播放
        aliyunVodPlayer.prepare();
        //准备监听
        aliyunVodPlayer.setOnPreparedListener(new IPlayer.OnPreparedListener() {
            // Listeners here are registered after prepare(); each replay calls initPlayer again,
            // so they are set anew each time.
            @Override
            public void onPrepared() {
                //准备完成，隐藏加载
                binding.pbLoading.setVisibility(View.GONE);
            }
        });
        //播放状态变化监听
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {

                /**
                 * 3 播放
                 * 4 暂停
                 * 5 停止
                 * 6 播放完成
                 * 7 出错
                 */
                currentPlayerStatus = i;
                // Per the inline list, 5 is stopped and 7 is error. A stop changes no views, an
                // error hides the controls, and completion hides the controls and shows the
                // restart prompt.
                if (5 != currentPlayerStatus) {
                    if (7 == currentPlayerStatus) {
                        //出错，设置播放底下的菜单等不显示
                        binding.llControlBottom.setVisibility(View.GONE);
                        binding.llPlay.setVisibility(View.GONE);
                    } else if (IPlayer.completion == currentPlayerStatus) {
                        //播放完成 显示重新播放
                        //设置播放底下的菜单等不显示
                        binding.llControlBottom.setVisibility(View.GONE);
                        binding.llPlay.setVisibility(View.GONE);
                        if (isLive) {
                            // On completion the restart label depends on isLive: it reads as live
                            // ended for a live stream and replay otherwise.
                            binding.tvRestart.setText("直播结束");
                        } else {
                            binding.tvRestart.setText("重新播放");
                        }
                        binding.llRestart.setVisibility(View.VISIBLE);
                    }
                }
                LogUtils.e("--onStateChanged--", "--onStateChanged=" + i);
            }
        });

        //播放错误
        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                // Errors only log, hide the spinner and show a toast with code and message; the
                // player is not retried here.
                LogUtils.e("--onError--", "--onError=getCode=" + errorInfo.getCode() + "--getMsg=" + errorInfo.getMsg() + "--getExtra=" + errorInfo.getExtra());
                binding.pbLoading.setVisibility(View.GONE);
                ToastUtils.showCenterToast(errorInfo.getCode() + "-" + errorInfo.getMsg(), false);
            }
        });

        //播放第一帧渲染完成时监听
        aliyunVodPlayer.setOnRenderingStartListener(new IPlayer.OnRenderingStartListener() {
            @Override
            public void onRenderingStart() {
                binding.pbLoading.setVisibility(View.GONE);
                // Duration is in milliseconds. For example, 125500 ms gives videoTotalDuration
                // 125, a total label built from 125500, and a seek bar max of 125500.
                long duration = aliyunVodPlayer.getDuration();
                videoTotalDuration = (int) (duration / 1000);
                LogUtils.e("--duration--", "--duration--" + duration);
                //总时长
                binding.tvVideoTotalPosition.setText(TimeFormater.formatMs(duration));
                binding.seekBar.setMax((int) duration);
                //查找上次的播放进度并跳转
                if (!StringUtils.isEmpty(mVideoId)) {
                    if (!isLive) {
                        // The saved position is in seconds. With lastPosition 60 and a duration of
                        // 125500 ms, 60000 is less than 125500, so the player seeks to 60000 ms. A
                        // zero position, or one at or past the end, leaves playback at the start.
                        int lastPosition = AppUtils.getVideoPlayPosition(mVideoId);
                        LogUtils.e("--duration--", "--duration--" + duration + ",lastPosition=" + lastPosition);
                        if (lastPosition > 0 && ((lastPosition * 1000) < duration)) {
                            aliyunVodPlayer.seekTo(lastPosition * 1000L, IPlayer.SeekMode.Accurate);
                        }
                    }
                }

            }
        });
        aliyunVodPlayer.setOnInfoListener(new IPlayer.OnInfoListener() {

            @Override
            public void onInfo(InfoBean infoBean) {
                //循环获取回调信息
                if (infoBean.getCode() == InfoCode.CurrentPosition) {
                    String timeScale;
                    // Live playback records wall-clock seconds, since a live stream has no fixed
                    // media time; on-demand playback records media seconds and also updates
                    // currentPlayPosition.
                    if (isLive) {
                        timeScale = String.valueOf(System.currentTimeMillis() / 1000);
                    } else {
                        timeScale = String.valueOf(infoBean.getExtraValue() / 1000);
                        currentPlayPosition = (int) (infoBean.getExtraValue() / 1000);
                    }
                    LogUtils.e("InfoBean", "---timeScale=" + timeScale);

                    //攒够50个播放秒数后转入待上传集合
                    if (setPlaySec.size() >= 50) {
                        setUploadPlaySec.clear();
                        setUploadPlaySec.addAll(setPlaySec);
                        setPlaySec.clear();
                        setPlaySec.add(timeScale);
                        LogUtils.e("InfoBean", "---upload=" + setUploadPlaySec.toString());
                    } else {
                        setPlaySec.add(timeScale);
                    }

                    // While dragging, the thumb and label are left to the user so position
                    // callbacks do not pull them back.
                    if (!seekBarTouch) {
                        binding.tvCurrentPosition.setText(TimeFormater.formatMs(infoBean.getExtraValue()));
                        // The animated setProgress overload exists only from API 24, so older
                        // devices use the plain one.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            binding.seekBar.setProgress((int) infoBean.getExtraValue(), true);
                        } else {
                            binding.seekBar.setProgress((int) infoBean.getExtraValue());
                        }
                    }
                }
            }
        });


        // Track switches are only logged in both outcomes.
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


        //播放 or暂停
        binding.llPlay.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (aliyunVodPlayer != null) {
                    // Anything other than the started state is treated as play, so a paused or
                    // prepared player is started and the controls are hidden.
                    if (currentPlayerStatus == IPlayer.started) {
                        //暂停
                        aliyunVodPlayer.pause();
                        //显示播放按钮
                        binding.llPlay.setVisibility(View.VISIBLE);
                        binding.ivPlay.setImageResource(R.mipmap.ic_video_play);
                    } else {
                        //播放
                        aliyunVodPlayer.start();
                        //设置播放底下的菜单等不显示
                        binding.llControlBottom.setVisibility(View.GONE);
                        binding.llPlay.setVisibility(View.GONE);
                    }
                }
            }
        });

        //播放界面手势：单击显隐菜单，双击播放暂停
        binding.gestureView.setOnGestureListener(new GestureView.GestureListener() {
            @Override
            public void onSingleTap() {//单击 显隐菜单和播放图标
                // Any tap closes the extra menu panel first.
                binding.llParentMore.setVisibility(View.GONE);

                //顶部和底部的菜单显隐
                if (currentPlayerStatus == IPlayer.started || currentPlayerStatus == IPlayer.paused) {

                    // Hiding the bottom bar also hides the large top bar; showing goes through
                    // showControlBottom so the three-second auto-hide timer restarts.
                    if (binding.llControlBottom.getVisibility() == View.VISIBLE) {
                        binding.llControlBottom.setVisibility(View.GONE);
                        binding.llParentLargeTop.setVisibility(View.GONE);
                    } else {
                        //显示顶部和底部的菜单
                        showControlBottom();
                    }
                }
                if (aliyunVodPlayer != null) {

                    //播放图标显隐
                    if (currentPlayerStatus == IPlayer.started) {
                        //菜单隐藏时，播放图标也隐藏
                        if (binding.llControlBottom.getVisibility() == View.GONE) {
                            binding.llPlay.setVisibility(View.GONE);
                        } else {
                            //播放状态，显示暂停图标  直播不显示
                            if (!isLive) {
                                binding.llPlay.setVisibility(View.VISIBLE);
                                binding.ivPlay.setImageResource(R.mipmap.ic_video_pause);
                            }

                        }
                    } else if (currentPlayerStatus == IPlayer.paused) {
                        if (!isLive) {
                            //暂停状态，显示播放图标
                            binding.llPlay.setVisibility(View.VISIBLE);
                            binding.ivPlay.setImageResource(R.mipmap.ic_video_play);
                        }
                    } else {
                        //隐藏播放图标
                        binding.llPlay.setVisibility(View.GONE);
                    }
                }
            }

            @Override
            public void onDoubleTap() {//双击 快速播放暂停
                binding.llParentMore.setVisibility(View.GONE);
                if (aliyunVodPlayer != null) {
                    // A double tap pauses when playing and resumes when paused; other states do
                    // nothing. Pausing also shows the menus via showControlBottom, which schedules
                    // their auto-hide.
                    if (currentPlayerStatus == IPlayer.started) {
                        //暂停
                        aliyunVodPlayer.pause();
                        if (!isLive) {
                            //暂停状态，显示播放图标  直播不显示
                            binding.llPlay.setVisibility(View.VISIBLE);
                            binding.ivPlay.setImageResource(R.mipmap.ic_video_play);
                        }
                        showControlBottom();
                    } else if (currentPlayerStatus == IPlayer.paused) {
                        aliyunVodPlayer.start();
                        //设置播放底下的菜单等不显示
                        binding.llControlBottom.setVisibility(View.GONE);
                        binding.llPlay.setVisibility(View.GONE);
                    }
                }
            }

            // The three swipe callbacks and the gesture-end callback are left empty, so swipes on
            // the player have no effect.
            @Override
            public void onLeftVerticalDistance(float endX, float distanceY) {//左边上下滑动
            }

            @Override
            public void onRightVerticalDistance(float endX, float distanceY) {//右边上下滑动
            }

            @Override
            public void onHorizontalDistance(float endX, float distanceY) {//左右滑动

            }

            @Override
            public void onGestureEnd() {//结束
            }
        });

        binding.llRestart.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Restart is ignored for live playback, where the prompt only announces the end.
                if (!isLive) {
                    //重新播放
                    videoReplay();
                }
            }
        });
    }

    //播放完成 重新播放视频
    public void videoReplay() {
        if (aliyunVodPlayer != null) {
            // Replay only proceeds after completion. It reruns the whole initPlayer path on the
            // same player instance, which shows the spinner, sets the source again and prepares
            // with auto-play.
            if (currentPlayerStatus == IPlayer.completion) {
                //隐藏重新播放按钮
                binding.llRestart.setVisibility(View.GONE);
                initPlayer();// 重新初始化播放
            }
        }
    }

    //显示底部菜单，3秒后隐藏
    private void showControlBottom() {
        //移除显隐handler
        handler.removeMessages(4);
        //显示底部
        int orientation = getResources().getConfiguration().orientation;
        // The large top bar belongs to the full-screen layout, so it is shown only in landscape;
        // the bottom bar is shown in both orientations.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            binding.llParentLargeTop.setVisibility(View.VISIBLE);
        }
        binding.llControlBottom.setVisibility(View.VISIBLE);
        //3秒后隐藏菜单
        handler.sendEmptyMessageDelayed(4, 3000);
    }

    /**
     * Built with the constructor that takes a callback, so it runs on the looper of the thread
     * that constructs the activity. Message 4 hides the menus and message 5 dismisses the speed
     * dialog.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 4) {
                //隐藏控制菜单
                if (!seekBarTouch) {
                    // Exceptions from hiding the views are caught and ignored.
                    try {
                        binding.llParentLargeTop.setVisibility(View.GONE);
                        binding.llControlBottom.setVisibility(View.GONE);
                        binding.llPlay.setVisibility(View.GONE);
                    } catch (Exception e) {
                    }
                }
            }
            if (msg.what == 5) {
                if (videoSpeedDialog != null) {
                    //关闭调速弹框
                    if (videoSpeedDialog.isShowing()) {
                        videoSpeedDialog.dismiss();
                    }
                }
            }
            // Returning false lets the Handler's own handleMessage run after this callback, which
            // does nothing extra for a plain Handler.
            return false;
        }
    });

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reads the orientation from the current resources rather than from newConfig.
        updatePlayerViewMode();
    }


    private void updatePlayerViewMode() {

        int orientation = getResources().getConfiguration().orientation;

        if (orientation == Configuration.ORIENTATION_PORTRAIT) {//竖屏 半屏
            getWindow().clearFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.llTitle.setVisibility(View.VISIBLE);
            binding.ivSwitchScreen.setImageResource(R.mipmap.ic_player_to_full);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlParentPlayer.getLayoutParams();
            // Portrait height is 56 percent of the screen width. For example, a 1080 px wide
            // screen gives (int) 604.8, so 604 px, roughly a 16:9 box.
            layoutParams.height = (int) (DensityUtil.getScreenWidth(mContext) * 0.56);
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //隐藏title
            binding.llParentLargeTop.setVisibility(View.GONE);
            //底部菜单显示
            showControlBottom();
        } else if (orientation == Configuration.ORIENTATION_LANDSCAPE) {//横屏 全屏
            // Landscape restores the full-screen flag and makes the player fill its parent,
            // matching the initial setup in init.
            getWindow().setFlags(WindowManager.LayoutParams.FLAG_FULLSCREEN, WindowManager.LayoutParams.FLAG_FULLSCREEN);
            binding.llTitle.setVisibility(View.GONE);
            binding.ivSwitchScreen.setImageResource(R.mipmap.ic_player_to_small);

            RelativeLayout.LayoutParams layoutParams = (RelativeLayout.LayoutParams) binding.rlParentPlayer.getLayoutParams();
            layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT;
            layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT;
            //显示title
            binding.llParentLargeTop.setVisibility(View.VISIBLE);
            //底部菜单显示
            showControlBottom();
        }
    }


    /**
     * 设置透明状态栏
     *
     * @param isLightMode true 时内容延伸到状态栏下；false 时状态栏字体及icon为黑色
     */
    private void setStatusBarDarkTheme(boolean isLightMode) {
        Window window = getWindow();
        // The true branch, which init uses, lays content out under a transparent status bar. The
        // false branch additionally sets the light status bar flag so status bar icons are drawn
        // dark.
        if (isLightMode) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            // 沉浸式状态栏设置
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            // 状态栏颜色设置
            window.setStatusBarColor(Color.TRANSPARENT); // 将状态栏设为透明
        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);// 将状态栏设为透明
        }
    }


    @Override
    public void onBackPressed() {
        int orientation = getResources().getConfiguration().orientation;
        // Back in landscape rotates to portrait instead of leaving; back in portrait finishes the
        // activity.
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }


    @Override
    protected void onDestroy() {
        super.onDestroy();
        // The player is stopped and released first. The position fields were already captured from
        // callbacks, so saving afterwards still uses the last reported values.
        videoStop();
        if (aliyunVodPlayer != null) {
            if (!isLive) {
                // Only a position above zero with a known video id is saved; this is the value
                // onRenderingStart reads back to resume. videoTotalDuration is stored alongside
                // it.
                if (currentPlayPosition > 0 && !StringUtils.isEmpty(mVideoId)) {
                    AppUtils.saveVideoPlayPosition(mVideoId, currentPlayPosition, videoTotalDuration);
                    LogUtils.e("currentPlayPosition", "currentPlayPosition=" + currentPlayPosition);
                }
            }
        }
    }

    public void videoStop() {
        if (aliyunVodPlayer != null) {
            // Stop precedes release. The reference is kept afterwards, so the null checks
            // elsewhere still see a player object.
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
        }
    }
}
