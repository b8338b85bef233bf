package cn.misalor.studentapp.ui.course;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowNetworkInfo;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;

/**
 * Steps shared by the lesson tests. The host (base/TestBaseApp) binds the app's declared MqttService,
 * which connects to the replacement server's broker (stubs/server Broker).
 */
final class LessonSupport {
    static final String STUDENT2 = "13800000003";
    static final String TEACHER = "13800000002";
    static final String OTHER_STUDENT = "13800000004";

    private LessonSupport() {
    }

    static void wifi() {
        ConnectivityManager cm = (ConnectivityManager) BaseApp.getContext().getSystemService(Context.CONNECTIVITY_SERVICE);
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_WIFI, 0, true, NetworkInfo.State.CONNECTED));
    }

    /**
     * Opens a lesson the way the chapter list does and waits for the server's section info, then
     * for the player's source (the VOD service's play info), unless the mobile-data prompt holds it.
     */
    static ActivityController<CoursePlay2Activity> openLesson(String sesectionid, String csid) {
        Intent intent = new Intent(BaseApp.getContext(), CoursePlay2Activity.class);
        intent.putExtra("sesectionid", sesectionid);
        intent.putExtra("csid", csid);
        ActivityController<CoursePlay2Activity> controller = Robolectric.buildActivity(CoursePlay2Activity.class, intent).setup();
        TestSupport.waitFor(() -> ((ViewPager) controller.get().findViewById(R.id.vp_course_play)).getAdapter() != null);
        TestSupport.waitFor(() -> loaded(controller.get()) || controller.get().findViewById(R.id.ll_4g_play).getVisibility() == View.VISIBLE);
        return controller;
    }

    /** The player has its source: its loading bar is gone. */
    static boolean loaded(android.app.Activity player) {
        return player.findViewById(R.id.pb_loading).getVisibility() != View.VISIBLE;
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
