package cn.misalor.studentapp.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.provider.CalendarContract;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;

import cn.misalor.studentapp.utils.AMapLocationUtils;
import cn.misalor.studentapp.utils.ClickUtils;

/**
 * The application Robolectric runs each test in (it picks "Test" + the manifest's application
 * class), for the tests and the start alike: BaseApp, plus the host's part that Robolectric leaves
 * out, set up in {@link #onCreate}; and since every test is a fresh start of the app, the
 * process-wide state that a new process would not have (the event bus, the tap guards) starts anew.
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
        // Device fix (issue 10): -Dstart.location, see deviceFix.
        deviceFix(this, System.getProperty("start.location", ""));
        // Uploads (issue 11): the phone's photos and video in its media store, and the uploads' name lookup (HostUploads).
        HostUploads.setUp(this);
    }

    /**
     * Device fix (issue 10): the device's last known location, "lat,lng,province,city,district,address"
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

    @Override
    public void afterTest(Method method) {
    }
}
