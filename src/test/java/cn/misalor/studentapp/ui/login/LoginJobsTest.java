/*
 * Drives the app's sign-in screens under Robolectric against a local server that is started before
 * each test. Each test checks the path from a tap to the screen the app opens next, and to the
 * login state it stores. Helpers type into fields, click views and take started intents off each
 * activity's shadow. Tests read the SMS codes the server issued through StubServer.lastSmsCode and
 * wait on asynchronous replies with TestSupport.waitFor. The stored user, shared preferences and
 * the toast shadow carry over between steps of one test, so some steps clear or set them before
 * the step they check.
 */
package cn.misalor.studentapp.ui.login;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.ConnectivityManager;
import android.net.NetworkInfo;
import android.os.Looper;
import android.text.Spanned;
import android.text.method.HideReturnsTransformationMethod;
import android.text.style.ClickableSpan;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.viewpager.widget.ViewPager;

import java.time.Duration;
import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowNetworkInfo;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.server.StubServer;
import cn.misalor.studentapp.ui.common.WebActivity;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.ui.mine.EditStudyTypeActivity;
import cn.misalor.studentapp.ui.welcome.GuideActivity;
import cn.misalor.studentapp.ui.welcome.SplashActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.UiUtils;

/** Agreement pages, guide, the login ways, register, forgot password, and the six-digit code page. */
@RunWith(RobolectricTestRunner.class)
public class LoginJobsTest {
    /**
     * Application context, used to read and write preferences and to build intents for the screens
     * under test.
     */
    private final Context ctx = BaseApp.getContext();

    @Before
    public void setUp() throws Exception {
        // Every screen request and every direct MVPModel call in these tests goes to this server,
        // so it must be running before any activity is built.
        TestSupport.startServer();
    }

    // ------------------------------------------------------------------ helpers

    private static String str(int id) {
        // Resolves a string resource, so expected toasts and URLs match the app's own text instead
        // of copies of it.
        return UiUtils.getString(id);
    }

    private static String toast() {
        // Null until a toast has been shown since the last ShadowToast.reset; passwordLoginWorks
        // relies on this to notice a failure toast.
        return ShadowToast.getTextOfLatestToast();
    }

    /**
     * setText fires the field's text watchers, and for the six-digit code field that alone submits
     * the code.
     */
    private static void type(Activity a, int id, String text) {
        ((EditText) a.findViewById(id)).setText(text);
    }

    private static void click(Activity a, int id) {
        // performClick returns true only when a click listener ran, so this fails fast when a test
        // taps a view that has no handler.
        assertTrue(a.findViewById(id).performClick());
    }

    /** Login screen; the privacy flag is stored so no dialog covers it. */
    private ActivityController<LoginActivity> loginScreen(boolean tickAgreement) {
        // With this flag stored, LoginActivity skips the privacy dialog, as the agreement test
        // shows by storing false and getting the dialog.
        SPUtils.setSP(ctx, "sp_key_show_privacy_policy", true);
        ActivityController<LoginActivity> c = Robolectric.buildActivity(LoginActivity.class).setup();
        if (tickAgreement) {
            // Ticks the agreement box; without it, the login actions show the agree tip and start
            // nothing.
            click(c.get(), R.id.ll_login_agree_check);
        }
        return c;
    }

    private static List<ClickableSpan> spans(TextView tv) {
        Spanned s = (Spanned) tv.getText();
        List<ClickableSpan> out = new ArrayList<>();
        for (ClickableSpan c : s.getSpans(0, s.length(), ClickableSpan.class)) out.add(c);
        // getSpans gives no promise of text order, so sorting by start offset makes the returned
        // list follow reading order, which the expected URL lists depend on.
        out.sort((x, y) -> s.getSpanStart(x) - s.getSpanStart(y));
        return out;
    }

    /** Taps each link of the line and returns the webUrl of the page each one opened. */
    private static List<String> tapLinks(Activity a, TextView line) {
        List<String> urls = new ArrayList<>();
        for (ClickableSpan c : spans(line)) {
            // Each link is tapped with its own TextView as the widget, as a real touch would pass
            // it.
            c.onClick(line);
            // Taking the intent also removes it, so the next link's check sees only its own start;
            // a link that starts nothing gives null and fails on the next line.
            Intent next = shadowOf(a).getNextStartedActivity();
            assertEquals(WebActivity.class.getName(), next.getComponent().getClassName());
            urls.add(next.getStringExtra("webUrl"));
        }
        return urls;
    }

    /** The screen's latest start for a result, taken off both of Robolectric's start lists. */
    private static ShadowActivity.IntentForResult takeForResult(Activity a) {
        // startActivityForResult is recorded on both the plain and the for-result lists, so both
        // entries are removed here; otherwise a later nextClass or takeClass would still see this
        // start.
        ShadowActivity.IntentForResult r = shadowOf(a).getNextStartedActivityForResult();
        shadowOf(a).getNextStartedActivity();
        return r;
    }

    /** Takes the latest start off Robolectric's lists and returns its class, or null. */
    private static String takeClass(Activity a) {
        // Peeks rather than takes, so a plain start never removes an unrelated entry at the head
        // of the for-result list.
        ShadowActivity.IntentForResult r = shadowOf(a).peekNextStartedActivityForResult();
        Intent i = shadowOf(a).getNextStartedActivity();
        // The for-result entry is removed only when it holds the very same intent object; for
        // example, a for-result start of X puts X on both lists and both are cleared, while a
        // plain start of Y clears only the plain list.
        if (r != null && r.intent == i) shadowOf(a).getNextStartedActivityForResult();
        return i == null ? null : i.getComponent().getClassName();
    }

    /** Class of the latest activity started and not yet taken, or null. */
    private static String nextClass(Activity a) {
        // Peek leaves the start in place, so it can serve as a wait condition and a later
        // takeClass still finds it.
        Intent next = shadowOf(a).peekNextStartedActivity();
        return next == null ? null : next.getComponent().getClassName();
    }


    private static void sendCode(String phone, String action) {
        MVPModel m = new MVPModel();
        // Sends the code through the model rather than a screen, and asserts success so the server
        // holds a code for lastSmsCode to return.
        assertTrue(TestSupport.call(m::toGetSmsCode, "phonenumber", phone, "action", action).isSuccess());
    }

    /** Password login on the code/password page; true when it logged that phone in. */
    private static boolean passwordLoginWorks(String phone, String password) {
        // Clears the stored user so the check on the last line reflects only this login attempt.
        new UserBean(BaseApp.getContext()).clearAllData();
        LoginByCodeOrPwdActivity p = Robolectric.buildActivity(LoginByCodeOrPwdActivity.class).setup().get();
        // Drains every start the page made during setup, so the takeClass after login removes only
        // what the login caused.
        while (takeClass(p) != null) {
            // leave no earlier start behind
        }
        click(p, R.id.tv_login_password);
        type(p, R.id.et_mobile_number, phone);
        type(p, R.id.et_pwd_password, password);
        // Without this reset, a toast from an earlier step would end the wait below before this
        // login had answered.
        ShadowToast.reset();
        click(p, R.id.tv_to_login);
        // Success closes the page, or first opens the exam profile picker for an account without one.
        TestSupport.waitFor(() -> p.isFinishing() || nextClass(p) != null || toast() != null);
        takeClass(p);
        // Both must hold: the app is logged in, and the stored phone is the one just used rather
        // than any other account.
        return AppUtils.isLogin() && phone.equals(new UserBean(BaseApp.getContext()).getPhonenumber());
    }

    // ------------------------------------------------------------------ user agreement / privacy policy

    @Test
    public void agreementLinksOpenTheAgreementPages() throws Exception {
        // The login and register lines link the privacy policy first, then the user agreement; the
        // dialog below lists them in the reverse order.
        List<String> expected = List.of(str(R.string.agreement_privacy_url), str(R.string.agreement_user_url));
        LoginActivity login = loginScreen(false).get();
        assertEquals(expected, tapLinks(login, login.findViewById(R.id.tv_login_agreement)));

        RegisterActivity register = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        assertEquals(expected, tapLinks(register, register.findViewById(R.id.tv_login_agreement)));

        // Fresh install: the privacy dialog on the login screen links user agreement, then privacy policy.
        SPUtils.setSP(ctx, "sp_key_show_privacy_policy", false);
        // The flag was stored false just before, so this screen shows the privacy dialog on
        // creation.
        LoginActivity fresh = Robolectric.buildActivity(LoginActivity.class).setup().get();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        List<String> dialogUrls = tapLinks(fresh, dialog.findViewById(R.id.tv_content));
        assertEquals(List.of(str(R.string.agreement_user_url), str(R.string.agreement_privacy_url)), dialogUrls);

        // Opens the first dialog URL in WebActivity to check that the page accepts it and does not
        // finish on setup.
        Intent page = new Intent(ctx, WebActivity.class).putExtra("webUrl", dialogUrls.get(0));
        WebActivity web = Robolectric.buildActivity(WebActivity.class, page).setup().get();
        assertFalse(web.isFinishing());
        // The app's host serves both pages; the privacy one is also About's 隐私政策 link (/privacy).
        assertTrue(TestSupport.fetch(dialogUrls.get(0)).contains("<h1>用户协议</h1>"));
        assertTrue(TestSupport.fetch(dialogUrls.get(1)).contains("<h1>隐私政策</h1>"));
    }

    // ------------------------------------------------------------------ guide

    @Test
    public void freshInstallShowsTheGuideOnceThenLogin() {
        // Stores the privacy flag before launching the splash, as loginScreen does for the login
        // screen.
        SPUtils.setSP(ctx, "sp_key_show_privacy_policy", true);
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class).setup().get();
        // The splash moves on only after a delay; idling the main looper for a second lets that
        // delayed step run.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(GuideActivity.class.getName(), takeClass(splash));
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Building the guide has already stored the first-enter flag as false; the default of true
        // makes an absent key read as a first entry.
        assertEquals(false, SPUtils.getSP(ctx, "sp_is_first_enter", true));
        View next = guide.findViewById(R.id.ll_next);
        ViewPager pager = guide.findViewById(R.id.vp_guide);
        // Three pages, and the next button appears only on the last one, at index 2.
        assertEquals(3, pager.getAdapter().getCount());
        assertEquals(View.GONE, next.getVisibility());
        pager.setCurrentItem(1);
        assertEquals(View.GONE, next.getVisibility());
        pager.setCurrentItem(2);
        assertEquals(View.VISIBLE, next.getVisibility());
        next.performClick();
        assertEquals(LoginActivity.class.getName(), takeClass(guide));
        assertTrue(guide.isFinishing());

        // Only once: the next start goes straight to login.
        SplashActivity again = Robolectric.buildActivity(SplashActivity.class).setup().get();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1));
        assertEquals(LoginActivity.class.getName(), takeClass(again));
    }

    // ------------------------------------------------------------------ one-pass login

    @Test
    public void onePassFallsBackToCodeOrPasswordPageWithoutCarrierNumber() {
        // On mobile data the screen asks the carrier for the number; the stand-in has none.
        ConnectivityManager cm = (ConnectivityManager) ctx.getSystemService(Context.CONNECTIVITY_SERVICE);
        // A connected mobile network makes the login screen ask for the device's number.
        shadowOf(cm).setActiveNetworkInfo(ShadowNetworkInfo.newInstance(NetworkInfo.DetailedState.CONNECTED,
                ConnectivityManager.TYPE_MOBILE, 0, true, NetworkInfo.State.CONNECTED));
        LoginActivity login = loginScreen(false).get();
        // Gives the number lookup time to end, so the button shows its text for the case with no
        // number.
        TestSupport.settle(100);
        TextView button = login.findViewById(R.id.tv_one_pass_login);
        assertEquals("登录", button.getText().toString());

        button.performClick();
        // Without the agreement ticked, the tap only shows the agree tip and starts nothing.
        assertEquals(str(R.string.login_agreement_agree_tip), toast());
        assertNull(nextClass(login));

        click(login, R.id.ll_login_agree_check);
        button.performClick();
        // With the agreement ticked, the screen falls back to the code-or-password page, started
        // for a result under REQUEST_CODE_OR_PWD_LOGIN.
        ShadowActivity.IntentForResult next = takeForResult(login);
        assertEquals(LoginByCodeOrPwdActivity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(login.REQUEST_CODE_OR_PWD_LOGIN, next.requestCode);
    }

    // ------------------------------------------------------------------ WeChat login

    @Test
    public void wechatLoginUpToTheStandInAndTheAuthCodeEvent() throws Exception {
        ActivityController<LoginActivity> c = loginScreen(false);
        LoginActivity login = c.get();
        click(login, R.id.iv_wx_login);
        assertEquals(str(R.string.login_agreement_agree_tip), toast());

        click(login, R.id.ll_login_agree_check);
        cn.misalor.studentapp.ui.mine.MineTestKit.unthrottle(); // the WeChat button ignores a second tap within a second
        click(login, R.id.iv_wx_login);
        assertEquals("请您先安装微信", toast()); // no WeChat app on this device

        // WeChat's callback hands over the auth code (event 10009); an unbound WeChat user goes to BindMobile.
        String code = "ta-a05-" + System.nanoTime();
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_WX_LOGIN_CODE, code));
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_WX_LOGIN_CODE, code)); // duplicate within 1 s: dropped
        TestSupport.waitFor(() -> nextClass(login) != null);
        ShadowActivity.IntentForResult bind = takeForResult(login);
        assertEquals(BindMobileActivity.class.getName(), bind.intent.getComponent().getClassName());
        assertEquals("wx-openid-" + code, bind.intent.getStringExtra("openid"));
        // Waits long enough for a second start to appear, then the null below shows the duplicate
        // event started nothing.
        TestSupport.settle(300);
        assertNull(nextClass(login));
        // Ends the first screen's lifecycle before a second login screen is built for the next
        // posted event.
        c.pause().stop().destroy();

        // A WeChat user the server knows (seed student) is logged in and, with an exam type, lands on Main.
        LoginActivity again = loginScreen(true).get();
        // The code "demo" resolves on the server to the student account whose phone is
        // TestSupport.STUDENT.
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_WX_LOGIN_CODE, "demo"));
        TestSupport.waitFor(() -> nextClass(again) != null);
        assertEquals(MainActivity.class.getName(), takeClass(again));
        assertTrue(again.isFinishing());
        assertTrue(AppUtils.isLogin());
        assertEquals(TestSupport.STUDENT, new UserBean(ctx).getPhonenumber());
    }

    @Test
    public void wechatAuthCodeRefusedByServerShowsItsMessage() {
        LoginActivity login = loginScreen(true).get();
        // An empty auth code is refused by the server; the screen shows the server's message and
        // stays logged out.
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_WX_LOGIN_CODE, ""));
        TestSupport.waitFor(() -> "微信授权失败".equals(toast()));
        assertNull(nextClass(login));
        assertFalse(AppUtils.isLogin());
    }

    // ------------------------------------------------------------------ bind mobile

    @Test
    public void bindMobileAfterWechatLogsInAndServerKeepsTheBinding() throws Exception {
        // A number with no account yet, and a unique code, so the bind creates a fresh account.
        String phone = "13911000106";
        String code = "ta-a06-" + System.nanoTime();
        ActivityController<LoginActivity> c = loginScreen(true);
        LoginActivity login = c.get();
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_WX_LOGIN_CODE, code));
        TestSupport.waitFor(() -> nextClass(login) != null);
        ShadowActivity.IntentForResult toBind = takeForResult(login);

        BindMobileActivity bind = Robolectric.buildActivity(BindMobileActivity.class, toBind.intent).setup().get();
        // With no number typed, the tap only shows the empty-number tip and sends no request.
        click(bind, R.id.tv_get_code);
        assertEquals(str(R.string.mobile_input_empty_tip), toast());
        type(bind, R.id.et_mobile_number, phone);
        click(bind, R.id.tv_get_code);
        // The button disables when its countdown starts, which happens only after the server
        // accepted the send.
        TestSupport.waitFor(() -> !bind.findViewById(R.id.tv_get_code).isEnabled());
        String sms = StubServer.lastSmsCode(phone, "bindwx");
        assertNotNull(sms);

        // The code is not checked on the phone: the server refuses a wrong one.
        type(bind, R.id.et_sms_code, sms.equals("000000") ? "111111" : "000000");
        click(bind, R.id.tv_sure);
        TestSupport.waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(bind.isFinishing());

        // Resets the click throttle so this second tap on the confirm button is not ignored.
        cn.misalor.studentapp.ui.mine.MineTestKit.unthrottle();
        type(bind, R.id.et_sms_code, sms);
        click(bind, R.id.tv_sure);
        // A new account has no exam type yet: the exam profile picker opens first.
        TestSupport.waitFor(() -> nextClass(bind) != null);
        ShadowActivity.IntentForResult pick = takeForResult(bind);
        assertEquals(EditStudyTypeActivity.class.getName(), pick.intent.getComponent().getClassName());
        assertTrue(AppUtils.isLogin());
        assertEquals(phone, new UserBean(ctx).getPhonenumber());

        // Delivering the picker's OK finishes the bind page with OK; passing that result on to the
        // login screen then opens Main.
        shadowOf(bind).receiveResult(pick.intent, Activity.RESULT_OK, null);
        assertTrue(bind.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(bind).getResultCode());
        shadowOf(login).receiveResult(toBind.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), takeClass(login));
        c.pause().stop().destroy();

        // The server kept the binding: the same WeChat user now logs straight in.
        new UserBean(ctx).clearAllData();
        LoginActivity again = loginScreen(true).get();
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_WX_LOGIN_CODE, code));
        TestSupport.waitFor(() -> nextClass(again) != null);
        // The picker result above carried no data, so the account still has no exam type and the
        // picker opens again; the stored phone shows the server kept the binding.
        assertEquals(EditStudyTypeActivity.class.getName(), takeClass(again));
        assertEquals(phone, new UserBean(ctx).getPhonenumber());
    }

    // ------------------------------------------------------------------ SMS login

    @Test
    public void smsCodeLoginReturnsToLoginWhichOpensMain() {
        // An account the server already has, with uid 10003 and an exam profile, as the checks
        // below expect.
        String phone = "13800000003";
        LoginActivity login = loginScreen(true).get();
        click(login, R.id.tv_to_code_or_password_login);
        ShadowActivity.IntentForResult toCode = takeForResult(login);
        assertEquals(LoginByCodeOrPwdActivity.class.getName(), toCode.intent.getComponent().getClassName());

        // Built from the intent the login screen sent; the page opens in SMS mode.
        LoginByCodeOrPwdActivity page = Robolectric.buildActivity(LoginByCodeOrPwdActivity.class, toCode.intent).setup().get();
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_parent_input_sms_code).getVisibility());
        type(page, R.id.et_mobile_number, phone);
        click(page, R.id.tv_get_code);
        TextView getCode = page.findViewById(R.id.tv_get_code);
        TestSupport.waitFor(() -> !getCode.isEnabled());
        // The countdown text replaces the button label while it runs.
        assertTrue(getCode.getText().toString().endsWith("s后重新获取"));
        // Codes are kept per number and action; "smslogin" is the action this page uses.
        type(page, R.id.et_sms_code, StubServer.lastSmsCode(phone, "smslogin"));
        click(page, R.id.tv_to_login);
        TestSupport.waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(AppUtils.isLogin());
        assertEquals("10003", AppUtils.getUID());

        // The login screen reacts to the code page's OK result by opening Main and finishing
        // itself.
        shadowOf(login).receiveResult(toCode.intent, Activity.RESULT_OK, null);
        assertEquals(MainActivity.class.getName(), takeClass(login));
        assertTrue(login.isFinishing());
        // Main's exam header shows the profile's exam.
        MainActivity main = Robolectric.buildActivity(MainActivity.class).setup().get();
        TextView header = main.findViewById(R.id.tv_exam_section);
        // The header fills in asynchronously from the profile, so the test waits for the exam
        // text.
        TestSupport.waitFor(() -> "教师资格·笔试·小学".equals(header.getText().toString()));
    }

    @Test
    public void smsCodeLoginInputChecksAndWrongCode() {
        LoginByCodeOrPwdActivity page = Robolectric.buildActivity(LoginByCodeOrPwdActivity.class).setup().get();
        click(page, R.id.tv_get_code);
        assertEquals(str(R.string.mobile_input_empty_tip), toast());

        // Ten digits, one short of a full number: the format tip appears and no code is sent.
        String shortPhone = "1391100010";
        type(page, R.id.et_mobile_number, shortPhone);
        click(page, R.id.tv_get_code);
        assertEquals(str(R.string.mobile_input_format_error_tip), toast());
        // Gives any request time to reach the server, so the null that follows shows that nothing
        // was sent.
        TestSupport.settle(200);
        assertNull(StubServer.lastSmsCode(shortPhone));
        assertTrue(page.findViewById(R.id.tv_get_code).isEnabled());

        type(page, R.id.et_mobile_number, "13800000004");
        // A number but no code: the empty-code tip appears before any request.
        click(page, R.id.tv_to_login);
        assertEquals(str(R.string.sms_code_input_empty_tip), toast());

        // A non-numeric code is still sent; the refusal comes from the server.
        type(page, R.id.et_sms_code, "abcdef");
        click(page, R.id.tv_to_login);
        TestSupport.waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(page.isFinishing());
        assertFalse(AppUtils.isLogin());
    }

    // ------------------------------------------------------------------ password login

    @Test
    public void passwordLogin() {
        LoginByCodeOrPwdActivity page = Robolectric.buildActivity(LoginByCodeOrPwdActivity.class).setup().get();
        // The forgot-password link is hidden in SMS mode and shown only in password mode.
        assertEquals(View.GONE, page.findViewById(R.id.tv_to_forget_password).getVisibility());
        click(page, R.id.tv_login_password);
        assertEquals(View.VISIBLE, page.findViewById(R.id.ll_parent_input_password).getVisibility());
        assertEquals(View.GONE, page.findViewById(R.id.ll_parent_input_sms_code).getVisibility());
        assertEquals(View.VISIBLE, page.findViewById(R.id.tv_to_forget_password).getVisibility());
        type(page, R.id.et_mobile_number, "13800000002");
        type(page, R.id.et_pwd_password, "123456");
        // The eye toggle switches the field to show the password as typed.
        click(page, R.id.iv_pwd_switch_show);
        assertTrue(((EditText) page.findViewById(R.id.et_pwd_password)).getTransformationMethod() instanceof HideReturnsTransformationMethod);
        click(page, R.id.tv_to_login);
        TestSupport.waitFor(page::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(page).getResultCode());
        assertTrue(AppUtils.isLogin());
        assertEquals("10002", AppUtils.getUID());

        // The link still opens its page after the login has finished this page.
        click(page, R.id.tv_to_forget_password);
        assertEquals(ForgetPwdActivity.class.getName(), takeClass(page));
    }

    @Test
    public void passwordLoginChecksAndWrongPassword() {
        LoginByCodeOrPwdActivity page = Robolectric.buildActivity(LoginByCodeOrPwdActivity.class).setup().get();
        click(page, R.id.tv_login_password);
        type(page, R.id.et_mobile_number, "13800000002");
        // Number typed but password empty: the empty-password tip appears before any request.
        click(page, R.id.tv_to_login);
        assertEquals(str(R.string.password_input_empty_tip), toast());

        type(page, R.id.et_pwd_password, "wrong-password");
        click(page, R.id.tv_to_login);
        // The server's refusal for a wrong password leaves the page open and the app logged out.
        TestSupport.waitFor(() -> "手机号或密码错误".equals(toast()));
        assertFalse(page.isFinishing());
        assertFalse(AppUtils.isLogin());
    }

    // ------------------------------------------------------------------ visitor

    @Test
    public void visitorLogin() {
        LoginActivity login = loginScreen(false).get();
        click(login, R.id.ll_visitor_login);
        assertEquals(str(R.string.login_agreement_agree_tip), toast());
        assertNull(nextClass(login));

        click(login, R.id.ll_login_agree_check);
        click(login, R.id.ll_visitor_login);
        TestSupport.waitFor(() -> nextClass(login) != null);
        // Visitor mode stores the tourist flag and a uid, yet isLogin stays false.
        assertEquals(true, SPUtils.getSP(ctx, "sp_is_tourist", false));
        assertTrue(AppUtils.isLoginByTourist());
        assertFalse(AppUtils.isLogin());
        assertFalse(new UserBean(ctx).getUid().isEmpty());
        // The visitor has its own exam profile on the server: Main when one is set, else the picker first.
        String expected = AppUtils.haveExamType() ? MainActivity.class.getName() : EditStudyTypeActivity.class.getName();
        assertEquals(expected, takeClass(login));
    }

    // ------------------------------------------------------------------ register

    @Test
    public void registerOpensPasswordLoginAndTheNewAccountWorks() throws Exception {
        String phone = "13911000110";
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_mobile_number, phone);
        click(reg, R.id.tv_get_code);
        TestSupport.waitFor(() -> !reg.findViewById(R.id.tv_get_code).isEnabled());
        // Registration codes are issued under the action "regnew".
        type(reg, R.id.et_sms_code, StubServer.lastSmsCode(phone, "regnew"));
        type(reg, R.id.et_password, "ta1010");
        type(reg, R.id.et_password_again, "ta1010");
        click(reg, R.id.ll_login_agree_check);
        click(reg, R.id.tv_to_register);
        TestSupport.waitFor(reg::isFinishing);
        Intent next = shadowOf(reg).getNextStartedActivity();
        assertEquals(LoginByCodeOrPwdActivity.class.getName(), next.getComponent().getClassName());
        // Origin 2 marks the login page as opened after a registration.
        assertEquals(2, next.getIntExtra("origin", -1));

        // The waiting code/password page (single task) receives that intent and switches to password login.
        ActivityInfo info = ctx.getPackageManager().getActivityInfo(next.getComponent(), 0);
        // Single-task launch mode means an existing instance receives the intent through
        // onNewIntent; newIntent below acts that out on a page that opened in SMS mode.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, info.launchMode);
        ActivityController<LoginByCodeOrPwdActivity> c = Robolectric.buildActivity(LoginByCodeOrPwdActivity.class).setup();
        c.newIntent(next);
        assertEquals(View.VISIBLE, c.get().findViewById(R.id.ll_parent_input_password).getVisibility());

        assertTrue(passwordLoginWorks(phone, "ta1010"));
    }

    @Test
    public void registerChecksAndServerRefusals() throws Exception {
        // The agreement is left unticked, so its tip comes first, before the password mismatch is
        // checked.
        RegisterActivity reg = Robolectric.buildActivity(RegisterActivity.class).setup().get();
        type(reg, R.id.et_mobile_number, "13911000111");
        type(reg, R.id.et_sms_code, "123456");
        type(reg, R.id.et_password, "ta1111");
        type(reg, R.id.et_password_again, "ta2222");
        click(reg, R.id.tv_to_register);
        assertEquals(str(R.string.login_agreement_agree_tip), toast());

        // Resets the throttle on the register button between taps.
        cn.misalor.studentapp.ui.mine.MineTestKit.unthrottle();
        click(reg, R.id.ll_login_agree_check);
        click(reg, R.id.tv_to_register);
        assertEquals(str(R.string.set_pwd_not_same_tip), toast());

        // The code is only checked by the server.
        cn.misalor.studentapp.ui.mine.MineTestKit.unthrottle();
        // The passwords now match, so the request goes out, and the server refuses a code it was
        // never asked to send.
        type(reg, R.id.et_password_again, "ta1111");
        click(reg, R.id.tv_to_register);
        TestSupport.waitFor(() -> "验证码错误".equals(toast()));
        assertFalse(reg.isFinishing());

        // A number that already has an account: dialog, and its confirm closes the page.
        type(reg, R.id.et_mobile_number, "13800000003");
        click(reg, R.id.tv_get_code);
        // Waits for a dialog that has a right button, so an earlier dialog cannot satisfy the
        // wait.
        TestSupport.waitFor(() -> {
            Dialog d = ShadowDialog.getLatestDialog();
            return d != null && d.isShowing() && d.findViewById(R.id.btn_right) != null;
        });
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertEquals("该手机号已经注册账号，可直接登录", ((TextView) dialog.findViewById(R.id.message)).getText().toString());
        // No registration code was recorded for the existing number.
        assertNull(StubServer.lastSmsCode("13800000003", "regnew"));
        dialog.findViewById(R.id.btn_right).performClick();
        assertTrue(reg.isFinishing());
    }

    // ------------------------------------------------------------------ forgot password

    @Test
    public void resetForgottenPasswordThenLogInWithTheNewOne() {
        String phone = "13911000112";
        // Creates the account directly through the model, with the old password, so the screen
        // below has an account to reset.
        sendCode(phone, "regnew");
        MVPModel m = new MVPModel();
        assertTrue(TestSupport.call(m::toPhoneNumberRegNew, "phonenumber", phone, "smscode",
                StubServer.lastSmsCode(phone, "regnew"), "password", "ta-old1").isSuccess());

        ForgetPwdActivity page = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(page, R.id.et_mobile_number, phone);
        click(page, R.id.tv_get_code);
        TestSupport.waitFor(() -> !page.findViewById(R.id.tv_get_code).isEnabled());
        type(page, R.id.et_sms_code, StubServer.lastSmsCode(phone, "resetpwd"));
        type(page, R.id.et_password, "ta-new1");
        type(page, R.id.et_password_again, "ta-new1");
        click(page, R.id.tv_reset_password);
        TestSupport.waitFor(page::isFinishing);
        Intent next = shadowOf(page).getNextStartedActivity();
        assertEquals(LoginByCodeOrPwdActivity.class.getName(), next.getComponent().getClassName());
        // Origin 3 marks the login page as opened after a password reset.
        assertEquals(3, next.getIntExtra("origin", -1));

        // The old password must now fail and the new one succeed; each check starts from a cleared
        // user.
        assertFalse(passwordLoginWorks(phone, "ta-old1"));
        assertTrue(passwordLoginWorks(phone, "ta-new1"));
    }

    @Test
    public void forgotPasswordChecksAndUnknownNumber() {
        ForgetPwdActivity page = Robolectric.buildActivity(ForgetPwdActivity.class).setup().get();
        type(page, R.id.et_mobile_number, "13800000004");
        type(page, R.id.et_sms_code, "123456");
        type(page, R.id.et_password, "ta1111");
        type(page, R.id.et_password_again, "ta1112");
        // Mismatched passwords are caught on the page before any request.
        click(page, R.id.tv_reset_password);
        assertEquals(str(R.string.set_pwd_not_same_tip), toast());

        type(page, R.id.et_mobile_number, "13911000113");
        // The server refuses to send a code to an unknown number; the button stays enabled because
        // no countdown started.
        click(page, R.id.tv_get_code);
        TestSupport.waitFor(() -> "该手机号尚未注册".equals(toast()));
        assertTrue(page.findViewById(R.id.tv_get_code).isEnabled());
        assertFalse(page.isFinishing());
    }

    // ------------------------------------------------------------------ six-digit code page

    private static EditText codeField(Activity a) {
        // The six-digit view holds an inner EditText; writing to it is what the page reacts to.
        return a.findViewById(R.id.safe_code_view).findViewById(R.id.et_code);
    }

    @Test
    public void codePageLogsInWithTheSixDigitCode() {
        String phone = "13800000004";
        sendCode(phone, "smslogin");
        // Origin 1 is the login case; the code was already sent by sendCode above.
        Intent in = new Intent(ctx, InputSmsCodeActivity.class).putExtra("mobile", phone).putExtra("origin", 1);
        InputSmsCodeActivity page = Robolectric.buildActivity(InputSmsCodeActivity.class, in).setup().get();
        assertTrue(((TextView) page.findViewById(R.id.tv_sms_code_send_tip)).getText().toString().contains(phone));

        // Writing the full code submits it with no button tap; success opens Main and finishes the
        // page.
        codeField(page).setText(StubServer.lastSmsCode(phone, "smslogin"));
        TestSupport.waitFor(page::isFinishing);
        assertEquals(MainActivity.class.getName(), takeClass(page));
        assertTrue(AppUtils.isLogin());
        assertEquals("10004", AppUtils.getUID());
    }

    @Test
    public void codePageSendsANewCodeWhenAskedAgain() {
        String phone = "13911000121";
        Intent in = new Intent(ctx, InputSmsCodeActivity.class).putExtra("mobile", phone).putExtra("origin", 2);
        InputSmsCodeActivity page = Robolectric.buildActivity(InputSmsCodeActivity.class, in).setup().get();
        // The page starts a countdown on opening without sending a code, as the null check shows;
        // eleven seconds lets the countdown end and re-enables the button.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(11));   // the countdown ends
        assertNull(StubServer.lastSmsCode(phone, "regnew"));
        // With origin 2, a new code is requested under "regnew".
        click(page, R.id.tv_get_code);
        TestSupport.waitFor(() -> StubServer.lastSmsCode(phone, "regnew") != null);
        codeField(page).setText(StubServer.lastSmsCode(phone, "regnew"));
        TestSupport.waitFor(() -> nextClass(page) != null);
        // For origin 2, a correct code leads to SetPwd.
        assertEquals(SetPwdActivity.class.getName(), nextClass(page));
    }

    @Test
    public void typedCodeIsNotWrittenToTheLog() {
        Intent in = new Intent(ctx, InputSmsCodeActivity.class).putExtra("mobile", "13800000004").putExtra("origin", 1);
        InputSmsCodeActivity page = Robolectric.buildActivity(InputSmsCodeActivity.class, in).setup().get();
        // Only four digits, so nothing is submitted; the check is on what the code view logs.
        codeField(page).setText("4821");
        for (ShadowLog.LogItem item : ShadowLog.getLogsForTag("SafeCodeView")) {
            // No log line under the code view's tag may contain the typed digits.
            assertFalse(item.msg, item.msg.contains("4821"));
        }
    }

    @Test
    public void codePageRegistersThenResetsThroughSetPwd() {
        String phone = "13911000120";
        // origin 2: register
        sendCode(phone, "regnew");
        Intent in = new Intent(ctx, InputSmsCodeActivity.class).putExtra("mobile", phone).putExtra("origin", 2);
        InputSmsCodeActivity page = Robolectric.buildActivity(InputSmsCodeActivity.class, in).setup().get();
        // Picks a code sure to differ from the last one sent: "888888" when that code is "999999",
        // and "999999" otherwise.
        codeField(page).setText("999999".equals(StubServer.lastSmsCode(phone)) ? "888888" : "999999");
        TestSupport.waitFor(() -> "验证码错误".equals(toast()));
        // A wrong code shows the server's message and starts nothing.
        assertNull(nextClass(page));
        codeField(page).setText(StubServer.lastSmsCode(phone, "regnew"));
        TestSupport.waitFor(() -> nextClass(page) != null);
        Intent toSet = shadowOf(page).getNextStartedActivity();
        assertEquals(SetPwdActivity.class.getName(), toSet.getComponent().getClassName());

        SetPwdActivity set = Robolectric.buildActivity(SetPwdActivity.class, toSet).setup().get();
        type(set, R.id.et_pwd_password, "ta2020");
        type(set, R.id.et_pwd_again_password, "ta2021");
        // Mismatched passwords are refused on the page with the not-same tip.
        click(set, R.id.tv_set_pwd_sure);
        assertEquals(str(R.string.set_pwd_not_same_tip), toast());
        type(set, R.id.et_pwd_again_password, "ta2020");
        click(set, R.id.tv_set_pwd_sure);
        TestSupport.waitFor(set::isFinishing);
        Intent done = shadowOf(set).getNextStartedActivity();
        assertEquals(LoginByCodeOrPwdActivity.class.getName(), done.getComponent().getClassName());
        // After registration, SetPwd sends the login page origin 2, which opens it in password
        // mode.
        assertEquals(2, done.getIntExtra("origin", -1));
        assertTrue(passwordLoginWorks(phone, "ta2020"));

        // origin 3: reset the password of that account
        sendCode(phone, "resetpwd");
        Intent in3 = new Intent(ctx, InputSmsCodeActivity.class).putExtra("mobile", phone).putExtra("origin", 3);
        InputSmsCodeActivity page3 = Robolectric.buildActivity(InputSmsCodeActivity.class, in3).setup().get();
        codeField(page3).setText(StubServer.lastSmsCode(phone, "resetpwd"));
        TestSupport.waitFor(() -> nextClass(page3) != null);
        Intent toSet3 = shadowOf(page3).getNextStartedActivity();
        // The code page passes origin 3 on to SetPwd.
        assertEquals(3, toSet3.getIntExtra("origin", -1));
        SetPwdActivity set3 = Robolectric.buildActivity(SetPwdActivity.class, toSet3).setup().get();
        type(set3, R.id.et_pwd_password, "ta3030");
        type(set3, R.id.et_pwd_again_password, "ta3030");
        click(set3, R.id.tv_set_pwd_sure);
        TestSupport.waitFor(set3::isFinishing);
        // SetPwd passes origin 3 on to the login page.
        assertEquals(3, shadowOf(set3).getNextStartedActivity().getIntExtra("origin", -1));
        // The reset has replaced the password that was set at registration.
        assertTrue(passwordLoginWorks(phone, "ta3030"));
    }
}
