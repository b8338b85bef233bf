/*
 * Robolectric tests for the home tab of MainActivity, run against the test server that setUp
 * starts before each test. openMain builds a fresh activity, homeView finds the HomeFragment's
 * view, and waitForHomeData polls until the recommended-course list has rows. The tests then read
 * adapters and click views, and check what was started through the recorded intents. Further tests
 * cover the located city, the banner pages, the new-user coupon dialog (both a successful claim
 * and a refused one), and the branch entry. findWebView searches a window for the WebView that
 * loaded a given URL.
 */
package cn.misalor.studentapp.ui.main;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.TestBaseApp;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.ui.address.AddressJobsTest;
import cn.misalor.studentapp.ui.common.WebActivity;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.ui.mine.MineCouponActivity;
import cn.misalor.studentapp.ui.mine.MineTestKit;
import cn.misalor.studentapp.ui.mock.MockExamMainActivity;
import cn.misalor.studentapp.widget.dialog.FirstLoginSurpriseDialog;

/** Home tab (MainActivity hosting HomeFragment): banner, subjects, recommended courses and city, the banner pages, new-user coupons and the branch entry. */
@RunWith(RobolectricTestRunner.class)
public class HomeJobsTest {

    @Before
    public void setUp() throws Exception {
        // Started before every test, unlike the once-per-class start in the forum tests.
        TestSupport.startServer();
    }

    private static MainActivity openMain() {
        // With no intent given, Robolectric builds a default launch intent, and setup() resumes
        // the activity.
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    private static View homeView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                // Returns the first HomeFragment's view, or fails if the main screen holds no home
                // page.
                return f.getView();
            }
        }
        throw new AssertionError("no home page");
    }

    private static RecyclerView list(View root, int id) {
        return root.findViewById(id);
    }

    private static void waitForHomeData(View home) {
        // The recommended list is the signal that the home data has arrived, and the other lists
        // are read after it.
        TestSupport.waitFor(() -> list(home, R.id.rc_home_recommend).getAdapter().getItemCount() > 0);
    }

    @Test
    public void homeShowsBannerSubjectsRecommendedCoursesAndUnreadBadge() {
        TestSupport.login(TestSupport.STUDENT);
        MainActivity main = openMain();
        View home = homeView(main);
        waitForHomeData(home);

        RecyclerView courses = list(home, R.id.rc_home_recommend);
        assertEquals(2, courses.getAdapter().getItemCount());
        assertEquals("教资笔试全程班", ((TextView) TestSupport.row(courses, 0).findViewById(R.id.tv_course_name)).getText().toString());
        assertEquals(2, list(home, R.id.rc_home_exam).getAdapter().getItemCount());
        assertEquals(View.VISIBLE, home.findViewById(R.id.ll_parent_banner).getVisibility());
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_un_read).getVisibility());
        assertEquals("教资笔试精品课", ((TextView) home.findViewById(R.id.tv_live_text)).getText().toString());

        TestSupport.row(courses, 1).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetail3Activity.class.getName(), next.getComponent().getClassName());
        // The second recommended row leads to course 302, which is passed as the csid extra.
        assertEquals("302", next.getStringExtra("csid"));

        // One second in, locating starts: the permission note dims the screen while the system prompt (unanswered here) is up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals("定位中", ((TextView) home.findViewById(R.id.tv_home_location)).getText().toString());
        // The dimmed window has alpha 0.7, compared with a tolerance of 0.001.
        assertEquals(0.7f, main.getWindow().getAttributes().alpha, 0.001f);
    }

    @Test
    public void homeShowsTheLocatedCity() {
        TestSupport.login(TestSupport.STUDENT);
        // Location is allowed and a fixed device position is set before the activity is built, so
        // locating can finish and show the city.
        MineTestKit.allowLocation();
        TestBaseApp.deviceFix(RuntimeEnvironment.getApplication(), AddressJobsTest.FIX);
        View home = homeView(openMain());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        TestSupport.waitFor(() -> "上海市".equals(((TextView) home.findViewById(R.id.tv_home_location)).getText().toString()));
    }

    @Test
    public void bannerPagesOpenCourseWebPageAndMockExams() throws Exception {
        TestSupport.login(TestSupport.STUDENT);
        MainActivity main = openMain();
        View home = homeView(main);
        waitForHomeData(home);

        ViewGroup banner = home.findViewById(R.id.banner_home);
        ViewPager pager = null;
        // The banner wraps its pages in a ViewPager child. The loop keeps the last ViewPager it
        // finds.
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                pager = (ViewPager) banner.getChildAt(i);
            }
        }
        assertNotNull(pager);
        // The three seed banners sit side by side around the current page.
        Map<String, Intent> opened = new HashMap<>();
        // Only attached pages are children, so this clicks the current page and its neighbours.
        // The map is keyed by target class, so two pages with the same target would count once.
        for (int i = 0; i < pager.getChildCount(); i++) {
            pager.getChildAt(i).performClick();
            Intent next = shadowOf(main).getNextStartedActivity();
            opened.put(next.getComponent().getClassName(), next);
        }
        assertEquals(3, opened.size());
        assertEquals("301", opened.get(CourseDetail3Activity.class.getName()).getStringExtra("csid"));
        assertEquals("https://service.example/activity", opened.get(WebActivity.class.getName()).getStringExtra("webUrl"));
        // The activity page itself is fetched from the server to check that it answers with the
        // expected heading.
        assertTrue(TestSupport.fetch("https://service.example/activity").contains("<h1>备考活动</h1>"));
        assertTrue(opened.containsKey(MockExamMainActivity.class.getName()));
    }

    @Test
    public void newUserClaimsCouponsAndLandsOnCourseTab() {
        // Logging in with a fresh number by SMS is what should bring up the first-login coupon
        // dialog.
        TestSupport.loginBySms("13912120031");
        MainActivity main = openMain();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FirstLoginSurpriseDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertEquals(2, ((RecyclerView) dialog.findViewById(R.id.rc_coupon_give)).getAdapter().getItemCount());
        // captions reads the caption texts of the first coupon row for tv_coupon_validday.
        assertEquals(java.util.List.of("有效期(天)"), TestSupport.captions(TestSupport.row(dialog.findViewById(R.id.rc_coupon_give), 0), R.id.tv_coupon_validday));
        assertEquals(R.mipmap.ic_first_login_surprise,
                shadowOf(((ImageView) dialog.findViewById(R.id.iv_template)).getDrawable()).getCreatedFromResId());

        // Pressing back must leave the dialog open.
        dialog.onBackPressed();
        assertTrue("the coupon dialog is not cancelable", dialog.isShowing());

        // Claiming closes the dialog and moves the pager to the course tab.
        dialog.findViewById(R.id.tv_save).performClick();
        TestSupport.waitFor(() -> "领取成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        ViewPager pages = main.findViewById(R.id.vp_main);
        // getItem on the current index must give a CourseFragment, which checks the selected page.
        assertTrue(((FragmentStatePagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof CourseFragment);

        // The coupons are now the user's: the unused tab of "my coupons" lists both.
        MineCouponActivity coupons = Robolectric.buildActivity(MineCouponActivity.class).setup().get();
        // Each coupon page loads 200 ms after it first shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        RecyclerView unused = null;
        // The loop picks the fragment that has a view and is marked visible to the user. If
        // several match, the last one wins.
        for (Fragment f : coupons.getSupportFragmentManager().getFragments()) {
            if (f.getView() != null && f.getUserVisibleHint()) {
                unused = f.getView().findViewById(R.id.rc_coupon_list);
            }
        }
        // The result is copied into an effectively final local so the lambda below can use it.
        RecyclerView shown = unused;
        assertNotNull(shown);
        TestSupport.waitFor(() -> shown.getAdapter().getItemCount() == 2);
    }

    @Test
    public void claimRefusedWhenTheCouponsWereTakenMeanwhile() {
        TestSupport.loginBySms("13912120032");
        MainActivity main = openMain();
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() instanceof FirstLoginSurpriseDialog);
        Dialog dialog = ShadowDialog.getLatestDialog();

        // The same account claims both coupons elsewhere while the dialog is open.
        assertTrue(TestSupport.call(new MVPModel()::toSaveCoupon, "couponids", "401,402").isSuccess());

        dialog.findViewById(R.id.tv_save).performClick();
        TestSupport.waitFor(() -> "优惠券已领取或不存在".equals(ShadowToast.getTextOfLatestToast()));
        // After a refusal the dialog stays open and the pager stays on the home page.
        assertTrue(dialog.isShowing());
        ViewPager pages = main.findViewById(R.id.vp_main);
        assertTrue(((FragmentStatePagerAdapter) pages.getAdapter()).getItem(pages.getCurrentItem()) instanceof HomeFragment);
    }

    @Test
    public void branchEntryOpensTheBranchWebPage() throws Exception {
        // No login is needed: the branch entry opens a web page without checking the user.
        MainActivity main = openMain();
        homeView(main).findViewById(R.id.ll_home_branch).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("http://stuapi.example/branch/", next.getStringExtra("webUrl"));

        WebActivity web = Robolectric.buildActivity(WebActivity.class, next).setup().get();
        // The page counts as loaded only if a WebView in the window reports this URL as the last
        // one it loaded.
        android.webkit.WebView page = findWebView(web.getWindow().getDecorView(), "http://stuapi.example/branch/");
        assertNotNull("the branch page is loaded in a WebView", page);
        assertTrue(TestSupport.fetch("http://stuapi.example/branch/").contains("<h1>分校</h1>")); // the server answers it (200)
        // Opening the page must not start any further activity.
        assertNull(shadowOf(web).getNextStartedActivity());
    }

    private static android.webkit.WebView findWebView(View v, String url) {
        // Depth-first search that returns the first matching WebView, or null when no view in the
        // tree matches.
        if (v instanceof android.webkit.WebView && url.equals(shadowOf((android.webkit.WebView) v).getLastLoadedUrl())) {
            return (android.webkit.WebView) v;
        }
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                android.webkit.WebView w = findWebView(((ViewGroup) v).getChildAt(i), url);
                if (w != null) {
                    return w;
                }
            }
        }
        return null;
    }
}
