/*
 * Checks the settings screen's developer row, which is hidden, against the stub server. A click on
 * the hidden row still opens a fixed course. The course screen is built from the captured intent,
 * shows the server's "course does not exist" error dialog, and finishes when its right button is
 * tapped.
 */
package cn.misalor.studentapp.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;

/** The developer row of the settings screen. */
@RunWith(RobolectricTestRunner.class)
public class CommonSettingsHooksTest {

    @Test
    public void testChapterRowOpensItsFixedCourseWhichTheServerDoesNotKnow() {
        TestSupport.login(TestSupport.STUDENT);
        MoreSettingActivity settings = Robolectric.buildActivity(MoreSettingActivity.class).setup().get();
        // The row is `GONE`, yet `performClick` still runs its listener, so the test can exercise
        // it.
        assertEquals(View.GONE, settings.findViewById(R.id.ll_test_chapter).getVisibility());
        settings.findViewById(R.id.ll_test_chapter).performClick();
        Intent next = shadowOf(settings).getNextStartedActivity();
        assertEquals(CourseDetail3Activity.class.getName(), next.getComponent().getClassName());
        // The course id is fixed in the row's handler, not taken from the server.
        assertEquals("cs1617155265", next.getStringExtra("csid"));

        CourseDetail3Activity course = Robolectric.buildActivity(CourseDetail3Activity.class, next).setup().get();
        // Waits until the latest dialog shows "课程不存在" in its message view; earlier dialogs or an
        // empty message do not count.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null
                && "课程不存在".equals(((TextView) ShadowDialog.getLatestDialog().findViewById(R.id.message)).getText().toString()));
        Dialog failed = ShadowDialog.getLatestDialog();
        // The right button dismisses the error and closes the course screen.
        failed.findViewById(R.id.btn_right).performClick();
        assertTrue(course.isFinishing());
    }
}
