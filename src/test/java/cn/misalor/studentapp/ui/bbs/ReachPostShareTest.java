/*
 * Opens a forum post's detail screen, reads its share count, goes through the share dialog to the
 * WeChat option, and then posts the share-response event on the default EventBus, as the WeChat
 * callback would. It waits for the count to rise by one, then opens the same post again to show
 * that the new count comes back from the server and not only from the first screen.
 */
package cn.misalor.studentapp.ui.bbs;

import static org.junit.Assert.assertEquals;

import android.content.Intent;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowDialog;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.MessageEvent;

/** A post share that WeChat reports done (zgbbs/sharepostdata), as wxapi/WXEntryActivity posts it. */
@RunWith(RobolectricTestRunner.class)
public class ReachPostShareTest {

    @Test
    public void sharedPostCountsOneMoreShare() {
        TestSupport.login(TestSupport.STUDENT);
        BBSPostDetailActivity detail = open("2003");
        // The label is parsed as an integer, so it must hold plain digits; for example "5" gives
        // before = 5, and the expected text becomes "6".
        int before = Integer.parseInt(shares(detail));

        detail.findViewById(R.id.ll_share_post).performClick();
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_wx).performClick();
        // The screen handles the event asynchronously, which is why the new count is polled below
        // rather than read at once.
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_WX_SHARE_RESP, "")); // WeChat: shared

        String after = String.valueOf(before + 1);
        TestSupport.waitFor(() -> after.equals(shares(detail)));
        BBSPostDetailActivity again = open("2003"); // the server kept it
        assertEquals(after, shares(again));
    }

    /**
     * Builds the screen with the post id as the "postid" extra and runs it through setup(). It
     * then waits until the image list has an adapter, which is taken as the sign that the post's
     * details have loaded.
     */
    private static BBSPostDetailActivity open(String postid) {
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSPostDetailActivity.class).putExtra("postid", postid);
        BBSPostDetailActivity detail = Robolectric.buildActivity(BBSPostDetailActivity.class, intent).setup().get();
        TestSupport.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rc_post_detail_img)).getAdapter() != null);
        return detail;
    }

    /**
     * Reads the share-count label as shown text, so callers compare strings, not numbers.
     */
    private static String shares(BBSPostDetailActivity detail) {
        return ((TextView) detail.findViewById(R.id.tv_share_count)).getText().toString();
    }
}
