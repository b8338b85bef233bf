package cn.misalor.studentapp.ui.course;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.eclipse.paho.android.service.MqttService;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;

/**
 * Steps shared by the lesson tests. The lesson player loads Aliyun's RTS native library when its
 * class is set up; the tests that open it run it instrumented (see {@link #PLAYER}), so Robolectric
 * treats that load as it treats the framework's own. The MQTT client binds to the app's declared
 * MqttService, which Robolectric does not bind on its own: the real service is handed over, and its
 * broker (Aliyun MQTT) is out of reach here, so the screens fall back to polling.
 */
final class LessonSupport {
    static final String PLAYER = "cn.misalor.studentapp.ui.course.CoursePlay2Activity";
    static final String STUDENT2 = "13800000003";
    static final String TEACHER = "13800000002";
    static final String OTHER_STUDENT = "13800000004";

    private LessonSupport() {
    }

    static void bindMqttService() {
        Application app = (Application) BaseApp.getContext().getApplicationContext();
        MqttService service = Robolectric.buildService(MqttService.class).create().get();
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, MqttService.class),
                service.onBind(new Intent()));
    }

    static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /** Opens a lesson the way the chapter list does and waits for the server's section info. */
    static ActivityController<CoursePlay2Activity> openLesson(String sesectionid, String csid) {
        bindMqttService();
        Intent intent = new Intent(BaseApp.getContext(), CoursePlay2Activity.class);
        intent.putExtra("sesectionid", sesectionid);
        intent.putExtra("csid", csid);
        ActivityController<CoursePlay2Activity> controller = Robolectric.buildActivity(CoursePlay2Activity.class, intent).setup();
        TestSupport.waitFor(() -> ((ViewPager) controller.get().findViewById(R.id.vp_course_play)).getAdapter() != null);
        return controller;
    }

    static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /** Lets the given time pass on the app's clock (the player and timers run on it). */
    static void advance(long seconds) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(seconds));
    }
}
