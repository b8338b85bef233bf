/*
 * Robolectric tests that start on the home tab and follow its course entry points through the
 * screens they open. Each click is checked by popping the next started intent from the shadowed
 * activity, and that intent is then used to build the next activity. The chain runs from the home
 * tab to CourseListActivity, then AllCourseActivity, then a course detail or search screen, so
 * each screen gets only the extras the previous one put in. Lists load asynchronously, so helpers
 * wait for adapters to fill before any row is read.
 */
package cn.misalor.studentapp.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.ui.common.SearchActivity;
import cn.misalor.studentapp.ui.main.HomeFragment;
import cn.misalor.studentapp.ui.main.MainActivity;

/** Open / live course lists from the home tab, the "all" list, and course cards. */
@RunWith(RobolectricTestRunner.class)
public class HomeCourseListTest {

    @Before
    public void setUp() {
        // Each test runs as the student account, whose own exam type decides which tab and course
        // list the screens show first.
        TestSupport.login(TestSupport.STUDENT);
    }

    /**
     * The activity goes back to the caller through holder[0], because the caller needs it to read
     * started intents and Java returns one value. The method waits until the recommended list has
     * a row, so callers can take row 0 at once. It fails with an AssertionError when no
     * HomeFragment is attached.
     */
    private static View openHome(MainActivity[] holder) {
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        holder[0] = main;
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof HomeFragment) {
                RecyclerView courses = f.getView().findViewById(R.id.rc_home_recommend);
                TestSupport.waitFor(() -> courses.getAdapter().getItemCount() > 0);
                return f.getView();
            }
        }
        throw new AssertionError("no home page");
    }

    /**
     * getNextStartedActivity consumes the intent, so a second call sees the activity started after
     * it; the class name is compared because only the component is set.
     */
    private static Intent next(Activity from, Class<?> expected) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started", next);
        assertEquals(expected.getName(), next.getComponent().getClassName());
        return next;
    }

    /**
     * The title text sits inside the shared ll_title bar, so it is looked up within that bar
     * rather than across the whole activity.
     */
    private static String title(Activity activity) {
        return ((TextView) activity.findViewById(R.id.ll_title).findViewById(R.id.tv_title_content)).getText().toString();
    }

    /** The page the pager shows, once its course list (loaded 200 ms after the page first shows) has arrived. */
    private static View shownPage(CourseListActivity activity) {
        RecyclerView tabs = activity.findViewById(R.id.rc_course_tab);
        TestSupport.waitFor(() -> tabs.getAdapter().getItemCount() > 0);
        // The tabs fill first; idling the main looper 250 ms then runs the page's list load, which
        // is posted 200 ms after the page shows.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(250));
        ViewPager pager = activity.findViewById(R.id.vp_open_course);
        View page = ((FragmentStatePagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        RecyclerView list = page.findViewById(R.id.rc_course_list);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        return page;
    }

    /** The texts a view shows, its hidden parts left out. */
    private static String shown(View v) {
        // Each visible TextView adds its text plus a space; a hidden view adds nothing and is not
        // descended into.
        StringBuilder s = new StringBuilder(v.getVisibility() != View.VISIBLE ? "" : v instanceof TextView ? ((TextView) v).getText() + " " : "");
        // Recursion stops at RecyclerView, so a card's nested rows do not add their texts. For
        // example, a visible layout with TextViews "已学" and "12" gives "已学 12 ".
        for (int i = 0; v.getVisibility() == View.VISIBLE && v instanceof ViewGroup && !(v instanceof RecyclerView) && i < ((ViewGroup) v).getChildCount(); i++) {
            s.append(shown(((ViewGroup) v).getChildAt(i)));
        }
        return s.toString();
    }

    @Test
    public void openCoursesThenAllCoursesThenACourse() {
        MainActivity[] main = new MainActivity[1];
        View home = openHome(main);
        home.findViewById(R.id.ll_home_open_course).performClick();
        Intent open = next(main[0], CourseListActivity.class);
        // The open-course entry marks itself with from = 1; the default 0 means the extra is
        // absent.
        assertEquals(1, open.getIntExtra("from", 0));

        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class, open).setup().get();
        assertEquals("公开课", title(list));
        View page = shownPage(list);
        RecyclerView courses = page.findViewById(R.id.rc_course_list);
        // Three exam types have courses; the student's own (教资笔试) is shown with its open course (module 1).
        RecyclerView tabs = list.findViewById(R.id.rc_course_tab);
        assertEquals(3, tabs.getAdapter().getItemCount());
        assertTrue("the tab strip has height", tabs.getHeight() > 0);
        assertEquals(1, courses.getAdapter().getItemCount());
        assertEquals("综合素质免费公开课", ((TextView) TestSupport.row(courses, 0).findViewById(R.id.tv_course_name)).getText().toString());
        // Tapping the second tab (index 1) must move the pager to item 1, which ties tab position
        // to page index.
        TestSupport.row(tabs, 1).findViewById(R.id.rl_item_parent).performClick();
        assertEquals(1, ((ViewPager) list.findViewById(R.id.vp_open_course)).getCurrentItem());

        page.findViewById(R.id.ll_all).performClick();
        Intent all = next(list, AllCourseActivity.class);
        // The exam type travels as a String extra, so it is read with getStringExtra and compared
        // to "1".
        assertEquals("1", all.getStringExtra("examtypeid"));

        AllCourseActivity allCourses = Robolectric.buildActivity(AllCourseActivity.class, all).setup().get();
        assertEquals("全部课程", title(allCourses));
        RecyclerView rows = allCourses.findViewById(R.id.rc_all_course);
        // The wait is for exactly one row, not just a non-empty list, so extra courses would fail
        // the test here.
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        TestSupport.row(rows, 0).performClick();
        assertEquals("302", next(allCourses, CourseDetail3Activity.class).getStringExtra("csid"));
        // The search entry is the right-hand view of the same title bar.
        allCourses.findViewById(R.id.ll_title).findViewById(R.id.tv_title_right).performClick();
        next(allCourses, SearchActivity.class);
    }

    @Test
    public void liveCoursesAndMoreFollowTheHomeData() {
        MainActivity[] main = new MainActivity[1];
        View home = openHome(main);
        // The bought course's card: its learned count with its caption, and 在学 once.
        View card = TestSupport.row(home.findViewById(R.id.rc_home_recommend), 0);
        assertEquals("教资笔试全程班", ((TextView) card.findViewById(R.id.tv_course_name)).getText().toString());
        String learned = shown(card.findViewById(R.id.ll_learned_count));
        // The learned-count block must start with its caption and include the number shown in
        // tv_learned_count.
        assertTrue(learned, learned.startsWith("已学") && learned.contains(((TextView) card.findViewById(R.id.tv_learned_count)).getText()));
        // shown() ends every text with a space, so the string never ends in "在学". Splitting on it
        // therefore gives exactly 2 parts only when it appears once: "A 在学 B " gives ["A ", " B
        // "].
        assertEquals(shown(card), 2, shown(card).split("在学").length);
        home.findViewById(R.id.ll_home_live_course).performClick();
        Intent live = next(main[0], CourseListActivity.class);
        // The live entry sends from = 2 together with module "2", unlike the open entry, which
        // sends only from.
        assertEquals(2, live.getIntExtra("from", 0));
        assertEquals("2", live.getStringExtra("moduleid"));

        CourseListActivity list = Robolectric.buildActivity(CourseListActivity.class, live).setup().get();
        assertEquals("教资笔试精品课", title(list));
        View page = shownPage(list);
        TestSupport.row(page.findViewById(R.id.rc_course_list), 0).performClick();
        assertEquals("301", next(list, CourseDetail3Activity.class).getStringExtra("csid"));

        // 全部 lists the live module's courses (moduleid 2) of that exam type.
        page.findViewById(R.id.ll_all).performClick();
        AllCourseActivity all = Robolectric.buildActivity(AllCourseActivity.class, next(list, AllCourseActivity.class)).setup().get();
        RecyclerView rows = all.findViewById(R.id.rc_all_course);
        TestSupport.waitFor(() -> rows.getAdapter().getItemCount() == 1);
        assertEquals("教资笔试全程班", ((TextView) TestSupport.row(rows, 0).findViewById(R.id.tv_course_name)).getText().toString());

        // "更多" opens the live list, as the first recommended course is in module 2.
        home.findViewById(R.id.ll_home_course_more).performClick();
        // The from code for "更多" is 2 here because it follows the first recommended course's
        // module.
        assertEquals(2, next(main[0], CourseListActivity.class).getIntExtra("from", 0));
    }
}
