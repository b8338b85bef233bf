package cn.misalor.studentapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ClipboardManager;
import android.content.ContentUris;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.content.pm.PackageManager;
import android.content.pm.ResolveInfo;
import android.database.Cursor;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Rect;
import android.net.Uri;
import android.os.Looper;
import android.os.SystemClock;
import android.provider.MediaStore;
import android.text.Spanned;
import android.text.style.ClickableSpan;
import android.view.KeyEvent;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewParent;
import android.view.WindowManagerGlobal;
import android.view.inputmethod.EditorInfo;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.TextView;
import android.widget.Toast;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.URI;
import java.time.Duration;
import java.util.ArrayDeque;
import java.util.ArrayList;
import java.util.Deque;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.WeakHashMap;
import java.util.function.Predicate;

import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowApplication;
import org.robolectric.shadows.ShadowChoreographer;
import org.robolectric.shadows.ShadowInstrumentation;
import org.robolectric.util.ReflectionHelpers;

import com.contrarywind.view.WheelView;

import cn.misalor.studentapp.server.StubServer;
import cn.misalor.studentapp.server.TeacherConsole;
import cn.misalor.studentapp.ui.course.CoursePlay2Activity;
import cn.misalor.studentapp.utils.AppUtils;

/**
 * The start: does Android's part with Robolectric as the host (the per-app part, services, native
 * libraries and the device, is base/TestBaseApp's, shared with the tests). Starts the replacement
 * server, resolves the manifest's MAIN/LAUNCHER activity and launches it inside the app's
 * Application; keeps the app's clock moving with real time while it waits (animations a frame at
 * a time, as on the phone); launches each activity
 * the app starts as the manifest resolves it (singleTask/singleTop reuse the existing one through
 * onNewIntent, clearing those above), pausing and stopping the one it covers; when one finishes,
 * restarts the one below and gives the result to the screen that asked, under its request code;
 * plays the phone's own image picker and crop screens; prints intents to other apps instead of
 * launching them, and each new toast; runs the services that the app starts (created once, a start
 * command for each start, destroyed when the app stops them); saves a screenshot of
 * the top screen and its showing dialogs and popups to target/screens/; prints each address a web
 * view loads with the server's status there, and the clipboard's text when it changes. The user's
 * part is -Dstart.taps, comma separated, in order, to the top screen's newest dialog or popup, else
 * the screen (see README "Start"); like a finger, a step reaches only what is on screen, scrolled
 * in by its scroll view or list where one can bring it there.
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartApp {
    private final File dir = new File("target/screens");
    private final Deque<Screen> stack = new ArrayDeque<>();
    private int shot;
    private int toasts;
    private String clip = "";
    private final Map<View, String> loaded = new WeakHashMap<>();
    private final Map<String, ServiceController<? extends Service>> services = new HashMap<>();
    private int starts;

    /** A screen of the back stack: its controller, and the screen that asked for its result under which code. */
    private static final class Screen {
        final ActivityController<? extends Activity> ctl;
        final Activity caller;
        final int request;
        boolean stopped;

        Screen(ActivityController<? extends Activity> ctl, Activity caller, int request) {
            this.ctl = ctl;
            this.caller = caller;
            this.request = request;
        }
    }

    @Test
    public void start() throws Exception {
        TestSupport.startServer();
        // Frames come at the phone's pace as the clock passes (unpaused, each frame moved the clock
        // on by itself, and a running animation ran to its end at once).
        ShadowChoreographer.setPaused(true);
        dir.mkdirs();
        Application app = RuntimeEnvironment.getApplication();
        // The user allows each permission the app asks for at the system prompt.
        shadowOf(app).grantPermissions(app.getPackageManager()
                .getPackageInfo(app.getPackageName(), PackageManager.GET_PERMISSIONS).requestedPermissions);
        launch(new Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setPackage(app.getPackageName()), null, -1);
        pass(1500);
        follow();
        for (String step : System.getProperty("start.taps", "").split(",")) {
            if (step.trim().isEmpty() || stack.isEmpty()) {
                continue;
            }
            System.out.println("start: step " + step.trim());
            step(step.trim());
            pass(1500);
            follow();
        }
    }

    /** Lets time pass on the app's clock at about real pace, so network answers, delayed posts and timers run. */
    private void pass(long millis) throws InterruptedException {
        long end = SystemClock.uptimeMillis() + millis;
        do {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            Thread.sleep(20);
        } while (SystemClock.uptimeMillis() < end);
    }

    /** Starts an activity as Android resolves it through the manifest, or prints an intent to another app. */
    private void launch(Intent intent, Activity caller, int request) throws Exception {
        Application app = RuntimeEnvironment.getApplication();
        ResolveInfo found = app.getPackageManager().resolveActivity(intent, 0);
        if (found == null || !app.getPackageName().equals(found.activityInfo.packageName)) {
            if (caller == null || request < 0 || !systemScreen(intent, caller)) {
                System.out.println("start: to another app, not launched: " + intent.toUri(0));
            }
            return;
        }
        ActivityInfo info = found.activityInfo;
        for (Screen s : stack) {
            boolean top = s == stack.peek();
            if (s.ctl.get().getClass().getName().equals(info.name) && !s.ctl.get().isFinishing()
                    && (info.launchMode == ActivityInfo.LAUNCH_SINGLE_TASK || info.launchMode == ActivityInfo.LAUNCH_SINGLE_TOP && top)) {
                for (Screen above : stack) {
                    if (above == s) {
                        break;
                    }
                    above.ctl.get().finish();
                }
                System.out.println("start: new intent to " + info.name);
                if (top) {
                    s.ctl.pause().newIntent(intent).resume();
                } else {
                    s.ctl.newIntent(intent);
                }
                return;
            }
        }
        Screen covered = stack.peek();
        if (covered != null) {
            covered.ctl.pause();
        }
        Class<? extends Activity> type = Class.forName(info.name).asSubclass(Activity.class);
        stack.push(new Screen(Robolectric.buildActivity(type, intent.setClassName(info.packageName, info.name)).setup(), caller, request));
        if (covered != null) {
            covered.ctl.stop();
            covered.stopped = true;
        }
        System.out.println("start: showing " + info.name);
    }

    /**
     * The phone's own picker and crop screens, played at once: the picker returns the media store's
     * newest image; the crop screen writes a square JPEG of the picked image (outputX by outputY) to
     * EXTRA_OUTPUT. Both return RESULT_OK to the caller.
     */
    private boolean systemScreen(Intent intent, Activity caller) throws Exception {
        Intent result = new Intent();
        if (Intent.ACTION_GET_CONTENT.equals(intent.getAction()) && String.valueOf(intent.getType()).startsWith("image/")) {
            try (Cursor c = caller.getContentResolver().query(MediaStore.Images.Media.EXTERNAL_CONTENT_URI,
                    new String[]{MediaStore.MediaColumns._ID}, null, null, MediaStore.MediaColumns.DATE_MODIFIED + " DESC")) {
                if (!c.moveToFirst()) {
                    return false;
                }
                result.setData(ContentUris.withAppendedId(MediaStore.Images.Media.EXTERNAL_CONTENT_URI, c.getLong(0)));
            }
        } else if ("com.android.camera.action.CROP".equals(intent.getAction()) && intent.hasExtra(MediaStore.EXTRA_OUTPUT)) {
            Bitmap picked;
            try (InputStream in = caller.getContentResolver().openInputStream(intent.getData())) {
                picked = BitmapFactory.decodeStream(in);
            }
            int side = Math.min(picked.getWidth(), picked.getHeight());
            Bitmap square = Bitmap.createScaledBitmap(Bitmap.createBitmap(picked, (picked.getWidth() - side) / 2, (picked.getHeight() - side) / 2, side, side),
                    intent.getIntExtra("outputX", side), intent.getIntExtra("outputY", side), true);
            try (FileOutputStream out = new FileOutputStream(new File(new URI(intent.getParcelableExtra(MediaStore.EXTRA_OUTPUT).toString())))) {
                square.compress(Bitmap.CompressFormat.JPEG, 90, out);
            }
        } else {
            return false;
        }
        System.out.println("start: the system's screen returned OK for " + intent.toUri(0) + ": " + result.toUri(0));
        shadowOf(caller).receiveResult(intent, Activity.RESULT_OK, result);
        return true;
    }

    /** Launches what the app started and closes what finished, one at a time until nothing changes; then screenshots. */
    private void follow() throws Exception {
        Activity any = stack.peek().ctl.get();
        while (true) {
            ShadowActivity.IntentForResult next = shadowOf(any).getNextStartedActivityForResult();
            Screen done = null;
            Activity asker = null; // the app starts a screen from one that is not finishing
            for (Screen s : stack) {
                done = done == null && s.ctl.get().isFinishing() ? s : done;
                asker = asker == null && !s.ctl.get().isFinishing() ? s.ctl.get() : asker;
            }
            if (services()) {
                continue;
            } else if (next != null) {
                launch(next.intent, asker, next.requestCode);
            } else if (done != null) {
                close(done);
            } else {
                break;
            }
            pass(next != null ? 1500 : 500);
            any = stack.isEmpty() ? any : stack.peek().ctl.get();
        }
        for (List<Toast> shown = shadowOf(RuntimeEnvironment.getApplication()).getShownToasts(); toasts < shown.size(); toasts++) {
            System.out.println("start: toast " + ReflectionHelpers.getField(Shadow.extract(shown.get(toasts)), "text"));
        }
        ClipboardManager board = RuntimeEnvironment.getApplication().getSystemService(ClipboardManager.class);
        String copied = board.hasPrimaryClip() ? String.valueOf(board.getPrimaryClip().getItemAt(0).getText()) : "";
        if (!copied.equals(clip)) {
            System.out.println("start: the clipboard holds " + (clip = copied));
        }
        if (stack.isEmpty()) {
            System.out.println("start: the app closed");
            return;
        }
        String name = stack.peek().ctl.get().getClass().getSimpleName();
        List<View> windows = windows();
        List<View> webs = new ArrayList<>();
        collect(windows.get(windows.size() - 1), v -> v instanceof WebView, webs);
        for (View web : webs) {
            String url = shadowOf((WebView) web).getLastLoadedUrl();
            if (url != null && !url.equals(loaded.put(web, url))) {
                System.out.println("start: web view loads " + url + ": " + answer(url));
            }
        }
        for (int i = 0; i < windows.size(); i++) {
            save(windows.get(i), i == 0 ? name : name + (windows.get(i).getClass().getName().contains("Popup") ? "-popup" : "-dialog"));
        }
    }

    /** Runs the services that the app started or stopped since last asked, as the system does; tells whether there were any. */
    private boolean services() throws Exception {
        ShadowApplication app = shadowOf(RuntimeEnvironment.getApplication());
        boolean any = false;
        for (Intent i; (i = app.getNextStartedService()) != null; any = true) {
            String name = i.getComponent().getClassName();
            // one the app has bound already (Robolectric holds those) is the one instance that takes the start
            Object bound = ((Map<?, ?>) ReflectionHelpers.getField(ReflectionHelpers.getField(
                    Shadow.extract(ShadowInstrumentation.getInstrumentation()), "realBoundServices"), "records")).get(i.getComponent());
            Service running = bound == null ? null : ReflectionHelpers.getField(bound, "service");
            if (running != null) {
                running.onStartCommand(i, 0, ++starts);
                continue;
            }
            if (!services.containsKey(name)) {
                services.put(name, Robolectric.buildService(Class.forName(name).asSubclass(Service.class), i).create());
                System.out.println("start: service created " + name);
            }
            services.get(name).withIntent(i).startCommand(0, ++starts);
        }
        for (Intent i; (i = app.getNextStoppedService()) != null; any = true) {
            ServiceController<? extends Service> stopped = services.remove(i.getComponent().getClassName());
            if (stopped != null) {
                stopped.destroy();
                System.out.println("start: service destroyed " + i.getComponent().getClassName());
            }
        }
        return any;
    }

    /** What the server answers at a web view's address, or the app's asset there. */
    private static String answer(String url) {
        String asset = "file:///android_asset/";
        if (url.startsWith(asset)) {
            try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.substring(asset.length()))) {
                return "asset of " + in.available() + " bytes";
            } catch (IOException e) {
                return "no such asset";
            }
        }
        if (!url.startsWith("http")) {
            return "not fetched";
        }
        try (Response answer = new OkHttpClient().newCall(new Request.Builder().url(url).build()).execute()) {
            return "status " + answer.code();
        } catch (IOException e) {
            return "no answer, " + e;
        }
    }

    /** Removes a finished screen; the one below comes back and the screen that asked gets the result. */
    private void close(Screen s) {
        boolean top = s == stack.peek();
        stack.remove(s);
        Screen below = top ? stack.peek() : null;
        if (top) {
            s.ctl.pause();
        }
        if (below != null && below.stopped) {
            below.ctl.restart();
            below.stopped = false;
        }
        Activity done = s.ctl.get();
        if (s.request >= 0 && s.caller != null && !s.caller.isFinishing()) {
            shadowOf(s.caller).callOnActivityResult(s.request, shadowOf(done).getResultCode(), shadowOf(done).getResultIntent());
        }
        if (below != null) {
            below.ctl.resume();
        }
        if (!s.stopped) {
            s.ctl.stop();
        }
        s.ctl.destroy();
        System.out.println("start: closed " + done.getClass().getName());
    }

    /** The top screen, then its own showing dialogs and popups, newest last. */
    private List<View> windows() {
        Activity top = stack.peek().ctl.get();
        List<View> windows = new ArrayList<>();
        windows.add(top.getWindow().getDecorView());
        for (View view : WindowManagerGlobal.getInstance().getWindowViews()) {
            Context c = view.getContext();
            while (c instanceof ContextWrapper && !(c instanceof Activity)) {
                c = ((ContextWrapper) c).getBaseContext();
            }
            if (c == top && view.isShown()) {
                windows.add(view);
            }
        }
        return windows;
    }

    private void step(String step) throws Exception {
        List<View> windows = windows();
        View root = windows.get(windows.size() - 1);
        String[] p = step.split(":");
        switch (p[0]) {
            case "back":
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_BACK));
                root.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_BACK));
                break;
            case "wait":
                pass(Long.parseLong(p[1]));
                break;
            case "link":
                launch(new Intent(Intent.ACTION_VIEW, Uri.parse(step.substring(5))).addCategory(Intent.CATEGORY_BROWSABLE), null, -1);
                break;
            case "text": // a label, else a link inside a text
                String label = step.substring(5);
                View shown = find(root, v -> v instanceof TextView && label.contentEquals(((TextView) v).getText()));
                View linked = shown != null ? null : find(root, v -> link(v, label) != null);
                if (linked != null && reach(linked)) {
                    link(linked, label).onClick(linked);
                } else {
                    tap(shown, step, false);
                }
                break;
            case "row":
            case "longrow":
                View row = null;
                // scrolled on screen, then looked up again where the finger lands: a list that redraws
                // its rows (the course page's every 3 s) may have put another view there meanwhile
                for (int look = 0; look < 2; look++) {
                    row = row(find(root, p[1]), Integer.parseInt(p[2]), look == 0);
                    row = p.length > 4 && row != null ? row(find(row, p[3]), Integer.parseInt(p[4]), look == 0) : row;
                    if (look == 0 && row != null) {
                        reach(p.length == 4 && find(row, p[3]) != null ? find(row, p[3]) : row);
                    }
                }
                tap(p.length == 4 && row != null ? find(row, p[3]) : row, step, p[0].equals("longrow"));
                break;
            case "long":
                tap(find(root, p[1]), step, true);
                break;
            case "page":
                View pager = find(root, p[1]);
                while (pager instanceof ViewGroup && !(pager instanceof ViewPager)) {
                    pager = ((ViewGroup) pager).getChildAt(0); // a banner holds its pager first
                }
                ((ViewPager) pager).setCurrentItem(Integer.parseInt(p[2]));
                break;
            case "scroll": // a list's row n, or a scroll view's child n (of the one layout it holds)
                View box = find(root, p[1]);
                ViewGroup holder = box instanceof FrameLayout && ((ViewGroup) box).getChildAt(0) instanceof ViewGroup ? (ViewGroup) ((ViewGroup) box).getChildAt(0) : box instanceof ViewGroup ? (ViewGroup) box : null;
                View child = box instanceof RecyclerView ? row(box, Integer.parseInt(p[2]), true) : holder == null ? null : holder.getChildAt(Integer.parseInt(p[2]));
                if (child == null || !reach(child)) {
                    System.out.println("start: nothing brought on screen for " + step);
                }
                break;
            case "pull": // a finger's drag down the refresh layout, or up at the end of its list
            case "more":
                View layout = find(root, p[1]);
                RecyclerView list = layout == null ? null : endList(layout);
                if (p[0].equals("more") && list != null && list.getAdapter() != null && list.getAdapter().getItemCount() > 0) {
                    View last = row(list, list.getAdapter().getItemCount() - 1, true);
                    if (last != null) { // on screen as scroll: brings it, where the page around the list scrolls
                        reach(last);
                    }
                }
                if (layout == null || !reach(layout)) {
                    System.out.println("start: not on screen, not dragged: " + step);
                } else {
                    int[] at = on(layout);
                    int dy = root.getHeight() / 3 * (p[0].equals("pull") ? 1 : -1);
                    drag(root, at[0] + layout.getWidth() / 2f, at[1] + layout.getHeight() / 2f - dy / 2f, dy);
                }
                break;
            case "key": // the keyboard's action key (search, send, done) in that field; Enter where it has none
                View field = find(root, p[1]);
                EditorInfo ime = new EditorInfo();
                if (field instanceof TextView && reach(field) && field.onCreateInputConnection(ime) != null && (ime.imeOptions & EditorInfo.IME_FLAG_NO_ENTER_ACTION) == 0) {
                    ((TextView) field).onEditorAction(ime.imeOptions & EditorInfo.IME_MASK_ACTION);
                } else if (field instanceof TextView && visible(field)) {
                    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_DOWN, KeyEvent.KEYCODE_ENTER));
                    field.dispatchKeyEvent(new KeyEvent(KeyEvent.ACTION_UP, KeyEvent.KEYCODE_ENTER));
                } else {
                    System.out.println("start: no field on screen for " + step);
                }
                break;
            case "wheel": // the finger turns wheel n of the showing picker to the item
                List<View> wheels = new ArrayList<>();
                collect(root, v -> v instanceof WheelView, wheels);
                if (Integer.parseInt(p[1]) < wheels.size() && reach(wheels.get(Integer.parseInt(p[1])))) {
                    WheelView wheel = (WheelView) wheels.get(Integer.parseInt(p[1]));
                    int[] at = on(wheel);
                    float item = ReflectionHelpers.<Float>callInstanceMethod(wheel, "itemHeight");
                    drag(root, at[0] + wheel.getWidth() / 2f, at[1] + wheel.getHeight() / 2f, (wheel.getCurrentItem() - Integer.parseInt(p[2])) * item);
                } else {
                    System.out.println("start: no such wheel on screen: " + step);
                }
                break;
            case "touch": // a touch at a fraction of the view's width, half way down
                View touched = find(root, p[1]);
                if (touched != null && reach(touched)) {
                    int[] at = on(touched);
                    float x = at[0] + touched.getWidth() * Float.parseFloat(p[2]), y = at[1] + touched.getHeight() / 2f;
                    long down = SystemClock.uptimeMillis();
                    root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
                    root.dispatchTouchEvent(MotionEvent.obtain(down, down + 100, MotionEvent.ACTION_UP, x, y, 0));
                } else {
                    System.out.println("start: not on screen, not touched: " + step);
                }
                break;
            case "teacher": // the teacher's console (a stand-in) messages the open lesson through the broker
                if (stack.peek().ctl.get() instanceof CoursePlay2Activity) {
                    TeacherConsole.say(p[1], ReflectionHelpers.getField(stack.peek().ctl.get(), "mSesectionid"), AppUtils.getUID());
                } else {
                    System.out.println("start: no lesson open, no teacher: " + step);
                }
                break;
            case "sms": // the user reads the code the server texted to the phone
                type(find(root, p[1]), StubServer.lastSmsCode(p[2]), step);
                break;
            default:
                int eq = step.indexOf('=');
                if (eq > 0) {
                    type(find(root, step.substring(0, eq)), step.substring(eq + 1), step);
                } else {
                    tap(find(root, step), step, false);
                }
        }
    }

    private void tap(View view, String step, boolean longPress) throws InterruptedException {
        View target = view;
        while (view != null && !(longPress ? view.isLongClickable() : view.isClickable()) && view.getParent() instanceof View) {
            view = (View) view.getParent();
        }
        if (view == null) {
            System.out.println("start: no view for " + step);
        } else if (!view.isEnabled() || !view.isShown()) {
            System.out.println("start: disabled or hidden, not tapped: " + step);
        } else if (!reach(target)) {
            System.out.println("start: not on screen and no scroll brings it there, not tapped: " + step);
        } else if (longPress) {
            view.performLongClick();
        } else {
            view.performClick();
        }
    }

    private void type(View field, String text, String step) throws InterruptedException {
        if (field instanceof TextView && text != null && reach(field)) {
            ((TextView) field).setText(text);
        } else {
            System.out.println("start: nothing typed for " + step);
        }
    }

    /** The layout's last list that is no part of a list's row: the one at its content's end, which loading more extends. */
    private RecyclerView endList(View layout) {
        if (layout instanceof RecyclerView) {
            return (RecyclerView) layout;
        }
        List<View> lists = new ArrayList<>();
        collect(layout, v -> v instanceof RecyclerView, lists);
        for (int i = lists.size() - 1; i >= 0; i--) {
            ViewParent up = lists.get(i).getParent();
            while (up != layout && !(up instanceof RecyclerView)) {
                up = up.getParent();
            }
            if (up == layout) {
                return (RecyclerView) lists.get(i);
            }
        }
        return null;
    }

    /** Row n of a list, which keeps its size on screen, scrolled (where asked) until the row is laid out. */
    private View row(View list, int n, boolean scroll) throws InterruptedException {
        if (!(list instanceof RecyclerView) || ((RecyclerView) list).getAdapter() == null || n >= ((RecyclerView) list).getAdapter().getItemCount()) {
            return null;
        }
        if (scroll) {
            ((RecyclerView) list).scrollToPosition(n);
            pass(200);
        }
        RecyclerView.ViewHolder row = ((RecyclerView) list).findViewHolderForAdapterPosition(n);
        return row == null ? null : row.itemView;
    }

    /**
     * Scrolls the view on screen as the user's swipe would, when it is not (its scroll views and
     * lists move it in); true when it is then on screen.
     */
    private boolean reach(View view) throws InterruptedException {
        if (!visible(view)) {
            view.requestRectangleOnScreen(new Rect(0, 0, view.getWidth(), view.getHeight()), true);
            pass(300);
        }
        return visible(view);
    }

    private static boolean visible(View view) {
        Rect area = new Rect();
        return view.isShown() && view.getGlobalVisibleRect(area) && !area.isEmpty();
    }

    /** The view's top left in its window. */
    private static int[] on(View view) {
        int[] at = new int[2];
        view.getLocationInWindow(at);
        return at;
    }

    /** A finger's drag over the window from (x, y) by dy, held still before it lifts (no fling). */
    private static void drag(View root, float x, float y, float dy) {
        long down = SystemClock.uptimeMillis();
        root.dispatchTouchEvent(MotionEvent.obtain(down, down, MotionEvent.ACTION_DOWN, x, y, 0));
        for (int i = 1; i <= 10; i++) {
            root.dispatchTouchEvent(MotionEvent.obtain(down, down + 20 * i, MotionEvent.ACTION_MOVE, x, y + dy * i / 10, 0));
        }
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_MOVE, x, y + dy, 0));
        root.dispatchTouchEvent(MotionEvent.obtain(down, down + 600, MotionEvent.ACTION_UP, x, y + dy, 0));
    }

    private View find(View root, String idName) {
        int id = root.getResources().getIdentifier(idName, "id", RuntimeEnvironment.getApplication().getPackageName());
        return id == 0 ? null : find(root, v -> v.getId() == id);
    }

    /**
     * The view the user can reach that passes the test: one on screen, else the first that a scroll
     * may bring there; never one on a pager's page not shown (a text's label or an id standing
     * more than once finds the copy the user sees).
     */
    private View find(View root, Predicate<View> test) {
        List<View> found = new ArrayList<>();
        collect(root, test, found);
        for (View view : found) {
            if (visible(view)) {
                return view;
            }
        }
        return found.isEmpty() ? null : found.get(0);
    }

    private void collect(View view, Predicate<View> test, List<View> found) {
        if (!view.isShown()) {
            return;
        }
        if (test.test(view)) {
            found.add(view);
        }
        for (int i = 0; view instanceof ViewGroup && i < ((ViewGroup) view).getChildCount(); i++) {
            View child = ((ViewGroup) view).getChildAt(i);
            // a pager's pages beside the shown one are left out
            if (!(view instanceof ViewPager) || child.getRight() > view.getScrollX() && child.getLeft() < view.getScrollX() + view.getWidth()) {
                collect(child, test, found);
            }
        }
    }

    /** The clickable span (a link) in the view's text whose words are the label, or null. */
    private static ClickableSpan link(View view, String label) {
        if (view instanceof TextView && ((TextView) view).getText() instanceof Spanned) {
            Spanned text = (Spanned) ((TextView) view).getText();
            for (ClickableSpan span : text.getSpans(0, text.length(), ClickableSpan.class)) {
                if (text.subSequence(text.getSpanStart(span), text.getSpanEnd(span)).toString().contains(label)) {
                    return span;
                }
            }
        }
        return null;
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
