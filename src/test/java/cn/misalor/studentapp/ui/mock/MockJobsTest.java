/*
 * Robolectric tests that drive the AI mock-exam screens the way a user would: the exam list and
 * its tabs, sitting and handing in a paper, the result page, the review and practice modes,
 * favourite questions, the personal report and the course links. Each test either logs in the
 * seeded student or creates a new user through TestSupport, builds activities with Robolectric,
 * and polls with TestSupport.waitFor until asynchronous loads have filled adapters or views. When
 * one screen opens another, the test takes the Intent queued on the launching activity's shadow
 * and builds the target from it, so the extras "aieid" and "type" reach the screen as the app set
 * them. handIn posts answers straight through MVPModel, which lets the result and review tests
 * skip the exam UI.
 */
package cn.misalor.studentapp.ui.mock;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.GradientDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.ui.common.WebDataActivity;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.ui.course.CoursePlay2Activity;
import cn.misalor.studentapp.widget.dialog.MockExamInfoDialog;

/** AI mock exams. Mock 801 is running (5 questions), 802 has ended, 803 has not started. */
@RunWith(RobolectricTestRunner.class)
public class MockJobsTest {

    // ------------------------------------------------------------------ exam tabs and notes

    @Test
    public void browseTabsAndReadNotes() {
        TestSupport.login(TestSupport.STUDENT);
        // setup() takes the activity through create, start and resume, so its list request has
        // fired, but the rows arrive later; that is why the adapter count is polled instead of
        // read once.
        MockExamMainActivity main = Robolectric.buildActivity(MockExamMainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rc_mock_exam);
        // The default tab, whose label is checked below, lists two papers; rows 0 and 1 carry the
        // first- and second-issue titles.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        assertEquals("教资笔试AI模考（第一期）", text(TestSupport.row(list, 0), R.id.tv_title));
        assertEquals("教资笔试AI模考（第二期）", text(TestSupport.row(list, 1), R.id.tv_title));
        assertEquals("未结束", text(main.getWindow().getDecorView(), R.id.tv_end_not));
        // The list must be the direct child of the refresh layout, otherwise pulling down would
        // not be delivered to it.
        assertEquals(main.findViewById(R.id.smart_mock_exam_list), list.getParent()); // pull to refresh reaches the list

        // The tv_end_yes tab reloads the list with only the ended paper, so the wait is for the
        // count to drop from 2 to 1.
        main.findViewById(R.id.tv_end_yes).performClick();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("教资笔试AI模考（往期）", text(TestSupport.row(list, 0), R.id.tv_title));

        main.findViewById(R.id.tv_title_right).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so each launch can be
        // read only once.
        Intent notes = shadowOf(main).getNextStartedActivity();
        assertEquals(WebDataActivity.class.getName(), notes.getComponent().getClassName());
        assertEquals("考试说明", notes.getStringExtra("title"));
        assertEquals("AI模考按时开考，交卷后即可查看成绩与排名。", notes.getStringExtra("data"));
    }

    // ------------------------------------------------------------------ sitting an exam and handing in

    @Test
    public void sitExamAndHandIn() {
        // A new user is needed because sit() expects row 0 to read 参加考试, and once a user has
        // handed in 801 the same row reads 报告详情 (see the end of this test).
        TestSupport.newUser("13914000201");
        DoMockQuestionActivity doing = sit();
        assertEquals(5, doing.totalPager);
        View first = page(doing, 0);
        // Tapping an option row records the answer straight away; its letter key is then drawn on
        // a filled oval, and the text must keep a contrast of at least 4.5 against it.
        TestSupport.row(first.findViewById(R.id.rc_mock_option_list), 0).performClick(); // single choice: "A", right
        View key = TestSupport.row(first.findViewById(R.id.rc_mock_option_list), 0).findViewById(R.id.tv_option_key);
        assertTrue("the chosen letter reads on its oval", TestSupport.contrast(key) >= 4.5);
        // tv_next_step moves the pager to position 1; page() idles the looper first, so the new
        // fragment's view exists before it is looked up.
        first.findViewById(R.id.tv_next_step).performClick();
        View second = page(doing, 1);
        assertEquals("多选题", text(doing.getWindow().getDecorView(), R.id.tv_question_type));
        RecyclerView options = second.findViewById(R.id.rc_mock_option_list);
        // Rows 0, 1 and 3 are options A, B and D; a multiple-choice question accepts several taps
        // on the same page.
        for (int i : new int[]{0, 1, 3}) TestSupport.row(options, i).performClick(); // multiple choice: "A, B, D", right
        second.findViewById(R.id.ll_answer_sheet).performClick();
        // The answer-sheet dialog carries the commit button, and committing with questions left
        // opens a second confirm dialog: 2 of 5 answered gives "3道题未做".
        ShadowDialog.getLatestDialog().findViewById(R.id.tv_commit).performClick();
        TestSupport.dialogWith("您还有3道题未做，确定交卷么？").findViewById(R.id.btn_left).performClick(); // 确定交卷
        // peekNextStartedActivity leaves the intent in the queue, so the getNextStartedActivity on
        // the next line still receives it.
        TestSupport.waitFor(() -> shadowOf(doing).peekNextStartedActivity() != null);
        Intent result = shadowOf(doing).getNextStartedActivity();
        assertEquals(MockResultActivity.class.getName(), result.getComponent().getClassName());
        assertEquals("801", result.getStringExtra("aieid"));

        // The result screen is built from the very intent the exam launched, so it reads the same
        // aieid.
        MockResultActivity shown = Robolectric.buildActivity(MockResultActivity.class, result).setup().get();
        TextView whole = shown.findViewById(R.id.tv_whole_result);
        // The summary starts out empty and is filled when the result request returns; its leading
        // "共" marks that it has loaded.
        TestSupport.waitFor(() -> whole.getText().toString().startsWith("共"));
        assertEquals("共5道题，答对2道，答错3道", whole.getText().toString()); // the three left blank count as wrong
        assertEquals("5", ((TextView) shown.findViewById(R.id.tv_user_score)).getText().toString());
        // captions pairs each value view with the label shown for it, in the order the ids are
        // given.
        assertEquals(List.of("得分", "总分", "击败率", "排名", "未答题数"), TestSupport.captions(shown.getWindow().getDecorView(),
                R.id.tv_user_score, R.id.tv_paper_score, R.id.tv_beat_rate, R.id.tv_rank_self, R.id.tv_rank_all));

        // Reopening the list after handing in shows this user's finished paper with a report
        // button in place of 参加考试.
        MockExamMainActivity again = Robolectric.buildActivity(MockExamMainActivity.class).setup().get();
        RecyclerView list2 = again.findViewById(R.id.rc_mock_exam);
        TestSupport.waitFor(() -> list2.getAdapter().getItemCount() == 2);
        assertEquals("报告详情", text(TestSupport.row(list2, 0), R.id.tv_join));
    }

    @Test
    public void joinRulesAndUnansweredConfirm() {
        TestSupport.newUser("13914000202");
        MockExamMainActivity main = Robolectric.buildActivity(MockExamMainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rc_mock_exam);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Row 1 is the paper that has not started, so its button reads 等待开考 instead of 参加考试.
        assertEquals("等待开考", text(TestSupport.row(list, 1), R.id.tv_join));
        // 参加考试: white text that reads on its button's colour, which differs from 等待开考's
        TextView join = TestSupport.row(list, 0).findViewById(R.id.tv_join);
        // The button background is a GradientDrawable; its colour is read as the default colour of
        // its ColorStateList.
        int fill = ((GradientDrawable) join.getBackground()).getColor().getDefaultColor();
        assertTrue(TestSupport.contrast(join.getCurrentTextColor(), fill) >= 3);
        assertNotEquals(fill, ((GradientDrawable) TestSupport.row(list, 1).findViewById(R.id.tv_join).getBackground()).getColor().getDefaultColor());
        // Tapping a paper that has not started only shows a toast: nothing is launched, so the
        // queue stays empty.
        TestSupport.row(list, 1).findViewById(R.id.tv_join).performClick();
        assertEquals("考试还未开始~", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(main).getNextStartedActivity());

        DoMockQuestionActivity doing = sit();
        // Committing from the first page with nothing answered counts all 5 questions as undone.
        page(doing, 0).findViewById(R.id.ll_commit_paper).performClick();
        TestSupport.dialogWith("您还有5道题未做，确定交卷么？").findViewById(R.id.btn_right).performClick(); // 继续做题
        // The settle gives any delayed handler time to run, so the null checks below would catch a
        // hand-in that came late.
        TestSupport.settle(300);
        assertNull(shadowOf(doing).getNextStartedActivity());
        assertFalse(doing.isFinishing());
    }

    @Test
    public void timeUpForcesHandIn() {
        TestSupport.newUser("13914000203");
        DoMockQuestionActivity doing = sit();
        // The paper lasts 30 minutes, i.e. 1800 s; idling the main looper for 1801 s runs the
        // countdown one second past the end, which stops the clock at 00:00 and raises the time-up
        // dialog.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1801));
        assertEquals("00:00", ((TextView) doing.findViewById(R.id.tv_time)).getText().toString());
        // In the time-up dialog the right button hands in; the wait then covers the asynchronous
        // save before the result screen is launched.
        TestSupport.dialogWith("答题时间到，请确认交卷").findViewById(R.id.btn_right).performClick();
        TestSupport.waitFor(() -> shadowOf(doing).peekNextStartedActivity() != null);
        assertEquals(MockResultActivity.class.getName(), shadowOf(doing).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ reviewing answers

    @Test
    public void reviewAllWrongAndPractice() {
        TestSupport.newUser("13914000301");
        // Question 1001 answered B (wrong) and 1002 answered ABD (right); the other three are left
        // blank, giving 1 right and 4 wrong out of 5.
        handIn("801", "1001", "B", "1002", "ABD");
        // The result screen needs only the aieid extra, so here it is built from a plain intent
        // instead of being reached from the exam.
        MockResultActivity result = Robolectric.buildActivity(MockResultActivity.class,
                new Intent().putExtra("aieid", "801")).setup().get();
        TextView whole = result.findViewById(R.id.tv_whole_result);
        TestSupport.waitFor(() -> whole.getText().toString().startsWith("共"));
        assertEquals("共5道题，答对1道，答错4道", whole.getText().toString());

        result.findViewById(R.id.tv_all_parsing).performClick();
        // open() checks that the button asked for "allanalysis" and then builds the exam activity
        // in that mode.
        DoMockQuestionActivity all = open(shadowOf(result).getNextStartedActivity(), "allanalysis");
        TestSupport.waitFor(() -> all.totalPager == 5);
        View q1 = page(all, 0);
        // In full analysis every page shows the user's answer beside the correct one, with the
        // explanation block already visible.
        assertEquals("B", text(q1, R.id.tv_mine_answer));
        assertEquals("A", text(q1, R.id.tv_true_answer));
        assertEquals(View.VISIBLE, q1.findViewById(R.id.ll_parent_parsing).getVisibility());
        assertEquals("ABD", text(page(all, 1), R.id.tv_mine_answer)); // the multiple choice handed in
        // Each pass switches the display mode through the settings dialog, then checks the same
        // texts for contrast under that mode.
        for (int mode : new int[] {R.id.ll_mode_night, R.id.ll_mode_eye}) {
            // before holds the dialog that was shown last, so a new one can be told apart from it
            // by identity.
            Dialog before = ShadowDialog.getLatestDialog();
            TestSupport.waitFor(() -> { // the settings button ignores taps less than a second apart
                all.findViewById(R.id.ll_exam_set).performClick();
                return ShadowDialog.getLatestDialog() != before;
            });
            Dialog sheet = ShadowDialog.getLatestDialog();
            // The settings dialog is shared with other exam screens; on a mock paper both the
            // auto-next switch and its label must be hidden.
            assertFalse("no auto-next on a mock exam", sheet.findViewById(R.id.switch_auto_next).isShown() || sheet.findViewById(R.id.tv_text_auto_next).isShown());
            sheet.findViewById(mode).performClick();
            RecyclerView options = page(all, 0).findViewById(R.id.rc_mock_option_list);
            for (View t : new View[] {TestSupport.row(options, 2).findViewById(R.id.tv_option_title), q1.findViewById(R.id.tv_text_question_parsing),
                    q1.findViewById(R.id.tv_text_points), q1.findViewById(R.id.tv_text_details), q1.findViewById(R.id.tv_text_labels),
                    q1.findViewById(R.id.tv_text_relation_info)}) {
                assertTrue(((TextView) t).getText() + " readable", TestSupport.contrast(t) >= 3);
            }
            ImageView mark = TestSupport.row(options, 0).findViewById(R.id.iv_option_result); // the right answer's mark shows on its oval
            // The tick on the right answer is a GradientDrawable; its colour is compared with
            // whatever TestSupport.under finds drawn beneath it.
            assertTrue(TestSupport.contrast(((GradientDrawable) mark.getDrawable()).getColor().getDefaultColor(), TestSupport.under(mark)) >= 3);
        }

        result.findViewById(R.id.tv_wrong_parsing).performClick();
        DoMockQuestionActivity wrong = open(shadowOf(result).getNextStartedActivity(), "erranalysis");
        // The wrong-answer review has 4 pages because the blank questions count as wrong.
        TestSupport.waitFor(() -> wrong.totalPager == 4); // the wrong one and the three left blank

        result.findViewById(R.id.tv_wrong_practice).performClick();
        DoMockQuestionActivity practice = open(shadowOf(result).getNextStartedActivity(), "errpractice");
        TestSupport.waitFor(() -> practice.totalPager == 4);
        assertEquals("错题练习", text(practice.getWindow().getDecorView(), R.id.tv_page_title));
        View p1 = page(practice, 0);
        // Practice mode hides the explanation until an option is chosen; choosing A reveals it and
        // fills in the user's answer.
        assertEquals(View.GONE, p1.findViewById(R.id.ll_parent_parsing).getVisibility());
        TestSupport.row(p1.findViewById(R.id.rc_mock_option_list), 0).performClick();
        assertEquals(View.VISIBLE, p1.findViewById(R.id.ll_parent_parsing).getVisibility());
        assertEquals("A", text(p1, R.id.tv_mine_answer));
    }

    @Test
    public void reviewRefusedBeforeHandInAndEmptyFavourites() {
        TestSupport.newUser("13914000302");
        // This new user has not handed in 801, so the wrong-answer review refuses with a dialog
        // whose right button (退出) closes the activity.
        DoMockQuestionActivity wrong = open(new Intent().putExtra("aieid", "801").putExtra("type", "erranalysis"), "erranalysis");
        Dialog refused = waitDialogWith("请先交卷");
        refused.findViewById(R.id.btn_right).performClick(); // 退出
        assertTrue(wrong.isFinishing());

        // Type "sc" loads favourite questions; with none saved, the screen reports bad question
        // data and its right button closes it.
        DoMockQuestionActivity favs = open(new Intent().putExtra("aieid", "801").putExtra("type", "sc"), "sc");
        Dialog empty = waitDialogWith("试题数据异常");
        empty.findViewById(R.id.btn_right).performClick();
        assertTrue(favs.isFinishing());
    }

    // ------------------------------------------------------------------ favourite questions

    @Test
    public void favouriteQuestionToggles() {
        TestSupport.newUser("13914000401");
        DoMockQuestionActivity doing = sit();
        ImageView star = doing.findViewById(R.id.iv_fav_question);
        // getCreatedFromResId tells which mipmap the star was inflated from, so the outline and
        // filled stars can be told apart.
        assertEquals(R.mipmap.ic_exam_collect_nor_black, shadowOf(star.getDrawable()).getCreatedFromResId());
        doing.findViewById(R.id.ll_fav_question).performClick();
        // The toggle goes through a request, so the filled star appears only after the response.
        TestSupport.waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.ic_exam_collect_sel);

        MockFavActivity fav = Robolectric.buildActivity(MockFavActivity.class).setup().get();
        RecyclerView favList = fav.findViewById(R.id.rc_mock_fav);
        TestSupport.waitFor(() -> favList.getAdapter().getItemCount() == 1);
        // One favourite gives one row, whose count reads "1".
        assertEquals("1", text(TestSupport.row(favList, 0), R.id.tv_fav_num));

        // A second tap removes the favourite; a newly built list, given time to load, must then be
        // empty.
        doing.findViewById(R.id.ll_fav_question).performClick();
        TestSupport.waitFor(() -> shadowOf(star.getDrawable()).getCreatedFromResId() == R.mipmap.ic_exam_collect_nor_black);
        MockFavActivity fav2 = Robolectric.buildActivity(MockFavActivity.class).setup().get();
        TestSupport.settle(500);
        assertEquals(0, ((RecyclerView) fav2.findViewById(R.id.rc_mock_fav)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ exam report

    @Test
    public void reportRecordsWrongBookAndFavourites() {
        TestSupport.newUser("13914000501");
        handIn("801", "1001", "B", "1002", "ABD");
        // Question 1004 is favourited straight through the model, without opening the exam.
        TestSupport.call(new MVPModel()::toFavMockQuestion, "aieid", "801", "questionid", "1004");

        MineMockReportActivity report = Robolectric.buildActivity(MineMockReportActivity.class).setup().get();
        TextView rate = report.findViewById(R.id.tv_correct_rate);
        // The correct rate is 1 right out of 5 = 20 (percent), from the hand-in above; the wait
        // ends once the report has loaded.
        TestSupport.waitFor(() -> "20".equals(rate.getText().toString()));
        assertEquals("3.0", ((TextView) report.findViewById(R.id.tv_score_value)).getText().toString());
        assertEquals(List.of("准确率", "较平均", "排名", "平均用时", "较平均", "排名", "模考得分", "较平均", "排名"),
                TestSupport.captions(report.getWindow().getDecorView(), R.id.tv_correct_rate, R.id.tv_correct_school_sort, R.id.tv_correct_all_sort,
                        R.id.tv_speed_value, R.id.tv_speed_school_sort, R.id.tv_speed_all_sort, R.id.tv_score_value, R.id.tv_score_school_sort, R.id.tv_score_all_sort));

        report.findViewById(R.id.ll_mock_record).performClick();
        // Each report entry launches its own list screen, which start() builds from the queued
        // intent.
        MockRecordListActivity records = start(report, MockRecordListActivity.class);
        RecyclerView recordList = records.findViewById(R.id.rc_mock_record);
        TestSupport.waitFor(() -> recordList.getAdapter().getItemCount() == 1);
        // The record row links back to the result page of the same paper.
        TestSupport.row(recordList, 0).findViewById(R.id.tv_watch_result).performClick();
        Intent toResult = shadowOf(records).getNextStartedActivity();
        assertEquals(MockResultActivity.class.getName(), toResult.getComponent().getClassName());
        assertEquals("801", toResult.getStringExtra("aieid"));

        report.findViewById(R.id.ll_wrong_question).performClick();
        MockWrongActivity wrong = start(report, MockWrongActivity.class);
        RecyclerView wrongList = wrong.findViewById(R.id.rc_mock_wrong);
        TestSupport.waitFor(() -> wrongList.getAdapter().getItemCount() == 1);
        // Practising from the wrong-answer book opens the exam activity in "errpractice" mode.
        TestSupport.row(wrongList, 0).findViewById(R.id.tv_practice).performClick();
        Intent toPractice = shadowOf(wrong).getNextStartedActivity();
        assertEquals("errpractice", toPractice.getStringExtra("type"));

        report.findViewById(R.id.ll_fav_question).performClick();
        MockFavActivity fav = start(report, MockFavActivity.class);
        RecyclerView favList = fav.findViewById(R.id.rc_mock_fav);
        TestSupport.waitFor(() -> favList.getAdapter().getItemCount() == 1);
        TestSupport.row(favList, 0).findViewById(R.id.tv_watch).performClick();
        Intent toFav = shadowOf(fav).getNextStartedActivity();
        assertEquals("sc", toFav.getStringExtra("type"));
        DoMockQuestionActivity favQuestions = Robolectric.buildActivity(DoMockQuestionActivity.class, toFav).setup().get();
        // Only question 1004 was favourited, so the favourites exam has a single page.
        TestSupport.waitFor(() -> favQuestions.totalPager == 1);
    }

    // ------------------------------------------------------------------ course links

    @Test
    public void courseLinkOpensLessonWhenBoughtElseDetail() {
        TestSupport.login(TestSupport.STUDENT); // bought course 301
        MockExamMainActivity main = Robolectric.buildActivity(MockExamMainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rc_mock_exam);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // For a user who owns the course, the course link opens the lesson player at a given
        // section, both passed as extras.
        TestSupport.row(list, 0).findViewById(R.id.ll_parsing_course).performClick();
        Intent lesson = shadowOf(main).getNextStartedActivity();
        assertEquals(CoursePlay2Activity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("301", lesson.getStringExtra("csid"));
        assertEquals("30101", lesson.getStringExtra("sesectionid"));

        // The same rule applies to the course link on an analysis page.
        DoMockQuestionActivity doing = open(new Intent().putExtra("aieid", "801").putExtra("type", "allanalysis"), "allanalysis");
        TestSupport.waitFor(() -> doing.totalPager == 5);
        page(doing, 0).findViewById(R.id.ll_course).performClick();
        assertEquals(CoursePlay2Activity.class.getName(), shadowOf(doing).getNextStartedActivity().getComponent().getClassName());

        // Creating a user switches the session to an account that owns no courses, so the same
        // link now opens the course detail page.
        TestSupport.newUser("13914000601"); // has bought nothing
        MockExamMainActivity other = Robolectric.buildActivity(MockExamMainActivity.class).setup().get();
        RecyclerView list2 = other.findViewById(R.id.rc_mock_exam);
        TestSupport.waitFor(() -> list2.getAdapter().getItemCount() == 2);
        TestSupport.row(list2, 0).findViewById(R.id.ll_parsing_course).performClick();
        Intent detail = shadowOf(other).getNextStartedActivity();
        assertEquals(CourseDetail3Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("csid"));

        // One answer is enough for a result to exist; the result page then shows the course card
        // once its data has loaded.
        handIn("801", "1001", "A");
        MockResultActivity result = Robolectric.buildActivity(MockResultActivity.class,
                new Intent().putExtra("aieid", "801")).setup().get();
        TestSupport.waitFor(() -> result.findViewById(R.id.ll_course).getVisibility() == View.VISIBLE);
        assertEquals("教资笔试全程班", text(result.getWindow().getDecorView(), R.id.tv_course_name));
        result.findViewById(R.id.ll_course).performClick();
        assertEquals(CourseDetail3Activity.class.getName(), shadowOf(result).getNextStartedActivity().getComponent().getClassName());
    }

    // ------------------------------------------------------------------ helpers

    /**
     * Sits mock 801 (a 30-minute paper) as a user does: 参加考试 on its row of the list, then 开始
     * in the info dialog; the exam opens as the manifest declares it.
     */
    private static DoMockQuestionActivity sit() {
        MockExamMainActivity main = Robolectric.buildActivity(MockExamMainActivity.class).setup().get();
        RecyclerView list = main.findViewById(R.id.rc_mock_exam);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 2);
        // Fails if this user has already handed in 801, because the button would then read 报告详情.
        assertEquals("参加考试", text(TestSupport.row(list, 0), R.id.tv_join));
        TestSupport.row(list, 0).findViewById(R.id.tv_join).performClick();
        Dialog info = ShadowDialog.getLatestDialog();
        assertTrue(info instanceof MockExamInfoDialog);
        assertEquals("5道", ((TextView) info.findViewById(R.id.tv_question_total)).getText().toString());
        assertEquals("30分钟", ((TextView) info.findViewById(R.id.tv_duration)).getText().toString());
        assertEquals("10分", ((TextView) info.findViewById(R.id.tv_fraction)).getText().toString()); // 总分: the five questions' scores
        assertEquals("历年真题", ((TextView) info.findViewById(R.id.tv_paper_type)).getText().toString());
        assertEquals(List.of("考试时长", "总分", "试卷类型", "考试项目", "题量", "科目"), TestSupport.captions(info.getWindow().getDecorView(),
                R.id.tv_duration, R.id.tv_fraction, R.id.tv_paper_type, R.id.tv_project_name, R.id.tv_question_total, R.id.tv_subject_name));
        info.findViewById(R.id.tv_start_do).performClick();
        Intent exam = shadowOf(main).getNextStartedActivity();
        // resolveActivity returns null when no activity in the manifest matches the intent, which
        // is what the message reports.
        assertNotNull("not in the manifest", main.getPackageManager().resolveActivity(exam, 0));
        DoMockQuestionActivity doing = Robolectric.buildActivity(DoMockQuestionActivity.class, exam).setup().get();
        // totalPager stays 0 until the questions have loaded.
        TestSupport.waitFor(() -> doing.totalPager > 0);
        return doing;
    }

    /**
     * Checks that an intent exists and carries the expected "type", then names the exam activity
     * as its target explicitly, so hand-built intents with no component open it too; the intent is
     * changed in place.
     */
    private static DoMockQuestionActivity open(Intent intent, String type) {
        assertNotNull(intent);
        assertEquals(type, intent.getStringExtra("type"));
        intent.setClassName("cn.misalor.studentapp", DoMockQuestionActivity.class.getName());
        return Robolectric.buildActivity(DoMockQuestionActivity.class, intent).setup().get();
    }

    /**
     * Takes the intent that from launched last, checks that it targets type, and builds that
     * activity from it so its extras are kept.
     */
    private static <T extends Activity> T start(Activity from, Class<T> type) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /** The view of the question page at the given position. */
    private static View page(FragmentActivity activity, int position) {
        // Idling runs pending fragment transactions; without it a page the pager has just moved to
        // may not have a view yet.
        shadowOf(Looper.getMainLooper()).idle();
        List<Fragment> fragments = activity.getSupportFragmentManager().getFragments();
        for (Fragment f : fragments) {
            // Pages are matched by the "position" argument; -1 as the default keeps fragments
            // without one from matching page 0, and fragments whose view does not exist yet are
            // skipped.
            if (f.getArguments() != null && f.getArguments().getInt("position", -1) == position && f.getView() != null) {
                return f.getView();
            }
        }
        throw new AssertionError("no page " + position);
    }

    private static String text(View parent, int id) {
        // The view found under parent must be a TextView, or the cast fails.
        return ((TextView) parent.findViewById(id)).getText().toString();
    }

    /**
     * TestSupport.dialogWith throws AssertionError while no dialog with the message is shown;
     * catching it turns each attempt into a false poll so waitFor keeps trying, and the one-slot
     * array carries the dialog out of the lambda.
     */
    private static Dialog waitDialogWith(String message) {
        Dialog[] found = new Dialog[1];
        TestSupport.waitFor(() -> {
            try {
                found[0] = TestSupport.dialogWith(message);
                return true;
            } catch (AssertionError e) {
                return false;
            }
        });
        return found[0];
    }

    /** Hands in the answers (question id, answer pairs) through the app's own request. */
    private static void handIn(String aieid, String... answers) {
        // answers alternates question id and answer, so its length must be even, or answers[i + 1]
        // goes out of range. ("1001", "B", "1002", "ABD") becomes
        // [{"questionid":"1001","useranswer":"B"},{"questionid":"1002","useranswer":"ABD"}].
        StringBuilder json = new StringBuilder("[");
        for (int i = 0; i < answers.length; i += 2) {
            json.append(i == 0 ? "" : ",").append("{\"questionid\":\"").append(answers[i]).append("\",\"useranswer\":\"").append(answers[i + 1]).append("\"}");
        }
        // The answer time is fixed at 60; the call goes through the app's own request method, so
        // the server stores the hand-in as if it came from the exam.
        BaseBean<String> saved = TestSupport.call((s, p) -> new MVPModel().toSaveMockAnswer(s, p), "aieid", aieid, "answerlist", json.append("]").toString(), "answertime", "60");
        // On failure the response's description becomes the assertion message.
        assertTrue(saved.getDesc(), saved.isSuccess());
    }
}
