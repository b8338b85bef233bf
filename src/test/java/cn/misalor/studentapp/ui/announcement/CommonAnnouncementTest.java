/*
 * Tests the exam announcement list and the announcement search against the test server, which is
 * started before each test. openList builds the list screen and waits for its eight unfiltered
 * rows. Each filter tap opens a PopupWindow held in a field of the activity. pick chooses a row in
 * that popup, waits for the list to reach the expected count and checks that the popup closed.
 * Filters stay applied as later ones change, so the expected counts depend on the order of steps
 * in the first test, and next checks the class of each screen a click starts.
 */
package cn.misalor.studentapp.ui.announcement;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.view.View;
import android.view.inputmethod.EditorInfo;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.ui.common.SearchAnnouncementActivity;
import cn.misalor.studentapp.ui.common.WebActivity;

/** Exam announcements with area / year / status filters, and the announcement search. */
@RunWith(RobolectricTestRunner.class)
public class CommonAnnouncementTest {

    @Before
    public void setUp() {
        TestSupport.startServer();
    }

    /**
     * getNextStartedActivity takes the recorded start off the shadow's queue, so each call checks
     * a new navigation; null means the click started nothing.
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

    private static ExamAnnouncementActivity openList() {
        ExamAnnouncementActivity activity = Robolectric.buildActivity(ExamAnnouncementActivity.class).setup().get();
        RecyclerView rows = activity.findViewById(R.id.rc_announcement);
        // Eight is the unfiltered count; waiting for it makes sure the first load finished before
        // any filter is tried.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 8);
        return activity;
    }

    /** Picks a row in the popup's list and waits until the filtered list has the expected size. */
    private static void pick(ExamAnnouncementActivity activity, PopupWindow popup, int listId, int row, int expected) {
        // The caller must already have opened the popup by tapping its filter in the filter bar.
        assertTrue(popup.isShowing());
        TestSupport.row(popup.getContentView().findViewById(listId), row).performClick();
        RecyclerView rows = activity.findViewById(R.id.rc_announcement);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == expected);
        // Choosing a row also dismisses the popup.
        assertFalse(popup.isShowing());
    }

    @Test
    public void listFiltersAndOpensAnAnnouncement() {
        ExamAnnouncementActivity activity = openList();
        assertEquals("最新公告", text(activity.findViewById(R.id.ll_title), R.id.tv_title_content));
        RecyclerView rows = activity.findViewById(R.id.rc_announcement);
        View first = TestSupport.row(rows, 0);
        assertEquals("2024年南京市教师招聘公告", text(first, R.id.tv_title));
        assertEquals("正在报名", text(first, R.id.tv_status));
        first.performClick();
        Intent detail = next(activity, WebActivity.class);
        assertEquals("http://hd.example/notice/detail?noticeid=1102", detail.getStringExtra("webUrl"));

        View filters = activity.findViewById(R.id.filter_view);
        filters.findViewById(R.id.ll_filter_status).performClick();
        // Row 2 of the status list leaves one of the eight announcements.
        pick(activity, activity.popExamAnnouncementFilterStatus, R.id.rc_status, 2, 1);   // 正在报名
        assertEquals("正在报名", text(filters, R.id.tv_filter_status));

        filters.findViewById(R.id.ll_filter_area).performClick();
        PopupWindow area = activity.popExamAnnouncementFilterArea;
        RecyclerView provinces = area.getContentView().findViewById(R.id.rc_area);
        // The first list of the area popup holds three provinces; the pick below uses the second
        // list of cities.
        assertEquals(3, provinces.getAdapter().getItemCount());
        // With status still narrowed, the first city leaves no rows at all.
        pick(activity, area, R.id.rc_area_sub, 0, 0);                                      // 上海市 / 上海市
        assertEquals("上海市", text(filters, R.id.tv_filter_area));

        filters.findViewById(R.id.ll_filter_status).performClick();
        // Resetting status to row 0 widens the area-filtered list to four, so the earlier empty
        // list came from status and area together.
        pick(activity, activity.popExamAnnouncementFilterStatus, R.id.rc_status, 0, 4);   // 全部
        assertEquals("2024年上半年中小学教师资格考试（笔试）报名公告", text(TestSupport.row(rows, 0), R.id.tv_title));

        filters.findViewById(R.id.ll_filter_year).performClick();
        // The year filter applies on top of the area choice, leaving one row.
        pick(activity, activity.popExamAnnouncementFilterYear, R.id.rc_year, 0, 1);       // 2021
        assertEquals("2021年", text(filters, R.id.tv_filter_year));
        assertEquals("2021年上海市中小学教师招聘公告", text(TestSupport.row(rows, 0), R.id.tv_title));

        // The title bar's right button leads to the search screen.
        activity.findViewById(R.id.ll_title).findViewById(R.id.tv_title_right).performClick();
        next(activity, SearchAnnouncementActivity.class);
    }

    @Test
    public void backClosesAnOpenFilterBeforeThePage() {
        ExamAnnouncementActivity activity = openList();
        activity.findViewById(R.id.filter_view).findViewById(R.id.ll_filter_year).performClick();
        assertTrue(activity.popExamAnnouncementFilterYear.isShowing());
        // The first back press only dismisses the open popup and the page stays; the second press
        // finishes it.
        activity.onBackPressed();
        assertFalse(activity.popExamAnnouncementFilterYear.isShowing());
        assertFalse(activity.isFinishing());
        activity.onBackPressed();
        assertTrue(activity.isFinishing());
    }

    private static void search(SearchAnnouncementActivity activity, String word) {
        EditText box = activity.findViewById(R.id.et_search);
        box.setText(word);
        // Fires the keyboard's search action on the box, which is what starts a search.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH);
    }

    @Test
    public void searchFindsAnnouncementsByKeyword() {
        SearchAnnouncementActivity activity = Robolectric.buildActivity(SearchAnnouncementActivity.class).setup().get();
        // An empty keyword is refused with a toast that is asserted right away, without waiting.
        search(activity, "");
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        search(activity, "南京");
        RecyclerView rows = activity.findViewById(R.id.rc_announcement_search);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        // A hit shows both the results section and the search-history section.
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_parent_announcement).getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.ll_parent_history_search).getVisibility());
        TestSupport.row(rows, 0).performClick();
        assertEquals("http://hd.example/notice/detail?noticeid=1102", next(activity, WebActivity.class).getStringExtra("webUrl"));

        // A keyword with no matches gets its toast asynchronously, and the results section is
        // hidden.
        search(activity, "北京");
        TestSupport.waitFor(() -> "没有搜索到，请换个关键词试试看".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(View.GONE, activity.findViewById(R.id.ll_parent_announcement).getVisibility());
    }
}
