/*
 * Shows the result of one mock exam identified by the aieid extra: a ring animated to the share of
 * correct answers, a count summary, score, beat rate and rank, a per-case list and, when the
 * result names one, a linked course. init sizes the header, styles the ring and requests the
 * result through GetMockResultPresenter. onGetMockResultSuccess fills the views and stores the
 * course ids that the course row's click handler reads later. Three buttons open
 * DoMockQuestionActivity with the same aieid and a type of allanalysis, erranalysis or
 * errpractice, and a failed request shows a dialog whose exit button closes the screen.
 */
package cn.misalor.studentapp.ui.mock;

import android.animation.ObjectAnimator;
import android.content.Intent;
import android.graphics.Color;
import android.view.View;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.MockResultCaseListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityMockResultBinding;
import cn.misalor.studentapp.entity.GetMockResultResEntity;
import cn.misalor.studentapp.entity.MockResultCaseEntity;
import cn.misalor.studentapp.entity.MockResultEntity;
import cn.misalor.studentapp.presenter.GetMockResultPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.ui.course.CoursePlay2Activity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.DialogBuilder;

import java.text.NumberFormat;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockResultActivity extends BaseActivity<ActivityMockResultBinding> implements MVPContract.IGetMockResultView {

    /**
     * Holds the exam id from the intent; kept non-null so it can be sent as a request parameter
     * and forwarded to the question screens.
     */
    private String mAiEid="";
    private GetMockResultPresenter getMockResultPresenter;
    /**
     * Length in milliseconds of the ring's fill animation started in setData.
     */
    public static final int ANIMATOR_DURATION = 1000;
    private List<MockResultCaseEntity> mockResultCaseEntityList=new ArrayList<>();
    private MockResultCaseListAdapter mockResultCaseListAdapter;
    /**
     * mCsId, mSectionId and mIsBuy stay empty until a result with a complete course block arrives,
     * which keeps the course row's click handler inert until then.
     */
    private String mCsId="";
    private String mSectionId="";
    private String mIsBuy="";

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("成绩");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        mAiEid=getIntent().getStringExtra("aieid");
        // A missing or empty extra becomes an empty string instead of null.
        if(StringUtils.isEmpty(mAiEid)){
            mAiEid="";
        }
        RelativeLayout.LayoutParams layoutParams= (RelativeLayout.LayoutParams) binding.ivTopBg.getLayoutParams();
        // The header image height is 68% of the screen width, e.g. a 1080 px wide screen gives
        // 734.4, truncated to 734 px.
        layoutParams.height= (int) (DensityUtil.getScreenWidth(mContext)*0.68);
        binding.ivTopBg.setLayoutParams(layoutParams);
        binding.circlePercentView.setBgColor(Color.parseColor("#A544F2"));
        binding.circlePercentView.setGradient(true);
        binding.circlePercentView.setStartColor(Color.parseColor("#FFFFFF"));
        binding.circlePercentView.setEndColor(Color.parseColor("#FFFFFF"));
        // Redraws the ring with the colours just set, before any percentage is animated.
        binding.circlePercentView.invalidate();

        binding.rcMockResultCase.setLayoutManager(new LinearLayoutManager(mContext));
        mockResultCaseListAdapter=new MockResultCaseListAdapter(mockResultCaseEntityList);
        binding.rcMockResultCase.setAdapter(mockResultCaseListAdapter);
        // The course row stays hidden until a result shows it has a linked course.
        binding.llCourse.setVisibility(View.GONE);
        initListener();
        requestGetMockResult();
    }

    private void initListener(){
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.tvAllParsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // The three analysis buttons differ only in the type extra sent along with the
                // exam id.
                Intent intent = new Intent(mContext, DoMockQuestionActivity.class);
                intent.putExtra("aieid", mAiEid);
                intent.putExtra("type", "allanalysis");
                startActivity(intent);
            }
        });
        binding.tvWrongParsing.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DoMockQuestionActivity.class);
                intent.putExtra("aieid", mAiEid);
                intent.putExtra("type", "erranalysis");
                startActivity(intent);
            }
        });
        binding.tvWrongPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent(mContext, DoMockQuestionActivity.class);
                intent.putExtra("aieid", mAiEid);
                intent.putExtra("type", "errpractice");
                startActivity(intent);
            }
        });
        binding.llCourse.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Does nothing unless the result supplied all three values; an isbuy of "1" opens
                // playback of the section, and any other value opens the course detail page
                // instead.
                if(!StringUtils.isEmpty(mIsBuy)&&!StringUtils.isEmpty(mCsId)&&!StringUtils.isEmpty(mSectionId)){
                    if(mIsBuy.equals("1")){
                        if(!StringUtils.isEmpty(mSectionId)&&!StringUtils.isEmpty(mCsId)){
                            Intent intent = new Intent(mContext, CoursePlay2Activity.class);
                            intent.putExtra("sesectionid", mSectionId);
                            intent.putExtra("csid", mCsId);
                            startActivity(intent);
                        }else{
                            ToastUtils.showCenterToast("参数缺失", false);
                        }
                    }else{
                        if(!StringUtils.isEmpty(mCsId)){
                            Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                            intent.putExtra("csid", mCsId);
                            startActivity(intent);
                        }else{
                            ToastUtils.showCenterToast("参数缺失", false);
                        }
                    }
                }
            }
        });
    }

    private void setData(int total, int progress){
        // Animates the ring's percentage property from 0 to progress/total of a full circle in
        // degrees; callers pass total 100, so a progress of 75 ends at 270. ObjectAnimator drives
        // this through a setPercentage(float) setter on the view.
        ObjectAnimator mAnimator=ObjectAnimator.ofFloat(binding.circlePercentView,"percentage",0f,(float)progress/total*360);
        mAnimator.setDuration(ANIMATOR_DURATION);
        mAnimator.start();
    }

    //获取模考结果
    private void requestGetMockResult() {
        if (getMockResultPresenter == null) {
            getMockResultPresenter = new GetMockResultPresenter();
            getMockResultPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("aieid", mAiEid);
        // true asks the presenter to show the loading dialog while the request runs.
        getMockResultPresenter.loadGetMockResult(mContext, params, true);
    }

    @Override
    public void onGetMockResultSuccess(GetMockResultResEntity entity) {
        try {
            // Cleared up front so the case list ends up empty when the entity or its successlist
            // is null.
            mockResultCaseEntityList.clear();
            if(entity!=null){
                MockResultEntity mockResultEntity=entity.getSuccesslist();
                if(mockResultEntity!=null){
                    String errortotal=mockResultEntity.getErrortotal();
                    // The ring shows (total − errors) / total as a percentage, e.g. 20 questions
                    // with 5 wrong gives 75.
                    String questionTotal =mockResultEntity.getQuestiontotal();
                    // The ring is only animated when both counts are present; counts that are not
                    // numeric leave it untouched.
                    if(!StringUtils.isEmpty(errortotal)&&!StringUtils.isEmpty(questionTotal)){
                        if(!StringUtils.isNumeric(errortotal)||!StringUtils.isNumeric(questionTotal)){

                        }else if(Integer.parseInt(errortotal)>0&&Integer.parseInt(questionTotal)>0){
                            NumberFormat numberFormat = NumberFormat.getInstance();
                            numberFormat.setMaximumFractionDigits(2);
                            // The percentage is rounded to two decimals by formatting and parsing
                            // it back with the same NumberFormat, then truncated to int, e.g. 3
                            // questions with 1 wrong gives 66.666…, formatted as 66.67, then 66.
                            int num= (int) numberFormat.parse(numberFormat.format((float) (Integer.parseInt(questionTotal)-Integer.parseInt(errortotal)) / (float) Integer.parseInt(questionTotal)*100)).floatValue();
                            setData(100,num);
                        }else{
                            setData(100,100);
                        }
                    }
                    // Builds the count sentence and leaves a blank where any count is missing,
                    // e.g. 20 questions, 15 right and 5 wrong give 共20道题，答对15道，答错5道.
                    String text="共"+(StringUtils.isEmpty(mockResultEntity.getQuestiontotal()).booleanValue()?"":mockResultEntity.getQuestiontotal()+"")+"道题，答对"+(StringUtils.isEmpty(mockResultEntity.getCorrecttotal()).booleanValue()?"":mockResultEntity.getCorrecttotal()+"")+"道，答错"+(StringUtils.isEmpty(mockResultEntity.getErrortotal()).booleanValue()?"":mockResultEntity.getErrortotal()+"")+"道";
                    binding.tvWholeResult.setText(text);

                    List<MockResultCaseEntity> list=mockResultEntity.getExaminationresult();
                    if(list!=null){
                        mockResultCaseEntityList.addAll(list);
                    }

                    // Score, paper total, beat rate, own rank and participant count are shown as
                    // the strings the result carries.
                    binding.tvUserScore.setText(mockResultEntity.getFraction());
                    binding.tvPaperScore.setText(mockResultEntity.getSumfraction());
                    binding.tvBeatRate.setText(mockResultEntity.getBeatrate());
                    binding.tvRankSelf.setText(mockResultEntity.getUsersort());
                    binding.tvRankAll.setText(mockResultEntity.getUansertotal());
                    // The course row needs an id, a section id, a name and a start time; isbuy is
                    // stored as it comes and may still be empty, in which case the click handler
                    // does nothing.
                    if(!StringUtils.isEmpty(mockResultEntity.getCsid())&&!StringUtils.isEmpty(mockResultEntity.getSesectionid())&&!StringUtils.isEmpty(mockResultEntity.getCoursename())&&!StringUtils.isEmpty(mockResultEntity.getStarttime())){
                        mCsId=mockResultEntity.getCsid();
                        mSectionId=mockResultEntity.getSesectionid();
                        mIsBuy=mockResultEntity.getIsbuy();
                        binding.tvCourseName.setText(mockResultEntity.getCoursename());
                        binding.tvCourseTime.setText(mockResultEntity.getStarttime());
                        binding.llCourse.setVisibility(View.VISIBLE);
                    }else{
                        binding.llCourse.setVisibility(View.GONE);
                    }
                }

            }
            // Notified even when nothing was added, so a cleared list is reflected on screen.
            mockResultCaseListAdapter.notifyDataSetChanged();
        } catch (Exception e) {
            // Any exception while filling views, such as a ParseException from the number format,
            // is logged and leaves the views not yet filled as they were, with the adapter not
            // notified.
            LogUtils.e("Exception","Exception==="+e.getMessage());
        }


    }

    @Override
    public void onGetMockResultFailed(String message) {
        // With no result to show, the dialog's exit button closes the screen.
        new DialogBuilder(mContext)
                .title("")
                .message(message)
                .rightText("退出")
                .setRightOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View view) {
                        finish();
                    }
                })
                .build()
                .show();
    }

    @Override
    public void showLoadingDialog(String msg, boolean isCancelAble) {
        // Dismisses any loading dialog already showing before displaying the new one, so repeated
        // requests do not stack dialogs.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, isCancelAble);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
