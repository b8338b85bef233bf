/*
 * Robolectric tests that drive the question-practice screens end to end against a server started
 * before each test, checking the text, icons, dialogs and intents the screens produce. Each test
 * seeds what it needs first: freshStudent logs in a new account, and practise or savePaper store
 * earlier answers through MVPModel. It then opens an activity, answers by clicking option rows on
 * the ViewPager page now shown, and follows the flow through the intents each screen starts and
 * the results handed back. Loads are asynchronous, so checks go through TestSupport.waitFor or
 * idle, which advances the main looper's clock. The only state shared across tests is the static
 * phone counter, besides the server and the app's stored settings.
 */
package cn.misalor.studentapp.ui.question;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.graphics.drawable.ColorDrawable;
import android.os.Looper;
import android.util.TypedValue;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentStatePagerAdapter;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.HashMap;
import java.util.Map;
import java.util.function.Consumer;

import org.json.JSONArray;
import org.json.JSONObject;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.ExamPracticeEntity;
import cn.misalor.studentapp.entity.SavePagerResultResEntity;
import cn.misalor.studentapp.entity.SetUserInfoResEntity;
import cn.misalor.studentapp.entity.SubmitPracticeResultResEntity;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.widget.dialog.DoExamModeDialog;
import cn.misalor.studentapp.widget.dialog.DoExamSetDialog;
import cn.misalor.studentapp.widget.dialog.HistoryPracticeDialog;
import rx.Subscriber;

/**
 * Chapter practice, reviews, history, smart practice, wrong questions, favourites,
 * practice settings and past/simulation papers. Each test that changes server state logs in a new
 * account of its own (section 101), so the server's progress for it starts empty.
 */
@RunWith(RobolectricTestRunner.class)
public class QuestionJobsTest {

    /**
     * Runs before every test, so each test's screens and direct MVPModel requests have the server
     * to talk to.
     */
    @Before
    public void server() {
        TestSupport.startServer();
    }

    // ------------------------------------------------------------------ chapter practice

    @Test
    public void chapterPracticeFromQuestionBankGradesAndShowsSummary() {
        // Logging in first lets the submit go through, and because the account is new the
        // chapter's progress starts from nothing, which the closing 3/3 check depends on.
        freshStudent();
        MainActivity main = openMain();
        RecyclerView chapters = main.findViewById(R.id.rc_question_chapter_list);
        // The adapter is set only when the chapter list arrives, so the wait covers both the null
        // adapter and the expected count of four chapters.
        TestSupport.waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() == 4);
        row(chapters, 0).performClick();
        // getNextStartedActivity removes the intent from the shadow's queue, so a later call in
        // the same test only sees activities started after this one.
        Intent start = shadowOf(main).getNextStartedActivity();
        assertEquals(DoExamActivity.class.getName(), start.getComponent().getClassName());
        assertEquals("chapter", start.getStringExtra("contenttype"));
        assertEquals("11", start.getStringExtra("nodeid"));

        // openExam blocks until the questions are loaded and the pager has an adapter; checks made
        // before that would see an empty page.
        DoExamActivity exam = openExam(start);
        assertEquals("1/3", text(exam, R.id.tv_page_num));
        assertEquals("职业理念", text(exam, R.id.tv_node_name));
        clickOption(exam, 0);                      // single choice, A is right
        next(exam);
        answerMulti(exam, 0, 1, 3);                // multiple choice, A B D is right
        next(exam);
        // Answering the last question marks both rows at once: option A gets the false icon and
        // option B the true one, and the next button turns into the submit label.
        clickOption(exam, 0);                      // true/false, B is right: wrong
        RecyclerView options = page(exam).findViewById(R.id.rc_exam_option_list);
        assertEquals(R.mipmap.ic_option_false, resultIcon(row(options, 0)));
        assertEquals(R.mipmap.ic_option_true, resultIcon(row(options, 1)));
        assertEquals(exam.getString(R.string.exam_question_submit), text(page(exam), R.id.tv_next_question));
        // submit returns the intent the practice screen started, so the summary is built by hand
        // from it rather than launched.
        Intent grades = submit(exam);
        assertEquals(QuestionSummaryActivity.class.getName(), grades.getComponent().getClassName());
        // One wrong of three total; the summary derives every figure below from just these two
        // extras.
        assertEquals(1, grades.getIntExtra("wrongQuestionNumber", -1));
        assertEquals(3, grades.getIntExtra("totalNumber", -1));

        QuestionSummaryActivity summary = Robolectric.buildActivity(QuestionSummaryActivity.class, grades).setup().get();
        assertEquals("3", text(summary, R.id.tv_total_num));
        assertEquals("2", text(summary, R.id.tv_correct_num));
        // Worked number: 2 right of 3 is 66.67 percent, and the screen shows 66%, so the rate is
        // cut off rather than rounded up to 67.
        assertEquals("66%", text(summary, R.id.tv_correct_rate));
        assertEquals("继续练习", text(summary, R.id.tv_reset_practice));
        // The single-count line repeats the same figures as a sentence; a practice that took only
        // moments is still reported as 1 minute.
        assertEquals("共3道，答对2道，正确率66%，用时1分钟。", text(summary, R.id.tv_single_count_info));
        // the question bank reloads on the submit event and shows the chapter's progress
        TestSupport.waitFor(() -> "3/3".equals(text(row(chapters, 0), R.id.tv_finish_num)));
    }

    @Test
    @Config(qualifiers = "de-rDE")
    public void summaryRateOnCommaDecimalLocale() {
        // Built directly with only the extras the summary reads, no server call needed: 1 wrong of
        // 3 gives the same 66 as in the chapter test.
        Intent grades = new Intent(RuntimeEnvironment.getApplication(), QuestionSummaryActivity.class)
                .putExtra("contenttype", "chapter").putExtra("wrongQuestionNumber", 1).putExtra("totalNumber", 3);
        QuestionSummaryActivity summary = Robolectric.buildActivity(QuestionSummaryActivity.class, grades).setup().get();
        assertEquals("66%", text(summary, R.id.tv_correct_rate));
        Intent result = new Intent(RuntimeEnvironment.getApplication(), QuestionResultActivity.class)
                .putExtra("wrongQuestionNumber", 1).putExtra("totalNumber", 3);
        // The paper result screen shows the rate without a percent sign, since its unit label is
        // separate.
        QuestionResultActivity practice = Robolectric.buildActivity(QuestionResultActivity.class, result).setup().get();
        assertEquals("66", text(practice, R.id.tv_correct_rate));
    }

    @Test
    public void practiceChecksAnswerLoginAndUnknownChapter() {
        // No freshStudent call here, so the practice runs as a visitor; the next button stays
        // hidden until the current question is answered.
        DoExamActivity exam = openExam(practiceIntent("11", "职业理念", "chapter"));   // not logged in
        assertEquals(View.GONE, page(exam).findViewById(R.id.tv_next_question).getVisibility());
        clickOption(exam, 0);
        next(exam);
        // Saving a multiple-choice page with no option ticked only shows the 请作答 toast and keeps
        // the next button hidden.
        page(exam).findViewById(R.id.tv_save).performClick();          // multiple choice, nothing ticked
        assertEquals("请作答", ShadowToast.getTextOfLatestToast());
        assertEquals(View.GONE, page(exam).findViewById(R.id.tv_next_question).getVisibility());
        answerMulti(exam, 0, 1, 3);
        next(exam);
        clickOption(exam, 1);
        // On the last page the next button is the submit, and for a visitor it raises a login
        // prompt instead of grading.
        page(exam).findViewById(R.id.tv_next_question).performClick();   // submit while logged out
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("请先登录，登录后可以查看成绩", text(dialog, R.id.message));
        // The prompt's right button starts LoginActivity with success_back_last_page set, so a
        // successful login comes back to this practice.
        dialog.findViewById(R.id.btn_right).performClick();
        Intent login = shadowOf(exam).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        assertTrue(login.getBooleanExtra("success_back_last_page", false));

        // Node 999 does not exist on the server; the screen reports 知识点不存在 in a dialog, and
        // confirming it finishes the activity.
        DoExamActivity unknown = Robolectric.buildActivity(DoExamActivity.class, practiceIntent("999", "x", "chapter")).setup().get();
        Dialog refused = waitForMessage("知识点不存在");
        refused.findViewById(R.id.btn_right).performClick();
        assertTrue(unknown.isFinishing());
    }

    @Test
    public void submitAfterLoggingInFromThePrompt() {
        // The controller is kept so the test can pause and resume the activity around the login,
        // as happens when the login screen covers it.
        ActivityController<DoExamActivity> controller = Robolectric.buildActivity(DoExamActivity.class,
                practiceIntent("21", "教育基础", "chapter")).setup();                   // answered as a visitor
        DoExamActivity exam = controller.get();
        // Waits for the questions, then idles briefly so the pager pages have views before options
        // are clicked.
        TestSupport.waitFor(() -> exam.mExamQuestionEntityList.size() > 0);
        idle(10);
        clickOption(exam, 1);
        next(exam);
        answerMulti(exam, 0, 2);
        page(exam).findViewById(R.id.tv_next_question).performClick();
        // waitForMessage is used because the prompt may not be the latest dialog until the click
        // has been handled.
        waitForMessage("请先登录，登录后可以查看成绩").findViewById(R.id.btn_right).performClick();
        Intent login = shadowOf(exam).getNextStartedActivity();
        // Order matters: pause, log in, deliver the login result, then resume; the submit is
        // expected to happen on its own once the activity is back in front.
        controller.pause();                        // the login screen covers the practice
        freshStudent();
        // RESULT_OK with an empty intent stands for a successful login returning to this screen.
        shadowOf(exam).receiveResult(login, Activity.RESULT_OK, new Intent());
        controller.resume();
        TestSupport.waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        Intent grades = shadowOf(exam).getNextStartedActivity();
        assertEquals(QuestionSummaryActivity.class.getName(), grades.getComponent().getClassName());
        // Both visitor answers were right (B, then A and C), so no question is counted wrong.
        assertEquals(0, grades.getIntExtra("wrongQuestionNumber", -1));
        // handed in: the time stands still
        String time = text(exam, R.id.tv_time);
        idle(3000);
        assertEquals(time, text(exam, R.id.tv_time));
    }

    @Test
    public void practiceOpenedAgainWithAnotherChapter() {
        // A second intent for another chapter is delivered to the same running activity to check
        // that it reloads instead of keeping the first chapter's questions.
        ActivityController<DoExamActivity> controller = Robolectric.buildActivity(DoExamActivity.class,
                practiceIntent("11", "职业理念", "chapter")).setup();
        DoExamActivity exam = controller.get();
        TestSupport.waitFor(() -> "1/3".equals(text(exam, R.id.tv_page_num)));
        // Two seconds pass on the first chapter before the switch; the later 00:05 check shows
        // they are not carried over.
        idle(2000);
        controller.pause();
        // newIntent is delivered between pause and resume, as Android does for an activity brought
        // back to the front.
        controller.newIntent(practiceIntent("21", "教育基础", "chapter"));
        controller.resume();
        TestSupport.waitFor(() -> "1/2".equals(text(exam, R.id.tv_page_num)));
        assertEquals("教育基础", text(exam, R.id.tv_node_name));
        // one timer, counting the new practice from its start
        idle(5000);
        // Five idle seconds after the switch show as 00:05, so only one timer runs and it
        // restarted at zero; two timers or a carried-over count would show more.
        assertEquals("00:05", text(exam, R.id.tv_time));
    }

    /**
     * The chapter's history is cleared on the server after the answers are saved but before
     * submitting, so the server no longer knows this practice.
     */
    @Test
    public void twoRefusedSubmitsClosePractice() {
        freshStudent();
        DoExamActivity exam = openExam(practiceIntent("22", "学生指导", "chapter"));
        clickOption(exam, 2);
        next(exam);
        ((EditText) page(exam).findViewById(R.id.et_answer)).setText("组织活动");
        page(exam).findViewById(R.id.tv_save).performClick();
        Map<String, String> clear = new HashMap<>();                    // history cleared meanwhile
        clear.put("nodeid", "22");
        // The type argument is written out because call's T cannot be inferred from a lambda that
        // only passes the subscriber on.
        QuestionJobsTest.<String>call(s -> new MVPModel().toClearPracticeHistory(s, clear));
        page(exam).findViewById(R.id.tv_next_question).performClick();
        // The first refused submit shows 练习记录不存在 and leaves the screen open.
        TestSupport.waitFor(() -> "练习记录不存在".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(exam.isFinishing());
        // A second refused submit closes the practice with RESULT_OK; two toasts in all, and no
        // grades screen is started.
        page(exam).findViewById(R.id.tv_next_question).performClick();
        TestSupport.waitFor(exam::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(exam).getResultCode());
        assertEquals(2, ShadowToast.shownToastCount());
        assertNull(shadowOf(exam).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ reviewing a finished practice

    @Test
    public void reviewWrongThenAllAnswersThenPractiseAgain() {
        freshStudent();
        DoExamActivity exam = openExam(practiceIntent("21", "教育基础", "chapter"));
        // Chapter 21 has two questions: B is right for the single choice, and A with C for the
        // multiple choice, so ticking only A makes one wrong.
        clickOption(exam, 1);                      // B is right
        next(exam);
        answerMulti(exam, 0);                      // A C is right: wrong
        Intent grades = submit(exam);
        assertEquals(1, grades.getIntExtra("wrongQuestionNumber", -1));

        QuestionSummaryActivity summary = Robolectric.buildActivity(QuestionSummaryActivity.class, grades).setup().get();
        // The wrong-answers button finishes the summary with a result; returnResult hands that to
        // the practice screen, which then keeps only the one wrong question with its explanation
        // shown.
        summary.findViewById(R.id.tv_wrong_parsing).performClick();
        returnResult(exam, grades, summary);
        assertEquals("1/1", text(exam, R.id.tv_page_num));
        View wrong = page(exam);
        assertEquals(View.VISIBLE, wrong.findViewById(R.id.ll_parent_parsing).getVisibility());
        assertEquals("AC", text(wrong, R.id.tv_true_answer));
        assertEquals("A", text(wrong, R.id.tv_mine_answer));
        assertEquals("返回查看成绩", text(wrong, R.id.tv_next_question));

        // From the review the next button starts the summary again, with the same total of two.
        wrong.findViewById(R.id.tv_next_question).performClick();       // back to the grades
        grades = shadowOf(exam).getNextStartedActivity();
        assertEquals(2, grades.getIntExtra("totalNumber", -1));
        summary = Robolectric.buildActivity(QuestionSummaryActivity.class, grades).setup().get();
        // The all-answers button reopens the full set in review mode, starting on the first page
        // with the recorded answer B.
        summary.findViewById(R.id.tv_all_parsing).performClick();
        returnResult(exam, grades, summary);
        assertEquals("1/2", text(exam, R.id.tv_page_num));
        assertEquals("B", text(page(exam), R.id.tv_mine_answer));

        summary = Robolectric.buildActivity(QuestionSummaryActivity.class, grades).setup().get();
        // Practising again resets the run: both questions come back and the explanation area is
        // hidden again, which is why the wait checks both conditions.
        summary.findViewById(R.id.tv_reset_practice).performClick();    // a new run of the chapter
        returnResult(exam, grades, summary);
        TestSupport.waitFor(() -> exam.mExamQuestionEntityList.size() == 2
                && page(exam).findViewById(R.id.ll_parent_parsing).getVisibility() == View.GONE);
        assertEquals("1/2", text(exam, R.id.tv_page_num));
    }

    @Test
    public void noWrongAnswerReviewAndBlankShortAnswer() {
        freshStudent();
        DoExamActivity exam = openExam(practiceIntent("22", "学生指导", "chapter"));
        clickOption(exam, 2);                      // C is right
        next(exam);
        View essay = page(exam);
        // Saving an empty short answer is ignored: the input stays visible and the page cannot
        // move on.
        essay.findViewById(R.id.tv_save).performClick();                // blank answer is ignored
        assertEquals(View.VISIBLE, essay.findViewById(R.id.et_answer).getVisibility());
        assertEquals(View.GONE, essay.findViewById(R.id.tv_next_question).getVisibility());
        ((EditText) essay.findViewById(R.id.et_answer)).setText("确定目标，建立核心");
        essay.findViewById(R.id.tv_save).performClick();
        assertEquals("确定目标，建立核心", text(essay, R.id.tv_mine_answer));
        // Both questions are right, so the rate is 100 percent and the wrong-answers button has
        // nothing to show.
        Intent grades = submit(exam);
        QuestionSummaryActivity summary = Robolectric.buildActivity(QuestionSummaryActivity.class, grades).setup().get();
        assertEquals("100%", text(summary, R.id.tv_correct_rate));
        // With no wrong answers the button only shows a toast and the summary stays open.
        summary.findViewById(R.id.tv_wrong_parsing).performClick();
        assertEquals("你太优秀了没有错题", ShadowToast.getTextOfLatestToast());
        assertFalse(summary.isFinishing());
        // Backing out of the summary returns a result that makes the practice screen finish too.
        summary.onBackPressed();                                        // leaving the grades ends the practice
        returnResult(exam, grades, summary);
        assertTrue(exam.isFinishing());
    }

    @Test
    public void blankFillInCountsWrong() {
        freshStudent();
        DoExamActivity exam = openExam(practiceIntent("22", "学生指导", "chapter"));
        clickOption(exam, 2);                      // C is right
        next(exam);
        // Revealing the answer of a blank fill-in counts it as wrong: one right of two gives 50%.
        page(exam).findViewById(R.id.ll_see_answer).performClick();     // the fill-in left blank
        Intent grades = submit(exam);
        QuestionSummaryActivity summary = Robolectric.buildActivity(QuestionSummaryActivity.class, grades).setup().get();
        assertEquals("50%", text(summary, R.id.tv_correct_rate));
        summary.findViewById(R.id.tv_wrong_parsing).performClick();
        returnResult(exam, grades, summary);
        assertEquals("1/1", text(exam, R.id.tv_page_num));
        // The only question left in the wrong review is 1009, the blank fill-in.
        assertEquals("1009", exam.mExamQuestionEntityList.get(0).getTopicid()); // the blank fill-in

        // The subject-2 chapter list is opened directly; its second row is 学生指导, the chapter just
        // practised.
        SubjectChapterListActivity list = openChapters(new Intent(RuntimeEnvironment.getApplication(), SubjectChapterListActivity.class)
                .putExtra("nodeid", "2").putExtra("nodename", "教育教学知识与能力"));
        row(list.findViewById(R.id.rc_chapter_list), 1).findViewById(R.id.ll_history_practice).performClick(); // 学生指导's history row reads as the result
        // The history dialog's first entry shows the practice's rate, 50, without a percent sign.
        assertEquals("50", text(row(waitForDialog(HistoryPracticeDialog.class).findViewById(R.id.rc_history_practice), 0), R.id.tv_correct_rate));
    }

    // ------------------------------------------------------------------ practice history

    @Test
    public void historyResumesUnfinishedPracticeAndShowsResult() {
        freshStudent();
        DoExamActivity first = openExam(practiceIntent("12", "教育法律法规", "chapter"));
        // Chapter 12 has two questions; answering only the first, and wrongly, leaves one
        // unanswered for the history entry.
        clickOption(first, 1);                     // B is wrong (C is right); the fill-in stays open
        first.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("未完成的练习会保存到练习历史中，是否确认退出练习？", text(confirm, R.id.message));
        // In this dialog the left button confirms leaving, which saves the unfinished practice to
        // history and finishes the screen.
        confirm.findViewById(R.id.btn_left).performClick();               // 确认: saved to history
        TestSupport.waitFor(first::isFinishing);

        SubjectChapterListActivity list = openChapters(new Intent(RuntimeEnvironment.getApplication(), SubjectChapterListActivity.class)
                .putExtra("nodeid", "1").putExtra("nodename", "综合素质"));
        RecyclerView chapters = list.findViewById(R.id.rc_chapter_list);
        row(chapters, 1).findViewById(R.id.ll_history_practice).performClick();
        HistoryPracticeDialog history = waitForDialog(HistoryPracticeDialog.class);
        RecyclerView items = history.findViewById(R.id.rc_history_practice);
        assertEquals(1, items.getAdapter().getItemCount());
        View item = row(items, 0);
        // The entry shows 1 answered of 2 total.
        assertEquals("1", text(item, R.id.tv_number));
        assertEquals("2", text(item, R.id.tv_total));
        item.performClick();
        // An unfinished entry resumes as a history practice with finishquestion 1, not in review
        // mode.
        Intent resume = shadowOf(list).getNextStartedActivity();
        assertEquals("history", resume.getStringExtra("contenttype"));
        assertEquals(1, resume.getIntExtra("finishquestion", -1));
        assertFalse(resume.getBooleanExtra("isDirectParsing", false));
        String practiceid = resume.getStringExtra("practiceid");

        DoExamActivity again = openExam(resume);
        // The resumed practice opens on the first unanswered page, 2/2, instead of the start.
        assertEquals("2/2", text(again, R.id.tv_page_num));                // opens on the unanswered question
        ((EditText) page(again).findViewById(R.id.et_answer)).setText("当地公务员");
        page(again).findViewById(R.id.tv_save).performClick();
        submit(again);

        row(chapters, 1).findViewById(R.id.ll_history_practice).performClick();
        // The earlier history dialog can still be the latest one for a moment, so it is excluded
        // until the freshly opened one appears.
        HistoryPracticeDialog done = waitForDialog(HistoryPracticeDialog.class, history);
        RecyclerView doneItems = done.findViewById(R.id.rc_history_practice);
        assertEquals("2", text(row(doneItems, 0), R.id.tv_number));
        // Now that both are answered, tapping the entry opens the practice straight into review
        // (isDirectParsing).
        row(doneItems, 0).performClick();                            // finished: opens the answers
        Intent parsing = shadowOf(list).getNextStartedActivity();
        assertTrue(parsing.getBooleanExtra("isDirectParsing", false));
        DoExamActivity answers = openExam(parsing);
        assertEquals("当地公务员", text(page(answers), R.id.tv_mine_answer));
        // The earlier sitting's wrong answer B is kept as the question's last answer, alongside
        // the fill-in from the second sitting.
        assertEquals("B", answers.mExamQuestionEntityList.get(0).getLastanswer());
        // The timer row is hidden in review mode.
        assertEquals(View.GONE, answers.findViewById(R.id.ll_time).getVisibility());

        row(chapters, 1).findViewById(R.id.ll_history_practice).performClick();
        done = waitForDialog(HistoryPracticeDialog.class, history, done);
        doneItems = done.findViewById(R.id.rc_history_practice);
        // The result part of the row opens the summary for this practiceid instead of the
        // questions.
        row(doneItems, 0).findViewById(R.id.ll_practice_result).performClick();
        Intent result = shadowOf(list).getNextStartedActivity();
        assertEquals(QuestionSummaryActivity.class.getName(), result.getComponent().getClassName());
        assertEquals(practiceid, result.getStringExtra("practiceid"));
        QuestionSummaryActivity summary = Robolectric.buildActivity(QuestionSummaryActivity.class, result).setup().get();
        // This summary has no counts in its intent and loads them from the server by practiceid,
        // hence the wait.
        TestSupport.waitFor(() -> "2".equals(text(summary, R.id.tv_total_num)));
        assertEquals("1", text(summary, R.id.tv_correct_num));
        assertEquals("50%", text(summary, R.id.tv_correct_rate));
        summary.findViewById(R.id.tv_wrong_parsing).performClick();
        DoExamActivity wrong = openExam(shadowOf(summary).getNextStartedActivity());
        // Only question 1004, answered B, is wrong; the correct fill-in from the second sitting is
        // left out of the review.
        assertEquals("1/1", text(wrong, R.id.tv_page_num));                  // the right fill-in is left out
        assertEquals("1004", wrong.mExamQuestionEntityList.get(0).getTopicid());
        // A fresh summary is built from the same intent because the first one has already finished
        // by starting the wrong review.
        QuestionSummaryActivity summary2 = Robolectric.buildActivity(QuestionSummaryActivity.class, result).setup().get();
        summary2.findViewById(R.id.tv_all_parsing).performClick();
        Intent all = shadowOf(summary2).getNextStartedActivity();
        assertEquals("history", all.getStringExtra("contenttype"));
        assertEquals(practiceid, all.getStringExtra("practiceid"));
        assertTrue(all.getBooleanExtra("isDirectParsing", false));
    }

    // ------------------------------------------------------------------ clearing chapter history

    @Test
    public void clearChapterHistoryEmptiesListAndProgress() {
        freshStudent();
        // Seeds one finished practice of chapter 11 with three answers, so the list shows 3/3
        // before clearing.
        practise("11", "1001", "A", "1002", "A, B, D", "1003", "A");
        MainActivity main = openMain();
        RecyclerView chapters = main.findViewById(R.id.rc_question_chapter_list);
        TestSupport.waitFor(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() == 4);
        assertEquals("3/3", text(row(chapters, 0), R.id.tv_finish_num));
        row(chapters, 0).findViewById(R.id.ll_history_practice).performClick();
        HistoryPracticeDialog history = waitForDialog(HistoryPracticeDialog.class);
        RecyclerView items = history.findViewById(R.id.rc_history_practice);
        assertEquals(1, items.getAdapter().getItemCount());
        // The delete control clears this chapter's history: the dialog list empties, the control
        // hides and the chapter row falls back to 0/3.
        history.findViewById(R.id.ll_del).performClick();
        TestSupport.waitFor(() -> items.getAdapter().getItemCount() == 0);
        assertEquals(View.GONE, history.findViewById(R.id.ll_del).getVisibility());
        TestSupport.waitFor(() -> "0/3".equals(text(row(chapters, 0), R.id.tv_finish_num)));

        // Reopening after dismiss reads the history from the server again, so an empty list shows
        // the clear was stored and not only shown.
        history.dismiss();
        row(chapters, 0).findViewById(R.id.ll_history_practice).performClick();   // the server kept it cleared
        HistoryPracticeDialog reopened = waitForDialog(HistoryPracticeDialog.class, history);
        assertEquals(0, ((RecyclerView) reopened.findViewById(R.id.rc_history_practice)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ smart practice

    @Test
    public void smartPracticeBySubjectRunsAndRecordsProgress() {
        freshStudent();
        SmartPracticeActivity smart = Robolectric.buildActivity(SmartPracticeActivity.class).setup().get();
        RecyclerView subjects = smart.findViewById(R.id.rc_smart_practice);
        // Two subjects are expected for section 101; the second is 教育教学知识与能力 with four questions,
        // none done yet.
        TestSupport.waitFor(() -> subjects.getAdapter().getItemCount() == 2);
        assertEquals("教育教学知识与能力", text(row(subjects, 1), R.id.tv_note_name));
        assertEquals("0/4", text(row(subjects, 1), R.id.tv_finish_num));
        row(subjects, 1).performClick();
        Intent start = shadowOf(smart).getNextStartedActivity();
        // Tapping a subject row starts a smart practice, contenttype ai, for the subject node 2.
        assertEquals("ai", start.getStringExtra("contenttype"));
        assertEquals("2", start.getStringExtra("nodeid"));

        DoExamActivity exam = openExam(start);
        assertEquals("1/4", text(exam, R.id.tv_page_num));
        clickOption(exam, 1);
        next(exam);
        answerMulti(exam, 0, 2);
        next(exam);
        clickOption(exam, 2);
        next(exam);
        ((EditText) page(exam).findViewById(R.id.et_answer)).setText("组织活动");
        page(exam).findViewById(R.id.tv_save).performClick();
        // All four answers are right, so no question counts as wrong.
        Intent grades = submit(exam);
        assertEquals(0, grades.getIntExtra("wrongQuestionNumber", -1));
        QuestionSummaryActivity summary = Robolectric.buildActivity(QuestionSummaryActivity.class, grades).setup().get();
        // With no wrong answer the summary offers 重新练习, whereas the chapter test, with one wrong,
        // showed 继续练习.
        assertEquals("重新练习", text(summary, R.id.tv_reset_practice));
        assertEquals("4", text(summary, R.id.tv_total_num));
        // the subject list reloads on the submit event
        TestSupport.waitFor(() -> "4/4".equals(text(row(subjects, 1), R.id.tv_finish_num)));
    }

    // ------------------------------------------------------------------ subject chapters

    @Test
    public void subjectChaptersOpenOutlinePractice() {
        freshStudent();
        SmartPracticeActivity smart = Robolectric.buildActivity(SmartPracticeActivity.class).setup().get();
        RecyclerView subjects = smart.findViewById(R.id.rc_smart_practice);
        TestSupport.waitFor(() -> subjects.getAdapter().getItemCount() == 2);
        // The chapter area of the row, not the row itself, opens the subject's chapter list.
        row(subjects, 1).findViewById(R.id.ll_parent_chapter).performClick();
        Intent open = shadowOf(smart).getNextStartedActivity();
        assertEquals(SubjectChapterListActivity.class.getName(), open.getComponent().getClassName());

        SubjectChapterListActivity list = openChapters(open);
        assertEquals("教育教学知识与能力", text(list, R.id.tv_title_content));
        RecyclerView chapters = list.findViewById(R.id.rc_chapter_list);
        assertEquals("学生指导", text(row(chapters, 1), R.id.tv_note_name));
        // Chapters opened from here also start smart practices (ai) but for the chapter node, here
        // 22 with two questions.
        row(chapters, 1).performClick();
        Intent start = shadowOf(list).getNextStartedActivity();
        assertEquals("ai", start.getStringExtra("contenttype"));
        assertEquals("22", start.getStringExtra("nodeid"));
        DoExamActivity exam = openExam(start);
        assertEquals("学生指导", text(exam, R.id.tv_node_name));
        assertEquals("1/2", text(exam, R.id.tv_page_num));
    }

    // ------------------------------------------------------------------ wrong questions

    @Test
    public void wrongQuestionsReviewAndPractice() {
        freshStudent();
        // 1001 answered B is wrong, the other two are right, so the wrong book holds one question
        // in one chapter.
        practise("11", "1001", "B", "1002", "A, B, D", "1003", "B");       // 1001 wrong
        ActivityController<WrongQuestionActivity> wrongsScreen = Robolectric.buildActivity(WrongQuestionActivity.class).setup();
        WrongQuestionActivity wrongs = wrongsScreen.get();
        RecyclerView list = wrongs.findViewById(R.id.rc_wrong_question);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View chapter = row(list, 0);
        assertEquals("职业理念", text(chapter, R.id.tv_title));
        assertEquals(String.format(wrongs.getString(R.string.string_format_total_question), "1"), text(chapter, R.id.tv_total_question));

        // Reviewing the wrong questions uses contenttype ct in review mode and shows the wrong
        // answer next to the right one with its explanation.
        chapter.findViewById(R.id.tv_see_parsing).performClick();
        Intent review = shadowOf(wrongs).getNextStartedActivity();
        assertEquals("ct", review.getStringExtra("contenttype"));
        assertTrue(review.getBooleanExtra("isDirectParsing", false));
        DoExamActivity exam = openExam(review);
        assertEquals("1/1", text(exam, R.id.tv_page_num));
        assertEquals("B", text(page(exam), R.id.tv_mine_answer));
        assertEquals("A", text(page(exam), R.id.tv_true_answer));
        assertEquals("学生是发展中的人、独特的人、具有独立意义的人，是学习的主体。", text(page(exam), R.id.tv_question_parsing));
        // The review's only page has an exit button in place of next.
        assertEquals("退出", text(page(exam), R.id.tv_next_question));

        chapter.findViewById(R.id.tv_to_practice).performClick();
        DoExamModeDialog cancelled = waitForDialog(DoExamModeDialog.class);
        assertEquals("错题连续做对两次，将移除错题本！", text(cancelled, R.id.tv_desc));
        // Cancelling the mode dialog starts nothing.
        cancelled.cancel();                                            // nothing starts
        assertNull(shadowOf(wrongs).getNextStartedActivity());
        chapter.findViewById(R.id.tv_to_practice).performClick();
        // The cancelled dialog may still be the latest one, so it is excluded while waiting for
        // the new one.
        DoExamModeDialog mode = waitForDialog(DoExamModeDialog.class, cancelled);
        // The ordered mode starts the practice with ordermode seqorder and without review mode.
        mode.findViewById(R.id.ll_mode_order).performClick();
        Intent practice = shadowOf(wrongs).getNextStartedActivity();
        assertEquals("seqorder", practice.getStringExtra("ordermode"));
        assertFalse(practice.getBooleanExtra("isDirectParsing", false));
        DoExamActivity again = openExam(practice);
        assertEquals(View.GONE, page(again).findViewById(R.id.ll_parent_parsing).getVisibility());
        // Answering 1001 correctly once leaves it in the wrong book, as the new list below shows.
        clickOption(again, 0);
        submit(again);
        // Right once: still in the wrong book. Right twice in a row: it leaves when the list reloads.
        RecyclerView still = Robolectric.buildActivity(WrongQuestionActivity.class).setup().get().findViewById(R.id.rc_wrong_question);
        TestSupport.waitFor(() -> still.getAdapter().getItemCount() == 1);
        // A second right answer on the server, then pause and resume of the first wrong-book
        // screen reloads its list, which must now be empty.
        practise("11", "1001", "A");
        wrongsScreen.pause().resume();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    // ------------------------------------------------------------------ favourite questions

    @Test
    public void favouriteQuestionsReviewAndRandomPractice() {
        freshStudent();
        // The favourite is added straight through the model, so the list has one entry without
        // going through a practice.
        Map<String, String> fav = new HashMap<>();
        fav.put("topicid", "1006");
        fav.put("action", "add");
        QuestionJobsTest.<String>call(s -> new MVPModel().toFavQuestion(s, fav));

        FavQuestionActivity favs = Robolectric.buildActivity(FavQuestionActivity.class).setup().get();
        RecyclerView list = favs.findViewById(R.id.rc_fav_question);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        View chapter = row(list, 0);
        assertEquals("教育基础", text(chapter, R.id.tv_title));
        chapter.findViewById(R.id.tv_see_parsing).performClick();
        Intent review = shadowOf(favs).getNextStartedActivity();
        // Reviewing a favourite uses contenttype fav in review mode.
        assertEquals("fav", review.getStringExtra("contenttype"));
        DoExamActivity exam = openExam(review);
        assertEquals("1/1", text(exam, R.id.tv_page_num));
        assertEquals("B", text(page(exam), R.id.tv_true_answer));

        chapter.findViewById(R.id.tv_to_practice).performClick();
        DoExamModeDialog mode = waitForDialog(DoExamModeDialog.class);
        assertEquals("反复做题，是加强记忆通过考试的方法！", text(mode, R.id.tv_desc));
        // The random mode starts a fav practice with ordermode random.
        mode.findViewById(R.id.ll_mode_random).performClick();
        Intent practice = shadowOf(favs).getNextStartedActivity();
        assertEquals("fav", practice.getStringExtra("contenttype"));
        assertEquals("random", practice.getStringExtra("ordermode"));
        DoExamActivity again = openExam(practice);
        assertEquals("1/1", text(again, R.id.tv_page_num));
    }

    // ------------------------------------------------------------------ starring questions

    @Test
    public void starAndUnstarQuestionShowsInFavourites() {
        freshStudent();
        DoExamActivity exam = openExam(practiceIntent("22", "学生指导", "chapter"));
        // Starring works only when logged in; success shows 收藏成功, sets isfav to 1 and swaps the
        // icon.
        exam.findViewById(R.id.ll_fav_question).performClick();
        TestSupport.waitFor(() -> "收藏成功".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(1, exam.mExamQuestionEntityList.get(0).getIsfav());
        assertEquals(R.mipmap.ic_exam_collect_sel,
                shadowOf(((ImageView) exam.findViewById(R.id.iv_fav_question)).getDrawable()).getCreatedFromResId());

        // A favourites screen opened now lists the starred question under its chapter.
        ActivityController<FavQuestionActivity> favsScreen = Robolectric.buildActivity(FavQuestionActivity.class).setup();
        FavQuestionActivity favs = favsScreen.get();
        RecyclerView list = favs.findViewById(R.id.rc_fav_question);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("学生指导", text(row(list, 0), R.id.tv_title));

        // Tapping again removes the star, resetting isfav to 0 and the icon.
        exam.findViewById(R.id.ll_fav_question).performClick();            // second tap removes it
        TestSupport.waitFor(() -> "取消收藏".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(0, exam.mExamQuestionEntityList.get(0).getIsfav());
        assertEquals(R.mipmap.ic_exam_collect_nor_black,
                shadowOf(((ImageView) exam.findViewById(R.id.iv_fav_question)).getDrawable()).getCreatedFromResId());
        // The favourites screen only reloads on resume, so pause and resume is needed to see it
        // empty.
        favsScreen.pause().resume();
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);
    }

    @Test
    public void starWhileLoggedOutIsRefused() {
        // As a visitor, the star tap is refused with a toast and the question's isfav stays 0.
        DoExamActivity exam = openExam(practiceIntent("22", "学生指导", "chapter"));
        exam.findViewById(R.id.ll_fav_question).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        assertEquals(0, exam.mExamQuestionEntityList.get(0).getIsfav());
    }

    // ------------------------------------------------------------------ display settings

    @Test
    public void displaySettingsThemeFontAndAutoNext() {
        // Each openSettings call shows a new settings dialog, and a mode click applies at once to
        // the screen behind it.
        DoExamActivity exam = openExam(practiceIntent("11", "职业理念", "chapter"));
        openSettings(exam).findViewById(R.id.ll_mode_night).performClick();
        assertTrue(AppUtils.getIsOpenNightMode());
        assertEquals(exam.getColor(R.color.night_color),
                ((ColorDrawable) exam.findViewById(R.id.ll_root_parent).getBackground()).getColor());
        assertEquals(exam.getColor(R.color.text_night_white_color),
                ((TextView) exam.findViewById(R.id.tv_node_name)).getCurrentTextColor());

        // Eye mode turns night mode off; the root goes back to white and a filter colour lies over
        // the page through view_hover.
        openSettings(exam).findViewById(R.id.ll_mode_eye).performClick();
        assertTrue(AppUtils.getIsOpenEyeMode());
        assertFalse(AppUtils.getIsOpenNightMode());
        assertEquals(exam.getColor(R.color.white),
                ((ColorDrawable) exam.findViewById(R.id.ll_root_parent).getBackground()).getColor());
        assertEquals(AppUtils.getFilterColor(40),
                ((ColorDrawable) exam.findViewById(R.id.view_hover).getBackground()).getColor());

        openSettings(exam).findViewById(R.id.ll_font_size_large).performClick();
        // The font change is applied after a short idle; large means 20sp for the node name and
        // 18sp for the question text.
        idle(10);
        assertEquals(sp(exam, 20), ((TextView) exam.findViewById(R.id.tv_node_name)).getTextSize(), 0.01f);
        assertEquals(sp(exam, 18), ((TextView) page(exam).findViewById(R.id.tv_question_topic)).getTextSize(), 0.01f);

        Switch autoNext = openSettings(exam).findViewById(R.id.switch_auto_next);
        assertTrue(autoNext.isShown());
        // Turning on auto next shows a confirming toast.
        autoNext.setChecked(true);
        assertEquals("自动切换下一页已开启", ShadowToast.getTextOfLatestToast());
        // A right answer moves to the next page by itself, within 400ms of looper time.
        clickOption(exam, 0);                                            // right answer moves on by itself
        idle(400);
        assertEquals("2/3", text(exam, R.id.tv_page_num));
    }

    @Test
    public void answeredPagesReadInNightAndEyeModes() {
        DoExamActivity exam = openExam(practiceIntent("11", "职业理念", "chapter"));
        clickOption(exam, 1);                                            // single choice, wrong
        for (int p = 0; p < 2; p++) {
            if (p == 1) {
                next(exam);
                // When this runs, night mode from the last pass of the first page is still on, so
                // the confirm button is checked on the dark background before answering.
                assertTrue("确定 readable at night", TestSupport.contrast(page(exam).findViewById(R.id.tv_save)) >= 3);
                answerMulti(exam, 0);                                    // multiple choice, wrong
            }
            for (int mode : new int[] {R.id.ll_mode_eye, R.id.ll_mode_night}) {
                DoExamSetDialog settings = openSettings(exam);
                settings.findViewById(mode).performClick();
                // Option row 2 is neither the chosen nor the right option on either page.
                View option = row(page(exam).findViewById(R.id.rc_exam_option_list), 2);
                // The last entry is found by its text 夜间 in the settings window, since it has no
                // id listed here.
                for (View t : new View[] {option.findViewById(R.id.tv_option_key), option.findViewById(R.id.tv_option_title),
                        page(exam).findViewById(R.id.tv_true_answer), page(exam).findViewById(R.id.tv_next_question),
                        page(exam).findViewById(R.id.tv_question_difficult_level), settings.findViewById(R.id.tv_title),
                        settings.findViewById(R.id.tv_text_mode_night), settings.findViewById(R.id.tv_text_auto_next),
                        settings.findViewById(R.id.tv_text_default_size), // the chosen size
                        TestSupport.findText(settings.getWindow().getDecorView(), "夜间")}) {
                    assertTrue(((TextView) t).getText() + " readable", TestSupport.contrast(t) >= 3);
                }
                // The letter key's oval must stay narrower than a quarter of the row, so that a
                // mode change does not stretch it.
                assertTrue("the key's oval fits its letter", option.findViewById(R.id.tv_option_key).getWidth() < option.getWidth() / 4);
            }
        }
    }

    @Test
    public void fillInPageReadsInNightAndEyeModes() {
        freshStudent();
        DoExamActivity exam = openExam(practiceIntent("22", "学生指导", "chapter"));
        clickOption(exam, 2);
        next(exam);                                                      // the fill-in
        ((EditText) page(exam).findViewById(R.id.et_answer)).setText("组织活动");
        // The first pass checks the unsaved fill-in, where only the save button is shown; the
        // second pass, after saving, checks the answer and explanation labels and the next button.
        for (int saved = 0; saved < 2; saved++) {
            if (saved == 1) page(exam).findViewById(R.id.tv_save).performClick();
            for (int mode : new int[] {R.id.ll_mode_night, R.id.ll_mode_eye}) {
                openSettings(exam).findViewById(mode).performClick();
                for (int id : saved == 0 ? new int[] {R.id.tv_save} : new int[] {R.id.tv_text_true_answer, R.id.tv_text_question_parsing, R.id.tv_next_question}) {
                    TextView t = page(exam).findViewById(id);
                    assertEquals(View.VISIBLE, t.getVisibility());
                    assertTrue(t.getText() + " readable", TestSupport.contrast(t) >= 3);
                }
            }
        }
    }

    // ------------------------------------------------------------------ real exam papers

    @Test
    public void realPaperUnderCountdownShowsScore() {
        freshStudent();
        // from set to 1 opens the past papers list; 2 opens the simulation papers.
        Intent from = new Intent(RuntimeEnvironment.getApplication(), MockRealQuestionActivity.class).putExtra("from", 1);
        ActivityController<MockRealQuestionActivity> papersScreen = Robolectric.buildActivity(MockRealQuestionActivity.class, from).setup();
        MockRealQuestionActivity papers = papersScreen.get();
        assertEquals("历年真题", text(papers, R.id.tv_title_content));
        RecyclerView years = papers.findViewById(R.id.rc_mock_real_question);
        TestSupport.waitFor(() -> years.getAdapter().getItemCount() == 2);
        View year = row(years, 0);
        assertEquals("2023", text(year, R.id.tv_year));
        RecyclerView paperList = year.findViewById(R.id.rc_mock_real_question_child);
        View paper = row(paperList, 0);
        assertEquals("未练习", text(paper, R.id.tv_practice));
        paper.performClick();
        Intent start = shadowOf(papers).getNextStartedActivity();
        assertEquals("501", start.getStringExtra("paperid"));
        // The countdown is passed in seconds: 7200 is two hours.
        assertEquals(7200, start.getIntExtra("countdown", 0));

        DoExamActivity exam = openExam(start);
        assertEquals(View.GONE, exam.findViewById(R.id.ll_fav_question).getVisibility());
        assertEquals("2023年下半年教资笔试《综合素质》（小学）真题", text(exam, R.id.tv_pager_name));
        idle(1000);
        assertEquals("02:00:00", text(exam, R.id.tv_time));
        // Paper 501 is worth 10 points: 2 + 3 + 0 + 2 + 2 = 9 earned, which is the score shown.
        clickOption(exam, 0);                      // 2 points
        next(exam);
        answerMulti(exam, 0, 1, 3);                // 3 points
        next(exam);
        clickOption(exam, 0);                      // wrong
        next(exam);
        clickOption(exam, 2);                      // 2 points
        next(exam);
        ((EditText) page(exam).findViewById(R.id.et_answer)).setText("当地公务员");   // 2 points
        page(exam).findViewById(R.id.tv_save).performClick();
        // Three minutes of looper time pass before the hand-in, so the time used reads 3.
        idle(180000);                              // three minutes in all
        Intent result = submit(exam);
        assertEquals(QuestionResultActivity.class.getName(), result.getComponent().getClassName());
        // A paper goes to QuestionResultActivity with isPaper, which shows points where a chapter
        // practice shows a rate.
        assertTrue(result.getBooleanExtra("isPaper", false));

        QuestionResultActivity grades = Robolectric.buildActivity(QuestionResultActivity.class, result).setup().get();
        assertEquals("9", text(grades, R.id.tv_correct_rate));
        assertEquals("分", text(grades, R.id.tv_unit));
        assertEquals("总分10分，继续加油！", text(grades, R.id.tv_text_score_desc));
        // The count line is filled with 5, 4 and 1: five questions, four right, one wrong.
        assertEquals(String.format(grades.getString(R.string.string_format_exam_count_info), 5, 4, 1), text(grades, R.id.tv_exam_count_info));
        assertEquals("3", text(grades, R.id.tv_use_time));             // minutes used

        // The papers list reloads on resume and marks the paper done.
        papersScreen.pause().resume();                       // the list shows the paper as done
        TestSupport.waitFor(() -> "已练习".equals(text(row((RecyclerView) row(years, 0)
                .findViewById(R.id.rc_mock_real_question_child), 0), R.id.tv_practice)));
    }

    @Test
    public void backAsksToSaveAndTimeUpForcesHandIn() {
        freshStudent();
        // Paper 502 with a two-second countdown, so the time runs out within the test.
        Intent start = new Intent(RuntimeEnvironment.getApplication(), DoExamActivity.class)
                .putExtra("paperid", "502").putExtra("papertitle", "2022年下半年教资笔试《教育教学知识与能力》（小学）真题")
                .putExtra("countdown", 2).putExtra("finishquestion", 0);
        DoExamActivity exam = openExam(start);
        clickOption(exam, 1);
        exam.onBackPressed();
        Dialog confirm = ShadowDialog.getLatestDialog();
        assertEquals("未完成的练习会保存到练习历史中，是否确认退出练习？", text(confirm, R.id.message));
        // In this dialog the right button cancels, and the paper stays open.
        confirm.findViewById(R.id.btn_right).performClick();             // 取消: stays
        assertFalse(exam.isFinishing());

        // After three seconds the time-up dialog replaces the one before; it cannot be cancelled
        // and the clock reads 00:00.
        idle(3000);
        Dialog timeUp = ShadowDialog.getLatestDialog();
        assertTrue(timeUp != confirm && timeUp.isShowing());
        assertEquals("答题时间到，请确认交卷", text(timeUp, R.id.message));
        assertFalse(shadowOf(timeUp).isCancelable());
        assertEquals("00:00", text(exam, R.id.tv_time));
        // Its button hands the paper in on the spot.
        timeUp.findViewById(R.id.btn_right).performClick();
        TestSupport.waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        Intent result = shadowOf(exam).getNextStartedActivity();
        assertEquals(QuestionResultActivity.class.getName(), result.getComponent().getClassName());
        // Paper 502 has four questions; only the first was answered, and rightly, so the three
        // unanswered count as wrong.
        assertEquals(3, result.getIntExtra("wrongQuestionNumber", -1));   // three left unanswered
    }

    @Test
    public void paperOverTwoSittingsKeepsBothSittingsAnswers() {
        freshStudent();
        // The first sitting answers two of paper 502's four questions correctly and saves them, so
        // the list shows 继续练习.
        savePaper("502", "1006", "B", "1007", "AC");         // the first sitting: two right answers, then left
        MockRealQuestionActivity papers = realPapers();
        View paper = paper502(papers);
        assertEquals("继续练习", text(paper, R.id.tv_practice));
        paper.performClick();
        DoExamActivity exam = openExam(shadowOf(papers).getNextStartedActivity());
        // The paper reopens on the first unanswered page, 3/4.
        assertEquals("3/4", text(exam, R.id.tv_page_num));
        clickOption(exam, 0);                                // the second sitting: one more answer, wrong
        exam.onBackPressed();
        // The left button confirms leaving, which saves the wrong answer to question 3 as the
        // second sitting.
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_left).performClick(); // 确认: saved, closed
        TestSupport.waitFor(exam::isFinishing);

        MockRealQuestionActivity again = realPapers();
        paper502(again).performClick();
        DoExamActivity last = openExam(shadowOf(again).getNextStartedActivity());
        // Three answered, so the third sitting opens on the last page.
        assertEquals("4/4", text(last, R.id.tv_page_num)); // three answered
        ((EditText) page(last).findViewById(R.id.et_answer)).setText("培养班风"); // the third sitting: the last one, then 交卷
        page(last).findViewById(R.id.tv_save).performClick();
        Intent result = submit(last);
        QuestionResultActivity grades = Robolectric.buildActivity(QuestionResultActivity.class, result).setup().get();
        // All four sittings' answers are counted together: four questions, three right, one wrong.
        assertEquals(String.format(grades.getString(R.string.string_format_exam_count_info), 4, 3, 1), text(grades, R.id.tv_exam_count_info));
        grades.findViewById(R.id.tv_wrong_parsing).performClick();
        returnResult(last, result, grades);
        // The wrong review keeps only 1008, the second sitting's wrong answer, and leaves out the
        // first sitting's right ones.
        assertEquals(1, last.mExamQuestionEntityList.size());         // the earlier sittings' right answers are left out
        assertEquals("1008", last.mExamQuestionEntityList.get(0).getTopicid());
    }

    @Test
    public void paperResumedAtItsLastPageCountsAsTheServerScores() {
        freshStudent();
        // Answers 1001 to 1004, with 1004 wrong, leaving only the fill-in for the next sitting.
        savePaper("501", "1001", "A", "1002", "A, B, D", "1003", "B", "1004", "B");   // the first sitting: 1004 wrong
        MockRealQuestionActivity papers = realPapers();
        row((RecyclerView) row(papers.findViewById(R.id.rc_mock_real_question), 0).findViewById(R.id.rc_mock_real_question_child), 0).performClick();
        DoExamActivity last = openExam(shadowOf(papers).getNextStartedActivity());
        // Four answered out of five, so the paper reopens on page 5/5.
        assertEquals("5/5", text(last, R.id.tv_page_num));
        ((EditText) page(last).findViewById(R.id.et_answer)).setText("当地公务员");
        page(last).findViewById(R.id.tv_save).performClick();
        Intent result = submit(last);
        QuestionResultActivity grades = Robolectric.buildActivity(QuestionResultActivity.class, result).setup().get();
        // The score comes from the server's scoring of every stored answer: with 1003 worth one
        // point and 1004 two, as the countdown test implies, 2 + 3 + 1 + 0 + 2 = 8.
        assertEquals("8", text(grades, R.id.tv_correct_rate));
        assertEquals(String.format(grades.getString(R.string.string_format_exam_count_info), 5, 4, 1), text(grades, R.id.tv_exam_count_info));
        grades.findViewById(R.id.tv_wrong_parsing).performClick();
        returnResult(last, result, grades);
        assertEquals(1, last.mExamQuestionEntityList.size());         // the first sitting's right answers are left out
        assertEquals("1004", last.mExamQuestionEntityList.get(0).getTopicid());
    }

    /** The past papers list (its two years shown). */
    private static MockRealQuestionActivity realPapers() {
        Intent from = new Intent(RuntimeEnvironment.getApplication(), MockRealQuestionActivity.class).putExtra("from", 1);
        MockRealQuestionActivity papers = Robolectric.buildActivity(MockRealQuestionActivity.class, from).setup().get();
        RecyclerView years = papers.findViewById(R.id.rc_mock_real_question);
        TestSupport.waitFor(() -> years.getAdapter().getItemCount() == 2);
        return papers;
    }

    /** Paper 502's row: the first of the list's second year. */
    private static View paper502(MockRealQuestionActivity papers) {
        RecyclerView years = papers.findViewById(R.id.rc_mock_real_question);
        return row((RecyclerView) row(years, 1).findViewById(R.id.rc_mock_real_question_child), 0);
    }

    // ------------------------------------------------------------------ simulation papers

    @Test
    public void simulationPaperListOpensPaper() {
        // from set to 2 lists the simulation papers: one year, 2024, with paper 503.
        freshStudent();
        Intent from = new Intent(RuntimeEnvironment.getApplication(), MockRealQuestionActivity.class).putExtra("from", 2);
        MockRealQuestionActivity papers = Robolectric.buildActivity(MockRealQuestionActivity.class, from).setup().get();
        assertEquals("考前模拟", text(papers, R.id.tv_title_content));
        RecyclerView years = papers.findViewById(R.id.rc_mock_real_question);
        TestSupport.waitFor(() -> years.getAdapter().getItemCount() == 1);
        View year = row(years, 0);
        assertEquals("2024", text(year, R.id.tv_year));
        View paper = row((RecyclerView) year.findViewById(R.id.rc_mock_real_question_child), 0);
        assertEquals("教资笔试《综合素质》全真模拟卷（一）", text(paper, R.id.tv_pager_title));
        paper.performClick();
        Intent start = shadowOf(papers).getNextStartedActivity();
        assertEquals("503", start.getStringExtra("paperid"));
        // A 3600-second countdown is shown as 60:00, while 7200 showed 02:00:00.
        assertEquals(3600, start.getIntExtra("countdown", 0));
        DoExamActivity exam = openExam(start);
        assertEquals("1/4", text(exam, R.id.tv_page_num));
        idle(1000);
        assertEquals("60:00", text(exam, R.id.tv_time));
    }

    // ------------------------------------------------------------------ reviewing a finished paper

    @Test
    public void reviewFinishedPaperFromList() {
        freshStudent();
        // All four questions answered with only 1007 wrong, so the list shows the paper as done
        // and opens its result instead of the questions.
        savePaper("502", "1006", "B", "1007", "A", "1008", "C", "1009", "培养班风");   // 1007 wrong
        MockRealQuestionActivity papers = realPapers();
        View paper = paper502(papers);
        assertEquals("已练习", text(paper, R.id.tv_practice));
        paper.performClick();
        Intent open = shadowOf(papers).getNextStartedActivity();
        assertEquals(QuestionResultActivity.class.getName(), open.getComponent().getClassName());

        QuestionResultActivity result = Robolectric.buildActivity(QuestionResultActivity.class, open).setup().get();
        // The score loads from the server: 14 of 17 points.
        TestSupport.waitFor(() -> "14".equals(text(result, R.id.tv_correct_rate)));
        assertEquals("总分17分，继续加油！", text(result, R.id.tv_text_score_desc));
        // The 120 seconds saved by savePaper show as 2 minutes.
        assertEquals("2", text(result, R.id.tv_use_time));             // the 120 seconds saved, in minutes
        assertEquals(String.format(result.getString(R.string.string_format_exam_count_info), 4, 3, 1), text(result, R.id.tv_exam_count_info));
        result.findViewById(R.id.tv_wrong_parsing).performClick();
        Intent wrong = shadowOf(result).getNextStartedActivity();
        // The wrong review is marked with isDirectWrongParsing, separate from the full review's
        // isDirectParsing.
        assertTrue(wrong.getBooleanExtra("isDirectWrongParsing", false));
        DoExamActivity review = openExam(wrong);
        assertEquals("1/1", text(review, R.id.tv_page_num));                      // the right ones, the fill-in too, are left out
        assertEquals("1007", review.mExamQuestionEntityList.get(0).getTopicid());
        // Every question kept in the wrong review must be marked not correct.
        for (int i = 0; i < review.mExamQuestionEntityList.size(); i++) {
            assertFalse(review.mExamQuestionEntityList.get(i).isCorrect());
        }
        assertEquals("A", text(page(review), R.id.tv_mine_answer));
        assertEquals("AC", text(page(review), R.id.tv_true_answer));

        // A fresh result screen is built from the same intent because the first one finished when
        // it started the review.
        QuestionResultActivity result2 = Robolectric.buildActivity(QuestionResultActivity.class, open).setup().get();
        result2.findViewById(R.id.tv_all_parsing).performClick();
        Intent all = shadowOf(result2).getNextStartedActivity();
        assertTrue(all.getBooleanExtra("isDirectParsing", false));
        DoExamActivity allReview = openExam(all);
        assertEquals("1/4", text(allReview, R.id.tv_page_num));
        assertEquals("B", text(page(allReview), R.id.tv_mine_answer));

        QuestionResultActivity result3 = Robolectric.buildActivity(QuestionResultActivity.class, open).setup().get();
        // Redoing the paper starts it with the same paperid and without either review flag.
        result3.findViewById(R.id.tv_reset_practice).performClick();
        Intent redo = shadowOf(result3).getNextStartedActivity();
        assertEquals("502", redo.getStringExtra("paperid"));
        assertFalse(redo.getBooleanExtra("isDirectParsing", false) || redo.getBooleanExtra("isDirectWrongParsing", false));
    }

    @Test
    public void allRightPaperHasNoWrongReview() {
        freshStudent();
        // Four answers, all right: 7 of 7 points.
        savePaper("503", "1001", "A", "1003", "B", "1006", "B", "1008", "C");   // 7 of 7 points
        Intent open = new Intent(RuntimeEnvironment.getApplication(), QuestionResultActivity.class)
                .putExtra("isPaper", true).putExtra("paperid", "503").putExtra("countdown", 3600);
        QuestionResultActivity result = Robolectric.buildActivity(QuestionResultActivity.class, open).setup().get();
        TestSupport.waitFor(() -> "7".equals(text(result, R.id.tv_correct_rate)));
        // With no wrong answer the button only shows a toast and starts nothing.
        result.findViewById(R.id.tv_wrong_parsing).performClick();
        assertEquals("你太优秀了没有错题", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(result).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ helpers

    private static int phoneSeq = 0;

    /** Logs in a new account (SMS code) studying section 101, so its progress on the server starts empty. */
    static String freshStudent() {
        // Worked number: if nanoTime / 1000 is 123456789012 and the counter is 0, the remainder
        // 6789012 gives 13916789012; a small remainder such as 42 is padded by %07d to 0000042,
        // keeping eleven digits.
        String phone = "1391" + String.format("%07d", (System.nanoTime() / 1000 + phoneSeq++) % 10000000);
        TestSupport.loginBySms(phone);
        Map<String, String> e = new HashMap<>();
        e.put("examsectionid", "101");
        // Sets the account's exam section to 101 on the server, then saves the returned user info
        // so the app reads the same section.
        BaseBean<SetUserInfoResEntity> set = call(s -> new MVPModel().toSetUserInfo(s, e));
        AppUtils.saveUserInfoEntity(set.getData().getUserinfo());
        return phone;
    }

    /** Earlier practice of a chapter, kept by the server: topic id / answer pairs. */
    static void practise(String nodeid, String... answers) {
        // Creates a chapter practice on the server to get its practiceid, then submits the answers
        // to it with a use time of 30 seconds; the answers pair up as described for answerJson.
        Map<String, String> p = new HashMap<>();
        p.put("nodeid", nodeid);
        p.put("contenttype", "chapter");
        BaseBean<ExamPracticeEntity> practice = call(s -> new MVPModel().toGetPractice(s, p));
        Map<String, String> r = new HashMap<>();
        r.put("practiceid", practice.getData().getPracticeid());
        r.put("usetime", "30");
        r.put("answerresult", answerJson(answers));
        QuestionJobsTest.<SubmitPracticeResultResEntity>call(s -> new MVPModel().toSubmitPracticeResult(s, r));
    }

    /** An earlier sitting of a paper, kept by the server. */
    static void savePaper(String paperid, String... answers) {
        // Saves a paper sitting directly by paperid, with a use time of 120 seconds that reviews
        // show as 2 minutes.
        Map<String, String> r = new HashMap<>();
        r.put("paperid", paperid);
        r.put("usetime", "120");
        r.put("answerresult", answerJson(answers));
        QuestionJobsTest.<SavePagerResultResEntity>call(s -> new MVPModel().toSavePagerResult(s, r));
    }

    /**
     * Reads the arguments in pairs, topic id then answer: "1001", "A", "1002", "A, B, D" gives two
     * objects with topicid and useranswer. An odd count has no answer for the last id, and
     * answers[i + 1] runs past the array.
     */
    private static String answerJson(String... answers) {
        try {
            JSONArray a = new JSONArray();
            for (int i = 0; i < answers.length; i += 2) {
                a.put(new JSONObject().put("topicid", answers[i]).put("useranswer", answers[i + 1]));
            }
            return a.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /**
     * Adapts a one-argument request to TestSupport.call, which hands over a subscriber and params;
     * params are ignored since each caller captures its own map.
     */
    private static <T> BaseBean<T> call(Consumer<Subscriber<BaseBean<T>>> request) {
        return TestSupport.call((subscriber, params) -> request.accept(subscriber));
    }

    /**
     * Extras read by DoExamActivity to start a practice of one node; contenttype picks the
     * practice kind, such as chapter, ai or history.
     */
    static Intent practiceIntent(String nodeid, String nodename, String contenttype) {
        return new Intent(RuntimeEnvironment.getApplication(), DoExamActivity.class)
                .putExtra("nodeid", nodeid).putExtra("nodename", nodename).putExtra("contenttype", contenttype);
    }

    /** The main screen on its question-bank tab (location already allowed, as the home tab asks for it). */
    static MainActivity openMain() {
        // Permissions are granted before setup so that no permission request is raised when the
        // main screen opens.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewPager) main.findViewById(R.id.vp_main)).setCurrentItem(1, false);
        idle(10);
        return main;
    }

    /** Starts the practice screen and waits until its questions are shown. */
    static DoExamActivity openExam(Intent intent) {
        // The list filling up and the pager getting its adapter can happen at different times, so
        // both are waited for before any page is touched.
        DoExamActivity exam = Robolectric.buildActivity(DoExamActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> exam.mExamQuestionEntityList.size() > 0
                && ((ViewPager) exam.findViewById(R.id.vp_do_exam)).getAdapter() != null);
        idle(10);
        return exam;
    }

    /** Starts a subject's chapter list and waits until its two chapters are listed. */
    static SubjectChapterListActivity openChapters(Intent intent) {
        // Each subject's chapter list in these tests has two chapters, and the count check also
        // shows the adapter is in place.
        SubjectChapterListActivity list = Robolectric.buildActivity(SubjectChapterListActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> ((RecyclerView) list.findViewById(R.id.rc_chapter_list)).getAdapter().getItemCount() == 2);
        return list;
    }

    /** Hands the summary/result screen's answer back to the practice screen that started it. */
    static void returnResult(DoExamActivity exam, Intent request, Activity summary) {
        // The summary must already have finished; its result code and intent are then given back
        // against the original request, as if onActivityResult arrived.
        assertTrue(summary.isFinishing());
        shadowOf(exam).receiveResult(request, shadowOf(summary).getResultCode(), shadowOf(summary).getResultIntent());
        idle(10);
    }

    static Intent submit(DoExamActivity exam) {
        // On the last page the next button is the hand-in; peek waits for the started activity
        // without taking it from the queue, then get takes it.
        page(exam).findViewById(R.id.tv_next_question).performClick();
        TestSupport.waitFor(() -> shadowOf(exam).peekNextStartedActivity() != null);
        return shadowOf(exam).getNextStartedActivity();
    }

    static DoExamSetDialog openSettings(DoExamActivity exam) {
        // The dialog open before the tap is kept, so a dialog left over from an earlier
        // openSettings is not taken for the new one.
        Dialog before = ShadowDialog.getLatestDialog();
        // the settings button ignores taps less than a second apart
        TestSupport.waitFor(() -> {
            exam.findViewById(R.id.ll_exam_set).performClick();
            return ShadowDialog.getLatestDialog() != before && ShadowDialog.getLatestDialog() instanceof DoExamSetDialog;
        });
        return (DoExamSetDialog) ShadowDialog.getLatestDialog();
    }

    /** Waits for a shown message dialog (DialogBuilder) with this text. */
    static Dialog waitForMessage(String message) {
        // A dialog without a message view or no longer showing is skipped, so a leftover dialog
        // never matches.
        TestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.message) != null && message.equals(text(d, R.id.message));
        });
        return ShadowDialog.getLatestDialog();
    }

    /**
     * SafeVarargs silences the generic varargs warning; the array is only read.
     */
    @SafeVarargs
    static <D extends Dialog> D waitForDialog(Class<D> type, Dialog... notThese) {
        TestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            if (!type.isInstance(d) || !d.isShowing()) return false;
            // Excluded dialogs are compared by identity, since a reopened dialog of the same type
            // is a new object.
            for (Dialog n : notThese) if (n == d) return false;
            return true;
        });
        return type.cast(ShadowDialog.getLatestDialog());
    }

    /**
     * Converts sp to pixels with this activity's display metrics, the unit TextView.getTextSize
     * reports.
     */
    static float sp(Activity a, float sp) {
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, a.getResources().getDisplayMetrics());
    }

    /** Runs a layout pass over the window, as a frame would, so list rows exist. */
    static void layout(View any) {
        // Measures the whole window at an exact 1080 by 1920, then lays it out, so lists get a
        // size and bind their visible rows.
        View root = any.getRootView();
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1920);
    }

    /** The row view at position, after a layout pass. */
    static View row(RecyclerView list, int position) {
        // RecyclerView creates view holders only during layout, so without this pass
        // findViewHolderForAdapterPosition would find none; a position that is not laid out fails
        // the assert.
        layout(list);
        RecyclerView.ViewHolder vh = list.findViewHolderForAdapterPosition(position);
        assertNotNull("row " + position, vh);
        return vh.itemView;
    }

    /**
     * The result icon must be visible, which happens only after the question is answered, and the
     * resource it was created from is returned for comparison.
     */
    static int resultIcon(View optionRow) {
        ImageView icon = optionRow.findViewById(R.id.iv_option_result);
        assertEquals(View.VISIBLE, icon.getVisibility());
        return shadowOf(icon.getDrawable()).getCreatedFromResId();
    }

    /**
     * Advances the main looper's clock by ms and runs every task due in that time, which is what
     * moves the timers and delayed page switches.
     */
    static void idle(long ms) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    /**
     * Each text overload throws if the id is missing or the view is not a TextView.
     */
    static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    static String text(Dialog d, int id) {
        return ((TextView) d.findViewById(id)).getText().toString();
    }

    static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /** View of the question page shown now. */
    static View page(DoExamActivity exam) {
        // Takes the adapter's item at the current index and requires that it has a view, so checks
        // are made on the page shown now.
        ViewPager vp = exam.findViewById(R.id.vp_do_exam);
        Fragment f = ((FragmentStatePagerAdapter) vp.getAdapter()).getItem(vp.getCurrentItem());
        assertNotNull(f.getView());
        return f.getView();
    }

    static void clickOption(DoExamActivity exam, int index) {
        // Clicks the option row at index on the current page; for a single choice this answers it.
        row((RecyclerView) page(exam).findViewById(R.id.rc_exam_option_list), index).performClick();
    }

    /**
     * Each index toggles an option and then the save button confirms the selection; with no
     * indexes it only presses save.
     */
    static void answerMulti(DoExamActivity exam, int... options) {
        for (int o : options) clickOption(exam, o);
        page(exam).findViewById(R.id.tv_save).performClick();
    }

    /**
     * The page change is given 150ms of looper time, and the pager must then be exactly one page
     * further on.
     */
    static void next(DoExamActivity exam) {
        int before = ((ViewPager) exam.findViewById(R.id.vp_do_exam)).getCurrentItem();
        page(exam).findViewById(R.id.tv_next_question).performClick();
        idle(150);
        assertEquals(before + 1, ((ViewPager) exam.findViewById(R.id.vp_do_exam)).getCurrentItem());
    }
}
