/*
 * Drives two flows that pass through WeChat against the started server: a course share that should
 * turn the points screen's 分享课件 task from 去完成 to 已完成, and a WeChat Pay purchase that should raise
 * the coupon dialog. Each flow taps up to the hand-off to WeChat and then posts on EventBus the
 * MessageEvent that the app waits for. Login, polling, model calls and row lookups come from
 * CourseShopJobsTest's static helpers. shareTaskButton builds a new AwardScoreActivity on every
 * call, so each read reflects what the server reports at that moment.
 */
package cn.misalor.studentapp.ui.course;

import static cn.misalor.studentapp.ui.course.CourseShopJobsTest.await;
import static cn.misalor.studentapp.ui.course.CourseShopJobsTest.call;
import static cn.misalor.studentapp.ui.course.CourseShopJobsTest.loginFresh;
import static cn.misalor.studentapp.ui.course.CourseShopJobsTest.row;
import static cn.misalor.studentapp.ui.course.CourseShopJobsTest.text;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.ui.mine.AwardScoreActivity;
import cn.misalor.studentapp.ui.mine.MineCouponActivity;
import cn.misalor.studentapp.widget.dialog.OrderGiveCouponDialog;

/**
 * A course share that WeChat reports done (courseinfo/courseShare) and the coupons given after a
 * WeChat Pay success (courseinfo/getordergivecouponinfo). WeChat is not on the test phone: its
 * answers are played as wxapi/WXEntryActivity and WXPayEntryActivity post them.
 */
@RunWith(RobolectricTestRunner.class)
public class ReachShareAndPayTest {

    @Before
    public void server() {
        // Both tests need the server for login, course info and the share and pay calls, so it is
        // started before each one.
        TestSupport.startServer();
    }

    @Test
    public void sharedCourseCompletesTheSharePointsTask() {
        loginFresh();
        // The task must read 去完成 right after login, so the later 已完成 can only come from the share
        // this test makes.
        assertEquals("去完成", shareTaskButton());

        CourseDetail3Activity detail = Robolectric.buildActivity(CourseDetail3Activity.class,
                new Intent().putExtra("csid", "301")).setup().get();
        // The course info loads asynchronously; the share menu is opened only once it has arrived
        // in mCourseInfoEntity.
        await(() -> detail.mCourseInfoEntity != null);
        detail.findViewById(R.id.tv_title_right).performClick();
        // The newest dialog is the share sheet opened by the title's right button; ll_share_wx
        // picks WeChat.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx).performClick();
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_WX_SHARE_RESP, "")); // WeChat: shared

        // Each poll calls shareTaskButton again, which opens a new points screen, until the server
        // marks the task done.
        await(() -> "已完成".equals(shareTaskButton()));
    }

    @Test
    public void weChatPaySuccessShowsTheGivenCoupon() {
        loginFresh();
        // Saves a default address for this user first, so the order confirmation has one to show;
        // the later wait for 张三 in tv_address_name depends on it.
        call(new MVPModel()::toSetUserAddress, "receivername", "张三", "phonenumber", "13911112222",
                "userarea", "上海市浦东新区", "addressdetail", "世纪大道1号", "isdefault", "1");
        CourseDetail3Activity detail = Robolectric.buildActivity(CourseDetail3Activity.class,
                new Intent().putExtra("csid", "301")).setup().get();
        await(() -> detail.mCourseInfoEntity != null);
        detail.findViewById(R.id.tv_deal_btn_right).performClick();
        // Robolectric does not launch started activities itself, so the intent queued by the buy
        // button is replayed into a new OrderConfirmActivity.
        OrderConfirmActivity order = Robolectric.buildActivity(OrderConfirmActivity.class,
                shadowOf(detail).getNextStartedActivity()).setup().get();
        await(() -> "张三".equals(text(order, R.id.tv_address_name)));
        TestSupport.settle(1000); // the pay button ignores a tap within a second of any earlier guarded tap
        order.findViewById(R.id.tv_pay).performClick();
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_WX_PAY_RESULT, "0")); // WeChat Pay: paid

        // The coupon dialog comes up only after the app has asked the server for the coupons this
        // order gives, so the test polls until the newest dialog is an OrderGiveCouponDialog and
        // is showing.
        await(() -> ShadowDialog.getLatestDialog() instanceof OrderGiveCouponDialog && ShadowDialog.getLatestDialog().isShowing());
        OrderGiveCouponDialog given = (OrderGiveCouponDialog) ShadowDialog.getLatestDialog();
        // The coupon's title and amount are read from the dialog's decor view: "续报优惠券" and "50".
        assertEquals("续报优惠券", text(given.getWindow().getDecorView(), R.id.tv_coupon_title));
        assertEquals("50", text(given.getWindow().getDecorView(), R.id.tv_coupon_amount));
        // Tapping the coupon area must both start MineCouponActivity and finish the order screen.
        given.findViewById(R.id.rl_parent_content).performClick();
        assertEquals(MineCouponActivity.class.getName(), shadowOf(order).getNextStartedActivity().getComponent().getClassName());
        assertTrue(order.isFinishing());
    }

    /** The 去完成/已完成 button of the 分享课件 task on the points screen. */
    private static String shareTaskButton() {
        AwardScoreActivity award = Robolectric.buildActivity(AwardScoreActivity.class,
                new Intent().putExtra("extra_today_is_sign", true)).setup().get();
        RecyclerView tasks = award.findViewById(R.id.rc_earn_mode);
        // Waits for exactly two task rows and for row 1 to be bound, so the loop below can read
        // both rows without a null view.
        await(() -> tasks.getAdapter() != null && tasks.getAdapter().getItemCount() == 2 && row(tasks, 1) != null);
        for (int i = 0; i < 2; i++) {
            View r = row(tasks, i);
            if ("分享课件".equals(text(r, R.id.tv_mode_name))) return text(r, R.id.tv_mode_deal);
        }
        // Reached only when neither of the two rows is named 分享课件.
        throw new AssertionError("no share task");
    }
}
