/*
 * Exercises a forum thread screen and the dialogs and screens it opens, against a test server
 * started once for the class. build records every activity's controller in opened, so close can
 * pause, stop and destroy each one after the test. open resets toasts and waits until the image
 * grid has an adapter, which happens both for a loaded post and for a refusal. replies and
 * moreComments read the adapters' backing lists, and replyRow scrolls a reply into view and idles
 * the main looper until its view holder exists. Each test logs in through TestSupport.login, or
 * stays logged out to check that actions lead to login.
 */
package cn.misalor.studentapp.ui.bbs;

import static cn.misalor.studentapp.TestSupport.assertStarted;
import static cn.misalor.studentapp.TestSupport.findText;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.Activity;
import android.app.Dialog;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.drawable.BitmapDrawable;
import android.os.Looper;
import android.view.View;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.chad.library.adapter.base.BaseQuickAdapter;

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
import org.robolectric.annotation.Config;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.entity.BBSPostCommentEntity;
import cn.misalor.studentapp.entity.BBSPostEntity;
import cn.misalor.studentapp.oss.OssConfig;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.widget.dialog.BBSAddPostCommentDialog;
import cn.misalor.studentapp.widget.dialog.BBSMoreCommentDialog;
import cn.misalor.studentapp.widget.dialog.BBSReplyPostDialog;
import cn.misalor.studentapp.widget.dialog.ShareDialog;

/**
 * A forum thread (BBSPostDetailActivity) and what starts from it: read, reply, comment,
 * like, follow, share, report. Seed posts: 2001 by 王老师 (reply 2005
 * with two comments), 2002 by 学员小李 (reply 2006 by 王老师), 2003 and 2004 by 学员小周/学员小李.
 */
@RunWith(RobolectricTestRunner.class)
// A tall screen, so the thread's stacked views leave room for the reply rows.
@Config(qualifiers = "w411dp-h2400dp")
public class BBSThreadJobsTest {

    private static final String LI = "13800000003";    // 学员小李, uid 10003
    private static final String ZHOU = "13800000004";  // 学员小周, uid 10004

    /**
     * JUnit makes a new instance for each test, so this list only holds controllers built by the
     * current test.
     */
    private final List<ActivityController<?>> opened = new ArrayList<>();

    /**
     * The server and its seed data are shared by the class; tests that post add System.nanoTime to
     * their text, so they find their own reply among any left by earlier runs.
     */
    @BeforeClass
    public static void server() {
        TestSupport.startServer();
    }

    @After
    public void close() {
        for (ActivityController<?> c : opened) {
            // Takes each built activity through the rest of its lifecycle so none stays resumed
            // into the next test.
            c.pause().stop().destroy();
        }
    }

    // ------------------------------------------------------------------ reading a thread

    @Test
    public void readThreadWithRepliesAndOwnerFilter() {
        BBSPostDetailActivity detail = open("2001");
        assertEquals("教资笔试备考经验分享：先过一遍考点，再刷真题，最后查漏补缺。", text(detail, R.id.tv_post_content));
        assertEquals("王老师", text(detail, R.id.tv_user_name));
        // Post 2001 carries two images in its grid.
        assertEquals(2, ((RecyclerView) detail.findViewById(R.id.rc_post_detail_img)).getAdapter().getItemCount());
        // Replies arrive after the post itself, so the list is polled before it is read.
        TestSupport.waitFor(() -> !replies(detail).isEmpty());
        BBSPostEntity reply = replies(detail).get(0);
        assertEquals("感谢分享，很有用！", reply.getPostinfo().getContent());
        // The reply entity carries its comments inline, two for this reply.
        assertEquals(2, reply.getPostinfo().getPostcomment().size());

        // 只看楼主: the only reply is not the poster's, so the list empties.
        detail.findViewById(R.id.tv_only_show_owner).performClick();
        // The list title switches to the owner filter at once, while the emptied list arrives
        // later.
        assertEquals("只看楼主", text(detail, R.id.tv_reply_list_title));
        TestSupport.waitFor(() -> replies(detail).isEmpty());

        // A post that does not exist: the server's refusal is shown.
        open("999999");
        // open reset the toasts first, so this message can only come from the missing thread.
        TestSupport.waitFor(() -> "帖子不存在".equals(ShadowToast.getTextOfLatestToast()));
    }

    // ------------------------------------------------------------------ replying

    @Test
    public void replyToPostAppearsInReplies() {
        TestSupport.login(ZHOU);
        BBSPostDetailActivity detail = open("2004");
        detail.findViewById(R.id.tv_add_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        // The reply button opens the reply dialog as the latest dialog.
        assertTrue(dialog instanceof BBSReplyPostDialog);

        // A blank reply is not sent and the dialog stays.
        ((EditText) dialog.findViewById(R.id.et_reply_content)).setText("   ");
        // Whitespace-only text counts as blank, so the dialog stays showing.
        dialog.findViewById(R.id.tv_commit).performClick();
        assertTrue(dialog.isShowing());

        // nanoTime makes the text unique across runs against the same server, so contains matches
        // this reply and not an older one.
        String content = "F04 回复 " + System.nanoTime();
        ((EditText) dialog.findViewById(R.id.et_reply_content)).setText(content);
        dialog.findViewById(R.id.tv_commit).performClick();
        // A valid commit dismisses the dialog at once, while the success toast and the new row
        // arrive later.
        assertFalse(dialog.isShowing());
        TestSupport.waitFor(() -> "发布成功".equals(ShadowToast.getTextOfLatestToast()));
        TestSupport.waitFor(() -> replyContents(detail).contains(content));
    }

    @Test
    public void replyWithImageShowsItAndUploadFailureIsReported() {
        TestSupport.login(ZHOU);
        String content = "F04 带图回复";
        BBSPostDetailActivity detail = open("2004");
        detail.findViewById(R.id.tv_add_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reply_content)).setText(content);
        // Camera and storage permissions are granted before the image button is tapped; the album
        // is then driven by pickInAlbum, which takes the first photo.
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.CAMERA,
                Manifest.permission.READ_EXTERNAL_STORAGE, Manifest.permission.WRITE_EXTERNAL_STORAGE);
        dialog.findViewById(R.id.ll_select_img).performClick();
        TestSupport.pickInAlbum(detail, 0);
        // The picked photo and the typed text go on to the publish page in reply mode.
        Intent intent = shadowOf(detail).getNextStartedActivity();
        AddPostActivity add = build(AddPostActivity.class, intent);
        assertEquals(content, ((EditText) add.findViewById(R.id.et_post_content)).getText().toString());
        assertEquals(1, ((RecyclerView) add.findViewById(R.id.rc_select_img)).getAdapter().getItemCount());
        // Publishing finishes the page once the upload and post succeed, and the thread updates
        // only after the result is passed back.
        add.findViewById(R.id.tv_title_right).performClick();
        TestSupport.waitFor(add::isFinishing);
        // The result goes back with no data intent, only the code from the publish page.
        shadowOf(detail).receiveResult(intent, shadowOf(add).getResultCode(), null);
        TestSupport.waitFor(() -> replyContents(detail).contains(content));
        // The new row is located by its text, since other replies may sit before it.
        RecyclerView images = replyRow(detail, replyContents(detail).indexOf(content)).findViewById(R.id.rc_reply_post_img_list);
        // The image counts as loaded once the first cell's ImageView holds a BitmapDrawable.
        TestSupport.waitFor(() -> ((ImageView) TestSupport.row(images, 0).findViewById(R.id.iv_img)).getDrawable() instanceof BitmapDrawable);

        // The storage refuses an access key it does not know: the upload's failure is shown.
        String key = OssConfig.ACCESS_KEY_ID;
        // The real key is put back in finally, so later tests keep it even if the wait below
        // fails.
        OssConfig.ACCESS_KEY_ID = "REVOKED_KEY_ID";
        try {
            // A second publish page is built from the same intent, so it has the same text and
            // photo, and only the key differs.
            AddPostActivity refused = build(AddPostActivity.class, intent);
            refused.findViewById(R.id.tv_title_right).performClick();
            // The expected toast is the app's upload message followed by the storage service's
            // error code.
            TestSupport.waitFor(() -> "OSS上传图片异常，请重试InvalidAccessKeyId".equals(ShadowToast.getTextOfLatestToast()));
            // A failed upload leaves the page open.
            assertFalse(refused.isFinishing());
        } finally {
            OssConfig.ACCESS_KEY_ID = key;
        }

        // Reply mode with neither text nor images.
        Intent empty = new Intent(RuntimeEnvironment.getApplication(), AddPostActivity.class).putExtra("postid", "2004");
        // The intent carries only a post id, so the page opens in reply mode with no text and no
        // images.
        AddPostActivity blank = build(AddPostActivity.class, empty);
        blank.findViewById(R.id.tv_title_right).performClick();
        // This refusal is immediate, so it is asserted without waiting.
        assertEquals("请填写内容或添加图片", ShadowToast.getTextOfLatestToast());
        assertFalse(blank.isFinishing());
    }

    // ------------------------------------------------------------------ commenting on a reply

    @Test
    public void commentOnReplyAndReadMoreComments() {
        TestSupport.login(ZHOU);
        BBSPostDetailActivity detail = open("2002");
        TestSupport.waitFor(() -> !replies(detail).isEmpty());
        // The comment count is a string in the entity, parsed so it can be compared after one
        // comment is added.
        int before = Integer.parseInt(replies(detail).get(0).getPostinfo().getCommentcount());

        // 评论 on the reply by 王老师: the dialog names whom it answers; blank text is refused.
        replyRow(detail, 0).findViewById(R.id.tv_reply_content).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof BBSAddPostCommentDialog);
        assertEquals("回复  王老师：多积累素材，按“总-分-总”结构写。", ((TextView) dialog.findViewById(R.id.tv_reply_info)).getText().toString());
        // Committing with nothing typed gives a toast and leaves the dialog open.
        dialog.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写内容", ShadowToast.getTextOfLatestToast());
        assertTrue(dialog.isShowing());

        String content = "F05 评论 " + System.nanoTime();
        ((EditText) dialog.findViewById(R.id.et_comment_content)).setText(content);
        dialog.findViewById(R.id.tv_commit).performClick();
        // The new comment shows inline in the reply's comment list, and the count rises by exactly
        // one.
        TestSupport.waitFor(() -> comments(replies(detail).get(0)).contains(content));
        assertEquals(before + 1, Integer.parseInt(replies(detail).get(0).getPostinfo().getCommentcount()));

        // 更多评论 on a reply of another thread lists all its comments.
        BBSPostDetailActivity other = open("2001");
        TestSupport.waitFor(() -> !replies(other).isEmpty());
        // The reply's comment area opens a sheet that lists all its comments.
        replyRow(other, 0).findViewById(R.id.ll_reply_post_comment).performClick();
        Dialog more = ShadowDialog.getLatestDialog();
        assertTrue(more instanceof BBSMoreCommentDialog);
        RecyclerView list = more.findViewById(R.id.rc_comment);
        // At least two are awaited, the seeded comments of the reply; the first one in the sheet
        // is a seeded text.
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() >= 2);
        assertEquals("不客气，一起加油。", moreComments(list).get(0).getContent());
    }

    @Test
    public void moreCommentsOnReplyWithoutComments() {
        TestSupport.login(LI);
        BBSPostDetailActivity detail = open("2004");
        // A fresh reply is posted so that a reply with no comments is sure to exist.
        String content = "F05 无评论回复 " + System.nanoTime();
        // A fresh reply has no comments yet.
        detail.findViewById(R.id.tv_add_reply).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        ((EditText) dialog.findViewById(R.id.et_reply_content)).setText(content);
        dialog.findViewById(R.id.tv_commit).performClick();
        TestSupport.waitFor(() -> replyContents(detail).contains(content));
        // Its row is found by text, since earlier runs may have left other replies in this thread.
        int row = replyContents(detail).indexOf(content);
        replyRow(detail, row).findViewById(R.id.ll_reply_post_comment).performClick();
        // With no comments the tap gives this toast, which is asserted right away.
        assertEquals("暂无评论", ShadowToast.getTextOfLatestToast());
    }

    // ------------------------------------------------------------------ likes

    @Test
    public void likeAndUnlikePostReplyAndComment() {
        TestSupport.login(ZHOU);
        BBSPostDetailActivity detail = open("2002");
        TextView count = detail.findViewById(R.id.tv_post_like_count);
        // The like count is read from the counter's text and compared as a string after each
        // toggle.
        int likes = Integer.parseInt(count.getText().toString());

        // The first click likes and the second unlikes; the icon's resource id tells the two
        // states apart.
        detail.findViewById(R.id.ll_post_like).performClick();
        TestSupport.waitFor(() -> String.valueOf(likes + 1).equals(count.getText().toString()));
        assertEquals(R.mipmap.ic_post_like_purple, icon(detail.findViewById(R.id.iv_post_like)));
        detail.findViewById(R.id.ll_post_like).performClick();
        TestSupport.waitFor(() -> String.valueOf(likes).equals(count.getText().toString()));
        assertEquals(R.mipmap.ic_post_like_black, icon(detail.findViewById(R.id.iv_post_like)));

        // The reply below it.
        TestSupport.waitFor(() -> !replies(detail).isEmpty());
        // Reply likes are checked on the adapter's entity, whose islike flag moves between "1" and
        // "0" with the count.
        int replyLikes = Integer.parseInt(replies(detail).get(0).getPostinfo().getLikecount());
        replyRow(detail, 0).findViewById(R.id.ll_like_reply_post).performClick();
        TestSupport.waitFor(() -> String.valueOf(replyLikes + 1).equals(replies(detail).get(0).getPostinfo().getLikecount()));
        assertEquals("1", replies(detail).get(0).getPostinfo().getIslike());
        replyRow(detail, 0).findViewById(R.id.ll_like_reply_post).performClick();
        TestSupport.waitFor(() -> String.valueOf(replyLikes).equals(replies(detail).get(0).getPostinfo().getLikecount()));
        assertEquals("0", replies(detail).get(0).getPostinfo().getIslike());

        // A comment in the "more comments" sheet.
        BBSPostDetailActivity other = open("2001");
        TestSupport.waitFor(() -> !replies(other).isEmpty());
        replyRow(other, 0).findViewById(R.id.ll_reply_post_comment).performClick();
        // The latest dialog is the comments sheet that was just opened.
        RecyclerView list = ShadowDialog.getLatestDialog().findViewById(R.id.rc_comment);
        TestSupport.waitFor(() -> list.getAdapter().getItemCount() > 0);
        BBSPostCommentEntity first = moreComments(list).get(0);
        int commentLikes = Integer.parseInt(first.getLikecount());
        // The comment's row may not be laid out yet when the data arrives, so the test waits for
        // its view holder before clicking.
        TestSupport.waitFor(() -> list.findViewHolderForAdapterPosition(0) != null);
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_like_comment).performClick();
        TestSupport.waitFor(() -> String.valueOf(commentLikes + 1).equals(moreComments(list).get(0).getLikecount()));
        // The view holder is looked up again, because the row may be rebound after the count
        // changes.
        list.findViewHolderForAdapterPosition(0).itemView.findViewById(R.id.ll_like_comment).performClick();
        TestSupport.waitFor(() -> String.valueOf(commentLikes).equals(moreComments(list).get(0).getLikecount()));
    }

    // ------------------------------------------------------------------ following the poster

    @Test
    public void followAndUnfollowPoster() {
        TestSupport.login(LI);
        // Thread 2003 is not the logged-in user's own, so the follow button shows.
        BBSPostDetailActivity detail = open("2003");
        View follow = detail.findViewById(R.id.ll_follow);
        assertEquals(View.VISIBLE, follow.getVisibility());
        assertEquals("+关注", text(detail, R.id.tv_follow));
        follow.performClick();
        TestSupport.waitFor(() -> "已关注".equals(text(detail, R.id.tv_follow)));

        // The server kept it: reopened, the thread shows the poster as followed.
        BBSPostDetailActivity again = open("2003");
        assertEquals("已关注", text(again, R.id.tv_follow));
        // Unfollowing puts the server back in the unfollowed state that the first assertion
        // expects on a later run.
        again.findViewById(R.id.ll_follow).performClick();
        TestSupport.waitFor(() -> "+关注".equals(text(again, R.id.tv_follow)));

        // One's own post offers no follow button.
        BBSPostDetailActivity own = open("2002");
        assertEquals(View.GONE, own.findViewById(R.id.ll_follow).getVisibility());
    }

    // ------------------------------------------------------------------ sharing; actions that need login

    @Test
    public void shareToMomentsStopsAtWeChatAndCopyLink() {
        TestSupport.login(TestSupport.STUDENT);
        BBSPostDetailActivity detail = open("2001");
        // The share count is kept as text to compare after both share attempts.
        String shares = text(detail, R.id.tv_share_count);

        detail.findViewById(R.id.ll_share_post).performClick();
        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog instanceof ShareDialog);
        // Sharing to Moments needs the WeChat client; without it a toast appears and the dialog
        // closes.
        dialog.findViewById(R.id.ll_share_wx_circle).performClick();
        TestSupport.waitFor(() -> "您未安装微信客户端".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(dialog.isShowing());

        detail.findViewById(R.id.ll_share_post).performClick();
        // The share dialog is fetched again, because the previous one was dismissed.
        ShadowDialog.getLatestDialog().findViewById(R.id.ll_share_copy).performClick();
        assertEquals("复制成功", ShadowToast.getTextOfLatestToast());
        ClipboardManager clipboard = (ClipboardManager) RuntimeEnvironment.getApplication().getSystemService(Context.CLIPBOARD_SERVICE);
        // The copied link ends with the query that names post 2001.
        assertTrue(clipboard.getPrimaryClip().getItemAt(0).getText().toString().endsWith("/post?postid=2001"));
        // No share was completed, so the count stays.
        assertEquals(shares, text(detail, R.id.tv_share_count));
    }

    @Test
    public void threadActionsNeedLogin() {
        // No login in this test, so each guarded action starts the login screen instead.
        BBSPostDetailActivity detail = open("2001");
        TestSupport.waitFor(() -> !replies(detail).isEmpty());
        // The four thread-level buttons are checked one at a time, each followed by an assertion
        // on the start it made.
        int[] buttons = {R.id.tv_add_reply, R.id.ll_post_like, R.id.ll_follow, R.id.ll_share_post};
        for (int id : buttons) {
            detail.findViewById(id).performClick();
            assertStarted(detail, LoginActivity.class);
        }
        // Commenting on a reply and liking a reply are guarded in the same way.
        replyRow(detail, 0).findViewById(R.id.tv_reply_content).performClick();
        assertStarted(detail, LoginActivity.class);
        replyRow(detail, 0).findViewById(R.id.ll_like_reply_post).performClick();
        assertStarted(detail, LoginActivity.class);
    }

    // ------------------------------------------------------------------ reporting a post

    @Test
    public void reportPostAfterChoosingTypeAndReason() {
        TestSupport.login(TestSupport.STUDENT);
        BBSPostDetailActivity detail = open("2003");
        // The title bar's right button opens the report screen, passing the thread's post id.
        detail.findViewById(R.id.tv_title_right).performClick();
        Intent intent = assertStarted(detail, ComplaintsReportActivity.class);
        assertEquals("2003", intent.getStringExtra("postid"));
        ComplaintsReportActivity report = build(ComplaintsReportActivity.class, intent);

        // Submission checks run in order: a report type first, then a reason.
        report.findViewById(R.id.tv_commit).performClick();
        assertEquals("请选择举报类型", ShadowToast.getTextOfLatestToast());
        tapTag(report, "垃圾广告");
        report.findViewById(R.id.tv_commit).performClick();
        assertEquals("请填写举报理由", ShadowToast.getTextOfLatestToast());

        ((EditText) report.findViewById(R.id.et_content)).setText("链接广告");
        // The counter shows the typed length against a 200 limit, so the four characters typed
        // give 4/200.
        assertEquals("4/200", text(report, R.id.tv_input_count));
        report.findViewById(R.id.tv_commit).performClick();
        // Polls until a showing dialog with a message view exists, so an older dialog without one
        // cannot be taken for the success dialog.
        TestSupport.waitFor(() -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.message) != null);
        Dialog done = ShadowDialog.getLatestDialog();
        assertEquals("提交成功", ((TextView) done.findViewById(R.id.message)).getText().toString());
        // Confirming the success dialog closes the report screen.
        done.findViewById(R.id.btn_right).performClick();
        assertTrue(report.isFinishing());
    }

    @Test
    public void reportWhileLoggedOutIsRefused() {
        // No login here; type and reason are both filled, so the only refusal left is the login
        // one, which arrives asynchronously.
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), ComplaintsReportActivity.class).putExtra("postid", "2003");
        ComplaintsReportActivity report = build(ComplaintsReportActivity.class, intent);
        tapTag(report, "其他违规信息");
        ((EditText) report.findViewById(R.id.et_content)).setText("未登录举报");
        report.findViewById(R.id.tv_commit).performClick();
        TestSupport.waitFor(() -> "请先登录".equals(ShadowToast.getTextOfLatestToast()));
        assertFalse(report.isFinishing());
    }

    // ------------------------------------------------------------------ steps

    /** Opens a thread and waits until its post (or the refusal) has arrived. */
    private BBSPostDetailActivity open(String postid) {
        // Clears toasts so a later wait for a toast text cannot match one left by an earlier
        // screen.
        ShadowToast.reset();
        Intent intent = new Intent(RuntimeEnvironment.getApplication(), BBSPostDetailActivity.class).putExtra("postid", postid);
        BBSPostDetailActivity detail = build(BBSPostDetailActivity.class, intent);
        // The image grid gets its adapter once the post (or the refusal) has arrived.
        TestSupport.waitFor(() -> ((RecyclerView) detail.findViewById(R.id.rc_post_detail_img)).getAdapter() != null);
        return detail;
    }

    private <T extends Activity> T build(Class<T> screen, Intent intent) {
        // setup takes the activity to resumed, and the controller is kept so close can tear it
        // down.
        ActivityController<T> c = Robolectric.buildActivity(screen, intent).setup();
        opened.add(c);
        return c.get();
    }

    @SuppressWarnings("unchecked")
    private static List<BBSPostEntity> replies(BBSPostDetailActivity detail) {
        RecyclerView list = detail.findViewById(R.id.rc_reply_post_list);
        // Returns the adapter's backing list, so each read after a wait sees the latest data; the
        // cast expects a BaseQuickAdapter of posts.
        return ((BaseQuickAdapter<BBSPostEntity, ?>) list.getAdapter()).getData();
    }

    private static List<String> replyContents(BBSPostDetailActivity detail) {
        List<String> out = new ArrayList<>();
        for (BBSPostEntity p : replies(detail)) {
            out.add(p.getPostinfo().getContent());
        }
        return out;
    }

    private static List<String> comments(BBSPostEntity reply) {
        List<String> out = new ArrayList<>();
        // A reply may have no comment list; that case gives an empty result instead of a
        // NullPointerException.
        if (reply.getPostinfo().getPostcomment() != null) {
            for (BBSPostCommentEntity c : reply.getPostinfo().getPostcomment()) {
                out.add(c.getContent());
            }
        }
        return out;
    }

    @SuppressWarnings("unchecked")
    private static List<BBSPostCommentEntity> moreComments(RecyclerView list) {
        return ((BaseQuickAdapter<BBSPostCommentEntity, ?>) list.getAdapter()).getData();
    }

    private static View replyRow(BBSPostDetailActivity detail, int position) {
        RecyclerView list = detail.findViewById(R.id.rc_reply_post_list);
        // A row that is off screen has no view holder until it is scrolled to and laid out.
        list.scrollToPosition(position);
        TestSupport.waitFor(() -> {
            // Each poll idles the main looper 20 ms so the scroll and layout get to run.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20));
            return list.findViewHolderForAdapterPosition(position) != null;
        });
        return list.findViewHolderForAdapterPosition(position).itemView;
    }

    private static void tapTag(Activity report, String label) {
        View flow = report.findViewById(R.id.flow_complaint_report);
        View tag = findText(flow, label);
        // Climbs from the label to the first ancestor that handles clicks, because the view that
        // holds the text may not be the clickable tag itself.
        while (!tag.isClickable() && !tag.hasOnClickListeners()) {
            tag = (View) tag.getParent();
        }
        tag.performClick();
    }

    private static int icon(ImageView view) {
        // Compares icons by the resource id Robolectric records for the drawable, not by pixels.
        return shadowOf(view.getDrawable()).getCreatedFromResId();
    }

    private static String text(Activity activity, int id) {
        return ((TextView) activity.findViewById(id)).getText().toString();
    }
}
