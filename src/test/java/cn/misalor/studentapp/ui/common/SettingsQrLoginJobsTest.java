/*
 * Drives WebActivity opened on a QR-login address, as the page script would. Helpers build the
 * screen, find its WebView inside the swipe container, and take the ZgLoginJs bridge object from
 * the view's shadow, so tests call scan and confirm on it directly. Outcomes are read from toasts
 * and from whether the screen finishes, and a second screen repeats a call to show what the server
 * kept. Two tests cover the asset-backed loading and error pages and the file-chooser path for
 * photos.
 */
package cn.misalor.studentapp.ui.common;

import static cn.misalor.studentapp.TestSupport.waitFor;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Intent;
import android.net.Uri;
import android.os.Looper;
import android.view.ViewGroup;
import android.webkit.WebView;

import java.io.IOException;
import java.io.InputStream;
import java.util.ArrayList;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.ui.mine.MineTestKit;

/** A web page confirms or cancels a PC login through WebActivity's ZgLoginJs bridge; the screen's own loading and error pages. */
@RunWith(RobolectricTestRunner.class)
public class SettingsQrLoginJobsTest {

    /**
     * Builds the screen with the webUrl and title extras and runs it through setup().
     */
    private static WebActivity open() {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), WebActivity.class)
                .putExtra("webUrl", "https://service.example/qrlogin").putExtra("title", "扫码登录");
        return Robolectric.buildActivity(WebActivity.class, intent).setup().get();
    }

    /** The web view the screen shows its page in. */
    private static WebView page(WebActivity web) {
        ViewGroup container = web.findViewById(R.id.swipe_container);
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof WebView) {
                return (WebView) container.getChildAt(i);
            }
        }
        throw new AssertionError("no web view");
    }

    /** The bridge object the page sees as window.ZgLoginJs. */
    private static WebActivity.MyJavascriptInterface bridge(WebActivity web) {
        // Returns the object the activity registered under the name ZgLoginJs with
        // addJavascriptInterface, cast to the activity's interface type.
        return (WebActivity.MyJavascriptInterface) shadowOf(page(web)).getJavascriptInterface("ZgLoginJs");
    }

    /** An address of the app's assets that the build put in the app. */
    private static void assertAsset(String url) throws IOException {
        assertTrue(url, url.startsWith("file:///android_asset/"));
        try (InputStream in = RuntimeEnvironment.getApplication().getAssets().open(url.substring(22))) {
            assertTrue(in.read() > 0);
        }
    }

    @Test
    public void webPageShowsItsLoadingAndErrorPagesFromTheAssets() throws IOException {
        WebActivity web = open();
        // The separate loading view must show a bundled asset page.
        assertAsset(shadowOf((WebView) web.findViewById(R.id.loading_web)).getLastLoadedUrl());
        WebView page = page(web);
        // Reports an error title and then a load error for the page address, after which the page
        // view's last loaded URL must be a bundled asset.
        shadowOf(page).getWebChromeClient().onReceivedTitle(page, "Error 502");
        shadowOf(page).getWebViewClient().onReceivedError(page, -2, "net::ERR_FAILED", "https://service.example/qrlogin");
        assertAsset(shadowOf(page).getLastLoadedUrl());
    }

    @Test
    public void webPageGetsThePhotoPickedForItsFileField() {
        WebActivity web = open();
        WebView page = page(web);
        List<Uri[]> got = new ArrayList<>();
        // The chooser callback is the list's add method, so every delivery of picked URIs is
        // recorded.
        shadowOf(page).getWebChromeClient().onShowFileChooser(page, got::add, null);
        // Idles the main looper so the choice dialog shown by the chooser is on screen.
        shadowOf(Looper.getMainLooper()).idle();
        shadowOf((AlertDialog) ShadowDialog.getLatestDialog()).clickOnItem(1); // 相册
        // Picking the album starts an activity for result, and its request intent is answered with
        // the photo as its data.
        Intent pick = shadowOf(web).getNextStartedActivityForResult().intent;
        Uri photo = Uri.parse("content://media/external/images/media/7");
        shadowOf(web).receiveResult(pick, Activity.RESULT_OK, new Intent().setData(photo));
        // The page's callback must run exactly once, with the photo as the first URI.
        assertEquals(1, got.size());
        assertEquals(photo, got.get(0)[0]);
    }

    @Test
    public void pageConfirmsPcLogin() {
        TestSupport.login(TestSupport.STUDENT);
        WebActivity web = open();
        WebActivity.MyJavascriptInterface js = bridge(web);
        // Confirming a code that was never scanned is refused and the page stays.
        js.confirm("pc-unscanned-" + System.nanoTime());
        // The refusal comes from the server asynchronously, so the latest toast is polled.
        waitFor(() -> "请重新扫码".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(web.isFinishing());
        // The nanoTime suffix gives each run a new login id, so codes already used or cancelled on
        // the same server do not interfere.
        String loginId = "pc-" + System.nanoTime();
        js.scan(loginId);
        MineTestKit.loaded();
        assertFalse(web.isFinishing());
        js.confirm(loginId);
        // A successful confirm finishes the screen, so the test waits for isFinishing.
        waitFor(web::isFinishing);
        // The server kept it: the code cannot be scanned again.
        WebActivity second = open();
        bridge(second).scan(loginId);
        // A second screen scanning the same id gets the used-code toast, which shows that the
        // server recorded the confirm.
        waitFor(() -> "二维码已使用".equals(ShadowToast.getTextOfLatestToast()));
    }

    @Test
    public void backWhileAScanIsOpenCancelsIt() {
        TestSupport.login(TestSupport.STUDENT);
        WebActivity web = open();
        // Scans a new login id, and back on the screen must finish it and cancel the scan on the
        // server.
        String loginId = "pc-" + System.nanoTime();
        bridge(web).scan(loginId);
        MineTestKit.loaded();
        web.onBackPressed();
        waitFor(web::isFinishing);
        // Cancelled on the server: confirming that code now fails.
        WebActivity second = open();
        bridge(second).confirm(loginId);
        // Confirming the cancelled id from a new screen is refused with the rescan toast, and that
        // screen stays open.
        waitFor(() -> "请重新扫码".equals(ShadowToast.getTextOfLatestToast()));
        assertEquals(false, second.isFinishing());
    }
}
