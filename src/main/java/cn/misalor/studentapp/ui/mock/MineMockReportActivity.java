/*
 * Builds the user's mock exam report screen and fills it from one server response. init sizes the
 * podium row from the screen width, binds the ranking list adapter to sortBeanList, wires the
 * navigation clicks and then asks the presenter for the report. The presenter answers through
 * onGetMockReportSuccess or onGetMockReportFailed, and drives the loading dialog through the two
 * dialog callbacks. On success, the personal figures fill three metric blocks, the first three
 * ranked entries go onto the podium, and any later ones are copied into sortBeanList before the
 * adapter is told to redraw.
 */
package cn.misalor.studentapp.ui.mock;

import android.content.Intent;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MockSortListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityMineMockReportBinding;
import cn.misalor.studentapp.entity.GetMockReportResEntity;
import cn.misalor.studentapp.entity.MockReportEntity;
import cn.misalor.studentapp.presenter.GetMockReportPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.ToastUtils;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * desc   : 我的模考
 */
public class MineMockReportActivity extends BaseActivity<ActivityMineMockReportBinding> implements MVPContract.IGetMockReportView {

    /**
     * Created lazily on the first report request and attached to this activity as its view, so the
     * presenter's callbacks land in the methods below.
     */
    private GetMockReportPresenter getMockReportPresenter;
    private MockSortListAdapter mockSortListAdapter;
    /**
     * Holds only the entries ranked fourth and lower. The adapter is given this list in init, so
     * it is cleared and refilled in place on each success rather than replaced.
     */
    private List<GetMockReportResEntity.SortBean> sortBeanList = new ArrayList<>();

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("我的报告");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);

        // 设置颁奖台高度，按屏幕宽度的比例计算
        LinearLayout.LayoutParams llParams = (LinearLayout.LayoutParams) binding.llParentPodium.getLayoutParams();
        int screenWidth = DensityUtil.getScreenWidth(mContext);
        // The three podium columns share the screen width left after 95dp of margins and gaps. For
        // example, on a 1080px screen where 95dp is 285px, integer division gives (1080 - 285) / 3
        // = 265px per column.
        int itemWidth = (screenWidth - DensityUtil.dip2px(mContext, 95.0F)) / 3;
        // The height keeps a fixed 1.53 ratio to a column's width, so 265px columns give (int)
        // 405.45 = 405px.
        llParams.height = (int) (itemWidth * 1.53);
        binding.llParentPodium.setLayoutParams(llParams);

        binding.rcMockSort.setLayoutManager(new LinearLayoutManager(mContext));
        // The adapter must exist before the request below, because the success callback calls
        // notifyDataSetChanged on it.
        mockSortListAdapter = new MockSortListAdapter(sortBeanList);
        binding.rcMockSort.setAdapter(mockSortListAdapter);

        initListener();
        requestGetMockReport();
    }

    /**
     * Each handler either closes this screen or opens another activity with no extras, so none of
     * them depends on the report having loaded.
     */
    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        binding.llMockRecord.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MockRecordListActivity.class);
                startActivity(intent);
            }
        });

        binding.llWrongQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MockWrongActivity.class);
                startActivity(intent);
            }
        });

        binding.llFavQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, MockFavActivity.class);
                startActivity(intent);
            }
        });
    }


    // 获取用户模考报告
    private void requestGetMockReport() {
        // The null check keeps one presenter for the activity's life, so a repeat request does not
        // create and attach a second presenter.
        if (getMockReportPresenter == null) {
            getMockReportPresenter = new GetMockReportPresenter();
            getMockReportPresenter.attachView(this);
        }

        HashMap<String, String> params = new HashMap<>();

        getMockReportPresenter.loadGetMockReport(mContext, params, true);
    }

    @Override
    public void onGetMockReportSuccess(GetMockReportResEntity getMockReportResEntity) {
        // Clearing first means a null response or a null ranking list leaves the list below the
        // podium empty.
        sortBeanList.clear();

        if (getMockReportResEntity != null) {
            MockReportEntity myreport = getMockReportResEntity.getUserreport();   // 个人报告数据
            // Each metric block shows "-" for a blank value. All three blocks follow the same
            // pattern: a value, a school figure, an overall figure and a trend arrow.
            if (myreport != null) {

                // 准确率
                binding.tvCorrectRate.setText(StringUtils.isEmpty(myreport.getCorrectrate()) ? "-" : myreport.getCorrectrate());
                binding.tvCorrectSchoolSort.setText(StringUtils.isEmpty(myreport.getCorrectratediff()) ? "-" : myreport.getCorrectratediff());
                binding.tvCorrectAllSort.setText(StringUtils.isEmpty(myreport.getCorrectratesort()) ? "-" : myreport.getCorrectratesort());
                // A blank trend type hides the arrow with INVISIBLE rather than GONE, so the arrow
                // keeps its space and the text beside it does not shift.
                if (StringUtils.isEmpty(myreport.getCorrectratetype())) {
                    binding.ivCorrectArrow.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivCorrectArrow.setVisibility(View.VISIBLE);
                    // Only the exact string "up" shows the up arrow. Any other non-blank value,
                    // such as "down" or "Up", shows the down arrow.
                    if (myreport.getCorrectratetype().equals("up")) {
                        binding.ivCorrectArrow.setImageResource(R.mipmap.ic_mock_report_diff_arrow_up);
                    } else {
                        binding.ivCorrectArrow.setImageResource(R.mipmap.ic_mock_report_diff_arrow_down);
                    }
                }

                // 平均用时
                binding.tvSpeedValue.setText(StringUtils.isEmpty(myreport.getAnswerspeed()) ? "-" : myreport.getAnswerspeed());
                binding.tvSpeedSchoolSort.setText(StringUtils.isEmpty(myreport.getAnswerspeeddiff()) ? "-" : myreport.getAnswerspeeddiff());
                binding.tvSpeedAllSort.setText(StringUtils.isEmpty(myreport.getAnswerspeedsort()) ? "-" : myreport.getAnswerspeedsort());
                if (StringUtils.isEmpty(myreport.getAnswerspeedtype())) {
                    binding.ivSpeedArrow.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivSpeedArrow.setVisibility(View.VISIBLE);
                    if (myreport.getAnswerspeedtype().equals("up")) {
                        binding.ivSpeedArrow.setImageResource(R.mipmap.ic_mock_report_diff_arrow_up);
                    } else {
                        binding.ivSpeedArrow.setImageResource(R.mipmap.ic_mock_report_diff_arrow_down);
                    }
                }

                // 模考得分
                binding.tvScoreValue.setText(StringUtils.isEmpty(myreport.getAverage()) ? "-" : myreport.getAverage());
                binding.tvScoreSchoolSort.setText(StringUtils.isEmpty(myreport.getFractiondiff()) ? "-" : myreport.getFractiondiff());
                binding.tvScoreAllSort.setText(StringUtils.isEmpty(myreport.getFractionsort()) ? "-" : myreport.getFractionsort());
                if (StringUtils.isEmpty(myreport.getFractiontype())) {
                    binding.ivSortArrow.setVisibility(View.INVISIBLE);
                } else {
                    binding.ivSortArrow.setVisibility(View.VISIBLE);
                    if (myreport.getFractiontype().equals("up")) {
                        binding.ivSortArrow.setImageResource(R.mipmap.ic_mock_report_diff_arrow_up);
                    } else {
                        binding.ivSortArrow.setImageResource(R.mipmap.ic_mock_report_diff_arrow_down);
                    }
                }
            }

            List<GetMockReportResEntity.SortBean> sortListTemp = getMockReportResEntity.getSortlist();
            if (sortListTemp != null) {
                // The whole ranking section is hidden when the list is empty. When the list itself
                // is null, the section's visibility is left as it was.
                if (sortListTemp.size() > 0) {
                    binding.llParentSort.setVisibility(View.VISIBLE);
                } else {
                    binding.llParentSort.setVisibility(View.GONE);
                }

                // The sub-title above the scrolling list only appears when there is a fourth entry
                // to list.
                if (sortListTemp.size() > 3) {
                    binding.llSortSubTitle.setVisibility(View.VISIBLE);
                } else {
                    binding.llSortSubTitle.setVisibility(View.GONE);
                }

                // With more than three entries, the top three fill the podium and the rest feed
                // the list. With three or fewer, every entry goes on the podium and the list stays
                // empty.
                if (sortListTemp.size() > 3) {
                    GetMockReportResEntity.SortBean sortBean1 = sortListTemp.get(0);
                    GetMockReportResEntity.SortBean sortBean2 = sortListTemp.get(1);
                    GetMockReportResEntity.SortBean sortBean3 = sortListTemp.get(2);

                    binding.rlSort1.setVisibility(View.VISIBLE);
                    binding.tvSortScore1.setText(StringUtils.isEmpty(sortBean1.getAverage()) ? "" : sortBean1.getAverage());
                    binding.tvSortName1.setText(StringUtils.isEmpty(sortBean1.getNickname()) ? "" : sortBean1.getNickname());

                    binding.rlSort2.setVisibility(View.VISIBLE);
                    binding.tvSortScore2.setText(StringUtils.isEmpty(sortBean2.getAverage()) ? "" : sortBean2.getAverage());
                    binding.tvSortName2.setText(StringUtils.isEmpty(sortBean2.getNickname()) ? "" : sortBean2.getNickname());

                    binding.rlSort3.setVisibility(View.VISIBLE);
                    binding.tvSortScore3.setText(StringUtils.isEmpty(sortBean3.getAverage()) ? "" : sortBean3.getAverage());
                    binding.tvSortName3.setText(StringUtils.isEmpty(sortBean3.getNickname()) ? "" : sortBean3.getNickname());

                    // 前三名显示在颁奖台上，其余进入列表
                    sortListTemp.remove(0);
                    sortListTemp.remove(0);
                    sortListTemp.remove(0);
                    sortBeanList.addAll(sortListTemp);
                } else {
                    // Each podium slot is shown only when its entry exists, so two entries show
                    // slots 1 and 2. Slots not reached here keep their layout visibility.
                    if (sortListTemp.size() > 0) {
                        binding.rlSort1.setVisibility(View.VISIBLE);
                        binding.tvSortScore1.setText(StringUtils.isEmpty(sortListTemp.get(0).getAverage()) ? "" : sortListTemp.get(0).getAverage());
                        binding.tvSortName1.setText(StringUtils.isEmpty(sortListTemp.get(0).getNickname()) ? "" : sortListTemp.get(0).getNickname());
                    }

                    if (sortListTemp.size() > 1) {
                        binding.rlSort2.setVisibility(View.VISIBLE);
                        binding.tvSortScore2.setText(StringUtils.isEmpty(sortListTemp.get(1).getAverage()) ? "" : sortListTemp.get(1).getAverage());
                        binding.tvSortName2.setText(StringUtils.isEmpty(sortListTemp.get(1).getNickname()) ? "" : sortListTemp.get(1).getNickname());
                    }

                    if (sortListTemp.size() > 2) {
                        binding.rlSort3.setVisibility(View.VISIBLE);
                        binding.tvSortScore3.setText(StringUtils.isEmpty(sortListTemp.get(2).getAverage()) ? "" : sortListTemp.get(2).getAverage());
                        binding.tvSortName3.setText(StringUtils.isEmpty(sortListTemp.get(2).getNickname()) ? "" : sortListTemp.get(2).getNickname());
                    }
                }
            }
        }

        // Runs on every success, including a null response, so the list always redraws after the
        // clear above.
        mockSortListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetMockReportFailed(String message) {
        // The presenter's message is shown as is, and report contents already on screen are left
        // unchanged.
        ToastUtils.showCenterToast(message, false);
    }

    @Override
    public void showLoadingDialog(String content, boolean cancelable) {
        // Any open dialog is dismissed before a new one is shown, so repeated calls leave only one
        // dialog on screen.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(content, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        // The null check makes hiding a no-op when no dialog is open.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

}
