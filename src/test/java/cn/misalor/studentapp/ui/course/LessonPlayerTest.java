/*
 * Runs the lesson player under Robolectric for a recorded lesson, a live lesson and the gates in
 * front of playback, plus the teacher-rating and feedback dialogs it opens. Time moves with
 * advance, so positions can be read from the on-screen clock and seek bar; touch sends a down/up
 * pair at a chosen x to drive the seek bar and star bar. Stored positions are read back through
 * AppUtils.getVideoPlayPosition, and the server's watch history through historyCourseIds.
 */
package cn.misalor.studentapp.ui.course;

import static cn.misalor.studentapp.ui.course.LessonSupport.advance;
import static cn.misalor.studentapp.ui.course.LessonSupport.openLesson;
import static cn.misalor.studentapp.ui.course.LessonSupport.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Dialog;
import android.content.Intent;
import android.os.SystemClock;
import android.view.MotionEvent;
import android.view.View;
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.GetCourseHistoryResEntity;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.widget.dialog.CourseFeedbackDialog;
import cn.misalor.studentapp.widget.dialog.EvaluateTeacherDialog;

/** Recorded and live lessons in the player, rating the teacher and feedback about the lesson. */
@RunWith(RobolectricTestRunner.class)
public class LessonPlayerTest {

    @Test
    public void recordedLessonPlaysAndItsProgressIsKept() {
        TestSupport.login(LessonSupport.STUDENT2);
        LessonSupport.wifi();
        ActivityController<CoursePlay2Activity> c = openLesson("30101", "301");
        CoursePlay2Activity a = c.get();
        assertEquals("教资笔试全程班", text(a, R.id.tv_course_name));
        // Recorded lesson: no chat tab, seek bar and speed shown, no mobile-data prompt.
        assertEquals(View.GONE, a.findViewById(R.id.rl_tab_chat).getVisibility());
        assertEquals(View.VISIBLE, a.findViewById(R.id.seek_bar).getVisibility());
        // Wi-Fi was set before opening, so the mobile-data prompt stays hidden.
        assertEquals(View.GONE, a.findViewById(R.id.ll_4g_play).getVisibility());
        advance(5);
        // Five advanced seconds show on the clock as 00:05.
        assertEquals("00:05", text(a, R.id.tv_current_position));
        // 50 played seconds go to the server in one batch.
        advance(50);
        // Lets the batched upload reach the server before the player is destroyed.
        TestSupport.settle(500);
        c.pause().stop().destroy();
        // The stored position is in seconds; 5 + 50 advanced gives at least 55.
        assertTrue(AppUtils.getVideoPlayPosition("vod-30101") >= 55);
        assertTrue(historyCourseIds().contains("301"));
    }

    @Test
    public void aDraggedLessonGoesOnFromThereAndResumesWhereItWasLeft() {
        TestSupport.login(LessonSupport.STUDENT2);
        LessonSupport.wifi();
        ActivityController<CoursePlay2Activity> c = openLesson("30101", "301");
        CoursePlay2Activity a = c.get();
        // 03:00 is 180 s, so the bar's full range is 180000 ms.
        assertEquals("03:00", text(a, R.id.tv_video_total_position)); // the length the video service holds
        advance(30);
        SeekBar bar = a.findViewById(R.id.seek_bar);
        // Touching half the width should land near 90000 ms; the 10000 ms margin covers the bar's
        // padding.
        touch(bar, bar.getWidth() / 2f);
        int dragged = bar.getProgress();
        assertTrue(Math.abs(dragged - 90000) < 10000);
        advance(5);
        // Five more seconds may add at most 5000 ms to the dragged point.
        assertTrue(bar.getProgress() > dragged && bar.getProgress() <= dragged + 5000);
        c.pause().stop().destroy();
        int left = AppUtils.getVideoPlayPosition("vod-30101");
        // Seconds are stored whole, so progress is divided by 1000 with integer division, e.g.
        // 95400 ms gives 95.
        assertEquals(bar.getProgress() / 1000, left);

        SeekBar again = openLesson("30101", "301").get().findViewById(R.id.seek_bar);
        // Reopening starts the bar at the stored second, converted back to milliseconds.
        assertEquals(left * 1000, again.getProgress());
        advance(2);
        assertTrue(again.getProgress() > left * 1000 && again.getProgress() <= left * 1000 + 2000);
    }

    @Test
    public void gates_loginMobileDataAndUnboughtLesson() {
        // No login here, so the server is started explicitly.
        TestSupport.startServer();
        // Logged out: the player asks for a login first.
        Intent intent = new Intent(BaseApp.getContext(), CoursePlay2Activity.class);
        intent.putExtra("sesectionid", "30101");
        intent.putExtra("csid", "301");
        CoursePlay2Activity loggedOut = Robolectric.buildActivity(CoursePlay2Activity.class, intent).setup().get();
        // A logged-out open starts LoginActivity instead of playing.
        Intent login = shadowOf(loggedOut).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());

        // On mobile data with the 4G switch off, playback waits behind the prompt until confirmed.
        TestSupport.login(TestSupport.STUDENT);
        CoursePlay2Activity a = openLesson("30101", "301").get();
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_4g_play).getVisibility());
        String before = text(a, R.id.tv_current_position);
        advance(3);
        // While the prompt is shown, three seconds pass without the clock moving.
        assertEquals(before, text(a, R.id.tv_current_position));
        // tv_4g_play is the confirm that lets playback start on mobile data.
        a.findViewById(R.id.tv_4g_play).performClick();
        TestSupport.waitFor(() -> LessonSupport.loaded(a));
        advance(3);
        assertEquals(View.GONE, a.findViewById(R.id.ll_4g_play).getVisibility());
        // Only the three seconds after confirming count, giving 00:03.
        assertEquals("00:03", text(a, R.id.tv_current_position));

        // A student who has not bought the course gets no lesson for a non-trial section.
        TestSupport.login(LessonSupport.OTHER_STUDENT);
        Intent unbought = new Intent(BaseApp.getContext(), CoursePlay2Activity.class);
        unbought.putExtra("sesectionid", "30102");
        unbought.putExtra("csid", "301");
        CoursePlay2Activity refused = Robolectric.buildActivity(CoursePlay2Activity.class, unbought).setup().get();
        String placeholder = text(refused, R.id.tv_course_name);
        TestSupport.settle(1500);
        // After 1.5 s the course name still shows its placeholder and the pager never gets an
        // adapter, so no lesson data was applied.
        assertEquals(placeholder, text(refused, R.id.tv_course_name));
        assertNull(((androidx.viewpager.widget.ViewPager) refused.findViewById(R.id.vp_course_play)).getAdapter());
    }

    @Test
    public void liveLessonPlaysTheStreamWithChatAndWithoutSeeking() {
        TestSupport.login(TestSupport.STUDENT);
        LessonSupport.wifi();
        CoursePlay2Activity a = openLesson("30103", "301").get();
        // Section 30103 opens as live: seeking and speed are hidden and a chat page is added.
        assertTrue(a.isLive);
        assertEquals(View.VISIBLE, a.findViewById(R.id.rl_tab_chat).getVisibility());
        assertEquals(View.INVISIBLE, a.findViewById(R.id.seek_bar).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_player_speed).getVisibility());
        androidx.viewpager.widget.ViewPager pager = a.findViewById(R.id.vp_course_play);
        // Four pages, with the chat page placed first.
        assertEquals(4, pager.getAdapter().getCount());
        assertEquals("聊天区", pager.getAdapter().getPageTitle(0));
        advance(2);
        assertEquals(View.GONE, a.findViewById(R.id.pb_loading).getVisibility());
        assertEquals(View.GONE, a.findViewById(R.id.ll_restart).getVisibility());
    }

    @Test
    public void rateTheTeacher() {
        TestSupport.login(TestSupport.STUDENT);
        LessonSupport.wifi();
        CoursePlay2Activity a = openLesson("30101", "301").get();
        a.findViewById(R.id.ll_player_evaluate_teacher).performClick();
        TestSupport.settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof EvaluateTeacherDialog);
        View stars = dialog.findViewById(R.id.start_bar);
        // The star bar is given a 580 px width so touch x positions map to star values.
        stars.layout(0, 0, 580, 100);
        // Touching the bar's very start clears the stars: submitting is refused.
        touch(stars, 0);
        dialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("请先选择星级", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // The last pixel selects the full rating; tv_star then shows it with one decimal place.
        touch(stars, stars.getWidth() - 1);
        dialog.findViewById(R.id.tv_commit).performClick();
        TestSupport.waitFor(() -> "评价成功".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());
        assertTrue(text(a, R.id.tv_star).endsWith(".0"));
    }

    @Test
    public void sendFeedbackAboutTheLesson() {
        TestSupport.login(TestSupport.STUDENT);
        LessonSupport.wifi();
        CoursePlay2Activity a = openLesson("30101", "301").get();
        a.findViewById(R.id.ll_player_feedback).performClick();
        TestSupport.settle(100);
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof CourseFeedbackDialog);
        // Committing with no reason selected is refused with 请选择.
        dialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择", ShadowToast.getTextOfLatestToast());
        RecyclerView reasons = dialog.findViewById(R.id.rc_feedback);
        // Laid out so the first reason row exists to be clicked.
        reasons.measure(0, 0);
        reasons.layout(0, 0, 1000, 1000);
        reasons.findViewHolderForAdapterPosition(0).itemView.performClick();
        dialog.findViewById(R.id.tv_commit).performClick();
        TestSupport.waitFor(() -> "反馈成功".equals(ShadowToast.getTextOfLatestToast()));
    }

    /**
     * Down and up share one timestamp and the view's vertical middle, so the view sees a tap at x
     * rather than a drag.
     */
    private static void touch(View view, float x) {
        long t = SystemClock.uptimeMillis();
        float y = view.getHeight() / 2f;
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, x, y, 0));
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, x, y, 0));
    }

    /**
     * Fetches the history through the model with TestSupport.call and collects each entry's csid.
     */
    private static List<String> historyCourseIds() {
        List<String> ids = new ArrayList<>();
        BaseBean<GetCourseHistoryResEntity> bean = TestSupport.call(new MVPModel()::toGetCourseHistory);
        for (CourseInfoEntity c : bean.getData().getCoursesethistorylist()) ids.add(c.getCsid());
        return ids;
    }
}
