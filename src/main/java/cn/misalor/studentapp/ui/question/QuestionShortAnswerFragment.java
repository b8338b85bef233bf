/*
 * Shows one short-answer exam question as a page of DoExamActivity: the question's HTML topic
 * renders in a WebView, the student types an answer, and saving it or asking to see the answer
 * reveals the reference answer and analysis. The page reads its state from, and writes it back to,
 * the activity's shared question list at this page's position, so the activity's list, mode and
 * page count must be ready before the fragment is created. updateParseAndNextShowStatus uses
 * userAnswer, isFinish and the exam mode to choose between the input area and the parsing area and
 * to set the bottom button. Theme and font-size changes arrive through EventBus and restyle the
 * page in place.
 */
package cn.misalor.studentapp.ui.question;

import android.annotation.SuppressLint;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.constants.DoExamMode;
import cn.misalor.studentapp.databinding.FragmentQuestionShortAnswerBinding;
import cn.misalor.studentapp.entity.ExamQuestionEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class QuestionShortAnswerFragment extends BaseFragment<FragmentQuestionShortAnswerBinding> {

    /**
     * Question at currentPosition in the activity's list; it stays null when the position is out
     * of range, and then the see-answer button does nothing.
     */
    private ExamQuestionEntity mExamQuestionEntity;
    /**
     * Trimmed answer saved for this page. Non-empty means answered, and both buttons write it only
     * while it is still empty, so the first saved answer is kept.
     */
    private String userAnswer = "";
    /**
     * Earlier answer taken from the entity; it is shown only in parsingDirect mode.
     */
    private String lastAnswer = "";
    /**
     * True when the student asked to see the answer without writing one. It counts as done in the
     * same way as a non-empty userAnswer, and it mirrors the flag set through
     * updateShortAnswerFinish.
     */
    private boolean isFinish = false;

    /**
     * Null until initWebView runs, so updateFontSize checks it and changes only the text views
     * when no web view is set up.
     */
    WebSettings webSettings;

    /**
     * Index into the activity's question list, also compared with totalPager to detect the last
     * page; it comes from the "position" argument and defaults to 0.
     */
    private int currentPosition = 0;

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        currentPosition = getArguments().getInt("position", 0);
        // EventBus throws if an object registers twice, so the check keeps a repeated create from
        // failing.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }
        // initData runs before updateThemeMode so webSettings already exists when updateFontSize
        // applies the text zoom.
        initListener();
        initData();
        updateThemeMode();
    }

    private void initListener() {

        binding.tvNextQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Last page when totalPager equals position plus one, for example totalPager 10 at
                // position 9.
                if (((DoExamActivity) getActivity()).totalPager == currentPosition + 1) {
                    // On the last page the mode decides the action: grade review goes back to the
                    // grades, direct review closes the activity, and any other mode submits the
                    // exam.
                    if(((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingGrades){
                        ((DoExamActivity) getActivity()).jumpToGrades();
                    } else if(((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect){
                        getActivity().finish();
                    } else {
                        ((DoExamActivity) getActivity()).submit();
                    }
                } else {
                    ((DoExamActivity) getActivity()).switchVPToNext();
                }
            }
        });

        binding.llSeeAnswer.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // A page whose position has no question in the activity's list has no answer to show.
                if (mExamQuestionEntity == null) {
                    return;
                }
                String answer = binding.etAnswer.getText().toString().trim();
                // An empty input means giving up on the question: the activity and this page are
                // both marked finished and the answer is revealed, but no user answer is stored
                // and the correct flag is left as it is.
                if (StringUtils.isEmpty(answer)) {
                    ((DoExamActivity) getActivity()).updateShortAnswerFinish(currentPosition, true);
                    isFinish = true;
                    updateParseAndNextShowStatus();
                    return;
                }
                // Any non-empty answer is stored and the question is marked correct whatever its
                // content; the activity's list entry and updateUserChoice receive it after the
                // view has switched to the parsing area.
                if (StringUtils.isEmpty(userAnswer)) {
                    userAnswer = answer;
                    updateParseAndNextShowStatus();
                    ((DoExamActivity) getActivity()).mExamQuestionEntityList.get(currentPosition).setCorrect(true);
                    ((DoExamActivity) getActivity()).updateUserChoice(currentPosition, userAnswer);
                }
            }
        });

        binding.tvSave.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                String answer = binding.etAnswer.getText().toString().trim();
                // Unlike the see-answer button, saving an empty input does nothing at all.
                if (StringUtils.isEmpty(answer)) {
                    return;
                }
                // From here the code is the same as the non-empty see-answer path, so both buttons
                // store and reveal in the same way.
                if (StringUtils.isEmpty(userAnswer)) {
                    userAnswer = answer;
                    updateParseAndNextShowStatus();
                    ((DoExamActivity) getActivity()).mExamQuestionEntityList.get(currentPosition).setCorrect(true);
                    ((DoExamActivity) getActivity()).updateUserChoice(currentPosition, userAnswer);
                }
            }
        });
    }

    private void updateThemeMode() {
        // Both branches style the same set of views, so switching either way fully restyles the
        // page without leftovers from the other theme.
        if (AppUtils.getIsOpenNightMode()) {
            binding.llParentShortAnswer.setBackgroundColor(UiUtils.getColor(R.color.night_color));
            binding.llParentParsing.setBackgroundResource(R.drawable.shape_question_parsing_bg_night);
            binding.tvQuestionParsing.setTextColor(UiUtils.getColor(R.color.white));
            binding.viewLine.setBackgroundColor(UiUtils.getColor(R.color.text_color_222));
            binding.tvSeeAnswer.setTextColor(UiUtils.getColor(R.color.white));
            binding.ivArrowSeeAnswer.setImageResource(R.mipmap.ic_arrow_right_white);
            binding.etAnswer.setBackgroundResource(R.drawable.shape_question_parsing_bg_night);
            binding.etAnswer.setTextColor(UiUtils.getColor(R.color.white));
            binding.etAnswer.setHintTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvTrueAnswer.setTextColor(UiUtils.getColor(R.color.white));
            binding.tvTextInputAnswer.setTextColor(UiUtils.getColor(R.color.white));
            binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.white));
        } else {
            binding.llParentShortAnswer.setBackgroundColor(UiUtils.getColor(R.color.white));
            binding.llParentParsing.setBackgroundResource(R.drawable.shape_question_parsing_bg);
            binding.tvQuestionParsing.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.viewLine.setBackgroundColor(UiUtils.getColor(R.color.common_page_background_color));
            binding.tvSeeAnswer.setTextColor(UiUtils.getColor(R.color.purple_primary));
            binding.ivArrowSeeAnswer.setImageResource(R.mipmap.ic_arrow_right_purple);
            binding.etAnswer.setBackgroundResource(R.drawable.shape_question_parsing_bg);
            binding.etAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.etAnswer.setHintTextColor(UiUtils.getColor(R.color.text_color_AAA));
            binding.tvTrueAnswer.setTextColor(UiUtils.getColor(R.color.black));
            binding.tvTextInputAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
        }
        // Font sizes are set again here because the theme event does not send its own font update.
        updateFontSize();
    }

    private void updateFontSize() {
        LogUtils.e("updateFontSize", "------updateFontSize------");
        // Stored preference: 1 selects large, 2 selects small, and any other value, including a
        // missing key (0), selects the default. For example, index 1 gives answers 16, parsing 15,
        // titles 18 and a web text zoom of 120 percent.
        int index = (int) SPUtils.getSP(mContext, "sp_key_do_exam_font_size", 0);
        float rightTextSize, parsingTextSize, titleTextSize;
        if (index == 1) {
            LogUtils.e("updateFontSize", "------updateFontSize------large");
            rightTextSize = 16;
            parsingTextSize = 15;
            titleTextSize = 18;
            // Text zoom scales the HTML topic in proportion to the text views, since their sizes
            // are not applied inside the WebView.
            if (webSettings != null) webSettings.setTextZoom(120);
        } else if (index == 2) {
            LogUtils.e("updateFontSize", "------updateFontSize------small");
            rightTextSize = 12;
            parsingTextSize = 11;
            titleTextSize = 14;
            if (webSettings != null) webSettings.setTextZoom(80);
        } else {
            LogUtils.e("updateFontSize", "------updateFontSize------else");
            rightTextSize = 14;
            parsingTextSize = 13;
            titleTextSize = 16;
            if (webSettings != null) webSettings.setTextZoom(100);
        }
        // The three chosen sizes apply to three groups of views: answer texts, parsing texts, and
        // the button and section titles.
        binding.tvTextTrueAnswer.setTextSize(rightTextSize);
        binding.tvTrueAnswer.setTextSize(rightTextSize);
        binding.tvMineAnswer.setTextSize(rightTextSize);
        binding.tvTextQuestionParsing.setTextSize(parsingTextSize);
        binding.tvQuestionParsing.setTextSize(parsingTextSize);
        binding.tvNextQuestion.setTextSize(titleTextSize);
        binding.tvSeeAnswer.setTextSize(rightTextSize);
        binding.etAnswer.setTextSize(rightTextSize);
        binding.tvTextInputAnswer.setTextSize(titleTextSize);
    }

    private void initData() {
        // An empty list or an out-of-range position leaves mMExamQuestionEntity null and skips the
        // web view and the status update, so the page keeps the layout's default visibility.
        if (((DoExamActivity) getActivity()).mExamQuestionEntityList.size() > 0 && currentPosition >= 0 && currentPosition < ((DoExamActivity) getActivity()).mExamQuestionEntityList.size()) {
            mExamQuestionEntity = ((DoExamActivity) getActivity()).mExamQuestionEntityList.get(currentPosition);
            if(mExamQuestionEntity != null){
                // Restoring these from the entity makes a page created again show the answer or
                // finished state saved earlier.
                lastAnswer = mExamQuestionEntity.getLastanswer();
                userAnswer = mExamQuestionEntity.getUserAnswer();
                isFinish = mExamQuestionEntity.isShortAnswerFinish();
                initWebView();
                updateParseAndNextShowStatus();
            }
        }
    }

    @SuppressLint({"SetJavaScriptEnabled", "JavascriptInterface", "AddJavascriptInterface"})
    private void initWebView() {

        // Checked here as well because the theme-change event calls this method directly, even for
        // a page with no question.
        if (mExamQuestionEntity == null) {
            return;
        }

        // The background is set before loading so the area matches the page colour while the HTML
        // loads.
        if (AppUtils.getIsOpenNightMode()) {
            binding.webQuestionTopic.setBackgroundColor(UiUtils.getColor(R.color.night_color));
        } else {
            binding.webQuestionTopic.setBackgroundColor(UiUtils.getColor(R.color.white));
        }
        binding.webQuestionTopic.setLayerType(View.LAYER_TYPE_SOFTWARE, null);

        // Kept in a field so updateFontSize can change the text zoom later; each theme change
        // fetches it again.
        webSettings = binding.webQuestionTopic.getSettings();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }
        webSettings.setJavaScriptEnabled(true);
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);
        webSettings.setDatabaseEnabled(true);
        webSettings.setBuiltInZoomControls(false);              // 不使用内置缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);
        webSettings.setLoadWithOverviewMode(true);              // 设置可以自适应屏幕，自动缩放网页
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);// 隐藏放大缩小的按钮
        }
        webSettings.setAllowFileAccess(true);                   // 允许访问文件
        webSettings.setAppCacheEnabled(true);
        // The topic is passed in as a string through loadDataWithBaseURL, so this page loads no
        // network document.
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);

        binding.webQuestionTopic.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // Turns network image loading back on once the page has finished, so images in the
                // topic load.
                view.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // 证书无效时拒绝加载
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // Returning true stops every link navigation, so the WebView only ever shows the
                // loaded topic.
                return true;
            }
        });

        String topic = mExamQuestionEntity.getTopic();
        // The empty base URL and null history URL load the wrapped topic as a standalone page.
        binding.webQuestionTopic.loadDataWithBaseURL("", getHtmlData(topic), "text/html", "utf-8", null);
    }

    private String getHtmlData(String bodyHTML) {
        // The head fixes the viewport to device width with no user scaling and shrinks images to
        // fit the width. The body colours follow night mode and become part of the HTML, so a
        // theme change must rebuild the page.
        String head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}</style></head>";
        if (AppUtils.getIsOpenNightMode()) {
            return head + "<body style='background-color:#111111;color:#EFEFEF;font-size:16.5px'>" + bodyHTML + "</body></html>";
        } else {
            return head + "<body style='background-color:#FFFFFF;color:#333333;font-size:16.5px'>" + bodyHTML + "</body></html>";
        }
    }

    private void updateParseAndNextShowStatus() {

        // The input area shows only while nothing has been saved, the question is not finished,
        // and neither review mode is active. Both review modes always show the answer area.
        if (StringUtils.isEmpty(userAnswer) && !isFinish && ((DoExamActivity) getActivity()).doExamMode != DoExamMode.parsingGrades && ((DoExamActivity) getActivity()).doExamMode != DoExamMode.parsingDirect) {
            binding.llParentParsing.setVisibility(View.GONE);
            binding.etAnswer.setVisibility(View.VISIBLE);
            binding.tvSave.setVisibility(View.VISIBLE);
            binding.llSeeAnswer.setVisibility(View.VISIBLE);
            binding.tvNoAnswer.setVisibility(View.GONE);
            binding.tvMineAnswer.setVisibility(View.GONE);
            binding.tvTextInputAnswer.setText("填写答案");
        } else {
            binding.llParentParsing.setVisibility(View.VISIBLE);
            // The checks use the entity even though this method is also called from the buttons.
            // Text is cleared when no question is present, so stale text from the layout does not
            // remain.
            if (mExamQuestionEntity != null) {
                if (!StringUtils.isEmpty(mExamQuestionEntity.getAnswer())) {
                    binding.tvTrueAnswer.setText(mExamQuestionEntity.getAnswer());
                } else {
                    binding.tvTrueAnswer.setText("");
                }
            } else {
                binding.tvTrueAnswer.setText("");
            }

            if (mExamQuestionEntity != null && !StringUtils.isEmpty(mExamQuestionEntity.getAnalysis())) {
                binding.tvQuestionParsing.setText(mExamQuestionEntity.getAnalysis());
            } else {
                binding.tvQuestionParsing.setText("");
            }

            binding.etAnswer.setVisibility(View.GONE);
            binding.tvSave.setVisibility(View.GONE);
            binding.llSeeAnswer.setVisibility(View.GONE);

            // Direct review shows lastAnswer, the earlier answer from the entity, rather than
            // userAnswer. When it is empty the no-answer view appears, and the hidden answer view
            // still gets its text and colour.
            if(((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect){
                if (!StringUtils.isEmpty(lastAnswer)) {
                    binding.tvNoAnswer.setVisibility(View.GONE);
                    binding.tvMineAnswer.setVisibility(View.VISIBLE);
                    binding.tvMineAnswer.setText(lastAnswer);
                    binding.tvMineAnswer.setTextColor(AppUtils.getIsOpenNightMode() ? UiUtils.getColor(R.color.white) : UiUtils.getColor(R.color.text_color_black));
                } else {
                    binding.tvNoAnswer.setVisibility(View.VISIBLE);
                    binding.tvMineAnswer.setVisibility(View.GONE);
                    binding.tvMineAnswer.setText("无");
                    binding.tvMineAnswer.setTextColor(AppUtils.getIsOpenNightMode() ? UiUtils.getColor(R.color.white) : UiUtils.getColor(R.color.text_color_black));
                }
            } else {
                // An empty userAnswer here means the student finished without writing, or grade
                // review has no saved answer, so the no-answer view appears.
                if (!StringUtils.isEmpty(userAnswer)) {
                    binding.tvNoAnswer.setVisibility(View.GONE);
                    binding.tvMineAnswer.setVisibility(View.VISIBLE);
                    binding.tvMineAnswer.setText(userAnswer);
                    binding.tvMineAnswer.setTextColor(AppUtils.getIsOpenNightMode() ? UiUtils.getColor(R.color.white) : UiUtils.getColor(R.color.text_color_black));
                } else {
                    binding.tvNoAnswer.setVisibility(View.VISIBLE);
                    binding.tvMineAnswer.setVisibility(View.GONE);
                }
            }
            binding.tvTextInputAnswer.setText("我的答案");
        }

        // On the last page the button label depends on the mode. While answering, it stays hidden
        // until the question is answered or finished, so submit cannot be reached from an
        // untouched last page.
        if (((DoExamActivity) getActivity()).totalPager == currentPosition + 1) {
            if(((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingGrades){
                binding.tvNextQuestion.setVisibility(View.VISIBLE);
                binding.tvNextQuestion.setText("返回查看成绩");
            } else if(((DoExamActivity) getActivity()).doExamMode == DoExamMode.parsingDirect){
                binding.tvNextQuestion.setVisibility(View.VISIBLE);
                binding.tvNextQuestion.setText("退出");
            } else {
                if (StringUtils.isEmpty(userAnswer) && !isFinish) {
                    binding.tvNextQuestion.setVisibility(View.GONE);
                } else {
                    binding.tvNextQuestion.setVisibility(View.VISIBLE);
                    binding.tvNextQuestion.setText(UiUtils.getString(R.string.exam_question_submit));
                }
            }
        } else {
            // On other pages the button follows the same hide rule as the input area and otherwise
            // advances to the next page.
            if (StringUtils.isEmpty(userAnswer) && !isFinish && ((DoExamActivity) getActivity()).doExamMode != DoExamMode.parsingGrades && ((DoExamActivity) getActivity()).doExamMode != DoExamMode.parsingDirect) {
                binding.tvNextQuestion.setVisibility(View.GONE);
            } else {
                binding.tvNextQuestion.setVisibility(View.VISIBLE);
                binding.tvNextQuestion.setText(UiUtils.getString(R.string.exam_question_next));
            }
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the register call in onCreateFragment, so the subscriber is not kept alive
        // after the fragment is destroyed.
        EventBus.getDefault().unregister(this);
    }

    /**
     * Events are delivered on the main thread, so the view updates below run on the UI thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // A theme change also rebuilds the web view because the body colours are set inside the
        // HTML. A font-size change only needs new sizes and a new text zoom.
        if (event.getType() == AppConstants.EVENT_EXAM_THEME_MODE_CHANGE) {
            updateThemeMode();
            initWebView();
        } else if (event.getType() == AppConstants.EVENT_EXAM_FONT_SIZE_CHANGE) {
            updateFontSize();
        }
    }


}
