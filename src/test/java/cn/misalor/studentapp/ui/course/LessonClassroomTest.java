/*
 * Robolectric tests of a lesson's side tabs and the small-class room. Lesson section 30101 of
 * course 301 is used for the attachment and after-class practice tabs, while
 * SmallClassPlayActivity is built straight from an intent. An attachment is downloaded into an
 * external-storage folder and then opened in DocumentsActivity; a file already saved there opens
 * at once. A practice set runs in DoExamActivity, whose result summary and the lesson's later
 * "done" state come from the server. The row, page, option and next helpers lay out lists and step
 * the exam pager so rows and pages can be clicked.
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

import android.app.Application;
import android.app.Dialog;
import android.content.Intent;
import android.os.Environment;
import android.view.View;
import android.view.ViewGroup;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.tencent.smtt.sdk.TbsReaderView;

import java.io.File;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.ui.common.DocumentsActivity;
import cn.misalor.studentapp.ui.question.DoExamActivity;
import cn.misalor.studentapp.ui.question.QuestionSummaryActivity;

/** Lesson materials, after-class exercises and the small-class room. */
@RunWith(RobolectricTestRunner.class)
public class LessonClassroomTest {

    @Test
    public void downloadAndOpenLessonMaterials() {
        TestSupport.login(TestSupport.STUDENT);
        LessonSupport.wifi();
        // Network and storage permissions are granted so the download can run and write its file.
        shadowOf((Application) BaseApp.getContext()).grantPermissions("android.permission.INTERNET",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        CoursePlay2Activity a = openLesson("30101", "301").get();
        a.findViewById(R.id.rl_tab_attach).performClick();
        RecyclerView files = list(a, R.id.rc_attachs);
        // The adapter can still be null when the list first appears, so the wait checks it before
        // counting rows.
        TestSupport.waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1);
        assertEquals("教育观讲义.pdf", text(row(files, 0), R.id.tv_attach_name));

        // Long press offers the browser; cancel opens nothing.
        row(files, 0).performLongClick();
        Dialog browser = ShadowDialog.getLatestDialog();
        assertEquals("您要在手机浏览器中浏览教育观讲义.pdf?", text(browser.getWindow().getDecorView(), R.id.message));
        browser.findViewById(R.id.btn_left).performClick();
        // Cancelling must start no activity at all.
        assertNull(shadowOf(a).getNextStartedActivity());

        // Confirmed, the file goes to the phone's browser.
        row(files, 0).performLongClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        Intent view = shadowOf(a).getNextStartedActivity();
        // Confirming starts a VIEW intent whose data is the file's web address, handed to the
        // phone's browser.
        assertEquals(Intent.ACTION_VIEW, view.getAction());
        assertEquals("https://service.example/files/30101.pdf", view.getDataString());

        // Tap: the first download completes; the next tap opens the file.
        row(files, 0).performClick();
        // The first tap downloads the file under a prefixed name, announced by a toast.
        TestSupport.waitFor(() -> ShadowToast.showedToast("开始下载-f1_教育观讲义.pdf"));
        // A non-empty file in zgAttach shows that the download finished.
        TestSupport.waitFor(() -> new File(Environment.getExternalStorageDirectory(), "zgAttach/f1_教育观讲义.pdf").length() > 0);
        assertFalse(ShadowToast.showedToast("下载失败-f1_教育观讲义.pdf"));
        // With the file now on disk, the same tap opens DocumentsActivity instead of downloading
        // again.
        row(files, 0).performClick();
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        assertEquals(DocumentsActivity.class.getName(), shadowOf(a).getNextStartedActivity().getComponent().getClassName());
    }

    @Test
    public void aDownloadedMaterialOpensInTheReader() throws Exception {
        TestSupport.login(TestSupport.STUDENT);
        LessonSupport.wifi();
        shadowOf((Application) BaseApp.getContext()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        // Downloaded on an earlier visit: the file is in the app's attachment folder.
        File saved = new File(Environment.getExternalStorageDirectory(), "zgAttach/f1_教育观讲义.pdf");
        // The file is written before the lesson opens, so the first tap finds it and skips the
        // download.
        saved.getParentFile().mkdirs();
        Files.write(saved.toPath(), "讲义".getBytes(StandardCharsets.UTF_8));
        CoursePlay2Activity a = openLesson("30101", "301").get();
        a.findViewById(R.id.rl_tab_attach).performClick();
        RecyclerView files = list(a, R.id.rc_attachs);
        TestSupport.waitFor(() -> files.getAdapter() != null && files.getAdapter().getItemCount() == 1);
        row(files, 0).performClick();
        TestSupport.waitFor(() -> shadowOf(a).peekNextStartedActivity() != null);
        Intent open = shadowOf(a).getNextStartedActivity();
        assertEquals(DocumentsActivity.class.getName(), open.getComponent().getClassName());
        assertEquals("教育观讲义.pdf", open.getStringExtra("title"));
        DocumentsActivity doc = Robolectric.buildActivity(DocumentsActivity.class, open).setup().get();
        ViewGroup parent = doc.findViewById(R.id.rl_parent);
        // The reader is the last child added to rl_parent, and it must have opened the saved
        // file's path.
        TbsReaderView reader = (TbsReaderView) parent.getChildAt(parent.getChildCount() - 1);
        assertEquals(saved.getAbsolutePath(), reader.getOpenedPath());

        // The file was removed meanwhile: the reader says so and closes.
        saved.delete();
        // Only create() is run, because the activity is expected to toast and finish there when
        // the file is missing.
        DocumentsActivity gone = Robolectric.buildActivity(DocumentsActivity.class, open).create().get();
        assertEquals("文件不存在", ShadowToast.getTextOfLatestToast());
        assertTrue(gone.isFinishing());
    }

    @Test
    public void doTheLessonsAfterClassExercises() {
        TestSupport.login(LessonSupport.STUDENT2);
        LessonSupport.wifi();
        CoursePlay2Activity a = openLesson("30101", "301").get();
        a.findViewById(R.id.rl_tab_practice).performClick();
        RecyclerView sets = list(a, R.id.rc_course_practice);
        TestSupport.waitFor(() -> sets.getAdapter() != null && sets.getAdapter().getItemCount() == 1);
        assertEquals("教育观课后练习", text(row(sets, 0), R.id.tv_course_practice_title));
        row(sets, 0).performClick();
        Intent start = shadowOf(a).getNextStartedActivity();
        assertEquals(DoExamActivity.class.getName(), start.getComponent().getClassName());
        // The row passes its practice set id to the exam screen.
        assertEquals("701", start.getStringExtra("coursepracticeid"));

        DoExamActivity exam = Robolectric.buildActivity(DoExamActivity.class, start).setup().get();
        ViewPager questions = exam.findViewById(R.id.vp_do_exam);
        // The set is ready once the pager holds all three questions.
        TestSupport.waitFor(() -> questions.getAdapter() != null && questions.getAdapter().getCount() == 3);
        advance(1);
        option(exam, 0);                                   // single choice: A (right)
        next(exam);
        option(exam, 0);                                   // multiple choice: A B D (right)
        option(exam, 1);
        option(exam, 3);
        // The multiple-choice answer is submitted with tv_save before moving to the next question.
        page(exam).findViewById(R.id.tv_save).performClick();
        next(exam);
        option(exam, 0);                                   // true/false: A (wrong)
        // On the last question the next button finishes the set and opens the summary.
        page(exam).findViewById(R.id.tv_next_question).performClick();
        TestSupport.waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        Intent grades = shadowOf(exam).getNextStartedActivity();
        assertEquals(QuestionSummaryActivity.class.getName(), grades.getComponent().getClassName());
        assertEquals(3, grades.getIntExtra("totalNumber", -1));
        // Three questions with one wrong answer: only the true/false one was answered wrongly.
        assertEquals(1, grades.getIntExtra("wrongQuestionNumber", -1));

        // Done: the set now opens straight in the answers view.
        CoursePlay2Activity again = openLesson("30101", "301").get();
        again.findViewById(R.id.rl_tab_practice).performClick();
        RecyclerView done = list(again, R.id.rc_course_practice);
        TestSupport.waitFor(() -> done.getAdapter() != null && done.getAdapter().getItemCount() == 1);
        assertEquals("已练习", text(row(done, 0), R.id.tv_practice));
        row(done, 0).performClick();
        assertTrue(shadowOf(again).getNextStartedActivity().getBooleanExtra("isDirectParsing", false));
    }

    @Test
    public void joinTheSmallClassRoom() {
        TestSupport.login(TestSupport.STUDENT);
        Intent intent = new Intent(BaseApp.getContext(), SmallClassPlayActivity.class)
                .putExtra("roomid", "room30106").putExtra("leid", "10002");
        SmallClassPlayActivity room = Robolectric.buildActivity(SmallClassPlayActivity.class, intent).setup().get();
        TestSupport.settle(300);
        RecyclerView videos = room.findViewById(R.id.rc_all_video);
        // The comparison is with the earlier visibility, so the test holds whichever state the
        // user card starts in.
        assertEquals(1, videos.getAdapter().getItemCount());          // the student's own camera
        room.findViewById(R.id.ll_switch).performClick();              // own camera to the big view
        assertEquals(0, videos.getAdapter().getItemCount());
        room.findViewById(R.id.ll_switch).performClick();
        assertEquals(1, videos.getAdapter().getItemCount());
        View users = room.findViewById(R.id.card_user);
        int before = users.getVisibility();
        room.findViewById(R.id.ll_user).performClick();
        // Tapping ll_user must change the user card's visibility from what it was before.
        assertFalse(before == users.getVisibility());

        // No room: the screen says so and closes.
        Intent noRoom = new Intent(BaseApp.getContext(), SmallClassPlayActivity.class).putExtra("leid", "10002");
        // Only create() is run, because without the room extra the activity is expected to toast
        // and finish at once.
        SmallClassPlayActivity refused = Robolectric.buildActivity(SmallClassPlayActivity.class, noRoom).create().get();
        assertEquals("房间不存在,请稍后重试", ShadowToast.getTextOfLatestToast());
        assertTrue(refused.isFinishing());
    }

    private static RecyclerView list(CoursePlay2Activity a, int id) {
        // Each poll advances lesson time by one step until the tab's list view exists.
        TestSupport.waitFor(() -> {
            advance(1);
            return a.findViewById(id) != null;
        });
        return a.findViewById(id);
    }

    private static View row(RecyclerView list, int position) {
        // Measuring and laying out at a fixed 1080 by 1920 binds the rows, so the holder at that
        // position can be found.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 1920);
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static View page(DoExamActivity exam) {
        ViewPager vp = exam.findViewById(R.id.vp_do_exam);
        // The fragment for the pager's current item supplies the question page being answered.
        Fragment f = ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        return f.getView();
    }

    private static void option(DoExamActivity exam, int index) {
        // Options are rows of the current page's option list, so index 0 is option A.
        row((RecyclerView) page(exam).findViewById(R.id.rc_exam_option_list), index).performClick();
    }

    private static void next(DoExamActivity exam) {
        // The current index is recorded first. Polling then advances time until the pager has
        // moved one page on, so the next option() call reaches the new question.
        int before = ((ViewPager) exam.findViewById(R.id.vp_do_exam)).getCurrentItem();
        page(exam).findViewById(R.id.tv_next_question).performClick();
        TestSupport.waitFor(() -> {
            advance(1);
            return ((ViewPager) exam.findViewById(R.id.vp_do_exam)).getCurrentItem() == before + 1;
        });
    }
}
