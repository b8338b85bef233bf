/*
 * Shows the mock exam list for the selected finished or unfinished tab, fetched through
 * GetMockExamListPresenter with the tab value sent as the isend parameter. The list is requested
 * on every onResume, on tab switches and on pull-to-refresh. Each success or failure replaces the
 * whole shared list the adapter renders, closes the refresh gesture and switches the status view
 * between content and empty. Row taps route by the entity's flags: the course action opens
 * playback or course detail, and the join action opens results, an info dialog that leads to
 * answering, or a toast. The response also supplies the instructions text opened from the title's
 * right button and the banner image.
 */
package cn.misalor.studentapp.ui.mock;

import android.content.Intent;
import android.graphics.Outline;
import android.util.Log;
import android.view.View;
import android.view.ViewOutlineProvider;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MockExamListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityMockExamQuestionBinding;
import cn.misalor.studentapp.entity.GetMockExamListResEntity;
import cn.misalor.studentapp.entity.MockExamEntity;
import cn.misalor.studentapp.presenter.GetMockExamListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.common.WebDataActivity;
import cn.misalor.studentapp.ui.course.CourseDetail3Activity;
import cn.misalor.studentapp.ui.course.CoursePlay2Activity;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.MockExamInfoDialog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 模拟考试主页
 */
public class MockExamMainActivity extends BaseActivity<ActivityMockExamQuestionBinding> implements MVPContract.IGetMockExamListView {
    /**
     * Created on the first request and attached to this view; every later request reuses the same
     * instance.
     */
    private GetMockExamListPresenter getMockExamListPresenter;
    /**
     * Passed to the adapter by reference, so it is cleared and refilled in place and never
     * reassigned; the click handlers index into it with adapter positions.
     */
    private List<MockExamEntity> mockExamEntityList = new ArrayList<>();
    private MockExamListAdapter mockExamListAdapter;
    /**
     * Sent unchanged as the isend request value; only the two tab buttons change it.
     */
    private String type = "0";//是否结束，0->否，1->是
    /**
     * Instructions from the last response that carried a non-empty one; while it is empty the
     * title's right button does nothing.
     */
    private String mNote = "";

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("智能模考");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleRight.setText(" ");
        // The one-space label leaves the note icon, drawn on the left, as the visible part of the
        // button.
        binding.llTitle.tvTitleRight.setCompoundDrawablesWithIntrinsicBounds(getResources().getDrawable(R.mipmap.ic_note_black, null), null, null, null);
        binding.llTitle.tvTitleRight.setVisibility(View.VISIBLE);

        //Banner
        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) binding.ivBanner.getLayoutParams();
        // Banner height is half of the screen width less 30dp; if dip2px gives 90px for 30dp on a
        // 1080px-wide screen, the height is (1080 - 90) / 2 = 495px.
        int heightPx = (DensityUtil.getScreenWidth(mContext) - DensityUtil.dip2px(mContext, 30)) / 2;
        layoutParams.height = heightPx;
        binding.ivBanner.setLayoutParams(layoutParams);

        //设置圆角
        binding.ivBanner.setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // Outline.setRoundRect takes pixels, so the radius is 21px at any density; the
                // rectangle uses the view's size at the time the outline is built.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 21);
            }
        });
        // Without clipping, the outline would only shape the shadow; this makes the image itself
        // draw with rounded corners.
        binding.ivBanner.setClipToOutline(true);

        binding.rcMockExam.setLayoutManager(new LinearLayoutManager(mContext));
        mockExamListAdapter = new MockExamListAdapter(mockExamEntityList);
        binding.rcMockExam.setAdapter(mockExamListAdapter);
        mockExamListAdapter.setOnChildListener(new MockExamListAdapter.OnChildListener() {
            @Override
            public void onCourse(int position) {
                // The bounds check drops a tap whose position no longer exists, for example after
                // a reload has cleared the list.
                if (mockExamEntityList.size() > 0 && position < mockExamEntityList.size() && position >= 0) {
                    MockExamEntity mockExamEntity = mockExamEntityList.get(position);
                    if (mockExamEntity != null) {

                        String isbuy = mockExamEntity.getIsbuy();
                        String csid = mockExamEntity.getCsid();
                        String sesectionid = mockExamEntity.getSesectionid();

                        // All three fields must be non-empty; otherwise the tap is ignored with no
                        // message.
                        if (!StringUtils.isEmpty(isbuy) && !StringUtils.isEmpty(csid) && !StringUtils.isEmpty(sesectionid)) {

                            // An isbuy of "1" opens playback with both the section and the course
                            // ids; any other value opens the course detail page with only csid.
                            if (isbuy.equals("1")) {
                                if (!StringUtils.isEmpty(sesectionid) && !StringUtils.isEmpty(csid)) {
                                    Intent intent = new Intent(mContext, CoursePlay2Activity.class);
                                    intent.putExtra("sesectionid", sesectionid);
                                    intent.putExtra("csid", csid);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showCenterToast("参数缺失", false);
                                }
                            } else {
                                if (!StringUtils.isEmpty(csid)) {
                                    Intent intent = new Intent(mContext, CourseDetail3Activity.class);
                                    intent.putExtra("csid", csid);
                                    startActivity(intent);
                                } else {
                                    ToastUtils.showCenterToast("参数缺失", false);
                                }
                            }

                        }

                    }
                }
            }

            @Override
            public void onJoin(int position) {
                if (mockExamEntityList.size() > 0 && position < mockExamEntityList.size() && position >= 0) {
                    MockExamEntity mockExamEntity = mockExamEntityList.get(position);
                    if (mockExamEntity != null) {
                        String isstart = mockExamEntity.getIsstart();
                        String isend = mockExamEntity.getIsend();
                        String isanswer = mockExamEntity.getIsanswer();

                        // If any of the three flags is empty, the exam is reported as still being
                        // prepared.
                        if (!StringUtils.isEmpty(isstart) && !StringUtils.isEmpty(isend) && !StringUtils.isEmpty(isanswer)) {
                            // Only isstart and isanswer decide the route: a started exam with
                            // isanswer "1" opens its result page, any other started exam shows the
                            // info dialog first.
                            if (isstart.equals("1")) {
                                if (isanswer.equals("1")) {
                                    Intent intent = new Intent(mContext, MockResultActivity.class);
                                    intent.putExtra("aieid", mockExamEntity.getAieid());
                                    startActivity(intent);
                                } else {
                                    // The dialog receives the whole entity, and answering starts
                                    // only from its onStartDo callback.
                                    MockExamInfoDialog mockExamInfoDialog = new MockExamInfoDialog(mContext, mockExamEntity);
                                    mockExamInfoDialog.setOnMockInfoDialogListener(new MockExamInfoDialog.OnMockInfoDialogListener() {
                                        @Override
                                        public void onStartDo() {
                                            Intent intent = new Intent(mContext, DoMockQuestionActivity.class);
                                            intent.putExtra("aieid", mockExamEntity.getAieid());
                                            // The exam list passes an empty type, while the
                                            // favourites page passes "sc" for the same screen.
                                            intent.putExtra("type", "");
                                            startActivity(intent);
                                        }
                                    });
                                    mockExamInfoDialog.show();
                                }
                            } else {
                                // Any isstart other than "1" means the exam has not opened yet.
                                ToastUtils.showCenterToast("考试还未开始~", false);
                            }
                        } else {
                            ToastUtils.showCenterToast("考试正在准备中...", false);
                        }

                    }
                }
            }
        });

        // Load-more is off, so the whole list comes from one request with no paging.
        binding.smartMockExamList.setEnableLoadMore(false);
        binding.smartMockExamList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Passes false so that no loading dialog is shown over the refresh header.
                requestGetMockExamList(false);
            }
        });
        initListener();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // init makes no request, so this is also the first load; it runs again after returning
        // from the answer, result or course screens and fetches the exam states anew.
        requestGetMockExamList(true);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llTitle.tvTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Line breaks become </br> tags before the text is handed to WebDataActivity as
                // data. \r\n is replaced first so that "a\r\nb" becomes "a</br>b" rather than
                // "a\r</br>b". mNote is overwritten, so later taps reuse the converted text.
                if (!StringUtils.isEmpty(mNote)) {
                    Log.d("MockExamES", mNote);
                    if (mNote.contains("\r\n")) {
                        mNote = mNote.replaceAll("\r\n", "</br>");
                    }
                    if (mNote.contains("\n")) {
                        mNote = mNote.replaceAll("\n", "</br>");
                    }
                    Intent intent = new Intent(mContext, WebDataActivity.class);
                    intent.putExtra("title", "考试说明");
                    intent.putExtra("data", mNote);
                    startActivity(intent);
                }
            }
        });

        //查看我的模考报告
        binding.llParentReportEnter.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MineMockReportActivity.class);
                startActivity(intent);
            }
        });

        binding.tvEndNot.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Selecting a tab sets the filter, moves the selected style to this tab and the
                // normal style to the other one, then reloads with a dialog.
                type = "0";
                binding.tvEndNot.setTextColor(UiUtils.getColor(R.color.purple_primary));
                binding.tvEndNot.setBackgroundResource(R.drawable.shape_mock_type_tab_sel);

                binding.tvEndYes.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvEndYes.setBackgroundResource(R.drawable.shape_mock_type_tab_nor);

                requestGetMockExamList(true);
            }
        });
        binding.tvEndYes.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Mirror of the other tab, with isend "1".
                type = "1";
                binding.tvEndYes.setTextColor(UiUtils.getColor(R.color.purple_primary));
                binding.tvEndYes.setBackgroundResource(R.drawable.shape_mock_type_tab_sel);

                binding.tvEndNot.setTextColor(UiUtils.getColor(R.color.text_color_black));
                binding.tvEndNot.setBackgroundResource(R.drawable.shape_mock_type_tab_nor);

                requestGetMockExamList(true);
            }
        });
    }

    /**
     * Each call builds a fresh one-entry body {isend: type}. needDialog is true for resume and tab
     * loads and false for pull-to-refresh.
     */
    private void requestGetMockExamList(boolean needDialog) {
        if (getMockExamListPresenter == null) {
            getMockExamListPresenter = new GetMockExamListPresenter();
            getMockExamListPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("isend", type);
        getMockExamListPresenter.loadGetMockExamList(mContext, map, needDialog);
    }

    @Override
    public void onGetMockExamListSuccess(GetMockExamListResEntity data) {
        try {
            // The list is cleared before data is checked, so a null response leaves it empty and
            // the empty state is shown.
            mockExamEntityList.clear();
            if (data != null) {
                List<MockExamEntity> list = data.getAiexaminationlist();
                if (list != null) {
                    mockExamEntityList.addAll(list);
                }
                // The note and the banner are replaced only when the response has non-empty
                // values, so earlier ones stay when a response omits them.
                if (!StringUtils.isEmpty(data.getSm())) {
                    mNote = data.getSm();
                }
                if (!StringUtils.isEmpty(data.getBannerurl())) {
                    // The mipmap banner is passed to load as the default image.
                    binding.ivBanner.load(data.getBannerurl(), R.mipmap.ic_mock_main_banner);
                }
            }
            mockExamListAdapter.notifyDataSetChanged();
            // Only a pull-to-refresh puts the layout in Refreshing; resume and tab loads take the
            // finishLoadMore branch.
            if (binding.smartMockExamList.getState() == RefreshState.Refreshing) {
                binding.smartMockExamList.finishRefresh();
            } else {
                binding.smartMockExamList.finishLoadMore();
            }
            if (mockExamEntityList.size() > 0) {
                binding.statusViewMockExamList.showContent();
            } else {
                binding.statusViewMockExamList.showEmpty();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onGetMockExamListFailed(String error) {
        try {
            // A failure also empties the list, so exams from the previous tab are not left on
            // screen; after the clear the size check always shows the empty state.
            mockExamEntityList.clear();
            mockExamListAdapter.notifyDataSetChanged();
            if (binding.smartMockExamList.getState() == RefreshState.Refreshing) {
                // Passing false makes the refresh header report a failed refresh.
                binding.smartMockExamList.finishRefresh(false);
            } else {
                binding.smartMockExamList.finishLoadMore(false);
            }
            if (mockExamEntityList.size() > 0) {
                binding.statusViewMockExamList.showContent();
            } else {
                binding.statusViewMockExamList.showEmpty();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showLoadingDialog(String message, boolean hasCancel) {
        // An open dialog is dismissed first so that a new one does not stack on top of it.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message, hasCancel);
    }

    @Override
    public void hideLoadingDialog() {
        // The null check lets hide be called when no dialog is showing.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
