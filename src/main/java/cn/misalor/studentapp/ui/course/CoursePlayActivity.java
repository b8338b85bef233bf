/*
 * Shows a course section's playback screen. The section id comes from the intent's sesectionid
 * extra. init sizes the player area to 16:9, builds a three-tab pager for chat, downloads and
 * exercises, and asks the presenter for the section info. On success it fills the rating,
 * thumbnail and names, refills the public attachment list, then posts
 * EVENT_COURSE_ATTACH_DATA_INIT. A Handler opens the rating dialog or the feedback dialog by
 * message code. Back returns a landscape screen to portrait before it finishes the activity.
 */
package cn.misalor.studentapp.ui.course;

import android.content.pm.ActivityInfo;
import android.content.res.Configuration;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivityCoursePlayBinding;
import cn.misalor.studentapp.entity.CourseAttachEntity;
import cn.misalor.studentapp.entity.CourseVideoInfoEntity;
import cn.misalor.studentapp.entity.GetCourseVideoInfoResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.presenter.GetCourseVideoInfoPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.widget.dialog.CourseFeedbackDialog;
import cn.misalor.studentapp.widget.dialog.EvaluateTeacherDialog;
import cn.misalor.studentapp.widget.dialog.LiveQuestionDialog;
import cn.misalor.studentapp.widget.dialog.VideoSpeedDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;

/**
 * 视频播放详情
 */
public class CoursePlayActivity extends BaseActivity<ActivityCoursePlayBinding> implements MVPContract.IGetCourseVideoInfoView {
    private LiveQuestionDialog liveQuestionDialog;
    private VideoSpeedDialog videoSpeedDialog;

    private MyPagerAdapter mAdapter;
    private GetCourseVideoInfoPresenter getCourseVideoInfoPresenter;

    /**
     * Tab titles are matched by index with mFragments; getPageTitle and getItem use the same
     * position.
     */
    private final String[] mTitles = {
            "聊天区", "资料下载", "课后练习"
    };
    /**
     * Holds the three tab fragments created once in init; the pager adapter hands out these same
     * instances.
     */
    private ArrayList<Fragment> mFragments = new ArrayList<>();
    /**
     * Public so other classes can read it; each successful load clears and refills it.
     */
    public List<CourseAttachEntity> courseAttachEntityList = new ArrayList<>();//课件列表
    public String mSesectionid = "";//小节id
    private String mVideoId = "";//视频id

    @Override
    public void init() {
        mSesectionid = getIntent().getStringExtra("sesectionid");
        initViewListener();

        //播放器外层高度（16:9）
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.rlParentPlayer.getLayoutParams();
        // 0.56 is close to 9/16 (0.5625). Example: a 1080 px wide screen gives 1080 * 0.56 =
        // 604.8, cast to 604 px.
        layoutParams.height = (int) (DensityUtil.getScreenWidth(mContext) * 0.56);
        binding.rlParentPlayer.setLayoutParams(layoutParams);

        mFragments.add(new CourseChatRoomFragment());
        mFragments.add(new CourseAttachsFragment());
        mFragments.add(new CourseExercisesFragment());

        mAdapter = new MyPagerAdapter(getSupportFragmentManager());
        binding.vpCoursePlay.setAdapter(mAdapter);
        // Binds the tab strip to the pager with the three titles; the title array and the fragment
        // list must stay the same length.
        binding.tlCoursePlay.setViewPager(binding.vpCoursePlay, mTitles);
        binding.vpCoursePlay.setCurrentItem(0);//默认选中第一个

        // The request is sent last, after the views and pager are set up that the success callback
        // fills in.
        requestGetCourseVideoInfo();
    }

    private void initViewListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The on-screen back button behaves like system back and goes through
                // onBackPressed.
                onBackPressed();
            }
        });
    }

    /**
     * Dismisses only when a loading dialog exists, so calling this with none shown does nothing.
     */
    @Override
    public void hideLoadingDialog() {
        //如果显示的是其它类型的Loading框，请在此隐藏
        if (null != loadingDialog) {
            dismissLoadingDialog();
        }
    }

    /**
     * 显示播放速度
     */
    private void showVideoSpeedDialog() {
        // Builds the speed dialog with a starting speed of 1.0f and keeps it in the field.
        videoSpeedDialog = new VideoSpeedDialog(this, true, 1.0f);
    }


    @Override
    public void onBackPressed() {
        // In landscape, the first back press only turns the screen to portrait; a back press in
        // portrait finishes the activity.
        if (getResources().getConfiguration().orientation == Configuration.ORIENTATION_LANDSCAPE) {
            //切换竖屏
            setRequestedOrientation(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT);
        } else {
            finish();
        }
    }


    private class MyPagerAdapter extends FragmentPagerAdapter {

        public MyPagerAdapter(FragmentManager fragmentManager) {
            super(fragmentManager);
        }

        @Override
        public int getCount() {
            return mFragments.size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            // Valid for positions 0 to 2; any other index is outside mTitles and throws.
            return mTitles[position];
        }

        @NonNull
        @Override
        public Fragment getItem(int position) {
            return mFragments.get(position);
        }
    }


    /**
     * 获取小节视频信息
     */
    private void requestGetCourseVideoInfo() {
        // The presenter is created and attached to this activity once, then reused.
        if (getCourseVideoInfoPresenter == null) {
            getCourseVideoInfoPresenter = new GetCourseVideoInfoPresenter();
            getCourseVideoInfoPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("sesectionid", mSesectionid);
        getCourseVideoInfoPresenter.loadGetCourseVideoInfo(mContext, map, true);
    }


    /**
     * Dispatches on msg.what: 1 does nothing, 2 shows the teacher rating dialog, 3 shows the
     * feedback dialog. Returning false lets the Handler's own handleMessage run too, which by
     * default does nothing.
     */
    Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(@NonNull Message msg) {
            if (msg.what == 1) {

            } else if (msg.what == 2) {
                EvaluateTeacherDialog evaluateTeacherDialog = new EvaluateTeacherDialog(mContext);
                evaluateTeacherDialog.setOnSureListener(new EvaluateTeacherDialog.OnSureListener() {
                    @Override
                    public void onCommit(int num) {

                    }
                });
                evaluateTeacherDialog.show();
            } else if (msg.what == 3) {
                CourseFeedbackDialog courseFeedbackDialog = new CourseFeedbackDialog(mContext);
                courseFeedbackDialog.setOnSureListener(new CourseFeedbackDialog.OnSureListener() {
                    @Override
                    public void onCommit(String feedbackContent) {

                    }
                });
                courseFeedbackDialog.show();
            }
            return false;
        }
    });


    @Override
    public void onGetCourseVideoInfoSuccess(GetCourseVideoInfoResEntity resEntity) {
        // Cleared first, so a null response or null section info leaves the attachment list empty.
        courseAttachEntityList.clear();
        if (resEntity != null) {
            CourseVideoInfoEntity courseVideoInfoEntity = resEntity.getSesectioninfo();
            if (courseVideoInfoEntity != null) {
                String teacherstar = courseVideoInfoEntity.getTeacherstar();
                // The rating is applied only when the string is non-empty and passes the numeric
                // check. Example: "4" sets 4.0 stars and shows "4.0".
                if (!StringUtils.isEmpty(teacherstar) && StringUtils.isNumeric(teacherstar)) {
                    binding.startBar.setStarMark(Float.parseFloat(teacherstar));
                    binding.tvStar.setText(teacherstar + ".0");
                }
                // Loads the thumbnail with the default banner image and a value of 4 dp converted
                // to pixels.
                binding.ivThumb.load(courseVideoInfoEntity.getVideoimg(), R.mipmap.ic_home_banner_default, DensityUtil.dip2px(mContext, 4));
                binding.tvCourseName.setText(courseVideoInfoEntity.getCoursename());
                binding.tvTeacherName.setText(courseVideoInfoEntity.getTeachername());

                List<CourseAttachEntity> courseAttachEntities = courseVideoInfoEntity.getAttachs();
                if (courseAttachEntities != null) {
                    courseAttachEntityList.addAll(courseAttachEntities);
                }

                mVideoId = courseVideoInfoEntity.getVideoid();

                // Sends message 1, which the handler receives without any action.
                handler.sendEmptyMessage(1);
            }
        }
        // Posted on every success, including a null response, and always after the attachment list
        // has been updated.
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_COURSE_ATTACH_DATA_INIT, ""));
    }

    /**
     * On failure nothing changes and no attachment event is posted.
     */
    @Override
    public void onGetCourseVideoInfoFailed(String err) {
    }

    /**
     * Dismisses any loading dialog already shown before showing the new one.
     */
    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        //如果显示的是其它类型的Loading框，请在此隐藏
        if (null != loadingDialog) dismissLoadingDialog();
        displayLoadingDialog(msg, cancelable);
    }
}
