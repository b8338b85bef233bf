/*
 * Robolectric tests for MoreSettingActivity and the diagnostics screen it opens, each run against
 * a server started before the test. One test fills Glide's disk cache from the home page and
 * checks that the cache is cleared only after confirming. The same test checks that the
 * mobile-data playback switch persists through AppUtils. Another test flips notification switches
 * and reads the server's push settings back through serverSwitches. Further tests check the
 * version check's toast, and that the diagnostics screen shows the account, app version, device
 * and network fields with their captions.
 */
package cn.misalor.studentapp.ui.mine;

import static cn.misalor.studentapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.app.Dialog;
import android.os.Build;
import android.view.View;
import android.widget.CompoundButton;
import android.widget.TextView;

import java.io.File;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.entity.GetUserPushSetInfoResEntity;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.utils.AppUtils;

/** The "more settings" screen and problem diagnostics. */
@RunWith(RobolectricTestRunner.class)
public class SettingsMoreJobsTest {

    @Before
    public void server() {
        // Every test talks to this server, both through the screens and through serverSwitches.
        TestSupport.startServer();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static GetUserPushSetInfoResEntity serverSwitches() {
        // Fetches the push settings anew on each call, so a waitFor poll sees the server's latest
        // state.
        return TestSupport.call(new MVPModel()::toGetUserPushSetInfo).getData();
    }

    @Test
    public void clearCacheAfterConfirmAndKeepMobileDataPlayback() {
        TestSupport.login(TestSupport.STUDENT);
        // The home page's pictures load (Glide keeps them in the app's cache folder).
        Robolectric.buildActivity(MainActivity.class).setup();
        File images = new File(org.robolectric.RuntimeEnvironment.getApplication().getCacheDir(), "image_manager_disk_cache");
        // More than 3 cached files make sure the cache size shown next is not "0KB".
        waitFor(() -> images.list() != null && images.list().length > 3);
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        String before = text(more, R.id.tv_cache_num);
        assertFalse(before.equals("0KB"));
        more.findViewById(R.id.ll_clear_cache).performClick();
        // The left button cancels the dialog, and the shown size must stay the same.
        MineTestKit.dialogSaying("确认清除缓存？").findViewById(R.id.btn_left).performClick();
        assertEquals(before, text(more, R.id.tv_cache_num));
        more.findViewById(R.id.ll_clear_cache).performClick();
        Dialog confirm = MineTestKit.dialogSaying("确认清除缓存？");
        // The right button confirms; the size must read "0KB" right after the tap, with no
        // waiting.
        confirm.findViewById(R.id.btn_right).performClick();
        assertEquals("0KB", text(more, R.id.tv_cache_num));

        // Mobile-data playback starts off; one tap must store the new value through AppUtils,
        // where a new screen reads it back.
        assertFalse(((CompoundButton) more.findViewById(R.id.switch_4g)).isChecked());
        more.findViewById(R.id.switch_4g).performClick();
        assertTrue(AppUtils.getIs4gPlay());
        MoreSettingActivity again = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_4g)).isChecked());
    }

    @Test
    public void notificationSwitchesFollowTheServer() {
        MineTestKit.newUser();
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        CompoundButton system = more.findViewById(R.id.switch_system_notify);
        CompoundButton sms = more.findViewById(R.id.switch_course_sms_notice);
        // A fresh user starts with both switches on, as loaded from the server.
        waitFor(() -> system.isChecked() && sms.isChecked());
        system.performClick();
        waitFor(() -> serverSwitches().getSysnotice() == 0);
        // Each change must be answered before the next tap, so the requests don't overlap.
        MineTestKit.answered();
        sms.performClick();
        waitFor(() -> serverSwitches().getCourse_sms_notice() == 0);
        MineTestKit.answered();
        // Turning the system notices back on in the same visit reaches the server too.
        system.performClick();
        waitFor(() -> serverSwitches().getSysnotice() == 1);
        GetUserPushSetInfoResEntity now = serverSwitches();
        assertEquals(1, now.getSysnotice());
        assertEquals(0, now.getCourse_sms_notice());
        // The message switch was never touched and must still be 1.
        assertEquals(1, now.getMsg());
        MoreSettingActivity again = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        CompoundButton systemAgain = again.findViewById(R.id.switch_system_notify);
        CompoundButton smsAgain = again.findViewById(R.id.switch_course_sms_notice);
        // A new screen loads the switches from the server, so their state must match what the
        // server stores.
        waitFor(() -> systemAgain.isChecked() && !smsAgain.isChecked());
        assertTrue(((CompoundButton) again.findViewById(R.id.switch_message_notify)).isChecked());
    }

    @Test
    public void versionCheckSaysUpToDate() {
        TestSupport.login(TestSupport.STUDENT);
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        more.findViewById(R.id.ll_version_update).performClick();
        // The up-to-date toast is polled for because the version reply comes back asynchronously.
        waitFor(() -> "当前已是最新版本".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, more.findViewById(R.id.tv_new_version_tip).getVisibility());
    }

    @Test
    public void diagnosticsShowAccountAppAndDevice() {
        TestSupport.login(TestSupport.STUDENT);
        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        more.findViewById(R.id.ll_check_problem).performClick();
        // The diagnostics screen's intent is replayed below, so it is built with the extras it was
        // started with.
        android.content.Intent next = org.robolectric.Shadows.shadowOf(more).getNextStartedActivity();
        assertEquals(CheckProblemActivity.class.getName(), next.getComponent().getClassName());
        CheckProblemActivity check = Robolectric.buildActivity(CheckProblemActivity.class, next).setup().get();
        // Values expected for the seeded student: id 10001 and the STUDENT phone number.
        assertEquals("10001", text(check, R.id.tv_user_id));
        assertEquals(TestSupport.STUDENT, text(check, R.id.tv_user_mobile));
        assertEquals("1.0", text(check, R.id.tv_app_version));
        // Android version and model must equal Robolectric's Build values.
        assertEquals(Build.VERSION.RELEASE, text(check, R.id.tv_android_version));
        assertEquals(Build.MODEL, text(check, R.id.tv_device_info));
        assertEquals("正常", text(check, R.id.tv_net_status));
        // The captions that TestSupport.captions finds for these fields must come back in this
        // order.
        assertEquals(java.util.List.of("系统版本", "应用版本", "当前时间", "手机型号", "网络状态", "网络类型", "用户ID", "手机号"),
                TestSupport.captions(check.getWindow().getDecorView(), R.id.tv_android_version, R.id.tv_app_version, R.id.tv_current_time,
                        R.id.tv_device_info, R.id.tv_net_status, R.id.tv_net_type, R.id.tv_user_id, R.id.tv_user_mobile));
    }
}
