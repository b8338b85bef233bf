/*
 * Drives the splash screen under Robolectric through three start-up paths: a first launch where
 * the privacy dialog is declined, a first launch where it is accepted, and a later launch by a
 * logged-in user. The tests check the stored consent flag, which activity the splash starts next
 * and whether the splash finishes itself. The stub server is started once, before any test runs.
 */
package cn.misalor.studentapp.ui.welcome;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;

import java.time.Duration;

import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.server.StubServer;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.ui.mine.EditStudyTypeActivity;
import cn.misalor.studentapp.ui.mine.MineTestKit;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.widget.dialog.PrivacyPolicyDialog;

@RunWith(RobolectricTestRunner.class)
public class SplashActivityTest {
    @BeforeClass
    public static void server() {
        StubServer.start();
    }

    /**
     * Builds the activity through its full create, start and resume setup, then advances the main
     * looper by one second so that work the splash posts with a delay of up to a second has run
     * before the test inspects it.
     */
    private SplashActivity launch() {
        SplashActivity activity = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        return activity;
    }

    @Test
    public void freshInstallShowsPrivacyDialogAndExitFinishes() {
        SplashActivity activity = launch();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof PrivacyPolicyDialog);
        assertTrue(dialog.isShowing());
        dialog.findViewById(R.id.tv_exit).performClick();
        assertTrue(activity.isFinishing());
        assertEquals(false, SPUtils.getSP(BaseApp.getContext(), "sp_key_show_privacy_policy", false));
    }

    @Test
    public void agreeStoresConsentAndOpensTheGuide() {
        SplashActivity activity = launch();
        // Robolectric gives each test fresh preferences, so this launch shows the privacy dialog
        // just as the first test's launch does.
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_agree).performClick();
        assertEquals(true, SPUtils.getSP(BaseApp.getContext(), "sp_key_show_privacy_policy", false));
        Intent next = shadowOf(activity).getNextStartedActivity();
        assertEquals(GuideActivity.class.getName(), next.getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }

    @Test
    public void loggedInWithoutAnExamTypePicksOneThenOpensMain() {
        // Consent is stored and first enter cleared before launch, so this test expects neither
        // the privacy dialog nor the guide.
        SPUtils.setSP(BaseApp.getContext(), "sp_key_show_privacy_policy", true);
        SPUtils.setSP(BaseApp.getContext(), "sp_is_first_enter", false);
        // The test expects the account logged in with this number to have no exam type yet, so the
        // splash should ask for one first.
        TestSupport.loginBySms(MineTestKit.freshPhone());
        SplashActivity activity = launch();
        Intent pick = shadowOf(activity).getNextStartedActivity();
        assertEquals(EditStudyTypeActivity.class.getName(), pick.getComponent().getClassName());
        // The splash stays open while the picker runs, because it waits for the picker's result
        // before it opens the main screen.
        assertFalse(activity.isFinishing());
        // Feeds RESULT_OK with no data back as the picker's result; MainActivity is expected only
        // after this.
        shadowOf(activity).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), shadowOf(activity).getNextStartedActivity().getComponent().getClassName());
        assertTrue(activity.isFinishing());
    }
}
