/*
 * Tests the points mall against the started server: the home screen and its links, redeeming a
 * virtual item with and without enough points, redeeming a physical item that needs a delivery
 * address, and the redemption order list. Each test logs in the seed student or makes a new user
 * through MineTestKit, builds screens with Robolectric and follows each started intent by hand
 * with next. Balances are read from the server with points() before and after a redemption, so the
 * checks depend on the costs the confirm dialogs name: 50 for item 204 and 150 for item 203.
 * fillNewAddress is static and package-visible, so other tests can reuse the address form steps.
 */
package cn.misalor.studentapp.ui.integral;

import static cn.misalor.studentapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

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
import cn.misalor.studentapp.entity.IntegralMallHomeResEntity;
import cn.misalor.studentapp.entity.UserAddressEntity;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.ui.address.AddressJobsTest;
import cn.misalor.studentapp.ui.address.EditAddressActivity;
import cn.misalor.studentapp.ui.common.WebDataActivity;
import cn.misalor.studentapp.ui.mine.AwardScoreActivity;
import cn.misalor.studentapp.ui.mine.MineTestKit;

/** Points mall, redeeming virtual and physical goods, redemption orders. */
@RunWith(RobolectricTestRunner.class)
public class IntegralJobsTest {

    @Before
    public void server() {
        // Every test talks to the server, so it is started before each one.
        TestSupport.startServer();
    }

    /**
     * Both text overloads cast the view found by id to TextView; an id missing from the layout
     * gives a NullPointerException, and a view that is not a TextView gives a ClassCastException.
     */
    private static String text(Activity a, int id) {
        return ((TextView) a.findViewById(id)).getText().toString();
    }

    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    private static int points() {
        // The balance is read straight from the server rather than from a screen; parseInt throws
        // if the field is not a plain integer.
        return Integer.parseInt(TestSupport.call(new MVPModel()::toGetUserExtInfo).getData().getUserextinfo().getToalawardscore());
    }

    private static Intent next(Activity a) {
        // getNextStartedActivity removes the intent it returns, so a second call gives the next
        // one, or null when nothing else was started; the cancel check in
        // redeemVirtualItemDeductsPoints relies on that null.
        return shadowOf(a).getNextStartedActivity();
    }

    private static IntegralGoodsDetailActivity detail(String igid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), IntegralGoodsDetailActivity.class).putExtra("igid", igid);
        IntegralGoodsDetailActivity detail = Robolectric.buildActivity(IntegralGoodsDetailActivity.class, intent).setup().get();
        // The detail screen is returned only once tv_sale_num starts with 已兑换, which shows the
        // goods details from the server have been filled in.
        waitFor(() -> text(detail, R.id.tv_sale_num).startsWith("已兑换"));
        return detail;
    }

    @Test
    public void mallShowsGoodsMyPointsAndRules() {
        TestSupport.login(TestSupport.STUDENT);
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        int mine = points();
        IntegralMallHomeResEntity home = TestSupport.call(new MVPModel()::toIntegralMallHome).getData();
        RecyclerView goods = mall.findViewById(R.id.rc_integral_physical_goods);
        // The server's balance and home lists are the expected values; the wait ends when the mall
        // shows as many physical goods as the server lists and the same balance.
        waitFor(() -> MineTestKit.count(goods) == home.getGoodslist().size() && text(mall, R.id.tv_mine_integral).equals(String.valueOf(mine)));
        assertEquals(home.getHotlist().size(), MineTestKit.count(mall.findViewById(R.id.rc_hot_exchange)));
        assertEquals(home.getCouponlist().size(), MineTestKit.count(mall.findViewById(R.id.rc_coupon_exchange)));
        assertEquals(View.VISIBLE, mall.findViewById(R.id.ll_parent_coupon).getVisibility());
        assertEquals(home.getGoodslist().get(0).getTitle(), text(MineTestKit.row(goods, 0), R.id.tv_goods_title));
        MineTestKit.row(goods, 0).performClick();
        Intent goodsDetail = next(mall);
        assertEquals(IntegralGoodsDetailActivity.class.getName(), goodsDetail.getComponent().getClassName());
        assertEquals(home.getGoodslist().get(0).getIgid(), goodsDetail.getStringExtra("igid"));
        mall.findViewById(R.id.ll_rule).performClick();
        // Unlike the goods row, the rules link starts its screen only later, so the test waits
        // with peekNextStartedActivity, which leaves the intent in place for next to take.
        waitFor(() -> shadowOf(mall).peekNextStartedActivity() != null);
        Intent rule = next(mall);
        assertEquals(WebDataActivity.class.getName(), rule.getComponent().getClassName());
        assertEquals("积分规则", rule.getStringExtra("title"));
        assertTrue(rule.getStringExtra("data").contains("签到"));
        mall.findViewById(R.id.ll_get_integral).performClick();
        Intent earn = next(mall);
        assertEquals(AwardScoreActivity.class.getName(), earn.getComponent().getClassName());
        // The earn-points link opens AwardScoreActivity with extra_award_score_scroll_earn set to
        // true.
        assertTrue(earn.getBooleanExtra("extra_award_score_scroll_earn", false));
    }

    @Test
    public void redeemVirtualItemDeductsPoints() {
        TestSupport.login(TestSupport.STUDENT);
        int before = points();
        IntegralGoodsDetailActivity detail = detail("204");
        assertEquals("题库VIP体验卡（7天）", text(detail, R.id.tv_goods_name));
        detail.findViewById(R.id.tv_exchange).performClick();
        Dialog confirm = MineTestKit.dialogSaying("确定消耗50积分兑换该商品么？");
        // Cancelling the 50-point confirmation must start no screen and leave the server balance
        // unchanged.
        confirm.findViewById(R.id.btn_left).performClick(); // 取消
        assertNull(next(detail));
        assertEquals(before, points());
        detail.findViewById(R.id.tv_exchange).performClick();
        MineTestKit.dialogSaying("确定消耗50积分兑换该商品么？").findViewById(R.id.btn_right).performClick();
        waitFor(() -> shadowOf(detail).peekNextStartedActivity() != null);
        assertEquals(ExchangeSuccessActivity.class.getName(), next(detail).getComponent().getClassName());
        IntegralMallActivity mall = Robolectric.buildActivity(IntegralMallActivity.class).setup().get();
        // A new mall screen must show exactly 50 points fewer; for example, a balance of 300
        // before becomes 250.
        waitFor(() -> text(mall, R.id.tv_mine_integral).equals(String.valueOf(before - 50)));
    }

    @Test
    public void redeemWithoutEnoughPointsIsRefused() {
        MineTestKit.newUser();
        IntegralGoodsDetailActivity detail = detail("204");
        detail.findViewById(R.id.tv_exchange).performClick();
        MineTestKit.dialogSaying("确定消耗50积分兑换该商品么？").findViewById(R.id.btn_right).performClick();
        // A new user is expected to lack the 50 points, so confirming must bring the 积分不足 toast
        // and start nothing.
        waitFor(() -> "积分不足".equals(ShadowToast.getTextOfLatestToast()));
        assertNull(next(detail));
    }

    /** Opens the order confirmation the way the detail page does for a physical item. */
    private static IntegralOrderConfirmActivity confirmFor(String igid) {
        IntegralGoodsDetailActivity detail = detail(igid);
        // For a physical item, tv_exchange starts IntegralOrderConfirmActivity at once, with no
        // dialog, which is why next(detail) is read straight after the tap.
        detail.findViewById(R.id.tv_exchange).performClick();
        Intent intent = next(detail);
        assertEquals(IntegralOrderConfirmActivity.class.getName(), intent.getComponent().getClassName());
        IntegralOrderConfirmActivity confirm = Robolectric.buildActivity(IntegralOrderConfirmActivity.class, intent).setup().get();
        // Either panel turning visible means the user's address lookup has answered:
        // ll_address_add when there is none, ll_address_info when there is one.
        waitFor(() -> confirm.findViewById(R.id.ll_address_add).getVisibility() == View.VISIBLE
                || confirm.findViewById(R.id.ll_address_info).getVisibility() == View.VISIBLE);
        return confirm;
    }

    @Test
    public void physicalItemNeedsAnAddress() {
        MineTestKit.newUser();
        IntegralOrderConfirmActivity confirm = confirmFor("203");
        // A new user has no address, so the add panel shows, confirming the 150-point dialog only
        // gives the 请添加地址 toast, and the screen stays open.
        assertEquals(View.VISIBLE, confirm.findViewById(R.id.ll_address_add).getVisibility());
        confirm.findViewById(R.id.tv_commit).performClick();
        MineTestKit.dialogSaying("确定消耗150积分兑换该商品么？").findViewById(R.id.btn_right).performClick();
        assertEquals("请添加地址", ShadowToast.getTextOfLatestToast());
        assertFalse(confirm.isFinishing());
    }

    @Test
    public void redeemPhysicalItemToANewAddress() {
        TestSupport.login(TestSupport.STUDENT);
        int before = points();
        IntegralOrderConfirmActivity confirm = confirmFor("203");
        assertEquals("定制笔记本", text(confirm, R.id.tv_goods_name));
        // added stays null when the seed student already had an address, so the finally block
        // deletes only an address this test created.
        String added = null;
        try {
            if (confirm.findViewById(R.id.ll_address_add).getVisibility() == View.VISIBLE) {
                // Called before the tap, so that getNextStartedActivityForResult below returns the
                // address form request made by ll_address_add.
                MineTestKit.forgetStarts(confirm);
                confirm.findViewById(R.id.ll_address_add).performClick();
                ShadowActivity.IntentForResult toEdit = shadowOf(confirm).getNextStartedActivityForResult();
                Intent result = fillNewAddress(toEdit.intent, "李收货", "13900002222", "世纪公园", "上海市浦东新区世纪公园", "兑换路1号");
                UserAddressEntity entity = (UserAddressEntity) result.getSerializableExtra("UserAddressEntity");
                added = entity.getAddrid();
                // receiveResult delivers the form's result to the confirm screen as a finished
                // child activity would; the screen then shows the name, and the area and detail
                // joined with no separator.
                shadowOf(confirm).receiveResult(toEdit.intent, Activity.RESULT_OK, result);
                assertEquals("李收货", text(confirm, R.id.tv_address_name));
                assertEquals("上海市浦东新区世纪公园兑换路1号", text(confirm, R.id.tv_address_info));
            }
            MineTestKit.unthrottle();
            confirm.findViewById(R.id.tv_commit).performClick();
            MineTestKit.dialogSaying("确定消耗150积分兑换该商品么？").findViewById(R.id.btn_right).performClick();
            // The confirm screen finishes once the order is accepted; only then are the success
            // screen and the 150-point deduction checked.
            waitFor(confirm::isFinishing);
            assertEquals(ExchangeSuccessActivity.class.getName(), next(confirm).getComponent().getClassName());
            assertEquals(before - 150, points());
        } finally {
            if (added != null) { // leave the seed user without addresses, as it came
                TestSupport.call(new MVPModel()::toDelUserAddress, "addrid", added);
            }
        }
    }

    /** Goes through the address form as the user does, the position found by search, and returns its result. */
    static Intent fillNewAddress(Intent formIntent, String name, String phone, String search, String area, String detail) {
        // The intent must target EditAddressActivity; the form is built from it so that any extras
        // the caller's screen put on it reach the form.
        assertEquals(EditAddressActivity.class.getName(), formIntent.getComponent().getClassName());
        EditAddressActivity form = Robolectric.buildActivity(EditAddressActivity.class, formIntent).setup().get();
        ((TextView) form.findViewById(R.id.et_name)).setText(name);
        ((TextView) form.findViewById(R.id.et_mobile)).setText(phone);
        ((TextView) form.findViewById(R.id.et_area_detail)).setText(detail);
        // pickPosition searches for the given text and takes the first hit; the area it fills in
        // must equal the expected area.
        assertEquals(area, AddressJobsTest.pickPosition(form, search, 0));
        MineTestKit.unthrottle();
        form.findViewById(R.id.tv_save).performClick();
        waitFor(form::isFinishing);
        // The form must end with RESULT_OK, and its result intent carries the saved
        // UserAddressEntity, from which callers read the new address id.
        assertEquals(Activity.RESULT_OK, shadowOf(form).getResultCode());
        return shadowOf(form).getResultIntent();
    }

    @Test
    public void redemptionOrdersListAndExchangeAgain() {
        TestSupport.login(TestSupport.STUDENT);
        // The order for item 204 is placed directly through the model, so the list has a known
        // newest row without going through the screens.
        assertTrue(TestSupport.call(new MVPModel()::toAddIntegralOrderHome, "igid", "204", "number", "1").isSuccess());
        ExchangeSuccessActivity success = Robolectric.buildActivity(ExchangeSuccessActivity.class).setup().get();
        // tv_once_watch must both start the order list and finish the success screen.
        success.findViewById(R.id.tv_once_watch).performClick();
        Intent list = next(success);
        assertEquals(IntegralOrderListActivity.class.getName(), list.getComponent().getClassName());
        assertTrue(success.isFinishing());
        IntegralOrderListActivity orders = Robolectric.buildActivity(IntegralOrderListActivity.class, list).setup().get();
        RecyclerView rows = orders.findViewById(R.id.rc_integral_order);
        waitFor(() -> MineTestKit.count(rows) > 0);
        // Row 0 is taken as the order just placed, so the list is expected to show the newest
        // order first.
        View newest = MineTestKit.row(rows, 0);
        assertEquals("题库VIP体验卡（7天）", text(newest, R.id.tv_goods_title));
        assertEquals("50", text(newest, R.id.tv_integral));
        // "Exchange again" on a row opens the goods detail for that row's item, igid 204 here.
        newest.findViewById(R.id.ll_exchange_again).performClick();
        Intent again = next(orders);
        assertEquals(IntegralGoodsDetailActivity.class.getName(), again.getComponent().getClassName());
        assertEquals("204", again.getStringExtra("igid"));
    }
}
