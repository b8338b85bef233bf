/*
 * Drives the player's download icon and the downloads list against the server, both times as the
 * same logged-in student, with time moved by advance. On mobile data the icon first asks to
 * confirm, and cancelling leaves no local copy. On Wi-Fi it starts the download, and the finished
 * entry then plays in the local player, records how far it was watched and resumes from there.
 * Finally, a long press deletes the entry and its file. Each step in the second test uses the
 * file, position or list entry left by the step before, so their order matters.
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
import android.widget.SeekBar;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.ui.mine.MineDownloadActivity;

/** Offline lessons: download from the player, watch or delete in the downloads list. */
@RunWith(RobolectricTestRunner.class)
public class LessonDownloadTest {

    @Test
    public void onMobileDataTheDownloadAsksFirst() {
        TestSupport.login(TestSupport.STUDENT);
        // Cancelling starts nothing.
        CoursePlay2Activity mobile = openLesson("30101", "301").get();
        mobile.findViewById(R.id.ll_player_switch_audio).performClick();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("当前为移动数据网络，是否继续下载？", text(confirm.getWindow().getDecorView(), R.id.message));
        // btn_left is the dismissing button of this confirm dialog.
        confirm.findViewById(R.id.btn_left).performClick();
        // Five seconds is well past the one-second delay seen on Wi-Fi, so a started download
        // would have launched the list by now.
        advance(5);
        assertNull(shadowOf(mobile).getNextStartedActivity());
        assertFalse(mobile.isHaveLocal("vod-30101"));
    }

    /** The downloads share one store across the test's app runs, so downloading and watching or deleting run as one story. */
    @Test
    public void downloadedLessonPlaysOfflineAndCanBeDeleted() {
        TestSupport.login(TestSupport.STUDENT);
        // Must be set before openLesson, or the icon shows the mobile-data prompt again.
        LessonSupport.wifi();
        // The download icon on Wi-Fi opens the downloads list after 1 s; the file arrives.
        CoursePlay2Activity a = openLesson("30101", "301").get();
        a.findViewById(R.id.ll_player_switch_audio).performClick();
        // One second matches the delay before the downloads list is started.
        advance(1);
        Intent next = shadowOf(a).getNextStartedActivity();
        assertEquals(MineDownloadActivity.class.getName(), next.getComponent().getClassName());
        // Each poll moves time one second so the download can finish, until isHaveLocal finds the
        // file.
        TestSupport.waitFor(() -> {
            advance(1);
            return a.isHaveLocal("vod-30101");
        });

        // The finished lesson plays from the local file.

        ActivityController<MineDownloadActivity> lists = Robolectric.buildActivity(MineDownloadActivity.class).setup();
        MineDownloadActivity list = lists.get();
        RecyclerView rv = list.findViewById(R.id.rc_cache_course);
        // The list fills asynchronously; exactly one entry is expected for this single lesson.
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 1);
        // Without measure and layout, findViewHolderForAdapterPosition returns null because no
        // rows are attached.
        layout(rv);
        rv.findViewHolderForAdapterPosition(0).itemView.performClick();
        Intent play = shadowOf(list).getNextStartedActivity();
        assertEquals(CoursePlayLocalActivity.class.getName(), play.getComponent().getClassName());
        String localPath = play.getStringExtra("localPath");
        // The saved file is named from the video id followed by _1.mp4.
        assertTrue(localPath.endsWith("vod-30101_1.mp4"));
        // The list is paused while the local player runs, so that resuming it afterwards redraws
        // the row with the new watch share.
        lists.pause();
        ActivityController<CoursePlayLocalActivity> local = Robolectric.buildActivity(CoursePlayLocalActivity.class, play).setup();
        TestSupport.waitFor(() -> LessonSupport.loaded(local.get()));
        assertEquals("本地缓存课程，不使用网络，请放心观看", ShadowToast.getTextOfLatestToast());
        assertEquals("03:00", text(local.get(), R.id.tv_video_total_position)); // the length the downloaded file holds
        advance(10);
        // The local player is torn down completely before the list resumes and reads the position.
        local.pause().stop().destroy();
        lists.resume();
        advance(1);
        layout(rv);
        // 10 s of 180 s is 5.56%, shown as 5%, so the share is cut down rather than rounded.
        assertEquals("已看至5%", text(rv.findViewHolderForAdapterPosition(0).itemView, R.id.tv_download_status)); // 10 s of 180
        CoursePlayLocalActivity again = Robolectric.buildActivity(CoursePlayLocalActivity.class, play).setup().get();
        TestSupport.waitFor(() -> LessonSupport.loaded(again));
        // Seek bar progress is in milliseconds, so 10 s played gives 10000.
        assertEquals(10000, ((SeekBar) again.findViewById(R.id.seek_bar)).getProgress()); // continues where it was left

        // Long press asks before deleting; cancel keeps the lesson, confirm removes it and its file.
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除该课程缓存吗？", text(ask.getWindow().getDecorView(), R.id.message));
        ask.findViewById(R.id.btn_left).performClick();
        // Gives a cancelled delete time to act wrongly before the count is checked.
        TestSupport.settle(300);
        assertEquals(1, rv.getAdapter().getItemCount());
        rv.findViewHolderForAdapterPosition(0).itemView.performLongClick();
        // btn_right confirms the delete.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        TestSupport.waitFor(() -> rv.getAdapter().getItemCount() == 0);
        assertFalse(new File(localPath).exists());
    }

    /**
     * measure(0, 0) passes unspecified size specs, then the fixed 1080x1920 frame lets the
     * RecyclerView bind and attach its rows.
     */
    private static void layout(RecyclerView rv) {
        rv.measure(0, 0);
        rv.layout(0, 0, 1080, 1920);
    }
}
