/*
 * Robolectric tests of a live lesson's class chat, each opening section 30103 of course 301
 * through LessonSupport with Wi-Fi set and a given account logged in. Dialogs are found through
 * ShadowDialog and the chat's messages through its adapter data. The server keeps quiz answers and
 * red-packet grabs, so those tests reopen the lesson and check that the dialog does not pop again.
 * The raise-hand test registers a Recorder on the default EventBus to see voice-call messages
 * published and received. TeacherConsole plays the teacher's side.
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
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.RecyclerView;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.adapter.CourseChatListAdapter;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.CourseMsgEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.server.TeacherConsole;
import cn.misalor.studentapp.widget.dialog.CourseChatMoreDialog;
import cn.misalor.studentapp.widget.dialog.ExamAnswerResultDialog;
import cn.misalor.studentapp.widget.dialog.InputEditDialog;
import cn.misalor.studentapp.widget.dialog.LiveQuestionDialog;
import cn.misalor.studentapp.widget.dialog.ScoreRedPackageDialog;

/** The live lesson's class chat and what happens in it (live section 30103 of course 301). */
@RunWith(RobolectricTestRunner.class)
public class LessonChatTest {

    @Test
    public void sendAMessageInClassAndNotTwiceInASecond() {
        TestSupport.login(TestSupport.STUDENT);
        LessonSupport.wifi();
        CoursePlay2Activity a = openLesson("30103", "301").get();
        RecyclerView chat = chatList(a);
        // Waiting for the existing greeting makes sure the chat history has loaded before anything
        // is sent.
        TestSupport.waitFor(() -> contents(chat).contains("老师好！"));
        // The nanoTime suffix makes the text unique, so contents() finds this run's message and
        // not one the server kept from an earlier run.
        String mine = "E13 第一条 " + System.nanoTime();
        send(a, mine);
        TestSupport.waitFor(() -> contents(chat).contains(mine));
        assertEquals(2, chat.getAdapter().getItemViewType(contents(chat).indexOf(mine)));
        // A second message within a second is refused by the app itself.
        send(a, "E13 第二条");
        // The refusal toast is checked right after the click, before any waiting, so the throttle
        // must act at once.
        assertEquals("请勿频繁操作", ShadowToast.getTextOfLatestToast());
        // Settling 1.5 s gives a wrongly accepted second message time to reach the list before its
        // absence is asserted.
        TestSupport.settle(1500);
        assertFalse(contents(chat).contains("E13 第二条"));
    }

    @Test
    public void answerTheInClassQuiz() {
        TestSupport.login(LessonSupport.STUDENT2);
        LessonSupport.wifi();
        ActivityController<CoursePlay2Activity> first = openLesson("30103", "301");
        CoursePlay2Activity a = first.get();
        // chatList is called only for its polling, which advances time until the chat view exists
        // and the quiz can pop.
        chatList(a);
        LiveQuestionDialog quiz = popped(LiveQuestionDialog.class);
        quiz.findViewById(R.id.tv_option_c).performClick();
        TestSupport.waitFor(() -> shown(ExamAnswerResultDialog.class) != null);
        assertFalse(quiz.isShowing());
        assertTrue(text(shown(ExamAnswerResultDialog.class).getWindow().getDecorView(), R.id.tv_status_desc).startsWith("A.10%"));
        // The server keeps the answer: the quiz is not asked again.
        first.pause().stop().destroy(); // the student leaves the lesson, then comes back
        // Resetting the shadow dialog list stops shown() from finding the first visit's dialogs.
        ShadowDialog.reset();
        CoursePlay2Activity again = openLesson("30103", "301").get();
        RecyclerView againChat = chatList(again);
        TestSupport.waitFor(() -> contents(againChat).contains("老师好！"));
        // Advancing once after the greeting arrives gives any popup that would follow the chat
        // answers its chance to appear before the null check.
        advance(1);
        assertNull(shown(LiveQuestionDialog.class));
    }

    @Test
    public void grabTheRedPacketOnce() {
        TestSupport.login(TestSupport.STUDENT);
        LessonSupport.wifi();
        CoursePlay2Activity a = openLesson("30103", "301").get();
        chatList(a);
        ScoreRedPackageDialog packet = popped(ScoreRedPackageDialog.class);
        // Two quick taps make one request: a second grab would be refused and say so.
        packet.findViewById(R.id.iv_get).performClick();
        packet.findViewById(R.id.iv_get).performClick();
        // Both taps have been made before the wait, so the score of "8" must come from a single
        // successful grab.
        TestSupport.waitFor(() -> "8".equals(text(packet.getWindow().getDecorView(), R.id.tv_score)));
        // The extra second lets a response to a second request arrive and change the tip title if
        // one had been sent.
        TestSupport.settle(1000);
        assertEquals("恭喜获得", text(packet.getWindow().getDecorView(), R.id.tv_tip_title));
        // Grabbed: the packet does not come back.
        ShadowDialog.reset();
        CoursePlay2Activity again = openLesson("30103", "301").get();
        RecyclerView againChat = chatList(again);
        TestSupport.waitFor(() -> contents(againChat).contains("老师好！"));
        advance(1);
        assertNull(shown(ScoreRedPackageDialog.class));
    }

    @Test
    public void raiseAHandWhenTheTeacherAllowsIt() {
        TestSupport.login(TestSupport.STUDENT);
        LessonSupport.wifi();
        Recorder recorder = new Recorder();
        // Registering before the lesson opens catches its first published request; the finally
        // block unregisters so later tests' events do not reach this recorder.
        EventBus.getDefault().register(recorder);
        try {
            CoursePlay2Activity a = openLesson("30103", "301").get();
            View hand = a.findViewById(R.id.ll_hand);
            assertEquals(View.GONE, hand.getVisibility());
            // Connected and subscribed: the lesson hears its own request back from the broker.
            TestSupport.waitFor(() -> recorder.heard.contains("request"));
            // Exactly one published message, a request, is expected before the teacher acts.
            assertEquals(List.of("request"), recorder.sent);
            TeacherConsole.say("permit", "30103", "10001");
            TestSupport.waitFor(() -> hand.getVisibility() == View.VISIBLE);

            // Microphone refused: nothing is sent.
            Application app = (Application) BaseApp.getContext();
            // With the microphone denied, types() must stay empty. It ignores request and quit, so
            // only a further voice-call message would show up.
            shadowOf(app).denyPermissions("android.permission.RECORD_AUDIO");
            hand.performClick();
            TestSupport.settle(1000);
            assertTrue(recorder.types().isEmpty());

            shadowOf(app).grantPermissions("android.permission.RECORD_AUDIO");
            hand.performClick();
            // Hearing "connect" back from the broker shows that the hand-raise message went out
            // once the permission was granted.
            TestSupport.waitFor(() -> recorder.heard.contains("connect"));
            // The teacher takes the student on: voice room joined, teacher video and screen shown.
            TeacherConsole.say("join", "30103", "10001");
            TestSupport.waitFor(() -> a.findViewById(R.id.ll_self_calling).getVisibility() == View.VISIBLE);
            assertEquals(View.VISIBLE, a.findViewById(R.id.rl_parent_call_play).getVisibility());
            // Once the student is on the call, the hand button is hidden again.
            assertEquals(View.GONE, hand.getVisibility());
        } finally {
            EventBus.getDefault().unregister(recorder);
        }
    }

    @Test
    public void teacherMutesTheClassAndAStudentAndDeletesAMessage() {
        TestSupport.login(LessonSupport.TEACHER);
        LessonSupport.wifi();
        CoursePlay2Activity a = openLesson("30103", "301").get();
        RecyclerView chat = chatList(a);
        TestSupport.waitFor(() -> contents(chat).contains("今天讲哪部分？"));
        // The chat-more control is visible for the teacher account logged in above.
        assertEquals(View.VISIBLE, a.findViewById(R.id.ll_chat_more).getVisibility());

        // Mute all, then lift it again.
        a.findViewById(R.id.ll_chat_more).performClick();
        CourseChatMoreDialog more = shown(CourseChatMoreDialog.class);
        more.findViewById(R.id.switch_stop_chat).performClick();
        TestSupport.waitFor(() -> "禁言成功".equals(ShadowToast.getTextOfLatestToast()));
        // The switch must stay checked after the mute-all toast, so the server's success is
        // reflected in the switch state.
        assertTrue(((android.widget.CompoundButton) more.findViewById(R.id.switch_stop_chat)).isChecked());
        more.findViewById(R.id.switch_stop_chat).performClick();
        TestSupport.waitFor(() -> "解除成功".equals(ShadowToast.getTextOfLatestToast()));
        // Dismissing the dialog lets the next ShadowDialog.getLatestDialog lookup return the
        // confirm dialog rather than this one.
        more.dismiss();

        // Mute one student from the message's menu: cancel first, then confirm.
        View row = holder(chat, "今天讲哪部分？");
        row.findViewById(R.id.iv_more).performClick();
        PopupWindow menu = shadowOf((Application) BaseApp.getContext()).getLatestPopupWindow();
        menu.getContentView().findViewById(R.id.tv_forbid).performClick();
        Dialog ask = ShadowDialog.getLatestDialog();
        assertTrue(text(ask.getWindow().getDecorView(), R.id.message).startsWith("您确定要禁言该学生吗？"));
        ask.findViewById(R.id.btn_left).performClick();
        // The toast record is cleared after cancelling, so a null toast after settling proves the
        // cancel sent no mute request.
        ShadowToast.reset();
        TestSupport.settle(500);
        assertNull(ShadowToast.getTextOfLatestToast());
        // The row, its popup menu and the confirm dialog are looked up again, because the
        // cancelled ones are no longer in use.
        holder(chat, "今天讲哪部分？").findViewById(R.id.iv_more).performClick();
        shadowOf((Application) BaseApp.getContext()).getLatestPopupWindow().getContentView().findViewById(R.id.tv_forbid).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        TestSupport.waitFor(() -> "禁言成功".equals(ShadowToast.getTextOfLatestToast()));

        // The muted list shows the student; the teacher lets them speak again.
        a.findViewById(R.id.ll_chat_more).performClick();
        shown(CourseChatMoreDialog.class).findViewById(R.id.ll_forbid_manage).performClick();
        Intent manage = shadowOf(a).getNextStartedActivity();
        assertEquals(CourseForbidUserMsgManageActivity.class.getName(), manage.getComponent().getClassName());
        CourseForbidUserMsgManageActivity list = Robolectric.buildActivity(CourseForbidUserMsgManageActivity.class, manage).setup().get();
        RecyclerView muted = list.findViewById(R.id.rc_forbid_manage);
        // Exactly one muted user is expected, the one muted above; layout binds the row so its
        // holder can be read.
        TestSupport.waitFor(() -> muted.getAdapter().getItemCount() == 1);
        layout(muted);
        assertEquals("学员小周", text(muted.findViewHolderForAdapterPosition(0).itemView, R.id.tv_user_name));
        muted.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.tv_remove).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.btn_right).performClick();
        // Confirming the removal must empty the muted list.
        TestSupport.waitFor(() -> muted.getAdapter().getItemCount() == 0);

        // The teacher's own message can be withdrawn after a confirm.
        String mine = "E17 老师消息 " + System.nanoTime();
        send(a, mine);
        TestSupport.waitFor(() -> contents(chat).contains(mine));
        // tv_withdraw is read from the row of the teacher's own message.
        holder(chat, mine).findViewById(R.id.tv_withdraw).performClick();
        Dialog withdraw = ShadowDialog.getLatestDialog();
        assertEquals("您确定要删除该条聊天消息吗？", text(withdraw.getWindow().getDecorView(), R.id.message));
        withdraw.findViewById(R.id.btn_right).performClick();
        TestSupport.waitFor(() -> !contents(chat).contains(mine));
    }

    /** Subscribes like the app's screens do and keeps the "type" of each voice-call message sent, and of each heard from the broker. */
    public static final class Recorder {
        private final List<String> sent = new ArrayList<>();
        final List<String> heard = new ArrayList<>();

        @Subscribe
        public void on(MessageEvent event) {
            if (event.getType() == AppConstants.EVENT_PUBLISH_VOICE_CALL_MSG || event.getType() == AppConstants.EVENT_MQTT_MESSAGE_ARRIVED) {
                try {
                    (event.getType() == AppConstants.EVENT_PUBLISH_VOICE_CALL_MSG ? sent : heard).add(new org.json.JSONObject(event.getExtra()).optString("type"));
                } catch (org.json.JSONException e) {
                    // A JSON extra that fails to parse becomes an AssertionError, so it fails the
                    // test instead of being skipped.
                    throw new AssertionError(e);
                }
            }
        }

        List<String> types() {
            // The copy keeps sent unchanged; removeAll drops every "quit" and "request", leaving
            // only other voice-call types.
            List<String> out = new ArrayList<>(sent);
            out.removeAll(List.of("quit", "request"));
            return out;
        }
    }

    private static void send(CoursePlay2Activity a, String message) {
        // Tapping the input strip opens an InputEditDialog, which is taken as the latest dialog.
        // The text is set in its field and then sent.
        a.findViewById(R.id.tv_et_content).performClick();
        InputEditDialog input = (InputEditDialog) ShadowDialog.getLatestDialog();
        ((EditText) input.findViewById(R.id.et_msg_content)).setText(message);
        input.findViewById(R.id.tv_send).performClick();
    }

    private static RecyclerView chatList(CoursePlay2Activity a) {
        // The chat RecyclerView is not found at first, so each poll advances lesson time by one
        // step before looking again.
        TestSupport.waitFor(() -> {
            advance(1);
            return a.findViewById(R.id.rc_course_chat) != null;
        });
        return a.findViewById(R.id.rc_course_chat);
    }

    private static List<String> contents(RecyclerView chat) {
        List<String> out = new ArrayList<>();
        // Reading the adapter data rather than the views counts rows that are off screen, and the
        // list order matches adapter positions, so indexOf gives a position.
        for (CourseMsgEntity m : ((CourseChatListAdapter) chat.getAdapter()).getData()) out.add(m.getContent());
        return out;
    }

    private static View holder(RecyclerView chat, String content) {
        // Layout, scroll, then layout again, so the row at that position is bound to a view holder
        // before it is fetched.
        layout(chat);
        int position = contents(chat).indexOf(content);
        chat.scrollToPosition(position);
        layout(chat);
        return chat.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void layout(RecyclerView rv) {
        // A fixed 1080 by 1920 exact measure and layout makes the RecyclerView bind rows without a
        // real screen pass.
        rv.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY));
        rv.layout(0, 0, 1080, 1920);
    }

    /** Waits for the dialog that a chat answer pops (half a second after the answer arrives). */
    private static <T extends Dialog> T popped(Class<T> type) {
        // Each poll advances lesson time by one step, so the popup that follows a chat answer can
        // appear.
        TestSupport.waitFor(() -> {
            advance(1);
            return shown(type) != null;
        });
        return shown(type);
    }

    private static <T extends Dialog> T shown(Class<T> type) {
        T found = null;
        // Every shown dialog is scanned and the last matching one still showing is kept, so the
        // newest wins; the result is null if there is none.
        for (Dialog d : ShadowDialog.getShownDialogs()) if (type.isInstance(d) && d.isShowing()) found = type.cast(d);
        return found;
    }
}
