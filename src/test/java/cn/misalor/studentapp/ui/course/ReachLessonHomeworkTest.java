/*
 * Logs in the seed student, opens lesson 30102 of course 301 through LessonSupport.openLesson,
 * switches to the homework tab and checks that exactly one homework row is listed, with its name
 * and status. It then checks that tapping the row starts HomeworkDetailActivity with that
 * homework's id.
 */
package cn.misalor.studentapp.ui.course;

import static cn.misalor.studentapp.ui.course.LessonSupport.text;
import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;

/** The lesson player's 课后作业 tab (Coursesectiontask/getCourseTaskList): the lesson's own homework. */
@RunWith(RobolectricTestRunner.class)
public class ReachLessonHomeworkTest {

    @Test
    public void homeworkTabListsTheLessonsHomework() {
        TestSupport.login(TestSupport.STUDENT);
        CoursePlay2Activity a = LessonSupport.openLesson("30102", "301").get();
        a.findViewById(R.id.rl_tab_homework).performClick();
        // The homework list view exists only after the tab switch has run on the main looper, so
        // each poll moves the clock on by one second until rc_homework can be found.
        TestSupport.waitFor(() -> {
            LessonSupport.advance(1);
            return a.findViewById(R.id.rc_homework) != null;
        });
        RecyclerView list = a.findViewById(R.id.rc_homework);
        TestSupport.waitFor(() -> list.getAdapter() != null && list.getAdapter().getItemCount() == 1);
        // Asserting the count again after this extra wait means a late second item, such as
        // another lesson's homework, would fail the test rather than slip in after the first
        // check.
        TestSupport.settle(300); // nothing more arrives: only this lesson's homework
        assertEquals(1, list.getAdapter().getItemCount());
        // The explicit measure and layout at 1080 by 1920 make the RecyclerView bind position 0;
        // without them findViewHolderForAdapterPosition(0) can return null.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertEquals("整理学生观思维导图", text(row, R.id.tv_homework_name));
        assertEquals("已批改", text(row, R.id.tv_homework_status));

        row.performClick();
        // getNextStartedActivity takes the intent that the row tap queued; its "Homework" extra
        // holds the item's id, "1" here.
        Intent brief = shadowOf(a).getNextStartedActivity();
        assertEquals(HomeworkDetailActivity.class.getName(), brief.getComponent().getClassName());
        assertEquals("1", brief.getStringExtra("Homework"));
    }
}
