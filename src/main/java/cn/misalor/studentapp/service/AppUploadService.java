/*
 * Service with no binding. It waits on EventBus for EVENT_UPLOAD_VIDEO_RECORD and then re-sends
 * the video-progress record cached in preferences. It registers with EventBus in onCreate and
 * unregisters in onDestroy. A throttled event reads the cached JSON, copies csid, sesectionid and
 * seconds into a request map, and sends it through a UploadVideoSecondPresenter created on first
 * use. The service acts as that presenter's view, with empty callbacks. onStartCommand schedules a
 * Runnable that only logs.
 */
package cn.misalor.studentapp.service;

import android.app.Service;
import android.content.Intent;
import android.os.Handler;
import android.os.IBinder;

import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.UploadVideoSecondPresenter;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;

import java.util.HashMap;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONException;
import org.json.JSONObject;

public class AppUploadService extends Service implements MVPContract.IUploadVideoSecondView {
    private UploadVideoSecondPresenter uploadVideoSecondPresenter;

    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onCreate() {
        super.onCreate();
        // EventBus throws if a subscriber is registered twice, hence the isRegistered check.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Unregistering drops EventBus's reference to the service, so no events are delivered
        // after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Each start command posts one more run, one second (1000 ms) later, on the handler's
        // thread.
        handler.postDelayed(runnable, 1000);
        return super.onStartCommand(intent, flags, startId);
    }

    /**
     * The no-argument Handler binds to the looper of the thread that creates the service, which is
     * normally the main thread.
     */
    Handler handler = new Handler();

    Runnable runnable = new Runnable() {
        public void run() {
            LogUtils.e("Runnable", "------Runnable------");
        }
    };

    /**
     * 请求视频已经上报的秒数请求
     */
    private void requestUploadVideoSecond() {
        // The "" default stands for nothing cached, which is caught by the early return below.
        String insetData = (String) SPUtils.getSP(BaseApp.getContext(), "sp_not_upload_video_data", "");
        if (StringUtils.isEmpty(insetData))
            return;

        try {
            // A stored string that is not valid JSON throws here; the catch prints it and no
            // request is made.
            JSONObject jsonObject = new JSONObject(insetData);
            // The presenter is attached only once, with this service as its view, and is reused on
            // later events.
            if (null == uploadVideoSecondPresenter) {
                uploadVideoSecondPresenter = new UploadVideoSecondPresenter();
                uploadVideoSecondPresenter.attachView(this);
            }
            Map<String, String> options = new HashMap<>();
            // optString gives "" for a missing key, so absent fields are sent as empty strings
            // instead of failing.
            options.put("csid", jsonObject.optString("csid"));
            options.put("sesectionid", jsonObject.optString("sesectionid"));
            options.put("seconds", jsonObject.optString("seconds"));
            uploadVideoSecondPresenter.loadUploadVideoSecond(this, options, false);
        } catch (JSONException e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onUploadVideoSecondSuccess(String msg) {

    }

    @Override
    public void onUploadVideoSecondFailed(String desc) {

    }

    /**
     * ThreadMode.MAIN delivers events on the main thread, the same thread the presenter callbacks
     * then use.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // 收到上报事件时，对缓存在应用内部的上一次没有上报的数据作一次上报操作
        if (messageEvent.getType() == AppConstants.EVENT_UPLOAD_VIDEO_RECORD) {
            // Events for which ClickUtils.isClick() returns false are dropped, which throttles
            // repeated upload requests.
            if (!ClickUtils.isClick())
                return;

            requestUploadVideoSecond();
        }
    }

    @Override
    public void showLoadingDialog(String text, boolean cancelable) {

    }

    @Override
    public void hideLoadingDialog() {

    }
}
