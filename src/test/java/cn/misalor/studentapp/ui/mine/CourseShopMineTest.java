/*
 * Tests the student's own course screens: my courses with the week's schedule and live classes,
 * and my teachers with a teacher's detail page. It reuses the `await`, `row`, `text` and `texts`
 * helpers from `CourseShopJobsTest`, starts the stub server before each test and logs in as the
 * student where a session is needed. Started intents are captured from Robolectric and checked for
 * their target and extras. The teacher detail page is also built from its captured intent.
 */
package cn.misalor.studentapp.ui.mine;

import static cn.misalor.studentapp.ui.course.CourseShopJobsTest.await;
import static cn.misalor.studentapp.ui.course.CourseShopJobsTest.row;
import static cn.misalor.studentapp.ui.course.CourseShopJobsTest.text;
import static cn.misalor.studentapp.ui.course.CourseShopJobsTest.texts;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.ui.course.CoursePlay2Activity;
import cn.misalor.studentapp.ui.course.CourseShopJobsTest;

/** My courses and the day's classes, and my teachers. */
@RunWith(RobolectricTestRunner.class)
public class CourseShopMineTest {

    @Before
    public void server() {
        // Started before each test so every test begins against the server.
        TestSupport.startServer();
    }

    @Test
    public void myCoursesWithThisWeeksScheduleAndTodaysLiveClass() {
        TestSupport.login(TestSupport.STUDENT);
        MineCourseActivity mine = Robolectric.buildActivity(MineCourseActivity.class).setup().get();
        RecyclerView week = mine.findViewById(R.id.rc_course_tab);
        RecyclerView lives = mine.findViewById(R.id.rc_course_live);
        RecyclerView courses = mine.findViewById(R.id.rc_mine_course);
        // Waits for three independent loads: seven weekday tabs, at least one live row and a bound
        // first course row.
        await(() -> week.getAdapter().getItemCount() == 7 && lives.getAdapter().getItemCount() > 0 && row(courses, 0) != null);
        assertTrue(texts(week), texts(week).contains("周一") && texts(week).contains("周日"));
        assertTrue(texts(courses).contains("教资笔试全程班"));
        assertFalse(texts(courses).contains("招教笔试冲刺班")); // not bought

        // today's lesson of the bought course is on air: 进入直播 opens it
        int onAir = -1;
        for (int i = 0; i < lives.getAdapter().getItemCount(); i++)
            if ("进入直播".equals(text(row(lives, i), R.id.tv_enter_btn))) onAir = i;
        assertTrue(texts(lives), onAir >= 0);
        row(lives, onAir).findViewById(R.id.tv_enter_btn).performClick();
        Intent play = shadowOf(mine).getNextStartedActivity();
        assertEquals(CoursePlay2Activity.class.getName(), play.getComponent().getClassName());
        // The play screen receives the live lesson's section id through the "sesectionid" extra.
        assertEquals("30103", play.getStringExtra("sesectionid"));

        // Clicking a course row opens its detail screen instead of playing it.
        row(courses, 0).performClick();
        Intent detail = shadowOf(mine).getNextStartedActivity();
        assertEquals(CourseDetail3Activity.class.getName(), detail.getComponent().getClassName());
    }

    @Test
    public void myTeachersThroughTheDirectCall_andTheirDescription() {
        TestSupport.login(TestSupport.STUDENT);
        MineTeacherActivity teachers = Robolectric.buildActivity(MineTeacherActivity.class).setup().get();
        RecyclerView list = teachers.findViewById(R.id.rela_teacher);
        // The adapter can still be null before the teacher data arrives, so the null check comes
        // before reading a row.
        await(() -> list.getAdapter() != null && row(list, 0) != null);
        // Finds the course by title instead of by position; -1 means it is absent, and the last
        // match wins.
        int at = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++)
            if ("教资笔试全程班".equals(text(row(list, i), R.id.tv_title))) at = i;
        assertTrue(texts(list), at >= 0);
        // The row shows the course's lesson count, "共6节", as section text.
        assertEquals("共6节", text(row(list, at), R.id.tv_section));

        row(list, at).performClick();
        Intent next = shadowOf(teachers).getNextStartedActivity();
        assertEquals(TeacherDetailsActivity.class.getName(), next.getComponent().getClassName());
        // The teacher's description travels in the "teacherdesc" extra, so the detail page needs
        // no further request.
        assertEquals("王老师：教资笔试主讲", next.getStringExtra("teacherdesc"));
        TeacherDetailsActivity details = Robolectric.buildActivity(TeacherDetailsActivity.class, next).setup().get();
        assertEquals("教资笔试全程班", text(details, R.id.tv_title_content));
        // With a description present the web view is shown and the no-data view stays hidden.
        assertEquals(View.VISIBLE, details.findViewById(R.id.webView).getVisibility());
        assertEquals(View.GONE, details.findViewById(R.id.course_no_data).getVisibility());
    }

    @Test
    public void withoutASessionTheServerRefusesAndTheUserIsTold() {
        // No login here, so the server answers with the session-timeout message.
        MineTeacherActivity teachers = Robolectric.buildActivity(MineTeacherActivity.class).setup().get();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("登录超时，请重新登录", ShadowToast.getTextOfLatestToast());
        RecyclerView list = teachers.findViewById(R.id.rela_teacher);
        // The adapter may not be created at all without data, so either a null adapter or an empty
        // one passes.
        assertTrue(list.getAdapter() == null || list.getAdapter().getItemCount() == 0);
    }
}
