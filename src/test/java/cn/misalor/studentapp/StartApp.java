package cn.misalor.studentapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.util.ArrayDeque;
import java.util.Deque;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;

/**
 * The start: does Android's part with Robolectric as the host. Starts the replacement server,
 * resolves the manifest's MAIN/LAUNCHER activity, launches it inside the app's Application, runs
 * the main looper, launches each activity the app starts, returns results to the activity below
 * when one finishes, and saves a screenshot of each screen and dialog that shows to
 * target/screens/. The user's part is -Dstart.taps, comma separated, in order: a view id name to
 * tap, "id=text" to type into a field, or "text:Label" to tap the view showing that label.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {
    private final File dir = new File("target/screens");
    private final Deque<Activity> stack = new ArrayDeque<>();
    private int shot;

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        dir.mkdirs();
        // The user allows each permission the app asks for at the system prompt.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(RuntimeEnvironment.getApplication().getPackageManager()
                .getPackageInfo(RuntimeEnvironment.getApplication().getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        Intent launch = new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER)
                .setPackage(RuntimeEnvironment.getApplication().getPackageName());
        List<ResolveInfo> found = RuntimeEnvironment.getApplication().getPackageManager().queryIntentActivities(launch, 0);
        launch.setClassName(found.get(0).activityInfo.packageName, found.get(0).activityInfo.name);
        open(launch);
        for (String tap : System.getProperty("start.taps", "").split(",")) {
            if (tap.trim().isEmpty() || stack.isEmpty()) {
                continue;
            }
            Dialog dialog = ShadowDialog.getLatestDialog();
            View root = dialog != null && dialog.isShowing() ? dialog.getWindow().getDecorView()
                    : stack.peek().getWindow().getDecorView();
            act(root, tap.trim());
            TestSupport.settle(1500);
            follow();
        }
    }

    private void open(Intent intent) throws Exception {
        Class<? extends Activity> type = Class.forName(intent.getComponent().getClassName()).asSubclass(Activity.class);
        stack.push(Robolectric.buildActivity(type, intent).setup().get());
        TestSupport.settle(1500);
        System.out.println("start: showing " + type.getName());
        follow();
    }

    /** Launches what the top activity started, or returns to the one below when it finished. */
    private void follow() throws Exception {
        Activity top = stack.peek();
        ShadowActivity shadow = shadowOf(top);
        ShadowActivity.IntentForResult next = shadow.getNextStartedActivityForResult();
        if (top.isFinishing()) {
            stack.pop();
            if (!stack.isEmpty()) {
                shadowOf(stack.peek()).receiveResult(top.getIntent(), shadow.getResultCode(), shadow.getResultIntent());
                TestSupport.settle(500);
            }
        }
        if (next != null && next.intent.getComponent() != null) {
            open(next.intent);
        } else if (!stack.isEmpty() && top != stack.peek()) {
            follow();
        } else if (!stack.isEmpty()) {
            screenshots(stack.peek());
        }
    }

    private void act(View root, String tap) {
        int eq = tap.indexOf('=');
        View view = tap.startsWith("text:") ? byText(root, tap.substring(5))
                : find(root, eq > 0 ? tap.substring(0, eq) : tap);
        if (view == null) {
            System.out.println("start: no view for " + tap);
        } else if (eq > 0 && !tap.startsWith("text:")) {
            ((TextView) view).setText(tap.substring(eq + 1));
        } else {
            while (!view.isClickable() && view.getParent() instanceof View) {
                view = (View) view.getParent();
            }
            view.performClick();
        }
    }

    private View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        return id == 0 ? null : root.findViewById(id);
    }

    private View byText(View view, String text) {
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) {
            return view;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                View found = byText(((ViewGroup) view).getChildAt(i), text);
                if (found != null) {
                    return found;
                }
            }
        }
        return null;
    }

    private void screenshots(Activity activity) throws Exception {
        String name = activity.getClass().getSimpleName();
        save(activity.getWindow().getDecorView(), name);
        Dialog dialog = ShadowDialog.getLatestDialog();
        if (dialog != null && dialog.isShowing()) {
            save(dialog.getWindow().getDecorView(), name + "-dialog");
        }
    }

    private void save(View view, String name) throws Exception {
        if (view.getWidth() == 0 || view.getHeight() == 0) {
            return;
        }
        Bitmap bitmap = Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888);
        view.draw(new Canvas(bitmap));
        File file = new File(dir, String.format("%02d-%s.png", ++shot, name));
        try (FileOutputStream out = new FileOutputStream(file)) {
            bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
        }
        System.out.println("start: saved " + file);
    }
}
