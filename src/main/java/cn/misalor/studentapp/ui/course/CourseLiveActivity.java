/*
 * Live-class screen on the shared base activity: init calls joinChannel, and setupRemoteVideo
 * takes a remote user id. Two remote SurfaceViews, a string list and a Handler are held as fields
 * for the screen's lifetime.
 */
package cn.misalor.studentapp.ui.course;

import android.os.Handler;
import android.view.SurfaceView;

import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityCourseLiveBinding;

import java.util.ArrayList;
import java.util.List;

/**
 * 直播
 */
public class CourseLiveActivity extends BaseActivity<ActivityCourseLiveBinding> {


    /**
     * UI视图相关变量 *
     */
    private SurfaceView mRemoteView;
    private SurfaceView mRemoteView2;


    private  List<String> stringList = new ArrayList<>();
    private Handler handler = new Handler();

    @Override
    public void init() {
        joinChannel();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
    }

    private void joinChannel() {
    }

    private void setupRemoteVideo(int uid) {
    }
}
