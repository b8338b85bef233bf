/*
 * Shows the result screen after a practice round or an exam paper, in one of three modes chosen in
 * init from intent extras. Practice works out the correct rate locally and takes ranking text from
 * a SubmitPracticeResultResEntity. A paper with a saved result entity and no paperid shows that
 * score. A paper with a paperid asks GetPaperResultPresenter, and onGetPaperResultSuccess redraws
 * the screen with server counts. The count fields and correctRate are shared state that
 * fillSingleCountInfo reads. The buttons either reopen DoExamActivity for the paper or finish with
 * a "type" code (1, 2 or 3) for the caller to act on.
 */
package cn.misalor.studentapp.ui.question;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Typeface;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.view.View;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityQuestionResultBinding;
import cn.misalor.studentapp.entity.GetPaperResultResEntity;
import cn.misalor.studentapp.entity.SavePagerResultResEntity;
import cn.misalor.studentapp.entity.SubmitPracticeResultResEntity;
import cn.misalor.studentapp.presenter.GetPaperResultPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.text.NumberFormat;
import java.util.HashMap;
import java.util.Locale;
import java.util.Map;

public class QuestionResultActivity extends BaseActivity<ActivityQuestionResultBinding> implements MVPContract.IGetPaperResultView {

    /**
     * Question counts and seconds used, read from the intent; for a paper with an id they are
     * replaced by server values in onGetPaperResultSuccess.
     */
    private int wrongQuestionNumber = 0;
    private int totalNumber = 0;
    private int useTime = 0;
    /**
     * Whole-number percentage as text, used only by the summary line. It stays "0" until one of
     * the branches computes it, for example while the paper result request is still pending.
     */
    private String correctRate = "0";

    /**
     * Together with a non-empty paperid, this decides whether the buttons restart DoExamActivity
     * or hand a type code back to the caller.
     */
    boolean isPaper = false;
    /**
     * countdown and papertitle are only passed on to DoExamActivity; paperid is also the request
     * parameter.
     */
    private int countdown = 0;
    private String paperid = "";
    private String papertitle = "";

    @Override
    public void init() {
        wrongQuestionNumber = getIntent().getIntExtra("wrongQuestionNumber", 0);
        totalNumber = getIntent().getIntExtra("totalNumber", 0);
        useTime = getIntent().getIntExtra("useTime", 0);
        countdown = getIntent().getIntExtra("countdown", 0);
        paperid = getIntent().getStringExtra("paperid");
        papertitle = getIntent().getStringExtra("papertitle");
        SubmitPracticeResultResEntity resultResEntity = (SubmitPracticeResultResEntity)getIntent().getSerializableExtra("resultResEntity");
        SavePagerResultResEntity pagerResultResEntity = (SavePagerResultResEntity)getIntent().getSerializableExtra("pagerResultResEntity");
        isPaper = getIntent().getBooleanExtra("isPaper", false);
        // Paper mode has two sources for its score: the server request when paperid is set,
        // otherwise the entity passed in the intent.
        if (isPaper) {
            binding.tvResetPractice.setText("重新练习");
            if (!StringUtils.isEmpty(paperid)) {
                // The score, ranks, icon and unit are set only when the response arrives; until
                // then the screen uses the intent counts below.
                requestGetPagerResult();
            } else {
                if (pagerResultResEntity != null) {
                    // In paper mode the big number is the score in points, not a percentage, so
                    // correctRate below feeds only the summary line.
                    binding.tvCorrectRate.setText(pagerResultResEntity.getMyscore());
                    binding.tvBeatRate.setText("");
                    binding.tvRankSelf.setText(pagerResultResEntity.getRankingself());
                    binding.tvRankAll.setText(pagerResultResEntity.getRankingtall());
                    binding.tvBeatRate.setText(pagerResultResEntity.getBeatstu());
                    binding.tvTextScoreDesc.setText("总分" + pagerResultResEntity.getTotalscore() + "分，继续加油！");
                }
                binding.tvTextScoreDesc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
                binding.tvUnit.setText("分");
                binding.ivResultIcon.setImageResource(R.mipmap.ic_question_result_paper);
                // The percentage is computed only when there are wrong answers; otherwise it is
                // set straight to 100.
                if (wrongQuestionNumber > 0) {
                    NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                    numberFormat.setMaximumFractionDigits(2);
                    // The rate is formatted to at most 2 fraction digits, parsed back, then
                    // truncated by the int cast. For example, 3 total and 1 wrong gives 66.666…,
                    // formatted as "66.67", shown as 66. Locale.US keeps the "." that parseFloat
                    // reads, whatever the device's locale.
                    correctRate = String.valueOf((int)Float.parseFloat(numberFormat.format((float)(totalNumber - wrongQuestionNumber) / totalNumber * 100)));
                } else {
                    correctRate = "100";
                }
            }
        } else {
            binding.tvResetPractice.setText("继续练习");
            if (resultResEntity != null) {
                binding.tvBeatRate.setText(resultResEntity.getExceper());
                binding.tvRankSelf.setText(resultResEntity.getRankingself());
                binding.tvRankAll.setText(resultResEntity.getRankingtall());
            }
            binding.tvTextScoreDesc.setTypeface(Typeface.defaultFromStyle(Typeface.BOLD));
            binding.tvTextScoreDesc.setText("正确率");
            binding.tvUnit.setText("%");
            binding.ivResultIcon.setImageResource(R.mipmap.ic_question_result_cup);
            float correctRateFloat;
            if (wrongQuestionNumber > 0) {
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                numberFormat.setMaximumFractionDigits(2);
                // Same rounding as the paper branch. For example, 8 total and 2 wrong gives 75.0,
                // formatted as "75" and shown as 75.
                correctRateFloat = Float.parseFloat(numberFormat.format((float)(totalNumber - wrongQuestionNumber) / totalNumber * 100));
                binding.tvCorrectRate.setText(String.valueOf((int)correctRateFloat));
                correctRate = String.valueOf((int)correctRateFloat);
            } else {
                // tvUnit already shows the "%" sign
                binding.tvCorrectRate.setText("100");
                correctRate = "100";
            }
        }

        // Runs for every mode with the current field values; for a paper with an id these values
        // are provisional until the server replies.
        binding.tvUseTime.setText(getTimeFromInt(useTime));
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText("成绩");
        // Format arguments are total, correct and wrong, in that order; for example, 10 total and
        // 3 wrong passes 10, 7, 3.
        binding.tvExamCountInfo.setText(String.format(UiUtils.getString(R.string.string_format_exam_count_info), totalNumber, totalNumber - wrongQuestionNumber, wrongQuestionNumber));
        // Must come after correctRate is assigned above, because the summary line reads it.
        fillSingleCountInfo();

        initListener();
    }

    /**
     * Builds the sentence piece by piece so that only the three numbers get the purple colour.
     * setText("共") first replaces any earlier text, so the second call from
     * onGetPaperResultSuccess does not append a duplicate. Example result: 共10道，答对7道，正确率70%，用时2分钟。
     */
    private void fillSingleCountInfo() {
        binding.tvSingleCountInfo.setText("共");
        SpannableString totalCount = new SpannableString(String.valueOf(totalNumber));
        // EXCLUSIVE_EXCLUSIVE limits the colour to exactly the digits of the number.
        totalCount.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.purple_primary)), 0, totalCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSingleCountInfo.append(totalCount);

        binding.tvSingleCountInfo.append("道，答对");

        SpannableString correctCount = new SpannableString(String.valueOf(totalNumber - wrongQuestionNumber));
        correctCount.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.purple_primary)), 0, correctCount.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSingleCountInfo.append(correctCount);

        binding.tvSingleCountInfo.append("道，正确率");

        SpannableString correctRateString = new SpannableString(correctRate);
        correctRateString.setSpan(new ForegroundColorSpan(UiUtils.getColor(R.color.purple_primary)), 0, correctRateString.length(), Spannable.SPAN_EXCLUSIVE_EXCLUSIVE);
        binding.tvSingleCountInfo.append(correctRateString);

        binding.tvSingleCountInfo.append("%，用时");

        // Appends the minute text from getTimeFromInt, so 150 seconds reads as "2".
        binding.tvSingleCountInfo.append(getTimeFromInt(useTime));

        binding.tvSingleCountInfo.append("分钟。");
    }

    @Override
    public void onBackPressed() {
        onBack();
    }

    /**
     * Finishes with RESULT_OK and no data intent, so the caller gets no "type" extra. This sets it
     * apart from the three button codes.
     */
    public void onBack() {
        setResult(Activity.RESULT_OK);
        finish();
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onBack();
            }
        });

        // Full analysis: a paper with an id reopens DoExamActivity with isDirectParsing and closes
        // this screen; anything else returns type 1.
        binding.tvAllParsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPaper && !StringUtils.isEmpty(paperid)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, DoExamActivity.class);
                    intent.putExtra("paperid", paperid);
                    intent.putExtra("papertitle", papertitle);
                    intent.putExtra("countdown", countdown);
                    intent.putExtra("isDirectParsing", true);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("type", 1);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });

        binding.tvWrongParsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Checked before either branch, so with no wrong answers only the toast shows and
                // the screen stays open.
                if (wrongQuestionNumber > 0) {
                    if (isPaper && !StringUtils.isEmpty(paperid)) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, DoExamActivity.class);
                        intent.putExtra("paperid", paperid);
                        intent.putExtra("papertitle", papertitle);
                        intent.putExtra("countdown", countdown);
                        // Same relaunch as full analysis, but the flag asks DoExamActivity for
                        // wrong-answer analysis; the fallback returns type 2.
                        intent.putExtra("isDirectWrongParsing", true);
                        startActivity(intent);
                        finish();
                    } else {
                        Intent intent = new Intent();
                        intent.putExtra("type", 2);
                        setResult(Activity.RESULT_OK, intent);
                        finish();
                    }
                } else {
                    ToastUtils.showCenterToast("你太优秀了没有错题", false);
                }
            }
        });

        // Relaunches the paper without either parsing flag, that is, a fresh attempt; practice
        // instead returns type 3.
        binding.tvResetPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (isPaper && !StringUtils.isEmpty(paperid)) {
                    Intent intent = new Intent();
                    intent.setClass(mContext, DoExamActivity.class);
                    intent.putExtra("paperid", paperid);
                    intent.putExtra("papertitle", papertitle);
                    intent.putExtra("countdown", countdown);
                    startActivity(intent);
                    finish();
                } else {
                    Intent intent = new Intent();
                    intent.putExtra("type", 3);
                    setResult(Activity.RESULT_OK, intent);
                    finish();
                }
            }
        });
    }

    /*根据秒数获取分钟数（试卷用时以秒计），不足一分钟按一分钟计*/
    public static String getTimeFromInt(int time) {

        // Traces: 0 or negative gives "00:00", 45 gives minute 0 and so "1", 150 gives minute 2
        // and so "2". Seconds beyond whole minutes are dropped by integer division.
        if (time <= 0) {
            return "00:00";
        }
        int minute = time / 60;

        if (minute <= 0) {
            return "1";
        } else {
            return minute + "";
        }
    }

    /**
     * Created lazily and attached once on the first request, then reused by any later call.
     */
    private GetPaperResultPresenter getPaperResultPresenter;

    private void requestGetPagerResult() {
        if (getPaperResultPresenter == null) {
            getPaperResultPresenter = new GetPaperResultPresenter();
            getPaperResultPresenter.attachView(QuestionResultActivity.this);
        }
        // The request carries only the paper id.
        Map<String, String> paramMap = new HashMap<>();
        paramMap.put("paperid", paperid);
        getPaperResultPresenter.loadGetPaperResult(mContext, paramMap, true);
    }

    @Override
    public void onGetPaperResultSuccess(GetPaperResultResEntity entity) {
        if (entity != null) {
            binding.tvCorrectRate.setText(entity.getMyscore());
            binding.tvBeatRate.setText("");
            binding.tvRankSelf.setText(entity.getRankingself());
            binding.tvRankAll.setText(entity.getRankingtall());
            binding.tvBeatRate.setText(entity.getBeatstu());
            binding.tvTextScoreDesc.setText("总分" + entity.getTotalscore() + "分，继续加油！");
            binding.tvTextScoreDesc.setTypeface(Typeface.defaultFromStyle(Typeface.NORMAL));
            binding.tvUnit.setText("分");
            binding.ivResultIcon.setImageResource(R.mipmap.ic_question_result_paper);
            // These assignments must come before the rate and the summary are rebuilt, since both
            // read the fields.
            wrongQuestionNumber = entity.getErrorcount();
            useTime = entity.getUsetime();
            totalNumber = entity.getTotaltopiccount();
            // Same computation as in init; when nothing is wrong it is set straight to 100.
            if (wrongQuestionNumber > 0) {
                NumberFormat numberFormat = NumberFormat.getInstance(Locale.US);
                numberFormat.setMaximumFractionDigits(2);
                correctRate = String.valueOf((int)Float.parseFloat(numberFormat.format((float)(totalNumber - wrongQuestionNumber) / totalNumber * 100)));
            } else {
                correctRate = "100";
            }
            // Recomputed from the server's seconds, replacing the value shown from the intent.
            binding.tvUseTime.setText(getTimeFromInt(useTime));
            binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
            binding.llTitle.tvTitleContent.setText("成绩");
            binding.tvExamCountInfo.setText(String.format(UiUtils.getString(R.string.string_format_exam_count_info), totalNumber, totalNumber - wrongQuestionNumber, wrongQuestionNumber));
            fillSingleCountInfo();
        }
    }

    @Override
    public void onGetPaperResultFailed(String msg) {
        // Only a toast is shown; the screen keeps the values filled in from the intent.
        ToastUtils.showCenterToast(msg, false);
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        // Any dialog already showing is dismissed first, so a second call replaces it instead of
        // leaving the earlier one open.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        // The null check lets the presenter call this even when no dialog is showing.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
