/*
 * Shows one single-choice question of a mock exam, chosen by the position passed in the arguments.
 * It reads the question list, the mode and the page count from the hosting DoMockQuestionActivity,
 * and reports choices and navigation back to it. initData puts the question HTML into a WebView
 * and the options into a RecyclerView. updateParseAndNextShowStatus then fills the answer and
 * analysis panel and labels the next button. The mode decides whether an option can be changed
 * freely, picked only once, or only viewed with results, and theme and font-size changes arrive as
 * EventBus messages that re-style the views already built.
 */
package cn.misalor.studentapp.ui.mock;

import android.content.Intent;
import android.graphics.Bitmap;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.webkit.SslErrorHandler;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MockOptionListAdapter;
import cn.misalor.studentapp.base.BaseFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.constants.MockExamMode;
import cn.misalor.studentapp.databinding.FragmentMockSingleChoiceBinding;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.MockOptionEntity;
import cn.misalor.studentapp.entity.MockQuestionEntity;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.ui.course.CoursePlay2Activity;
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

/**
 * 单选
 */
public class MockSingleChoiceFragment extends BaseFragment<FragmentMockSingleChoiceBinding> {

    /**
     * Options of the current question; replaced by the entity's list when that is non-null, so the
     * adapter and the click handler read the same list object.
     */
    private List<MockOptionEntity> mockOptionEntityList = new ArrayList<>();
    /**
     * Question shown on this page, looked up by currentPosition in the host's list; null when the
     * position is out of range or the host cannot be read, and then initData leaves the question
     * views unfilled.
     */
    private MockQuestionEntity mMockQuestionEntity;
    private MockOptionListAdapter mockOptionListAdapter;
    /**
     * Index of this page in the host's question list, used for the lookup, for reporting the
     * choice and for detecting the last page.
     */
    private int currentPosition = 0;
    /**
     * Key name of the option picked on this page; empty means no choice yet, which in practice
     * mode still allows exactly one pick.
     */
    private String userAnswer = "";
    /**
     * Answer recorded from an earlier attempt; parsing mode shows it in place of userAnswer.
     */
    private String lastAnswer = "";

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // The fragment must be created with an arguments bundle; a missing position key gives
        // index 0.
        Bundle arguments = getArguments();
        currentPosition = arguments.getInt("position", 0);
        // The guard avoids a second registration, which EventBus rejects; onDestroy unregisters.
        if(!EventBus.getDefault().isRegistered(this)){
            EventBus.getDefault().register(this);
        }
        // Order matters: initData creates the adapter and webSettings, and updateThemeMode and
        // updateFontSize then restyle them, skipping either one that is still null.
        initData();
        initListener();
        updateThemeMode();
    }


    private void initData() {
        mMockQuestionEntity = getMockQuestionEntity();
        // Commit and answer-sheet buttons appear only in standard mode; practice, parsing and any
        // other mode hide them.
        if(getMockMode() == MockExamMode.standard){
            binding.llCommitPaper.setVisibility(View.VISIBLE);
            binding.llAnswerSheet.setVisibility(View.VISIBLE);
        }else{
            binding.llCommitPaper.setVisibility(View.GONE);
            binding.llAnswerSheet.setVisibility(View.GONE);
        }
        if (mMockQuestionEntity != null) {
            // Both stored answers are read before the WebView and adapter are built, because the
            // adapter setup and the result flags below depend on them.
            lastAnswer = mMockQuestionEntity.getLastanswer();
            userAnswer = mMockQuestionEntity.getUserAnswer();

            initWebView();
            List<MockOptionEntity> options = mMockQuestionEntity.getOptions();
            if (options != null) {
                mockOptionEntityList = options;
            }
            binding.rcMockOptionList.setLayoutManager(new LinearLayoutManager(mContext));
            mockOptionListAdapter = new MockOptionListAdapter(mockOptionEntityList);
            binding.rcMockOptionList.setAdapter(mockOptionListAdapter);
            // A saved userAnswer is pre-selected in every mode; in parsing mode a non-empty
            // lastAnswer then replaces it.
            if(!StringUtils.isEmpty(userAnswer)){
                mockOptionListAdapter.setUserAnswer(userAnswer);
            }
            // Result display: parsing always shows it, practice shows it once an answer exists
            // because the pick is final there, and standard or any other mode hides it.
            if(getMockMode() == MockExamMode.parsing){
                if(!StringUtils.isEmpty(lastAnswer)){
                    mockOptionListAdapter.setUserAnswer(lastAnswer);
                }
                mockOptionListAdapter.setShowResult(true);
            }else if(getMockMode() == MockExamMode.practice){
                if(StringUtils.isEmpty(userAnswer)){
                    mockOptionListAdapter.setShowResult(false);
                }else{
                    mockOptionListAdapter.setShowResult(true);
                }
            }else{
                mockOptionListAdapter.setShowResult(false);
            }
            // One refresh after the answer and result flags are set, before the click listener is
            // attached.
            mockOptionListAdapter.notifyDataSetChanged();
            mockOptionListAdapter.setOnItemClickListener(new OnItemClickListener() {
                @Override
                public void onItemClick(BaseQuickAdapter adapter, View view, int position) {
                    // Ignores clicks when the option list is empty or the index falls outside it.
                    if (mockOptionEntityList.size() <= 0 || position >= mockOptionEntityList.size() || position < 0) {
                        return;
                    }
                    // Standard mode lets the pick change any number of times, and each change is
                    // pushed to the host through updateChoice; parsing and any other mode ignore
                    // clicks.
                    if(getMockMode() == MockExamMode.standard){
                        userAnswer = mockOptionEntityList.get(position).getKeyname();
                        mockOptionListAdapter.setUserAnswer(userAnswer);
                        mockOptionListAdapter.notifyDataSetChanged();
                        updateParseAndNextShowStatus();//是否显示解析
                        updateChoice();//更新本地用户选择
                    }else if(getMockMode() == MockExamMode.practice){
                        // Example: the first tap on option B stores its key name, turns on results
                        // and shows the analysis panel; later taps do nothing because userAnswer
                        // is no longer empty.
                        if(StringUtils.isEmpty(userAnswer)){//只能选择一次答案
                            userAnswer = mockOptionEntityList.get(position).getKeyname();
                            mockOptionListAdapter.setUserAnswer(userAnswer);
                            mockOptionListAdapter.setShowResult(true);
                            mockOptionListAdapter.notifyDataSetChanged();
                            updateParseAndNextShowStatus();//是否显示解析
                            updateChoice();//更新本地用户选择
                        }
                    }
                }
            });
            // With no course name the related-info text becomes 无 and both its label and the
            // course row are hidden, so jumpCourse cannot be reached from this page.
            if(StringUtils.isEmpty(mMockQuestionEntity.getCoursename())){
                binding.tvRelationInfo.setText("无");
                binding.tvTextRelationInfo.setVisibility(View.GONE);
                binding.llCourse.setVisibility(View.GONE);
            }else{
                binding.tvRelationInfo.setText(mMockQuestionEntity.getCoursename());
                binding.tvTextRelationInfo.setVisibility(View.VISIBLE);
                binding.llCourse.setVisibility(View.VISIBLE);
            }
            // The course image is loaded only when a URL is present; otherwise the view is removed
            // from the layout.
            if(!StringUtils.isEmpty(mMockQuestionEntity.getVideoimg())){
                binding.ivCourseImg.load(mMockQuestionEntity.getVideoimg());
                binding.ivCourseImg.setVisibility(View.VISIBLE);
            }else{
                binding.ivCourseImg.setVisibility(View.GONE);
            }
            // Fills the answer panel and the next-button label once the views above are set.
            updateParseAndNextShowStatus();//是否显示解析
        }
    }

    private void initListener() {
        binding.llAnswerSheet.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               openAnswerSheet();
            }
        });
        binding.tvLastStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                jumpLastPage();
            }
        });
        binding.tvNextStep.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // On the last page (index totalPager - 1) the button submits in standard mode and
                // closes the activity otherwise; with 10 pages, index 9 submits. If the total
                // cannot be read it is 0, no index matches, and the button always moves to the
                // next page.
                int totalPager = getTotalPager();
                if(currentPosition == totalPager - 1){
                    if(getMockMode() == MockExamMode.standard){
                        commitPaper();
                    }else{
                        getActivity().finish();
                    }
                }else{
                    jumpNextPage();
                }
            }
        });
        binding.llCommitPaper.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                commitPaper();
            }
        });
        binding.llCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
               jumpCourse();
            }
        });
    }

    /**
     * Re-reads the question from the host. isbuy "1" opens the player with the section and course
     * ids, and any other non-empty value opens the course detail page with the course id. Section
     * id, course id and isbuy must all be non-empty or nothing opens, and any exception is
     * swallowed.
     */
    private void jumpCourse() {
        mMockQuestionEntity = getMockQuestionEntity();
        if (mMockQuestionEntity != null) {
            try {
                String sesectionid = mMockQuestionEntity.getSesectionid();
                String csid = mMockQuestionEntity.getCsid();
                String isbuy = mMockQuestionEntity.getIsbuy();
                if(!StringUtils.isEmpty(sesectionid) && !StringUtils.isEmpty(csid) && !StringUtils.isEmpty(isbuy)){
                    if(isbuy.equals("1")){
                        //已购买
                        if(!StringUtils.isEmpty(sesectionid) && !StringUtils.isEmpty(csid)){
                            Intent intent = new Intent(mContext, CoursePlay2Activity.class);
                            intent.putExtra("sesectionid", sesectionid);
                            intent.putExtra("csid", csid);
                            startActivity(intent);
                        }
                    }else{
                        //未购买
                        if(!StringUtils.isEmpty(csid)){
                            Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                            intent.putExtra("csid", csid);
                            startActivity(intent);
                        }
                    }
                }
            }catch (Exception e){

            }
        }

    }

    @Override
    public void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        // Keeps the page index so that a recreated fragment can restore it in onActivityCreated.
        outState.putInt("position", currentPosition);
    }

    @Override
    public void onActivityCreated(Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Only a restored state overrides the index read from the arguments; a fresh start keeps
        // it.
        if(savedInstanceState != null){
            currentPosition = savedInstanceState.getInt("position");
        }
    }

    /**
     * Applies night or day colors to the analysis panel and its texts, then refreshes the option
     * list and reapplies the font sizes.
     */
    private void updateThemeMode() {
        if(AppUtils.getIsOpenNightMode()){
            binding.llParentParsing.setBackgroundResource(R.drawable.shape_question_parsing_bg_night);
            binding.tvTextTrueAnswer.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvTextMineAnswer.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvQuestionParsing.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvRelationInfo.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvQuestionPoints.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvQuestionDetails.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            binding.tvQuestionLabels.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            // tvMineAnswer is colored twice in a row, so the second check decides: red when the
            // mode's answer (lastAnswer in parsing, userAnswer otherwise) is non-empty, and the
            // theme text color when it is empty.
            if(!StringUtils.isEmpty(lastAnswer)){
                binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
            }else{
                binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            }
            if(getMockMode() == MockExamMode.parsing ? !StringUtils.isEmpty(lastAnswer) : !StringUtils.isEmpty(userAnswer)){
                binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
            }else{
                binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
            }
        }else{
            binding.llParentParsing.setBackgroundResource(R.drawable.shape_question_parsing_bg);
            binding.tvTextTrueAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvTextMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvQuestionParsing.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvRelationInfo.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvQuestionPoints.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvQuestionDetails.setTextColor(UiUtils.getColor(R.color.text_color_black));
            binding.tvQuestionLabels.setTextColor(UiUtils.getColor(R.color.text_color_black));
            // Same two-step color choice as the night branch, using the day text color.
            if(!StringUtils.isEmpty(lastAnswer)){
                binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
            }else{
                binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
            }
            if(getMockMode() == MockExamMode.parsing ? !StringUtils.isEmpty(lastAnswer) : !StringUtils.isEmpty(userAnswer)){
                binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
            }else{
                binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
            }
        }
        // The adapter is null when no question was found at this position.
        if(mockOptionListAdapter != null){
            mockOptionListAdapter.notifyDataSetChanged();
        }
        // Reapplies the text sizes and the web text zoom after the colors are set.
        updateFontSize();
    }

    /**
     * Settings of the topic WebView; null until initWebView runs with a question, so
     * updateFontSize checks it before setting the zoom.
     */
    WebSettings webSettings;

    /**
     * 初始化题目内容
     */
    private void initWebView() {
        // Without a question nothing is configured, and webSettings stays null.
        if (mMockQuestionEntity == null) {
            return;
        }
        // The view background uses the same theme as the page body built in getHtmlData.
        if(AppUtils.getIsOpenNightMode()){
            binding.webQuestionTopic.setBackgroundColor(UiUtils.getColor(R.color.night_color));
        }else{
            binding.webQuestionTopic.setBackgroundColor(UiUtils.getColor(R.color.white));
        }
        binding.webQuestionTopic.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        webSettings = binding.webQuestionTopic.getSettings();
        // setMixedContentMode exists only from API 21, hence the version check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            webSettings.setMixedContentMode(WebSettings.MIXED_CONTENT_ALWAYS_ALLOW);
        }

        webSettings.setJavaScriptEnabled(true);//设置js功能打开
        webSettings.setJavaScriptCanOpenWindowsAutomatically(true);
        webSettings.setDomStorageEnabled(true);//DOM Storage
        webSettings.setDatabaseEnabled(true);//开启 database storage API 功能
        webSettings.setBuiltInZoomControls(false); // 关闭内置的缩放控件
        webSettings.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.SINGLE_COLUMN);//支持内容重新布局
        webSettings.setLoadWithOverviewMode(true);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
            webSettings.setDisplayZoomControls(false);// 隐藏原生的缩放控件
        }
        webSettings.setAllowFileAccess(true);// 设置可以访问文件
        webSettings.setAppCacheEnabled(true);//开启缓存机制
        webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);//设置缓存模式


        binding.webQuestionTopic.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView webView, String s, Bitmap bitmap) {
                super.onPageStarted(webView, s, bitmap);
            }

            @Override
            public void onPageFinished(WebView webView, String s) {
                // Clears any network-image block each time a page finishes loading.
                webView.getSettings().setBlockNetworkImage(false);
                super.onPageFinished(webView, s);

            }

            @Override
            public void onReceivedSslError(WebView webView, SslErrorHandler sslErrorHandler, SslError sslError) {
                // On any certificate error the load is cancelled rather than continued.
                sslErrorHandler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView webView, String s) {
                // Links tapped inside the topic therefore do not navigate at all, not even within
                // this WebView.
                return true;//返回true  不需要跳转系统的浏览器
            }

        });

        // A missing topic becomes an empty body, so the page still renders with the theme colors.
        String content = "";
        String topic = mMockQuestionEntity.getTopic();
        if(StringUtils.isEmpty(topic)){
            content = "";
        }else{
            content = topic;
        }
        // The topic is wrapped by getHtmlData and loaded as UTF-8 HTML with an empty base URL and
        // no history URL.
        binding.webQuestionTopic.loadDataWithBaseURL("", getHtmlData(content), "text/html", "utf-8", null);

    }

    /**
     * Called from updateThemeMode and from the font-size event; it reads the stored setting afresh
     * each time.
     */
    private void updateFontSize() {
        LogUtils.e("updateFontSize", "------updateFontSize------");
        // Stored size type: 1 is large, 2 is small, and any other value, including the default 0,
        // is normal. Answer rows get textSize and the remaining labels get subContentSize, always
        // 1sp smaller. Large is 16/15 with 120% web text zoom, small is 12/11 with 80%, normal is
        // 14/13 with 100%.
        int font_size_type = (int) SPUtils.getSP(mContext, "sp_key_do_exam_font_size", 0);
        float textSize = 0;
        float subContentSize = 0;
        if(font_size_type == 1){
            LogUtils.e("updateFontSize", "------updateFontSize------large");
            textSize = 16;
            subContentSize = 15;
            if(webSettings != null){
                webSettings.setTextZoom(120);
            }
        }else if(font_size_type == 2){
            LogUtils.e("updateFontSize", "------updateFontSize------small");
            textSize = 12;
            subContentSize = 11;
            if(webSettings != null){
                webSettings.setTextZoom(80);
            }
        }else{
            LogUtils.e("updateFontSize", "------updateFontSize------else");
            textSize = 14;
            subContentSize = 13;
            if(webSettings != null){
                webSettings.setTextZoom(100);
            }
        }
        binding.tvTextTrueAnswer.setTextSize(textSize);
        binding.tvTrueAnswer.setTextSize(textSize);
        binding.tvTextMineAnswer.setTextSize(textSize);
        binding.tvMineAnswer.setTextSize(textSize);
        binding.tvTextQuestionParsing.setTextSize(subContentSize);
        binding.tvQuestionParsing.setTextSize(subContentSize);
        binding.tvTextRelationInfo.setTextSize(subContentSize);
        binding.tvRelationInfo.setTextSize(subContentSize);
        binding.tvTextPoints.setTextSize(subContentSize);
        binding.tvQuestionPoints.setTextSize(subContentSize);
        binding.tvTextDetails.setTextSize(subContentSize);
        binding.tvQuestionDetails.setTextSize(subContentSize);
        binding.tvTextLabels.setTextSize(subContentSize);
        binding.tvQuestionLabels.setTextSize(subContentSize);
        // Refreshes the option rows after the labels are resized.
        if(mockOptionListAdapter != null){
            mockOptionListAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 查看答案解析
     */
    private void updateParseAndNextShowStatus() {
        // Correct-answer text joins, in list order and with no separator, the key names of every
        // option whose correct value is 1; with options A, B and C where B and C are correct it
        // gives "BC". Null entries are skipped, and an empty list gives an empty string.
        if (mMockQuestionEntity != null) {
            if(mockOptionEntityList.size() > 0){
                StringBuffer sbTrue = new StringBuffer();
                for(int i = 0; i < mockOptionEntityList.size(); i++){
                    MockOptionEntity optionEntity = mockOptionEntityList.get(i);
                    if(optionEntity != null){
                        if(optionEntity.getCorrect() == 1){
                            sbTrue.append(optionEntity.getKeyname());
                        }
                    }
                }
                binding.tvTrueAnswer.setText(sbTrue.toString());
            }else{
                binding.tvTrueAnswer.setText("");
            }
            // The analysis text shows 无 when empty but stays visible, while points, details and
            // labels hide both their caption and their value when empty.
            if (!StringUtils.isEmpty(mMockQuestionEntity.getAnalysis())) {
                binding.tvQuestionParsing.setText(mMockQuestionEntity.getAnalysis());
            } else {
                binding.tvQuestionParsing.setText("无");
            }
            if (!StringUtils.isEmpty(mMockQuestionEntity.getPoints())) {
                binding.tvQuestionPoints.setText(mMockQuestionEntity.getPoints());
                binding.tvTextPoints.setVisibility(View.VISIBLE);
                binding.tvQuestionPoints.setVisibility(View.VISIBLE);
            } else {
                binding.tvQuestionPoints.setText("无");
                binding.tvTextPoints.setVisibility(View.GONE);
                binding.tvQuestionPoints.setVisibility(View.GONE);
            }
            if (!StringUtils.isEmpty(mMockQuestionEntity.getDetails())) {
                binding.tvQuestionDetails.setText(mMockQuestionEntity.getDetails());
                binding.tvTextDetails.setVisibility(View.VISIBLE);
                binding.tvQuestionDetails.setVisibility(View.VISIBLE);
            } else {
                binding.tvQuestionDetails.setText("无");
                binding.tvTextDetails.setVisibility(View.GONE);
                binding.tvQuestionDetails.setVisibility(View.GONE);
            }

            if (!StringUtils.isEmpty(mMockQuestionEntity.getLables())) {
                binding.tvQuestionLabels.setText(mMockQuestionEntity.getLables());
                binding.tvTextLabels.setVisibility(View.VISIBLE);
                binding.tvQuestionLabels.setVisibility(View.VISIBLE);
            } else {
                binding.tvQuestionLabels.setText("无");
                binding.tvTextLabels.setVisibility(View.GONE);
                binding.tvQuestionLabels.setVisibility(View.GONE);
            }
        }
        // My-answer text: userAnswer in red, or 无 in white at night and black by day; in parsing
        // mode the same rule is then applied to lastAnswer and overwrites it.
        if(!StringUtils.isEmpty(userAnswer)){
            binding.tvMineAnswer.setText(userAnswer);
            binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
        }else{
            binding.tvMineAnswer.setText("无");
            binding.tvMineAnswer.setTextColor(AppUtils.getIsOpenNightMode() ? UiUtils.getColor(R.color.white) : UiUtils.getColor(R.color.text_color_black));
        }
        if(getMockMode() == MockExamMode.parsing){
            if(!StringUtils.isEmpty(lastAnswer)){
                binding.tvMineAnswer.setText(lastAnswer);
                binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
            }else{
                binding.tvMineAnswer.setText("无");
                binding.tvMineAnswer.setTextColor(AppUtils.getIsOpenNightMode() ? UiUtils.getColor(R.color.white) : UiUtils.getColor(R.color.text_color_black));
            }
        }
        // Analysis panel: always shown in parsing, hidden in standard, shown in practice only
        // after an answer, and hidden for any other mode.
        if(getMockMode() == MockExamMode.parsing){
            binding.llParentParsing.setVisibility(View.VISIBLE);
        }else if(getMockMode() == MockExamMode.standard){//试题模式
            binding.llParentParsing.setVisibility(View.GONE);
        } else if (getMockMode() ==MockExamMode.practice){//练习模式
            if(StringUtils.isEmpty(userAnswer)){
                binding.llParentParsing.setVisibility(View.GONE);
            }else{
                binding.llParentParsing.setVisibility(View.VISIBLE);
            }
        }else {
            binding.llParentParsing.setVisibility(View.GONE);
        }
        // The label is 交卷 on the last page in standard mode, 退出 on the last page otherwise and 下一题
        // elsewhere, matching the actions of the next-step click handler.
        int totalPager = getTotalPager();
        if(currentPosition == totalPager - 1){
            if(getMockMode() == MockExamMode.standard){
                binding.tvNextStep.setText("交卷");
            }else{
                binding.tvNextStep.setText("退出");
            }
        }else{
            binding.tvNextStep.setText("下一题");
        }
    }

    /**
     * Wraps the topic HTML in a page with a device-width, non-scalable viewport, images scaled
     * down to the screen width, and body colors and a 16.5px base font chosen by the theme. The
     * text zoom from updateFontSize scales this base size.
     */
    private String getHtmlData(String bodyHtml) {
        String head;
        if (AppUtils.getIsOpenNightMode()) {
            head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}" +
                    "</style>" +
                    "</head><body style='background-color:#111111;color:#EFEFEF;font-size:16.5px'>";
        } else {
            head = "<html><head><meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> <style>img{max-width: 100%; width:auto; height:auto!important;}" +
                    "</style>" +
                    "</head><body style='background-color:#FFFFFF;color:#333333;font-size:16.5px'>";
        }
        return head + bodyHtml + "</body></html>";
    }

    /**
     * The mode is held by the host activity; if the host is not a DoMockQuestionActivity or is
     * gone, the cast or the field access throws and standard mode is assumed.
     */
    private MockExamMode getMockMode() {
        try {
            return ((DoMockQuestionActivity) getActivity()).mockExamMode;
        } catch (Exception e) {
            return MockExamMode.standard;
        }
    }

    /**
     * This helper and the ones after it forward to the host activity and do nothing when it cannot
     * be reached as a DoMockQuestionActivity.
     */
    private void openAnswerSheet(){
        try {
            ((DoMockQuestionActivity) getActivity()).showAnswerSheet();
        } catch (Exception e) {

        }
    }

    /**
     * Reports this page's index with the current userAnswer to the host.
     */
    private void updateChoice(){
        try {
            ((DoMockQuestionActivity) getActivity()).updateUserChoice(currentPosition,userAnswer);
        } catch (Exception e) {

        }
    }
    private void jumpNextPage(){
        try {
            ((DoMockQuestionActivity) getActivity()).switchNextPage();
        } catch (Exception e) {

        }
    }
    private void jumpLastPage(){
        try {
            ((DoMockQuestionActivity) getActivity()).switchLastPage();
        } catch (Exception e) {

        }
    }
    /**
     * Passes false to the host's commitPaper; the effect of that flag is decided by the host.
     */
    private void commitPaper(){
        try {
            ((DoMockQuestionActivity) getActivity()).commitPaper(false);
        } catch (Exception e) {

        }
    }
    /**
     * Returns 0 when the host cannot be read, so the last-page checks never match.
     */
    private int getTotalPager() {
        int totalPager = 0;
        try {
            totalPager = ((DoMockQuestionActivity) getActivity()).totalPager;
            return totalPager;
        } catch (Exception e) {
            return totalPager;
        }
    }


    /**
     * Returns the entry at currentPosition only when it lies inside the host's list; a lookup
     * failure gives null, which initData and jumpCourse treat as having no question.
     */
    private MockQuestionEntity getMockQuestionEntity() {
        try {
            if(((DoMockQuestionActivity) getActivity()).mMockQuestionEntityList.size() > 0 && currentPosition < ((DoMockQuestionActivity) getActivity()).mMockQuestionEntityList.size() && currentPosition >= 0){
                return ((DoMockQuestionActivity) getActivity()).mMockQuestionEntityList.get(currentPosition);
            }else{
                return null;
            }
        } catch (Exception e) {
            return null;
        }
    }
    @Override
    public void onDestroy() {
        super.onDestroy();
        // Pairs with the guarded registration in onCreateFragment.
        EventBus.getDefault().unregister(this);
    }
    /**
     * Runs on the main thread, so views are touched directly. A theme change also calls
     * initWebView, because the page colors are written into the HTML by getHtmlData and only a
     * reload changes them.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // 10002: 主题模式切换, 10003: 字体大小变化
        if (messageEvent.getType() == AppConstants.EVENT_EXAM_THEME_MODE_CHANGE) {
            updateThemeMode();
            initWebView();
        } else if (messageEvent.getType() == AppConstants.EVENT_EXAM_FONT_SIZE_CHANGE) {

            updateFontSize();
        }
    }
}
