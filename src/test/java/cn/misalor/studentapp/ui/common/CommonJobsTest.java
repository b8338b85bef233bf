/*
 * Robolectric tests for the city picker, notice messages and search screens reached from the home
 * tab, plus the custom-scheme link screen and the test web page. The test server starts before
 * each test. A flow goes from one screen to the next by taking the intent the previous screen
 * started, checking its target class, and building that activity from it. Results are handed back
 * by hand with receiveResult, and lasting choices are read back from SPUtils preferences.
 * Asynchronous loads are awaited by polling with TestSupport.waitFor.
 */
package cn.misalor.studentapp.ui.common;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.net.Uri;
import android.view.View;
import android.view.ViewGroup;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.base.TestBaseApp;
import cn.misalor.studentapp.ui.address.AddressJobsTest;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.ui.main.HomeFragment;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.ui.mine.MineTestKit;
import cn.misalor.studentapp.ui.welcome.SplashActivity;
import cn.misalor.studentapp.utils.SPUtils;

/** Screens under ui/common reached from the home tab (city, messages, search) and the loose ones (scheme link, test web page). */
@RunWith(RobolectricTestRunner.class)
public class CommonJobsTest {

    @Before
    public void setUp() {
        // Runs before every test, so each screen's network calls have the test server to reach.
        TestSupport.startServer();
    }

    /**
     * Searches the main activity's attached fragments for the HomeFragment and returns its root
     * view, failing the test if the home tab has no fragment attached.
     */
    private static View homeView(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no home page");
    }

    /**
     * At least one recommended course on home is used as the sign that the home data has arrived
     * before a test starts tapping.
     */
    private static MainActivity openMainWithData() {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        RecyclerView courses = homeView(main).findViewById(R.id.rc_home_recommend);
        TestSupport.waitFor(() -> courses.getAdapter().getItemCount() > 0);
        return main;
    }

    /**
     * Robolectric's getNextStartedActivity removes the intent it returns, so each call consumes
     * one started activity. The assertion compares the target component's class name with the
     * expected class.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    /**
     * Only the banner's direct children are searched, and the first ViewPager found is returned.
     */
    private static ViewPager pagerIn(ViewGroup banner) {
        for (int i = 0; i < banner.getChildCount(); i++) {
            if (banner.getChildAt(i) instanceof ViewPager) {
                return (ViewPager) banner.getChildAt(i);
            }
        }
        throw new AssertionError("no pager in banner");
    }

    // ------------------------------------------------------------------ pick city

    private static RecyclerView cityRows(SelectCityActivity city) {
        // Assumes the index list widget holds its rows' RecyclerView as its first child.
        return (RecyclerView) ((ViewGroup) city.findViewById(R.id.index_city_list)).getChildAt(0);
    }

    /**
     * Taps the location entry on home, opens the picker from the started intent, types 南京, and
     * picks the single match. It then returns RESULT_OK to main, after which the home label and
     * the stored city id 3201 both follow the choice.
     */
    @Test
    public void pickCityBySearchShowsItOnHome() {
        MainActivity main = openMainWithData();
        View home = homeView(main);
        home.findViewById(R.id.ll_home_location).performClick();
        Intent pick = next(main, SelectCityActivity.class);

        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class, pick).setup().get();
        TestSupport.waitFor(() -> cityRows(city).getAdapter().getItemCount() > 0);
        // Location waits on the permission prompt, which no one answers here.
        assertEquals("定位中...", text(city.getWindow().getDecorView(), R.id.tv_location));
        ((EditText) city.findViewById(R.id.et_search_city)).setText("南京");
        // Only setText is used here, with no editor action, so the search panel appears while the
        // text is being typed.
        assertEquals(View.VISIBLE, city.findViewById(R.id.ll_parent_search_city).getVisibility());
        RecyclerView found = city.findViewById(R.id.rc_search_city);
        assertEquals(1, found.getAdapter().getItemCount());
        View row = TestSupport.row(found, 0);
        assertEquals("南京市", text(row, R.id.tv_city_name));
        row.performClick();
        assertTrue(city.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());

        // Robolectric does not pass a finished activity's result back on its own, so it is
        // delivered here with the original request intent and no data intent.
        shadowOf(main).receiveResult(pick, Activity.RESULT_OK, null);
        assertEquals("南京市", text(home, R.id.tv_home_location));
        assertEquals("3201", SPUtils.getSP(BaseApp.getContext(), "sp_key_position_city_id", ""));
    }

    /**
     * Grants location and sets the device fix from AddressJobsTest.FIX so that the picker's header
     * resolves to 上海市. Tapping the header then picks that city and stores its name.
     */
    @Test
    public void theLocatedCityIsOffered() {
        MineTestKit.allowLocation();
        TestBaseApp.deviceFix(RuntimeEnvironment.getApplication(), AddressJobsTest.FIX);
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        // The located city name arrives asynchronously, so the header text is polled until it
        // matches.
        TestSupport.waitFor(() -> "上海市".equals(text(city.getWindow().getDecorView(), R.id.tv_location)));
        city.findViewById(R.id.ll_location).performClick();
        assertTrue(city.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(city).getResultCode());
        assertEquals("上海市", SPUtils.getSP(BaseApp.getContext(), "sp_key_position_city_name", ""));
    }

    /**
     * A search with no match only shows a toast and leaves the results empty. Back then finishes
     * the picker with RESULT_CANCELED, and no city name is stored.
     */
    @Test
    public void unknownCityOnlyToastsAndBackPicksNothing() {
        SelectCityActivity city = Robolectric.buildActivity(SelectCityActivity.class).setup().get();
        TestSupport.waitFor(() -> cityRows(city).getAdapter().getItemCount() > 0);
        ((EditText) city.findViewById(R.id.et_search_city)).setText("zzzz");
        assertEquals("没有搜索到您想要查询的城市", ShadowToast.getTextOfLatestToast());
        assertEquals(0, ((RecyclerView) city.findViewById(R.id.rc_search_city)).getAdapter().getItemCount());

        city.findViewById(R.id.ll_back).performClick();
        assertTrue(city.isFinishing());
        assertEquals(Activity.RESULT_CANCELED, shadowOf(city).getResultCode());
        assertEquals("", SPUtils.getSP(BaseApp.getContext(), "sp_key_position_city_name", ""));
    }

    // ------------------------------------------------------------------ site messages

    @Test
    public void readingEveryMessageClearsTheUnreadMarks() {
        // Logs in by SMS as a user whose home page shows the unread badge. It opens each of the
        // three notices, checks that the reloaded list has lost its unread marks, and checks that
        // a home refresh hides the badge.
        TestSupport.loginBySms("13912120051");
        MainActivity main = openMainWithData();
        View home = homeView(main);
        assertEquals(View.VISIBLE, home.findViewById(R.id.tv_un_read).getVisibility());
        home.findViewById(R.id.ll_home_notice_message).performClick();
        Intent open = next(main, NoticeMessageActivity.class);

        ActivityController<NoticeMessageActivity> listCtl = Robolectric.buildActivity(NoticeMessageActivity.class, open).setup();
        NoticeMessageActivity list = listCtl.get();
        RecyclerView rows = list.findViewById(R.id.rc_notice_message);
        // Waits for exactly three rows, which is the server's notice set for this user; the first
        // row's title carries both the unread marker and the live-class subject.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 3);
        assertTrue(text(TestSupport.row(rows, 0), R.id.tv_title).contains("未读"));
        assertTrue(text(TestSupport.row(rows, 0), R.id.tv_title).contains("直播课提醒"));

        // The banner of type 1 opens its course.
        assertEquals(View.VISIBLE, list.findViewById(R.id.ll_parent_banner).getVisibility());
        // The first page of the banner pager is clicked; the started intent must open course 301.
        pagerIn(list.findViewById(R.id.banner_notice)).getChildAt(0).performClick();
        assertEquals("301", next(list, CourseDetail3Activity.class).getStringExtra("csid"));

        // Opens the rows in order, and each opening goes through a detail screen built from the
        // intent the list started.
        for (int i = 0; i < 3; i++) {
            TestSupport.row(rows, i).performClick();
            Intent detailIntent = next(list, NoticeMessageDetailActivity.class);
            NoticeMessageDetailActivity detail = Robolectric.buildActivity(NoticeMessageDetailActivity.class, detailIntent).setup().get();
            WebView web = detail.findViewById(R.id.web_message_detail);
            // The detail body is in the web view once loadDataWithBaseURL has been called, so its
            // recorded call is polled.
            TestSupport.waitFor(() -> shadowOf(web).getLastLoadDataWithBaseURL() != null);
            // The first row is message 103, whose HTML must contain the live-class reminder text.
            if (i == 0) {
                assertEquals("103", detailIntent.getStringExtra("msgid"));

                assertTrue(shadowOf(web).getLastLoadDataWithBaseURL().data.contains("今晚有直播课，请准时参加。"));
            }
        }

        // Coming back to the list reloads it: nothing is marked unread any more.
        listCtl.pause().resume();
        // Row 0 is polled until its marker is gone after the resume reload, and row 2 is checked
        // once, since the same reload fills it.
        TestSupport.waitFor(() -> !text(TestSupport.row(rows, 0), R.id.tv_title).contains("未读"));
        assertFalse(text(TestSupport.row(rows, 2), R.id.tv_title).contains("未读"));

        // A pull to refresh on home drops the unread badge.
        ((com.scwang.smartrefresh.layout.SmartRefreshLayout) home.findViewById(R.id.smart_home)).autoRefresh();
        // The refresh is asynchronous, so the badge's visibility is polled until it is GONE.
        TestSupport.waitFor(() -> home.findViewById(R.id.tv_un_read).getVisibility() == View.GONE);
    }

    // ------------------------------------------------------------------ search

    private static void search(SearchActivity activity, String word) {
        // Sets the keyword and fires IME_ACTION_SEARCH on the box, the same path as pressing
        // search on the keyboard.
        EditText box = activity.findViewById(R.id.et_search);
        box.setText(word);
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    /**
     * Opens search from home and searches 全程, which matches one course. It taps that course, then
     * uses back twice, where the first press only clears the results, and finally checks that a
     * new search screen offers the word as a history tag.
     */
    @Test
    public void searchShowsMatchesAndKeepsHistory() {
        MainActivity main = openMainWithData();
        homeView(main).findViewById(R.id.ll_home_search).performClick();
        Intent open = next(main, SearchActivity.class);

        ActivityController<SearchActivity> ctl = Robolectric.buildActivity(SearchActivity.class, open).setup();
        SearchActivity activity = ctl.get();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_parent_course).getVisibility());
        search(activity, "全程");
        RecyclerView results = activity.findViewById(R.id.rc_course_search);
        // Exactly one course matches 全程, and its row must open course 301.
        TestSupport.waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_parent_course).getVisibility());
        assertEquals("教资笔试全程班", text(TestSupport.row(results, 0), R.id.tv_course_name));
        TestSupport.row(results, 0).performClick();
        assertEquals("301", next(activity, CourseDetail3Activity.class).getStringExtra("csid"));

        // Back first closes the results and empties the box, then leaves.
        activity.onBackPressed();
        assertEquals(View.GONE, activity.findViewById(R.id.ll_parent_course).getVisibility());
        assertEquals("", ((EditText) activity.findViewById(R.id.et_search)).getText().toString());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
        // Ends the first screen's lifecycle before a fresh one is built, and the fresh screen must
        // then show the word as history.
        ctl.pause().stop().destroy();

        // The word is kept as a history tag; tapping it searches again, 清空 removes it.
        SearchActivity again = Robolectric.buildActivity(SearchActivity.class).setup().get();
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_parent_history_search).getVisibility());
        ViewGroup tags = again.findViewById(R.id.flow_search_history);
        assertEquals("全程", ((TextView) tags.getChildAt(0)).getText().toString());
        // Tapping a history tag puts the word back into the box and runs the search again.
        tags.getChildAt(0).performClick();
        TestSupport.waitFor(() -> ((RecyclerView) again.findViewById(R.id.rc_course_search)).getAdapter().getItemCount() == 1);
        assertEquals(View.VISIBLE, again.findViewById(R.id.ll_parent_course).getVisibility());
        assertEquals("全程", ((EditText) again.findViewById(R.id.et_search)).getText().toString());
        again.findViewById(R.id.ll_clear_history).performClick();
        assertEquals(View.GONE, again.findViewById(R.id.ll_parent_history_search).getVisibility());
        // The default is "x", so this passes only when the history key is present and holds an
        // empty value after clearing; a missing key would return "x".
        assertEquals("", SPUtils.getSP(BaseApp.getContext(), "zg_search_history", "x"));
    }

    /**
     * Runs the start-up screen so that the hot words and the default search word are stored first.
     * It then checks the hint, the four hot tags, and a search started from the fourth tag.
     */
    @Test
    public void hotWordsAndDefaultWordFromStartUpSearch() {
        // The start-up screen fetches the search words with the system info.
        Robolectric.buildActivity(SplashActivity.class).setup();
        // The start-up screen fetches the words asynchronously, so the stored hot words are polled
        // until they are not empty.
        TestSupport.waitFor(() -> !"".equals(SPUtils.getSP(BaseApp.getContext(), "zg_search_hots", "")));

        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        EditText box = activity.findViewById(R.id.et_search);
        assertEquals("教资笔试", box.getHint().toString());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_parent_hot_search).getVisibility());
        ViewGroup hot = activity.findViewById(R.id.flow_search_hot);
        // Four hot tags are shown; the fourth, 免费课, finds the single free course.
        assertEquals(4, hot.getChildCount());
        assertEquals("免费课", ((TextView) hot.getChildAt(3)).getText().toString());
        hot.getChildAt(3).performClick();
        RecyclerView results = activity.findViewById(R.id.rc_course_search);
        TestSupport.waitFor(() -> results.getAdapter().getItemCount() == 1);
        assertEquals("综合素质免费公开课", text(TestSupport.row(results, 0), R.id.tv_course_name));

        // An empty box searches the default word.
        activity.onBackPressed();
        // With the start-up words stored, an empty box takes the default word 教资笔试 as its text and
        // searches it.
        search(activity, "");
        assertEquals("教资笔试", box.getText().toString());
        TestSupport.waitFor(() -> activity.findViewById(R.id.ll_parent_course).getVisibility() == View.VISIBLE);
        assertTrue(results.getAdapter().getItemCount() > 0);
    }

    /**
     * Without the start-up screen run, a whitespace-only keyword only shows a toast and adds no
     * history. An unmatched word shows its toast once the server replies, and the results panel
     * stays hidden.
     */
    @Test
    public void emptyOrUnmatchedKeywordOnlyToasts() {
        SearchActivity activity = Robolectric.buildActivity(SearchActivity.class).setup().get();
        search(activity, "  ");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, activity.findViewById(R.id.ll_parent_history_search).getVisibility());

        search(activity, "量子力学");
        TestSupport.waitFor(() -> "没有搜索到，请换个关键词试试看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_parent_course).getVisibility());
    }

    // ------------------------------------------------------------------ scheme link, test web page

    @Test
    public void schemeLinkOpensSchemeActivityWhichReadsTheLink() {
        // Resolves the custom-scheme link through the package manager, so this checks that the
        // manifest's intent filter maps the link to SchemeActivity.
        Intent link = new Intent(Intent.ACTION_VIEW, Uri.parse("studentapp://open/tool?tool_id=7"));
        ResolveInfo target = BaseApp.getContext().getPackageManager().resolveActivity(link, 0);
        assertNotNull("the link resolves to an activity", target);
        assertEquals(SchemeActivity.class.getName(), target.activityInfo.name);

        // Makes the link explicit for that class so Robolectric can build the activity from it.
        link.setClassName(BaseApp.getContext(), target.activityInfo.name);
        SchemeActivity scheme = Robolectric.buildActivity(SchemeActivity.class, link).setup().get();
        assertFalse(scheme.isFinishing());
        // The activity must log the full link under its own tag; the message is matched exactly.
        assertTrue(ShadowLog.getLogsForTag("SchemeActivity").stream()
                .anyMatch(l -> l.msg.equals("SchemeActivity-url=studentapp://open/tool?tool_id=7")));
        // Reading the link starts no other screen, and the activity stays open.
        assertNull(shadowOf(scheme).getNextStartedActivity());
    }

    @Test
    public void testWebActivityShowsItsPage() {
        // The page screen must stay open, hold exactly one view in its content frame, and start
        // nothing.
        TestWebActivity page = Robolectric.buildActivity(TestWebActivity.class).setup().get();
        assertFalse(page.isFinishing());
        ViewGroup content = page.findViewById(android.R.id.content);
        assertEquals(1, content.getChildCount());
        assertNull(shadowOf(page).getNextStartedActivity());
    }
}
