/*
 * Tests the "my posts" screen reached from the Mine tab of the main screen, using the stub server
 * started once for the class. Each controller built through `keep` is recorded so `close` can
 * destroy it after the test. The main test logs in as a seeded teacher and follows the Mine tab's
 * row to capture the started intent. It replays that intent into a real `MyPostActivity`, then
 * checks the header counts, the post list, like and unlike, and opening a thread. Two further
 * tests cover having no session, which gives a timeout toast, and a user with no posts, who sees a
 * readable empty label.
 */
package cn.misalor.studentapp.ui.mine;

import static cn.misalor.studentapp.TestSupport.findText;
import static cn.misalor.studentapp.TestSupport.pass;
import static cn.misalor.studentapp.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.content.Intent;
import android.view.View;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

import java.util.ArrayList;
import java.util.List;

import org.junit.After;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.BBSPostEntity;
import cn.misalor.studentapp.ui.bbs.BBSPostDetailActivity;
import cn.misalor.studentapp.ui.main.MainActivity;
import cn.misalor.studentapp.ui.main.MineNewFragment;
import cn.misalor.studentapp.utils.SPUtils;

/** My posts, opened from the Mine tab, with its like button. */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the page's stacked views leave room for the list rows.
@Config(qualifiers = "w411dp-h2400dp")
public class BBSMyPostJobsTest {

    /** 王老师 (10002): one post of her own (2001) and one reply (2006); followed by two users. */
    private static final String TEACHER = "13800000002";

    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * Started once per class, so all three tests share one server and its state, such as like
     * counts.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            c.pause().stop().destroy();
        }
    }

    @Test
    public void myPostsFromMineShowHeaderAndOwnPosts() {
        TestSupport.login(TEACHER);
        SPUtils.setSP(BaseApp.getContext(), AppConstants.SP_IS_SHOW_BBS, true);
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // Main is built only after the login, the forum flag and both location permissions are in
        // place, because the activity reads them while it is set up.
        MainActivity main = keep(Robolectric.buildActivity(MainActivity.class)).setup().get();
        // Switches tabs by tapping the tab whose text is "我的", not by index.
        tap(findText(main.findViewById(R.id.tab_main), "我的"));
        View row = mine(main).requireView().findViewById(R.id.lin_mypost);
        assertEquals(View.VISIBLE, row.getVisibility());
        // The row is visible before its click listener is attached, so the test waits for the
        // listener before clicking.
        TestSupport.waitFor(row::hasOnClickListeners);
        row.performClick();
        // Robolectric only records started activities, so the captured intent is replayed into a
        // fresh `MyPostActivity` below.
        Intent intent = shadowOf(main).getNextStartedActivity();
        assertEquals(MyPostActivity.class.getName(), intent.getComponent().getClassName());

        MyPostActivity myPosts = keep(Robolectric.buildActivity(MyPostActivity.class, intent)).setup().get();
        pass(300);
        // Waits for both the header name and the list, which arrive in separate responses.
        TestSupport.waitFor(() -> "王老师".equals(text(myPosts, R.id.tv_nike_name)) && !posts(myPosts).isEmpty());
        // Post count "1" is the teacher's single post, 2001; the reply is not counted in the list.
        // Fans "2" matches her two followers.
        assertEquals("1", text(myPosts, R.id.tv_post_count));
        assertEquals("2", text(myPosts, R.id.tv_fans));
        assertEquals(1, posts(myPosts).size());
        assertEquals("2001", posts(myPosts).get(0).getPostinfo().getPostid());

        // Like and unlike the own post from the list.
        int likes = Integer.parseInt(posts(myPosts).get(0).getPostinfo().getLikecount());
        // Each click toggles the like. The test waits for the adapter data to change, then checks
        // the row shows the same number.
        firstRow(myPosts).findViewById(R.id.ll_like_post).performClick();
        TestSupport.waitFor(() -> String.valueOf(likes + 1).equals(posts(myPosts).get(0).getPostinfo().getLikecount()));
        assertEquals(String.valueOf(likes + 1), ((TextView) firstRow(myPosts).findViewById(R.id.tv_post_like_count)).getText().toString());
        firstRow(myPosts).findViewById(R.id.ll_like_post).performClick();
        TestSupport.waitFor(() -> String.valueOf(likes).equals(posts(myPosts).get(0).getPostinfo().getLikecount()));

        // A row opens the thread.
        firstRow(myPosts).performClick();
        Intent detail = shadowOf(myPosts).getNextStartedActivity();
        assertEquals(BBSPostDetailActivity.class.getName(), detail.getComponent().getClassName());
        // The detail screen is told which thread to open through the "postid" extra.
        assertEquals("2001", detail.getStringExtra("postid"));
    }

    @Test
    public void headerWithoutSessionReportsTimeout() {
        // No login before this build, so the server refuses the header request.
        MyPostActivity myPosts = keep(Robolectric.buildActivity(MyPostActivity.class)).setup().get();
        pass(300);
        TestSupport.waitFor(() -> "登录超时，请重新登录".equals(ShadowToast.getTextOfLatestToast()));
        // The refused session leaves the list empty.
        assertTrue(posts(myPosts).isEmpty());
    }

    @Test
    public void noPostsReadsEmpty() {
        // A fresh user has no posts, so the list should show its empty view.
        MineTestKit.newUser();
        MyPostActivity myPosts = keep(Robolectric.buildActivity(MyPostActivity.class)).setup().get();
        pass(300);
        TestSupport.waitFor(() -> findText(myPosts.getWindow().getDecorView(), "暂无数据") != null);
        View empty = findText(myPosts.getWindow().getDecorView(), "暂无数据");
        assertTrue(empty.isShown());
        // The empty label must keep a contrast ratio of at least 3 against white to stay readable.
        assertTrue(TestSupport.contrast(((TextView) empty).getCurrentTextColor(), android.graphics.Color.WHITE) >= 3);
    }

    // ------------------------------------------------------------------ steps

    private <T extends android.app.Activity> ActivityController<T> keep(ActivityController<T> c) {
        // Records the controller for teardown and returns it so the call can be chained into
        // `setup()`.
        opened.add(c);
        return c;
    }

    /**
     * Finds the Mine tab's fragment among the attached fragments. It fails the test with an
     * `AssertionError` if the tab has not been added.
     */
    private static MineNewFragment mine(MainActivity main) {
        for (Fragment f : main.getSupportFragmentManager().getFragments()) {
            if (f instanceof MineNewFragment) {
                return (MineNewFragment) f;
            }
        }
        throw new AssertionError("no Mine tab");
    }

    /**
     * The cast is unchecked because the adapter's generic type is lost at runtime; it assumes the
     * list's adapter holds `BBSPostEntity` rows.
     */
    @SuppressWarnings("unchecked")
    private static List<BBSPostEntity> posts(MyPostActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rc_post);
        return ((BaseQuickAdapter<BBSPostEntity, ?>) list.getAdapter()).getData();
    }

    /**
     * Polls, letting 20 ms pass each time, until position 0 has a bound view holder, then returns
     * that row's view.
     */
    private static View firstRow(MyPostActivity activity) {
        RecyclerView list = activity.findViewById(R.id.rc_post);
        TestSupport.waitFor(() -> {
            pass(20);
            return list.findViewHolderForAdapterPosition(0) != null;
        });
        View row = list.findViewHolderForAdapterPosition(0).itemView;
        assertNotNull(row);
        return row;
    }

    private static String text(android.app.Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
