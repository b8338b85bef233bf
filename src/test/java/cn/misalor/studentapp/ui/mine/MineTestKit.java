package cn.misalor.studentapp.ui.mine;

import android.app.Dialog;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import java.lang.reflect.Field;
import java.util.concurrent.atomic.AtomicInteger;

import org.robolectric.shadows.ShadowDialog;

import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.widget.dialog.CustomProgressDialog;
import cn.misalor.studentapp.utils.ClickUtils;

/** Steps shared by the Mine/Integral/Address/Settings job tests (not a test itself). */
public final class MineTestKit {
    private static final AtomicInteger SEQ = new AtomicInteger();

    private MineTestKit() {
    }

    /** A phone number no seed user and no other test of this JVM has. */
    public static String freshPhone() {
        return String.format("1396%03d%04d", (int) (System.nanoTime() / 1000 % 1000), SEQ.incrementAndGet() % 10000);
    }

    /** Signs a new user up by SMS code and stores the session as the login screens do; returns the phone. */
    public static String newUser() {
        String phone = freshPhone();
        TestSupport.loginBySms(phone);
        return phone;
    }

    /** The user allows location (Home and the address form ask for it through AndPermission). */
    public static void allowLocation() {
        org.robolectric.Shadows.shadowOf(org.robolectric.RuntimeEnvironment.getApplication()).grantPermissions(
                "android.permission.ACCESS_COARSE_LOCATION", "android.permission.ACCESS_FINE_LOCATION");
    }

    /** Forgets every activity start recorded so far (Robolectric keeps one record for the whole app). */
    public static void forgetStarts(android.app.Activity any) {
        org.robolectric.shadows.ShadowActivity shadow = org.robolectric.Shadows.shadowOf(any);
        while (shadow.getNextStartedActivity() != null) {
            // drained
        }
        while (shadow.getNextStartedActivityForResult() != null) {
            // drained
        }
    }

    /** Waits until the screen has taken the server's answer: its loading dialog is gone and the requests it sends then are done. */
    public static void answered() {
        TestSupport.waitFor(() -> !(ShadowDialog.getLatestDialog() instanceof CustomProgressDialog)
                || !ShadowDialog.getLatestDialog().isShowing());
        TestSupport.settle(1000);
    }

    /** Forgets the double-tap guard, so the next guarded tap counts (taps in tests come faster than a user's). */
    public static void unthrottle() {
        try {
            Field f = ClickUtils.class.getDeclaredField("lastClickTime");
            f.setAccessible(true);
            f.setLong(null, 0L);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    /** The row view at a position of a list, laid out. */
    public static View row(RecyclerView list, int position) {
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(20000, View.MeasureSpec.AT_MOST));
            list.layout(0, 0, 1080, list.getMeasuredHeight());
            holder = list.findViewHolderForAdapterPosition(position);
        }
        if (holder == null) {
            throw new AssertionError("no row " + position);
        }
        return holder.itemView;
    }

    /** Items shown by a list. */
    public static int count(RecyclerView list) {
        return list.getAdapter() == null ? 0 : list.getAdapter().getItemCount();
    }

    /** The showing dialog whose message line (DialogBuilder's R.id.message) reads text, or null. */
    public static Dialog dialogSaying(String text) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            View message = d.findViewById(cn.misalor.studentapp.R.id.message);
            if (d.isShowing() && message instanceof android.widget.TextView
                    && text.equals(((android.widget.TextView) message).getText().toString())) {
                return d;
            }
        }
        return null;
    }

    /** Waits until the screen's loading dialog has closed, i.e. the request it stood for has been answered. */
    public static void loaded() {
        TestSupport.waitFor(() -> showing(cn.misalor.studentapp.widget.dialog.CustomProgressDialog.class) == null);
    }

    /** The latest dialog that is showing and of the given class, or null. */
    public static <D extends Dialog> D showing(Class<D> type) {
        for (int i = ShadowDialog.getShownDialogs().size() - 1; i >= 0; i--) {
            Dialog d = ShadowDialog.getShownDialogs().get(i);
            if (type.isInstance(d) && d.isShowing()) {
                return type.cast(d);
            }
        }
        return null;
    }
}
