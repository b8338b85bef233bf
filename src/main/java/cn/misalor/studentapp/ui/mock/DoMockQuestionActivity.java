/*
 * Runs one mock exam session: it loads a question list from the server, shows one page per
 * question in a ViewPager, records the user's answers on the shared question list, and submits
 * them as JSON. The "type" extra picks the mode: empty means a timed standard exam loaded by exam
 * id, "allanalysis", "erranalysis" and "sc" mean read-only parsing, and any other value means
 * practice. Presenters are created on first use and call back into the success and failure
 * methods, which fill mMockQuestionEntityList and rebuild the pages. A Handler ticks the countdown
 * once a second until submission, and commitPaper must build answerlist before
 * requestSaveMockAnswer sends it.
 */
package cn.misalor.studentapp.ui.mock;

import android.content.Intent;
import android.graphics.Color;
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
import cn.misalor.studentapp.constants.MockExamMode;
import cn.misalor.studentapp.databinding.ActivityDoMockQuestionBinding;
import cn.misalor.studentapp.entity.GetMockQuestionListByTypeResEntity;
import cn.misalor.studentapp.entity.GetMockQuestionListResEntity;
import cn.misalor.studentapp.entity.MockExamEntity;
import cn.misalor.studentapp.entity.MockQuestionEntity;
import cn.misalor.studentapp.presenter.FavMockQuestionPresenter;
import cn.misalor.studentapp.presenter.GetMockQuestionListByTypePresenter;
import cn.misalor.studentapp.presenter.GetMockQuestionListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.presenter.SaveMockAnswerPresenter;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ClickUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;
import cn.misalor.studentapp.widget.dialog.DoExamSetDialog;
import cn.misalor.studentapp.widget.dialog.MockAnswerSheetDialog;

import java.text.DecimalFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * 模拟考试考试
 */
public class DoMockQuestionActivity
        extends BaseActivity<ActivityDoMockQuestionBinding>
        implements
            MVPContract.IGetMockQuestionListView,
            MVPContract.ISaveMockAnswerView,
            MVPContract.IGetMockQuestionListByTypeView,
        MVPContract.IFavMockQuestionView{

    //懒加载
    private GetMockQuestionListPresenter getMockQuestionListPresenter;   //获取模拟考试试题列表
    /**
     * Each presenter stays null until its request method first runs; it is then created and
     * attached to this activity once, and reused for later calls.
     */
    private SaveMockAnswerPresenter saveMockAnswerPresenter;    //提交试卷
    private GetMockQuestionListByTypePresenter getMockQuestionListByTypePresenter; //根据类型获取试题列表
    private FavMockQuestionPresenter favMockQuestionPresenter; //收藏试题

    /**
     * Replaced as a whole by the loaded list in either success callback; each entry's position
     * number, user answer and favourite flag are then changed in place while the exam runs.
     */
    public List<MockQuestionEntity> mMockQuestionEntityList = new ArrayList<>();//试题内容
    public MockExamMode mockExamMode = MockExamMode.standard;    //考试模式
    /**
     * Set from the list size in initFragments, so it stays 0 until a list has loaded; the paging,
     * progress and answer-sheet methods use it as the page count.
     */
    public int totalPager = 0;              //总题数
    /**
     * Rebuilt in initFragments from one fragment per question, in list order.
     */
    private MyFragmentStateAdapter fragmentStateAdapter;
    /**
     * Comes from the "aieid" intent extra and is sent with every request and passed on to the
     * result screen.
     */
    private String mAiEid = "";             //模拟考试id
    /**
     * 模拟考试类型
     * 1.不传值默认标准模拟考试,2.allanalysis所有错误，3.erranalysis错题分析 4sc：收藏试题
     */
    private String mType = "";

    /**
     * Set from the loaded exam duration; requestSaveMockAnswer reports mCountDown minus
     * mTempCountDown as the time spent.
     */
    private int mCountDown = 0;         //总的考试时间，单位：秒
    /**
     * Decremented once per handler tick; it starts equal to mCountDown, so the difference grows by
     * one each second.
     */
    private int mTempCountDown = 0;     //当前的考试时间，单位：秒

    @Override
    public void init() {
        // Both extras are read before any view is set up, because the mode chosen from them
        // controls which header rows and buttons are shown.
        mAiEid = getIntent().getStringExtra("aieid");
        mType = getIntent().getStringExtra("type");
        // A missing or empty type becomes "" and selects the timed standard exam, which also shows
        // the favourite button.
        if (StringUtils.isEmpty(mType)) {
            mType = "";
            this.mockExamMode = MockExamMode.standard;
            binding.llFavQuestion.setVisibility(View.VISIBLE);
        } else {
            // The three analysis types open the read-only parsing mode; for example "erranalysis"
            // gives parsing mode with the favourite button hidden, while "sc" gives parsing mode
            // with it shown.
            if (mType.equals("allanalysis") || mType.equals("erranalysis") || mType.equals("sc")){
                this.mockExamMode = MockExamMode.parsing;
            } else {
                // Any other non-empty type, that is one not in the analysis list, falls through to
                // practice mode.
                this.mockExamMode = MockExamMode.practice;
            }
            if (mType.equals("sc")) {
                binding.llFavQuestion.setVisibility(View.VISIBLE);
            } else {
                binding.llFavQuestion.setVisibility(View.GONE);
            }
        }
        // Practice mode swaps the paper-name header for a fixed title, a progress bar and the
        // second type row; standard and parsing share the paper-name layout.
        if (this.mockExamMode == MockExamMode.practice) {
            binding.tvPageTitle.setText("错题练习");
            binding.tvPageTitle.setVisibility(View.VISIBLE);
            binding.tvPaperName.setVisibility(View.GONE);
            binding.llParentQuestionType.setVisibility(View.GONE);
            binding.llParentQuestionProgress.setVisibility(View.VISIBLE);
            binding.llParentQuestionType2.setVisibility(View.VISIBLE);
        } else {
            binding.tvPageTitle.setText("");
            binding.tvPageTitle.setVisibility(View.GONE);
            binding.tvPaperName.setVisibility(View.VISIBLE);
            binding.llParentQuestionType.setVisibility(View.VISIBLE);
            binding.llParentQuestionProgress.setVisibility(View.GONE);
            binding.llParentQuestionType2.setVisibility(View.GONE);
        }
        // The countdown row is only shown in standard mode, and only the standard load path starts
        // the timer.
        if ( this.mockExamMode == MockExamMode.standard ) {
            binding.llTime.setVisibility(View.VISIBLE);
        } else {
            binding.llTime.setVisibility(View.GONE);
        }
        // Listeners and the theme are set before the request goes out, so the screen is styled
        // while it waits for the list.
        initListener();
        updateThemeMode();

        //请求接口
        if (StringUtils.isEmpty(mType)) {
            requestGetMockQuestionList();
        } else {
            requestGetMockQuestionListByType();
        }
    }

    private void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                exit();
            }
        });
        binding.llExamSet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // ClickUtils.isClick gates the tap so that rapid repeated taps open at most one
                // settings dialog.
                if (ClickUtils.isClick()) {
                    //显示模拟考试配置
                    DoExamSetDialog dialog = new DoExamSetDialog(mContext,false);
                    dialog.setOnDealClickListener(new DoExamSetDialog.OnDealClickListener() {
                        @Override
                        public void themeMode() {
                            //主题模式变化
                            updateThemeMode();
                        }
                    });
                    dialog.show();
                }
            }
        });
        binding.llFavQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                //收藏试题
                requestFavMockQuestion();
            }
        });
    }

    @Override
    public void onBackPressed() {
        // The system back key goes through the same exit path as the on-screen back button.
        exit();
    }

    /**
     * 退出模拟考试
     */
    private void exit() {
        // In standard mode, leaving is a non-forced submission, so unanswered questions trigger a
        // confirm dialog first; in the other modes the screen simply closes.
        if (mockExamMode == MockExamMode.standard) {
            commitPaper(false);
        } else {
            finish();
        }
    }
    /**
     * 初始化试题
     */
    private void initFragments() {
        // totalPager is set before any page updates run, because updateProgress and the paging
        // methods read it.
        totalPager = mMockQuestionEntityList.size();
        List<Fragment> fragmentList = new ArrayList<>();
        for (int i = 0; i < mMockQuestionEntityList.size(); i++) {
            // The index is stored on each entity so that the answer sheet can map a tapped
            // question back to its page.
            mMockQuestionEntityList.get(i).setPositionnumber(i);

            String questionTypeId = mMockQuestionEntityList.get(i).getQuestiontypeid();
            // Types 1 and 3 share the single-choice page, 2 and 5 share the multi-choice page, and
            // every other type id gets the unsupported page; each page receives its index in
            // mMockQuestionEntityList as "position".
            if (questionTypeId.equals("1") || questionTypeId.equals("3")) {
                //1单选题，3判断题，显示单选题
                MockSingleChoiceFragment fragment = new MockSingleChoiceFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position",i);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            } else if (questionTypeId.equals("2") || questionTypeId.equals("5")) {
                //多选题，不定向选择题
                MockMultiChoiceFragment fragment = new MockMultiChoiceFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position",i);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            } else {
                //暂不支持
                MockNotSupportFragment fragment = new MockNotSupportFragment();
                Bundle bundle = new Bundle();
                bundle.putInt("position",i);
                fragment.setArguments(bundle);
                fragmentList.add(fragment);
            }
        }

        // A new adapter is built over the new fragment list and the pager is reset to the first
        // page.
        fragmentStateAdapter = new MyFragmentStateAdapter(getSupportFragmentManager(),fragmentList);
        binding.vpMock.setAdapter(fragmentStateAdapter);
        fragmentStateAdapter.notifyDataSetChanged();
        binding.vpMock.setCurrentItem(0);
        // The header starts at 1 of the list size; for example, a 50-question list shows page 1 of
        // 50.
        String text = String.format(UiUtils.getString(R.string.exam_page_number), (1),(mMockQuestionEntityList.size()));
        binding.tvQuestionPosition.setText(text);
        binding.tvQuestionPosition2.setText(text);
        // The listener only fires on later page changes, so the first page's favourite state, type
        // and progress are set by hand here.
        updateFavStatus();
        updateQuestionType();
        updateProgress();

        binding.vpMock.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

            }

            @Override
            public void onPageSelected(int position) {
                // The header counter is one-based while pager positions are zero-based, so
                // position 4 of 50 shows 5 of 50.
                String text = String.format(UiUtils.getString(R.string.exam_page_number), (position + 1),(mMockQuestionEntityList.size()));
                binding.tvQuestionPosition.setText(text);
                binding.tvQuestionPosition2.setText(text);
                // Every page change refreshes progress, the favourite icon, and the type and score
                // labels for the new page.
                updateProgress();
                updateFavStatus();
                updateQuestionType();
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });
    }

    /**
     * 更新进度
     */
    private void updateProgress() {
        try {
            int currentPosition = binding.vpMock.getCurrentItem();
            if (totalPager > 0) {
                // The last page always shows 100 and the first page shows 0; any page in between
                // gets its index as a share of the total.
                if ( currentPosition >= (totalPager - 1) ) {
                    binding.pbQuestionProgress.setProgress(100);
                } else if ( currentPosition > 0 ){
                    DecimalFormat df = new DecimalFormat();
                    int maximumDecimalDigits = 2;
                    df.setMaximumFractionDigits(maximumDecimalDigits);// 最多保留两位小数
                    df.setMinimumFractionDigits(maximumDecimalDigits);// 最少保留两位小数
                    // The percent is truncated to an int; for example, position 10 of 50 gives
                    // 10*100/50 = 20, while position 1 of 200 gives 0.5, which truncates to 0.
                    double percent = ((double) (currentPosition ) * 100) / (double) totalPager;
                    int pg = (int) percent;
                    if (pg > 100) {
                        binding.pbQuestionProgress.setProgress(100);
                    } else if (pg < 2) {
                        //保证逐题移动时进度有动态变化
                        binding.pbQuestionProgress.setProgress(2);
                    } else {
                        binding.pbQuestionProgress.setProgress((int) percent);
                    }
                } else {
                    binding.pbQuestionProgress.setProgress(0);
                }
            } else {
                binding.pbQuestionProgress.setProgress(0);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 更新当前模拟考试题目类型
     * [1单选题,2多选题,3判断题,4材料分析题,5不定项选择题,6填空题,7问答题]
     */
    private void updateQuestionType() {
        try {
            int currentPosition = binding.vpMock.getCurrentItem();
            // The position is checked against the list bounds, so an empty list or a stale pager
            // position leaves the labels unchanged.
            if (mMockQuestionEntityList.size() > 0 && currentPosition < mMockQuestionEntityList.size() && currentPosition >= 0) {
                String questiontypeid = mMockQuestionEntityList.get(currentPosition).getQuestiontypeid();

                // Both header variants get the same label, so the text is right whichever header
                // the current mode shows.
                if (questiontypeid.equals("1")) {
                    binding.tvQuestionType.setText("单选题");
                    binding.tvQuestionType2.setText("单选题");
                } else if (questiontypeid.equals("2")) {
                    binding.tvQuestionType.setText("多选题");
                    binding.tvQuestionType2.setText("多选题");
                } else if (questiontypeid.equals("3")) {
                    binding.tvQuestionType.setText("判断题");
                    binding.tvQuestionType2.setText("判断题");
                } else if (questiontypeid.equals("4")) {
                    binding.tvQuestionType.setText("材料分析题");
                    binding.tvQuestionType2.setText("材料分析题");
                } else if (questiontypeid.equals("5")) {
                    binding.tvQuestionType.setText("不定项选择题");
                    binding.tvQuestionType2.setText("不定项选择题");
                } else if (questiontypeid.equals("6")) {
                    binding.tvQuestionType.setText("填空题");
                    binding.tvQuestionType2.setText("填空题");
                } else if (questiontypeid.equals("7")) {
                    binding.tvQuestionType.setText("问答题");
                    binding.tvQuestionType2.setText("问答题");
                } else {
                    binding.tvQuestionType.setText("未知题型");
                    binding.tvQuestionType2.setText("未知题型");
                }
            }
        } catch (Exception e) {
        }
        //更新试题分数
        try {
            int currentPosition = binding.vpMock.getCurrentItem();
            if (mMockQuestionEntityList.size() > 0 && currentPosition < mMockQuestionEntityList.size() && currentPosition >= 0) {
                String questionscore = mMockQuestionEntityList.get(currentPosition).getScore();
                // An empty score clears both score labels rather than leaving the previous page's
                // score showing.
                if (StringUtils.isEmpty(questionscore)) {
                    binding.tvQuestionScore.setText("");
                    binding.tvQuestionScore2.setText("");
                } else {
                    //显示整数
                    double qs = Double.parseDouble(questionscore);
                    // A whole-number score drops its fraction, so "5.0" is shown as 5; a score
                    // such as "2.5" keeps its original string. A score string that cannot be
                    // parsed throws into the catch, and the labels keep their old text.
                    if (qs % 1 == 0) {
                        binding.tvQuestionScore.setText(String.format(UiUtils.getString(R.string.string_format_question_score),String.valueOf((int)qs)));
                        binding.tvQuestionScore2.setText(String.format(UiUtils.getString(R.string.string_format_question_score),String.valueOf((int)qs)));
                    } else {
                        binding.tvQuestionScore.setText(String.format(UiUtils.getString(R.string.string_format_question_score),String.valueOf(questionscore)));
                        binding.tvQuestionScore2.setText(String.format(UiUtils.getString(R.string.string_format_question_score),String.valueOf(questionscore)));
                    }
                }
            }
        } catch (Exception e) {
        }

    }

    /**
     * 更新收藏状态
     */
    private void updateFavStatus() {
        try {
            int currentPosition = binding.vpMock.getCurrentItem();
            if (mMockQuestionEntityList.size() > 0 && currentPosition < mMockQuestionEntityList.size() && currentPosition >= 0) {
                // The icon is driven by the entity's isfav flag; only the value 1 counts as
                // favourited, and any other value shows the unselected icon.
                int isfav = mMockQuestionEntityList.get(currentPosition).getIsfav(); //1收藏，0未收藏
                final boolean isOpenNightMode = AppUtils.getIsOpenNightMode();
                if ( isfav == 1 ) {
                    binding.ivFavQuestion.setImageResource(R.mipmap.ic_exam_collect_sel);
                } else {
                    // The unselected icon is picked to contrast with the current theme, which is
                    // why updateThemeMode calls this method again.
                    binding.ivFavQuestion.setImageResource(isOpenNightMode ? R.mipmap.ic_exam_collect_nor_white : R.mipmap.ic_exam_collect_nor_black);
                }
            }
        } catch (Exception e) {
        }
    }

    /**
     * 更新已选答案
     * @param currentPositon
     * @param selectedbtn
     */
    public void updateUserChoice(int currentPositon,String selectedbtn) {
        try {
            // Positions outside the list are ignored; the stored string is what commitPaper
            // serializes, and an empty value is counted as unanswered.
            if (mMockQuestionEntityList.size() > 0 && currentPositon < mMockQuestionEntityList.size() && currentPositon >= 0) {
                //更新实体
                mMockQuestionEntityList.get(currentPositon).setUserAnswer(selectedbtn);
            }
        } catch (Exception e) {
        }
    }
    /**
     * 上一页
     */
    public void switchLastPage() {
        try {
            int currentPosition = binding.vpMock.getCurrentItem();
            // Does nothing on the first page or before any list has loaded.
            if (currentPosition > 0 && totalPager > 0) {
                binding.vpMock.setCurrentItem(currentPosition - 1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 下一页
     */
    public void switchNextPage() {
        try {
            int currentPosition = binding.vpMock.getCurrentItem();
            // Does nothing on the last page; for example, with 50 pages it stops at position 49.
            if (totalPager > 0 && currentPosition < (totalPager - 1)) {
                binding.vpMock.setCurrentItem(currentPosition + 1);
            }
        } catch (Exception e) {
        }
    }

    /**
     * 更新界面模式
     */
    private void updateThemeMode() {
        // The night-mode flag is read on every call, so the settings dialog can switch themes
        // while the exam is open.
        if ( AppUtils.getIsOpenNightMode() ) {
            //夜间模式
            setStatusBarDarkTheme(true);
            // viewHover is an overlay tint: it is cleared in night mode and tinted only when day
            // mode has eye mode turned on.
            binding.viewHover.setBackgroundColor(Color.TRANSPARENT);
            //背景
            binding.llRootParent.setBackgroundColor(UiUtils.getColor(R.color.night_color));
            //返回按钮
            binding.ivBack.setImageResource(R.mipmap.ic_back_white);
            binding.tvPageTitle.setTextColor(UiUtils.getColor(R.color.white));
            //计时器
            binding.tvTime.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            //设置按钮
            binding.ivExamSet.setImageResource(R.mipmap.ic_do_exam_set_white);
            //时钟
            binding.ivTime.setImageResource(R.mipmap.ic_do_exam_time_white);

            binding.tvPaperName.setTextColor(UiUtils.getColor(R.color.white));
            binding.tvQuestionType.setTextColor(UiUtils.getColor(R.color.white));
            binding.tvQuestionType2.setTextColor(UiUtils.getColor(R.color.white));
            binding.tvQuestionScore.setTextColor(UiUtils.getColor(R.color.white));
            binding.tvQuestionScore2.setTextColor(UiUtils.getColor(R.color.white));
            binding.tvQuestionPosition.setTextColor(UiUtils.getColor(R.color.white));
            binding.tvQuestionPosition2.setTextColor(UiUtils.getColor(R.color.white));
            // The progress bar drawable is swapped as well, because the practice-mode bar must
            // match the dark background.
            binding.pbQuestionProgress.setProgressDrawable(UiUtils.getDrawable(R.drawable.progress_bar_drawable_mock_exam_night));
        } else {
            //白天模式
            setStatusBarDarkTheme(false);
            if ( AppUtils.getIsOpenEyeMode() ) {
                //护眼模式
                binding.viewHover.setBackgroundColor( AppUtils.getFilterColor(40));
            } else {
                //关闭护眼模式
                binding.viewHover.setBackgroundColor(Color.TRANSPARENT);
            }
            //背景
            binding.llRootParent.setBackgroundColor(UiUtils.getColor(R.color.white));
            //返回按钮
            binding.ivBack.setImageResource(R.mipmap.ic_back_black);
            binding.tvPageTitle.setTextColor(UiUtils.getColor(R.color.text_color_black));
            //计时器
            binding.tvTime.setTextColor(UiUtils.getColor(R.color.text_color_black));
            //设置按钮
            binding.ivExamSet.setImageResource(R.mipmap.ic_do_exam_set);
            //时钟
            binding.ivTime.setImageResource(R.mipmap.ic_do_exam_time);

            binding.tvPaperName.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvQuestionType.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvQuestionType2.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvQuestionScore.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvQuestionScore2.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvQuestionPosition.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvQuestionPosition2.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.pbQuestionProgress.setProgressDrawable(UiUtils.getDrawable(R.drawable.progress_bar_drawable_mock_exam));
        }
        //收藏按钮barIcon
        updateFavStatus();
    }

    /**
     * 设置模拟考试主题模式
     * 夜间，true，默认使用白色字体
     */
    private void setStatusBarDarkTheme(boolean night) {
        Window window = getWindow();
        if (night) {
            // Night mode drops translucent status and draws the system bar background itself;
            // leaving out LIGHT_STATUS_BAR gives light status icons on the dark page.
            window.clearFlags(WindowManager.LayoutParams.FLAG_TRANSLUCENT_STATUS);
            window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
            //适配全面屏
            window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        } else {
            //google原生修改状态栏文字颜色设置方案
            window.getDecorView().setSystemUiVisibility(
                    View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR | View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN);
            window.setStatusBarColor(Color.TRANSPARENT);
        }
    }

    /**
     * 显示模拟考试答题卡
     */
    public void showAnswerSheet() {
        // The dialog is given the same list instance, so it sees the answers recorded so far.
        MockAnswerSheetDialog dialog = new MockAnswerSheetDialog(mContext,mMockQuestionEntityList);
        dialog.setOnMockAnswerSheetListener(new MockAnswerSheetDialog.OnMockAnswerSheetListener() {
            @Override
            public void onClickNumber(MockQuestionEntity entity) {
                if (entity == null) {
                    return;
                }
                try {
                    // Jumps to the page stored on the entity by initFragments; indices outside 0
                    // to totalPager-1 are ignored.
                    int position = entity.getPositionnumber();
                    if (totalPager > 0 && position < totalPager && position >= 0) {
                        binding.vpMock.setCurrentItem(position);
                    }
                } catch (Exception e) {
                }
            }

            @Override
            public void onCommit() {
                //交卷
                commitPaper(false);
            }
        });
        dialog.show();
    }

    /**
     * Holds the last answers serialized by commitPaper, and requestSaveMockAnswer reads it from
     * here; the save request must therefore follow a commitPaper call.
     */
    private String answerlist = "";
    /**
     * 交卷
     * @param forcecommit 是否强制交卷
     */
    public void commitPaper(boolean forcecommit){
        JSONArray jsonArray = new JSONArray();
        int userDoneQuestionCount = 0;//已做题目
        try {
            // Every question is sent, answered or not, with an empty string standing in for no
            // answer, so the array length always equals the list size.
            for (int i = 0; i < mMockQuestionEntityList.size(); i++) {
                JSONObject mockQuestionJson = new JSONObject();
                mockQuestionJson.put("questionid", mMockQuestionEntityList.get(i).getQuestionid());
                mockQuestionJson.put("questiontypeid", mMockQuestionEntityList.get(i).getQuestiontypeid());
                String useranswer = mMockQuestionEntityList.get(i).getUserAnswer();
                if (StringUtils.isEmpty(useranswer)) {
                    mockQuestionJson.put("useranswer","");
                } else {
                    mockQuestionJson.put("useranswer", useranswer);
                    userDoneQuestionCount++;
                }
                jsonArray.put(mockQuestionJson);
            }
        } catch (JSONException e) {
            // If a put fails, the loop stops and whatever entries were already added are still
            // sent.
            e.printStackTrace();
        }

        answerlist = jsonArray.toString();

        // For example, with 50 pages and 47 answers, different is 3 and a non-forced submit asks
        // the user to confirm first.
        int different = totalPager - userDoneQuestionCount;
        if ( different > 0 && !forcecommit) {
            new DialogBuilder(mContext)
                    .title("")
                    .message("您还有" + String.valueOf(different) + "道题未做，确定交卷么？")
                    .leftText("确定交卷")
                    .setLeftOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                            //强制交卷
                            requestSaveMockAnswer();
                        }
                    })
                    .rightTextColor(UiUtils.getColor(R.color.purple_primary))
                    .rightText("继续做题")
                    .setRightOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View view) {
                        }
                    })
                    .build()
                    .show();
        } else {
            // The dialog is skipped when every question is answered or when the submit is forced
            // by the timer.
            requestSaveMockAnswer();
        }
    }

//    =============================================================接口
    /**
     * 获取试题列表
     */
    private void requestGetMockQuestionList() {
        // The presenter is created and attached on the first call only; later calls reuse it.
        if (getMockQuestionListPresenter == null) {
            getMockQuestionListPresenter = new GetMockQuestionListPresenter();
            getMockQuestionListPresenter.attachView(this);
        }
        Map<String,String> map = new HashMap<String,String>();
        map.put("aieid",mAiEid);

        getMockQuestionListPresenter.loadGetMockQuestionList(mContext,map,true);
    }

    @Override
    public void onGetMockQuestionListSuccess(GetMockQuestionListResEntity response) {
        try {
            // A null response skips straight to the emptiness check, and with the starting empty
            // list this shows the exit dialog.
            if (response != null) {
                //更新标题
                MockExamEntity aiedata = response.getAiedata();
                if (aiedata != null) {
                    String title = StringUtils.isEmpty(aiedata.getTitle()) ? "" : aiedata.getTitle();
                    binding.tvPaperName.setText(title);
                    int duration = aiedata.getDuration();
                    // The duration, in seconds, fills both counters, and the first message starts
                    // the ticking; only this standard-mode path starts the timer.
                    mCountDown = duration;
                    mTempCountDown = duration;
                    handler.sendEmptyMessage(1);
                }

                List<MockQuestionEntity> list = response.getQuestionlist();
                if (list != null) {
                    // The response list replaces the field as a whole before the pages are built
                    // from it.
                    mMockQuestionEntityList = list;
                    //初始化ViewPager
                    initFragments();
                }
            }
            // An empty question set cannot be used, so a dialog that cannot be cancelled forces
            // the user to leave.
            if (mMockQuestionEntityList.size() <= 0) {
                new DialogBuilder(mContext)
                        .title("提示")
                        .message("试题数据异常")
                        .rightText("退出")
                        .setCancelable(false)
                        .setRightOnClickListener(new View.OnClickListener() {
                            @Override
                            public void onClick(View view) {
                                finish();
                            }
                        })
                        .build()
                        .show();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetMockQuestionListFailed(String message) {
        // A load failure offers only exit, since the screen has no content without a question
        // list.
        new DialogBuilder(mContext)
                .title("提示")
                .message(message)
                .rightText("退出")
                .setCancelable(false)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build()
                .show();
    }

    /**
     * 根据类型获取试题列表
     */
    private void requestGetMockQuestionListByType() {
        if (getMockQuestionListByTypePresenter == null) {
            getMockQuestionListByTypePresenter = new GetMockQuestionListByTypePresenter();
            getMockQuestionListByTypePresenter.attachView(this);
        }
        Map<String,String> map = new HashMap<String,String>();
        map.put("aieid",mAiEid);
        // The by-type endpoint also receives the mode string passed in through the intent.
        map.put("gettype",mType);

        getMockQuestionListByTypePresenter.loadGetMockQuestionListByType(mContext,map,true);
    }

    @Override
    public void onGetMockQuestionListByTypeSuccess(GetMockQuestionListByTypeResEntity response) {
        // Unlike the by-id path, a null response here shows no dialog and leaves the page blank.
        if (response != null) {
            try {
                //更新标题
                MockExamEntity aiedata = response.getAiedata();
                if (aiedata != null) {
                    // This path sets only the title; it does not read the duration or start the
                    // countdown.
                    binding.tvPaperName.setText(StringUtils.isEmpty(aiedata.getTitle()) ? "" : aiedata.getTitle());
                }

                List<MockQuestionEntity> aiexaminationlist = response.getAiexaminationlist();

                if (aiexaminationlist != null) {
                    mMockQuestionEntityList = aiexaminationlist;
                    //初始化ViewPager
                    initFragments();
                }

                if (mMockQuestionEntityList.size() <= 0) {
                    new DialogBuilder(mContext)
                            .title("提示")
                            .message("试题数据异常")
                            .rightText("退出")
                            .setCancelable(false)
                            .setRightOnClickListener(new View.OnClickListener() {
                                @Override
                                public void onClick(View view) {
                                    finish();
                                }
                            })
                            .build()
                            .show();
                }

            } catch (Exception e) {
            }
        }
    }

    @Override
    public void onGetMockQuestionListByTypeFailed(String message) {
        new DialogBuilder(mContext)
                .title("提示")
                .message(message)
                .rightText("退出")
                .setCancelable(false)
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build()
                .show();
    }

    /**
     * 提交试卷
     */
    private void requestSaveMockAnswer() {
        // The countdown is stopped before sending, so time spent is frozen at the moment of
        // submission.
        handler.removeMessages(1);
        if (saveMockAnswerPresenter == null) {
            saveMockAnswerPresenter = new SaveMockAnswerPresenter();
            saveMockAnswerPresenter.attachView(this);
        }
        Map<String,String> map = new HashMap<String,String>();
        map.put("aieid",mAiEid);
        map.put("answerlist", answerlist);

        // The elapsed time is total minus remaining; for example, 3600 minus 3000 gives 600
        // seconds. A zero or negative result, as when no countdown ever started, is sent as 1.
        int answertime = mCountDown - mTempCountDown;
        if (answertime <=0 ) {
            answertime = 1;
        }
        map.put("answertime",String.valueOf(answertime));
        saveMockAnswerPresenter.loadSaveMockAnswer(mContext,map,true);
    }

    @Override
    public void onSaveMockAnswerSuccess(String msg) {
        //跳转结果页
        Intent intent = new Intent(mContext, MockResultActivity.class);
        intent.putExtra("aieid",mAiEid);
        startActivity(intent);
        finish();
    }

    @Override
    public void onSaveMockAnswerFailed(String message) {
        // After a failure the countdown stays stopped, because requestSaveMockAnswer already
        // cleared the pending tick.
        ToastUtils.showCenterToast(message,false);
    }

    /**
     * 收藏试题
     */
    private void requestFavMockQuestion() {
        if (favMockQuestionPresenter == null) {
            favMockQuestionPresenter = new FavMockQuestionPresenter();
            favMockQuestionPresenter.attachView(this);
        }
        Map<String,String> map = new HashMap<String,String>();
        map.put("aieid",mAiEid);
        try {
            int currentPosition = binding.vpMock.getCurrentItem();
            // If the position is out of range, the request goes out with only the exam id.
            if (mMockQuestionEntityList.size() > 0 && currentPosition < mMockQuestionEntityList.size() && currentPosition >= 0) {
                map.put("questionid", mMockQuestionEntityList.get(currentPosition).getQuestionid());
            }
        } catch (Exception e) {
        }

        favMockQuestionPresenter.loadFavMockQuestion(mContext,map,true);
    }

    @Override
    public void onFavMockQuestionSuccess(String response) {
        try {
            // The local flag is flipped against its current value without reading the response, so
            // the icon mirrors a toggle on the server.
            int currentPosition = binding.vpMock.getCurrentItem();
            if (mMockQuestionEntityList.size() > 0 && currentPosition < mMockQuestionEntityList.size() && currentPosition >= 0) {
                int isfav = mMockQuestionEntityList.get(currentPosition).getIsfav();
                // Favourited becomes unfavourited and shows the theme-matched unselected icon; any
                // other value becomes 1 and shows the selected icon.
                if ( isfav == 1 ) {
                    mMockQuestionEntityList.get(currentPosition).setIsfav(0);
                    final boolean isOpenNightMode = AppUtils.getIsOpenNightMode();
                    binding.ivFavQuestion.setImageResource(isOpenNightMode ? R.mipmap.ic_exam_collect_nor_white : R.mipmap.ic_exam_collect_nor_black);
                    return;
                }
                mMockQuestionEntityList.get(currentPosition).setIsfav(1);
                binding.ivFavQuestion.setImageResource(R.mipmap.ic_exam_collect_sel);
            }
        } catch (Exception e) {
        }

    }

    @Override
    public void onFavMockQuestionFailed(String message) {
        ToastUtils.ToastShort(mContext,message);
    }

    @Override
    public void showLoadingDialog(String message, boolean cancelable) {
        // Any loading dialog that is already showing is dismissed before a new one opens, so only
        // one is visible at a time.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    /**
     * Message code 1 is the countdown tick; each handled tick posts the next one a second later
     * until the time runs out or the code is removed.
     */
    private Handler handler = new Handler(new Handler.Callback() {
        @Override
        public boolean handleMessage(Message msg) {
            if (msg.what == 1) {
                try {
                    if (mTempCountDown > 0) {
                        // The remaining seconds are multiplied by 1000 before formatting, and the
                        // counter is decremented only after the text is set.
                        binding.tvTime.setText(AppUtils.getTimeFromInt(mTempCountDown * 1000));
                        mTempCountDown--;
                        handler.sendEmptyMessageDelayed(1,1000);
                    } else {
                        binding.tvTime.setText("00:00");
                        // At zero the tick is not re-posted; a dialog that cannot be cancelled
                        // leaves forced submission as the only action, skipping the
                        // unanswered-question check.
                        new DialogBuilder(mContext)
                                .title("提示")
                                .message("答题时间到，请确认交卷")
                                .setCancelable(false)
                                .rightText("确定")
                                .setRightOnClickListener(new View.OnClickListener() {
                                    @Override
                                    public void onClick(View view) {
                                        //交卷
                                        commitPaper(true);
                                    }
                                })
                                .build()
                                .show();
                    }
                } catch (Exception e) {
                }
            }
            // Returning false also lets the Handler's own handleMessage run, which adds nothing
            // here.
            return false;
        }
    });

    @Override
    protected void onDestroy() {
        super.onDestroy();
        // Pending ticks are removed so that the callback does not fire against a destroyed
        // activity's views.
        handler.removeMessages(1);
    }
}
