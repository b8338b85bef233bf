/*
 * Drives the address screens through Robolectric, where the manage list starts the edit form for a
 * result and the form starts the position picker for a result. The shadows only record these
 * starts, so each child's result code and intent are handed back with receiveResult. pickPosition
 * is the shared picker step: it grants location, sets the device fix, clears earlier recorded
 * starts, and returns the position text the form shows afterwards. Loads finish asynchronously, so
 * the tests poll list counts, toasts and finishing state through waitFor. The second test checks
 * that without a fix no picker opens and saving is still refused.
 */
package cn.misalor.studentapp.ui.address;

import static cn.misalor.studentapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.TestBaseApp;
import cn.misalor.studentapp.entity.UserAddressEntity;
import cn.misalor.studentapp.ui.mine.MineTestKit;
import cn.misalor.studentapp.widget.dialog.CustomProgressDialog;

/** Add, edit and delete shipping addresses. */
@RunWith(RobolectricTestRunner.class)
public class AddressJobsTest {

    /**
     * Reads the shown text of the TextView with that id under v; a view of another type makes the
     * cast throw.
     */
    private static String text(View v, int id) {
        return ((TextView) v.findViewById(id)).getText().toString();
    }

    /**
     * Sets the text directly instead of simulating typing; the form reads the field's content when
     * save is tapped.
     */
    private static void type(Activity a, int id, String value) {
        ((TextView) a.findViewById(id)).setText(value);
    }

    /**
     * Clears the kit's throttle before each tap on save, since the add flow taps save three times
     * in a row and asserts a fresh toast after each.
     */
    private static void save(EditAddressActivity form) {
        MineTestKit.unthrottle();
        form.findViewById(R.id.tv_save).performClick();
    }

    /**
     * The device's fix of the tests and the start (README): Lujiazui, Shanghai, where the AMap
     * stand-ins' place list lies.
     */
    public static final String FIX = "31.2397,121.4998,上海市,上海市,浦东新区,世纪大道1号";

    /**
     * With the device at FIX, taps 选择位置 on the form and, in the picker, takes the nearby place at
     * row, after searching the keyword and taking its first tip when one is given; returns the
     * position the form then shows.
     */
    public static String pickPosition(EditAddressActivity form, String keyword, int row) {
        // Permission and the device fix are both put in place before the tap; the second test
        // shows that without a fix no picker is started.
        MineTestKit.allowLocation();
        TestBaseApp.deviceFix(RuntimeEnvironment.getApplication(), FIX);
        // Drops starts already recorded on the form, so the start peeked below is the picker's and
        // not one from earlier in the test.
        MineTestKit.forgetStarts(form);
        form.findViewById(R.id.ll_select_position).performClick();
        // The picker start is recorded only after locating completes, so the test polls for it
        // before taking it.
        waitFor(() -> shadowOf(form).peekNextStartedActivityForResult() != null);
        ShadowActivity.IntentForResult toPicker = shadowOf(form).getNextStartedActivityForResult();
        assertEquals(SelectPositionActivity.class.getName(), toPicker.intent.getComponent().getClassName());
        // Builds the picker from the exact intent the form sent, so whatever it carries reaches
        // the picker as in a real start.
        SelectPositionActivity picker = Robolectric.buildActivity(SelectPositionActivity.class, toPicker.intent).setup().get();
        View page = picker.findViewById(android.R.id.content);
        RecyclerView places = picker.findViewById(R.id.rc_area_list);
        // Row indexes only mean something once the nearby-place list has loaded, so this waits for
        // a first row.
        waitFor(() -> MineTestKit.count(places) > 0);
        // A null keyword keeps the list around the fix itself; the add test uses this and takes
        // row 1.
        if (keyword != null) {
            type(picker, R.id.et_search, keyword);
            RecyclerView tips = picker.findViewById(R.id.rc_input_list);
            waitFor(() -> MineTestKit.count(tips) > 0);
            // The tip's title is captured before the click so the wait below can tell when the
            // location bar shows that tip.
            String tip = text(MineTestKit.row(tips, 0), R.id.tv_tip_title);
            MineTestKit.row(tips, 0).performClick();
            // The map moves to the tip, and the places around it come nearest first.
            waitFor(() -> tip.equals(text(page, R.id.tv_location_content)));
        }
        MineTestKit.row(places, row).performClick();
        // Passes the picker's result code and intent back to the form; the form's position text
        // changes only once this result arrives.
        shadowOf(form).receiveResult(toPicker.intent, shadowOf(picker).getResultCode(), shadowOf(picker).getResultIntent());
        return text(form.findViewById(android.R.id.content), R.id.tv_position);
    }

    @Test
    public void addEditAndDeleteAnAddress() {
        // A fresh user starts with no addresses, which the zero count asserts.
        MineTestKit.newUser();
        AddressManageActivity manage = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        RecyclerView list = manage.findViewById(R.id.rc_address_list);
        // Waits for the first load to finish before counting, so the zero is not just an unloaded
        // list.
        MineTestKit.loaded();
        assertEquals(0, MineTestKit.count(list));

        // Add: the form checks the phone format and the position before saving.
        manage.findViewById(R.id.tv_add_address).performClick();
        // Keeps the add intent so the form's result can be routed back to the manage screen later.
        ShadowActivity.IntentForResult toAdd = shadowOf(manage).getNextStartedActivityForResult();
        EditAddressActivity form = Robolectric.buildActivity(EditAddressActivity.class, toAdd.intent).setup().get();
        type(form, R.id.et_name, "王收货");
        // A five-digit mobile fails the format check, so this save never reaches the position
        // check.
        type(form, R.id.et_mobile, "13912");
        type(form, R.id.et_area_detail, "世纪大道100号");
        save(form);
        assertEquals("请输入正确格式的手机号", ShadowToast.getTextOfLatestToast());
        // With a valid number the next refusal is the missing position, so the phone is checked
        // before the position.
        type(form, R.id.et_mobile, "13900003333");
        save(form);
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
        // The device's fix opens the picker; its second nearby place is taken.
        assertEquals("上海市浦东新区陆家嘴中心绿地", pickPosition(form, null, 1));
        // Turns the default flag on before the final save; the isdefault of 1 in the result shows
        // the toggle reached the entity.
        form.findViewById(R.id.ll_set_default).performClick();
        save(form);
        // A successful save finishes the form asynchronously, so its result is read only once
        // isFinishing turns true.
        waitFor(form::isFinishing);
        // The address handed back says it is the default, as the form sent it.
        assertEquals(1, ((UserAddressEntity) shadowOf(form).getResultIntent().getSerializableExtra("UserAddressEntity")).getIsdefault());
        // The manage screen shows the new row only after it receives the form's result, so the
        // test waits for exactly one row.
        shadowOf(manage).receiveResult(toAdd.intent, shadowOf(form).getResultCode(), shadowOf(form).getResultIntent());
        waitFor(() -> MineTestKit.count(list) == 1);
        View row = MineTestKit.row(list, 0);
        assertEquals("王收货", text(row, R.id.tv_receiver_name));
        assertEquals("13900003333", text(row, R.id.tv_receiver_mobile));
        assertEquals(View.VISIBLE, row.findViewById(R.id.tv_default).getVisibility());

        // Edit the detail line.
        MineTestKit.forgetStarts(manage);
        // Earlier starts were forgotten, so the next start taken is the edit form's, and the form
        // built from that intent alone shows the saved detail line.
        row.findViewById(R.id.ll_edit).performClick();
        ShadowActivity.IntentForResult toEdit = shadowOf(manage).getNextStartedActivityForResult();
        EditAddressActivity edit = Robolectric.buildActivity(EditAddressActivity.class, toEdit.intent).setup().get();
        assertEquals("世纪大道100号", text(edit.findViewById(android.R.id.content), R.id.et_area_detail));
        type(edit, R.id.et_area_detail, "世纪大道200号");
        save(edit);
        waitFor(edit::isFinishing);
        shadowOf(manage).receiveResult(toEdit.intent, shadowOf(edit).getResultCode(), shadowOf(edit).getResultIntent());
        // Waiting on both the count and the text means an edit that added a second row would fail
        // instead of passing.
        waitFor(() -> MineTestKit.count(list) == 1 && text(MineTestKit.row(list, 0), R.id.tv_address_info).endsWith("世纪大道200号"));

        // Delete: cancelling keeps it, confirming removes it for good.
        MineTestKit.row(list, 0).performLongClick();
        // The left button cancels, and the count is asserted right after the click with no wait.
        MineTestKit.dialogSaying("您确定要删除该条地址吗？").findViewById(R.id.btn_left).performClick();
        assertEquals(1, MineTestKit.count(list));
        MineTestKit.row(list, 0).performLongClick();
        MineTestKit.dialogSaying("您确定要删除该条地址吗？").findViewById(R.id.btn_right).performClick();
        waitFor(() -> MineTestKit.count(list) == 0);
        // A newly built manage screen loads the list again, showing the delete held beyond the old
        // screen's adapter.
        AddressManageActivity reopened = Robolectric.buildActivity(AddressManageActivity.class).setup().get();
        MineTestKit.loaded();
        assertEquals(0, MineTestKit.count(reopened.findViewById(R.id.rc_address_list)));
        // The screen stays open on an empty list.
        assertFalse(reopened.isFinishing());
    }

    @Test
    public void withoutAFixThePickerStaysClosed() {
        MineTestKit.newUser();
        MineTestKit.allowLocation();
        // No device fix is set here, unlike in pickPosition, so locating fails even though
        // permission is granted.
        EditAddressActivity form = Robolectric.buildActivity(EditAddressActivity.class).setup().get();
        form.findViewById(R.id.ll_select_position).performClick();
        waitFor(() -> "获取位置失败请重试".equals(ShadowToast.getTextOfLatestToast()));
        // After the failure no progress dialog is left showing and no picker start has been
        // recorded.
        assertNull(MineTestKit.showing(CustomProgressDialog.class));
        assertNull(shadowOf(form).getNextStartedActivityForResult());
        // Name and a valid mobile pass the earlier checks, so this save stops at the missing
        // position.
        type(form, R.id.et_name, "王收货");
        type(form, R.id.et_mobile, "13900003333");
        save(form);
        assertEquals("请选择位置", ShadowToast.getTextOfLatestToast());
    }
}
