/*
 * Shows one multiple-choice question of the hosting DoExamActivity, taking the question from the
 * activity's question list at the position passed in the fragment arguments. The topic is rendered
 * both as Html text and as themed HTML in a WebView, and the options are shown in a RecyclerView
 * adapter. Option taps toggle keys in tempAnswer until the save button sorts and joins them into
 * userAnswer, passes the answer to the adapter and the activity, and records correctness on the
 * shared question entity. updateParseAndNextShowStatus then switches from the answering view to
 * the analysis view and sets the next button for the current mode and page. Theme and font size
 * are applied on creation and again when EventBus messages arrive, with registration in
 * onCreateFragment and unregistration in onDestroy.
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
import cn.misalor.studentapp.databinding.FragmentQuestionMultiChoiceBinding;
import cn.misalor.studentapp.entity.ExamOptionEntity;
import cn.misalor.studentapp.entity.ExamQuestionEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/***
 * @ClassName: QuestionMultiChoiceFragment
 * @Description: 多选题
 */
public class QuestionMultiChoiceFragment extends BaseFragment<FragmentQuestionMultiChoiceBinding> {

    //当前Fragment 位置
    private int currentPosition;

    //适配器
    private ExamOptionListAdapter examOptionListAdapter;

    //选项列表
    private List<ExamOptionEntity> examOptionEntityList = new ArrayList<>();

    //当前答题的试题
    private ExamQuestionEntity mExamQuestionEntity;

    //用户已保存的答案
    private String userAnswer = "";

    //暂存用户当前选择的答案
    private List<String> tempAnswer = new ArrayList<>();

    //本用户最后一次保存的答案
    private String lastAnswer = "";

    /**
     * Kept so updateFontSize can set the WebView text zoom; it stays null until initWebView runs,
     * and that happens only when a question was found, hence the null checks where it is used.
     */
    WebSettings webSettings;

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // Expects arguments holding "position"; when that key is missing, the position falls back
        // to 0.
        Bundle mBundle = getArguments();
        currentPosition = mBundle.getInt("position", 0);
        // initData must run before updateThemeMode, because the font step reads webSettings and
        // the adapter, and both are set up only while the question is loaded.
        initData();
        initListener();
        updateThemeMode();
        // The guard keeps the fragment from registering twice, since EventBus throws when the same
        // subscriber is registered again.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
    }

    /**
     * 切换主题 (白天/夜间模式)
     */
    private void updateThemeMode() {
        // Night branch: a dark background with white text; the day branch below uses white and
        // black, with grey for the labels.
        if (AppUtils.getIsOpenNightMode()) {//夜间模式

            binding.llParentSingleChoice.setBackgroundColor(UiUtils.getColor(R.color.night_color));

            //题目
            binding.tvQuestionTopic.setTextColor(UiUtils.getColor(R.color.white));
            //标准答案
            binding.llParentParsing.setBackgroundResource(R.drawable.shape_question_parsing_bg_night);
            binding.tvTextTrueAnswer.setTextColor(UiUtils.getColor(R.color.white));

            binding.tvTextMineAnswer.setTextColor(UiUtils.getColor(R.color.white));
            binding.tvTextSelectRate.setTextColor(UiUtils.getColor(R.color.white));
            binding.tvSelectRate.setTextColor(UiUtils.getColor(R.color.white));

            //题目解析
            binding.tvTextQuestionParsing.setTextColor(UiUtils.getColor(R.color.white));
            binding.tvQuestionParsing.setTextColor(UiUtils.getColor(R.color.white));

            //难度和关联信息
            binding.tvTextRelationInfo.setTextColor(UiUtils.getColor(R.color.white));
            binding.tvRelationInfo.setTextColor(UiUtils.getColor(R.color.white));
            // The colour of "my answer" follows the same source that updateParseAndNextShowStatus
            // displays: lastAnswer in parsingDirect mode, userAnswer otherwise; it is red when an
            // answer exists and plain text colour when it is empty.
            if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                if (!StringUtils.isEmpty(lastAnswer)) {
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
                } else {
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.white));
                }
            } else {
                if (!StringUtils.isEmpty(userAnswer)) {
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
                } else {
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.white));
                }
            }
        } else {//白天模式

            binding.llParentSingleChoice.setBackgroundColor(UiUtils.getColor(R.color.white));

            //题目
            binding.tvQuestionTopic.setTextColor(UiUtils.getColor(R.color.text_color_black));
            //标准答案
            binding.llParentParsing.setBackgroundResource(R.drawable.shape_question_parsing_bg);
            binding.tvTextTrueAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvTextMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvTextSelectRate.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvSelectRate.setTextColor(UiUtils.getColor(R.color.text_color_black));

            //题目解析
            binding.tvTextQuestionParsing.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvQuestionParsing.setTextColor(UiUtils.getColor(R.color.text_color_black));

            //难度和关联信息
            binding.tvTextRelationInfo.setTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvRelationInfo.setTextColor(UiUtils.getColor(R.color.text_color_black));
            if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                if (!StringUtils.isEmpty(lastAnswer)) {
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
                } else {
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
                }
            } else {
                if (!StringUtils.isEmpty(userAnswer)) {
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
                } else {
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
                }
            }
        }
        //更新主题色之后 更新一下选项列表的UI
        if (examOptionListAdapter != null) {
            // Rebinds the option rows after a theme change; the adapter is null when no question
            // entity was loaded.
            examOptionListAdapter.notifyDataSetChanged();
        }
        // Font sizes are applied at the end of every theme update, so the first call from
        // onCreateFragment also sets the initial sizes.
        updateFontSize();
    }

    /**
     * 更新字体大小
     */
    private void updateFontSize() {
        LogUtils.e("updateFontSize", "------updateFontSize------");
        // These starting values are replaced in every branch below and only fix the variable
        // types.
        float titleSize = 16;
        float contentSize = 12;
        float subContentSize = 13;
        float levelSize = 12;
        // The stored preference selects the size set: 1 is large, 2 is small, and any other value,
        // including the default 0, is normal. For example, 1 gives a title of 18, content of 16,
        // sub-content of 15, level of 14 and a WebView text zoom of 120 percent.
        int spFontSize = (int) SPUtils.getSP(mContext, "sp_key_do_exam_font_size", 0);
        if (spFontSize == 1) {//大
            LogUtils.e("updateFontSize", "------updateFontSize------large");
            titleSize = 18;
            contentSize = 16;
            subContentSize = 15;
            levelSize = 14;
            if (webSettings != null) {
                // Text zoom is a percentage of the normal WebView text size, so 120 enlarges the
                // HTML topic by a fifth.
                webSettings.setTextZoom(120);
            }
        } else if (spFontSize == 2) {//小
            LogUtils.e("updateFontSize", "------updateFontSize------small");
            titleSize = 14;
            contentSize = 12;
            subContentSize = 11;
            levelSize = 10;
            if (webSettings != null) {
                // 80 percent shrinks the HTML topic to match the small text sizes.
                webSettings.setTextZoom(80);
            }
        } else {//正常
            LogUtils.e("updateFontSize", "------updateFontSize------else");
            titleSize = 16;
            contentSize = 14;
            subContentSize = 13;
            levelSize = 12;
            if (webSettings != null) {
                // 100 percent leaves the HTML topic at the 16.5px set in getHtmlData.
                webSettings.setTextZoom(100);
            }
        }
        //题目
        binding.tvQuestionTopic.setTextSize(titleSize);
        //标准答案
        binding.tvTextTrueAnswer.setTextSize(contentSize);
        // Answer lines use the content size; select rate, analysis and relation info use the
        // smaller sub-content size.
        binding.tvTrueAnswer.setTextSize(contentSize);
        binding.tvTextMineAnswer.setTextSize(contentSize);
        binding.tvMineAnswer.setTextSize(contentSize);
        binding.tvTextSelectRate.setTextSize(subContentSize);
        binding.tvSelectRate.setTextSize(subContentSize);

        //题目解析
        binding.tvTextQuestionParsing.setTextSize(subContentSize);
        binding.tvQuestionParsing.setTextSize(subContentSize);

        //难度和关联信息
        binding.tvTextRelationInfo.setTextSize(subContentSize);
        binding.tvRelationInfo.setTextSize(subContentSize);
        binding.tvQuestionDifficultLevel.setTextSize(levelSize);
        // The next button shares the title size.
        binding.tvNextQuestion.setTextSize(titleSize);
        // Rebinds the option rows so they are redrawn with the new size.
        if (examOptionListAdapter != null) {
            examOptionListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 监听器
     */
    private void initListener() {
        // On the last page, the action depends on the mode: return to the grades in parsingGrades,
        // close the activity in parsingDirect, and submit the exam otherwise. On any other page it
        // moves the pager one step forward.
        binding.tvNextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Last-page test: with totalPager 10, the page at position 9 is the last.
                if (((DoExamActivity) getActivity()).totalPager == (currentPosition + 1)) {
                    if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingGrades) {
                        //成绩解析模式 并且 当前是最后一道
                        ((DoExamActivity) getActivity()).jumpToGrades();
                    } else if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                        //直接开始解析模式 并且 当前是最后一道
                        getActivity().finish();
                    } else {
                        //正常考试模式 且 当前是最后一道
                        ((DoExamActivity) getActivity()).submit();
                    }
                } else {
                    //进行顺序切换
                    ((DoExamActivity) getActivity()).switchVPToNext();
                }
            }
        });
        // Saves the options selected so far as the final answer for this question.
        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With nothing selected, a centred toast is shown and nothing is saved.
                if (tempAnswer.size() <= 0) {
                    ToastUtils.showCenterToast("请作答", false);
                    return;
                }
                // Sorting makes the stored answer independent of tap order: taps C then A give [A,
                // C], and List.toString plus the bracket removal turn that into "A, C".
                Collections.sort(tempAnswer);
                String tempAnswerStr = tempAnswer.toString();
                if (tempAnswerStr.contains("[")) {
                    tempAnswerStr = tempAnswerStr.replace("[", "");
                }
                if (tempAnswerStr.contains("]")) {
                    tempAnswerStr = tempAnswerStr.replace("]", "");
                }
                userAnswer = tempAnswerStr;
                // Once userAnswer is non-empty, the item click listener stops toggling options, so
                // the saved choice cannot be edited in this fragment.
                examOptionListAdapter.setUserAnswer(userAnswer);
                examOptionListAdapter.notifyDataSetChanged();
                // Hides the save button and shows the analysis panel, because userAnswer is now
                // set.
                updateParseAndNextShowStatus();
                ((DoExamActivity) getActivity()).updateUserChoice(currentPosition, userAnswer);
                //检查答案是否是正确的
                if (checkIsAnswerTrue()) {//答案正确
                    ((DoExamActivity) getActivity()).mExamQuestionEntityList.get(currentPosition).setCorrect(true);
                    // Moves to the next question automatically only for a correct answer and only
                    // when that preference is on.
                    if (AppUtils.getIsAutoNextQuestion()) {//自动下一题
                        ((DoExamActivity) getActivity()).switchVPToNextByTrue();
                    }
                } else {
                    //答案不正确
                    ((DoExamActivity) getActivity()).mExamQuestionEntityList.get(currentPosition).setCorrect(false);
                }
            }
        });
    }

    //检查用户答案是否为正确答案
    private boolean checkIsAnswerTrue() {
        // Checks tempAnswer, the raw selected keys, against the keys of the options marked correct
        // (getCorrect() == 1).
        List<String> trueAnswerList = new ArrayList<>();
        for (int i = 0; i < examOptionEntityList.size(); i++) {
            if (examOptionEntityList.get(i).getCorrect() == 1) {
                trueAnswerList.add(examOptionEntityList.get(i).getKeyname());
            }
        }
        // Different counts cannot match: correct keys A and C against a selection of A alone fail
        // here.
        if (trueAnswerList.size() != tempAnswer.size()) {
            return false;
        }
        if (trueAnswerList.size() != tempAnswer.size()) {
            return false;
        }
        Collections.sort(tempAnswer);
        Collections.sort(trueAnswerList);
        // With equal sizes and no repeated keys in tempAnswer, because taps toggle keys,
        // containsAll means the same set: a selection of C and A against correct keys A and C
        // passes, while A and B fails.
        if (trueAnswerList.containsAll(tempAnswer)) {
            return true;
        }
        return false;
    }

    /**
     * Loads the question for currentPosition and builds the topic, the option list and the initial
     * answer state.
     */
    private void initData() {
        try {
            // Reads the entity only when the position is inside the activity's list; any exception
            // here is swallowed and leaves mExamQuestionEntity null, so the rest of the method is
            // skipped and the adapter stays null.
            if (currentPosition >= 0 && ((DoExamActivity) getActivity()).mExamQuestionEntityList.size() > 0 && currentPosition < ((DoExamActivity) getActivity()).mExamQuestionEntityList.size()) {
                mExamQuestionEntity = ((DoExamActivity) getActivity()).mExamQuestionEntityList.get(currentPosition);
            }
        } catch (Exception exception) {

        }
        if (mExamQuestionEntity != null) {
            lastAnswer = mExamQuestionEntity.getLastanswer();
            //设置题目
            String questionTopic = mExamQuestionEntity.getTopic();
            // The topic goes into the text view through Html.fromHtml and also into the WebView
            // through initWebView.
            binding.tvQuestionTopic.setText(Html.fromHtml(questionTopic));
            initWebView();
            //设置选项列表
            List<ExamOptionEntity> optionList = mExamQuestionEntity.getOptions();
            // A null option list keeps the empty list from the field, so the adapter always
            // receives a list.
            if (optionList != null) {
                examOptionEntityList = optionList;
            }
            binding.rcExamOptionList.setLayoutManager(new LinearLayoutManager(mContext));
            examOptionListAdapter = new ExamOptionListAdapter(examOptionEntityList);
            binding.rcExamOptionList.setAdapter(examOptionListAdapter);
            // A previous answer fills userAnswer, which locks option taps and brings up the
            // analysis view.
            if (!StringUtils.isEmpty(lastAnswer)) {//设置最后一次做题答案
                examOptionListAdapter.setUserAnswer(lastAnswer);
                userAnswer = lastAnswer;
                // Correct keys are joined with no separator, so correct options A and C give "AC",
                // and the result is compared with userAnswer by equals.
                String correctEntity = "";
                for (int i = 0; i < examOptionEntityList.size(); i++) {
                    if (examOptionEntityList.get(i).getCorrect() == 1)
                        correctEntity = correctEntity + examOptionEntityList.get(i).getKeyname();
                }
                ((DoExamActivity) getActivity()).mExamQuestionEntityList.get(currentPosition).setCorrect(userAnswer.equals(correctEntity));
                ((DoExamActivity) getActivity()).updateUserChoice(currentPosition, userAnswer);
            }
            // In parsingDirect mode only lastAnswer is shown. In the other modes a non-empty user
            // answer stored on the entity replaces lastAnswer as userAnswer.
            if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                if (!StringUtils.isEmpty(lastAnswer)) {
                    examOptionListAdapter.setUserAnswer(lastAnswer);
                }
            } else {
                //设置用户作答记录
                if (!StringUtils.isEmpty(mExamQuestionEntity.getUserAnswer())) {
                    userAnswer = mExamQuestionEntity.getUserAnswer();
                    examOptionListAdapter.setUserAnswer(userAnswer);
                }
            }
            //解析模式下展示结果
            if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingGrades || ((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                // Both parsing modes tell the adapter to show the results.
                examOptionListAdapter.setShowResult(true);
            }
            examOptionListAdapter.notifyDataSetChanged();
            examOptionListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {
                    // Taps are checked against the list bounds and toggle an option only while no
                    // answer is saved: tapping A, B and then A leaves [B].
                    if (examOptionEntityList.size() > 0 && position < examOptionEntityList.size()) {
                        if (StringUtils.isEmpty(userAnswer)) {
                            String keyName = examOptionEntityList.get(position).getKeyname();
                            if (tempAnswer.contains(keyName)) {
                                tempAnswer.remove(keyName);
                            } else {
                                tempAnswer.add(keyName);
                            }
                            // The adapter receives the same list object that later taps change,
                            // and the rows are rebound to show the selection.
                            examOptionListAdapter.setTempAnswer(tempAnswer);
                            examOptionListAdapter.notifyDataSetChanged();
                        }
                    }
                }
            });
            // Sets the first state of the save button, analysis panel and next button for the
            // loaded answer and mode.
            updateParseAndNextShowStatus();
        }
    }

    /**
     * 初始化WebView
     */
    private void initWebView() {
        // Called both from initData and after a theme change, where it applies the settings again
        // and reloads the topic with the new colours.
        if (mExamQuestionEntity == null) {
            return;
        }
        if (AppUtils.getIsOpenNightMode()) {
            binding.webQuestionTopic.setBackgroundColor(UiUtils.getColor(R.color.night_color));
        } else {
            binding.webQuestionTopic.setBackgroundColor(UiUtils.getColor(R.color.white));
        }
        binding.webQuestionTopic.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Stored in the field so that later font changes can adjust the text zoom.
        webSettings = binding.webQuestionTopic.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(false);
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        //自适应屏幕
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);
        }
        //其他细节操作
        webSettings.setAllowFileAccess(true); //设置可以访问文件
        //开启缓存
        webSettings.setAppCacheEnabled(true);
        //不使用缓存
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
        // The page client lets network images load once a page finishes, cancels loading on
        // certificate errors, and returns true from shouldOverrideUrlLoading so tapped links are
        // not opened in the view.
        binding.webQuestionTopic.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                //不阻塞图片加载
                view.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                //证书无效时不继续加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                return true;
            }
        });
        String questionData = mExamQuestionEntity.getTopic();
        String htmlData = getHtmlData(questionData);
        // Loads the wrapped topic HTML directly with an empty base URL instead of fetching a page.
        binding.webQuestionTopic.loadDataWithBaseURL("", htmlData, "text/html", "utf-8", null);
    }

    //修改webView中的解析数据
    private String getHtmlData(String bodyHTML) {
        // The head fixes the viewport at device width with scaling off, and limits images to the
        // view width while keeping their proportions.
        String head = "<head>"
                + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> "
                + "<style>img{max-width: 100%; width:auto; height:auto!important;}</style>"
                + "</head>";
        String html = "";
        // Body colours follow the night mode setting so the HTML matches the WebView background
        // set in initWebView; the 16.5px base size is then scaled by the text zoom.
        if (AppUtils.getIsOpenNightMode()) {
            html = "<html>" + head + "<body style='background-color:#111111;color:#EFEFEF;font-size:" + 16.5 + "px'>" + bodyHTML + "</body>" + "</html>";
        } else {
            html = "<html>" + head + "<body style='background-color:#FFFFFF;color:#333333;font-size:" + 16.5 + "px'>" + bodyHTML + "</body>" + "</html>";
        }
        return html;
    }

    /***
     * 更新解析和下一题的显示问题
     */
    private void updateParseAndNextShowStatus() {
        //更新解析信息
        if (StringUtils.isEmpty(lastAnswer) && StringUtils.isEmpty(userAnswer) && ((DoExamActivity) getActivity()).doExamMode != DoExamMode.parsingGrades && ((DoExamActivity) getActivity()).doExamMode != DoExamMode.parsingDirect) {
            // Answering view: no last answer, no user answer, and not a parsing mode; the analysis
            // stays hidden and the save button stays available.
            binding.llParentParsing.setVisibility(View.GONE);
            binding.tvSave.setVisibility(View.VISIBLE);
        } else {
            // Analysis view: shows the correct answer, each option's select rate, my answer, the
            // difficulty and the analysis text.
            binding.llParentParsing.setVisibility(View.VISIBLE);
            if (mExamQuestionEntity != null) {
                if (examOptionEntityList.size() > 0) {
                    // trueAnswer joins the correct keys with no separator, for example "AC".
                    // rateTextStr places each option's formatted key and rate, followed by "%",
                    // with eight spaces between options.
                    StringBuffer trueAnswer = new StringBuffer();
                    StringBuffer rateTextStr = new StringBuffer();
                    for (int i = 0; i < examOptionEntityList.size(); i++) {
                        ExamOptionEntity examOptionEntity = examOptionEntityList.get(i);
                        if (examOptionEntity != null) {
                            if (examOptionEntity.getCorrect() == 1) {
                                trueAnswer.append(examOptionEntity.getKeyname());
                            }
                            if (rateTextStr.length() > 0) {
                                rateTextStr.append("    " + "    ");
                            }
                            rateTextStr.append(String.format(UiUtils.getString(R.string.string_format_select_rate), examOptionEntity.getKeyname(), examOptionEntity.getSelectrate()));
                            rateTextStr.append("%");
                        }
                    }
                    binding.tvTrueAnswer.setText(trueAnswer.toString());
                    binding.tvSelectRate.setText(rateTextStr.toString());
                } else {
                    binding.tvTrueAnswer.setText("");
                    binding.tvSelectRate.setText("");
                }
            }
            // Same source rule as the colour logic in updateThemeMode; "无" is shown when there is
            // no answer to display.
            if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                if (!StringUtils.isEmpty(lastAnswer)) {
                    binding.tvMineAnswer.setText(lastAnswer);
                    binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
                } else {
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
            // A missing difficulty is shown as "-" in the same format string.
            if (!StringUtils.isEmpty(mExamQuestionEntity.getDlevel())) {
                binding.tvQuestionDifficultLevel.setText(String.format(UiUtils.getString(R.string.exam_question_difficult_level), mExamQuestionEntity.getDlevel()));
            } else {
                binding.tvQuestionDifficultLevel.setText(String.format(UiUtils.getString(R.string.exam_question_difficult_level), "-"));
            }
            if (!StringUtils.isEmpty(mExamQuestionEntity.getAnalysis())) {
                binding.tvQuestionParsing.setText(mExamQuestionEntity.getAnalysis());
            } else {
                binding.tvQuestionParsing.setText("");
            }
            // Once the analysis is shown, the save button is hidden.
            binding.tvSave.setVisibility(View.GONE);
        }
        //更新下一题信息
        if (((DoExamActivity) getActivity()).totalPager == (currentPosition + 1)) {
            // Last-page labels match the actions of the click handler in initListener; in exam
            // mode the submit button appears only after this question has been answered.
            if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingGrades) {
                //成绩解析模式 并且 当前是最后一道
                binding.tvNextQuestion.setVisibility(View.VISIBLE);
                binding.tvNextQuestion.setText("返回查看成绩");
            } else if (((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                //直接开始解析模式 并且 当前是最后一道
                binding.tvNextQuestion.setVisibility(View.VISIBLE);
                binding.tvNextQuestion.setText("退出");
            } else {
                if (!StringUtils.isEmpty(userAnswer)) {//已作答时展示提交按钮
                    binding.tvNextQuestion.setVisibility(View.VISIBLE);
                    binding.tvNextQuestion.setText(UiUtils.getString(R.string.exam_question_submit));
                } else {
                    binding.tvNextQuestion.setVisibility(View.GONE);
                }
            }
        } else {
            // On other pages, the next button appears once an answer exists, or always in the two
            // parsing modes.
            if (!StringUtils.isEmpty(userAnswer) || ((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingGrades || ((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect) {
                binding.tvNextQuestion.setVisibility(View.VISIBLE);
                binding.tvNextQuestion.setText(UiUtils.getString(R.string.exam_question_next));
            } else {
                binding.tvNextQuestion.setVisibility(View.GONE);
            }
        }
    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Stores the position under the same key that is read from the arguments.
        outState.putInt("position", currentPosition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        if (savedInstanceState != null) {
            // Reads back the position stored by onSaveInstanceState when the fragment is
            // recreated.
            currentPosition = savedInstanceState.getInt("position");
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the registration in onCreateFragment so the destroyed fragment stops
        // receiving theme and font events.
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers events on the UI thread, where the view updates below are allowed.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        if (messageEvent.getType() == AppConstants.EVENT_EXAM_THEME_MODE_CHANGE) {
            updateThemeMode();
            // The WebView is rebuilt as well, because its colours are written into the HTML string
            // and change only when the page is loaded again.
            initWebView();
        } else if (messageEvent.getType() == AppConstants.EVENT_EXAM_FONT_SIZE_CHANGE) {
            // A font change only needs the sizes and the text zoom updated, so the page is not
            // reloaded.
            updateFontSize();
        }
    }
}
