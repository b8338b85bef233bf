/*
 * Drives the two exam-profile pickers against a stub server that is started before every test.
 * Most tests register a fresh account through `MVPModel`'s SMS-code calls, reading the code back
 * from `StubServer`, and log it in with no profile. The helpers read a list's adapter data, tap a
 * row by forcing a layout when it has not been bound yet, and find text inside a dialog. Tests
 * walk direction, mode, section and area choices by checking row visibility and list contents.
 * They then submit and check the validation toasts, the result code, the ids saved in `UserBean`
 * and the header title.
 */
package cn.misalor.studentapp.ui.mine;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.google.gson.Gson;

import java.time.Duration;
import java.util.List;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.GetAllExamTypeResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.server.StubServer;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.UiUtils;

/** The exam profile picker (EditStudyTypeActivity) and the old picker (EditExamTypeActivity). */
@RunWith(RobolectricTestRunner.class)
public class AccountExamProfileTest {

    /**
     * Started per test, so each test talks to the stub server from its first request.
     */
    @Before
    public void setUp() throws Exception {
        TestSupport.startServer();
    }


    /** A new account (password 123456, no exam profile yet), logged in. */
    private static void newAccount(String phone) {
        // Registration needs a code requested with action "regnew". `StubServer.lastSmsCode`
        // returns the code last issued for that phone and action, so no real message is involved.
        MVPModel m = new MVPModel();
        assertTrue(TestSupport.call(m::toGetSmsCode, "phonenumber", phone, "action", "regnew").isSuccess());
        assertTrue(TestSupport.call(m::toPhoneNumberRegNew, "phonenumber", phone, "smscode",
                StubServer.lastSmsCode(phone, "regnew"), "password", "123456").isSuccess());
        TestSupport.login(phone);
        // The new account must start with no exam profile so the picker opens in its first-time
        // mode.
        assertFalse(AppUtils.haveExamType());
    }

    private static String toast() {
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * Returns the list backing the `RecyclerView`'s quick adapter. Tests compare it directly with
     * `List.of` of the displayed names, so the items compare equal to plain strings.
     */
    private static List<?> items(Activity a, int recyclerId) {
        return ((BaseQuickAdapter<?, ?>) ((RecyclerView) a.findViewById(recyclerId)).getAdapter()).getData();
    }

    /**
     * Clicks the row at an adapter position. A row that is not yet bound has no view holder to
     * click.
     */
    private static void tapItem(Activity a, int recyclerId, int position) {
        RecyclerView rc = a.findViewById(recyclerId);
        // Lets 50 ms of main-looper work run so pending adapter updates are applied before the
        // holder is looked up.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
        RecyclerView.ViewHolder vh = rc.findViewHolderForAdapterPosition(position);
        if (vh == null) {
            // If the row is still unbound, forces a measure that is exactly 1080 wide and at most
            // 1920 tall, then lays out at the measured height so the `RecyclerView` binds its
            // visible rows.
            rc.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.AT_MOST));
            rc.layout(0, 0, 1080, rc.getMeasuredHeight());
            vh = rc.findViewHolderForAdapterPosition(position);
        }
        // `performClick` returns true only when a click listener ran, so a row without a listener
        // fails here instead of passing silently.
        assertTrue(vh.itemView.performClick());
    }

    private static int visibility(Activity a, int id) {
        return a.findViewById(id).getVisibility();
    }

    /**
     * Depth-first search for the first `TextView` whose text equals the given text exactly.
     * Returns null when no view matches, for example for the dialog's confirm button before it is
     * inflated.
     */
    private static TextView findText(View root, String text) {
        if (root instanceof TextView && text.equals(((TextView) root).getText().toString())) return (TextView) root;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) {
                TextView t = findText(((ViewGroup) root).getChildAt(i), text);
                if (t != null) return t;
            }
        }
        return null;
    }

    // ------------------------------------------------------------------ exam profile picker

    @Test
    public void firstExamProfileIsSavedThenChangedAgain() throws Exception {
        // A fresh phone number per test keeps registrations from clashing with the seeded accounts
        // or with each other.
        newAccount("13911000212");
        EditStudyTypeActivity page = Robolectric.buildActivity(EditStudyTypeActivity.class).setup().get();
        // Close is hidden for a first-time profile; it reappears on the second opening.
        assertEquals(View.INVISIBLE, visibility(page, R.id.ll_close));
        // Directions arrive from the server asynchronously, so the test polls until both are
        // listed.
        TestSupport.waitFor(() -> items(page, R.id.rc_exam_direction).size() == 2);
        assertEquals(List.of("教师资格", "教师招聘"), items(page, R.id.rc_exam_direction));
        // The mode row stays hidden until a direction is chosen.
        assertEquals(View.GONE, visibility(page, R.id.ll_exam_mode));

        // 教师招聘 -> 招教笔试 -> 教育综合 -> area
        tapItem(page, R.id.rc_exam_direction, 1);
        assertEquals(List.of("招教笔试", "特岗笔试"), items(page, R.id.rc_exam_mode));
        tapItem(page, R.id.rc_exam_mode, 0);
        // After mode 招教笔试 the section row appears with its single option.
        assertEquals(View.VISIBLE, visibility(page, R.id.ll_exam_section));
        assertEquals(List.of("教育综合"), items(page, R.id.rc_exam_section));
        tapItem(page, R.id.rc_exam_section, 0);
        // This direction also asks for an area, so picking the section reveals the area row.
        assertEquals(View.VISIBLE, visibility(page, R.id.ll_exam_area));
        // The picker opens once the area data has arrived; before that a tap only toasts.
        TestSupport.waitFor(() -> {
            page.findViewById(R.id.ll_select_area).performClick();
            return ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing();
        });
        // Confirms the area picker with its default selection, which yields the three-level text
        // checked below.
        Dialog picker = ShadowDialog.getLatestDialog();
        findText(picker.getWindow().getDecorView(), "确定").performClick();
        assertEquals("上海市上海市浦东新区", ((TextView) page.findViewById(R.id.tv_select_area)).getText().toString());

        // Submits the complete choice. The save is asynchronous, so the test waits for the page to
        // finish.
        page.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(page::isFinishing);
        assertEquals(UiUtils.getString(R.string.mine_string_set_user_info_success_tip), toast());
        // The login screen below gets RESULT_OK, opens Main and closes: the picker opens no Main of its own.
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertNull(shadowOf(page).getNextStartedActivity());
        UserBean user = new UserBean(BaseApp.getContext());
        // "201" is the section id saved for 教育综合.
        assertEquals("201", user.getExamsectionid());
        assertEquals("上海市", user.getExamprovince());
        assertTrue(AppUtils.haveExamType());
        // The header title comes from the server's copy of the profile.
        assertTrue(AppUtils.getHeadExamTitle(), AppUtils.getHeadExamTitle().contains("教育综合"));

        // Opened again (header title): the saved choice is shown and can be changed; the caller gets RESULT_OK.
        MineTestKit.unthrottle();
        // `MineTestKit.unthrottle()` runs just before this line and before each later retry,
        // because a second submit in quick succession is answered with the too-frequent toast (see
        // the incomplete-choice test).
        EditStudyTypeActivity again = Robolectric.buildActivity(EditStudyTypeActivity.class).setup().get();
        assertEquals(View.VISIBLE, visibility(again, R.id.ll_close));
        // The saved profile is loaded before its section list fills; one section, 教育综合, signals
        // the saved choice has been restored.
        TestSupport.waitFor(() -> items(again, R.id.rc_exam_section).size() == 1);
        assertEquals("上海市上海市浦东新区", ((TextView) again.findViewById(R.id.tv_select_area)).getText().toString());
        // Switches to 教师资格 and its first mode, whose section list is 小学 and 中学.
        tapItem(again, R.id.rc_exam_direction, 0);
        tapItem(again, R.id.rc_exam_mode, 0);
        assertEquals(List.of("小学", "中学"), items(again, R.id.rc_exam_section));
        // Picks 中学, the second entry, which is saved as "102".
        tapItem(again, R.id.rc_exam_section, 1);
        // This direction asks for no area, so the area row is hidden instead of left with the old
        // Shanghai value.
        assertEquals(View.GONE, visibility(again, R.id.ll_exam_area));
        assertFalse("教师资格 has no area row", again.findViewById(R.id.ll_select_area).isShown() || again.findViewById(R.id.tv_select_area).isShown());
        again.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("102", new UserBean(BaseApp.getContext()).getExamsectionid());
        assertTrue(AppUtils.getHeadExamTitle(), AppUtils.getHeadExamTitle().contains("中学"));
    }

    @Test
    public void seededRecruitProfileShowsItsArea() {
        TestSupport.login("13800000004");                  // 学员小周: 教师招聘, 招教笔试, 教育综合
        EditStudyTypeActivity page = Robolectric.buildActivity(EditStudyTypeActivity.class).setup().get();
        // One listed section signals the seeded profile's sections have loaded, so the area text
        // has been filled by then.
        TestSupport.waitFor(() -> items(page, R.id.rc_exam_section).size() == 1);
        assertEquals("浙江省杭州市西湖区", ((TextView) page.findViewById(R.id.tv_select_area)).getText().toString());
    }

    @Test
    public void pickerRefusesIncompleteChoicesAndLeavingWithoutProfile() throws Exception {
        newAccount("13911000213");
        EditStudyTypeActivity page = Robolectric.buildActivity(EditStudyTypeActivity.class).setup().get();
        TestSupport.waitFor(() -> items(page, R.id.rc_exam_direction).size() == 2);
        // Submitting with nothing chosen names the first missing field, the direction.
        page.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择报考方向", toast());
        // An immediate second tap is refused by the repeat-tap guard before validation runs.
        page.findViewById(R.id.tv_sure).performClick();
        assertEquals("操作过于频繁，请稍后", toast());

        MineTestKit.unthrottle();
        // Direction 教师招聘 with mode 特岗笔试; leaving the section unchosen gives the section toast.
        tapItem(page, R.id.rc_exam_direction, 1);
        tapItem(page, R.id.rc_exam_mode, 1);
        page.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择报考学段", toast());
        MineTestKit.unthrottle();
        tapItem(page, R.id.rc_exam_section, 0);
        // With a section chosen, the area is the only part still missing.
        page.findViewById(R.id.tv_sure).performClick();
        assertEquals("请选择报考地区", toast());

        // Back is refused while the account has no profile: the page toasts and stays open, and
        // nothing is saved.
        page.onBackPressed();
        assertEquals("请完善信息", toast());
        assertFalse(page.isFinishing());
        assertFalse(AppUtils.haveExamType());
    }

    @Test
    public void directionsAskingForAnAreaAloneOrForSectionAndSubject() {
        newAccount("13911000214");
        EditStudyTypeActivity page = Robolectric.buildActivity(EditStudyTypeActivity.class).setup().get();
        TestSupport.waitFor(() -> items(page, R.id.rc_exam_direction).size() == 2);
        // Replaces the server's directions with a hand-built response. Direction 901 asks for an
        // area and no mode. Direction 902 has one mode carrying a section list and a subject list.
        page.onGetAllExamTypeSuccess(new Gson().fromJson("{allexamtypes:["
                + "{examdirectionid:'901',examdirectionname:'区考',selectexammode:0,selectexamarea:1},"
                + "{examdirectionid:'902',examdirectionname:'全科',selectexammode:1,selecexamsection:1,selectexamsubject:1,"
                + "exammode:[{exammodeid:'91',exammodename:'笔试',examsection:[{examsectionid:'101',examsectionname:'小学'}],"
                + "examsubject:[{examsubjectid:'921',examsubjectname:'语文'}]}]}]}", GetAllExamTypeResEntity.class));

        // no modes, an area: the area row is offered with the direction
        tapItem(page, R.id.rc_exam_direction, 0);
        assertEquals(View.VISIBLE, visibility(page, R.id.ll_exam_area));

        // section and subject both asked for: both are offered and both stay chosen
        tapItem(page, R.id.rc_exam_direction, 1);
        tapItem(page, R.id.rc_exam_mode, 0);
        assertEquals(List.of("小学"), items(page, R.id.rc_exam_section));
        assertEquals(List.of("语文"), items(page, R.id.rc_exam_subject));
        tapItem(page, R.id.rc_exam_section, 0);
        tapItem(page, R.id.rc_exam_subject, 0);
        // Choosing a subject leaves the section list and its choice in place; both are needed for
        // the submit to pass validation.
        assertEquals(List.of("小学"), items(page, R.id.rc_exam_section));
        page.findViewById(R.id.tv_sure).performClick();
        // the choice is complete and sent; the server holds no such direction
        TestSupport.waitFor(() -> "考试方向不存在".equals(toast()));
    }

    // ------------------------------------------------------------------ old exam type picker

    @Test
    public void oldPickerSavesTypeAndSection() throws Exception {
        // Covers the older picker, which chooses an exam type and a section.
        newAccount("13911000303");
        EditExamTypeActivity page = Robolectric.buildActivity(EditExamTypeActivity.class).setup().get();
        assertEquals(View.INVISIBLE, visibility(page, R.id.ll_close));
        // The old picker lists four exam types once they load.
        TestSupport.waitFor(() -> items(page, R.id.rc_exam_type).size() == 4);
        // Back is refused here too while the account has no profile.
        page.onBackPressed();
        assertEquals("请完善信息", toast());
        assertFalse(page.isFinishing());

        // 教资笔试 offers 小学 and 中学; the second is preselected.
        tapItem(page, R.id.rc_exam_type, 0);
        assertEquals(2, items(page, R.id.rc_exam_section).size());
        // No section is tapped: the preselected 中学 is what gets saved.
        page.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(page::isFinishing);
        assertEquals(UiUtils.getString(R.string.mine_string_set_user_info_success_tip), toast());
        // Unlike the newer picker, whose started activity was null, the old picker opens
        // `MainActivity` itself on a first save.
        assertEquals(MainActivity.class.getName(), shadowOf(page).getNextStartedActivity().getComponent().getClassName());
        UserBean user = new UserBean(BaseApp.getContext());
        // Exam type "1" is the first entry tapped, 教资笔试; section "102" is the preselected 中学.
        assertEquals("1", user.getExamtypeid());
        assertEquals("102", user.getExamsectionid());
        assertTrue(AppUtils.haveExamType());
        // The server derived the direction and mode from the section: its header title names them.
        assertTrue(AppUtils.getHeadExamTitle(), AppUtils.getHeadExamTitle().contains("中学"));

        // Opened again: close is offered and saving returns RESULT_OK.
        EditExamTypeActivity again = Robolectric.buildActivity(EditExamTypeActivity.class).setup().get();
        // A profile now exists, so close is offered.
        assertEquals(View.VISIBLE, visibility(again, R.id.ll_close));
        TestSupport.waitFor(() -> items(again, R.id.rc_exam_section).size() == 2);
        // Picks 小学, the first section, saved as "101".
        tapItem(again, R.id.rc_exam_section, 0);
        again.findViewById(R.id.tv_sure).performClick();
        TestSupport.waitFor(again::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(again).getResultCode());
        assertEquals("101", new UserBean(BaseApp.getContext()).getExamsectionid());
    }
}
