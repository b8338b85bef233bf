/*
 * Walks a logged-in student from Main's Mine tab through settings and account security to logout.
 * Each activity is built from the intent the one before it launched, and each result is then
 * handed back up the chain with receiveResult. The cancel button is tried first to show the
 * session survives. Confirming then clears the login and finishes security with RESULT_OK and
 * deal=exitLogin. Settings passes that on, and Main starts Login and finishes.
 */
package cn.misalor.studentapp.ui.account;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.ui.main.MineNewFragment;
import cn.misalor.studentapp.ui.mine.MoreSettingActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.UiUtils;

/** Log out from Main[Mine] -> settings -> account security. */
@RunWith(RobolectricTestRunner.class)
public class AccountJobsTest {

    @Before
    public void setUp() {
        // Runs before each test, so the server is started before any login.
        TestSupport.startServer();
    }

    /**
     * Takes the launch off both of the shadow's queues, the for-result one and the plain one. A
     * later getNextStartedActivity on the same activity, as for Login at the end, then sees the
     * next launch, not this one.
     */
    private static ShadowActivity.IntentForResult takeForResult(Activity a) {
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        return r;
    }

    /**
     * Clicks exit again on each call and takes the newest dialog, so each use works on the dialog
     * its own click showed. It checks that the dialog is showing and has the logout question as
     * its message.
     */
    private static Dialog confirmDialog(Activity security) {
        security.findViewById(R.id.tv_exit_login).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals("确定退出登录？", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        return dialog;
    }

    @Test
    public void logoutFromSettingsReturnsToLogin() {
        TestSupport.login(TestSupport.STUDENT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        MineNewFragment mine = null;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineNewFragment) mine = (MineNewFragment) f;
        }
        RecyclerView entries = mine.getView().findViewById(R.id.rc_mine_enter);
        // The settings row's adapter position is the index of its label string in the adapter's
        // data.
        int settings = ((BaseQuickAdapter<?, ?>) entries.getAdapter()).getData()
                .indexOf(UiUtils.getString(R.string.string_mine_enter_setting));
        // Runs posted work due within 50 ms of looper time before the list is laid out.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        // The list is measured by hand at 1080 wide and up to 4000 tall, then laid out. Only after
        // layout does it hold view holders, so the settings row can be found by position.
        entries.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
        entries.layout(0, 0, 1080, entries.getMeasuredHeight());
        // performClick returns true only when the row has a click listener, so this also proves
        // the row is clickable.
        assertTrue(entries.findViewHolderForAdapterPosition(settings).itemView.performClick());
        ShadowActivity.IntentForResult toSettings = takeForResult(main);
        assertEquals(MoreSettingActivity.class.getName(), toSettings.intent.getComponent().getClassName());

        MoreSettingActivity more = Robolectric.buildActivity(MoreSettingActivity.class, toSettings.intent).setup().get();
        more.findViewById(R.id.ll_account_security).performClick();
        ShadowActivity.IntentForResult toSecurity = takeForResult(more);
        assertEquals(AccountSecurityActivity.class.getName(), toSecurity.intent.getComponent().getClassName());
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class, toSecurity.intent).setup().get();

        // 取消 keeps the session.
        confirmDialog(security).findViewById(R.id.btn_left).performClick();
        assertTrue(AppUtils.isLogin());
        assertFalse(security.isFinishing());

        // The right button confirms. The left one, just tried, left the session and the screen as
        // they were.
        confirmDialog(security).findViewById(R.id.btn_right).performClick();
        assertFalse(AppUtils.isLogin());
        // The stored tourist flag must read false. Passing true as the default makes a missing key
        // fail this check.
        assertEquals(false, SPUtils.getSP(BaseApp.getContext(), "sp_is_tourist", true));
        assertEquals("", AppUtils.getHeadExamTitle());
        assertTrue(security.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(security).getResultCode());
        assertEquals("exitLogin", shadowOf(security).getResultIntent().getStringExtra("deal"));

        // Settings passes the logout on; Main[Mine] opens Login and closes Main.
        shadowOf(more).receiveResult(toSecurity.intent, Activity.RESULT_OK, shadowOf(security).getResultIntent());
        assertTrue(more.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(more).getResultCode());
        // Main gets settings' OK result with the intent that opened settings. It must then start
        // Login as its next launch and finish.
        shadowOf(main).receiveResult(toSettings.intent, Activity.RESULT_OK, shadowOf(more).getResultIntent());
        assertEquals(LoginActivity.class.getName(), shadowOf(main).getNextStartedActivity().getComponent().getClassName());
        assertTrue(main.isFinishing());
    }
}
