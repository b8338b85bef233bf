/*
 * Runs one attempt at a question set, then its review. The set comes from a timed paper, a course
 * practice or a knowledge-node practice, picked in that order by isPaper() and mCoursePracticeId
 * both when loading and when submitting. Each load callback stores the list in
 * mExamQuestionEntityList, starts the one-second handler tick in standard mode and calls
 * initFragments, which builds one page per question from its index. A successful submit switches
 * doExamMode to parsingGrades, rebuilds the pages and opens a result screen whose returned type
 * selects review of all questions, only wrong ones, or a fresh load.
 */
package cn.misalor.studentapp.ui.question;

import android.content.Intent;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MyFragmentStateAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.constants.DoExamMode;
import cn.misalor.studentapp.databinding.ActivityDoExamBinding;
import cn.misalor.studentapp.entity.ExamOptionEntity;
import cn.misalor.studentapp.entity.ExamPracticeEntity;
import cn.misalor.studentapp.entity.ExamQuestionEntity;
import cn.misalor.studentapp.entity.GetCoursePracticeQuestionResEntity;
import cn.misalor.studentapp.entity.GetPaperQuestionListResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.PracticeResultEntity;
import cn.misalor.studentapp.entity.SaveCoursePracticeResultResEntity;
import cn.misalor.studentapp.entity.SavePagerResultResEntity;
import cn.misalor.studentapp.entity.SubmitPracticeResultResEntity;
import cn.misalor.studentapp.presenter.FavQuestionPresenter;
import cn.misalor.studentapp.presenter.GetCoursePracticeQuestionPresenter;
import cn.misalor.studentapp.presenter.GetPagerQuestionListPresenter;
import cn.misalor.studentapp.presenter.GetPracticePresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SaveCoursePracticeResultPresenter;
import cn.misalor.studentapp.presenter.SavePagerResultPresenter;
import cn.misalor.studentapp.presenter.SubmitPracticeResultPresenter;
import cn.misalor.studentapp.ui.login.LoginActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.SwipeDirection;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;
import cn.misalor.studentapp.widget.dialog.DoExamSetDialog;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.stream.Collectors;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 做测试
 */
public class DoExamActivity extends BaseActivity<ActivityDoExamBinding> implements MVPContract.IGetPracticeView, MVPContract.ISubmitPracticeResultView, MVPContract.IFavQuestionView,
        MVPContract.IGetPagerQuestionListView, MVPContract.ISavePagerResultView, MVPContract.IGetCoursePracticeQuestionView, MVPContract.ISaveCoursePracticeResultView {

    /**
     * Replaced by a new adapter on every initFragments call, built over pages made from the
     * current contents of mExamQuestionEntityList, so it never outlives a change of that list.
     */
    private MyFragmentStateAdapter fragmentStateAdapter;
    //试题列表
    public List<ExamQuestionEntity> mExamQuestionEntityList = new ArrayList<>();
    //临时保存的试题列表，用于查看上次错题
    public List<ExamQuestionEntity> mTempExamQuestionEntityList = new ArrayList<>();
    //当前考试试题实体类
    private ExamPracticeEntity mExamPracticeEntity = null;

    //做题计时
    private long startTime = 0;
    //总共的试题数量，用于初始化显示，做题过程中数组变化后，在末尾显示错题数量
    public int totalPager = 0;
    //提交做题结果后得到的返回实体类
    private SubmitPracticeResultResEntity resultResEntity;
    //提交试卷后得到的返回实体类
    private SavePagerResultResEntity pagerResultResEntity;

    //练习ID
    private String mPracticeId = "";
    //错题数量
    private int wrongQuestionNumber = 0;

    //做题模式
    public DoExamMode doExamMode = DoExamMode.standard;

    /**
     * Request code for the result screen opened by jumpToGrades; onActivityResult reads the
     * returned type extra (1 all, 2 wrong only, 3 continue) only for this code together with
     * RESULT_OK.
     */
    public int REQUEST_DO_EXAM = 1001;
    /**
     * Request code for the login screen opened from the not-logged-in prompt in submit; a
     * RESULT_OK return under this code calls submit again, so the answers kept in the list are
     * sent after logging in.
     */
    public int REQUEST_SUBMIT_TO_LOGIN = 1002;

    /**
     * Each presenter is created on its first request and attached to this activity, which
     * implements the matching view interface and receives its success and failure callbacks.
     */
    private GetPracticePresenter getPracticePresenter; //获取考试试题
    private SubmitPracticeResultPresenter submitPracticeResultPresenter; //提交考试试卷
    private FavQuestionPresenter favQuestionPresenter; //收藏考试试卷

    /**
     * This pair is used only when isPaper() is true, for loading the paper and for saving its
     * answers.
     */
    private GetPagerQuestionListPresenter getPagerQuestionListPresenter; //获取试卷题目
    private SavePagerResultPresenter savePagerResultPresenter; //提交试卷做题

    /**
     * This pair is used when mCoursePracticeId is non-empty and isPaper() is false.
     */
    private GetCoursePracticeQuestionPresenter getCoursePracticeQuestionPresenter;//获取考试试题
    private SaveCoursePracticeResultPresenter saveCoursePracticeResultPresenter;//提交考试试卷


    //上级页面传递过来的数据-start
    private String mNodeId = "";
    /**
     * Paper time limit in seconds from the countdown extra. It stays fixed during the attempt and,
     * together with a non-empty mPaperId, is what makes isPaper() true.
     */
    private int mCountDown = 0;
    /**
     * Sent as paperid both when loading the paper and when saving its answers.
     */
    private String mPaperId = "";
    /**
     * Preferred over mCoursePracticeTitle when init fills the paper name header.
     */
    private String mPaperTitle = "";
    //考试会计时，所以保留两个时间
    private int mTempCountDown = 0;
    /**
     * Shown in tvNodeName, which requestQuestion makes visible only for node practice.
     */
    private String mNodeName = "";
    /**
     * Sent as contenttype when loading node practice and forwarded to the summary screen, as an
     * empty string when missing.
     */
    private String mContentType = "";
    /**
     * Sent as ordermode only when non-empty.
     */
    private String mOrderMode = "";
    /**
     * Read from the practiceid extra and sent when loading node practice. It differs from
     * mPracticeId, which comes from the load response and is what the submit request sends.
     */
    private String mPracticeid = "";
    /**
     * A non-empty value selects the course practice source whenever isPaper() is false, and it is
     * also the id sent when saving that practice.
     */
    private String mCoursePracticeId = "";
    private String mCoursePracticeTitle = "";
    /**
     * One-based number of questions already finished, -1 when the extra is absent. A positive
     * value keeps previous answers and picks the start page in initFragments; after submit it is
     * set to 0, and before review to -1, so both open the first page.
     */
    private int finishquestion = -1;
    //上级页面传递过来的数据-end

    //收藏/取消收藏题目 状态
    private int DEAL_FAV = 0; //0 取消收藏 1 收藏

    /**
     * Either direct flag makes init set parsingDirect and hide the timer row, and the load
     * callbacks then keep previous answers instead of blanking them.
     */
    boolean isDirectParsing = false; //直接查看全部解析
    /**
     * Besides the effects of isDirectParsing, this flag makes initFragments grade the previous
     * answers and keep only the questions not marked correct.
     */
    boolean isDirectWrongParsing = false;//直接查看错题解析

    /**
     * Set when the user confirms the exit dialog. The submit success callbacks then close the
     * screen with RESULT_OK instead of showing results, and the failure callbacks clear it again.
     */
    private boolean userClickBack = false;//用户是否点击了返回来退出考试

    /**
     * Counted up by the tick for non-paper sets, 1000 per tick. Reset on a new intent and on the
     * continue choice; converted to whole seconds, at least 1, when submitting.
     */
    private int useTime = 0;//整个做题时间（单位：毫秒；一直累加）

    /**
     * Message 1 is the one-second tick. Each tick reschedules itself only while isPauseTime is
     * false, so removing message 1 and setting the flag stops it, and onResume restarts it by
     * sending one message at once.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                if (isPaper()) {
                    // The remaining time is shown before it is lowered, so a 60-second limit shows
                    // 01:00, 00:59 down to 00:01, and the tick after reaching 0 shows 00:00 and
                    // prompts.
                    if (mTempCountDown > 0) {
                        binding.tvTime.setText(getTimeFromInt(mTempCountDown * 1000));
                        mTempCountDown = mTempCountDown - 1;

                        // The tick only continues while not paused; once the count reaches 0 the
                        // else branch below schedules nothing, so the countdown stops there.
                        if (!isPauseTime) {
                            handler.sendEmptyMessageDelayed(1, 1000);
                        }

                    } else {
                        //时间到,试卷交卷
                        binding.tvTime.setText("00:00");
                        // The dialog cannot be cancelled and has only a confirm button, so the
                        // attempt can only go on by submitting.
                        DialogBuilder builder = new DialogBuilder(mContext);
                        builder.title("提示")
                                .message("答题时间到，请确认交卷")
                                .setCancelable(false)
                                .rightText("确定")
                                .setRightOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        // At this point mTempCountDown is 0, so
                                        // requestSavePagerResult sends the full limit as the time
                                        // used.
                                        submit();
                                    }
                                })
                                .build().show();
                    }
                } else {
                    // Non-paper sets count up: useTime grows by 1000 per tick and is shown as
                    // elapsed time, so 65000 shows 01:05.
                    useTime = useTime + 1000;
                    binding.tvTime.setText(getTimeFromInt(useTime));
                    if (!isPauseTime) {
                        LogUtils.e("正计时", "------正计时-------");
                        handler.sendEmptyMessageDelayed(1, 1000);
                    }
                }
            }
            return false;
        }
    });

    //是否暂停计时
    private boolean isPauseTime = false;

    //提交请求失败次数
    private int commitRequestFailedCount = 0;

    /**
     * Reads the launch extras, sets the mode and header text, registers for EventBus, applies font
     * and theme and starts the load. The mode must be fixed before requestQuestion because the
     * load callbacks start the timer only in standard mode.
     */
    @Override
    public void init() {
        if (getIntent() != null) {
            mNodeId = getIntent().getStringExtra("nodeid");
            mNodeName = getIntent().getStringExtra("nodename");
            mContentType = getIntent().getStringExtra("contenttype");
            mOrderMode = getIntent().getStringExtra("ordermode");
            mPracticeid = getIntent().getStringExtra("practiceid");
            finishquestion = getIntent().getIntExtra("finishquestion", -1);

            mPaperId = getIntent().getStringExtra("paperid");
            mPaperTitle = getIntent().getStringExtra("papertitle");
            // Both counters start from the same extra; a missing extra gives 0, and then isPaper()
            // is false whatever the paper id.
            mTempCountDown = mCountDown = getIntent().getIntExtra("countdown", 0);

            mCoursePracticeId = getIntent().getStringExtra("coursepracticeid");
            mCoursePracticeTitle = getIntent().getStringExtra("coursepracticetitle");

            isDirectParsing = getIntent().getBooleanExtra("isDirectParsing", false);
            isDirectWrongParsing = getIntent().getBooleanExtra("isDirectWrongParsing", false);

            // The direct review modes only hide the timer row here; the load callbacks skip
            // starting the tick because the mode is no longer standard.
            if (isDirectParsing || isDirectWrongParsing) {
                doExamMode = DoExamMode.parsingDirect;
                binding.llTime.setVisibility(View.GONE);
            } else {
                binding.llTime.setVisibility(View.VISIBLE);
            }

            LogUtils.e("mNodeName", "mNodeName=" + mNodeName + ",mCoursePracticeTitle=" + mCoursePracticeTitle);

            if (!StringUtils.isEmpty(mNodeName)) {
                binding.tvNodeName.setText(mNodeName);
            }

            // A paper title wins over a course practice title when both are present.
            if (!StringUtils.isEmpty(mPaperTitle)) {
                binding.tvPagerName.setText(mPaperTitle);
            } else if (!StringUtils.isEmpty(mCoursePracticeTitle)) {
                binding.tvPagerName.setText(mCoursePracticeTitle);
            }
        }

        // In standard mode the pager starts limited to SwipeDirection.left; updateScrollStatus
        // widens it to all once the current question has an answer.
        if (DoExamMode.standard == doExamMode) {
            binding.vpDoExam.setAllowedSwipeDirection(SwipeDirection.left);
        }

        // Guarded because onNewIntent runs init again on the same instance, and EventBus rejects a
        // second registration of the same subscriber.
        if (!EventBus.getDefault().isRegistered(DoExamActivity.this)) {
            EventBus.getDefault().register(DoExamActivity.this);
        }

        updateFontSize();
        initListener();
        requestQuestion();
        updateThemeMode();
    }

    /**
     * Chooses the source in the same order as submit: paper first, then course practice, then node
     * practice, and shows the header views that source uses. The favourite button appears only for
     * node practice. Also called again by the continue choice in onActivityResult.
     */
    private void requestQuestion() {
        if (isPaper()) {
            requestGetPagerQuestionList(); //根据试卷ID获取试卷列表
            binding.tvQuestionType.setVisibility(View.GONE);
            binding.tvNodeName.setVisibility(View.GONE);
            binding.tvPagerQuestionScore.setVisibility(View.VISIBLE);
            binding.tvPagerQuestionType.setVisibility(View.VISIBLE);
            binding.tvPagerName.setVisibility(View.VISIBLE);
            binding.llFavQuestion.setVisibility(View.GONE);

        } else if (!StringUtils.isEmpty(mCoursePracticeId)) {
            requestGetCoursePracticeQuestion();//课程模拟测试
            binding.tvQuestionType.setVisibility(View.GONE);
            binding.tvNodeName.setVisibility(View.GONE);
            // INVISIBLE rather than GONE hides the score label for course practice while keeping
            // its space in the header.
            binding.tvPagerQuestionScore.setVisibility(View.INVISIBLE);
            binding.tvPagerQuestionType.setVisibility(View.VISIBLE);
            binding.tvPagerName.setVisibility(View.VISIBLE);
            binding.llFavQuestion.setVisibility(View.GONE);

        } else {
            requestGetPractice(); //根据nodeid获取该知识点下的试题
            binding.tvQuestionType.setVisibility(View.VISIBLE);
            binding.tvNodeName.setVisibility(View.VISIBLE);
            binding.tvPagerQuestionScore.setVisibility(View.GONE);
            binding.tvPagerQuestionType.setVisibility(View.GONE);
            binding.tvPagerName.setVisibility(View.GONE);
            binding.llFavQuestion.setVisibility(View.VISIBLE);
        }
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // init reads the new extras. The old exam's tick and time end here, and the pause flag is
        // cleared so onResume starts no tick of its own: the new load starts the timer. The mode
        // is reset before init so it is recomputed from the direct-parsing flags.
        setIntent(intent);
        handler.removeMessages(1);
        isPauseTime = false;
        useTime = 0;
        doExamMode = DoExamMode.standard;
        init();
    }

    /**
     * The tick is restarted only when onPause stopped it; clearing the flag lets each following
     * tick reschedule itself.
     */
    @Override
    protected void onResume() {
        super.onResume();
        if (isPauseTime) {
            handler.sendEmptyMessage(1);
            isPauseTime = false;
        }
        LogUtils.e("DoExamActivity", "------DoExamActivity------onResume");
    }

    /**
     * Only standard mode stops the tick and sets isPauseTime; in other modes the flag is left as
     * it is, so onResume sends no tick for them.
     */
    @Override
    protected void onPause() {
        super.onPause();
        if (doExamMode == DoExamMode.standard) {

            LogUtils.e("DoExamActivity", "------DoExamActivity------onPause1");
            isPauseTime = true;
            handler.removeMessages(1);
        }
        LogUtils.e("DoExamActivity", "------DoExamActivity------onPause");
    }

    /**
     * Both a positive countdown and a paper id are needed; a paper id without a countdown is
     * handled as course or node practice.
     */
    private boolean isPaper() {
        return mCountDown > 0 && !StringUtils.isEmpty(mPaperId);
    }

    @Override
    public void onBackPressed() {
        exit();
    }

    /**
     * In standard mode with a login, confirming marks userClickBack and submits, so the success
     * callback closes the screen, and the other button does nothing. Without a login the screen
     * closes with no submit. Any other mode uses the default back handling.
     */
    private void exit() {
        if (doExamMode == DoExamMode.standard) {
            if (AppUtils.isLogin()) {
                DialogBuilder builder = new DialogBuilder(mContext);
                builder.title("提示")
                        .message("未完成的练习会保存到练习历史中，是否确认退出练习？")
                        .leftText("确认")
                        .rightText("取消")
                        .setLeftOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                userClickBack = true;
                                submit();
                            }
                        })
                        .setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {

                            }
                        })
                        .build().show();

            } else {
                finish();
            }
        } else {
            super.onBackPressed();
        }
    }

    private void initListener() {
        //返回
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                exit();
            }
        });

        //收藏
        binding.llFavQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The pager's current item is the index into the question list, so the action is
                // chosen from the favourite flag of the question on screen: a second tap undoes
                // the first.
                int currentItem = binding.vpDoExam.getCurrentItem();
                if (mExamQuestionEntityList.get(currentItem).getIsfav() == 1) {
                    //当前题目已收藏，再次点击取消收藏
                    DEAL_FAV = 0;
                } else {
                    //当前题目未收藏，再次点击收藏
                    DEAL_FAV = 1;
                }
                requestFavQuestion();
            }
        });

        //设置
        binding.llExamSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (ClickUtils.isClick()) {
                    // The dialog's themeMode callback reapplies the colours here while it is open,
                    // so the change shows without leaving the screen.
                    DoExamSetDialog dialog = new DoExamSetDialog(mContext, true);
                    dialog.setOnDealClickListener(new DoExamSetDialog.OnDealClickListener() {
                        @Override
                        public void themeMode() {
                            updateThemeMode();
                        }
                    });
                    dialog.show();
                }
            }
        });
    }

    //获取00：00
    public static String getTimeFromInt(int time) {
        // Takes milliseconds and drops the part below one second before splitting. Over 3600
        // seconds hours are shown: 3725000 ms is 3725 s, temp 125, giving 01:02:05. Otherwise only
        // minutes and seconds: 65000 ms gives 01:05.
        int minute = 0;
        int second = 0;
        int hour = 0;
        time = time / 1000;

        // Seconds within the current hour, used only by the hour branch.
        int temp = time % 3600;

        if (time > 3600) {
            hour = (time / 3600);
            if (temp != 0) {
                // Under 60 seconds into the hour the minutes stay 0 and temp is the seconds, so
                // 3630 s gives 01:00:30.
                if (temp >= 60) {
                    minute = (temp / 60);
                    temp = temp % 60;
                    if (temp != 0) {
                        second = temp;
                    }
                } else {
                    second = temp;
                }
            }

        } else {
            minute = (time / 60);
            second = time % 60;
        if (second == 0) {

          second = 0;
        }

        }

        String strMinute;
        String strHour;
        String strSecond;
        // Each part is padded to two digits; a value of 10 or more is written as it is.
        if (hour >= 10) {
            strHour = String.valueOf(hour);
        } else {
            strHour = "0" + hour;
        }

        if (minute >= 10) {
            strMinute = String.valueOf(minute);
        } else {
            strMinute = "0" + minute;
        }

        if (second >= 10) {
            strSecond = String.valueOf(second);
        } else {
            strSecond = "0" + second;
        }

        // Hours appear only when non-zero, so the two output forms are hh:mm:ss and mm:ss.
        if (hour > 0) {
            return strHour + ":" + strMinute + ":" + strSecond;
        } else {
            return strMinute + ":" + strSecond;
        }
    }

    /**
     * 切换到下一题
     */
    public void switchVPToNext() {
        // Moves one page on after 100 ms unless already on the last question. The runnable reads
        // the current item when it runs, and as a posted runnable it is not removed by
        // removeMessages(1).
        if (binding.vpDoExam.getCurrentItem() < mExamQuestionEntityList.size() - 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.vpDoExam.setCurrentItem(binding.vpDoExam.getCurrentItem() + 1);
                }
            }, 100);
        }
    }

    /**
     * 切换到下一题（选择题 答对时候调用）
     */
    public void switchVPToNextByTrue() {
        // Same as switchVPToNext but waits 300 ms before moving on.
        if (binding.vpDoExam.getCurrentItem() < mExamQuestionEntityList.size() - 1) {
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {
                    binding.vpDoExam.setCurrentItem(binding.vpDoExam.getCurrentItem() + 1);
                }
            }, 300);
        }
    }

    /**
     * 当用户选择响应的选项时，更新数据
     *
     * @param position
     * @param selectOption
     */
    public void updateUserChoice(int position, String selectOption) {
        // The position is an index into the current question list. After storing the answer the
        // swipe lock is rechecked, which frees all directions once the page on screen has an
        // answer.
        mExamQuestionEntityList.get(position).setUserAnswer(selectOption);
        updateScrollStatus();
    }

    /**
     * 简答题或是填空题完成输入后调用
     *
     * @param position
     * @param isFinish
     */
    public void updateShortAnswerFinish(int position, boolean isFinish) {
        // A finished short answer counts like a chosen option for the swipe lock checked right
        // after.
        mExamQuestionEntityList.get(position).setShortAnswerFinish(isFinish);
        updateScrollStatus();
    }

    /**
     * 提交答案
     */
    public void submit() {
        if (AppUtils.isLogin()) { //登录状态
            // The tick is stopped before the request, so the time sent is fixed at this point. The
            // pause flag is cleared too, so a resume after a pause before it (the login screen
            // opened from the prompt below) does not start the tick again.
            handler.removeMessages(1);
            isPauseTime = false;
            // Same source order as requestQuestion, so the request matches where the questions
            // came from.
            if (isPaper()) {
                requestSavePagerResult();//提交考试试卷
            } else if (!StringUtils.isEmpty(mCoursePracticeId)) {
                requestSaveCoursePracticeResult();//提交考试试卷
            } else {
                requestSubmitPracticeResult();//提交考试试卷
            }
        } else { //未登陆

            //未登录弹窗

            new DialogBuilder(mContext).title("提示")
                    .message("请先登录，登录后可以查看成绩")
                    .leftText("取消")
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {

                        }
                    })
                    .rightText("去登录")
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Opened for a result so that a successful login comes back through
                            // onActivityResult and calls submit again.
                            jumpLoginOnResult(REQUEST_SUBMIT_TO_LOGIN);
                        }
                    }).build().show();
        }
    }

    /**
     * 跳转成绩界面
     */
    public void jumpToGrades() {
        // Paper results go to QuestionResultActivity with seconds used from the countdown and the
        // saved response; other sets go to QuestionSummaryActivity with useTime. totalNumber is
        // the saved full list when a wrong-only view has replaced the list, otherwise totalPager.
        if (isPaper()) {
            Intent intent = new Intent(mContext, QuestionResultActivity.class);
            intent.putExtra("wrongQuestionNumber", wrongQuestionNumber);

            if (mTempExamQuestionEntityList.size() > 0) {
                intent.putExtra("totalNumber", mTempExamQuestionEntityList.size());
            } else {
                intent.putExtra("totalNumber", totalPager);
            }

            // Seconds used: a 1800 limit with 1500 left gives 300.
            intent.putExtra("useTime", mCountDown - mTempCountDown);
            intent.putExtra("isPaper", true);
            intent.putExtra("pagerResultResEntity", pagerResultResEntity);

            startActivityForResult(intent, REQUEST_DO_EXAM);
        } else {
            Intent intent = new Intent(mContext, QuestionSummaryActivity.class);
            intent.putExtra("wrongQuestionNumber", wrongQuestionNumber);
            intent.putExtra("contenttype", StringUtils.isEmpty(mContentType) ? "" : mContentType);

            if (mTempExamQuestionEntityList.size() > 0) {
                intent.putExtra("totalNumber", mTempExamQuestionEntityList.size());
            } else {
                intent.putExtra("totalNumber", totalPager);
            }

            // Milliseconds here, unlike the whole seconds sent to the server.
            intent.putExtra("useTime", useTime);
            startActivityForResult(intent, REQUEST_DO_EXAM);
        }
    }

    /**
     * 根据当前的题目，更改viewpager左右滑动状态，禁止过早的答案缺失却继续前进
     */
    private void updateScrollStatus() {
        // Locks the pager to SwipeDirection.left while the page on screen has no new answer, no
        // previous answer and no finished short answer, outside the two review modes; otherwise
        // all directions are allowed. A question with previous answer AB is free to swipe even
        // with no new choice.
        try {
            if (binding.vpDoExam != null) {
                int currentItem = binding.vpDoExam.getCurrentItem();
                // Skipped for an empty list or an index outside it, which leaves the current swipe
                // setting in place.
                if (mExamQuestionEntityList.size() > 0 && currentItem >= 0 && currentItem < mExamQuestionEntityList.size()) {
                    String userAnswer = mExamQuestionEntityList.get(currentItem).getUserAnswer();
                    String lastanswer = mExamQuestionEntityList.get(currentItem).getLastanswer();
                    boolean shortAnswerFinish = mExamQuestionEntityList.get(currentItem).isShortAnswerFinish();
                    if (StringUtils.isEmpty(userAnswer) && StringUtils.isEmpty(lastanswer) && !shortAnswerFinish
                            && doExamMode != DoExamMode.parsingGrades && doExamMode != DoExamMode.parsingDirect) {
                        binding.vpDoExam.setAllowedSwipeDirection(SwipeDirection.left);
                    } else {
                        binding.vpDoExam.setAllowedSwipeDirection(SwipeDirection.all);
                    }
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 初始化Fragment适配器
     */
    private void initFragments() {
        //如果是 （查看错题解析） 需要把题库中的错题拿出来做题
        if (isDirectWrongParsing) {
            // For each question with a previous answer and options, the key names of the options
            // marked correct are joined in list order and compared with lastanswer. Options A
            // correct, B, C correct give AC; lastanswer AC marks it correct, CA does not. A
            // question with no previous answer keeps its correct flag.
            for (int index = 0; index < mExamQuestionEntityList.size(); index++) {
                String lastanswer = mExamQuestionEntityList.get(index).getLastanswer();
                if (!StringUtils.isEmpty(lastanswer)) {
                    List<ExamOptionEntity> options = mExamQuestionEntityList.get(index).getOptions();
                    if (options != null) {
                        //计算正确答案（多选）
                        boolean isCorrectAnswer = false;
                        String correctAnswer = "";
                        // Both branches give the same result; the stream form needs API level 24
                        // (N), the loop serves older devices.
                        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                            List<ExamOptionEntity> examOptionEntityList = options.stream().filter(e -> e.getCorrect() == 1).collect(Collectors.toList());
                            if (examOptionEntityList.size() > 0) {
                                for (int i = 0; i < examOptionEntityList.size(); i++) {
                                    correctAnswer = correctAnswer + examOptionEntityList.get(i).getKeyname();
                                }

                                if (correctAnswer.equals(lastanswer)) {
                                    isCorrectAnswer = true;
                                    mExamQuestionEntityList.get(index).setCorrect(isCorrectAnswer);
                                }
                            }
                        } else {
                            List<ExamOptionEntity> examOptionEntityList = new ArrayList<>();
                            for (int i = 0; i < options.size(); i++) {
                                if (options.get(i).getCorrect() == 1) {
                                    examOptionEntityList.add(options.get(i));
                                }
                            }

                            if (examOptionEntityList.size() > 0) {
                                for (int i = 0; i < examOptionEntityList.size(); i++) {
                                    correctAnswer = correctAnswer + examOptionEntityList.get(i).getKeyname();
                                }

                                if (correctAnswer.equals(lastanswer)) {
                                    isCorrectAnswer = true;
                                    mExamQuestionEntityList.get(index).setCorrect(isCorrectAnswer);
                                }
                            }
                        }
                    }
                }
            }

            // The full list is saved in mTempExamQuestionEntityList and the working list keeps
            // only questions not marked correct; jumpToGrades counts the saved list and the
            // review-all choice restores it.
            doExamMode = DoExamMode.parsingDirect;
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                List<ExamQuestionEntity> collect = mExamQuestionEntityList.stream().filter(e -> !e.isCorrect()).collect(Collectors.toList());

                mTempExamQuestionEntityList.clear();
                mTempExamQuestionEntityList.addAll(mExamQuestionEntityList);

                mExamQuestionEntityList.clear();
                mExamQuestionEntityList.addAll(collect);

            } else {
                List<ExamQuestionEntity> collect = new ArrayList<>();
                for (int i = 0; i < mExamQuestionEntityList.size(); i++) {
                    boolean correct = mExamQuestionEntityList.get(i).isCorrect();
                    if (!correct) {
                        collect.add(mExamQuestionEntityList.get(i));
                    }
                }

                mTempExamQuestionEntityList.clear();
                mTempExamQuestionEntityList.addAll(mExamQuestionEntityList);

                mExamQuestionEntityList.clear();
                mExamQuestionEntityList.addAll(collect);
            }
        }

        // Counted after any filtering, so it is the number of pages actually built.
        totalPager = mExamQuestionEntityList.size();
        List<Fragment> fragments = new ArrayList<>();
        for (int i = 0; i < mExamQuestionEntityList.size(); i++) {
            // The type id string picks the page kind, and each page gets only its index under the
            // position key, so the list must not be reordered while these pages are in use.
            String mQuestiontypeid = mExamQuestionEntityList.get(i).getQuestiontypeid();
            if (mQuestiontypeid.equals("1") || mQuestiontypeid.equals("3")) {
                //单选（1） 或者 判断题（3）
                QuestionSingleChoiceFragment f = new QuestionSingleChoiceFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                f.setArguments(bundle);
                fragments.add(f);
            } else if (mQuestiontypeid.equals("2") || mQuestiontypeid.equals("5")) {
                //多选（2） 或者 不定项（5）
                QuestionMultiChoiceFragment f = new QuestionMultiChoiceFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                f.setArguments(bundle);
                fragments.add(f);
            } else if (mQuestiontypeid.equals("4") || mQuestiontypeid.equals("6") || mQuestiontypeid.equals("7")) {
                //材料分析题（4）、填空题（6）、问答题（7）
                QuestionShortAnswerFragment f = new QuestionShortAnswerFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                f.setArguments(bundle);
                fragments.add(f);
            } else {
                //暂未实现的题型、不支持
                QuestionNotSupportFragment f = new QuestionNotSupportFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position", i);
                f.setArguments(bundle);
                fragments.add(f);
            }
        }

        // A new adapter over the new page list replaces the old one each time the list is rebuilt.
        fragmentStateAdapter = new MyFragmentStateAdapter(getSupportFragmentManager(), fragments);
        binding.vpDoExam.setAdapter(fragmentStateAdapter);
        fragmentStateAdapter.notifyDataSetChanged();

        // A positive finishquestion within range opens the page after the last finished one,
        // capped at the last page. finishquestion 3 of 10 opens index 3, shown 4/10; 10 of 10
        // gives index 10, capped to 9, shown 10/10.
        if (finishquestion > 0 && finishquestion <= totalPager) {
            int senQuestionpositon = (finishquestion - 1) >= 0 ? finishquestion - 1 : 0;
            int temPosition = senQuestionpositon + 1;
            if (temPosition >= totalPager) {
                temPosition = totalPager - 1;
            }
            binding.vpDoExam.setCurrentItem(temPosition);
            binding.tvPageNum.setText((temPosition + 1) + "/" + mExamQuestionEntityList.size());
        } else {
            // 0 and -1 both land here, which is how submit and the review choices start from the
            // first page.
            binding.vpDoExam.setCurrentItem(0);
            binding.tvPageNum.setText("1/" + mExamQuestionEntityList.size());
        }

        // The page listener is added after setCurrentItem, so the header state for the first page
        // shown is set by these direct calls.
        updateScrollStatus();
        updateFavStatus();
        updateQuestionType();
        binding.vpDoExam.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                // The format resource takes the one-based page number and the list size.
                String format = UiUtils.getString(R.string.exam_page_number);
                String pageNumText = String.format(format, (position + 1), mExamQuestionEntityList.size());
                binding.tvPageNum.setText(pageNumText);
                updateScrollStatus();
                updateFavStatus();
                updateQuestionType();
            }

            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageScrollStateChanged(int state) {

            }
        });
    }

    /**
     * 根据当前试题，修改界面展示题型名称
     */
    private void updateQuestionType() {
        // Maps type ids 1 to 7 to labels in both the practice and paper header views; any other id
        // shows the unknown label. Skipped for an empty list or an index beyond it.
        int currentItem = binding.vpDoExam.getCurrentItem();
        if (mExamQuestionEntityList.size() > 0 && currentItem < mExamQuestionEntityList.size()) {
            String mQuestiontypeid = mExamQuestionEntityList.get(currentItem).getQuestiontypeid();
            if (mQuestiontypeid.equals("1")) {
                binding.tvQuestionType.setText("单选题"); //单选题
                binding.tvPagerQuestionType.setText("单选题"); //单选题
            } else if (mQuestiontypeid.equals("2")) {
                binding.tvQuestionType.setText("多选题"); //多选题
                binding.tvPagerQuestionType.setText("多选题"); //多选题
            } else if (mQuestiontypeid.equals("3")) {
                binding.tvQuestionType.setText("判断题"); //判断题
                binding.tvPagerQuestionType.setText("判断题"); //判断题
            } else if (mQuestiontypeid.equals("4")) {
                binding.tvQuestionType.setText("材料分析题"); //材料分析题
                binding.tvPagerQuestionType.setText("材料分析题"); //材料分析题
            } else if (mQuestiontypeid.equals("5")) {
                binding.tvQuestionType.setText("不定项选择题"); //不定项选择题
                binding.tvPagerQuestionType.setText("不定项选择题"); //不定项选择题
            } else if (mQuestiontypeid.equals("6")) {
                binding.tvQuestionType.setText("填空题"); //填空题
                binding.tvPagerQuestionType.setText("填空题"); //填空题
            } else if (mQuestiontypeid.equals("7")) {
                binding.tvQuestionType.setText("问答题"); //问答题
                binding.tvPagerQuestionType.setText("问答题"); //问答题
            } else {
                binding.tvQuestionType.setText("未知题型"); //未知
                binding.tvPagerQuestionType.setText("未知题型"); //未知
            }

            if (isPaper()) {
                double score = mExamQuestionEntityList.get(currentItem).getScore();
                // A whole score is shown without decimals: 2.0 shows as 2, while 2.5 shows as 2.5.
                if ((score % 1) == 0) { //判断是否为整数
                    binding.tvPagerQuestionScore.setText(String.format(UiUtils.getString(R.string.string_format_question_score), (String.valueOf((int) score))));
                } else {
                    binding.tvPagerQuestionScore.setText(String.format(UiUtils.getString(R.string.string_format_question_score), (String.valueOf(score))));
                }

            }
        }
    }

    /**
     * 更新收藏状态
     */
    private void updateFavStatus() {
        // An isfav of 1 shows the selected icon; otherwise the outline icon is chosen by night
        // mode, which is why updateThemeMode ends by calling this.
        int currentItem = binding.vpDoExam.getCurrentItem();
        if (mExamQuestionEntityList.size() > 0 && currentItem < mExamQuestionEntityList.size()) {
            int isFav = mExamQuestionEntityList.get(currentItem).getIsfav();
            boolean isOpenNightMode = AppUtils.getIsOpenNightMode();
            if (isFav == 1) {
                //已经收藏
                binding.ivFavQuestion.setImageResource(R.mipmap.ic_exam_collect_sel);
            } else {
                //未收藏
                binding.ivFavQuestion.setImageResource(isOpenNightMode ? R.mipmap.ic_exam_collect_nor_white : R.mipmap.ic_exam_collect_nor_black);
            }
        }
    }

    /**
     * 更新主题模式
     */
    private void updateThemeMode() {
        // Applies night or day colours and icons to the header for both practice and paper views,
        // reading the setting each time so it reflects changes made in the settings dialog.
        boolean isOpenNightMode = AppUtils.getIsOpenNightMode();
        if (isOpenNightMode) {
            setStatusBarDarkTheme(true);
            binding.llRootParent.setBackgroundColor(UiUtils.getColor(R.color.night_color));
            binding.ivBack.setImageResource(R.mipmap.ic_back_white);
            binding.tvNodeName.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvQuestionType.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvPageNum.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvTime.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.ivExamSet.setImageResource(R.mipmap.ic_do_exam_set_white);
            binding.ivTime.setImageResource(R.mipmap.ic_do_exam_time_white);

            binding.tvPagerQuestionType.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvPagerQuestionScore.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvPagerName.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
        } else {
            setStatusBarDarkTheme(false);
            binding.llRootParent.setBackgroundColor(UiUtils.getColor(R.color.white));
            binding.ivBack.setImageResource(R.mipmap.ic_back_black);
            binding.tvNodeName.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvQuestionType.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvPageNum.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvTime.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.ivExamSet.setImageResource(R.mipmap.ic_do_exam_set);
            binding.ivTime.setImageResource(R.mipmap.ic_do_exam_time);

            binding.tvPagerQuestionType.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvPagerQuestionScore.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvPagerName.setTextColor(UiUtils.getColor(R.color.text_color_black));
        }
        // Needed because the icon for an unfavourited question differs between night and day mode.
        updateFavStatus();
    }

    /**
     * 沉浸式状态栏：暗色主题（true=暗色主题,false=亮色主题）
     *
     * @param isDarkTheme true=暗色主题,false=亮色主题
     */
    private void setStatusBarDarkTheme(boolean isDarkTheme) {
        // Both branches lay the content out behind a transparent status bar; the day branch adds
        // the light status bar flag so the system icons are drawn dark. viewHover gets a filter
        // colour only in day mode when AppUtils.getIsOpenEyeMode() is true, and night mode always
        // clears it.
        Window window = getWindow();
        if (isDarkTheme) {
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            //全透明状态栏
            window.setStatusBarColor(Color.TRANSPARENT);

            binding.viewHover.setBackgroundColor(Color.TRANSPARENT);

        } else {
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
            //全透明状态栏
            window.setStatusBarColor(Color.TRANSPARENT);

            boolean openEyeMode = AppUtils.getIsOpenEyeMode();
            if (openEyeMode) {
                int filterColor = AppUtils.getFilterColor(40);
                binding.viewHover.setBackgroundColor(filterColor);
            } else {
                binding.viewHover.setBackgroundColor(Color.TRANSPARENT);
            }
        }
    }

    /**
     * Handles two returns. From the result screen with RESULT_OK, type 1 shows all questions, type
     * 2 only those not marked correct, both in parsingGrades from the first page, and type 3
     * reloads for a new attempt; a RESULT_OK with no data closes this screen. A RESULT_OK from
     * login submits again.
     */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == REQUEST_DO_EXAM && resultCode == RESULT_OK) {
            if (data != null) {
                int type = data.getIntExtra("type", -1);
                if (type == 1) { //解析全部
                    finishquestion = -1;
                    doExamMode = DoExamMode.parsingGrades;
                    // When a wrong-only view had replaced the list, the full list is restored
                    // first; clearing the saved copy afterwards makes a later jumpToGrades count
                    // totalPager again.
                    if (mTempExamQuestionEntityList.size() > 0) {
                        mExamQuestionEntityList.clear();
                        mExamQuestionEntityList.addAll(mTempExamQuestionEntityList);
                        initFragments();
                        mTempExamQuestionEntityList.clear();
                    } else {
                        initFragments();
                    }

                } else if (type == 2) {//解析错题
                    finishquestion = -1;
                    doExamMode = DoExamMode.parsingGrades;
                    // The current list is saved before filtering so that a later type 1 can
                    // restore it.
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        List<ExamQuestionEntity> collect = mExamQuestionEntityList.stream().filter(e -> !e.isCorrect()).collect(Collectors.toList());

                        mTempExamQuestionEntityList.clear();
                        mTempExamQuestionEntityList.addAll(mExamQuestionEntityList);

                        mExamQuestionEntityList.clear();
                        mExamQuestionEntityList.addAll(collect);
                        initFragments();

                    } else {
                        List<ExamQuestionEntity> collect = new ArrayList<>();
                        for (int i = 0; i < mExamQuestionEntityList.size(); i++) {
                            boolean correct = mExamQuestionEntityList.get(i).isCorrect();
                            if (!correct) {
                                collect.add(mExamQuestionEntityList.get(i));
                            }
                        }

                        mTempExamQuestionEntityList.clear();
                        mTempExamQuestionEntityList.addAll(mExamQuestionEntityList);

                        mExamQuestionEntityList.clear();
                        mExamQuestionEntityList.addAll(collect);
                        initFragments();
                    }
                } else if (type == 3) {//继续答题
                    useTime = 0;
                    finishquestion = -1;
                    doExamMode = DoExamMode.standard;
                    // The mode is standard again, so the load callback restarts the tick and
                    // blanks previous answers because finishquestion is -1.
                    requestQuestion();
                }
            } else {
                finish();
            }
        } else if (requestCode == REQUEST_SUBMIT_TO_LOGIN && resultCode == RESULT_OK) {
            // Resubmits the answers still held in the list now that the user has logged in.
            submit();
        }
    }

    /**
     * 获取某知识点下的考试试题
     */
    private void requestGetPractice() {
        // nodeid is always put in the request map, even when empty; the other three keys are added
        // only when non-empty.
        if (getPracticePresenter == null) {
            getPracticePresenter = new GetPracticePresenter();
            getPracticePresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();

        //知识点或课程ID
        map.put("nodeid", mNodeId);

        //考试内容类型
        if (!StringUtils.isEmpty(mContentType)) {
            map.put("contenttype", mContentType);
        }

        //题目排序模式
        if (!StringUtils.isEmpty(mOrderMode)) {
            map.put("ordermode", mOrderMode);
        }

        //接上次练习试卷ID
        if (!StringUtils.isEmpty(mPracticeid)) {
            map.put("practiceid", mPracticeid);
        }

        getPracticePresenter.loadGetPractice(mContext, map, true);
    }

    /**
     * Keeps the list object from the response, starts the tick one second later in standard mode
     * and stores the practice id that requestSubmitPracticeResult sends. Previous answers are
     * blanked unless resuming or in a direct review mode, so they neither unlock swiping nor get
     * submitted.
     */
    @Override
    public void onGetPracticeSuccess(ExamPracticeEntity entity) {
        try {
            mExamPracticeEntity = entity;
            List<ExamQuestionEntity> questionlist = mExamPracticeEntity.getQuestionlist();
            if (questionlist != null) {

                if (DoExamMode.standard == doExamMode) {
                    startTime = System.currentTimeMillis();
                    handler.sendEmptyMessageDelayed(1, 1000);
                }

                mPracticeId = mExamPracticeEntity.getPracticeid();
                mExamQuestionEntityList = questionlist;
                // Blanking only for a fresh attempt: a resume needs previous answers to be
                // submitted again, and a direct wrong review needs them for grading.
                if (finishquestion < 0 && !isDirectParsing && !isDirectWrongParsing) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mExamQuestionEntityList.forEach((e) -> {
                            e.setLastanswer("");
                        });
                    } else {
                        for (int i = 0; i < mExamQuestionEntityList.size(); i++) {
                            mExamQuestionEntityList.get(i).setLastanswer("");
                        }
                    }
                }
                initFragments();
            }

            // Also reached when questionlist is null, since the list then keeps its previous
            // contents, which are empty on a first load; the non-cancellable dialog can only close
            // the screen.
            if (mExamQuestionEntityList.size() <= 0) {
                DialogBuilder builder = new DialogBuilder(mContext);
                builder.title("提示")
                        .message("试题数据异常")
                        .rightText("退出")
                        .setCancelable(false)
                        .setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .build().show();

            }
        } catch (Exception e) {
        }
    }

    /**
     * The failure dialog cannot be cancelled, so a failed load always ends with the screen
     * closing.
     */
    @Override
    public void onGetPracticeFailed(String message) {
        try {
            DialogBuilder builder = new DialogBuilder(mContext);
            builder.title("提示")
                    .message(message)
                    .rightText("退出")
                    .setCancelable(false)
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .build().show();
        } catch (Exception e) {
        }
    }

    /**
     * 获取试卷试题
     */
    private void requestGetPagerQuestionList() {
        // Only the paper id is sent; the time limit is not part of the request.
        if (getPagerQuestionListPresenter == null) {
            getPagerQuestionListPresenter = new GetPagerQuestionListPresenter();
            getPagerQuestionListPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("paperid", mPaperId);
        getPagerQuestionListPresenter.loadGetPagerQuestionList(mContext, map, true);
    }

    /**
     * Same flow as onGetPracticeSuccess, with no practice id to store; the countdown tick shows
     * mTempCountDown as set in init.
     */
    @Override
    public void onGetPagerQuestionListSuccess(GetPaperQuestionListResEntity entity) {
        List<ExamQuestionEntity> paperquestionlist = entity.getPaperquestionlist();
        if (paperquestionlist != null) {
            if (DoExamMode.standard == doExamMode) {
                startTime = System.currentTimeMillis();
                handler.sendEmptyMessageDelayed(1, 1000);
            }

            mExamQuestionEntityList = paperquestionlist;
            if (finishquestion < 0 && !isDirectParsing && !isDirectWrongParsing) {
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                    mExamQuestionEntityList.forEach((e) -> {
                        e.setLastanswer("");
                    });
                } else {
                    for (int i = 0; i < mExamQuestionEntityList.size(); i++) {
                        mExamQuestionEntityList.get(i).setLastanswer("");
                    }
                }
            }
            initFragments();
        }

        if (mExamQuestionEntityList.size() <= 0) {
            DialogBuilder builder = new DialogBuilder(mContext);
            builder.title("提示")
                    .message("试题数据异常")
                    .rightText("退出")
                    .setCancelable(false)
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            finish();
                        }
                    })
                    .build().show();

        }
    }

    @Override
    public void onGetPagerQuestionListFailed(String message) {
        DialogBuilder builder = new DialogBuilder(mContext);
        builder.title("提示")
                .message(message)
                .rightText("退出")
                .setCancelable(false)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build().show();
    }

    /**
     * 获取课程模拟测试试卷试题
     */
    private void requestGetCoursePracticeQuestion() {
        if (getCoursePracticeQuestionPresenter == null) {
            getCoursePracticeQuestionPresenter = new GetCoursePracticeQuestionPresenter();
            getCoursePracticeQuestionPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("practiceid", mCoursePracticeId);
        getCoursePracticeQuestionPresenter.loadGetCoursePracticeQuestion(mContext, map, true);
    }

    /**
     * A null entity leaves the screen as it is, with no dialog; otherwise this follows the same
     * flow as the other load callbacks.
     */
    @Override
    public void onGetCoursePracticeSuccess(GetCoursePracticeQuestionResEntity entity) {
        if (entity != null) {
            List<ExamQuestionEntity> practicequestionlist = entity.getPracticequestionlist();
            if (practicequestionlist != null) {
                mExamQuestionEntityList = practicequestionlist;

                if (DoExamMode.standard == doExamMode) {
                    startTime = System.currentTimeMillis();
                    handler.sendEmptyMessageDelayed(1, 1000);
                }

                if (finishquestion < 0 && !isDirectParsing && !isDirectWrongParsing) {
                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                        mExamQuestionEntityList.forEach((e) -> {
                            e.setLastanswer("");
                        });
                    } else {
                        for (int i = 0; i < mExamQuestionEntityList.size(); i++) {
                            mExamQuestionEntityList.get(i).setLastanswer("");
                        }
                    }
                }
                initFragments();
            }

            if (mExamQuestionEntityList.size() <= 0) {
                DialogBuilder builder = new DialogBuilder(mContext);
                builder.title("提示")
                        .message("试题数据异常")
                        .rightText("退出")
                        .setCancelable(false)
                        .setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View v) {
                                finish();
                            }
                        })
                        .build().show();

            }
        }
    }

    @Override
    public void onGetCoursePracticeFailed(String message) {
        DialogBuilder builder = new DialogBuilder(mContext);
        builder.title("提示")
                .message(message)
                .rightText("退出")
                .setCancelable(false)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        finish();
                    }
                })
                .build().show();
    }

    /**
     * 提交考试试卷
     */
    private void requestSubmitPracticeResult() {
        // Builds one JSON object per question in list order with topicid, questiontypeid and
        // useranswer, taking the new answer first, then the previous attempt's answer, then an
        // empty string. With no new answer and a previous answer of B, B is sent.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < mExamQuestionEntityList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("topicid", mExamQuestionEntityList.get(i).getTopicid());
                jsonObject.put("questiontypeid", mExamQuestionEntityList.get(i).getQuestiontypeid());
                String userAnswer = mExamQuestionEntityList.get(i).getUserAnswer();
                String lastanswer = mExamQuestionEntityList.get(i).getLastanswer();
                if (!StringUtils.isEmpty(userAnswer)) {
                    jsonObject.put("useranswer", userAnswer);
                } else if (!StringUtils.isEmpty(lastanswer)) { //上次答题记录
                    jsonObject.put("useranswer", lastanswer);
                } else {
                    jsonObject.put("useranswer", ""); //未选择 传""
                }
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        // Created on the first submit and reused for retries after a failure.
        if (submitPracticeResultPresenter == null) {
            submitPracticeResultPresenter = new SubmitPracticeResultPresenter();
            submitPracticeResultPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();

        //本次考试试卷ID
        map.put("practiceid", mPracticeId);

        //本次做题用时（单位秒）
        int utime = (useTime) / 1000 > 0 ? (useTime) / 1000 : 1;
        // Whole seconds from useTime with a floor of 1: 65400 ms sends 65, 800 ms sends 1.
        map.put("usetime", String.valueOf(utime));

        //答题结果
        map.put("answerresult", jsonArray.toString());

        submitPracticeResultPresenter.loadSubmitPracticeResult(mContext, map, true);
    }

    /**
     * Posts a completion event first, in both paths. On a back-button exit it returns RESULT_OK
     * and closes; otherwise it keeps the response, frees swiping, rebuilds the pages in
     * parsingGrades from the first page, takes the wrong count from the server result and opens
     * the summary screen.
     */
    @Override
    public void onSubmitPracticeResultSuccess(SubmitPracticeResultResEntity resultResEntity) {
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_FINISH_ONE_QUESTION_PRACTICE, ""));
        if (userClickBack) {
            //退出界面
            setResult(RESULT_OK);
            DoExamActivity.this.finish();
        } else {
            this.resultResEntity = resultResEntity;
            binding.vpDoExam.setAllowedSwipeDirection(SwipeDirection.all);
            doExamMode = DoExamMode.parsingGrades;
            // 0 is not positive, so initFragments opens the first page for review.
            finishquestion = 0;
            initFragments();
            ToastUtils.showCenterToast("提交成功", false);

            //获取错题数量
            if (resultResEntity != null) {
                PracticeResultEntity practiceresult = resultResEntity.getPracticeresult();
                if (practiceresult != null) {
                    wrongQuestionNumber = practiceresult.getErrorcount();
                }
            }
            jumpToGrades();
        }
    }

    /**
     * 去计算分数
     */
    private void countGrades() {
        // Counts the questions in the current list whose correct flag is false; called from
        // onSavePagerResultSuccess, where the wrong count is not read from the response. Both
        // branches give the same count.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            List<ExamQuestionEntity> collect = mExamQuestionEntityList.stream().filter(e -> !e.isCorrect()).collect(Collectors.toList());
            if (collect != null && collect.size() > 0) {
                wrongQuestionNumber = collect.size();
            } else {
                wrongQuestionNumber = 0;
            }
        } else {
            List<ExamQuestionEntity> collect = new ArrayList<>();
            for (int i = 0; i < mExamQuestionEntityList.size(); i++) {
                boolean correct = mExamQuestionEntityList.get(i).isCorrect();
                if (!correct) {
                    collect.add(mExamQuestionEntityList.get(i));
                }
            }
            if (collect.size() > 0) {
                wrongQuestionNumber = collect.size();
            } else {
                wrongQuestionNumber = 0;
            }
        }
    }

    /**
     * The login-expired code is left alone here. Other failures raise commitRequestFailedCount,
     * which this class only ever increases and shares across all three submit kinds, so the second
     * failed submit closes the screen with RESULT_OK.
     */
    @Override
    public void onSubmitPracticeResultFailed(int code, String message) {
        if (code != AppConstants.REQUEST_CODE_UN_LOGIN) {
            commitRequestFailedCount++;
            // Cleared so that if a retried submit succeeds, the results are shown instead of the
            // screen closing.
            userClickBack = false;
            ToastUtils.ToastShort(mContext, message);

            if (commitRequestFailedCount > 1) {
                // 提交两次失败，直接返回上级界面
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * 课程提交考试试卷
     */
    private void requestSaveCoursePracticeResult() {
        // Same answer payload as requestSubmitPracticeResult, including the fallback to the
        // previous answer, but the course practice id from the launch extras is sent as
        // practiceid.
        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < mExamQuestionEntityList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("topicid", mExamQuestionEntityList.get(i).getTopicid());
                jsonObject.put("questiontypeid", mExamQuestionEntityList.get(i).getQuestiontypeid());
                String userAnswer = mExamQuestionEntityList.get(i).getUserAnswer();
                String lastanswer = mExamQuestionEntityList.get(i).getLastanswer();
                if (!StringUtils.isEmpty(userAnswer)) {
                    jsonObject.put("useranswer", userAnswer);
                } else if (!StringUtils.isEmpty(lastanswer)) {
                    jsonObject.put("useranswer", lastanswer);
                } else {
                    jsonObject.put("useranswer", ""); //未选择 传""
                }
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        if (saveCoursePracticeResultPresenter == null) {
            saveCoursePracticeResultPresenter = new SaveCoursePracticeResultPresenter();
            saveCoursePracticeResultPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();

        //本次考试试卷ID
        map.put("practiceid", mCoursePracticeId);

        //本次做题用时（单位秒）
        int utime = (useTime) / 1000 > 0 ? (useTime) / 1000 : 1;
        // Same seconds conversion as for node practice: 65400 ms sends 65, and anything under one
        // second sends 1.
        map.put("usetime", String.valueOf(utime));

        //答题结果
        map.put("answerresult", jsonArray.toString());

        saveCoursePracticeResultPresenter.loadSaveCoursePracticeResult(mContext, map, true);
    }

    /**
     * Same flow as onSubmitPracticeResultSuccess with the course event, except that the response
     * itself is not kept; only its error count is used.
     */
    @Override
    public void onSaveCoursePracticeResultSuccess(SaveCoursePracticeResultResEntity entity) {
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_FINISH_ONE_QUESTION_COURSE, ""));
        if (userClickBack) {
            //退出界面
            setResult(RESULT_OK);
            DoExamActivity.this.finish();
        } else {
            binding.vpDoExam.setAllowedSwipeDirection(SwipeDirection.all);
            doExamMode = DoExamMode.parsingGrades;
            finishquestion = 0;
            initFragments();
            ToastUtils.showCenterToast("提交成功", false);

            //获取错题数量
            if (entity != null) {
                PracticeResultEntity practiceresult = entity.getPracticeresult();
                if (practiceresult != null) {
                    wrongQuestionNumber = practiceresult.getErrorcount();
                }
            }
            jumpToGrades();
        }
    }

    /**
     * An expired login opens the login screen with success_back_last_page set and does not count
     * as a failure; other failures follow the same two-strike rule as the other submit callbacks.
     */
    @Override
    public void onSaveCoursePracticeResultFailed(int code, String message) {
        if (code == AppConstants.REQUEST_CODE_UN_LOGIN) {
            //未登录或登录过期
            Intent intent = new Intent(mContext, LoginActivity.class);
            intent.putExtra("success_back_last_page", true);
            startActivity(intent);
        } else {
            commitRequestFailedCount++;
            userClickBack = false;
            ToastUtils.ToastShort(mContext, message);

            if (commitRequestFailedCount > 1) {
                // 提交两次失败，直接返回上级界面
                setResult(RESULT_OK);
                finish();
            }
        }
    }

    /**
     * 提交试卷做题
     */
    private void requestSavePagerResult() {
        // Unlike the other two submit requests, only answers given in this session are sent;
        // previous answers are ignored.
        if (savePagerResultPresenter == null) {
            savePagerResultPresenter = new SavePagerResultPresenter();
            savePagerResultPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();

        JSONArray jsonArray = new JSONArray();
        try {
            for (int i = 0; i < mExamQuestionEntityList.size(); i++) {
                JSONObject jsonObject = new JSONObject();
                jsonObject.put("topicid", mExamQuestionEntityList.get(i).getTopicid());
                jsonObject.put("questiontypeid", mExamQuestionEntityList.get(i).getQuestiontypeid());
                String userAnswer = mExamQuestionEntityList.get(i).getUserAnswer();
                if (!StringUtils.isEmpty(userAnswer)) {
                    jsonObject.put("useranswer", userAnswer);
                } else {
                    jsonObject.put("useranswer", ""); //未选择 传""
                }
                jsonArray.put(jsonObject);
            }
        } catch (JSONException e) {
            e.printStackTrace();
        }

        //试卷ID
        map.put("paperid", mPaperId);

        //本次做题用时（单位秒）
        int utime = (mCountDown - mTempCountDown) > 0 ? (mCountDown - mTempCountDown) : 1;
        // Seconds taken from the countdown with a floor of 1: 1800 - 1500 sends 300, and a submit
        // before the first tick sends 1.
        map.put("usetime", String.valueOf(utime));

        //答题结果
        map.put("answerresult", jsonArray.toString());

        savePagerResultPresenter.loadSavePagerResult(mContext, map, true);
    }

    /**
     * Keeps the response for QuestionResultActivity and, unlike the other two kinds, counts wrong
     * answers locally with countGrades on the rebuilt list before opening the result screen.
     */
    @Override
    public void onSavePagerResultSuccess(SavePagerResultResEntity pagerResultResEntity) {
        EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_FINISH_ONE_QUESTION_MOCK, ""));
        if (userClickBack) {
            //退出界面
            setResult(RESULT_OK);
            DoExamActivity.this.finish();
        } else {
            this.pagerResultResEntity = pagerResultResEntity;
            binding.vpDoExam.setAllowedSwipeDirection(SwipeDirection.all);
            doExamMode = DoExamMode.parsingGrades;
            finishquestion = 0;
            initFragments();
            ToastUtils.showCenterToast("提交成功", false);

            //统计错题数量
            countGrades();
            jumpToGrades();
        }
    }

    @Override
    public void onSavePagerResultFailed(int code, String message) {
        if (code != AppConstants.REQUEST_CODE_UN_LOGIN) {
            commitRequestFailedCount++;
            userClickBack = false;
            ToastUtils.ToastShort(mContext, message);

            if (commitRequestFailedCount > 1) {
                // 提交两次失败，直接返回上级界面
                setResult(RESULT_OK);
                finish();
            }
        }
    }


    /**
     * 收藏题目或取消收藏
     */
    private void requestFavQuestion() {
        // Sends the topicid of the page on screen, with action add or del chosen by DEAL_FAV.
        if (favQuestionPresenter == null) {
            favQuestionPresenter = new FavQuestionPresenter();
            favQuestionPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("topicid", mExamQuestionEntityList.get(binding.vpDoExam.getCurrentItem()).getTopicid());
        if (DEAL_FAV == 1) {
            //收藏
            map.put("action", "add");
        } else {
            //取消收藏
            map.put("action", "del");
        }
        favQuestionPresenter.loadFavQuestion(mContext, map, false);
    }

    /**
     * Stores the new isfav on the question at the pager's current item and refreshes the icon, so
     * the next tap on the button chooses the opposite action.
     */
    @Override
    public void onFavQuestionSuccess(String msg) {
        int currentItem = binding.vpDoExam.getCurrentItem();
        if (DEAL_FAV == 1) {
            //收藏
            ToastUtils.showCenterToast("收藏成功", false);
            mExamQuestionEntityList.get(currentItem).setIsfav(1);
        } else {
            //取消收藏
            ToastUtils.showCenterToast("取消收藏", false);
            mExamQuestionEntityList.get(currentItem).setIsfav(0);
        }
        updateFavStatus();
    }

    @Override
    public void onFavQuestionFailed(String msg) {
        ToastUtils.ToastShort(mContext, msg);
    }

    /**
     * Any dialog already showing is dismissed before the new one is displayed, so an earlier one
     * is replaced rather than stacked.
     */
    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    /**
     * Removes pending tick messages so the handler stops updating the views, and unregisters from
     * EventBus to match the registration in init.
     */
    @Override
    protected void onDestroy() {
        super.onDestroy();
        handler.removeMessages(1);
        //画面销毁-注销
        EventBus.getDefault().unregister(DoExamActivity.this);
    }

    /**
     * Runs on the main thread because it changes view text sizes; only the font-size change event
     * is acted on, all other types are ignored.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        int type = messageEvent.getType();
        if (type == AppConstants.EVENT_EXAM_FONT_SIZE_CHANGE) {
            //字体大小发生变化
            updateFontSize();
        }
    }

    /**
     * 更新字体大小
     */
    private void updateFontSize() {
        // Reads the saved font choice, defaulting to 0, which falls to the medium sizes. Each
        // large size is 2 above medium and each small size 2 below, e.g. node name 20, 18 and 16;
        // the values are in sp, as TextView.setTextSize(float) uses.
        int fontSize = (int) SPUtils.getSP(mContext, "sp_key_do_exam_font_size", 0);
        if (fontSize == 1) { //1=大、2=小、其他=中
            LogUtils.e("updateFontSize", "------updateFontSize------large");
            binding.tvNodeName.setTextSize(20);
            binding.tvQuestionType.setTextSize(16);
            binding.tvPageNum.setTextSize(16);

            binding.tvPagerQuestionType.setTextSize(18);
            binding.tvPagerQuestionScore.setTextSize(16);
            binding.tvPagerName.setTextSize(20);

        } else if (fontSize == 2) {
            LogUtils.e("updateFontSize", "------updateFontSize------small");
            binding.tvNodeName.setTextSize(16);
            binding.tvQuestionType.setTextSize(12);
            binding.tvPageNum.setTextSize(12);

            binding.tvPagerQuestionType.setTextSize(14);
            binding.tvPagerQuestionScore.setTextSize(12);
            binding.tvPagerName.setTextSize(16);

        } else {
            LogUtils.e("updateFontSize", "------updateFontSize------else");
            binding.tvNodeName.setTextSize(18);
            binding.tvQuestionType.setTextSize(14);
            binding.tvPageNum.setTextSize(14);

            binding.tvPagerQuestionType.setTextSize(16);
            binding.tvPagerQuestionScore.setTextSize(14);
            binding.tvPagerName.setTextSize(18);

        }
    }
}
