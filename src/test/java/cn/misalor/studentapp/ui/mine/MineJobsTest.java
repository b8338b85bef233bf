/*
 * Robolectric tests for the Mine tab of MainActivity and the screens it opens: points, points log,
 * personal info, orders and tracking, coupons, study statistics, history, customer service and
 * feedback. A server is started before each test. Each test either logs in as the seeded student,
 * signs up a fresh SMS user through MineTestKit.newUser, or stays logged out. It then builds
 * activities, taps views and polls with waitFor until the asynchronous server answers reach the
 * UI. Some tests check the results against direct MVPModel calls. Started activities are read
 * through lastStarted, which drains the recorded starts, so calling it once before a tap discards
 * older starts and the next call sees only what that tap started.
 */
package cn.misalor.studentapp.ui.mine;

import static cn.misalor.studentapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AppOpsManager;
import android.content.ContentUris;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.os.Looper;
import android.provider.DocumentsContract;
import android.provider.MediaStore;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.net.URI;
import java.time.Duration;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetUserExtInfoResEntity;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.ui.main.MineNewFragment;
import cn.misalor.studentapp.widget.dialog.CallDialog;
import cn.misalor.studentapp.widget.dialog.EditNameDialog;
import cn.misalor.studentapp.widget.dialog.FeedbackCommitSuccessDialog;
import cn.misalor.studentapp.widget.dialog.SelImageModeDialog;
import cn.misalor.studentapp.widget.dialog.SignSuccessDialog;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;

/** The Mine tab and the screens it opens. */
@RunWith(RobolectricTestRunner.class)
public class MineJobsTest {

    @Before
    public void server() {
        // Runs before every test, so both the screens' requests and the direct MVPModel calls in
        // each test have a server to answer them.
        TestSupport.startServer();
    }

    private static String text(View root, int id) {
        // A wrong id makes findViewById return null and this throws NullPointerException; a view
        // that is not a TextView throws ClassCastException, so either way the test fails at the
        // lookup.
        return ((TextView) root.findViewById(id)).getText().toString();
    }

    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static MainActivity launchMain() {
        // Location is granted before the main screen is created, because its Home page asks for
        // location permission; setup() then takes the activity through create, start, resume and
        // visible.
        MineTestKit.allowLocation();
        return Robolectric.buildActivity(MainActivity.class).setup().get();
    }

    /** Launches MainActivity, switches to its last tab (Mine) and returns that page's view. */
    private static View openMineTab(MainActivity main) {
        // The Mine page is the pager's last item; smoothScroll false switches at once, and idling
        // the main looper runs the posted fragment work so the page's view exists before it is
        // searched for.
        MineTestKit.allowLocation();
        ViewPager pager = main.findViewById(R.id.vp_main);
        pager.setCurrentItem(pager.getAdapter().getCount() - 1, false);
        shadowOf(Looper.getMainLooper()).idle();
        // Only attached fragments are searched; if no MineNewFragment is attached, an
        // AssertionError ends the test instead of a null view failing later.
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineNewFragment) {
                return f.getView();
            }
        }
        throw new AssertionError("no Mine tab");
    }

    private static Intent lastStarted(Activity a) {
        // Every recorded start is consumed and only the newest is returned, or null when nothing
        // was started; a call whose result is ignored therefore just clears the record.
        Intent last = null;
        for (Intent i = shadowOf(a).getNextStartedActivity(); i != null; i = shadowOf(a).getNextStartedActivity()) {
            last = i;
        }
        return last;
    }

    private static String started(Activity a) {
        Intent i = lastStarted(a);
        // Returns null both when nothing was started and when the newest intent is implicit and
        // has no component.
        return i == null || i.getComponent() == null ? null : i.getComponent().getClassName();
    }

    @Test
    public void profileSummaryOnMineTab() {
        // The seeded student is expected to have uid 10001 and the nickname checked below.
        TestSupport.login(TestSupport.STUDENT);
        MainActivity main = launchMain();
        View mine = openMineTab(main);
        waitFor(() -> text(mine, R.id.tv_uid).contains("10001") && text(mine, R.id.tv_nike_name).equals("小明同学"));
        // The points and coupon totals are fetched straight from the server, so the expected
        // values come from the same data the Mine tab loads rather than from fixed numbers.
        BaseBean<GetUserExtInfoResEntity> ext = TestSupport.call(new MVPModel()::toGetUserExtInfo);
        waitFor(() -> text(mine, R.id.tv_award_score).equals(ext.getData().getUserextinfo().getToalawardscore()));
        assertEquals(ext.getData().getUserextinfo().getTotalcoupon(), text(mine, R.id.tv_mine_coupon));
        // The uid line is visible when logged in; the logged-out test expects GONE for the same
        // view.
        assertEquals(View.VISIBLE, mine.findViewById(R.id.tv_uid).getVisibility());
    }

    @Test
    public void pullToRefreshShowsChangesMadeElsewhere() {
        // A new user starts with a nickname beginning with the prefix checked below.
        MineTestKit.newUser();
        MainActivity main = launchMain();
        View mine = openMineTab(main);
        waitFor(() -> text(mine, R.id.tv_nike_name).startsWith("学员"));
        // The nickname is changed through the model, outside the screen, so only a refresh can
        // bring it onto the Mine tab.
        assertTrue(TestSupport.call(new MVPModel()::toSetUserInfo, "nickname", "刷新后").isSuccess());
        com.scwang.smartrefresh.layout.SmartRefreshLayout pull = mine.findViewById(R.id.smart_mine);
        // autoRefresh starts the pull-to-refresh as if the user had pulled.
        pull.autoRefresh();
        waitFor(() -> {
            // Each poll advances the main looper by 100 ms so the refresh animation can finish;
            // the test passes only once the new name is shown and the layout has returned to
            // RefreshState.None.
            later(100);
            return text(mine, R.id.tv_nike_name).equals("刷新后")
                    && pull.getState() == com.scwang.smartrefresh.layout.constant.RefreshState.None;
        });
    }

    @Test
    public void loggedOutMineSaysNotLoggedInAndEntriesAskForLogin() {
        // No login call is made here, so the Mine tab shows its logged-out state.
        MainActivity main = launchMain();
        View mine = openMineTab(main);
        waitFor(() -> text(mine, R.id.tv_nike_name).equals("未登录"));
        assertEquals(View.GONE, mine.findViewById(R.id.tv_uid).getVisibility());
        // Clears the starts made while launching Main, so the next lastStarted sees only what the
        // entry tap starts.
        lastStarted(main);
        // Position 2 of the entry list is the orders entry, as the trailing comment names it;
        // row() lays the list out if that holder does not exist yet.
        MineTestKit.row(mine.findViewById(R.id.rc_mine_enter), 2).performClick(); // 订单
        assertEquals("请先登录", ShadowToast.getTextOfLatestToast());
        Intent toLogin = lastStarted(main);
        assertEquals(LoginActivity.class.getName(), toLogin.getComponent().getClassName());
        // Logged in there, the login screen goes back to Mine instead of opening a second Main.
        LoginActivity login = Robolectric.buildActivity(LoginActivity.class, toLogin).setup().get();
        // The agreement box is ticked first, before the switch to the other login mode is tapped.
        login.findViewById(R.id.ll_login_agree_check).performClick();
        // Resets the shared double-tap guard, so the tap below is not dropped as coming too soon
        // after the previous one.
        MineTestKit.unthrottle();
        login.findViewById(R.id.tv_to_code_or_password_login).performClick();
        // The login screen opens the code or password page for a result; that intent is kept so a
        // result can be delivered for it.
        Intent toCode = lastStarted(login);
        // The session is stored directly, standing in for the work of the page that was opened.
        TestSupport.login(TestSupport.STUDENT); // as the password page does
        // Delivering RESULT_OK for that request must make the login screen finish with RESULT_OK
        // and start nothing, which is what sends the user back to Mine.
        shadowOf(login).receiveResult(toCode, Activity.RESULT_OK, null);
        assertTrue(login.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(login).getResultCode());
        assertNull(lastStarted(login));
    }

    @Test
    public void dailySignInFromMineTab() {
        // A fresh user has 0 points and has not signed in today, so a single sign-in moves the
        // total from 0 to 5.
        MineTestKit.newUser();
        MainActivity main = launchMain();
        View mine = openMineTab(main);
        waitFor(() -> text(mine, R.id.tv_award_score).equals("0"));
        // The first tap signs in and shows SignSuccessDialog once the server answers.
        mine.findViewById(R.id.ll_sign_get_score).performClick();
        waitFor(() -> MineTestKit.showing(SignSuccessDialog.class) != null);
        SignSuccessDialog dialog = MineTestKit.showing(SignSuccessDialog.class);
        assertEquals("+5积分", text(dialog.findViewById(android.R.id.content), R.id.tv_score));
        // The sign icon must now be built from the signed-in mipmap resource.
        assertEquals(R.mipmap.ic_mine_sign_yes_black,
                shadowOf(((android.widget.ImageView) mine.findViewById(R.id.iv_mine_sign)).getDrawable()).getCreatedFromResId());
        waitFor(() -> text(mine, R.id.tv_award_score).equals("5"));
        // Advances the clock 1300 ms; the success dialog is expected to have closed by itself
        // within that time.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1300));
        assertFalse(dialog.isShowing());
        // Signed already: the same entry now opens the points screen instead of signing again.
        lastStarted(main);
        mine.findViewById(R.id.ll_sign_get_score).performClick();
        // started() reads the newest start after the drain two lines above, so it can only come
        // from this second tap.
        assertEquals(AwardScoreActivity.class.getName(), started(main));
    }

    private static void later(long ms) {
        // Moves the main looper clock forward by ms and runs every task that falls due, including
        // delayed posts.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(ms));
    }

    @Test
    public void pointsScreenSignsInShowsTasksAndKeepsReminderSwitch() {
        MineTestKit.newUser();
        // Main is created first so that, later in this test, the practice task can bring that
        // instance forward and switch its pager.
        MainActivity main = launchMain();
        // extra_today_is_sign false tells the points screen that today is unsigned, which makes it
        // sign in on its own when it opens.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), AwardScoreActivity.class).putExtra("extra_today_is_sign", false);
        AwardScoreActivity award = Robolectric.buildActivity(AwardScoreActivity.class, intent).setup().get();
        // Not signed yet: the screen signs in by itself and shows the earned points.
        waitFor(() -> MineTestKit.showing(SignSuccessDialog.class) != null);
        // After the automatic sign-in the screen must show a total of 5 points and a streak of 1
        // day.
        waitFor(() -> text(award, R.id.tv_total_award_score).equals("5") && text(award, R.id.tv_continue_days).equals("1"));
        // Child 0 of the day strip is day 1, the day just signed.
        View signed = ((android.view.ViewGroup) award.findViewById(R.id.flow_sign_day)).getChildAt(0); // 第1天, signed: white on its fill
        // Both texts of the signed day must reach a contrast of at least 4.5, as measured by
        // TestSupport.contrast against their background.
        for (int id : new int[] {R.id.tv_day, R.id.tv_score}) assertTrue(TestSupport.contrast(signed.findViewById(id)) >= 4.5);
        RecyclerView tasks = award.findViewById(R.id.rc_earn_mode);
        waitFor(() -> MineTestKit.count(tasks) == 2); // the task types the app shows, each by its Chinese name
        android.widget.CompoundButton reminder = award.findViewById(R.id.switch_sign_notify);
        // The reminder switch starts checked, matching the server's setting for a new user.
        waitFor(reminder::isChecked);
        reminder.performClick();
        // Turning the switch off must reach the server, where signin becomes 0.
        waitFor(() -> TestSupport.call(new MVPModel()::toGetUserPushSetInfo).getData().getSignin() == 0);
        // Waits for the loading dialog to close and the follow-up requests to settle, so the
        // switch already shows the state the reply set before it is checked.
        MineTestKit.answered();
        assertFalse(reminder.isChecked());
        reminder.performClick();
        // Turning the switch back on sets signin to 1 on the server.
        waitFor(() -> TestSupport.call(new MVPModel()::toGetUserPushSetInfo).getData().getSignin() == 1);
        // A second points screen with no extras loads the switch from the server, proving that the
        // setting was stored there and not only in the view.
        AwardScoreActivity again = Robolectric.buildActivity(AwardScoreActivity.class).setup().get();
        android.widget.CompoundButton reminderAgain = again.findViewById(R.id.switch_sign_notify);
        waitFor(reminderAgain::isChecked);
        // An open practice task leads to the question bank tab of the main screen: the one below
        // comes forward (singleTask), no second Main on 首页.
        String jobName = ((TextView) MineTestKit.row(tasks, 0).findViewById(R.id.tv_mode_name)).getText().toString();
        assertEquals("习题练习", jobName);
        assertEquals("分享课件", ((TextView) MineTestKit.row(tasks, 1).findViewById(R.id.tv_mode_name)).getText().toString());
        // Tapping the practice task must start MainActivity, make the existing Main show page 1,
        // and finish the points screen.
        MineTestKit.row(tasks, 0).performClick();
        Intent toMain = lastStarted(award);
        assertEquals(MainActivity.class.getName(), toMain.getComponent().getClassName());
        // The launch mode is read from the manifest through the package manager; singleTask is why
        // the existing Main comes forward instead of a second one opening.
        assertEquals(ActivityInfo.LAUNCH_SINGLE_TASK, award.getPackageManager().resolveActivity(toMain, 0).activityInfo.launchMode);
        assertEquals(1, ((ViewPager) main.findViewById(R.id.vp_main)).getCurrentItem()); // 题库
        assertTrue(award.isFinishing());
    }

    @Test
    public void pointsLogListsTheLedger() {
        // The seeded student's ledger is expected to hold the new-user bonus row.
        TestSupport.login(TestSupport.STUDENT);
        AwardScoreActivity award = Robolectric.buildActivity(AwardScoreActivity.class).setup().get();
        // The record entry starts AwardScoreRecordActivity; its intent is replayed below so the
        // log screen gets the same extras.
        award.findViewById(R.id.ll_score_record).performClick();
        Intent next = lastStarted(award);
        assertEquals(AwardScoreRecordActivity.class.getName(), next.getComponent().getClassName());
        AwardScoreRecordActivity log = Robolectric.buildActivity(AwardScoreRecordActivity.class, next).setup().get();
        RecyclerView rows = log.findViewById(R.id.rc_score_record);
        waitFor(() -> MineTestKit.count(rows) > 0);
        // Records whether any row is the new-user bonus; every such row must show +500, and at
        // least one must be found.
        boolean seed = false;
        for (int i = 0; i < MineTestKit.count(rows); i++) {
            View row = MineTestKit.row(rows, i);
            if (text(row, R.id.tv_type_name).equals("新用户奖励")) {
                assertEquals("+500", text(row, R.id.tv_score));
                seed = true;
            }
        }
        assertTrue(seed);
    }

    @Test
    public void editNicknameKeepsItAndRefusesTheSameName() {
        // A fresh user gets a generated nickname with the prefix checked below, so the name the
        // test sets cannot already be in use.
        MineTestKit.newUser();
        EditPersonalInfoActivity edit = Robolectric.buildActivity(EditPersonalInfoActivity.class).setup().get();
        waitFor(() -> text(edit, R.id.tv_nick_name).startsWith("学员"));
        String current = text(edit, R.id.tv_nick_name);
        edit.findViewById(R.id.ll_edit_nick_name).performClick();
        // The dialog is opened synchronously by the tap, so it is looked up without waiting.
        EditNameDialog dialog = MineTestKit.showing(EditNameDialog.class);
        android.widget.EditText name = dialog.findViewById(R.id.et_name);
        assertEquals(current, name.getText().toString());
        // Unchanged name: refused, the dialog stays.
        dialog.findViewById(R.id.tv_sure).performClick();
        assertEquals(edit.getString(R.string.mine_string_name_input_same), ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());
        // Only Chinese, letters and digits get in.
        name.setText("新昵称_!8");
        assertEquals("新昵称8", name.getText().toString());
        dialog.findViewById(R.id.tv_sure).performClick();
        assertFalse(dialog.isShowing());
        waitFor(() -> text(edit, R.id.tv_nick_name).equals("新昵称8"));
        assertEquals(edit.getString(R.string.mine_string_set_user_info_success_tip), ShadowToast.getTextOfLatestToast());
        // The new name is also read back from the server, so a change that only reached the view
        // would fail here.
        assertEquals("新昵称8", TestSupport.call(new MVPModel()::toGetUserInfo).getData().getUserinfo().getNickname());
    }

    @Test
    public void avatarFromTheAlbumShowsOnTheMineTab() throws Exception {
        // A fresh user still has the default avatar, so any other drawable on Mine later proves
        // the upload.
        MineTestKit.newUser();
        // All-files access was allowed (the album asks for it from Android 11 on).
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                RuntimeEnvironment.getApplication().getApplicationInfo().uid, RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
        // Everything from the avatar tap to the success toast runs on this screen; Mine is opened
        // only afterwards.
        EditPersonalInfoActivity edit = Robolectric.buildActivity(EditPersonalInfoActivity.class).setup().get();
        edit.findViewById(R.id.ll_edit_avatar).performClick();
        MineTestKit.showing(SelImageModeDialog.class).findViewById(R.id.tv_album).performClick();
        // The system's picker returns the newest photo; its crop screen writes the square asked for.
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The first request for a result must be a GET_CONTENT picker.
        assertEquals(Intent.ACTION_GET_CONTENT, pick.intent.getAction());
        // The picker's answer is a MediaStore image uri with id 1; the screen must then start a
        // crop request.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, 1)));
        ShadowActivity.IntentForResult crop = shadowOf(edit).getNextStartedActivityForResult();
        // EXTRA_OUTPUT must be a file: uri, because File(URI) rejects any other scheme; the test
        // writes a 150×150 JPEG at quality 90 there, as the crop screen would.
        try (FileOutputStream out = new FileOutputStream(new File(new URI(crop.intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString())))) {
            Bitmap.createBitmap(150, 150, Bitmap.Config.ARGB_8888).compress(Bitmap.CompressFormat.JPEG, 90, out);
        }
        // Reporting the crop as successful leads the screen to upload the file, and the success
        // toast marks that the upload was answered.
        shadowOf(edit).receiveResult(crop.intent, Activity.RESULT_OK, null);
        waitFor(() -> edit.getString(R.string.mine_string_set_user_info_success_tip).equals(ShadowToast.getTextOfLatestToast()));

        // A newly launched Main must load the uploaded avatar in place of the default mipmap.
        android.widget.ImageView avatar = openMineTab(launchMain()).findViewById(R.id.iv_mine_avatar);
        waitFor(() -> avatar.getDrawable() != null && shadowOf(avatar.getDrawable()).getCreatedFromResId() != R.mipmap.ic_default_avatar);
    }

    @Test
    public void avatarPickedFromDownloadsIsRefusedWithoutACrash() {
        // The same fresh-user and storage-access setup as the album test, so only the picked uri
        // differs.
        MineTestKit.newUser();
        shadowOf(RuntimeEnvironment.getApplication().getSystemService(AppOpsManager.class)).setMode(AppOpsManager.OPSTR_MANAGE_EXTERNAL_STORAGE,
                RuntimeEnvironment.getApplication().getApplicationInfo().uid, RuntimeEnvironment.getApplication().getPackageName(), AppOpsManager.MODE_ALLOWED);
        // The phone's downloads documents provider; from Android 10 on its ids are not numbers.
        ResolveInfo downloads = new ResolveInfo();
        // Registers a provider for DocumentsContract.PROVIDER_INTERFACE with the downloads
        // authority, so the uri below is recognised as a document uri from a documents provider.
        downloads.providerInfo = new ProviderInfo();
        downloads.providerInfo.authority = "com.android.providers.downloads.documents";
        downloads.providerInfo.packageName = RuntimeEnvironment.getApplication().getPackageName();
        downloads.providerInfo.name = "DownloadStorageProvider";
        downloads.providerInfo.applicationInfo = RuntimeEnvironment.getApplication().getApplicationInfo();
        shadowOf(RuntimeEnvironment.getApplication().getPackageManager()).addResolveInfoForIntent(new Intent(DocumentsContract.PROVIDER_INTERFACE), downloads);
        EditPersonalInfoActivity edit = Robolectric.buildActivity(EditPersonalInfoActivity.class).setup().get();
        edit.findViewById(R.id.ll_edit_avatar).performClick();
        MineTestKit.showing(SelImageModeDialog.class).findViewById(R.id.tv_album).performClick();
        ShadowActivity.IntentForResult pick = shadowOf(edit).getNextStartedActivityForResult();
        // The document id "msf:42" is not a plain number; the screen must answer with the "Uri错误"
        // toast and start no crop request.
        shadowOf(edit).receiveResult(pick.intent, Activity.RESULT_OK,
                new Intent().setData(DocumentsContract.buildDocumentUri("com.android.providers.downloads.documents", "msf:42")));
        assertEquals("Uri错误", ShadowToast.getTextOfLatestToast());
        assertNull(shadowOf(edit).getNextStartedActivityForResult());
    }

    @Test
    public void courseOrdersAndTracking() {
        // The seeded student is expected to own the course order named below, with the tracking
        // data checked later.
        TestSupport.login(TestSupport.STUDENT);
        MineOrderActivity orders = Robolectric.buildActivity(MineOrderActivity.class).setup().get();
        RecyclerView list = orders.findViewById(R.id.rc_mine_order);
        waitFor(() -> MineTestKit.count(list) > 0);
        View row = null;
        for (int i = 0; i < MineTestKit.count(list); i++) {
            // Scans every row; if several rows share the course name, the last one is used.
            if (text(MineTestKit.row(list, i), R.id.tv_course_name).equals("教资笔试全程班")) {
                row = MineTestKit.row(list, i);
            }
        }
        assertNotNull(row);
        // The tracking entry inside the row starts OrderExpressActivity; its intent is replayed so
        // that screen gets the order's extras.
        row.findViewById(R.id.ll_see_express).performClick();
        Intent express = lastStarted(orders);
        assertEquals(OrderExpressActivity.class.getName(), express.getComponent().getClassName());
        OrderExpressActivity tracking = Robolectric.buildActivity(OrderExpressActivity.class, express).setup().get();
        waitFor(() -> text(tracking, R.id.tv_express_company).equals("顺丰速运"));
        assertEquals("SF0000000001", text(tracking, R.id.tv_express_number));
        // The tracking list must show three entries.
        assertEquals(3, MineTestKit.count(tracking.findViewById(R.id.rc_express_info)));
        // Copy must show the toast and also place the tracking number on the clipboard as the
        // first item of the primary clip.
        tracking.findViewById(R.id.tv_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        android.content.ClipboardManager clip = (android.content.ClipboardManager) tracking.getSystemService(android.content.Context.CLIPBOARD_SERVICE);
        assertEquals("SF0000000001", clip.getPrimaryClip().getItemAt(0).getText().toString());
        // Tapping the row itself opens the course detail for course 301.
        row.performClick();
        Intent detail = lastStarted(orders);
        assertEquals(CourseDetail3Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("csid"));
    }

    @Test
    public void couponTabsAndUse() {
        TestSupport.login(TestSupport.STUDENT);
        MineCouponActivity coupons = Robolectric.buildActivity(MineCouponActivity.class).setup().get();
        // Gives the pager time to create its fragments before the visible list is looked up.
        later(250);
        RecyclerView unused = visibleList(coupons, R.id.rc_coupon_list);
        waitFor(() -> names(unused).contains("积分兑换券"));
        // The default tab lists the points coupon but not the new-user coupon, which only appears
        // under the expired tab.
        assertFalse(names(unused).contains("新人无门槛券"));
        assertEquals("已过期", text(coupons, R.id.tv_tab_3));
        coupons.findViewById(R.id.ll_tab_3).performClick();
        later(250);
        // After switching tabs the visible page is a different fragment, so its list is looked up
        // again.
        RecyclerView expired = visibleList(coupons, R.id.rc_coupon_list);
        waitFor(() -> names(expired).contains("新人无门槛券"));
        assertEquals("已过期", text(MineTestKit.row(expired, 0), R.id.tv_use_status));
        // Returns to the first tab; the unused list found earlier is still the view of that first
        // page.
        coupons.findViewById(R.id.ll_tab_1).performClick();
        // Using an unused coupon must close the coupon screen.
        MineTestKit.row(unused, 0).findViewById(R.id.tv_use_status).performClick();
        assertTrue(coupons.isFinishing());
    }

    /** The list with the given id on the ViewPager page that the user sees. */
    private static RecyclerView visibleList(androidx.fragment.app.FragmentActivity a, int id) {
        // Returns the first attached fragment whose user-visible hint is set and whose view
        // contains the id; off-screen pages kept by the pager are skipped by the hint check.
        for (Fragment f : a.getSupportFragmentManager().getFragments()) {
            if (f.getUserVisibleHint() && f.getView() != null && f.getView().findViewById(id) != null) {
                return f.getView().findViewById(id);
            }
        }
        throw new AssertionError("no visible page with that list");
    }

    private static java.util.List<String> names(RecyclerView list) {
        java.util.List<String> out = new java.util.ArrayList<>();
        // Collects the tv_name text of every row in adapter order; row() lays the list out so rows
        // that have no holder yet can still be read.
        for (int i = 0; i < MineTestKit.count(list); i++) {
            out.add(text(MineTestKit.row(list, i), R.id.tv_name));
        }
        return out;
    }

    @Test
    public void learningStatistics() {
        TestSupport.login(TestSupport.STUDENT);
        LearnStatisticsActivity stats = Robolectric.buildActivity(LearnStatisticsActivity.class).setup().get();
        // Lets the pager create its pages before the course list is looked up.
        later(250);
        // The expected number of courses is taken from the server's recommend list; the assertion
        // that it is not 0 keeps the count check from passing on two empty lists.
        int recommended = TestSupport.call(new MVPModel()::toGetRecommendCourse).getData().getCourselist().size();
        RecyclerView courses = visibleList(stats, R.id.rc_course);
        waitFor(() -> MineTestKit.count(courses) == recommended && !text(stats, R.id.tv_total_days).isEmpty());
        assertTrue(recommended > 0);
        // The captions that TestSupport.captions finds for these value views must come back in
        // this order.
        assertEquals(java.util.List.of("近30天学习", "直播学习", "录播学习", "今日学习", "学习天数", "累计学习"), TestSupport.captions(stats.getWindow().getDecorView(),
                R.id.tv_day30_total, R.id.tv_live_video, R.id.tv_record_video, R.id.tv_today_total, R.id.tv_total_days, R.id.tv_total_video_study));
        assertEquals("题库", text(stats, R.id.tv_tab_2));
        // Switches to the question bank tab; that page is a separate fragment with its own list.
        stats.findViewById(R.id.rl_tab_2).performClick();
        later(250);
        RecyclerView subjects = visibleList(stats, R.id.rc_question);
        waitFor(() -> MineTestKit.count(subjects) > 0 && !text(stats, R.id.tv_practice_count).isEmpty());
        assertEquals(java.util.List.of("正确率", "超过率", "已完成", "学习时长"), TestSupport.captions(stats.getWindow().getDecorView(),
                R.id.tv_accuracy_per, R.id.tv_exceper, R.id.tv_practice_count, R.id.tv_total_use_times));
        // Opens MockRealQuestionActivity with the int extra from = 1.
        stats.findViewById(R.id.ll_question_true).performClick();
        Intent papers = lastStarted(stats);
        assertEquals(cn.misalor.studentapp.ui.question.MockRealQuestionActivity.class.getName(), papers.getComponent().getClassName());
        assertEquals(1, papers.getIntExtra("from", 0));
    }

    @Test
    public void studyHistoryOfCoursesAndPapers() {
        // A fresh user has no history, so after these two calls each history list must hold
        // exactly one entry.
        MineTestKit.newUser();
        MVPModel model = new MVPModel();
        // Uploads 120 seconds watched on section 30101; its course is expected to appear in the
        // history as course 301.
        assertTrue(TestSupport.call(model::toUploadVideoSecond, "sesectionid", "30101", "seconds", "120").isSuccess());
        // Five answers, all "A", for topics 1001 to 1005.
        String answers = "[{\"topicid\":\"1001\",\"useranswer\":\"A\"},{\"topicid\":\"1002\",\"useranswer\":\"A\"},"
                + "{\"topicid\":\"1003\",\"useranswer\":\"A\"},{\"topicid\":\"1004\",\"useranswer\":\"A\"},"
                + "{\"topicid\":\"1005\",\"useranswer\":\"A\"}]";
        // Saves paper 501 with 60 seconds used, which must make it appear in the paper history.
        assertTrue(TestSupport.call(model::toSavePagerResult, "paperid", "501", "usetime", "60", "answerresult", answers).isSuccess());
        HistoryRecordActivity history = Robolectric.buildActivity(HistoryRecordActivity.class).setup().get();
        later(200);
        RecyclerView courses = visibleList(history, R.id.rc_history_course);
        waitFor(() -> MineTestKit.count(courses) == 1);
        MineTestKit.row(courses, 0).performClick();
        Intent detail = lastStarted(history);
        assertEquals(CourseDetail3Activity.class.getName(), detail.getComponent().getClassName());
        assertEquals("301", detail.getStringExtra("csid"));
        assertEquals("试卷", text(history, R.id.tv_tab_2));
        history.findViewById(R.id.ll_tab_2).performClick();
        later(200);
        RecyclerView papers = visibleList(history, R.id.rc_history_exam);
        waitFor(() -> MineTestKit.count(papers) == 1);
        MineTestKit.row(papers, 0).performClick();
        Intent exam = lastStarted(history);
        assertEquals(cn.misalor.studentapp.ui.question.DoExamActivity.class.getName(), exam.getComponent().getClassName());
        assertEquals("501", exam.getStringExtra("paperid"));
        // A paper opened from history must carry isDirectParsing = true, next to its paperid.
        assertTrue(exam.getBooleanExtra("isDirectParsing", false));
    }

    @Test
    public void customerServiceDialogDialsTheHotline() {
        TestSupport.login(TestSupport.STUDENT);
        MainActivity main = launchMain();
        View mine = openMineTab(main);
        RecyclerView entries = mine.findViewById(R.id.rc_mine_enter);
        // Position 6 of the entry list must be the customer-service entry, checked by its title
        // before it is tapped.
        assertEquals(main.getString(R.string.string_mine_enter_service), text(MineTestKit.row(entries, 6), R.id.tv_enter_title));
        MineTestKit.row(entries, 6).performClick();
        CallDialog call = MineTestKit.showing(CallDialog.class);
        TextView dial = call.findViewById(R.id.btn_right);
        // The button text is filled in asynchronously with the hotline number, so the test waits
        // for it.
        waitFor(() -> dial.getText().toString().equals("呼叫客服 400-000-0000"));
        lastStarted(main);
        dial.performClick();
        // The dial intent is read from the application's start record instead of from the
        // activity's.
        Intent intent = shadowOf(RuntimeEnvironment.getApplication()).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, intent.getAction());
        assertEquals("tel:400-000-0000", intent.getDataString());
        // Dialing must also close the dialog.
        assertFalse(call.isShowing());
    }

    @Test
    public void feedbackNeedsTextThenShowsSuccess() {
        TestSupport.login(TestSupport.STUDENT);
        AddFeedbackActivity feedback = Robolectric.buildActivity(AddFeedbackActivity.class).setup().get();
        // Committing with empty text must show the prompt toast and no success dialog.
        feedback.findViewById(R.id.tv_commit).performClick();
        assertEquals("请详细描述您的问题", ShadowToast.getTextOfLatestToast());
        assertNull(MineTestKit.showing(FeedbackCommitSuccessDialog.class));
        feedback.findViewById(R.id.ll_type_1).performClick();
        ((TextView) feedback.findViewById(R.id.et_feedback_content)).setText("视频播放卡顿");
        // The guard is reset because the second commit tap follows the first one too quickly.
        MineTestKit.unthrottle();
        feedback.findViewById(R.id.tv_commit).performClick();
        waitFor(() -> MineTestKit.showing(FeedbackCommitSuccessDialog.class) != null);
        MineTestKit.showing(FeedbackCommitSuccessDialog.class).findViewById(R.id.tv_sure).performClick();
        // Runs the posted work after the dialog's confirm, so the screen has finished with
        // RESULT_OK before that is checked.
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(feedback.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(feedback).getResultCode());
    }
}
