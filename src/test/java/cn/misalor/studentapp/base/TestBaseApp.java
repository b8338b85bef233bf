package cn.misalor.studentapp.base;

import static org.robolectric.Shadows.shadowOf;

import android.content.ComponentName;
import android.content.Intent;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.bridge.BridgeService;

import java.lang.reflect.Field;
import java.lang.reflect.Method;

import org.greenrobot.eventbus.EventBus;
import org.robolectric.Robolectric;
import org.robolectric.TestLifecycleApplication;

import cn.misalor.studentapp.utils.ClickUtils;

/**
 * The application Robolectric runs each test in (it picks "Test" + the manifest's application
 * class): BaseApp, plus the host's part that Robolectric leaves out. Robolectric binds no declared
 * service, so AndPermission's bridge service is handed to it; and since every test is a fresh start
 * of the app, the process-wide state that a new process would not have (the event bus, the tap
 * guards) starts anew.
 */
public class TestBaseApp extends BaseApp implements TestLifecycleApplication {
    @Override
    public void onCreate() {
        super.onCreate();
        Intent bind = new Intent(AndPermission.bridgeAction(this, null)).setPackage(getPackageName());
        BridgeService service = Robolectric.buildService(BridgeService.class).create().get();
        shadowOf(this).setComponentNameAndServiceForBindServiceForIntent(bind,
                new ComponentName(this, BridgeService.class), service.onBind(bind));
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
