/*
 * Shows a score summary after a practice run: a correct-rate ring, total and correct counts, time
 * used, and buttons for full review, wrong-answer review and practising again. It works in one of
 * two modes, chosen by whether the launching intent carries a non-empty practiceid. With a
 * practiceid, it asks the presenter for the stored result and fills the screen in
 * onGetPracticeAnswerInfoSuccess, and the buttons open DoExamActivity directly. Without one, it
 * computes everything from the intent extras, and the buttons return a type code (1, 2 or 3) to
 * the caller instead. The count, time and rate fields are shared state that fillSingleCountInfo
 * reads, so they must be set before it runs.
 */
package cn.misalor.studentapp.ui.question;

import android.animation.ObjectAnimator;
import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;
import android.widget.LinearLayout;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityQuestionSummaryBinding;
import cn.misalor.studentapp.entity.GetPracticeAnswerInfoResEntity;
import cn.misalor.studentapp.presenter.GetPracticeAnswerInfoPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

/**
 * 单元总结 / 答题总结 / 历史总结
 */
public class QuestionSummaryActivity extends BaseActivity<ActivityQuestionSummaryBinding> implements MVPContract.IGetPracticeAnswerInfoView {

    /**
     * 正确率圆环动画时间
     */
    public static final int ANIMATOR_DURATION = 1000;

    /**
     * Either taken from the intent or derived as total minus correct from the server result; it
     * gates the wrong-answer review button.
     */
    private int wrongQuestionNumber = 0;
    private int totalNumber = 0;
    /**
     * Held in milliseconds: getTimeFromInt and fillSingleCountInfo divide it by 1000, and the
     * server value in seconds is multiplied by 1000 before it is stored here.
     */
    private int useTime = 0;
    /**
     * A non-empty value switches the screen into server-result mode, both in init and in every
     * click handler.
     */
    private String practiceid = "";
    private String mNodeId = "";
    private String mNodeName = "";
    /**
     * Whole-number percentage text without the percent sign, for example "71"; fillSingleCountInfo
     * inserts it into the sentence.
     */
    private String correctRate = "";
    private String contenttype = "";

    private GetPracticeAnswerInfoPresenter getPracticeAnswerInfoPresenter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("成绩");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        initListener();

        // Copies the current layout params and gives llMany a negative top margin, which
        // LayoutParams treats as pixels, so the block is pulled 40 px upward.
        LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(binding.llMany.getLayoutParams());
        params.setMargins(0, -40, 0, 0);
        binding.llMany.setLayoutParams(params);

        // 圆环视图
        binding.circlePercentView.setBgColor(Color.parseColor("#F5F5F5"));
        binding.circlePercentView.setGradient(false);
        binding.circlePercentView.setStartColor(Color.parseColor("#BA4EEB"));
        binding.circlePercentView.setEndColor(Color.parseColor("#D57FF5"));

        // getStringExtra gives null for a missing extra, so these strings may end up null rather
        // than keeping their "" defaults.
        practiceid = getIntent().getStringExtra("practiceid");
        contenttype = getIntent().getStringExtra("contenttype");
        mNodeId = getIntent().getStringExtra("nodeid");
        mNodeName = getIntent().getStringExtra("nodename");
        wrongQuestionNumber = getIntent().getIntExtra("wrongQuestionNumber", 0);
        totalNumber = getIntent().getIntExtra("totalNumber", 0);
        useTime = getIntent().getIntExtra("useTime", 0);

        // Normalising contenttype to "" lets the equals calls below run without a null check.
        contenttype = StringUtils.isEmpty(contenttype) ? "" : contenttype;

        // In this branch the counts, rate and time stay unfilled until the presenter calls back.
        if (!StringUtils.isEmpty(practiceid)) {// 历史 总结or练习部分总结页面
            binding.tvResetPractice.setText("继续练习");
            requestGetPracticeAnswerInfo();
        } else {
            // The label text is the only thing that depends on contenttype; the reset button's
            // click handler ignores it.
            if (contenttype.equals("chapter") || contenttype.equals("history")) {
                binding.tvResetPractice.setText("继续练习");
            } else {
                binding.tvResetPractice.setText("重新练习");
            }

            LogUtils.e("wrongQuestionNumber", "wrongQuestionNumber=" + wrongQuestionNumber);

            // 用时
            binding.tvUseTime.setText(getTimeFromInt(useTime));

            // The no-wrong branch also skips the division, so a total of 0 with no wrong answers
            // shows 100% rather than dividing by zero.
            if (wrongQuestionNumber > 0) {// 有错题
                // 正确率 = 对题数/总题数
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                numberFormat.setMaximumFractionDigits(2);

                // Example: 7 total and 2 wrong gives 5/7*100 = 71.428…, which is formatted as
                // "71.43" and parsed back. The US locale keeps '.' as the decimal separator so
                // parseFloat accepts it. The int casts below then truncate, giving 71, and 99.99
                // would show as 99.
                float correctRatef = Float.parseFloat(numberFormat.format(((float) (totalNumber - wrongQuestionNumber) / (float) totalNumber) * 100));

                binding.tvCorrectRateCircle.setText(String.valueOf((int) correctRatef) + "%");
                binding.tvCorrectRate.setText(String.valueOf((int) correctRatef) + "%");
                setData(100, (int) correctRatef);
                correctRate = String.valueOf((int) correctRatef);
            } else {// 无错题
                binding.tvCorrectRateCircle.setText("100%");
                binding.tvCorrectRate.setText("100%");
                setData(100, 100);
                correctRate = "100";
            }

            // Runs after correctRate has been assigned in both branches above, because the
            // sentence embeds it.
            fillSingleCountInfo();

            // 总题数
            binding.tvTotalNum.setText(String.valueOf(totalNumber));
            // 对题数
            binding.tvCorrectNum.setText(String.valueOf(totalNumber - wrongQuestionNumber));
        }

    }

    /**
     * Each of the three action buttons branches on practiceid: it either starts DoExamActivity and
     * closes, or hands a type code back through setResult for the caller to act on.
     */
    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The title back arrow behaves the same as the system back key.
                exit();
            }
        });

        // 完整解析
        binding.tvAllParsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In server mode, the full review opens DoExamActivity as "history" with
                // isDirectParsing set; otherwise type 1 is returned to the caller.
                if (!StringUtils.isEmpty(practiceid)) {// 历史 总结or练习部分总结页面
                    Intent intent = new Intent();
                    intent.setClass(mContext, DoExamActivity.class);
                    intent.putExtra("nodeid", mNodeId);
                    intent.putExtra("nodename", mNodeName);
                    if (!StringUtils.isEmpty(practiceid)) {
                        intent.putExtra("practiceid", practiceid);
                    }
                    intent.putExtra("contenttype", "history");
                    intent.putExtra("isDirectParsing", true);
                    startActivity(intent);
                    finish();
                } else {// 答题总结
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);// 1是完整解析
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        // 错题解析
        binding.tvWrongParsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In server mode this stays 0 until the result arrives, so a tap before then shows
                // the no-wrong-answers toast.
                if (wrongQuestionNumber > 0) {
                    if (!StringUtils.isEmpty(practiceid)) {// 历史 总结or练习部分总结页面
                        Intent intent = new Intent();
                        intent.setClass(mContext, DoExamActivity.class);
                        intent.putExtra("nodeid", mNodeId);
                        intent.putExtra("nodename", mNodeName);
                        if (!StringUtils.isEmpty(practiceid)) {
                            intent.putExtra("practiceid", practiceid);
                        }
                        intent.putExtra("contenttype", "history");
                        intent.putExtra("isDirectWrongParsing", true);
                        startActivity(intent);
                        finish();
                    } else {// 答题总结
                        Intent intent = new Intent();
                        intent.putExtra("type", 2);// 2是错题解析
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    ToastUtils.showCenterToast("你太优秀了没有错题", false);
                }
            }
        });

        // 重新练习
        binding.tvResetPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // In server mode, a new "chapter" practice is started without the practiceid, so
                // no earlier result is passed along; otherwise type 3 is returned.
                if (!StringUtils.isEmpty(practiceid)) {// 历史 总结or练习部分总结页面
                    Intent intent = new Intent();
                    intent.setClass(mContext, DoExamActivity.class);
                    intent.putExtra("nodeid", mNodeId);
                    intent.putExtra("nodename", mNodeName);
                    intent.putExtra("contenttype", "chapter");
                    startActivity(intent);
                    finish();
                } else {// 答题总结
                    Intent intent = new Intent();
                    intent.putExtra("type", 3);// 3是重新练习
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /**
     * 设置正确率
     *
     * @param maxProgress     100
     * @param currentProgress 实际正确率
     */
    private void setData(int maxProgress, int currentProgress) {
        // ObjectAnimator drives the view's "percentage" property through its setter, from 0 to a
        // sweep angle in degrees; for example 71/100*360 gives 255.6.
        ObjectAnimator animator = ObjectAnimator.ofFloat(binding.circlePercentView, "percentage", 0f, (float) currentProgress / maxProgress * 360);
        animator.setDuration(ANIMATOR_DURATION);
        animator.start();
    }

    /**
     * Turns milliseconds into "mm:ss", or "hh:mm:ss" once there is at least one hour, with
     * sub-second remainders dropped. Examples: 3725000 ms is 3725 s, which splits into 1 hour with
     * 125 s left, that is 2 minutes and 5 seconds, giving "01:02:05"; 754000 ms gives "12:34".
     */
    public static String getTimeFromInt(int time) {

        int second = time / 1000;
        int minute = 0;
        int hours = 0;

        int tempsurplus = second % 3600;

        if (second >= 3600) {
            hours = second / 3600;
            if (tempsurplus != 0) {
                // 剩余秒数超过60
                if (tempsurplus >= 60) {
                    minute = tempsurplus / 60;
                    second = tempsurplus % 60;
                    if (second != 0) {
                        second = tempsurplus % 60;
                    }
                } else {
                    second = tempsurplus;
                }
            } else {
                second = 0;
                minute = 0;
            }
        } else {
            minute = second / 60;
            second = second % 60;
            if (second != 0) {
                second = second % 60;
            }
        }
        // Each part is padded to two digits; 100 or more hours would print in full.
        String hoursStr = ((hours) >= 10) ? String.valueOf(hours) : "0" + (hours);
        String minuteStr = ((minute) >= 10) ? String.valueOf(minute) : "0" + (minute);
        String secondeStr = ((second) >= 10) ? String.valueOf(second) : "0" + (second);

        // The hours field is dropped entirely when it is 0.
        if (hours > 0) {
            return hoursStr + ":" + minuteStr + ":" + secondeStr;
        } else {
            return minuteStr + ":" + secondeStr;
        }
    }

    /**
     * Builds the summary sentence piece by piece. The total is coloured black, and the correct
     * count and rate are coloured purple. setText("共") first replaces any earlier content, so a
     * second call does not duplicate the sentence.
     */
    private void fillSingleCountInfo() {
        binding.tvSingleCountInfo.setText("共");
        SpannableString spannableString = new SpannableString(String.valueOf(totalNumber));
        spannableString.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.text_color_black)), 0, spannableString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSingleCountInfo.append(spannableString);

        binding.tvSingleCountInfo.append("道，答对");
        SpannableString spannableString2 = new SpannableString(String.valueOf(totalNumber - wrongQuestionNumber));
        spannableString2.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.purple_primary)), 0, spannableString2.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSingleCountInfo.append(spannableString2);

        binding.tvSingleCountInfo.append("道，正确率");
        SpannableString spannableString3 = new SpannableString(correctRate);
        spannableString3.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.purple_primary)), 0, spannableString3.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSingleCountInfo.append(spannableString3);

        binding.tvSingleCountInfo.append("%，用时");
        // Minutes are truncated, and anything under one minute is shown as 1. For example, 90000
        // ms gives 1 and 30000 ms gives 0, which is shown as "1".
        binding.tvSingleCountInfo.append((useTime / 1000 / 60 > 0) ? String.valueOf(useTime / 1000 / 60) : "1");
        binding.tvSingleCountInfo.append("分钟。");
    }

    @Override
    public void onBackPressed() {
        // Routed through exit so that back and the title arrow give the same result.
        exit();
    }

    private void exit() {
        // RESULT_OK without an intent leaves the caller with null data, unlike the button paths,
        // which attach a type code.
        setResult(Activity.RESULT_OK);
        finish();
    }

    /**
     * 获取练习答题结果
     */
    private void requestGetPracticeAnswerInfo() {
        // The presenter is created and attached only once, so repeated requests reuse the same
        // instance.
        if (getPracticeAnswerInfoPresenter == null) {
            getPracticeAnswerInfoPresenter = new GetPracticeAnswerInfoPresenter();
            getPracticeAnswerInfoPresenter.attachView(this);
        }

        Map<String, String> params = new HashMap<>();
        params.put("practiceid", practiceid);
        // The presenter reports back through the success or failure callback below and through the
        // loading-dialog methods of this view.
        getPracticeAnswerInfoPresenter.loadGetPracticeAnswerInfo(mContext, params, true);
    }

    @Override
    public void onGetPracticeAnswerInfoSuccess(GetPracticeAnswerInfoResEntity resEntity) {
        if (resEntity != null) {
            GetPracticeAnswerInfoResEntity.PracticeResultBean practiceresult = resEntity.getPracticeresult();
            if (practiceresult != null) {

                LogUtils.e("getUsetime", "------getUsetime------" + practiceresult.getUsetime());

                // 用时
                binding.tvUseTime.setText(getTimeFromInt(practiceresult.getUsetime() * 1000));

                int correctNumber = practiceresult.getRighttopiccount();// 正确个数
                totalNumber = practiceresult.getTotaltopiccount();// 总题数
                // A server result where correct exceeds total would make this negative, which
                // falls into the 100% branch below.
                wrongQuestionNumber = totalNumber - correctNumber;// 错题个数=总题数-正确个数

                if (wrongQuestionNumber > 0) {// 有错题
                    // 正确率 = 对题数/总题数
                    NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                    numberFormat.setMaximumFractionDigits(2);
                    float correctRatef = Float.parseFloat(numberFormat.format(((float) (totalNumber - wrongQuestionNumber) / (float) totalNumber) * 100));

                    binding.tvCorrectRateCircle.setText(String.valueOf((int) correctRatef) + "%");
                    binding.tvCorrectRate.setText(String.valueOf((int) correctRatef) + "%");
                    setData(100, (int) correctRatef);
                    correctRate = String.valueOf((int) correctRatef);
                } else {// 无错题
                    binding.tvCorrectRateCircle.setText("100%");
                    binding.tvCorrectRate.setText("100%");
                    setData(100, 100);
                    correctRate = "100";
                }

                // Stored before fillSingleCountInfo, because that method reads useTime to print
                // the minutes.
                useTime = practiceresult.getUsetime() * 1000;// 用时

                fillSingleCountInfo();

                // 总题数
                binding.tvTotalNum.setText(String.valueOf(totalNumber));
                // 对题数
                binding.tvCorrectNum.setText(String.valueOf(totalNumber - wrongQuestionNumber));
            }
        }
    }

    @Override
    public void onGetPracticeAnswerInfoFailed(String error) {
        // The dialog cannot be cancelled, so the only way out of a failed load is the exit button,
        // which closes the activity.
        new DialogBuilder(mContext).title("提示").setCancelable(false).message(error).rightText("退出").setRightOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                QuestionSummaryActivity.this.finish();// 出现错误退出
            }
        }).build().show();
    }

    @Override
    public void showLoadingDialog(String labelText, boolean isCancelable) {
        // Any dialog already showing is dismissed first, so at most one loading dialog is shown at
        // a time.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(labelText, isCancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

}
