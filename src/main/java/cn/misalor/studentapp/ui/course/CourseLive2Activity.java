/*
 * Plays a live stream, whose address comes from the intent's liveUrl extra, with the Aliyun player
 * in a SurfaceView. The native RTS library is loaded when the class is first loaded. init creates
 * the player, ties its display to the surface lifecycle, applies a low-delay buffer config, then
 * prepares with autoplay on. Errors are logged and shown as a toast. onDestroy stops and releases
 * the player.
 */
package cn.misalor.studentapp.ui.course;

import android.view.SurfaceHolder;

import androidx.annotation.NonNull;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityCourseLive2Binding;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import com.aliyun.player.AliPlayer;
import com.aliyun.player.AliPlayerFactory;
import com.aliyun.player.IPlayer;
import com.aliyun.player.bean.ErrorInfo;
import com.aliyun.player.nativeclass.PlayerConfig;
import com.aliyun.player.source.UrlSource;

/**
 * 拉流播放
 */
public class CourseLive2Activity extends BaseActivity<ActivityCourseLive2Binding> {


    /**
     * Created in init and released in onDestroy; it stays null if init has not run.
     */
    AliPlayer aliyunVodPlayer;


    static {
        // Runs once when the class is loaded, before any instance exists.
        System.loadLibrary("RtsSDK");
    }

    @Override
    public void init() {

        LogUtils.e("liveUrl", "--liveUrl=" + getIntent().getStringExtra("liveUrl"));

        aliyunVodPlayer = AliPlayerFactory.createAliPlayer(getApplicationContext());
        // The player's display follows the surface: it is attached on create and detached with
        // null on destroy, so the player never draws to a surface that is gone.
        binding.surfaceVideoLive.getHolder().addCallback(new SurfaceHolder.Callback() {
            @Override
            public void surfaceCreated(@NonNull SurfaceHolder holder) {
                aliyunVodPlayer.setDisplay(holder);
            }

            @Override
            public void surfaceChanged(@NonNull SurfaceHolder holder, int format, int width, int height) {
                // Redraws the current frame after a size or format change.
                aliyunVodPlayer.redraw();
            }

            @Override
            public void surfaceDestroyed(@NonNull SurfaceHolder holder) {
                aliyunVodPlayer.setDisplay(null);
            }
        });
        UrlSource urlSource = new UrlSource();
        // The source is the liveUrl extra passed in the intent.
        urlSource.setUri(getIntent().getStringExtra("liveUrl"));
        aliyunVodPlayer.setDataSource(urlSource);


        // The config is read, edited, then written back; the edits only take effect through
        // setConfig.
        PlayerConfig config = aliyunVodPlayer.getConfig();
        config.mMaxDelayTime = 1000; //最大延迟时间，单位是毫秒，播放器会根据网络状况，在0到最大延迟时间之间调整延迟
        config.mHighBufferDuration = 10; //设置高缓冲时长，单位为毫秒，默认值为2000ms
        config.mStartBufferDuration = 10; //起播缓冲区时长，单位为毫秒，默认值为500ms
        aliyunVodPlayer.setConfig(config);

        // With autoplay on, prepare starts playback by itself, so no separate start call is made.
        aliyunVodPlayer.setAutoPlay(true);
        aliyunVodPlayer.prepare();
        aliyunVodPlayer.setOnStateChangedListener(new IPlayer.OnStateChangedListener() {
            @Override
            public void onStateChanged(int i) {
                //状态改变
                LogUtils.e("--onStateChanged--", "--onStateChanged=" + i);
            }
        });

        aliyunVodPlayer.setOnErrorListener(new IPlayer.OnErrorListener() {
            @Override
            public void onError(ErrorInfo errorInfo) {
                //视频播放失败回调接口。
                //原因：包括网络异常、文件异常（文件损坏、格式不支持等无法播放）、DRM鉴权失败等。播放器会停止播放，不触发循环播放。
                LogUtils.e("--onError--", "--onError=getCode=" + errorInfo.getCode() + "--getMsg=" + errorInfo.getMsg() + "--getExtra=" + errorInfo.getExtra());
                // Shows the error as "code-message" in a centered toast.
                ToastUtils.showCenterToast(errorInfo.getCode() + "-" + errorInfo.getMsg(), false);
            }
        });

    }

    @Override
    protected void onDestroy() {
        // Guarded because init may not have created the player.
        if (aliyunVodPlayer != null) {
            aliyunVodPlayer.stop();
            aliyunVodPlayer.release();
        }
        super.onDestroy();
    }

}
