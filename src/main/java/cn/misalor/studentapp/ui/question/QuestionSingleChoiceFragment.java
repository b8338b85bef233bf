/*
 * Shows one single-choice exam question as a page of DoExamActivity and records the learner's
 * pick. onCreateFragment reads the page index and takes the matching question from the activity's
 * shared mExamQuestionEntityList. It renders the topic as text and in a WebView, fills the option
 * list, applies theme and font size, then subscribes to EventBus. Picking an option locks
 * userAnswer and writes the choice and its correctness back to the activity, then
 * updateParseAndNextShowStatus reveals the answer panel and bottom button. The activity's
 * doExamMode decides whether results show at once and what the bottom button does, and theme or
 * font-size events restyle the page in place.
 */
package cn.misalor.studentapp.ui.question;

import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.ExamOptionListAdapter;
import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.constants.DoExamMode;
import cn.misalor.studentapp.databinding.FragmentSingleChoiceBinding;
import cn.misalor.studentapp.entity.ExamOptionEntity;
import cn.misalor.studentapp.entity.ExamQuestionEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionSingleChoiceFragment extends BaseFragment<FragmentSingleChoiceBinding> {

    /**
     * Created in initData, so it stays null if that method finds no question; the styling methods
     * check for null before notifying it.
     */
    private ExamOptionListAdapter examOptionListAdapter;
    private ExamQuestionEntity mExamQuestionEntity;
    /**
     * Starts empty and is replaced by the question's own options list when one exists, so the
     * adapter and the click handler read the same list object.
     */
    private List<ExamOptionEntity> examOptionEntityList = new ArrayList<>();
    /**
     * The answer treated as chosen on this page; empty means unanswered. Once it is set, further
     * option taps are ignored, so each page takes one answer.
     */
    private String userAnswer = "";
    /**
     * Assigned by initWebView and null before that, which is why updateFontSize checks it before
     * setting text zoom.
     */
    WebSettings webSettings;
    /**
     * The answer stored on the question entity from an earlier attempt; it is shown as the
     * learner's answer in parsingDirect mode and can seed userAnswer in initData.
     */
    private String lastAnswer = "";

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // The index comes from the fragment arguments with 0 as default; it selects the question
        // in the activity's list and drives the last-page checks.
        currentPosition = getArguments().getInt("position", 0);
        // Order matters: initData builds the adapter and, through initWebView, webSettings, so the
        // theme and font-size pass that follows can restyle the rows and set the WebView text zoom
        // on first display.
        initData();
        initListener();
        updateThemeMode();
        // EventBus throws if a subscriber registers twice, so registration is guarded by
        // isRegistered.
        if (!EventBus.getDefault().isRegistered(this))
            EventBus.getDefault().register(this);
    }

    private void updateThemeMode() {
        // Night mode swaps backgrounds and label colors; both branches then pick the colour of the
        // learner's answer the same way.
        if (AppUtils.getIsOpenNightMode()) {
            binding.llParentSingleChoice.setBackgroundColor(UiUtils.getColor(R.color.night_color));
            binding.tvQuestionTopic.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.llParentParsing.setBackgroundResource(R.drawable.shape_question_parsing_bg_night);

            binding.tvTextTrueAnswer.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvTextMineAnswer.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvTextSelectRate.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvSelectRate.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvTextQuestionParsing.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvQuestionParsing.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvTextRelationInfo.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvRelationInfo.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            // In parsingDirect mode the stored lastAnswer is what is displayed, otherwise the live
            // userAnswer; a non-empty answer is drawn red, an empty one in the normal text colour.
            if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                if (!StringUtils.isEmpty(lastAnswer))
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
                else
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            } else {
                if (!StringUtils.isEmpty(userAnswer))
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
                else
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            }
        } else {
            binding.llParentSingleChoice.setBackgroundColor(UiUtils.getColor(R.color.white));
            binding.tvQuestionTopic.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.llParentParsing.setBackgroundResource(R.drawable.shape_question_parsing_bg);

            binding.tvTextTrueAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvTextMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvTextSelectRate.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvSelectRate.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvTextQuestionParsing.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvQuestionParsing.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvTextRelationInfo.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvRelationInfo.setTextColor(UiUtils.getColor(R.color.text_color_black));
            if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                if (!StringUtils.isEmpty(lastAnswer))
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
                else
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
            } else {
                if (!StringUtils.isEmpty(userAnswer))
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
                else
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
            }
        }
        // Rebinding the option rows lets them pick up the new theme; updateFontSize then reapplies
        // sizes, and it is also reached alone by font-size events.
        if (examOptionListAdapter != null)
            examOptionListAdapter.notifyDataSetChanged();
        updateFontSize();
    }

    private void updateFontSize() {
        LogUtils.e("updateFontSize", "------updateFontSize------");
        // The stored setting is an int: 1 selects the large set, 2 the small set, and anything
        // else, including the default 0, the normal set. For example 2 gives topic 16→14, answer
        // labels 12, rate and parsing texts 11, difficulty 10 and a WebView text zoom of 80
        // percent.
        int examDoExamFontSize = (int) SPUtils.getSP(mContext, "sp_key_do_exam_font_size", 0);
        // These starting values are always overwritten by one of the three branches below.
        float topicFontSize = 16;
        float trueAnswerFontSize = 12;
        float selectRateFontSize = 12;
        float difficultLevelFontSize = 12;

        if (examDoExamFontSize == 1) {
            LogUtils.e("updateFontSize", "------updateFontSize------large");
            topicFontSize = 18;
            trueAnswerFontSize = 16;
            selectRateFontSize = 15;
            difficultLevelFontSize = 14;
            if (webSettings != null)
                webSettings.setTextZoom(120);
        } else if (examDoExamFontSize == 2) {
            LogUtils.e("updateFontSize", "------updateFontSize------small");
            topicFontSize = 14;
            trueAnswerFontSize = 12;
            selectRateFontSize = 11;
            difficultLevelFontSize = 10;
            if (webSettings != null)
                webSettings.setTextZoom(80);
        } else {
            LogUtils.e("updateFontSize", "------updateFontSize------else");
            topicFontSize = 16;
            trueAnswerFontSize = 14;
            selectRateFontSize = 13;
            difficultLevelFontSize = 12;
            if (webSettings != null)
                webSettings.setTextZoom(100);
        }
        // The next button reuses the topic size, and the answer labels and values share one size
        // so each row stays aligned.
        binding.tvQuestionTopic.setTextSize(topicFontSize);
        binding.tvTextTrueAnswer.setTextSize(trueAnswerFontSize);
        binding.tvTrueAnswer.setTextSize(trueAnswerFontSize);
        binding.tvTextMineAnswer.setTextSize(trueAnswerFontSize);
        binding.tvMineAnswer.setTextSize(trueAnswerFontSize);
        binding.tvTextSelectRate.setTextSize(selectRateFontSize);
        binding.tvSelectRate.setTextSize(selectRateFontSize);
        binding.tvTextQuestionParsing.setTextSize(selectRateFontSize);
        binding.tvQuestionParsing.setTextSize(selectRateFontSize);
        binding.tvTextRelationInfo.setTextSize(selectRateFontSize);
        binding.tvRelationInfo.setTextSize(selectRateFontSize);
        binding.tvQuestionDifficultLevel.setTextSize(difficultLevelFontSize);
        binding.tvNextQuestion.setTextSize(topicFontSize);
        if (examOptionListAdapter != null)
            examOptionListAdapter.notifyDataSetChanged();
    }

    private void initListener() {
        binding.tvNextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The last page is detected when totalPager equals currentPosition + 1, e.g.
                // position 9 of 10 pages; there the button jumps to grades, closes the activity or
                // submits, depending on mode.
                if (((DoExamActivity) getActivity()).totalPager == currentPosition + 1) {
                    if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingGrades) {
                        ((DoExamActivity) getActivity()).jumpToGrades();
                    } else if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                        getActivity().finish();
                    } else {
                        ((DoExamActivity) getActivity()).submit();
                    }
                } else {
                    ((DoExamActivity) getActivity()).switchVPToNext();
                }
            }
        });
    }

    private void initData() {
        // The bounds check leaves the page unfilled, instead of throwing, when the list is empty
        // or the index is out of range.
        if (((DoExamActivity) getActivity()).mExamQuestionEntityList.size() > 0
                && currentPosition < ((DoExamActivity) getActivity()).mExamQuestionEntityList.size()
                && currentPosition >= 0) {
            mExamQuestionEntity = ((DoExamActivity) getActivity()).mExamQuestionEntityList.get(currentPosition);
            if (mExamQuestionEntity != null) {
                lastAnswer = mExamQuestionEntity.getLastanswer();
                String topic = mExamQuestionEntity.getTopic();
                // The topic is rendered both into this text view through Html.fromHtml and into
                // the WebView by initWebView.
                binding.tvQuestionTopic.setText(Html.fromHtml(topic));
                initWebView();
                List<ExamOptionEntity> optionEntityList = mExamQuestionEntity.getOptions();
                if (optionEntityList != null) {
                    this.examOptionEntityList = optionEntityList;
                }
                binding.rcExamOptionList.setLayoutManager(new LinearLayoutManager(mContext));
                examOptionListAdapter = new ExamOptionListAdapter(examOptionEntityList);
                binding.rcExamOptionList.setAdapter(examOptionListAdapter);
                // lastAnswer is applied first so previous marks show, then overwritten below if
                // the question already holds an answer from this session.
                if (!StringUtils.isEmpty(lastAnswer)) {
                    examOptionListAdapter.setUserAnswer(lastAnswer);
                }
                // Priority: an answer already given on this question wins; otherwise a previous
                // answer is adopted as the current one and its correctness and choice are reported
                // to the activity.
                if (!StringUtils.isEmpty(mExamQuestionEntity.getUserAnswer())) {
                    userAnswer = mExamQuestionEntity.getUserAnswer();
                    examOptionListAdapter.setUserAnswer(userAnswer);
                } else {
                    if (!StringUtils.isEmpty(lastAnswer)) {
                        userAnswer = lastAnswer;
                        examOptionListAdapter.setUserAnswer(userAnswer);
                        String correctEntity = "";
                        // Finds the key of the option flagged correct; if several are flagged, the
                        // last one wins. For options A, B, C with C correct, lastAnswer "C" sets
                        // correct to true and "A" sets it to false.
                        for (int i = 0; i < examOptionEntityList.size(); i++) {
                            if (examOptionEntityList.get(i).getCorrect() == 1)
                                correctEntity = examOptionEntityList.get(i).getKeyname();
                        }
                        ((DoExamActivity) getActivity()).mExamQuestionEntityList.get(currentPosition).setCorrect(
                                userAnswer.equals(correctEntity)
                        );
                        ((DoExamActivity) getActivity()).updateUserChoice(currentPosition, userAnswer);
                    }
                }
                // Both review modes make the adapter mark right and wrong options straight away,
                // even without an answer.
                if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingGrades
                        || ((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect)
                    examOptionListAdapter.setShowResult(true);
                examOptionListAdapter.notifyDataSetChanged();
                examOptionListAdapter.setOnItemClickListener(new OnItemClickListener() {
                    @Override
                    public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                        // Taps are accepted only while unanswered and inside the option range, so
                        // the first valid pick is final.
                        if (examOptionEntityList.size() > 0
                                && position < examOptionEntityList.size()
                                && StringUtils.isEmpty(userAnswer)) {
                            userAnswer = examOptionEntityList.get(position).getKeyname();
                            examOptionListAdapter.setUserAnswer(userAnswer);
                            examOptionListAdapter.notifyDataSetChanged();
                            // The panel and bottom button are refreshed before the activity is
                            // told of the choice.
                            updateParseAndNextShowStatus();
                            ((DoExamActivity) getActivity()).updateUserChoice(currentPosition, userAnswer);
                            if (examOptionEntityList.get(position).getCorrect() == 1) {
                                ((DoExamActivity) getActivity()).mExamQuestionEntityList.get(currentPosition).setCorrect(true);
                                // Auto-advance happens only on a correct pick and when the setting
                                // is on; on the last question, where currentPosition equals the
                                // list size minus one, submit is also called after the switch.
                                if (AppUtils.getIsAutoNextQuestion()) {
                                    ((DoExamActivity) getActivity()).switchVPToNextByTrue();
                                    if (currentPosition == ((DoExamActivity) getActivity()).mExamQuestionEntityList.size() - 1) {
                                        ((DoExamActivity) getActivity()).submit();
                                    }
                                }
                            } else {
                                ((DoExamActivity) getActivity()).mExamQuestionEntityList.get(currentPosition).setCorrect(false);
                            }
                        }
                    }
                });
                // Sets the initial panel state, so review modes show the explanation even for
                // unanswered questions.
                updateParseAndNextShowStatus();
            }
        }
    }

    private void initWebView() {
        // Without a question there is no topic to load, so the WebView is left untouched.
        if (mExamQuestionEntity == null)
            return;
        if (AppUtils.getIsOpenNightMode())
            binding.webQuestionTopic.setBackgroundColor(UiUtils.getColor(R.color.night_color));
        else
            binding.webQuestionTopic.setBackgroundColor(UiUtils.getColor(R.color.white));
        // The WebView is drawn on a software layer rather than a hardware one.
        binding.webQuestionTopic.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // 声明WebSettings子类
        webSettings = binding.webQuestionTopic.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            // From Lollipop on, the page may load http resources alongside https ones.
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        // 如果访问的页面中有Javascript，则WebView必须设置支持Javascript
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true); // 支持通过JS打开新窗口
        webSettings.setDomStorageEnabled(true); // 设置适应Html5的一些方法
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(false); // 设置内置的缩放控件。若为false，则该WebView不可缩放
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true); // 大视图模式
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        webSettings.setAllowFileAccess(true); // 设置可以访问文件
        webSettings.setAppCacheEnabled(true);// 应用可以有缓存
        // LOAD_NO_CACHE makes each load ignore cached copies, even though the app cache is enabled
        // above.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);// 设置 缓存模式   --》不使用缓存：
        // 设置WebViewClient类
        binding.webQuestionTopic.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Once the page has finished, network images are explicitly unblocked.
                view.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load instead of proceeding.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops the WebView from following links itself, and nothing here
                // loads them instead, so tapping a link in the topic does nothing.
                return true;
            }
        });
        String topic = mExamQuestionEntity.getTopic();
        // The topic is wrapped by getHtmlData and loaded with an empty base URL, utf-8 encoding
        // and no history URL.
        binding.webQuestionTopic.loadDataWithBaseURL("", getHtmlData(topic), "text/html", "utf-8", null);

    }

    /**
     * Colours are baked into the HTML body style, so a theme change needs a reload, which
     * onMessageEvent does by calling initWebView again.
     */
    private String getHtmlData(String topic) {
        String head;
        if (AppUtils.getIsOpenNightMode())
            head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body style='background-color:#111111;color:#EFEFEF;font-size:16.5px'>";
        else
            head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head><body style='background-color:#FFFFFF;color:#333333;font-size:16.5px'>";
        String end = "</body></html>";
        return head + topic + end;
    }

    private void updateParseAndNextShowStatus() {
        // The explanation panel stays hidden only while the question is unanswered in an answering
        // mode; review modes always show it.
        if (StringUtils.isEmpty(userAnswer)
                && ((DoExamActivity) getActivity()).doExamMode != DoExamMode.parsingGrades
                && ((DoExamActivity) getActivity()).doExamMode != DoExamMode.parsingDirect) {
            binding.llParentParsing.setVisibility(View.GONE);
        } else {
            binding.llParentParsing.setVisibility(View.VISIBLE);
            if (mExamQuestionEntity != null) {
                if (examOptionEntityList.size() > 0) {
                    // trueAnswerStr concatenates every correct key with no separator, so two
                    // flagged options A and C read "AC".
                    StringBuffer trueAnswerStr = new StringBuffer();
                    StringBuffer selectRateStr = new StringBuffer();
                    for (int i = 0; i < examOptionEntityList.size(); i++) {
                        ExamOptionEntity examOptionEntity = examOptionEntityList.get(i);
                        if (examOptionEntity != null) {
                            if (examOptionEntity.getCorrect() == 1)
                                trueAnswerStr.append(examOptionEntity.getKeyname());
                            // The eight-space separator goes only between entries, never before
                            // the first.
                            if (selectRateStr.length() > 0)
                                selectRateStr.append("        ");
                            selectRateStr.append(
                                    String.format(
                                            UiUtils.getString(R.string.string_format_select_rate),
                                            examOptionEntity.getKeyname(),
                                            examOptionEntity.getSelectrate()
                                    )
                            );
                            // The percent sign is appended after the formatted text for each
                            // option, so the format resource itself does not supply it.
                            selectRateStr.append("%");
                        }
                    }
                    binding.tvTrueAnswer.setText(trueAnswerStr.toString());
                    binding.tvSelectRate.setText(selectRateStr.toString());
                } else {
                    binding.tvTrueAnswer.setText("");
                    binding.tvSelectRate.setText("");
                }
            }
            // Mirrors updateThemeMode: parsingDirect shows lastAnswer, other modes show
            // userAnswer, in red when present.
            if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                if (!StringUtils.isEmpty(lastAnswer)) {
                    binding.tvMineAnswer.setText(lastAnswer);
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
                } else {
                    // With no answer a fixed placeholder text is shown instead, in the normal text
                    // colour for the current theme.
                    binding.tvMineAnswer.setText("无");
                    binding.tvMineAnswer.setTextColor(AppUtils.getIsOpenNightMode() ? UiUtils.getColor(R.color.white) : UiUtils.getColor(R.color.text_color_black));
                }
            } else {
                if (!StringUtils.isEmpty(userAnswer)) {
                    binding.tvMineAnswer.setText(userAnswer);
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
                } else {
                    binding.tvMineAnswer.setText("无");
                    binding.tvMineAnswer.setTextColor(AppUtils.getIsOpenNightMode() ? UiUtils.getColor(R.color.white) : UiUtils.getColor(R.color.text_color_black));
                }
            }
            // Difficulty falls back to "-" in the same format string when the question has none.
            if (!StringUtils.isEmpty(mExamQuestionEntity.getDlevel())) {
                binding.tvQuestionDifficultLevel.setText(
                        String.format(UiUtils.getString(R.string.exam_question_difficult_level), mExamQuestionEntity.getDlevel())
                );
            } else {
                binding.tvQuestionDifficultLevel.setText(
                        String.format(UiUtils.getString(R.string.exam_question_difficult_level), "-")
                );
            }
            if (!StringUtils.isEmpty(mExamQuestionEntity.getAnalysis())) {
                binding.tvQuestionParsing.setText(mExamQuestionEntity.getAnalysis());
            } else {
                binding.tvQuestionParsing.setText("");
            }
        }

        // Bottom button on the last page: each review mode always shows its own fixed label, while
        // answering mode shows the submit label only after an answer.
        if (((DoExamActivity) getActivity()).totalPager == currentPosition + 1) {
            if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingGrades) {
                binding.tvNextQuestion.setVisibility(View.VISIBLE);
                binding.tvNextQuestion.setText("返回查看成绩");
            } else if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                binding.tvNextQuestion.setVisibility(View.VISIBLE);
                binding.tvNextQuestion.setText("退出");
            } else {
                if (!StringUtils.isEmpty(userAnswer)) {
                    binding.tvNextQuestion.setVisibility(View.VISIBLE);
                    binding.tvNextQuestion.setText(UiUtils.getString(R.string.exam_question_submit));
                } else
                    binding.tvNextQuestion.setVisibility(View.GONE);
            }
        } else {
            // On other pages the next label appears once answered, or at once in review modes.
            if (StringUtils.isEmpty(userAnswer)
                    && ((DoExamActivity) getActivity()).doExamMode != DoExamMode.parsingGrades
                    && ((DoExamActivity) getActivity()).doExamMode != DoExamMode.parsingDirect) {
                binding.tvNextQuestion.setVisibility(View.GONE);
            } else {
                binding.tvNextQuestion.setVisibility(View.VISIBLE);
                binding.tvNextQuestion.setText(UiUtils.getString(R.string.exam_question_next));
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Saved under the same key as the argument, so a restore reads it the same way.
        outState.putInt("position", currentPosition);
    }

    /**
     * Field initializers run at construction, so this 0 is in place before any lifecycle method
     * assigns the real index.
     */
    private int currentPosition = 0;

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // A restored state replaces whatever index the field held with the saved one.
            currentPosition = savedInstanceState.getInt("position");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Paired with the guarded register in onCreateFragment so a destroyed page stops receiving
        // events.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // A theme change restyles the views, then reloads the WebView, whose colours live in the
        // HTML; a font change only resizes and rezooms.
        if (messageEvent.getType() == AppConstants.EVENT_EXAM_THEME_MODE_CHANGE) {
            updateThemeMode();
            initWebView();
        } else if (messageEvent.getType() == AppConstants.EVENT_EXAM_FONT_SIZE_CHANGE) {
            updateFontSize();
        }
    }
}
