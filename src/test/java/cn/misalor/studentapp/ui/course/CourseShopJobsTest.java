/*
 * Robolectric tests that drive the course screens against seeded server data: the course tab of
 * MainActivity, CourseDetail3Activity, OrderConfirmActivity, the small-class booking dialogs, and
 * links opened through the manifest. Each test logs in first, either as the seed student or as a
 * new number from loginFresh, so that screens opened afterwards load that user's purchases; some
 * tests stay logged out to act as a visitor. Screens are built with Robolectric.buildActivity, and
 * the only way a test waits is await or settle, which run the main looper until a condition holds.
 * The test then reads views through text, row, texts and dialogWith, and checks started intents,
 * toasts and calendar rows. Server state persists across screens within a test, so a fresh detail
 * screen is often opened just to confirm what the server kept.
 */
package cn.misalor.studentapp.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.database.DatabaseUtils;
import android.net.Uri;
import android.os.Looper;
import android.provider.CalendarContract;
import android.text.Spanned;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.EditText;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.CourseInfoEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.net.HttpCodeHelper;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.widget.dialog.ObtainUserInfoDialog;
import cn.misalor.studentapp.widget.dialog.ReserveSmallClassSuccessDialog;
import cn.misalor.studentapp.widget.dialog.ReserveSmallClassTimeDialog;
import cn.misalor.studentapp.widget.dialog.SelectCouponDialog;
import cn.misalor.studentapp.widget.dialog.ShareDialog;
import rx.Subscriber;

/** Courses by category, course detail, enrolment, orders, sharing, small-class booking, lessons by link. */
@RunWith(RobolectricTestRunner.class)
public class CourseShopJobsTest {

    /**
     * Course ids from the server's seed data; they travel as the "csid" string extra and are
     * compared with getCsid in openDetail, so they stay strings.
     */
    private static final String PAID = "301";   // 教资笔试全程班, 199.00, bought by the seed student
    private static final String OTHER = "303";  // 招教笔试冲刺班, 299.00, not bought by the seed student
    private static final String FREE = "304";   // 教资面试结构化专项, free

    /**
     * JUnit runs this before every test, and every test sends requests through the app, so the
     * server must be started before any screen or login call.
     */
    @Before
    public void server() {
        TestSupport.startServer();
    }

    // ------------------------------------------------------------------ course tab and live class reminder

    @Test
    public void courseTabShowsCategoriesLiveScheduleAndRecommendedCourses() {
        // The login happens before the activity is built so the course tab loads this student's
        // purchases and progress instead of a visitor's.
        TestSupport.login(TestSupport.STUDENT);
        // The key/value arguments become the request's parameter map; the upload runs before the
        // screen exists so the studied count read below is already at least 1.
        TestSupport.call(new MVPModel()::toUploadVideoSecond, "csid", PAID, "sesectionid", "30101", "seconds", "1, 2"); // lesson 1.1 studied
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        // The tab views sit inside tab_main's first child, so the course tab is reached by
        // position 2 within that container.
        ViewGroup tabs = (ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(0);
        tabs.getChildAt(2).performClick(); // 课程
        RecyclerView categories = main.findViewById(R.id.rc_course_tab);
        // Three categories means the category request has come back; until then the child course
        // pages do not exist for coursePage to find.
        await(() -> categories.getAdapter().getItemCount() == 3); // 教资笔试, 教资面试, 招教: the exam types that have courses
        // "1" is matched against each page's "ecid" argument, picking the category whose lists are
        // checked below.
        CourseMainListFragment page = coursePage(main, "1");
        View root = page.getView();
        RecyclerView lives = root.findViewById(R.id.rc_course_live_list);
        RecyclerView courses = root.findViewById(R.id.rc_course_list);
        // Both adapters must hold rows before texts reads them; reading an empty list would make
        // the contains checks fail for the wrong reason.
        await(() -> courses.getAdapter().getItemCount() > 0 && lives.getAdapter().getItemCount() > 0);

        assertTrue(texts(courses).contains("教资笔试全程班"));
        assertTrue(texts(courses).contains("综合素质免费公开课"));
        assertFalse(texts(courses).contains("招教笔试冲刺班")); // another category
        assertTrue(texts(lives).contains("教资笔试全程班")); // today's live lesson
        // Every run of non-digits becomes a space, so a label such as "已学3节/共6节" turns into " 3 6
        // ", which trims and splits into ["3", "6"]: studied first, total second.
        String[] progress = text(root, R.id.tv_course_total_info).replaceAll("\\D+", " ").trim().split(" "); // 已学S节/共N节
        assertEquals(text(root, R.id.tv_study_number), progress[0]); // the lessons studied, 1 or more
        assertTrue(Integer.parseInt(progress[0]) >= 1 && Integer.parseInt(progress[1]) >= 6); // N lessons bought in this category
        // Switching the live list to tomorrow replaces its rows, so the test waits again for the
        // single row to be laid out before reading its button.
        root.findViewById(R.id.tv_live_tomorrow).performClick();
        await(() -> lives.getAdapter().getItemCount() == 1 && row(lives, 0) != null);
        assertEquals("提醒上课", text(row(lives, 0), R.id.tv_enter_btn)); // bought, starts tomorrow
        root.findViewById(R.id.tv_live_after_tomorrow).performClick();
        assertEquals(0, lives.getAdapter().getItemCount()); // only a small class then, which this list leaves out

        // Row 0 is whichever course the list put first, so only the target screen and a non-empty
        // csid are checked, not a specific id.
        row(courses, 0).performClick();
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(CourseDetail3Activity.class.getName(), next.getComponent().getClassName());
        assertFalse(next.getStringExtra("csid").isEmpty());
    }

    @Test
    public void remindTomorrowsLiveClassInTheCalendar_onlyWithPermission() {
        TestSupport.login(TestSupport.STUDENT);
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        ((ViewGroup) ((ViewGroup) main.findViewById(R.id.tab_main)).getChildAt(0)).getChildAt(2).performClick();
        RecyclerView categories = main.findViewById(R.id.rc_course_tab);
        await(() -> categories.getAdapter().getItemCount() == 3);
        View root = coursePage(main, "1").getView();
        RecyclerView lives = root.findViewById(R.id.rc_course_live_list);
        await(() -> lives.getAdapter().getItemCount() > 0);
        root.findViewById(R.id.tv_live_tomorrow).performClick();
        await(() -> row(lives, 0) != null);

        // permission not granted: the request goes to the system, and nothing reaches the calendar
        row(lives, 0).findViewById(R.id.tv_enter_btn).performClick();
        // Gives the permission request time to come back refused; with no grant, the calendar must
        // still be empty after it.
        settle(300);
        assertTrue(calendarEvents(main).isEmpty());
        assertEquals("提醒上课", text(row(lives, 0), R.id.tv_enter_btn));

        // Granting through the shadow application makes the app's permission checks pass, so the
        // same tap now goes on to write the event.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.READ_CALENDAR, Manifest.permission.WRITE_CALENDAR);
        row(lives, 0).findViewById(R.id.tv_enter_btn).performClick();
        // The event is written asynchronously, so the test polls the calendar provider instead of
        // reading it right after the tap.
        await(() -> !calendarEvents(main).isEmpty());
        ContentValues event = calendarEvents(main).get(0);
        assertEquals("教资笔试全程班", event.getAsString(CalendarContract.Events.TITLE));
        assertEquals("上课提醒", event.getAsString(CalendarContract.Events.DESCRIPTION));
        // The lesson starts tomorrow, so its start time must lie after the moment the test runs.
        assertTrue(event.getAsLong(CalendarContract.Events.DTSTART) > System.currentTimeMillis());
        await(() -> "已预约".equals(text(row(lives, 0), R.id.tv_enter_btn)));
    }

    // ------------------------------------------------------------------ course detail

    @Test
    public void detailShowsCourseChaptersAndTeachers() {
        TestSupport.login(TestSupport.STUDENT);
        // OTHER is not bought by the seed student, so the price, not "立即学习", fills the deal
        // button.
        CourseDetail3Activity detail = openDetail(OTHER);
        assertEquals("招教笔试冲刺班", text(detail, R.id.tv_course_name));
        assertEquals("¥299.00", text(detail, R.id.tv_deal_btn_right).trim());
        assertEquals("有效期至2099-12-31", text(detail, R.id.tv_course_deadline));

        // fragment searches child fragment managers as well, so the chapter list is found however
        // deeply the detail screen nests it.
        RecyclerView chapters = fragment(detail, CourseChapterRcFragment.class).getView().findViewById(R.id.recyclerView);
        // no live lessons: the list falls through to the recorded ones
        await(() -> chapters.getAdapter() != null && chapters.getAdapter().getItemCount() == 1 && row(chapters, 0) != null);
        assertEquals("教育学精讲", text(row(chapters, 0), R.id.tv_chapter_name));
        RecyclerView sections = row(chapters, 0).findViewById(R.id.rc_course_section);
        await(() -> sections.getAdapter() != null && sections.getAdapter().getItemCount() == 2);
        // the chapter's name heads its lessons; no lesson row shows a stray 直播
        ViewGroup chapter = (ViewGroup) row(chapters, 0);
        // A smaller child index means the chapter name is laid out before the section container
        // inside the same row.
        assertTrue(chapter.indexOfChild(chapter.findViewById(R.id.tv_chapter_name)) < chapter.indexOfChild(chapter.findViewById(R.id.ll_parent_section)));
        for (int i = 0; i < 2; i++) assertEquals(View.GONE, row(sections, i).findViewById(R.id.tv_live).getVisibility());

        // Picking the info tab creates or shows the web view fragment; its content arrives later,
        // hence the wait on the shadow's last loaded data.
        detail.findViewById(R.id.rl_tab_course_info).performClick();
        WebView info = fragment(detail, CourseWebViewFragment.class).getView().findViewById(R.id.webView);
        // The shadow WebView records the last loadDataWithBaseURL call, which lets the HTML body
        // be searched without rendering it.
        await(() -> shadowOf(info).getLastLoadDataWithBaseURL() != null);
        assertTrue(shadowOf(info).getLastLoadDataWithBaseURL().data.contains("招教笔试考前冲刺。"));

        detail.findViewById(R.id.rl_tab_teacher_info).performClick();
        RecyclerView teachers = fragment(detail, CourseTeacherRcFragment.class).getView().findViewById(R.id.recyclerView);
        await(() -> teachers.getAdapter() != null && row(teachers, 0) != null);
        assertEquals("刘老师", text(row(teachers, 0), R.id.tv_teacher_name));
        assertEquals("招教主讲", text(row(teachers, 0), R.id.tv_teacher_title));
        // The teacher row passes its whole entity as a Serializable extra under the key
        // "CourseTeacherEntity".
        row(teachers, 0).performClick();
        Intent teacher = shadowOf(detail).getNextStartedActivity();
        assertEquals(TeacherInfoActivity.class.getName(), teacher.getComponent().getClassName());
        assertNotNull(teacher.getSerializableExtra("CourseTeacherEntity"));
    }

    @Test
    public void unknownCourseShowsExitDialog_andCannotBeShared() {
        // No login in this test: an id missing from the seed data makes the detail load fail,
        // which puts up the dialog holding "退出".
        CourseDetail3Activity detail = Robolectric.buildActivity(CourseDetail3Activity.class,
                new Intent().putExtra("csid", "39999")).setup().get();
        await(() -> dialogWith("退出") != null);
        Dialog failed = dialogWith("退出");
        // The failed load leaves no course to share, so the share button answers with a toast
        // instead of a dialog.
        detail.findViewById(R.id.tv_title_right).performClick();
        assertEquals("暂不支持分享，请稍后重试", ShadowToast.getTextOfLatestToast());
        // btn_right is the exit button of the failure dialog; tapping it finishes the detail
        // screen.
        failed.findViewById(R.id.btn_right).performClick();
        assertTrue(detail.isFinishing());
    }

    // ------------------------------------------------------------------ enrolment

    @Test
    public void enrolInFreeCourse_afterConfirming() {
        // A new user has nothing enrolled, so the free course starts with the "免费学习" button and
        // the enrolment below is this user's first.
        loginFresh();
        CourseDetail3Activity detail = openDetail(FREE);
        assertEquals("免费学习", text(detail, R.id.tv_deal_btn_right));

        detail.findViewById(R.id.tv_deal_btn_right).performClick();
        Dialog confirm = dialogWith("立即将本课程加入我的学习计划中？");
        assertNotNull(confirm);
        // Declining must leave the course unenrolled; the settle gives any request it might have
        // started time to land before the button is read.
        confirm.findViewById(R.id.btn_left).performClick(); // 我再想想
        settle(300);
        assertEquals("免费学习", text(detail, R.id.tv_deal_btn_right));

        detail.findViewById(R.id.tv_deal_btn_right).performClick();
        dialogWith("立即将本课程加入我的学习计划中？").findViewById(R.id.btn_right).performClick(); // 好的
        await(() -> "立即学习".equals(text(detail, R.id.tv_deal_btn_right)));
        assertEquals("已加入学习", text(detail, R.id.tv_course_price));

        // A new activity loads the course again from the server, proving the enrolment was stored
        // and not just shown locally.
        CourseDetail3Activity again = openDetail(FREE); // the server kept the enrolment
        assertEquals("立即学习", text(again, R.id.tv_deal_btn_right));
    }

    @Test
    public void visitorLogsInFirst_thenThePageShowsTheCourseAsTheirs() {
        // Opened while logged out, so the paid course shows its price and the deal button leads to
        // login.
        CourseDetail3Activity detail = openDetail(PAID);
        assertEquals("¥199.00", text(detail, R.id.tv_deal_btn_right).trim());
        detail.findViewById(R.id.tv_deal_btn_right).performClick();
        Intent login = shadowOf(detail).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        // This extra asks the login screen to return to the detail screen instead of going
        // elsewhere after success.
        assertTrue(login.getBooleanExtra("success_back_last_page", false));

        TestSupport.login(TestSupport.STUDENT); // who owns this course
        // Feeding the login intent back as a successful result makes the detail screen reload the
        // course for the now logged-in owner.
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        await(() -> "立即学习".equals(text(detail, R.id.tv_deal_btn_right)));
        // Chapter 0 of the paid course holds three sections: today's live lesson, tomorrow's and
        // the small class.
        RecyclerView sections = sections(detail, 0, 3);
        row(sections, 1).performClick(); // tomorrow's live lesson: no longer "请先购买"
        assertEquals("直播未开始", ShadowToast.getTextOfLatestToast());
        // Today's live lesson reads 直播中 in purple once the live list comes.
        await(() -> sectionsNow(detail, 0) != null && row(sectionsNow(detail, 0), 0) != null
                && text(row(sectionsNow(detail, 0), 0), R.id.tv_section_type).contains("直播中"));
        Spanned live = (Spanned) ((TextView) row(sectionsNow(detail, 0), 0).findViewById(R.id.tv_section_type)).getText();
        // 0xFF923ED3 is an opaque ARGB color; the first ForegroundColorSpan over the label must
        // carry exactly that value.
        assertEquals(0xFF923ED3, live.getSpans(0, live.length(), ForegroundColorSpan.class)[0].getForegroundColor());
    }

    // ------------------------------------------------------------------ orders: WeChat and Alipay payment, coupons

    @Test
    public void payWithWeChat_sendsTheChargeAndStopsAtMissingWeChat() {
        // Paying needs a user without the course and a saved default address, which addAddress
        // supplies before the order screen loads it.
        loginFresh();
        addAddress();
        OrderConfirmActivity order = openOrder(PAID);
        assertEquals("教资笔试全程班", text(order, R.id.tv_course_name));
        await(() -> "张三".equals(text(order, R.id.tv_address_name))); // the default address

        TestSupport.settle(1000); // the pay button ignores a tap within a second of any earlier guarded tap
        order.findViewById(R.id.tv_pay).performClick(); // WeChat is the default
        await(() -> "请先安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(order.isFinishing());
        // the order stays unpaid: the course is still for sale
        assertEquals("¥199.00", text(openDetail(PAID), R.id.tv_deal_btn_right).trim());
    }

    @Test
    public void orderChecks_addressRequired_backAsksFirst_alreadyBoughtAfterLogin() {
        loginFresh();
        OrderConfirmActivity order = openOrder(PAID);
        // With no saved address the address block is hidden, and a tap on pay stops at the address
        // check.
        await(() -> order.findViewById(R.id.ll_address_info).getVisibility() == View.GONE); // no default address
        order.findViewById(R.id.tv_pay).performClick();
        assertEquals("请添加地址", ShadowToast.getTextOfLatestToast());

        // Back on an open order asks before leaving; choosing btn_right keeps the screen open.
        order.onBackPressed();
        Dialog leave = dialogWith("您确定要放弃付款吗？");
        leave.findViewById(R.id.btn_right).performClick(); // 继续支付
        assertFalse(order.isFinishing());

        // logged out, paying asks for a login; back as the seed student who owns the course
        new UserBean(BaseApp.getContext()).setSsotoken("");
        order.findViewById(R.id.tv_pay).performClick();
        Intent login = shadowOf(order).getNextStartedActivity();
        assertEquals(LoginActivity.class.getName(), login.getComponent().getClassName());
        TestSupport.login(TestSupport.STUDENT);
        // The started login intent is reused as the request when returning RESULT_OK, as the login
        // screen would on success.
        shadowOf(order).receiveResult(login, Activity.RESULT_OK, null);
        // After login the order screen learns that this user already owns the course and shows
        // this dialog; its button closes the order.
        await(() -> dialogWith("您已经购买过，请返回直接学习") != null);
        dialogWith("您已经购买过，请返回直接学习").findViewById(R.id.btn_right).performClick();
        assertTrue(order.isFinishing());
    }

    /** No Alipay here: its stand-in answers as a user closing the pay page would (6001), and the order stays unpaid. */
    @Test
    public void payWithAlipay_sendsTheChargeAndShowsTheUnpaidResult() {
        loginFresh();
        addAddress();
        CourseDetail3Activity detail = Robolectric.buildActivity(CourseDetail3Activity.class,
                new Intent().putExtra("csid", OTHER)).setup().get();
        TestSupport.waitFor(() -> detail.mCourseInfoEntity != null);
        detail.findViewById(R.id.tv_deal_btn_right).performClick();
        OrderConfirmActivity order = Robolectric.buildActivity(OrderConfirmActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        TestSupport.waitFor(() -> "张三".equals(text(order, R.id.tv_address_name)));
        // Choosing this option before the tap switches the charge away from the default payment
        // channel.
        order.findViewById(R.id.ll_pay_ali).performClick();
        TestSupport.settle(1000); // the pay button ignores a tap within a second of any earlier guarded tap
        order.findViewById(R.id.tv_pay).performClick();
        TestSupport.waitFor(() -> ShadowToast.getTextOfLatestToast() != null);
        // The toast joins the result memo and its status code, so a closed pay page yields text
        // ending in 6001.
        assertEquals("用户取消6001", ShadowToast.getTextOfLatestToast()); // the app's message: memo and status
        assertFalse(order.isFinishing());
        assertEquals("¥299.00", text(openDetail(OTHER), R.id.tv_deal_btn_right).trim());
    }

    @Test
    public void couponIsSubtractedFromThePrice_andNeverBelowZero() {
        loginFresh();
        // Both coupons are saved to the new user before the order opens, so the order screen can
        // pick among them on load.
        call(new MVPModel()::toSaveCoupon, "couponids", "401,402"); // new-user coupons: 20 off from 100, 5 off
        OrderConfirmActivity order = openOrder(PAID);
        // the first usable coupon is chosen by itself
        await(() -> "-20".equals(text(order, R.id.tv_coupon_amount)));
        assertEquals(View.VISIBLE, order.findViewById(R.id.ll_coupon_parent).getVisibility());
        assertEquals("立即支付¥179", text(order, R.id.tv_pay)); // 199.00 - 20

        order.findViewById(R.id.ll_select_coupon).performClick();
        SelectCouponDialog pick = (SelectCouponDialog) ShadowDialog.getLatestDialog();
        RecyclerView coupons = pick.findViewById(R.id.rc_coupon);
        // The dialog lists both saved coupons; waiting for row 1 ensures the second is laid out
        // before it is tapped.
        await(() -> coupons.getAdapter().getItemCount() == 2 && row(coupons, 1) != null);
        // Choosing 5 off closes the dialog and reprices at once: 199 - 5 = 194.
        row(coupons, 1).performClick(); // 5 off
        assertFalse(pick.isShowing());
        assertEquals("-5", text(order, R.id.tv_coupon_amount));
        assertEquals("立即支付¥194", text(order, R.id.tv_pay));

        // a coupon worth more than the price pays nothing
        CourseInfoEntity cheap = courseInfo(PAID);
        // Only this local copy is changed; the entity is passed straight to the order screen, so
        // the server price stays untouched.
        cheap.setPrice("15");
        OrderConfirmActivity cheapOrder = Robolectric.buildActivity(OrderConfirmActivity.class,
                new Intent().putExtra("CourseInfoEntity", cheap)).setup().get();
        await(() -> "-20".equals(text(cheapOrder, R.id.tv_coupon_amount)));
        // 15 - 20 would be -5; the pay button shows 0 instead of a negative sum.
        assertEquals("立即支付¥0", text(cheapOrder, R.id.tv_pay));
    }

    // ------------------------------------------------------------------ sharing and the consultant

    @Test
    public void shareCourse_copyLinkAndWeChatNeedsTheApp_qqDoesNothing() {
        TestSupport.login(TestSupport.STUDENT);
        CourseDetail3Activity detail = openDetail(PAID);
        // The share button is shown once the course has loaded, as opposed to the failed-load case
        // above.
        assertEquals(View.VISIBLE, detail.findViewById(R.id.tv_title_right).getVisibility());

        detail.findViewById(R.id.tv_title_right).performClick();
        ShareDialog share = (ShareDialog) ShadowDialog.getLatestDialog();
        share.findViewById(R.id.ll_share_copy).performClick();
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) detail.getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied text is the course link, which must carry this course's csid as a query
        // parameter.
        String link = clip.getPrimaryClip().getItemAt(0).getText().toString();
        assertTrue(link, link.contains("csid=" + PAID));

        // Clearing recorded toasts makes a count of 0 proof that the qq option showed none.
        ShadowToast.reset();
        detail.findViewById(R.id.tv_title_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_qq).performClick();
        assertEquals(0, ShadowToast.shownToastCount());

        detail.findViewById(R.id.tv_title_right).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx).performClick();
        await(() -> ShadowToast.getTextOfLatestToast() != null);
        assertEquals("您未安装微信客户端", ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void consultantNeedsLoginAndWeChat() {
        // A visitor is sent to login before anything else happens on the consultant button.
        CourseDetail3Activity visitor = openDetail(PAID);
        visitor.findViewById(R.id.tv_customer_service).performClick();
        assertEquals(LoginActivity.class.getName(), shadowOf(visitor).getNextStartedActivity().getComponent().getClassName());

        TestSupport.login(TestSupport.STUDENT);
        CourseDetail3Activity detail = openDetail(PAID);
        detail.findViewById(R.id.tv_customer_service).performClick();
        assertEquals("您未安装微信客户端", ShadowToast.getTextOfLatestToast());
        // With no messaging app installed, the logged-in tap ends at the toast and starts no
        // activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    @Test
    public void loginFromTheCoursePageKeepsThePagesShown() {
        // Opened as a visitor so that the later login result makes the page reload as the owner.
        CourseDetail3Activity detail = openDetail(PAID);
        detail.findViewById(R.id.tv_deal_btn_right).performClick();
        Intent login = shadowOf(detail).getNextStartedActivity();
        TestSupport.login(TestSupport.STUDENT);
        shadowOf(detail).receiveResult(login, Activity.RESULT_OK, null);
        // isbuy turning 1 shows the reload after login has finished; the section list must also be
        // back before the chapter page is checked.
        await(() -> detail.mCourseInfoEntity.getIsbuy() == 1 && sectionsNow(detail, 0) != null);
        // the chapter page the header scrolls with is the one shown, and 立即学习 opens one lesson
        assertNotNull(detail.fragments.get(1).getScrollableView());
        detail.findViewById(R.id.tv_deal_btn_right).performClick();
        assertEquals(CoursePlay2Activity.class.getName(), shadowOf(detail).getNextStartedActivity().getComponent().getClassName());
        // A second poll returning null shows the tap started exactly one activity.
        assertNull(shadowOf(detail).getNextStartedActivity());
    }

    // ------------------------------------------------------------------ chapter access

    @Test
    public void chapterAccess_trialOpens_paidNeedsBuying() {
        TestSupport.login(TestSupport.STUDENT);
        CourseDetail3Activity detail = openDetail(OTHER);
        // OTHER's first chapter has two sections; the test waits until both are laid out before
        // tapping.
        RecyclerView sections = sections(detail, 0, 2);
        row(sections, 1).performClick(); // 教学论, no trial
        assertEquals("请先购买", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        row(sections, 0).performClick(); // 教育学基础, trial
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(CoursePlay2Activity.class.getName(), play.getComponent().getClassName());
        // The trial lesson opens the player with its own section id and the course id as extras.
        assertEquals("30301", play.getStringExtra("sesectionid"));
        assertEquals(OTHER, play.getStringExtra("csid"));

        // a chapter of a single section is that section: its row opens it
        CourseDetail3Activity single = openDetail(FREE);
        RecyclerView chapters = fragment(single, CourseChapterRcFragment.class).getView().findViewById(R.id.recyclerView);
        // The "试听" label shows the row has been filled with the section's data, not just created.
        await(() -> row(chapters, 0) != null && text(row(chapters, 0), R.id.tv_section_type).contains("试听"));
        row(chapters, 0).findViewById(R.id.ll_parent_one).performClick();
        Intent lesson = shadowOf(single).getNextStartedActivity();
        assertEquals(CoursePlay2Activity.class.getName(), lesson.getComponent().getClassName());
        assertEquals("30401", lesson.getStringExtra("sesectionid"));
    }

    @Test
    public void boughtCourse_liveNotStartedAndStudyNowOpensTheLiveLesson() {
        TestSupport.login(TestSupport.STUDENT);
        CourseDetail3Activity detail = openDetail(PAID);
        assertEquals("立即学习", text(detail, R.id.tv_deal_btn_right));
        RecyclerView sections = sections(detail, 0, 3); // live tab: today's, tomorrow's, the small class
        assertEquals("2.2 教育心理学直播课", text(row(sections, 1), R.id.tv_section_name));
        row(sections, 1).performClick();
        assertEquals("直播未开始", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(detail).getNextStartedActivity());

        // the small class is on today: its row joins the class room
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO, Manifest.permission.CAMERA,
                Manifest.permission.WRITE_EXTERNAL_STORAGE, Manifest.permission.READ_EXTERNAL_STORAGE);
        row(sections, 2).performClick();
        // peekNextStartedActivity leaves the intent in place for the getNextStartedActivity call
        // that follows.
        await(() -> shadowOf(detail).peekNextStartedActivity() != null);
        Intent room = shadowOf(detail).getNextStartedActivity();
        assertEquals(SmallClassPlayActivity.class.getName(), room.getComponent().getClassName());
        assertEquals("room30106", room.getStringExtra("roomid"));

        // The deal button opens the lesson on air now, section 30103, with a non-empty live stream
        // URL.
        detail.findViewById(R.id.tv_deal_btn_right).performClick(); // 立即学习: the lesson on air now
        Intent play = shadowOf(detail).getNextStartedActivity();
        assertEquals(CoursePlay2Activity.class.getName(), play.getComponent().getClassName());
        assertEquals("30103", play.getStringExtra("sesectionid"));
        assertFalse(play.getStringExtra("liveUrl").isEmpty());
    }

    // ------------------------------------------------------------------ booking a small class

    @Test
    public void reserveSmallClass_topicRequired() {
        // A separate buyer whose bookings belong only to this test, so a booking left over from
        // another test cannot change what the list shows.
        TestSupport.login("13800000003"); // bought 301 as well; this user's bookings are left to this test
        CourseDetail3Activity detail = openDetail(PAID);
        RecyclerView sections = sections(detail, 0, 3);
        View small = row(sections, 2);
        assertEquals(View.VISIBLE, small.findViewById(R.id.tv_small_class_reserve).getVisibility());
        assertEquals("预约", text(small, R.id.tv_small_class_reserve));
        // Only the small-class row offers booking; the live lesson row hides the button.
        assertEquals(View.GONE, row(sections, 1).findViewById(R.id.tv_small_class_reserve).getVisibility());
        small.findViewById(R.id.tv_small_class_reserve).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ReserveSmallClassTimeDialog);
        Dialog reserve = ShadowDialog.getLatestDialog();

        // An empty topic is refused on the client with a toast, and the dialog stays open.
        reserve.findViewById(R.id.tv_sure).performClick();
        assertEquals("请输入题目", ShadowToast.getTextOfLatestToast());
        assertTrue(reserve.isShowing());

        ((EditText) reserve.findViewById(R.id.et_content)).setText("结构化答题");
        reserve.findViewById(R.id.tv_sure).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ReserveSmallClassSuccessDialog);
        assertFalse(reserve.isShowing());
        // the list reloads with the booked time in place of the button
        await(() -> {
            RecyclerView s = sectionsNow(detail, 0);
            View r = s == null ? null : row(s, 2);
            return r != null && text(r, R.id.tv_small_class_reserve_time).startsWith("已约");
        });
    }

    @Test
    public void withoutTheCourseTheServerRefusesTheBooking() {
        // A new user has not bought the course but still sees the booking button; the refusal
        // comes from the server's answer.
        loginFresh();
        CourseDetail3Activity detail = openDetail(PAID);
        View small = row(sections(detail, 0, 3), 2);
        small.findViewById(R.id.tv_small_class_reserve).performClick();
        await(() -> ShadowDialog.getLatestDialog() instanceof ReserveSmallClassTimeDialog);
        Dialog reserve = ShadowDialog.getLatestDialog();
        ((EditText) reserve.findViewById(R.id.et_content)).setText("结构化答题");
        reserve.findViewById(R.id.tv_sure).performClick();
        await(() -> "购买课程后才能预约".equals(ShadowToast.getTextOfLatestToast()));
        // On a refused booking the dialog stays open with the topic still entered.
        assertTrue(reserve.isShowing());
    }

    // ------------------------------------------------------------------ shared links

    @Test
    public void sharedLinks_openCourseAndLessonThroughTheManifest() {
        TestSupport.login(TestSupport.STUDENT);
        Intent courseLink = new Intent(Intent.ACTION_VIEW, Uri.parse("studentapp://coursedetail?csid=" + FREE));
        courseLink.addCategory(Intent.CATEGORY_BROWSABLE);
        // resolveActivity consults the manifest's intent filters, so this proves the scheme and
        // host reach the detail screen.
        ResolveInfo course = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(courseLink, 0);
        assertEquals(CourseDetail3Activity.class.getName(), course.activityInfo.name);
        // The link intent itself is the launch intent; the screen must read the csid from the URI
        // query, as no extra is set.
        CourseDetail3Activity detail = Robolectric.buildActivity(CourseDetail3Activity.class, courseLink).setup().get();
        await(() -> detail.mCourseInfoEntity != null);
        assertEquals("教资面试结构化专项", text(detail, R.id.tv_course_name));

        Intent lessonLink = new Intent(Intent.ACTION_VIEW, Uri.parse("studentapp://courseplay?sesectionid=30101&csid=" + PAID));
        lessonLink.addCategory(Intent.CATEGORY_BROWSABLE);
        ResolveInfo lesson = RuntimeEnvironment.getApplication().getPackageManager().resolveActivity(lessonLink, 0);
        assertEquals(CoursePlay2Activity.class.getName(), lesson.activityInfo.name);
        CoursePlay2Activity play = Robolectric.buildActivity(CoursePlay2Activity.class, lessonLink).setup().get();
        // Opening a lesson by link first shows the user-info form; the lesson data is checked only
        // after the form is sent.
        Dialog form = ShadowDialog.getLatestDialog();
        assertTrue(form instanceof ObtainUserInfoDialog);
        // An empty form fails on the province field first.
        form.findViewById(R.id.tv_commit).performClick();
        assertEquals("请输入省份", ShadowToast.getTextOfLatestToast());

        ((EditText) form.findViewById(R.id.et_province)).setText("上海市");
        ((EditText) form.findViewById(R.id.et_city)).setText("上海市");
        ((EditText) form.findViewById(R.id.et_area)).setText("浦东新区");
        ((EditText) form.findViewById(R.id.et_address)).setText("世纪大道1号");
        form.findViewById(R.id.tv_commit).performClick();
        // The form closes and the lesson screen shows its course name once the submit and the load
        // both finish.
        await(() -> !form.isShowing() && "教资笔试全程班".equals(text(play, R.id.tv_course_name)));
    }

    // ================================================================== helpers

    /** Runs the main looper, moving its clock on, until the condition holds (15 s at most). */
    public static void await(BooleanSupplier condition) {
        // The deadline is measured in real time, not looper time, so a stuck condition fails after
        // 15 s however far the looper clock has moved.
        long end = System.nanoTime() + 15_000_000_000L;
        while (true) {
            // Each pass runs the tasks due in the next 50 ms of looper time and moves the looper
            // clock on by that amount, so delayed posts and animations come due.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50));
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.nanoTime() > end) {
                throw new AssertionError("condition not met within 15 s");
            }
            try {
                // The short real sleep gives background threads, such as network callbacks, time
                // to run before the next check.
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /**
     * Waits until at least millis of real time have passed; since every pass of await also moves
     * the looper clock 50 ms, the looper time moves at least as far.
     */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        await(() -> System.currentTimeMillis() >= end);
    }

    public static String text(Activity a, int id) {
        // Throws if the id is missing or the view is not a TextView; callers pass only ids of text
        // views.
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    public static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * The row of a list as the user sees it, or null while the list does not hold it. The screens'
     * layouts stack their fixed parts above the lists, which leaves some lists no height on a test
     * screen: such a list is laid out on its own, tall enough for its rows.
     */
    public static View row(RecyclerView list, int position) {
        // A missing adapter or a position past the last item yields null, which callers treat as
        // not loaded yet.
        if (list.getAdapter() == null || position >= list.getAdapter().getItemCount()) return null;
        // A holder exists only for rows that have been laid out; null means the list has not
        // placed this row.
        RecyclerView.ViewHolder h = list.findViewHolderForAdapterPosition(position);
        if (h == null) {
            // Width is taken as the list's width or 320 if that is smaller; height is capped at
            // 4000, so rows beyond that height still return null.
            list.measure(View.MeasureSpec.makeMeasureSpec(Math.max(list.getWidth(), 320), View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.AT_MOST));
            // The list keeps its left and top and only gets the size just measured, so its rows
            // can be bound and placed.
            list.layout(list.getLeft(), list.getTop(), list.getLeft() + list.getMeasuredWidth(), list.getTop() + list.getMeasuredHeight());
            h = list.findViewHolderForAdapterPosition(position);
        }
        return h == null ? null : h.itemView;
    }

    /** Every text shown in the rows of a list, joined. */
    public static String texts(RecyclerView list) {
        // Called for its effect: forcing a layout so the list has child views to read.
        row(list, 0);
        StringBuilder sb = new StringBuilder();
        // Only attached children are read, so rows that did not fit the laid-out height are left
        // out.
        for (int i = 0; i < list.getChildCount(); i++) collect(list.getChildAt(i), sb);
        return sb.toString();
    }

    private static void collect(View v, StringBuilder sb) {
        // The '|' after each text keeps adjacent texts apart, so a search cannot match across two
        // views by accident.
        if (v instanceof TextView) sb.append(((TextView) v).getText()).append('|');
        // Depth-first walk over every descendant, in child order.
        if (v instanceof ViewGroup) for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) collect(((ViewGroup) v).getChildAt(i), sb);
    }

    static <T extends Fragment> T fragment(FragmentActivity a, Class<T> type) {
        // Returns the first match in depth-first order, or null if no fragment of that type is
        // attached.
        return find(a.getSupportFragmentManager(), type);
    }

    private static <T extends Fragment> T find(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) return type.cast(f);
            // Child managers are searched before the next sibling, so a nested match can win over
            // a later top-level fragment.
            T inner = find(f.getChildFragmentManager(), type);
            if (inner != null) return inner;
        }
        return null;
    }

    private static CourseMainListFragment coursePage(MainActivity main, String examtypeid) {
        // A one-element array lets the lambda store the page it finds, since a lambda can only
        // read effectively final locals.
        CourseMainListFragment[] page = new CourseMainListFragment[1];
        await(() -> {
            for (Fragment f : fragment(main, cn.misalor.studentapp.ui.main.CourseFragment.class).getChildFragmentManager().getFragments())
                if (f instanceof CourseMainListFragment && examtypeid.equals(f.getArguments().getString("ecid"))) page[0] = (CourseMainListFragment) f;
            // The page is returned only once its view exists, so callers can call findViewById on
            // it at once.
            return page[0] != null && page[0].getView() != null;
        });
        return page[0];
    }

    /** The latest dialog showing the given text, or null. */
    public static Dialog dialogWith(String text) {
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        // Walks from the newest shown dialog back, so the latest dialog with the text wins.
        for (int i = shown.size() - 1; i >= 0; i--) {
            StringBuilder sb = new StringBuilder();
            collect(shown.get(i).getWindow().getDecorView(), sb);
            // Dismissed dialogs stay in the shown list, so isShowing filters them out.
            if (shown.get(i).isShowing() && sb.toString().contains(text)) return shown.get(i);
        }
        return null;
    }

    /** The events in the phone's calendar. */
    private static List<ContentValues> calendarEvents(Context context) {
        List<ContentValues> out = new ArrayList<>();
        // A null projection returns every column; try-with-resources closes the cursor even when a
        // row copy fails.
        try (Cursor c = context.getContentResolver().query(CalendarContract.Events.CONTENT_URI, null, null, null, null)) {
            while (c != null && c.moveToNext()) {
                ContentValues row = new ContentValues();
                // Copies every column of the current row into its own ContentValues, so the values
                // outlive the closed cursor.
                DatabaseUtils.cursorRowToContentValues(c, row);
                out.add(row);
            }
        }
        return out;
    }

    private static CourseDetail3Activity openDetail(String csid) {
        CourseDetail3Activity detail = Robolectric.buildActivity(CourseDetail3Activity.class,
                new Intent().putExtra("csid", csid)).setup().get();
        // Waits for the entity of this exact csid, so a load still in progress for another id
        // cannot pass.
        await(() -> detail.mCourseInfoEntity != null && csid.equals(detail.mCourseInfoEntity.getCsid()));
        return detail;
    }

    /** The nested section list of chapter i on the chapter tab, once it shows n sections. */
    private static RecyclerView sections(CourseDetail3Activity detail, int chapter, int n) {
        await(() -> {
            RecyclerView s = sectionsNow(detail, chapter);
            // Waiting for the last row to be laid out ensures every row up to n - 1 can be read by
            // row.
            return s != null && s.getAdapter() != null && s.getAdapter().getItemCount() == n && row(s, n - 1) != null;
        });
        return sectionsNow(detail, chapter);
    }

    private static RecyclerView sectionsNow(CourseDetail3Activity detail, int chapter) {
        // Unlike sections, this does not wait: it returns null while the chapter row or its list
        // is not there yet.
        RecyclerView chapters = fragment(detail, CourseChapterRcFragment.class).getView().findViewById(R.id.recyclerView);
        View r = chapters.getAdapter() == null ? null : row(chapters, chapter);
        return r == null ? null : r.findViewById(R.id.rc_course_section);
    }

    /** The order screen as the detail screen opens it for a course the user has not bought. */
    private static OrderConfirmActivity openOrder(String csid) {
        // Requires a course the user has not bought; any other screen started by the deal button
        // fails the assertion below.
        CourseDetail3Activity detail = openDetail(csid);
        detail.findViewById(R.id.tv_deal_btn_right).performClick();
        Intent next = shadowOf(detail).getNextStartedActivity();
        assertEquals(OrderConfirmActivity.class.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(OrderConfirmActivity.class, next).setup().get();
    }

    private static CourseInfoEntity courseInfo(String csid) {
        // Each call opens a new detail screen, so the entity comes straight from the server, not
        // from an earlier screen.
        return openDetail(csid).mCourseInfoEntity;
    }

    /** Logs in a phone number no one has used, which the server makes a new user with nothing bought. */
    public static String loginFresh() {
        // floorMod keeps the remainder non-negative, and %08d pads it to 8 digits: nanoTime
        // 123456789012 gives 56789012, so the phone is "13756789012".
        String phone = "137" + String.format("%08d", Math.floorMod(System.nanoTime(), 100_000_000L));
        TestSupport.loginBySms(phone);
        return phone;
    }

    private static void addAddress() {
        // isdefault "1" makes this the default address, which the order screen fills in by itself.
        call(new MVPModel()::toSetUserAddress, "receivername", "张三", "phonenumber", "13911112222",
                "userarea", "上海市浦东新区", "addressdetail", "世纪大道1号", "isdefault", "1");
    }

    /** One request through the app's model; fails the test unless the server accepts it. */
    public static <T> T call(BiConsumer<Subscriber<BaseBean<T>>, Map<String, String>> request, String... keyValues) {
        BaseBean<T> bean = TestSupport.call(request, keyValues);
        // The response's desc becomes the failure message, so a refused request reports the
        // server's reason.
        assertEquals(bean.getDesc(), HttpCodeHelper.HTTP_RESPONSE_CODE_SUCCESS, bean.getCode());
        return bean.getData();
    }
}
