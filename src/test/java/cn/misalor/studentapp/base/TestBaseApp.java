package cn.misalor.studentapp.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.ServiceConnection;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;
import android.provider.CalendarContract;

import java.lang.reflect.Field;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.locks.LockSupport;
import java.util.function.BooleanSupplier;

import com.arialyy.aria.core.AriaManager;
import com.arialyy.aria.core.manager.ThreadTaskManager;
import com.arialyy.aria.core.queue.DTaskQueue;
import com.bumptech.glide.Glide;
import com.zhy.http.okhttp.OkHttpUtils;

import okhttp3.OkHttpClient;
import org.eclipse.paho.android.service.MqttAndroidClient;
import org.eclipse.paho.android.service.MqttService;
import org.eclipse.paho.client.mqttv3.MqttAsyncClient;
import org.eclipse.paho.client.mqttv3.MqttException;
import retrofit2.Retrofit;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;
import org.robolectric.util.ReflectionHelpers;

import cn.misalor.studentapp.net.HttpHelper;
import cn.misalor.studentapp.utils.AMapLocationUtils;
import cn.misalor.studentapp.utils.ClickUtils;

/**
 * The application Robolectric runs each test in (it picks "Test" + the manifest's application
 * class), for the tests and the start alike: BaseApp, plus the host's part that Robolectric leaves
 * out, set up in {@link #onCreate}; and since every test is a fresh start of the app, the
 * process-wide state that a new process would not have (the event bus, the tap guards) starts anew,
 * and the work a test leaves in flight ends with it ({@link #afterTest}).
 * The native libraries that the stand-ins lack are not loaded: the classes that load them are named
 * in robolectric.properties (instrumentedPackages), whose System.loadLibrary Robolectric lets pass.
 */
public class TestBaseApp extends BaseApp implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        // The host's per-app setup, the one place for it: the device and system the app runs in.
        // Each service the manifest declares is created and bound when the app binds it.
        System.setProperty("robolectric.bindRealServices", "true");
        // The device's calendar.
        Robolectric.setupContentProvider(CalendarStandIn.class, CalendarContract.AUTHORITY);
        super.onCreate();
        // Device fix: -Dstart.location, see deviceFix.
        deviceFix(this, System.getProperty("start.location", ""));
        // Uploads: the phone's photos and video in its media store, and the uploads' name lookup (HostUploads).
        HostUploads.setUp(this);
    }

    /**
     * Device fix: the device's last known location, "lat,lng,province,city,district,address"
     * ("" for none), held by the LocationManager where AMap's location client (stubs/libs) reads it;
     * the address part, which AMap's servers would add, rides in the location's extras. A fresh
     * process has no location client yet. Tests call it before the app locates.
     */
    public static void deviceFix(Context context, String fix) {
        try {
            Field client = AMapLocationUtils.class.getDeclaredField("instance");
            client.setAccessible(true);
            client.set(null, null);
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
        String[] f = fix.split(",", 6);
        Location here = null;
        if (f.length == 6) {
            here = new Location(LocationManager.GPS_PROVIDER);
            here.setLatitude(Double.parseDouble(f[0]));
            here.setLongitude(Double.parseDouble(f[1]));
            Bundle address = new Bundle();
            address.putString("province", f[2]);
            address.putString("city", f[3]);
            address.putString("district", f[4]);
            address.putString("address", f[5]);
            here.setExtras(address);
        }
        shadowOf(context.getSystemService(LocationManager.class)).setLastKnownLocation(LocationManager.GPS_PROVIDER, here);
    }

    @Override
    public void beforeTest(Method method) {
        try {
            Field bus = EventBus.class.getDeclaredField("defaultInstance");
            bus.setAccessible(true);
            bus.set(null, null);
            for (String name : new String[]{"lastClickTime", "lastSendTime", "homeCouponDialogShown"}) {
                Field field = ClickUtils.class.getDeclaredField(name);
                field.setAccessible(true);
                field.set(null, field.getType() == boolean.class ? (Object) false : (Object) 0L);
            }
        } catch (ReflectiveOperationException e) {
            throw new AssertionError(e);
        }
    }

    @Override
    public void prepareTest(Object test) {
    }

    /**
     * The test's work in flight ends with it, as a killed process's would: the app's MQTT connections
     * drop, its network calls are cancelled, its downloads stopped and Glide shut down, and what their threads post to the
     * main thread runs now, while the app still lives (Robolectric clears the main looper after this,
     * and a later post would run in the next test's start, with no app).
     */
    @Override
    public void afterTest(Method method) {
        // Its MQTT connections drop and its MQTT clients stop listening (their receivers sit in the
        // process-wide LocalBroadcastManager), with no reconnect under the same client id into the next test.
        for (ServiceConnection c : new ArrayList<>(shadowOf(this).getBoundServiceConnections())) {
            if (c.getClass().getEnclosingClass() == MqttAndroidClient.class) {
                MqttAndroidClient mqtt = ReflectionHelpers.getField(c, "this$0");
                MqttService service = ReflectionHelpers.getField(mqtt, "mqttService");
                for (Object connection : service == null ? List.of() : ((Map<?, ?>) ReflectionHelpers.getField(service, "connections")).values()) {
                    MqttAsyncClient client = ReflectionHelpers.getField(connection, "myClient");
                    try {
                        if (client != null && client.isConnected()) {
                            client.disconnectForcibly(0, 0, false);
                        }
                    } catch (MqttException e) {
                        throw new AssertionError(e);
                    }
                }
                mqtt.unregisterResources();
            }
        }
        OkHttpClient api = (OkHttpClient) ((Retrofit) ReflectionHelpers.getField(Proxy.getInvocationHandler(
                ReflectionHelpers.getField(HttpHelper.getInstance(), "service")), "this$0")).callFactory();
        OkHttpClient utils = OkHttpUtils.getInstance().getOkHttpClient();
        api.dispatcher().cancelAll();
        utils.dispatcher().cancelAll();
        boolean aria = ReflectionHelpers.getStaticField(AriaManager.class, "INSTANCE") != null;
        if (aria) {
            DTaskQueue.getInstance().stopAllTask();
        }
        ThreadPoolExecutor downloads = aria ? ReflectionHelpers.getField(ThreadTaskManager.getInstance(), "mExePool") : null;
        settle(() -> api.dispatcher().runningCallsCount() + utils.dispatcher().runningCallsCount() + (aria ? downloads.getActiveCount() : 0) > 0);
        // Waits for its loads; what they post to the main thread is dropped with the test's looper (run now,
        // it could start a load on the ended engine through an activity's request manager).
        Glide.tearDown();
    }

    /** Runs the main thread's due messages until nothing is busy and nothing more came for 30 ms (10 s at most). */
    private static void settle(BooleanSupplier busy) {
        for (int quiet = 0, i = 0; quiet < 3 && i < 1000; i++) {
            shadowOf(Looper.getMainLooper()).idle();
            quiet = busy.getAsBoolean() || !shadowOf(Looper.getMainLooper()).isIdle() ? 0 : quiet + 1;
            LockSupport.parkNanos(10_000_000); // real time, for the threads
        }
    }
}
