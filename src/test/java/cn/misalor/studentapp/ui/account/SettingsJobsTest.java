/*
 * Drives four account screens against the stub server, with a logged-in or freshly registered
 * user. Each test checks both what the screen shows and what the server now holds, through the
 * same model calls the app uses. Checks made in the screen before any request are asserted at
 * once. Outcomes that come back from the server are awaited with waitFor: a toast, a finish, a
 * started activity or an SMS code. Where one screen hands off to another, the next activity is
 * built from the captured intent and its result is fed back with receiveResult.
 */
package cn.misalor.studentapp.ui.account;

import static cn.misalor.studentapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.LoginResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.server.StubServer;
import cn.misalor.studentapp.ui.common.WebActivity;
import cn.misalor.studentapp.ui.mine.MineTestKit;
import cn.misalor.studentapp.utils.AppUtils;

/** About us, login password, bound mobile number, account deletion. */
@RunWith(RobolectricTestRunner.class)
public class SettingsJobsTest {

    @Before
    public void server() {
        TestSupport.startServer();
    }

    /**
     * The id must name a TextView in the activity, or the cast throws.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * Calls MineTestKit.unthrottle before each click, so taps in quick succession on the same
     * screen each reach the click handler as the tests expect.
     */
    private static void tap(Activity a, int id) {
        MineTestKit.unthrottle();
        a.findViewById(id).performClick();
    }

    @Test
    public void aboutUsCopiesDialsAndOpensPrivacy() {
        TestSupport.login(TestSupport.STUDENT);
        AboutActivity about = Robolectric.buildActivity(AboutActivity.class).setup().get();
        // The site and email appear only after the screen's data arrives, so the test waits on the
        // site before reading the email.
        waitFor(() -> text(about, R.id.tv_web_site).equals("https://service.example"));
        assertEquals("help@service.example", text(about, R.id.tv_link_email));
        about.findViewById(R.id.ll_web_site).performClick();
        // The copy is checked twice: by the toast, and by the clipboard's first item holding the
        // site URL.
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) about.getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://service.example", clip.getPrimaryClip().getItemAt(0).getText().toString());
        about.findViewById(R.id.ll_phone_400).performClick();
        Intent dial = shadowOf(about).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // Dialling opens the dialer with a tel: URI instead of placing the call.
        assertEquals("tel:400-000-0000", dial.getDataString());
        about.findViewById(R.id.ll_privacy_policy).performClick();
        Intent web = shadowOf(about).getNextStartedActivity();
        assertEquals(WebActivity.class.getName(), web.getComponent().getClassName());
        // The privacy page opens in WebActivity, with its URL in the webUrl extra.
        assertEquals("https://service.example/privacy", web.getStringExtra("webUrl"));
    }

    @Test
    public void setThenChangeLoginPassword() {
        String phone = MineTestKit.newUser();
        ChangeLoginPwdActivity pwd = Robolectric.buildActivity(ChangeLoginPwdActivity.class).setup().get();
        // No password yet: the old-password row is not asked for.
        assertEquals(View.GONE, pwd.findViewById(R.id.ll_parent_old_pwd).getVisibility());
        type(pwd, R.id.et_pwd_new, "abc123");
        type(pwd, R.id.et_pwd_again, "abc124");
        // The two new passwords differ, and the screen rejects this with a toast before any
        // request, so no wait is needed.
        tap(pwd, R.id.tv_commit);
        assertEquals("两次输入新密码不一致", ShadowToast.getTextOfLatestToast());
        type(pwd, R.id.et_pwd_again, "abc123");
        tap(pwd, R.id.tv_commit);
        waitFor(pwd::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(pwd).getResultCode());
        MVPModel model = new MVPModel();
        // The server proves the set worked: a password login with abc123 for the same phone
        // succeeds.
        assertTrue(TestSupport.call(model::toPwdLogin, "phonenumber", phone, "password", "abc123").isSuccess());

        // Now there is one: the old password is required and checked by the server.
        ChangeLoginPwdActivity change = Robolectric.buildActivity(ChangeLoginPwdActivity.class).setup().get();
        assertEquals(View.VISIBLE, change.findViewById(R.id.ll_parent_old_pwd).getVisibility());
        type(change, R.id.et_pwd_new, "xyz789");
        type(change, R.id.et_pwd_again, "xyz789");
        tap(change, R.id.tv_commit);
        // Once a password exists, an empty old-password field is refused with a toast before any
        // request.
        assertEquals("请输入旧密码", ShadowToast.getTextOfLatestToast());
        type(change, R.id.et_pwd_old, "wrong1");
        tap(change, R.id.tv_commit);
        // A wrong old password goes to the server, whose refusal shows as a toast. The screen
        // stays open.
        waitFor(() -> "原密码错误".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(change.isFinishing());
        type(change, R.id.et_pwd_old, "abc123");
        tap(change, R.id.tv_commit);
        waitFor(change::isFinishing);
        assertTrue(TestSupport.call(model::toPwdLogin, "phonenumber", phone, "password", "xyz789").isSuccess());
        // After the change only xyz789 logs in, and the earlier abc123 is refused.
        assertFalse(TestSupport.call(model::toPwdLogin, "phonenumber", phone, "password", "abc123").isSuccess());
    }

    @Test
    public void changeTheBoundMobileNumber() {
        String oldPhone = MineTestKit.newUser();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.ll_change_mobile).performClick();
        ShadowActivity.IntentForResult toOld = shadowOf(security).getNextStartedActivityForResult();
        CheckOldMobileActivity check = Robolectric.buildActivity(CheckOldMobileActivity.class, toOld.intent).setup().get();
        assertEquals(oldPhone, text(check, R.id.tv_old_mobile));
        tap(check, R.id.tv_sure);
        assertEquals("请输入验证码", ShadowToast.getTextOfLatestToast());
        tap(check, R.id.tv_get_code);
        // The code is read from what the stub server issued for this phone under action
        // changephones1.
        waitFor(() -> StubServer.lastSmsCode(oldPhone, "changephones1") != null);
        String code1 = StubServer.lastSmsCode(oldPhone, "changephones1");
        // Builds a wrong code by taking whichever of 000000 and 111111 differs from the real one:
        // a real 000000 gives 111111. The typed code is therefore never right by chance.
        type(check, R.id.et_sms_code, code1.equals("000000") ? "111111" : "000000");
        tap(check, R.id.tv_sure);
        waitFor(() -> "验证码错误".equals(ShadowToast.getTextOfLatestToast()));
        type(check, R.id.et_sms_code, code1);
        tap(check, R.id.tv_sure);
        // A correct code opens the new-number screen for a result, but only after the server
        // replies, hence the wait.
        waitFor(() -> shadowOf(check).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toNew = shadowOf(check).getNextStartedActivityForResult();
        assertEquals(SetNewMobileActivity.class.getName(), toNew.intent.getComponent().getClassName());

        SetNewMobileActivity set = Robolectric.buildActivity(SetNewMobileActivity.class, toNew.intent).setup().get();
        tap(set, R.id.tv_get_code);
        // An empty new number is refused with the screen's own tip before any code is requested.
        assertEquals(set.getString(R.string.mobile_input_empty_tip), ShadowToast.getTextOfLatestToast());
        String newPhone = MineTestKit.freshPhone();
        type(set, R.id.et_new_mobile, newPhone);
        tap(set, R.id.tv_get_code);
        waitFor(() -> StubServer.lastSmsCode(newPhone, "changephones2") != null);
        type(set, R.id.et_sms_code, StubServer.lastSmsCode(newPhone, "changephones2"));
        tap(set, R.id.tv_sure);
        waitFor(set::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(set).getResultCode());
        // The change is checked both in the locally stored user and in the profile the server
        // returns.
        assertEquals(newPhone, new UserBean(BaseApp.getContext()).getPhonenumber());
        assertEquals(newPhone, TestSupport.call(new MVPModel()::toGetUserInfo).getData().getUserinfo().getPhonenumber());

        // Feeding OK back to the old-number screen makes it finish with OK as well.
        shadowOf(check).receiveResult(toNew.intent, Activity.RESULT_OK, null);
        assertTrue(check.isFinishing());
        assertEquals(Activity.RESULT_OK, shadowOf(check).getResultCode());
    }

    @Test
    public void deleteTheAccountLogsOut() {
        String phone = MineTestKit.newUser();
        String uid = AppUtils.getUID();
        AccountSecurityActivity security = Robolectric.buildActivity(AccountSecurityActivity.class).setup().get();
        security.findViewById(R.id.tv_delete_account).performClick();
        ShadowActivity.IntentForResult toDelete = shadowOf(security).getNextStartedActivityForResult();
        AccountDeleteActivity delete = Robolectric.buildActivity(AccountDeleteActivity.class, toDelete.intent).setup().get();
        delete.findViewById(R.id.tv_delete).performClick();
        // Deleting with no reason chosen is refused with a toast before any request.
        assertEquals("请选择注销原因", ShadowToast.getTextOfLatestToast());
        MineTestKit.row(delete.findViewById(R.id.rc_delete_reason), 1).performClick();
        delete.findViewById(R.id.tv_delete).performClick();
        android.app.Dialog confirm = MineTestKit.dialogSaying("账户注销后，所有账户下的信息都会清空，确定注销么？");
        assertNotNull(confirm);
        // In this dialog the left button is the confirming one, and asserting its label guards
        // against clicking the wrong side.
        assertEquals("确定", ((TextView) confirm.findViewById(R.id.btn_left)).getText().toString());
        confirm.findViewById(R.id.btn_left).performClick();
        waitFor(delete::isFinishing);
        assertEquals(Activity.RESULT_OK, shadowOf(delete).getResultCode());

        // Handing OK back to security logs out and finishes it with deal=exitLogin, the same
        // result a manual logout gives.
        shadowOf(security).receiveResult(toDelete.intent, Activity.RESULT_OK, null);
        assertFalse(AppUtils.isLogin());
        assertTrue(security.isFinishing());
        assertEquals("exitLogin", shadowOf(security).getResultIntent().getStringExtra("deal"));
        // The server forgot the account: the same number now signs up as someone new.
        MVPModel model = new MVPModel();
        TestSupport.call(model::toGetSmsCode, "phonenumber", phone, "action", "smslogin");
        BaseBean<LoginResEntity> again = TestSupport.call(model::toSmsCodeLogin, "phonenumber", phone, "smscode", StubServer.lastSmsCode(phone));
        // An SMS login for the deleted number must yield a uid different from the one saved before
        // deletion, which shows the server made a new account for it.
        assertNotEquals(uid, again.getData().getUid());
    }
}
