/*
 * Robolectric tests for the promotion centre: searching promoted courses, posters and sharing,
 * revenue and student lists, unbinding a promoter, withdrawing to a bank card, withdrawal records,
 * and adding or removing bank cards. Tests that read seeded figures log in as TestSupport.STUDENT,
 * while the bank-card tests create new users so they begin with no cards. Asynchronous loads are
 * awaited with TestSupport.waitFor, or given a fixed TestSupport.settle when the check is that
 * nothing arrives. Screens opened from another are built from the intent queued on the launching
 * activity's shadow, and a few records are set up directly through MVPModel.
 */
package cn.misalor.studentapp.ui.promote;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;


import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.widget.dialog.ShareDialog;

/**
 * The promotion centre. The seed distributor 13800000001 has two paid referrals
 * (301 today, 303 three days ago), one promoter (13800000003), one bank card and two withdrawals.
 */
@RunWith(RobolectricTestRunner.class)
public class PromoteJobsTest {

    // ------------------------------------------------------------------ promotion centre, search and rules

    @Test
    public void promotionCentreSearchAndRules() {
        TestSupport.login(TestSupport.STUDENT);
        CoursePromoteActivity centre = Robolectric.buildActivity(CoursePromoteActivity.class).setup().get();
        RecyclerView courses = centre.findViewById(R.id.rc_promote_course);
        // Both promoted courses load before the summary figures are read: 2 paying referrals, a
        // profit of 50.00 and 1 referral today.
        TestSupport.waitFor(() -> courses.getAdapter().getItemCount() == 2);
        assertEquals("2", text(centre, R.id.tv_student_number));
        assertEquals("50.00", text(centre, R.id.tv_total_profit));
        assertEquals("1", text(centre, R.id.tv_today_push_number));
        // Only the balance's two-decimal format is checked, not its value.
        assertTrue(text(centre, R.id.tv_balance).matches("\\d+\\.\\d\\d"));

        centre.findViewById(R.id.tv_search).performClick();
        // An empty keyword only shows a toast; the list keeps its two rows.
        assertEquals("请输入搜索关键字", ShadowToast.getTextOfLatestToast());

        ((EditText) centre.findViewById(R.id.et_search_content)).setText("招教");
        centre.findViewById(R.id.tv_search).performClick();
        // The keyword matches a single course, 303, which the logged-in user does not own.
        TestSupport.waitFor(() -> courses.getAdapter().getItemCount() == 1);
        assertEquals("招教笔试冲刺班", text(TestSupport.row(courses, 0), R.id.tv_course_name));
        assertFalse("no learned count on a course not bought", TestSupport.row(courses, 0).findViewById(R.id.tv_learned_count).isShown());
        // The promote button opens the posters screen for that row's course id.
        TestSupport.row(courses, 0).findViewById(R.id.tv_promote).performClick();
        Intent posters = shadowOf(centre).getNextStartedActivity();
        assertEquals(PromotePostersActivity.class.getName(), posters.getComponent().getClassName());
        assertEquals("303", posters.getStringExtra("csid"));

        centre.findViewById(R.id.ll_rule).performClick();
        PromoteRuleActivity rules = start(centre, PromoteRuleActivity.class);
        assertEquals("分享课程海报，好友通过您的链接购买课程，您可获得相应佣金。", text(rules, R.id.tv_content));
    }

    // ------------------------------------------------------------------ poster

    @Test
    public void posterShareCopyAndSaveConfirm() {
        TestSupport.login(TestSupport.STUDENT);
        PromotePostersActivity posters = Robolectric.buildActivity(PromotePostersActivity.class,
                new Intent().putExtra("csid", "301").putExtra("csname", "教资笔试全程班")).setup().get();
        ViewPager pager = posters.findViewById(R.id.vp_posters);
        // The pager's adapter is null until the poster templates load, so the null check comes
        // before getCount.
        TestSupport.waitFor(() -> pager.getAdapter() != null && pager.getAdapter().getCount() == 2);
        RecyclerView tabs = posters.findViewById(R.id.rc_posters_model_tab);
        assertEquals(2, tabs.getAdapter().getItemCount());
        // The two tab rows must fit across the tab list's width together, i.e. laid out in one
        // row.
        assertTrue("two tabs side by side", TestSupport.row(tabs, 0).getWidth() + TestSupport.row(tabs, 1).getWidth() <= tabs.getWidth());
        TestSupport.row(tabs, 1).performClick();
        TestSupport.waitFor(() -> pager.getCurrentItem() == 1);

        share(posters, R.id.ll_share_copy);
        // Copying puts the course share link, carrying the course id and the inviter's id, on the
        // system clipboard.
        assertEquals("已复制", ShadowToast.getTextOfLatestToast());
        ClipboardManager clip = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        assertEquals("https://service.example/share/course?csid=301&inviter=10001",
                clip.getPrimaryClip().getItemAt(0).getText().toString());

        share(posters, R.id.ll_share_wx); // the WeChat stand-in: no WeChat app on this device
        // No WeChat client is installed in the test environment, so the WeChat button only shows
        // this toast.
        assertEquals("您未安装微信客户端", ShadowToast.getTextOfLatestToast());
        share(posters, R.id.ll_share_qq);
        assertEquals("暂不支持分享到QQ", ShadowToast.getTextOfLatestToast());

        // The toast count is taken first; cancelling the save dialog must leave it unchanged.
        int toasts = ShadowToast.shownToastCount();
        posters.findViewById(R.id.rl_parent_posters).performLongClick();
        TestSupport.dialogWith("您要保存到图片本地吗？").findViewById(R.id.btn_left).performClick(); // 取消
        TestSupport.settle(200);
        assertEquals(toasts, ShadowToast.shownToastCount());

        // The storage permissions are granted before confirming, so the save goes ahead and ends
        // with the 已保存 toast.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        posters.findViewById(R.id.rl_parent_posters).performLongClick();
        TestSupport.dialogWith("您要保存到图片本地吗？").findViewById(R.id.btn_right).performClick(); // 确定
        TestSupport.waitFor(() -> "已保存".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ revenue and students

    @Test
    public void revenueTodayAndStudents() {
        TestSupport.login(TestSupport.STUDENT);
        PromoteRevenueRecordActivity revenue = Robolectric.buildActivity(PromoteRevenueRecordActivity.class).setup().get();
        RecyclerView rewards = revenue.findViewById(R.id.rc_revenue_record);
        // Rewards are listed newest first, so row 0 is today's referral.
        TestSupport.waitFor(() -> rewards.getAdapter().getItemCount() == 2);
        View latest = TestSupport.row(rewards, 0);
        assertEquals("学员小李", text(latest, R.id.tv_user_name));
        assertEquals("赚佣金：20.00", text(latest, R.id.tv_commission));
        // Tapping the course name on a reward opens that course's detail page.
        latest.findViewById(R.id.tv_course_name).performClick();
        Intent course = shadowOf(revenue).getNextStartedActivity();
        assertEquals(CourseDetail3Activity.class.getName(), course.getComponent().getClassName());
        assertEquals("301", course.getStringExtra("csid"));

        TodayPromoteActivity today = Robolectric.buildActivity(TodayPromoteActivity.class).setup().get();
        RecyclerView todayList = today.findViewById(R.id.rc_today_promote);
        TestSupport.waitFor(() -> todayList.getAdapter().getItemCount() == 1);
        assertEquals("教资笔试全程班", text(TestSupport.row(todayList, 0), R.id.tv_course_name));

        PromoteStudentListActivity students = Robolectric.buildActivity(PromoteStudentListActivity.class).setup().get();
        RecyclerView studentList = students.findViewById(R.id.rc_student_list);
        TestSupport.waitFor(() -> studentList.getAdapter().getItemCount() == 2);
        // The promoted student's mobile is shown masked, with digits four to seven replaced by
        // stars.
        assertEquals("138****0003", text(TestSupport.row(studentList, 0), R.id.tv_mobile));
    }

    // ------------------------------------------------------------------ unbinding a promoter

    @Test
    public void unbindPromoterAfterConfirm() {
        TestSupport.login(TestSupport.STUDENT);
        PromoterListActivity promoters = Robolectric.buildActivity(PromoterListActivity.class).setup().get();
        RecyclerView list = promoters.findViewById(R.id.rc_promoter_list);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 1);
        assertEquals("13800000003", text(TestSupport.row(list, 0), R.id.tv_mobile));

        // A long press asks for confirmation; the left button cancels, and after the settle the
        // row is still there.
        TestSupport.row(list, 0).performLongClick();
        TestSupport.dialogWith("您确定要解绑该推广员吗？").findViewById(R.id.btn_left).performClick(); // 取消
        TestSupport.settle(200);
        assertEquals(1, list.getAdapter().getItemCount());

        TestSupport.row(list, 0).performLongClick();
        TestSupport.dialogWith("您确定要解绑该推广员吗？").findViewById(R.id.btn_right).performClick(); // 确定
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() == 0);

        // A newly built list, given time to load, confirms the unbinding was saved and not only
        // removed from the adapter.
        PromoterListActivity reopened = Robolectric.buildActivity(PromoterListActivity.class).setup().get();
        TestSupport.settle(500);
        assertEquals(0, ((RecyclerView) reopened.findViewById(R.id.rc_promoter_list)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ withdrawing

    @Test
    public void withdrawToCardRefreshesBalance() {
        TestSupport.login(TestSupport.STUDENT);
        MineBalanceActivity balance = Robolectric.buildActivity(MineBalanceActivity.class).setup().get();
        TestSupport.waitFor(() -> text(balance, R.id.tv_balance).matches("\\d+\\.\\d\\d"));
        // The balance is read after it has loaded, so the withdrawal can be checked against it at
        // the end.
        double before = Double.parseDouble(text(balance, R.id.tv_balance));
        balance.findViewById(R.id.ll_to_withdraw).performClick();
        WithdrawActivity withdraw = start(balance, WithdrawActivity.class);
        // The card tail and the balance come from separate loads, so the wait covers both.
        TestSupport.waitFor(() -> text(withdraw, R.id.tv_card_num).startsWith("尾号")
                && text(withdraw, R.id.tv_balance).matches("\\d+\\.\\d\\d"));
        assertEquals("尾号0001", text(withdraw, R.id.tv_card_num));

        assertEquals("", text(withdraw, R.id.tv_error_tip));
        EditText amount = withdraw.findViewById(R.id.et_amount);
        // 0.5 is below the 1 yuan minimum: the tip shows and the commit button is disabled as the
        // text changes.
        amount.setText("0.5");
        assertEquals("提现金额1元起", text(withdraw, R.id.tv_error_tip));
        assertFalse(withdraw.findViewById(R.id.tv_commit).isEnabled());
        // 100000 exceeds the available balance, which gives the second tip and keeps commit
        // disabled.
        amount.setText("100000");
        assertEquals("输入金额超过可用余额", text(withdraw, R.id.tv_error_tip));
        assertFalse(withdraw.findViewById(R.id.tv_commit).isEnabled());

        // 全部 copies the balance text into the amount field as it stands, which enables commit.
        withdraw.findViewById(R.id.tv_all_withdraw).performClick(); // 全部
        assertEquals(text(withdraw, R.id.tv_balance), amount.getText().toString());
        assertTrue(withdraw.findViewById(R.id.tv_commit).isEnabled());
        assertTrue(text(withdraw, R.id.tv_withdraw_rule).startsWith("提现规则：\n提现申请提交后"));

        // 1 is the smallest valid amount.
        amount.setText("1");
        assertTrue(withdraw.findViewById(R.id.tv_commit).isEnabled());
        withdraw.findViewById(R.id.tv_commit).performClick();
        TestSupport.waitFor(withdraw::isFinishing);
        assertEquals("申请提交成功", ShadowToast.getTextOfLatestToast());
        // The balance screen built at the start refreshes on its own after the withdrawal; the
        // expected text is before − 1 with two decimals, e.g. 50.00 becomes "49.00".
        TestSupport.waitFor(() -> String.format("%.2f", before - 1).equals(text(balance, R.id.tv_balance)));
    }

    // ------------------------------------------------------------------ withdrawal records

    @Test
    public void withdrawRecordsShowFailureReason() {
        TestSupport.login(TestSupport.STUDENT);
        WithdrawRecordActivity records = Robolectric.buildActivity(WithdrawRecordActivity.class).setup().get();
        RecyclerView list = records.findViewById(R.id.rc_withdraw_record);
        // At least two rows are required; more are allowed, so rows are found by their status text
        // and not by index.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        int failed = -1, paid = -1;
        for (int i = 0; i < list.getAdapter().getItemCount(); i++) {
            String status = text(TestSupport.row(list, i), R.id.tv_status);
            if ("提现失败".equals(status)) failed = i;
            if ("已到账".equals(status)) paid = i;
        }
        assertTrue(failed >= 0 && paid >= 0);
        assertTrue("newest first", paid < failed); // paid 5 days ago, failed 8 days ago
        assertEquals("工商银行622****0001", text(TestSupport.row(list, paid), R.id.tv_bank_info));
        assertEquals("查看原因", text(TestSupport.row(list, failed), R.id.tv_remark));

        // Tapping a paid record opens no dialog, which the unchanged count of shown dialogs
        // proves; only a failed record opens the reason dialog.
        int shown = ShadowDialog.getShownDialogs().size();
        TestSupport.row(list, paid).performClick();
        assertEquals(shown, ShadowDialog.getShownDialogs().size());
        TestSupport.row(list, failed).performClick();
        Dialog reason = ShadowDialog.getLatestDialog();
        assertEquals("提现失败原因", ((TextView) reason.findViewById(R.id.title)).getText().toString());
        assertEquals("银行卡信息有误，请核对后重新申请", ((TextView) reason.findViewById(R.id.message)).getText().toString());
        assertEquals("好的", ((TextView) reason.findViewById(R.id.btn_left)).getText().toString());
        // The reason dialog has a single 好的 button; the right button is hidden.
        assertEquals(View.GONE, reason.findViewById(R.id.btn_right).getVisibility());
    }

    // ------------------------------------------------------------------ adding a bank card

    @Test
    public void addBankCard() {
        TestSupport.newUser("13914000701");
        BankCardManageActivity manage = Robolectric.buildActivity(BankCardManageActivity.class).setup().get();
        RecyclerView cards = manage.findViewById(R.id.rc_bank_card);
        // A new user has no cards, and since an empty list gives nothing to wait for, a fixed
        // settle stands in for polling.
        TestSupport.settle(300);
        assertEquals(0, cards.getAdapter().getItemCount());
        manage.findViewById(R.id.tv_title_right).performClick();
        // The add screen is started for a result, so its intent is read from the for-result queue.
        Intent add = shadowOf(manage).getNextStartedActivityForResult().intent;
        assertEquals(AddBankCardActivity.class.getName(), add.getComponent().getClassName());

        AddBankCardActivity form = Robolectric.buildActivity(AddBankCardActivity.class, add).setup().get();
        type(form, R.id.et_bank_card_num, "6217000000000701");
        // The bank name is looked up asynchronously from the card number's prefix, so the wait
        // comes before the other fields are filled.
        TestSupport.waitFor(() -> "建设银行".equals(text(form, R.id.tv_bank_card_type)));
        type(form, R.id.et_mobile, "13914000701");
        type(form, R.id.et_user_name, "李四");
        type(form, R.id.et_id_card, "320000200001010701");
        form.findViewById(R.id.tv_save).performClick();
        TestSupport.waitFor(form::isFinishing);
        assertEquals("添加成功", ShadowToast.getTextOfLatestToast());
        // On success the form sets RESULT_OK before finishing.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());

        // The result has to be handed back to the manage screen by hand; receiving it makes the
        // screen reload, and the new card appears.
        shadowOf(manage).receiveResult(add, Activity.RESULT_OK, null);
        TestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 1);
        assertEquals("建设银行", text(TestSupport.row(cards, 0), R.id.tv_bank_name));
    }

    @Test
    public void addBankCardInputChecksAndRefusal() {
        TestSupport.newUser("13914000702");
        AddBankCardActivity form = Robolectric.buildActivity(AddBankCardActivity.class).setup().get();
        form.findViewById(R.id.tv_save).performClick();
        // With every field empty, the card number is the first check, so its message is the one
        // shown.
        assertEquals("请填写银行卡号", ShadowToast.getTextOfLatestToast());
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions("android.permission.CAMERA",
                "android.permission.WRITE_EXTERNAL_STORAGE", "android.permission.READ_EXTERNAL_STORAGE");
        form.findViewById(R.id.ll_camera).performClick(); // card recognition is not built yet
        TestSupport.waitFor(() -> "识别功能开发中...".equals(ShadowToast.getTextOfLatestToast()));

        type(form, R.id.et_bank_card_num, "9999990000000702"); // no bank has this prefix
        TestSupport.waitFor(() -> "识别失败".equals(text(form, R.id.tv_bank_card_type)));
        // A 10-digit mobile fails the format check before the unrecognised bank type is looked at;
        // once the mobile is fixed, the bank type error shows.
        type(form, R.id.et_mobile, "1391400070");
        type(form, R.id.et_user_name, "王五");
        type(form, R.id.et_id_card, "320000200001010702");
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("手机号格式错误", ShadowToast.getTextOfLatestToast());
        type(form, R.id.et_mobile, "13914000702");
        form.findViewById(R.id.tv_save).performClick();
        assertEquals("银行卡类型识别有误", ShadowToast.getTextOfLatestToast());

        // The card is saved beforehand through the model, so the form's save is refused as a
        // duplicate and the form stays open.
        addCard("6222020000000702");
        type(form, R.id.et_bank_card_num, "6222020000000702"); // already added
        TestSupport.waitFor(() -> "工商银行".equals(text(form, R.id.tv_bank_card_type)));
        form.findViewById(R.id.tv_save).performClick();
        TestSupport.waitFor(() -> "该银行卡已添加".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(form.isFinishing());
    }

    // ------------------------------------------------------------------ removing a bank card

    @Test
    public void removeBankCardAfterConfirm() {
        TestSupport.newUser("13914000801");
        addCard("6222020000000801");
        WithdrawActivity withdraw = Robolectric.buildActivity(WithdrawActivity.class).setup().get();
        // The withdraw screen shows the last four digits of the only card, 0801.
        TestSupport.waitFor(() -> "尾号0801".equals(text(withdraw, R.id.tv_card_num)));

        BankCardManageActivity manage = Robolectric.buildActivity(BankCardManageActivity.class).setup().get();
        RecyclerView cards = manage.findViewById(R.id.rc_bank_card);
        TestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 1);
        TestSupport.row(cards, 0).performLongClick();
        // In this dialog the left button cancels; after the settle the card is still listed.
        TestSupport.dialogWith("您确定要删除该银行卡吗?").findViewById(R.id.btn_left).performClick(); // 取消
        TestSupport.settle(200);
        assertEquals(1, cards.getAdapter().getItemCount());

        TestSupport.row(cards, 0).performLongClick();
        TestSupport.dialogWith("您确定要删除该银行卡吗?").findViewById(R.id.btn_right).performClick(); // 确定
        TestSupport.waitFor(() -> cards.getAdapter().getItemCount() == 0);
        // The withdraw screen built earlier updates itself to the add-card prompt once its only
        // card is deleted, without being rebuilt.
        assertEquals("添加银行卡", text(withdraw, R.id.tv_card_num)); // event 10034

        // A newly built manage screen confirms the deletion was saved.
        BankCardManageActivity reopened = Robolectric.buildActivity(BankCardManageActivity.class).setup().get();
        TestSupport.settle(500);
        assertEquals(0, ((RecyclerView) reopened.findViewById(R.id.rc_bank_card)).getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ helpers

    private static void share(PromotePostersActivity posters, int button) {
        // Opens the share sheet, checks that it is a ShareDialog, taps the chosen target, then
        // idles the looper so posted work (toasts, clipboard) finishes before the caller checks
        // it.
        posters.findViewById(R.id.tv_share).performClick();
        Dialog sheet = ShadowDialog.getLatestDialog();
        assertTrue(sheet instanceof ShareDialog);
        sheet.findViewById(button).performClick();
        shadowOf(Looper.getMainLooper()).idle();
    }

    private static void addCard(String number) {
        // Saves a card through the model with fixed holder details; only the card number varies
        // between callers.
        BaseBean<String> added = TestSupport.call((s, p) -> new MVPModel().toAddBankCard(s, p), "banknumber", number,
                "phonenumber", "13900000000", "cardholder", "测试", "idcard", "320000200001010000");
        assertTrue(added.getDesc(), added.isSuccess());
    }

    private static <T extends Activity> T start(Activity from, Class<T> type) {
        // Takes the intent that from launched last, checks its target class, and builds that
        // activity from it so its extras are kept.
        Intent next = shadowOf(from).getNextStartedActivity();
        assertEquals(type.getName(), next.getComponent().getClassName());
        return Robolectric.buildActivity(type, next).setup().get();
    }

    /**
     * setText fires the field's text watchers, so checks that run as the user types happen as they
     * would on a device.
     */
    private static void type(Activity activity, int id, String value) {
        ((EditText) activity.findViewById(id)).setText(value);
    }

    /**
     * Looks the id up in the activity's content, which must be a TextView.
     */
    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }

    /**
     * Same lookup, limited to one row or page view.
     */
    private static String text(View parent, int id) {
        return ((TextView) parent.findViewById(id)).getText().toString();
    }
}
