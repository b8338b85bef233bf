/*
 * Robolectric tests that drive the main screen's forum tab against a test server started once for
 * the class, then check the feeds, row actions, publishing a post and the Q&A pages. Each test
 * logs in or stays logged out, opens the forum through openForum, reaches nested fragments with
 * page, and reads feed rows straight from the adapter data through posts and contents. Every
 * activity made through build is kept in opened, so that close can tear each one down after the
 * test. Any step that waits on a server reply polls with TestSupport.waitFor instead of asserting
 * at once.
 */
package cn.misalor.studentapp.ui.main;

import static cn.misalor.studentapp.TestSupport.assertStarted;
import static cn.misalor.studentapp.TestSupport.findText;
import static cn.misalor.studentapp.TestSupport.pass;
import static cn.misalor.studentapp.TestSupport.tap;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.media.MediaRecorder;
import android.os.Environment;
import android.os.Looper;
import android.view.MotionEvent;
import android.view.ViewGroup;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;

import java.time.Duration;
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
import org.robolectric.shadows.ShadowEnvironment;
import org.robolectric.shadows.ShadowMediaRecorder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.util.ReflectionHelpers;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.BBSPostEntity;
import cn.misalor.studentapp.bean.TiwenlistBean;
import cn.misalor.studentapp.ui.bbs.AddPostActivity;
import cn.misalor.studentapp.ui.bbs.AnswerDetailsActivity;
import cn.misalor.studentapp.ui.bbs.BBSAnswerFragment;
import cn.misalor.studentapp.ui.bbs.BBSCenterFragment;
import cn.misalor.studentapp.ui.bbs.BBSFollowFragment;
import cn.misalor.studentapp.ui.bbs.BBSHotFragment;
import cn.misalor.studentapp.ui.bbs.BBSPostDetailActivity;
import cn.misalor.studentapp.ui.bbs.HuiDaFragment;
import cn.misalor.studentapp.ui.bbs.MyAnswerActivity;
import cn.misalor.studentapp.ui.bbs.PopularFragment;
import cn.misalor.studentapp.ui.bbs.PutQuestionsToActivity;
import cn.misalor.studentapp.ui.bbs.TiWenFragment;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.ui.mine.MineTestKit;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.widget.dialog.CustomProgressDialog;

/**
 * Forum tab of the main screen: feeds with like and follow on a row, publishing
 * from it, and the Q&A tab.
 */
@RunWith(RobolectricTestRunner.class)
public class BBSFeedJobsTest {

    /** Seed student 学员小李 (10003), who follows 王老师 (10002) and likes her post 2001. */
    private static final String POSTER = "13800000003";

    /**
     * Controllers of the activities started through build, in the order they were built.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * The server is started once, so all tests in the class talk to the same server.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            // The activities were resumed by setup(), so they are taken back down in lifecycle
            // order: pause, then stop, then destroy.
            c.pause().stop().destroy();
        }
    }

    // ------------------------------------------------------------------ feeds

    @Test
    public void feedsShowFeaturedFollowedAndHotPosts() {
        // Logging in before MainActivity is built means the feeds load with this user's like and
        // follow flags.
        TestSupport.login(TestSupport.STUDENT);
        MainActivity main = openForum();
        BBSFragment bbs = page(main.getSupportFragmentManager(), BBSFragment.class);

        // 精选: top-level posts only, newest first; replies (e.g. "感谢分享，很有用！") are not listed.
        List<String> featured = waitForContents(page(bbs.getChildFragmentManager(), BBSCenterFragment.class));
        assertTrue(featured.contains("今天打卡刷了50道题，继续加油！"));
        assertTrue(featured.contains("教资笔试备考经验分享：先过一遍考点，再刷真题，最后查漏补缺。"));
        assertFalse(featured.contains("感谢分享，很有用！"));
        // The post that comes first in the list must have the smaller index, which checks
        // newest-first order.
        assertTrue(featured.indexOf("今天打卡刷了50道题，继续加油！")
                < featured.indexOf("教资笔试备考经验分享：先过一遍考点，再刷真题，最后查漏补缺。"));

        // 关注: the demo student follows only 王老师.
        clickTab(bbs, "关注");
        // The follow fragment can only be found after clickTab has shown its tab.
        BBSFollowFragment follow = page(bbs.getChildFragmentManager(), BBSFollowFragment.class);
        waitForContents(follow);
        // This loop passes trivially on an empty list, which is why waitForContents first makes
        // sure there are rows.
        for (BBSPostEntity post : posts(follow)) {
            assertEquals("王老师", post.getPostinfo().getUserinfo().getNickname());
        }

        // 热榜: the most liked and replied post comes first.
        clickTab(bbs, "热榜");
        List<String> hot = waitForContents(page(bbs.getChildFragmentManager(), BBSHotFragment.class));
        assertEquals("教资笔试备考经验分享：先过一遍考点，再刷真题，最后查漏补缺。", hot.get(0));

        // Tapping a featured post opens its thread.
        BBSCenterFragment center = page(bbs.getChildFragmentManager(), BBSCenterFragment.class);
        // The id is read before the click so it can be compared with the extra on the started
        // intent.
        String postid = posts(center).get(0).getPostinfo().getPostid();
        row(center, 0).performClick();
        // Robolectric records startActivity calls instead of running them, and
        // getNextStartedActivity hands back the recorded intent.
        Intent next = shadowOf(main).getNextStartedActivity();
        assertEquals(BBSPostDetailActivity.class.getName(), next.getComponent().getClassName());
        assertEquals(postid, next.getStringExtra("postid"));
    }

    @Test
    public void feedActionsNeedLogin() {
        // No login in this test, so every row and header action should send the user to Login
        // instead of acting.
        MainActivity main = openForum();
        BBSFragment bbs = page(main.getSupportFragmentManager(), BBSFragment.class);
        BBSCenterFragment center = page(bbs.getChildFragmentManager(), BBSCenterFragment.class);
        waitForContents(center);

        // Each action fetches the row again, because a click can rebind or recycle the view
        // holder.
        row(center, 0).findViewById(R.id.ll_like_post).performClick();
        assertStarted(main, LoginActivity.class);
        row(center, 0).findViewById(R.id.ll_follow).performClick();
        assertStarted(main, LoginActivity.class);
        bbs.requireView().findViewById(R.id.ll_add_post).performClick();
        assertStarted(main, LoginActivity.class);
    }

    @Test
    public void likeAndFollowFromFeaturedFeed() {
        TestSupport.login(POSTER);
        MainActivity main = openForum();
        BBSFragment bbs = page(main.getSupportFragmentManager(), BBSFragment.class);
        BBSCenterFragment center = page(bbs.getChildFragmentManager(), BBSCenterFragment.class);
        // The row is found by its text, not by a fixed position, because posts newer than the seed
        // post can sit above it.
        int row = waitForContents(center).indexOf("教资笔试备考经验分享：先过一遍考点，再刷真题，最后查漏补缺。");
        BBSPostEntity post = posts(center).get(row);
        // Precondition from the seed data: the poster already follows this author.
        assertEquals("已关注", text(row(center, row), R.id.tv_follow));

        // Unfollow 王老师 from her post, then follow again.
        row(center, row).findViewById(R.id.ll_follow).performClick();
        // The label changes only after the server replies, so the test polls for it. The next line
        // then checks that the same entity object was changed in place.
        TestSupport.waitFor(() -> "+关注".equals(text(row(center, row), R.id.tv_follow)));
        assertEquals("0", post.getPostinfo().getUserinfo().getIsfollow());
        row(center, row).findViewById(R.id.ll_follow).performClick();
        TestSupport.waitFor(() -> "已关注".equals(text(row(center, row), R.id.tv_follow)));

        // 学员小李 already likes this post: unlike, then like again.
        int likes = Integer.parseInt(post.getPostinfo().getLikecount());
        assertEquals("1", post.getPostinfo().getIslike());
        row(center, row).findViewById(R.id.ll_like_post).performClick();
        TestSupport.waitFor(() -> String.valueOf(likes - 1).equals(text(row(center, row), R.id.tv_post_like_count)));
        assertEquals("0", post.getPostinfo().getIslike());
        row(center, row).findViewById(R.id.ll_like_post).performClick();
        TestSupport.waitFor(() -> String.valueOf(likes).equals(text(row(center, row), R.id.tv_post_like_count)));
        assertEquals("1", post.getPostinfo().getIslike());
    }

    // ------------------------------------------------------------------ publishing a post

    @Test
    public void publishPostOpensItAndFeaturedFeedShowsIt() {
        TestSupport.login(POSTER);
        MainActivity main = openForum();
        BBSFragment bbs = page(main.getSupportFragmentManager(), BBSFragment.class);
        BBSCenterFragment center = page(bbs.getChildFragmentManager(), BBSCenterFragment.class);
        waitForContents(center);

        bbs.requireView().findViewById(R.id.ll_add_post).performClick();
        Intent intent = assertStarted(main, AddPostActivity.class);
        // The recorded intent is turned into a real AddPostActivity here, because Robolectric does
        // not start it by itself.
        Activity add = build(AddPostActivity.class, intent);

        // Empty text: nothing is sent.
        add.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请填写帖子内容", ShadowToast.getTextOfLatestToast());
        assertFalse(add.isFinishing());

        // The nanoTime suffix makes the text unique, so the feed check below finds this post and
        // not an earlier one on the shared server.
        String content = "F02 新帖 " + System.nanoTime();
        ((EditText) add.findViewById(R.id.et_post_content)).setText(content);
        // Two of the phone's photos, uploaded as the post's images.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        // The three permissions are granted first, so tapping the image picker goes straight to
        // the album. pickInAlbum then picks its items 0 and 1.
        add.findViewById(R.id.ll_select_img).performClick();
        TestSupport.pickInAlbum(add, 0, 1);
        add.findViewById(R.id.tv_title_right).performClick();
        // The page finishing marks a successful publish, and the toast is checked only after that.
        TestSupport.waitFor(add::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        // The detail screen is started from the add page, not from main, so the intent is looked
        // up on add.
        Intent detail = assertStarted(add, BBSPostDetailActivity.class);
        assertNotNull(detail.getStringExtra("postid"));
        RecyclerView images = build(BBSPostDetailActivity.class, detail).findViewById(R.id.rc_post_detail_img);
        // This waits in two steps: first the adapter must hold exactly two images, then each cell
        // must have a loaded bitmap.
        TestSupport.waitFor(() -> images.getAdapter() != null && images.getAdapter().getItemCount() == 2);
        TestSupport.waitFor(() -> shown(images, 0) && shown(images, 1));

        // The feed reloads (event 10037) and lists the new post first.
        TestSupport.waitFor(() -> !contents(center).isEmpty() && content.equals(contents(center).get(0)));
        assertEquals(detail.getStringExtra("postid"), posts(center).get(0).getPostinfo().getPostid());
    }

    // ------------------------------------------------------------------ Q&A tab: hot questions, asking, my Q&A

    @Test
    public void hotQuestionsListAndOpenDetail() {
        MainActivity main = openForum();
        BBSFragment bbs = page(main.getSupportFragmentManager(), BBSFragment.class);
        clickTab(bbs, "问答");
        // The chosen tab is drawn at 16sp, as on a full bind.
        TextView chosen = (TextView) findText(bbs.requireView().findViewById(R.id.rc_bbs_tab), "问答");
        // 16sp is turned into pixels with the device's display metrics and compared with a
        // tolerance of 0.01 px.
        assertEquals(android.util.TypedValue.applyDimension(android.util.TypedValue.COMPLEX_UNIT_SP, 16,
                chosen.getResources().getDisplayMetrics()), chosen.getTextSize(), 0.01f);
        BBSAnswerFragment answer = page(bbs.getChildFragmentManager(), BBSAnswerFragment.class);
        PopularFragment popular = page(answer.getChildFragmentManager(), PopularFragment.class);
        RecyclerView list = popular.requireView().findViewById(R.id.rc_post);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);

        // Only question posts are listed, newest first.
        List<String> texts = new ArrayList<>();
        // The Q&A list's adapter holds TiwenlistBean.DataBean.PostlistBean rows, not
        // BBSPostEntity, so the shared posts helper cannot be used here.
        for (Object row : ((BaseQuickAdapter<?, ?>) list.getAdapter()).getData()) {
            texts.add(((TiwenlistBean.DataBean.PostlistBean) row).getPostinfo().getContent());
        }
        assertEquals("面试结构化题目有没有好的答题模板？", texts.get(0));
        assertTrue(texts.contains("综合素质的作文大家都怎么准备的？"));
        assertFalse(texts.contains("今天打卡刷了50道题，继续加油！"));

        // A pull to refresh shows a loading dialog that closes once the list answers.
        ((SmartRefreshLayout) popular.requireView().findViewById(R.id.smart_bbs_center)).autoRefresh();
        // The dialog is checked right after autoRefresh, so it has to be shown before the looper
        // runs the request.
        assertNotNull(MineTestKit.showing(CustomProgressDialog.class));
        TestSupport.waitFor(() -> MineTestKit.showing(CustomProgressDialog.class) == null);
        // One built first and shown later has its content in one day/night root too.
        CustomProgressDialog later = new CustomProgressDialog(main, "加载中", false, false);
        later.show();
        assertEquals(1, count(later.getWindow().getDecorView(), R.id.dialog_day_night_view));
        later.dismiss();

        // Like while logged out opens Login; tapping a row opens the Q&A detail page.
        row(popular, 0).findViewById(R.id.ll_like_post).performClick();
        assertStarted(main, LoginActivity.class);
        row(popular, 0).performClick();
        // The Q&A detail is built from the intent that the row click recorded.
        Activity details = build(AnswerDetailsActivity.class, assertStarted(main, AnswerDetailsActivity.class));
        assertEquals("问答详情", text(details.getWindow().getDecorView(), R.id.tv_title_content));
        // Holding the voice button records until it is let go (on a phone with its storage mounted).
        ShadowEnvironment.setExternalStorageState(Environment.MEDIA_MOUNTED);
        View voice = details.findViewById(R.id.iv_voice);
        // ACTION_DOWN at event time 0 starts holding. After 3 s of idle looper time the recorder,
        // read from the private field mediaRecorder, must be recording.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, 0, 0, 0));
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3));
        MediaRecorder recorder = ReflectionHelpers.getField(details, "mediaRecorder");
        assertEquals(ShadowMediaRecorder.STATE_RECORDING, shadowOf(recorder).getState());
        // ACTION_UP at event time 3000 ms releases the button, and the recorder is expected back
        // in its initial state.
        voice.dispatchTouchEvent(MotionEvent.obtain(0, 3000, MotionEvent.ACTION_UP, 0, 0, 0));
        assertEquals(ShadowMediaRecorder.STATE_INITIAL, shadowOf(recorder).getState());
    }

    /**
     * Depth-first count of the root and every descendant whose id matches. For example, a matching
     * root with one matching child gives 2.
     */
    private static int count(View root, int id) {
        int n = root.getId() == id ? 1 : 0;
        if (root instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) root).getChildCount(); i++) n += count(((ViewGroup) root).getChildAt(i), id);
        }
        return n;
    }

    @Test
    public void askQuestionAndMyQuestionsPlaceholder() {
        MainActivity main = openForum();
        BBSFragment bbs = page(main.getSupportFragmentManager(), BBSFragment.class);
        clickTab(bbs, "问答");
        BBSAnswerFragment answer = page(bbs.getChildFragmentManager(), BBSAnswerFragment.class);

        // Logged out, both entries open Login.
        answer.requireView().findViewById(R.id.tv_submit).performClick();
        assertStarted(main, LoginActivity.class);
        answer.requireView().findViewById(R.id.iv_myanswer).performClick();
        assertStarted(main, LoginActivity.class);

        // Logging in happens after the forum is already open, so the same buttons that sent the
        // user to Login now open their pages.
        TestSupport.login(TestSupport.STUDENT);
        // Asking a question: empty text is refused; a question is sent as a post, the page closes and the featured feed lists it first.
        answer.requireView().findViewById(R.id.tv_submit).performClick();
        Activity ask = build(PutQuestionsToActivity.class, assertStarted(main, PutQuestionsToActivity.class));
        ask.findViewById(R.id.tv_title_right).performClick();
        assertEquals("请填写帖子内容", ShadowToast.getTextOfLatestToast());
        String question = "F11 提问 " + System.nanoTime();
        ((EditText) ask.findViewById(R.id.et_post_content)).setText(question);
        ask.findViewById(R.id.tv_title_right).performClick();
        TestSupport.waitFor(ask::isFinishing);
        assertEquals("发布成功", ShadowToast.getTextOfLatestToast());
        BBSCenterFragment center = page(bbs.getChildFragmentManager(), BBSCenterFragment.class);
        // The question appears in the featured feed as its first post.
        TestSupport.waitFor(() -> !contents(center).isEmpty() && question.equals(contents(center).get(0)));

        // Both tabs of "my Q&A" show five empty rows.
        answer.requireView().findViewById(R.id.iv_myanswer).performClick();
        MyAnswerActivity mine = build(MyAnswerActivity.class, assertStarted(main, MyAnswerActivity.class));
        // Gives the two pager fragments time to create their views before they are looked up.
        pass(100);
        RecyclerView asked = page(mine.getSupportFragmentManager(), TiWenFragment.class).requireView().findViewById(R.id.rc_post);
        RecyclerView answered = page(mine.getSupportFragmentManager(), HuiDaFragment.class).requireView().findViewById(R.id.rc_post);
        // Both lists are expected to hold five rows whatever the server holds.
        assertEquals(5, asked.getAdapter().getItemCount());
        assertEquals(5, answered.getAdapter().getItemCount());
    }

    // ------------------------------------------------------------------ steps

    private MainActivity openForum() {
        // The preference is written before MainActivity is built, since building it is what reads
        // the settings.
        SPUtils.setSP(BaseApp.getContext(), AppConstants.SP_IS_SHOW_BBS, true);
        // The home tab asks for location 1 s after start; granted up front, it asks no questions.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(
                Manifest.permission.ACCESS_COARSE_LOCATION, Manifest.permission.ACCESS_FINE_LOCATION);
        // An explicit intent for MainActivity goes through build, so close tears it down too.
        MainActivity main = build(MainActivity.class, new Intent(RuntimeEnvironment.getApplication(), MainActivity.class));
        pass(100);
        // Each pass gives the tab bar, and then the forum fragments, time to lay out before they
        // are searched.
        tap(findText(main.findViewById(R.id.tab_main), "论坛"));
        pass(300);
        return main;
    }

    /**
     * setup() runs create, start and resume, so the returned activity is already on screen.
     */
    private <T extends Activity> T build(Class<T> screen, Intent intent) {
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    /** Taps a tab of the forum's own strip (精选/问答/关注/热榜). */
    private static void clickTab(BBSFragment bbs, String title) {
        tap(findText(bbs.requireView().findViewById(R.id.rc_bbs_tab), title));
        pass(300);
    }

    /**
     * Returns the first attached fragment of the type and fails the test with its simple name if
     * there is none.
     */
    private static <T extends Fragment> T page(FragmentManager fm, Class<T> type) {
        for (Fragment f : fm.getFragments()) {
            if (type.isInstance(f)) {
                return type.cast(f);
            }
        }
        throw new AssertionError("no " + type.getSimpleName());
    }

    @SuppressWarnings("unchecked")
    private static List<BBSPostEntity> posts(Fragment feed) {
        // All feed fragments use the same list id, rc_post, so one helper serves each of them.
        RecyclerView list = feed.requireView().findViewById(R.id.rc_post);
        // This returns the adapter's own list, not a copy, so later reads see rows added when the
        // feed reloads.
        return ((BaseQuickAdapter<BBSPostEntity, ?>) list.getAdapter()).getData();
    }

    private static List<String> contents(Fragment feed) {
        List<String> out = new ArrayList<>();
        for (BBSPostEntity p : posts(feed)) {
            out.add(p.getPostinfo().getContent());
        }
        return out;
    }

    /**
     * Polls until there is at least one post, then returns the texts in list order.
     */
    private static List<String> waitForContents(Fragment feed) {
        TestSupport.waitFor(() -> !posts(feed).isEmpty());
        return contents(feed);
    }

    private static View row(Fragment feed, int position) {
        RecyclerView list = feed.requireView().findViewById(R.id.rc_post);
        // Scrolling alone does not bind the holder. Each poll runs the looper for 20 ms so that
        // layout can happen, until the position has a holder.
        list.scrollToPosition(position);
        TestSupport.waitFor(() -> {
            pass(20);
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    /** Whether the image of a grid cell has loaded (from its address on the storage's host). */
    private static boolean shown(RecyclerView grid, int position) {
        ImageView image = TestSupport.row(grid, position).findViewById(R.id.iv_img);
        // Only a decoded image counts: a placeholder or an empty cell is not a BitmapDrawable.
        return image.getDrawable() instanceof BitmapDrawable;
    }

    private static String text(View root, int id) {
        return ((TextView) root.findViewById(id)).getText().toString();
    }
}
