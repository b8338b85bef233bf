package cn.misalor.studentapp.ui.course;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.Activity;
import android.os.Handler;
import android.os.Looper;
import android.view.View;
import android.view.View.MeasureSpec;

import java.util.List;

import androidx.recyclerview.widget.RecyclerView;
import androidx.test.runner.lifecycle.ActivityLifecycleMonitorRegistry;
import androidx.test.runner.lifecycle.Stage;

import com.chad.library.adapter.base.BaseQuickAdapter;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.StartApp;
import cn.misalor.studentapp.TestSupport;
import cn.misalor.studentapp.entity.BBSPostEntity;
import cn.misalor.studentapp.entity.GetBBSPostListResEntity;
import cn.misalor.studentapp.entity.GetCourseInfoResEntity;
import cn.misalor.studentapp.entity.GetVideoStudyStatResEntity;
import cn.misalor.studentapp.entity.SmallClassTimeEntity;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.ui.mine.MineTestKit;

/** The start's steps on the course page as the user's finger takes them (README "Start"). */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@Config(qualifiers = "w360dp-h640dp-hdpi")
public class StartCourseStepsTest {

    /** From the launcher: the seed student logs in with a password (the main screen starts the upload service). */
    private static final String SEED_STUDENT = "tv_agree,page:vp_guide:2,ll_next,ll_login_agree_check,tv_to_code_or_password_login,tv_login_password,"
            + "et_mobile_number=13800000001,et_pwd_password=123456,tv_to_login,ll_close";

    /** The seed student, logged in, opens course 301's 目录 through a link, then takes these steps; returns the screen on top. */
    private static Activity start(String taps) throws Exception {
        TestSupport.login(TestSupport.STUDENT);
        return run("link:studentapp://coursedetail?csid=301,rl_tab_chapter," + taps);
    }

    /** The start from the launcher with these steps; returns the screen on top. */
    private static Activity run(String taps) throws Exception {
        System.setProperty("start.taps", taps);
        try {
            new StartApp().start();
        } finally {
            System.clearProperty("start.taps");
        }
        return ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED).iterator().next();
    }

    @Test
    public void wheelStepLandsOnTheSlotAsked() throws Exception {
        TestSupport.login(TestSupport.STUDENT);
        List<SmallClassTimeEntity> offered = TestSupport.<List<SmallClassTimeEntity>>call(new MVPModel()::toGetSmallClassTime,
                "sesectionid", "30106").getData(); // four slots, less one another student may have booked
        start("row:rc_course_section:2:tv_small_class_reserve,wheel:0:2,et_content=结构化答题,tv_sure");
        GetCourseInfoResEntity info = TestSupport.<GetCourseInfoResEntity>call(new MVPModel()::toGetCourseInfo,
                "csid", "301", "sort", "asc", "type", "2", "zcxbk", "1").getData();
        assertEquals(offered.get(2).getTimetext(), info.getCoursesetinfo().getChapterlist().get(0).getSectionlist().get(2).getXbkyytime());
    }

    @Test
    public void aLowerLessonIsReachedBelowTheHeader() throws Exception {
        Activity lesson = start("tv_tab_playback,row:rc_course_section:1");
        assertEquals("30102", lesson.getIntent().getStringExtra("sesectionid")); // 1.2 学生观
    }

    @Test
    public void aLessonRowRedrawnWhileItScrollsInIsTapped() throws Exception {
        Handler main = new Handler(Looper.getMainLooper());
        main.post(new Runnable() { // the lesson rows redrawn every 50 ms, as the page's live poll does every 3 s
            @Override
            public void run() {
                for (Activity a : ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.RESUMED)) {
                    View lessons = a.findViewById(R.id.rc_course_section);
                    RecyclerView chapters = lessons == null ? null : (RecyclerView) lessons.getParent().getParent().getParent();
                    if (chapters != null) {
                        chapters.getAdapter().notifyDataSetChanged();
                        chapters.measure(MeasureSpec.makeMeasureSpec(chapters.getWidth(), MeasureSpec.EXACTLY),
                                MeasureSpec.makeMeasureSpec(chapters.getHeight(), MeasureSpec.EXACTLY));
                        chapters.layout(chapters.getLeft(), chapters.getTop(), chapters.getRight(), chapters.getBottom());
                    }
                }
                main.postDelayed(this, 50);
            }
        });
        Activity lesson = start("tv_tab_playback,row:rc_course_section:1");
        assertEquals("30102", lesson.getIntent().getStringExtra("sesectionid"));
    }

    @Test
    public void moreLoadsTheEleventhReplyWhereThePageScrolls() throws Exception {
        TestSupport.startServer();
        List<BBSPostEntity> feed = TestSupport.<GetBBSPostListResEntity>call(new MVPModel()::toGetBBSPostList, "listtype", "tj").getData().getPostlist();
        int row = 0;
        while (!feed.get(row).getPostinfo().getPostid().equals("2001")) row++; // where earlier tests' posts have put it
        Activity thread = run(SEED_STUDENT + ",text:论坛,row:rc_post:" + row + ",wait:1000,more:smart_post_detail,wait:2000");
        RecyclerView replies = thread.findViewById(R.id.rc_reply_post_list); // post 2001: eleven replies or more, ten a page
        assertTrue(((BaseQuickAdapter<?, ?>) replies.getAdapter()).getData().size() > 10);
    }

    @Test
    public void aReplyWithAPhotoIsListedOnThePost() throws Exception {
        Activity thread = run(SEED_STUDENT + ",text:论坛,ll_add_post,et_post_content=一张笔记,"
                + "ll_select_img,text:IMG_0001.jpg,text:完成(1/9),tv_title_right,wait:1000,tv_add_reply,et_reply_content=我也来一张,"
                + "ll_select_img,text:IMG_0003.jpg,text:完成(1/9),tv_title_right,wait:2000,tv_add_reply,ll_select_img,text:IMG_0002.jpg,text:完成(1/9)");
        assertTrue(thread instanceof cn.misalor.studentapp.ui.bbs.AddPostActivity); // the next photo reply, from an empty reply box
        assertEquals("", ((android.widget.TextView) thread.findViewById(R.id.et_post_content)).getText().toString());
        Activity post = ActivityLifecycleMonitorRegistry.getInstance().getActivitiesInStage(Stage.STOPPED).stream()
                .filter(a -> a instanceof cn.misalor.studentapp.ui.bbs.BBSPostDetailActivity).findFirst().get();
        assertTrue(TestSupport.findText(post.findViewById(R.id.rc_reply_post_list), "我也来一张") != null); // the list reloaded
    }

    @Test
    public void theSecondsThePageLeavesToTheUploadServiceReachTheServer() throws Exception {
        String phone = MineTestKit.freshPhone(); // a new user, who has watched nothing; the main screen starts the service
        run("tv_agree,page:vp_guide:2,ll_next,ll_login_agree_check,tv_to_code_or_password_login,et_mobile_number=" + phone + ",tv_get_code,sms:et_sms_code:"
                + phone + ",tv_to_login,row:rc_exam_direction:0,row:rc_exam_mode:0,row:rc_exam_section:1,tv_sure,ll_close,link:studentapp://coursedetail?csid=301,rl_tab_chapter,tv_tab_playback,row:rc_course_section:0,wait:1000,tv_4g_play,wait:35000,"
                + "rl_tab_attach,row:rc_attachs:0,wait:3000,row:rc_attachs:0,back,wait:1000,back,wait:2000"); // the handout midway: the page stops twice
        GetVideoStudyStatResEntity stat = TestSupport.<GetVideoStudyStatResEntity>call(new MVPModel()::toGetVideoStudyStat).getData();
        assertEquals("1", stat.getVideostat().getTodaytotal()); // 35 s, less than one batch of 50, each second counted once
        int percent = Integer.parseInt(course301().getChapterlist().get(0).getSectionlist().get(0).getStudypercent());
        assertTrue(percent + "%", percent >= 19 && percent <= 30); // 35 s and on while the handout opens, of 1.1's 180 seconds
        assertEquals(0, course301().getFinishsesection()); // not played to its end
    }

    @Test
    public void aLessonPlayedToItsEndLeavesTheNextOneToStudy() throws Exception {
        Activity next = run(SEED_STUDENT + ",link:studentapp://coursedetail?csid=301,rl_tab_chapter,tv_tab_playback,row:rc_course_section:0,wait:1000,tv_4g_play,"
                + "touch:seek_bar:0.95,wait:12000,back,wait:1000,text:立即学习");
        assertEquals("30102", next.getIntent().getStringExtra("sesectionid")); // 1.1 (03:00) ended, so 立即学习 opens 1.2
        assertEquals(1, course301().getFinishsesection()); // played to its end: the cards' 已学节数
    }

    /** Course 301's recorded lessons, with the logged-in student's progress. */
    private static cn.misalor.studentapp.entity.CourseInfoEntity course301() {
        return TestSupport.<GetCourseInfoResEntity>call(new MVPModel()::toGetCourseInfo, "csid", "301", "sort", "asc", "type", "1").getData().getCoursesetinfo();
    }

    @Test
    public void theRaisedHandStaysLockedForFiveSeconds() throws Exception {
        Activity room = start("row:rc_course_section:2,wait:2000,ll_hand");
        assertTrue(room instanceof SmallClassPlayActivity);
        assertFalse(room.findViewById(R.id.ll_hand).isEnabled()); // 1.5 s after the tap
        TestSupport.pass(4000);
        assertTrue(room.findViewById(R.id.ll_hand).isEnabled());
    }
}
