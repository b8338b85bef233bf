/*
 * Checks the main screen's pager against the stored forum flag, using a logged-in student account.
 * Each test builds the activity through `launch` and reads which fragment class sits at the
 * pager's current position. It then posts switch events on the default `EventBus` and reads the
 * fragment class again. With the flag on there are five pages and with it off four. Each test
 * drives the activity through pause, stop and destroy at the end.
 */
package cn.misalor.studentapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import androidx.viewpager.widget.ViewPager;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.service.AppUploadService;
import cn.misalor.studentapp.utils.SPUtils;

import static org.robolectric.Shadows.shadowOf;

@RunWith(RobolectricTestRunner.class)
public class MainActivityTest {

    /**
     * Login and the flag are both written before the activity is built, so `MainActivity` reads
     * them during `setup()`, which runs create, start and resume. `TestSupport.settle(300)` runs
     * before the controller is handed back.
     */
    private ActivityController<MainActivity> launch(boolean showBbs) {
        TestSupport.login(TestSupport.STUDENT);
        SPUtils.setSP(BaseApp.getContext(), "sp_is_show_bbs", showBbs);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class).setup();
        TestSupport.settle(300);
        return controller;
    }

    /**
     * Asks the adapter for the item at the current index and returns it only so its class can be
     * checked; the cast assumes the pager's adapter is a `FragmentStatePagerAdapter`.
     */
    private Object page(MainActivity activity) {
        ViewPager pager = activity.findViewById(R.id.vp_main);
        return ((androidx.fragment.app.FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem());
    }

    @Test
    public void tabsFollowTheSwitchEventsAndTheForumFlag() {
        ActivityController<MainActivity> controller = launch(true);
        MainActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.vp_main);
        // Five pages because `launch(true)` stored the forum flag as on; the second test expects
        // four with it off.
        assertEquals(5, pager.getAdapter().getCount());
        assertTrue(page(activity) instanceof HomeFragment);
        // The event is posted on the default bus the activity listens on, so the pager's current
        // item changes before the next assertion reads it.
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MAIN_SWITCH_QUESTION, ""));
        assertTrue(page(activity) instanceof QuestionBankFragment);
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MAIN_SWITCH_COURSE, ""));
        assertTrue(page(activity) instanceof CourseFragment);
        // Robolectric records started services instead of running them, so this reads the first
        // service `MainActivity` asked to start during launch.
        assertEquals(AppUploadService.class.getName(),
                shadowOf(activity).getNextStartedService().getComponent().getClassName());
        controller.pause().stop().destroy();
    }

    @Test
    public void forumTabHiddenWithoutTheFlagAndSwitchesStillFindTheirPage() {
        ActivityController<MainActivity> controller = launch(false);
        MainActivity activity = controller.get();
        ViewPager pager = activity.findViewById(R.id.vp_main);
        // One page fewer than the five seen with the flag on.
        assertEquals(4, pager.getAdapter().getCount());
        // The course switch must still land on `CourseFragment` after the page count drops from
        // five to four.
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MAIN_SWITCH_COURSE, ""));
        assertTrue(page(activity) instanceof CourseFragment);
        controller.pause().stop().destroy();
    }
}
