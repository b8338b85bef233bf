/*
 * Shows one multiple-choice question of a mock exam and keeps its selection in step with the host
 * DoMockQuestionActivity. The question, mode, page count and navigation all come from that
 * activity and are re-read on each call, so the fragment holds only the index of its question.
 * Option taps collect key names in tempAnswer, and updateChoice turns them into userAnswer and
 * sends it back to the activity. updateParseAndNextShowStatus then redraws the option adapter, the
 * answer and analysis panel, and the next-button label. EventBus theme and font events restyle the
 * views and reload the question HTML.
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
import cn.misalor.studentapp.databinding.FragmentMockMultiChoiceBinding;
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
import java.util.Collections;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 多选题
 */
public class MockMultiChoiceFragment extends BaseFragment<FragmentMockMultiChoiceBinding> {
	/**
	 * Re-fetched through getMockQuestionEntity in several methods, so it reflects the activity's
	 * list at the time of each call and is null when currentPosition is out of range.
	 */
	private MockQuestionEntity mMockQuestionEntity;
	/**
	 * Holds the question's own options list once initData runs, and the adapter is built on this
	 * same list; it stays an empty list when the question has no options.
	 */
	private List<MockOptionEntity> mockOptionEntityList = new ArrayList<>();
	/**
	 * Index of this question in the activity's list; it selects the entity, is sent with
	 * updateChoice, and decides whether this is the last page (totalPager - 1).
	 */
	private int currentPosition = 0;
	private MockOptionListAdapter mockOptionListAdapter;
	/**
	 * Holds sorted key names joined by ", ", for example "A, C", as built by updateChoice; an
	 * empty string means nothing has been committed yet.
	 */
	private String userAnswer = "";//用户提交的答案
	private String lastAnswer = "";//用户的最后答案
	/**
	 * Key names toggled on and off by option taps. It starts empty each time the fragment is
	 * created and is handed to the adapter so pending choices can be highlighted.
	 */
	List<String> tempAnswer = new ArrayList<>();//多选过程中的选择，还未提交

	@Override
	public void onCreateFragment(Bundle savedInstanceState) {
		// Requires arguments to be set; a missing "position" key falls back to the first question.
		currentPosition = getArguments().getInt("position", 0);
		// The guard keeps a second register call from throwing if this runs again on the same
		// instance; onDestroy pairs with it by unregistering.
		if (!EventBus.getDefault().isRegistered(this)){
			EventBus.getDefault().register(this);
		}
		// initData has to run first: it creates the adapter and, through initWebView, webSettings,
		// which updateThemeMode and updateFontSize then refresh, and both are null-checked there
		// in case the question is missing.
		initData();
		initListener();
		updateThemeMode();
	}

	private void initData() {
		mMockQuestionEntity = getMockQuestionEntity();
		// Only standard mode offers the hand-in and answer-sheet buttons; parsing and practice
		// hide them.
		if (getMockMode() == MockExamMode.standard) {
			binding.llCommitPaper.setVisibility(View.VISIBLE);
			binding.llAnswerSheet.setVisibility(View.VISIBLE);
		} else {
			binding.llCommitPaper.setVisibility(View.GONE);
			binding.llAnswerSheet.setVisibility(View.GONE);
		}
		// With no question at this position, none of the views below are filled and no adapter is
		// created.
		if (mMockQuestionEntity != null) {
			lastAnswer = mMockQuestionEntity.getLastanswer();
			userAnswer = mMockQuestionEntity.getUserAnswer();
			//webview
			initWebView();
			List<MockOptionEntity> listOption = mMockQuestionEntity.getOptions();
			if (listOption != null) {
				mockOptionEntityList = listOption;
			}
			binding.rcMockOptionList.setLayoutManager(new LinearLayoutManager(mContext));

			mockOptionListAdapter = new MockOptionListAdapter(mockOptionEntityList);
			binding.rcMockOptionList.setAdapter(mockOptionListAdapter);

			if (!StringUtils.isEmpty(userAnswer)) {
				//回显-用户答案
				mockOptionListAdapter.setUserAnswer(userAnswer);
			}
			// Pending choices are passed every time the adapter is refreshed, so highlighted
			// options always match tempAnswer.
			mockOptionListAdapter.setTempAnswer(tempAnswer);


			// Parsing mode always reveals correctness and prefers lastAnswer over userAnswer.
			// Practice reveals it only after an answer has been committed. Standard mode never
			// reveals it.
			if (getMockMode() == MockExamMode.parsing) {
				//解析-呈现最后一次答案
				if (!StringUtils.isEmpty(lastAnswer)) {
					mockOptionListAdapter.setUserAnswer(lastAnswer);
				}
				mockOptionListAdapter.setShowResult(true);
			} else if (getMockMode() == MockExamMode.practice) {
				if (StringUtils.isEmpty(userAnswer)) {
					mockOptionListAdapter.setShowResult(false);
				} else {
					mockOptionListAdapter.setShowResult(true);
				}
			} else {
				mockOptionListAdapter.setShowResult(false);
			}
			mockOptionListAdapter.notifyDataSetChanged();

			mockOptionListAdapter.setOnItemClickListener(new OnItemClickListener() {
				@Override
				public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

					// Rejects positions outside the options list, for example a tap that arrives
					// after the list has been replaced.
					if (mockOptionEntityList.size() > 0 && position < mockOptionEntityList.size() && position >= 0) {

						// In standard mode each tap commits at once: tapping B after A gives
						// tempAnswer [A, B], updateChoice sets userAnswer to "A, B", and the
						// button label switches from "提交" to "下一题".
						if (getMockMode() == MockExamMode.standard){
							String keyName = mockOptionEntityList.get(position).getKeyname();
							LogUtils.e("tempAnswer","tempAnswer-1="+tempAnswer.toString());
							if (tempAnswer.contains(keyName)){
								tempAnswer.remove(keyName);
							}else {
								tempAnswer.add(keyName);
							}
							LogUtils.e("tempAnswer","tempAnswer-2="+tempAnswer.toString());
							updateChoice();//更新用户答案
							updateParseAndNextShowStatus();
							mockOptionListAdapter.setTempAnswer(tempAnswer);
							mockOptionListAdapter.setUserAnswer(userAnswer);
							mockOptionListAdapter.notifyDataSetChanged();
						}else if (getMockMode() == MockExamMode.practice && StringUtils.isEmpty(userAnswer)){
							String keyname = mockOptionEntityList.get(position).getKeyname();
							if (tempAnswer.contains(keyname)){
								tempAnswer.remove(keyname);
							}else {
								tempAnswer.add(keyname);
							}
							mockOptionListAdapter.setTempAnswer(tempAnswer);
							mockOptionListAdapter.notifyDataSetChanged();
						}

					}
				}
			});
			// With no course name, the related-course row and its label are hidden, so the course
			// link cannot be tapped.
			if (StringUtils.isEmpty(mMockQuestionEntity.getCoursename())){
				binding.tvRelationInfo.setText("无");
				binding.tvTextRelationInfo.setVisibility(View.GONE);
				binding.llCourse.setVisibility(View.GONE);
			}else {
				binding.tvRelationInfo.setText(mMockQuestionEntity.getCoursename());
				binding.tvTextRelationInfo.setVisibility(View.VISIBLE);
				binding.llCourse.setVisibility(View.VISIBLE);
			}
			if (StringUtils.isEmpty(mMockQuestionEntity.getVideoimg())){
				binding.ivCourseImg.setVisibility(View.GONE);
			}else {
				binding.ivCourseImg.load(mMockQuestionEntity.getVideoimg());
				binding.ivCourseImg.setVisibility(View.VISIBLE);
			}
			// Fills the answer panel and the next-button label for the restored state, after the
			// adapter and click handler exist.
			updateParseAndNextShowStatus();
		}
	}

	private void initListener() {
		binding.llAnswerSheet.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				openAnswerSheet();
			}
		});
		binding.tvLastStep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				jumpLastPage();
			}
		});
		binding.tvNextStep.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				//最后一页
				int totalPager = getTotalPager();
				// On the last page, parsing exits. Otherwise an empty userAnswer commits
				// tempAnswer, and the second tap either hands in (standard) or exits (practice).
				// The labels set in updateParseAndNextShowStatus must follow these same branches.
				// If getTotalPager falls back to 0, the test compares with -1 and never matches a
				// position of 0 or above.
				if (currentPosition == totalPager - 1) {
					if (getMockMode() == MockExamMode.parsing) {
						//解析-直接退出
						getActivity().finish();
					} else if (StringUtils.isEmpty(userAnswer)) {
						//标准-提交答案
						//更新最新答案
						updateChoice();
						updateParseAndNextShowStatus();
					} else {
						//标准-提交
						if (getMockMode() == MockExamMode.standard) {
							commitPaper();
						} else {//练习
							getActivity().finish();
						}

					}
				} else {
					// On other pages the first tap in an unanswered, non-parsing question commits
					// the choice and redraws, and only a tap made with userAnswer already set
					// moves to the next question.
					if (getMockMode() == MockExamMode.parsing) {
						//解析-下一题
						jumpNextPage();
					} else if (StringUtils.isEmpty(userAnswer)) {
						//标准-提交答案
						//更新最新答案
						updateChoice();
						updateParseAndNextShowStatus();
					} else {
						//标准-下一题
						jumpNextPage();
					}
				}
			}
		});
		binding.llCommitPaper.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				commitPaper();
			}
		});
		binding.llCourse.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View view) {
				jumpCourse();
			}
		});
	}

	/**
	 * Opens the linked course. A bought course ("1") goes to the player only when both the section
	 * id and the course id are set. Otherwise it goes to the course detail page when the course id
	 * is set. Any exception, including from a null isbuy, is swallowed, so the tap then does
	 * nothing.
	 */
	private void jumpCourse() {
		mMockQuestionEntity = getMockQuestionEntity();
		if (mMockQuestionEntity!=null){
			try {
				String sesectionid = mMockQuestionEntity.getSesectionid();
				String csid = mMockQuestionEntity.getCsid();
				String isbuy = mMockQuestionEntity.getIsbuy();
				if (!StringUtils.isEmpty(sesectionid) && !StringUtils.isEmpty(csid)){
					StringUtils.isEmpty(isbuy).booleanValue();
				}
				if (isbuy.equals("1")){
					if (!StringUtils.isEmpty(sesectionid) && !StringUtils.isEmpty(csid)) {
						Intent it = new Intent(mContext, CoursePlay2Activity.class);
						it.putExtra("sesectionid", sesectionid);
						it.putExtra("csid", csid);
						startActivity(it);
					}
				}else {
					//未购买
					if (!StringUtils.isEmpty(csid)){
						Intent it = new Intent(mContext, CourseDetail3Activity.class);
						it.putExtra("csid", csid);
						startActivity(it);
					}
				}

			}catch (Exception e){
			}
		}
	}

	@Override
	public void onSaveInstanceState(Bundle outState) {
		super.onSaveInstanceState(outState);
		// Saves the index so that onActivityCreated can restore it after the fragment is
		// recreated.
		outState.putInt("position", currentPosition);
	}

	@Override
	public void onActivityCreated(Bundle savedInstanceState) {
		super.onActivityCreated(savedInstanceState);
		// When there is saved state, the saved index replaces the one read from the arguments.
		if (savedInstanceState != null) {
			currentPosition = savedInstanceState.getInt("position");
		}
	}

	/**
	 * Kept after initWebView so updateFontSize can change the WebView text zoom; it stays null if
	 * no question was found.
	 */
	WebSettings webSettings;

	/**
	 * Switches the answer panel and its text between the night and day drawables and colours, then
	 * reapplies font sizes. It only restyles the views; the question HTML is reloaded separately
	 * in onMessageEvent.
	 */
	private void updateThemeMode() {
		//主题
		if (AppUtils.getIsOpenNightMode()) {//是否打开夜间模式
			binding.llParentParsing.setBackgroundResource(R.drawable.shape_question_parsing_bg_night);
			binding.tvTextTrueAnswer.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
			binding.tvTextMineAnswer.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
			binding.tvQuestionParsing.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
			binding.tvRelationInfo.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
			binding.tvQuestionPoints.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
			binding.tvQuestionDetails.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
			binding.tvQuestionLabels.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
			if (!StringUtils.isEmpty(lastAnswer)){
				binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
			}else {
				binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
			}
			// This userAnswer check runs after the lastAnswer check, so its colour is the one that
			// stays on tvMineAnswer.
			if (!StringUtils.isEmpty(userAnswer)){
				binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
			}else {
				binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_night_white_color));
			}
		} else {
			binding.llParentParsing.setBackgroundResource(R.drawable.shape_question_parsing_bg);
			binding.tvTextTrueAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
			binding.tvTextMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
			binding.tvQuestionParsing.setTextColor(UiUtils.getColor(R.color.text_color_black));
			binding.tvRelationInfo.setTextColor(UiUtils.getColor(R.color.text_color_black));
			binding.tvQuestionPoints.setTextColor(UiUtils.getColor(R.color.text_color_black));
			binding.tvQuestionDetails.setTextColor(UiUtils.getColor(R.color.text_color_black));
			binding.tvQuestionLabels.setTextColor(UiUtils.getColor(R.color.text_color_black));
			if (!StringUtils.isEmpty(lastAnswer)){
				binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
			}else {
				binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
			}
			if (!StringUtils.isEmpty(userAnswer)){
				binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
			}else {
				binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.text_color_black));
			}
		}
		// Refreshes the options so that they redraw after the colour change.
		if (mockOptionListAdapter != null) {
			mockOptionListAdapter.notifyDataSetChanged();
		}
		updateFontSize();
	}


	/**
	 * Sets up the WebView and loads the question topic into it. The night or day colours are baked
	 * into the HTML by getHtmlData, so a theme change has to call this again to recolour the page.
	 */
	private void initWebView() {
		mMockQuestionEntity = getMockQuestionEntity();
		if (mMockQuestionEntity == null) return;
		if (AppUtils.getIsOpenNightMode()) {//是否打开夜间模式
			binding.webQuestionTopic.setBackgroundColor(UiUtils.getColor(R.color.night_color));
		} else {
			binding.webQuestionTopic.setBackgroundColor(UiUtils.getColor(R.color.white));
		}
		binding.webQuestionTopic.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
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
		webSettings.setLoadWithOverviewMode(true);
		if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.HONEYCOMB) {
			webSettings.setDisplayZoomControls(false);
		}
		webSettings.setAllowFileAccess(true);
		webSettings.setAppCacheEnabled(true);
		webSettings.setCacheMode(WebSettings.LOAD_NO_CACHE);
		binding.webQuestionTopic.setWebViewClient(new WebViewClient() {
			@Override
			public void onPageStarted(WebView view, String url, Bitmap favicon) {
				super.onPageStarted(view, url, favicon);
			}

			@Override
			public void onPageFinished(WebView view, String url) {
				//图片显示
				view.getSettings().setBlockNetworkImage(false);
				super.onPageFinished(view, url);
			}

			@Override
			public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
				//证书无效时不加载
				handler.cancel();
			}

			// Returning true keeps link taps from navigating the WebView away from the question.
			@Override
			public boolean shouldOverrideUrlLoading(WebView view, String url) {
				//点击超链接时的响应
				return true;
			}

		});

		String topic = mMockQuestionEntity.getTopic();
		// A null or empty topic loads a page with an empty body instead of failing.
		String htmlText = StringUtils.isEmpty(topic) ? "" : topic;
		binding.webQuestionTopic.loadDataWithBaseURL("", getHtmlData(htmlText), "text/html", "utf-8", null);
	}

	/**
	 * Maps the saved font setting to label sizes and WebView zoom: 1 gives 16/15 sp and 120%, 2
	 * gives 12/11 sp and 80%, and any other value, including the default 0, gives 14/13 sp and
	 * 100%.
	 */
	private void updateFontSize() {
		LogUtils.e("updateFontSize", "------updateFontSize------");
		int fontSize = (int) SPUtils.getSP(mContext, "sp_key_do_exam_font_size", 0);
		float title = 14;
		float content = 13;
		if (fontSize == 1) {
			//大
			LogUtils.e("updateFontSize", "------updateFontSize------large");
			title = 16;
			content = 15;
			if (webSettings != null) {
				webSettings.setTextZoom(120);
			}
		} else if (fontSize == 2) {
			//小
			LogUtils.e("updateFontSize", "------updateFontSize------small");
			title = 12;
			content = 11;
			if (webSettings != null) {
				webSettings.setTextZoom(80);
			}
		} else {
			//中
			LogUtils.e("updateFontSize", "------updateFontSize------else");
			if (webSettings != null) {
				webSettings.setTextZoom(100);
			}
		}
		binding.tvTextTrueAnswer.setTextSize(title);
		binding.tvTrueAnswer.setTextSize(title);
		binding.tvTextMineAnswer.setTextSize(title);
		binding.tvMineAnswer.setTextSize(title);
		binding.tvTextQuestionParsing.setTextSize(content);
		binding.tvQuestionParsing.setTextSize(content);
		binding.tvTextRelationInfo.setTextSize(content);
		binding.tvRelationInfo.setTextSize(content);
		binding.tvTextPoints.setTextSize(content);
		binding.tvQuestionPoints.setTextSize(content);
		binding.tvTextDetails.setTextSize(content);
		binding.tvQuestionDetails.setTextSize(content);
		binding.tvTextLabels.setTextSize(content);
		binding.tvQuestionLabels.setTextSize(content);
		if (mockOptionListAdapter != null) {
			mockOptionListAdapter.notifyDataSetChanged();
		}
	}

	/**
	 * Redraws everything that depends on the answer state: the correct-answer text, analysis,
	 * points, details and labels, the adapter's answer and result flags, "my answer", the panel's
	 * visibility and the next-button label. Every option tap and every commit calls it again, so
	 * it has to stay idempotent.
	 */
	private void updateParseAndNextShowStatus() {
		mMockQuestionEntity = getMockQuestionEntity();
		if (mMockQuestionEntity != null) {
			if (mockOptionEntityList.size() > 0) {
				// Key names of options marked correct == 1 are joined with no separator, so
				// correct A and C show as "AC", unlike the "A, C" format of userAnswer.
				StringBuffer sfChoice = new StringBuffer();
				for (int i = 0; i < mockOptionEntityList.size(); i++) {
					MockOptionEntity option = mockOptionEntityList.get(i);
					if (option != null) {
						if (option.getCorrect() == 1) {
							sfChoice.append(option.getKeyname());
						}
					}
				}
				binding.tvTrueAnswer.setText(sfChoice.toString());
			} else {
				binding.tvTrueAnswer.setText("");
			}
			//解析
			if (!StringUtils.isEmpty(mMockQuestionEntity.getAnalysis())) {
				binding.tvQuestionParsing.setText(mMockQuestionEntity.getAnalysis());
				binding.tvTextQuestionParsing.setVisibility(View.VISIBLE);
				binding.tvQuestionParsing.setVisibility(View.VISIBLE);
			} else {
				binding.tvQuestionParsing.setText("");
				binding.tvTextQuestionParsing.setVisibility(View.GONE);
				binding.tvQuestionParsing.setVisibility(View.GONE);
			}
			if (!StringUtils.isEmpty(mMockQuestionEntity.getPoints())) {
				binding.tvQuestionPoints.setText(mMockQuestionEntity.getPoints());
				binding.tvTextPoints.setVisibility(View.VISIBLE);
				binding.tvQuestionPoints.setVisibility(View.VISIBLE);
			} else {
				// The placeholder text is set, but the row is hidden, so "无" is not shown here.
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
			//标签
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
		// This reads mockOptionListAdapter without a null check, so it relies on initData having
		// created the adapter.
		if (!StringUtils.isEmpty(userAnswer)) {
			//回显-用户答案
			mockOptionListAdapter.setUserAnswer(userAnswer);
		}
		mockOptionListAdapter.setTempAnswer(tempAnswer);
		if (getMockMode() == MockExamMode.parsing) {
			//解析-呈现最后一次答案
			if (!StringUtils.isEmpty(lastAnswer)) {
				mockOptionListAdapter.setUserAnswer(lastAnswer);
			}
			mockOptionListAdapter.setShowResult(true);
		} else if (getMockMode() == MockExamMode.practice) {
			if (StringUtils.isEmpty(userAnswer)) {
				mockOptionListAdapter.setShowResult(false);
			} else {
				mockOptionListAdapter.setShowResult(true);
			}
		} else {
			mockOptionListAdapter.setShowResult(false);
		}
		mockOptionListAdapter.notifyDataSetChanged();
		// Shows the last recorded answer in red, or "无" in the plain theme colour when there is
		// none.
		if (!StringUtils.isEmpty(lastAnswer)) {
			binding.tvMineAnswer.setText(lastAnswer);
			binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
		} else {
			binding.tvMineAnswer.setText("无");
			binding.tvMineAnswer.setTextColor(
					AppUtils.getIsOpenNightMode() ?
							UiUtils.getColor(R.color.white) :
							UiUtils.getColor(R.color.text_color_black));
		}
		// Outside parsing mode this runs after the lastAnswer block, so the final text and colour
		// of tvMineAnswer come from userAnswer; parsing mode keeps the lastAnswer shown above.
		if (getMockMode() != MockExamMode.parsing && !StringUtils.isEmpty(userAnswer)) {
			binding.tvMineAnswer.setText(userAnswer);
			binding.tvMineAnswer.setTextColor(UiUtils.getColor(R.color.red));
		} else if (getMockMode() != MockExamMode.parsing) {
			binding.tvMineAnswer.setText("无");
			binding.tvMineAnswer.setTextColor(
					AppUtils.getIsOpenNightMode() ?
							UiUtils.getColor(R.color.white) :
							UiUtils.getColor(R.color.text_color_black));
		}

		//是否显示回显，答案解析布局
		if (getMockMode() == MockExamMode.parsing) {
			//解析-呈现答案解析
			binding.llParentParsing.setVisibility(View.VISIBLE);
		} else if (getMockMode() == MockExamMode.standard) {
			binding.llParentParsing.setVisibility(View.GONE);
		} else if (getMockMode() == MockExamMode.practice) {
			// Practice mode shows the analysis only after an answer is committed; standard mode
			// keeps it hidden until parsing mode.
			if (StringUtils.isEmpty(userAnswer)) {
				binding.llParentParsing.setVisibility(View.GONE);
			} else {
				binding.llParentParsing.setVisibility(View.VISIBLE);
			}

		} else {
			binding.llParentParsing.setVisibility(View.GONE);
		}
		// 是否显示下一步-提交按钮
		int totalPager = getTotalPager();
		// The labels follow the same branches as the next-button click handler: the last page
		// shows "退出", "提交", or "交卷"/"退出"; other pages show "下一题" or "提交".
		if (currentPosition == totalPager - 1) {
			if (getMockMode() == MockExamMode.parsing) {
				//解析-不显示，直接退出
				binding.tvNextStep.setText("退出");
			} else if (StringUtils.isEmpty(userAnswer)) {
				//标准-提交答案
				binding.tvNextStep.setText("提交");
			} else {//标准-交卷，练习-退出
				if (getMockMode() == MockExamMode.standard) {
					binding.tvNextStep.setText("交卷");
				} else {
					binding.tvNextStep.setText("退出");
				}
			}
		} else {
			if (getMockMode() == MockExamMode.parsing) {
				//解析-下一题
				binding.tvNextStep.setText("下一题");
			} else if (StringUtils.isEmpty(userAnswer)) {
				//标准-提交答案
				binding.tvNextStep.setText("提交");
			} else {//标准-下一题
				binding.tvNextStep.setText("下一题");
			}
		}
	}

	/**
	 * Wraps the topic in a page with a device-width viewport and images capped at the page width,
	 * coloured for the current theme.
	 */
	private String getHtmlData(String bodyHTML) {
		String html = "";
		if (AppUtils.getIsOpenNightMode()) {
			html = "<html><head>" + "<meta name=\"viewport\" content=\"width=device-width, initial-scale=1.0, user-scalable=no\"> " +
					"<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
					"</head><body " +
					"style='background-color:#111111;color:#EFEFEF;font-size:16.5px'" +
					">" + bodyHTML + "</body></html>";
		} else {
			html = "<html><head>" + "<meta name=\"viewport\" content=\"width=device-width, " +
					"initial-scale=1.0, user-scalable=no\"> " +
					"<style>img{max-width: 100%; width:auto; height:auto!important;}</style>" +
					"</head><body " +
					"style='background-color:#FFFFFF;color:#333333;font-size:16.5px'" +
					">" +
					bodyHTML + "</body></html>";
		}
		return html;
	}

	/**
	 * Falls back to standard mode when the host is not a DoMockQuestionActivity or the fragment is
	 * detached, because the cast or null access is caught.
	 */
	private MockExamMode getMockMode() {
		try {
			return ((DoMockQuestionActivity) getActivity()).mockExamMode;
		} catch (Exception e) {
		}
		return MockExamMode.standard;
	}

	/**
	 * Returns 0 on the same failures, which makes the last-page checks false for every position of
	 * 0 or above.
	 */
	private int getTotalPager() {
		try {
			return ((DoMockQuestionActivity) getActivity()).totalPager;
		} catch (Exception e) {
		}
		return 0;
	}

	private void openAnswerSheet() {
		try {
			((DoMockQuestionActivity) getActivity()).showAnswerSheet();
		} catch (Exception e) {
		}
	}

	private void commitPaper() {
		try {
			((DoMockQuestionActivity) getActivity()).commitPaper(false);
		} catch (Exception e) {
		}
	}

	/**
	 * Sorts tempAnswer and strips the brackets from List.toString. For example [C, A] becomes [A,
	 * C], then "[A, C]", then "A, C". An empty tempAnswer gives "". The result is stored locally
	 * and also passed to the activity for currentPosition.
	 */
	private void updateChoice() {
		try {
			if (tempAnswer.size()>0){
				Collections.sort(tempAnswer);//升序排序
				String option = tempAnswer.toString();
				if (option.contains("[")){
					option = option.replace("[","");
				}
				if (option.contains("]")){
					option = option.replace("]","");
				}
				userAnswer = option;
			}else {
				userAnswer ="";
			}
			((DoMockQuestionActivity) getActivity()).updateUserChoice(currentPosition, userAnswer);
		} catch (Exception e) {
		}
	}

	private void jumpNextPage() {
		try {
			((DoMockQuestionActivity) getActivity()).switchNextPage();
		} catch (Exception e) {
		}
	}

	private void jumpLastPage() {
		try {
			((DoMockQuestionActivity) getActivity()).switchLastPage();
		} catch (Exception e) {
		}
	}

	/**
	 * Reads the activity's list on each call and returns null for an empty list, an out-of-range
	 * index, a detached fragment or a different host activity.
	 */
	private MockQuestionEntity getMockQuestionEntity() {
		try {
			if (((DoMockQuestionActivity) getActivity()).mMockQuestionEntityList.size() > 0 && currentPosition < ((DoMockQuestionActivity) getActivity()).mMockQuestionEntityList.size() && currentPosition >= 0)
				return ((DoMockQuestionActivity) getActivity()).mMockQuestionEntityList.get(currentPosition);
		} catch (Exception e) {
		}
		return null;
	}

	/**
	 * Unregisters the subscription that onCreateFragment registered.
	 */
	@Override
	public void onDestroy() {
		super.onDestroy();
		EventBus.getDefault().unregister(this);
	}

	/**
	 * Runs on the main thread, so views can be changed directly. A theme change restyles the views
	 * and then reloads the HTML with the new colours. A font change only resizes the text and the
	 * WebView zoom.
	 */
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onMessageEvent(MessageEvent event) {
		if (event.getType() == AppConstants.EVENT_EXAM_THEME_MODE_CHANGE) {//夜间模式
			updateThemeMode();
			initWebView();
		} else if (event.getType() == AppConstants.EVENT_EXAM_FONT_SIZE_CHANGE) {//字体设置
			updateFontSize();
		}
	}
}
