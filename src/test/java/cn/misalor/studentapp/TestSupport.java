package cn.misalor.studentapp;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Intent;
import android.os.Looper;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ListView;
import android.widget.TextView;
import androidx.recyclerview.widget.RecyclerView;

import java.time.Duration;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.function.BiConsumer;
import java.util.function.BooleanSupplier;
import java.util.function.Predicate;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import com.huantansheng.easyphotos.ui.AlbumActivity;

import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.LoginResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.server.StubServer;
import cn.misalor.studentapp.utils.AppUtils;
import rx.Subscriber;

/** Shared test steps: the replacement server, waiting on the main looper, and a logged-in user. */
public final class TestSupport {
    /** Seed student of stubs/server/data.json (password 123456). */
    public static final String STUDENT = "13800000001";

    private TestSupport() {
    }

    public static void startServer() {
        StubServer.start();
    }

    /** Runs the main looper, where network results arrive, until the condition holds (10 s at most). */
    public static void waitFor(BooleanSupplier condition) {
        long end = System.currentTimeMillis() + 10000;
        while (true) {
            shadowOf(Looper.getMainLooper()).idle();
            if (condition.getAsBoolean()) {
                return;
            }
            if (System.currentTimeMillis() > end) {
                throw new AssertionError("condition not met within 10 s");
            }
            try {
                Thread.sleep(20);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
    }

    /** Lets pending requests finish and their results run, for the given real time. */
    public static void settle(long millis) {
        long end = System.currentTimeMillis() + millis;
        waitFor(() -> System.currentTimeMillis() >= end);
    }

    /** Logs in with a password and stores the session the way LoginByCodeOrPwdActivity does. */
    public static void login(String phone) {
        startServer();
        keep(call(new MVPModel()::toPwdLogin, "phonenumber", phone, "password", "123456"));
    }

    /** Logs a phone number in by SMS code (the server makes the account on first use) and stores the session as the login screens do. */
    public static LoginResEntity loginBySms(String phone) {
        startServer();
        MVPModel model = new MVPModel();
        BaseBean<String> sent = call(model::toGetSmsCode, "phonenumber", phone, "action", "smslogin");
        if (!sent.isSuccess()) throw new AssertionError(sent.getDesc());
        return keep(call(model::toSmsCodeLogin, "phonenumber", phone, "smscode", StubServer.lastSmsCode(phone, "smslogin")));
    }

    /** Stores a login's session as the login screens do. */
    private static LoginResEntity keep(BaseBean<LoginResEntity> res) {
        if (!res.isSuccess()) throw new AssertionError(res.getDesc());
        UserBean userBean = new UserBean(BaseApp.getContext());
        userBean.setUid(res.getData().getUid());
        userBean.setSsotoken(res.getData().getSsotoken());
        AppUtils.saveUserInfoEntity(res.getData().getUserinfo());
        return res.getData();
    }

    /** A user of its own (registered on first use, password 123456), logged in. */
    public static void newUser(String phone) {
        startServer();
        call(new MVPModel()::toGetSmsCode, "phonenumber", phone, "action", "regnew");
        String code = StubServer.lastSmsCode(phone, "regnew");
        if (code != null) {
            call(new MVPModel()::toPhoneNumberRegNew, "phonenumber", phone, "smscode", code, "password", "123456");
        }
        login(phone);
    }

    /** Calls one of MVPModel's requests with the given key/value pairs and waits for the answer. */
    public static <T> BaseBean<T> call(BiConsumer<Subscriber<BaseBean<T>>, Map<String, String>> api, String... kv) {
        Map<String, String> params = new HashMap<>();
        for (int i = 0; i + 1 < kv.length; i += 2) params.put(kv[i], kv[i + 1]);
        Object[] out = new Object[1];
        api.accept(new Subscriber<BaseBean<T>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                out[0] = e;
            }

            @Override
            public void onNext(BaseBean<T> bean) {
                out[0] = bean;
            }
        }, params);
        waitFor(() -> out[0] != null);
        if (out[0] instanceof Throwable) throw new AssertionError((Throwable) out[0]);
        @SuppressWarnings("unchecked")
        BaseBean<T> bean = (BaseBean<T>) out[0];
        return bean;
    }

    /** The row view at pos, laid out so it exists even when off screen. */
    public static View row(RecyclerView rv, int pos) {
        rv.scrollToPosition(pos);
        int w = Math.max(rv.getWidth(), 320), h = Math.max(rv.getHeight(), 2000);
        rv.measure(View.MeasureSpec.makeMeasureSpec(w, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(h, View.MeasureSpec.EXACTLY));
        rv.layout(rv.getLeft(), rv.getTop(), rv.getLeft() + w, rv.getTop() + h);
        RecyclerView.ViewHolder holder = rv.findViewHolderForAdapterPosition(pos);
        assertNotNull("row " + pos, holder);
        return holder.itemView;
    }

    /** Ticks the given rows (the phone's photos or videos, newest first) in the album the screen opened, then 完成. */
    public static void pickInAlbum(Activity from, int... rows) {
        Intent[] next = new Intent[1];
        waitFor(() -> (next[0] = shadowOf(from).getNextStartedActivity()) != null);
        View album = Robolectric.buildActivity(AlbumActivity.class, next[0]).setup().get().getWindow().getDecorView();
        ListView list = (ListView) find(album, v -> v instanceof ListView);
        waitFor(() -> list.getCount() > rows[rows.length - 1]);
        for (int row : rows) list.performItemClick(list, row, row);
        find(album, v -> v instanceof TextView && ((TextView) v).getText().toString().startsWith("完成")).performClick();
    }

    private static View find(View v, Predicate<View> p) {
        if (p.test(v)) return v;
        for (int i = 0; v instanceof ViewGroup && i < ((ViewGroup) v).getChildCount(); i++) {
            View found = find(((ViewGroup) v).getChildAt(i), p);
            if (found != null) return found;
        }
        return null;
    }

    /** The view showing exactly this text, or null. */
    public static View findText(View root, String text) {
        return find(root, v -> v instanceof TextView && text.contentEquals(((TextView) v).getText()));
    }

    /** The caption shown just before each of these values in its row ("" where none is). */
    public static List<String> captions(View root, int... ids) {
        List<String> out = new java.util.ArrayList<>();
        for (int id : ids) {
            View value = root.findViewById(id);
            ViewGroup row = (ViewGroup) value.getParent();
            View before = row.getChildAt(row.indexOfChild(value) - 1);
            out.add(before instanceof TextView && before.isShown() ? ((TextView) before).getText().toString() : "");
        }
        return out;
    }

    /** Clicks the nearest view around the given one that takes clicks. */
    public static void tap(View v) {
        while (!v.hasOnClickListeners()) {
            v = (View) v.getParent();
        }
        v.performClick();
    }

    /** Lets the screens' own delayed steps run, moving the main looper's clock on. */
    public static void pass(long millis) {
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(millis));
    }

    /** The activity the given one started next, which must be of that screen. */
    public static Intent assertStarted(Activity from, Class<?> screen) {
        Intent next = shadowOf(from).getNextStartedActivity();
        assertNotNull("nothing started, expected " + screen.getSimpleName(), next);
        assertEquals(screen.getName(), next.getComponent().getClassName());
        return next;
    }

    /** The shown dialog whose message reads the given text. */
    public static Dialog dialogWith(String message) {
        shadowOf(Looper.getMainLooper()).idle();
        List<Dialog> shown = ShadowDialog.getShownDialogs();
        for (int i = shown.size() - 1; i >= 0; i--) {
            TextView m = shown.get(i).findViewById(R.id.message);
            if (shown.get(i).isShowing() && m != null && message.equals(m.getText().toString())) {
                return shown.get(i);
            }
        }
        throw new AssertionError("no dialog saying " + message);
    }

    /** The page the app's own host serves at a link, as a web view gets it. */
    public static String fetch(String url) throws Exception {
        try (java.io.InputStream in = new java.net.URL(url).openStream()) {
            return new String(in.readAllBytes(), java.nio.charset.StandardCharsets.UTF_8);
        }
    }

    /** The contrast ratio of two colours (3 and above reads as large or bold text). */
    public static float contrast(int a, int b) {
        float x = android.graphics.Color.luminance(a) + 0.05f, y = android.graphics.Color.luminance(b) + 0.05f;
        return Math.max(x, y) / Math.min(x, y);
    }

    /** The contrast of a text view's text with the colour it is drawn on. */
    public static float contrast(View text) {
        return contrast(((TextView) text).getCurrentTextColor(), under(text));
    }

    /** The colour a view is drawn on: its own solid background, else its parent's. */
    public static int under(View v) {
        android.graphics.drawable.Drawable d = v.getBackground();
        int c = d instanceof android.graphics.drawable.ColorDrawable ? ((android.graphics.drawable.ColorDrawable) d).getColor()
                : d instanceof android.graphics.drawable.GradientDrawable && ((android.graphics.drawable.GradientDrawable) d).getColor() != null
                ? ((android.graphics.drawable.GradientDrawable) d).getColor().getDefaultColor() : 0;
        return android.graphics.Color.alpha(c) > 0 ? c : under((View) v.getParent());
    }
}
