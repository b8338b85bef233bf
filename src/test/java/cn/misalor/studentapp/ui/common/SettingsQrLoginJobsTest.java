package cn.misalor.studentapp.ui.common;

import static cn.misalor.studentapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.webkit.WebView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.ui.mine.MineTestKit;

/** Job G25: a web page confirms or cancels a PC login through WebActivity's ZgLoginJs bridge. */
@RunWith(RobolectricTestRunner.class)
public class SettingsQrLoginJobsTest {

    private static WebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("webUrl", "https://service.example/qrlogin").putExtra("title", "扫码登录");
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** The bridge object the page sees as window.ZgLoginJs. */
    private static WebActivity.MyJavascriptInterface bridge(WebActivity web) {
        ViewGroup container = web.findViewById(R.id.swipe_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof WebView) {
                return (WebActivity.MyJavascriptInterface) shadowOf((WebView) container.getChildAt(i)).getJavascriptInterface("ZgLoginJs");
            }
        }
        throw new AssertionError("no web view");
    }

    @Test
    public void g25PageConfirmsPcLogin() {
        TestSupport.login(TestSupport.STUDENT);
        WebActivity web = open();
        WebActivity.MyJavascriptInterface js = bridge(web);
        // Confirming a code that was never scanned is refused and the page stays.
        js.confirm("pc-unscanned-" + System.nanoTime());
        waitFor(() -> "请重新扫码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(web.isFinishing());
        String loginId = "pc-" + System.nanoTime();
        js.scan(loginId);
        MineTestKit.loaded();
        assertFalse(web.isFinishing());
        js.confirm(loginId);
        waitFor(web::isFinishing);
        // The server kept it: the code cannot be scanned again.
        WebActivity second = open();
        bridge(second).scan(loginId);
        waitFor(() -> "二维码已使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void g25BackWhileAScanIsOpenCancelsIt() {
        TestSupport.login(TestSupport.STUDENT);
        WebActivity web = open();
        String loginId = "pc-" + System.nanoTime();
        bridge(web).scan(loginId);
        MineTestKit.loaded();
        web.onBackPressed();
        waitFor(web::isFinishing);
        // Cancelled on the server: confirming that code now fails.
        WebActivity second = open();
        bridge(second).confirm(loginId);
        waitFor(() -> "请重新扫码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, second.isFinishing());
    }
}
