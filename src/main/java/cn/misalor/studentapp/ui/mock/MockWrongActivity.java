/*
 * Shows the mock-exam wrong-question book as a pull-to-refresh list and opens a practice screen
 * for the tapped entry. init wires the RecyclerView and adapter to mockExamEntityList, sets the
 * refresh and click handlers, then makes the first request with a loading dialog. The presenter
 * reports back through onGetMockWrongBookSuccess or onGetMockWrongBookFailed, which refill that
 * same list, switch the status view between content and empty, and end the refresh animation. The
 * sort field goes with every request, and the sort button flips it and fetches again.
 */
package cn.misalor.studentapp.ui.mock;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MockWrongListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityMockWrongBinding;
import cn.misalor.studentapp.entity.GetMockWrongBookResEntity;
import cn.misalor.studentapp.entity.MockExamEntity;
import cn.misalor.studentapp.presenter.GetMockWrongBookPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.StringUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

//模考错题
public class MockWrongActivity extends BaseActivity<ActivityMockWrongBinding> implements MVPContract.IGetMockWrongBookView {

    private MockWrongListAdapter mockWrongListAdapter;
    /**
     * Built into the adapter in init and changed only in place by the result callbacks; the
     * practice click handler reads it by position.
     */
    private List<MockExamEntity> mockExamEntityList = new ArrayList<>();
    private GetMockWrongBookPresenter getMockWrongBookPresenter;
    /**
     * Only "asc" and "desc" are ever assigned; every request sends the current value as the "sort"
     * parameter.
     */
    private String sort = "asc";      //asc正序 desc逆序

    @Override
    public void init() {
        //设置错题本标题
        binding.tvTitleContent.setText("错题本");
        //设置列表视图
        LinearLayoutManager layoutManager = new LinearLayoutManager(mContext);
        binding.rcMockWrong.setLayoutManager(layoutManager);
        mockWrongListAdapter = new MockWrongListAdapter(mockExamEntityList);
        binding.rcMockWrong.setAdapter(mockWrongListAdapter);
        mockWrongListAdapter.setOnChildListener(new MockWrongListAdapter.OnChildListener() {
            @Override
            public void onWrongPractice(int position) {
                // Ignores a position outside the current list, such as a tap arriving after a
                // refresh emptied it; with 3 items, positions 3 and -1 are dropped.
                if (mockExamEntityList.size() > 0 && position < mockExamEntityList.size() && position >= 0) {
                    MockExamEntity mockExam = mockExamEntityList.get(position);
                    // Entries with a null or empty aieid are skipped, since the practice screen is
                    // started with that id as its key extra.
                    if (mockExam != null && !StringUtils.isEmpty(mockExam.getAieid())) {
                        Intent intent = new Intent(mContext, DoMockQuestionActivity.class);
                        intent.putExtra("aieid", mockExam.getAieid());
                        intent.putExtra("type", "errpractice");
                        startActivity(intent);
                    }
                }
            }
        });
        //设置刷新
        binding.smartMockWrong.setEnableLoadMore(false);
        // Pull-to-refresh reloads with the loading dialog off and keeps the current sort order.
        binding.smartMockWrong.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestGetMockWrongBook(false);
            }
        });
        initListener();
        // The first load, like a sort change, shows the loading dialog.
        requestGetMockWrongBook(true);
    }

    private void initListener(){
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //排序
        binding.llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The icon changes together with the field, so it always shows the order the next
                // request will use.
                if (sort.equals("asc")) {
                    sort = "desc";
                    binding.ivSort.setImageResource(R.mipmap.ic_mock_sort_desc);
                } else {
                    sort = "asc";
                    binding.ivSort.setImageResource(R.mipmap.ic_mock_sort_asc);
                }
                // The list is not reordered locally; it changes only when the new result replaces
                // it.
                requestGetMockWrongBook(true);
            }
        });
    }


    //获取错题本
    private void requestGetMockWrongBook(boolean boolIfShowLoadingDialog) {
        // The presenter is created and attached on the first request, and every later request
        // reuses it.
        if (getMockWrongBookPresenter == null) {
            getMockWrongBookPresenter = new GetMockWrongBookPresenter();
            getMockWrongBookPresenter.attachView(this);
        }
        Map<String, String> paramsMap = new HashMap<>();
        paramsMap.put("sort", sort);
        getMockWrongBookPresenter.loadGetMockWrongBook(mContext, paramsMap, boolIfShowLoadingDialog);
    }

    @Override
    public void onGetMockWrongBookSuccess(GetMockWrongBookResEntity resEntity) {
        try {
            // Clearing before adding means each result replaces the whole list; a null response or
            // a null errorbooklist leaves it empty and shows the empty view.
            mockExamEntityList.clear();
            if (resEntity != null) {
                List<MockExamEntity> errorList = resEntity.getErrorbooklist();
                if (errorList != null) {
                    mockExamEntityList.addAll(errorList);
                }
            }
            mockWrongListAdapter.notifyDataSetChanged();
            if (mockExamEntityList.size() > 0) {
                binding.statusViewMockWrong.showContent();
            } else {
                binding.statusViewMockWrong.showEmpty();
            }
            // A request made from init or from the sort button leaves the layout not Refreshing,
            // so that path ends in finishLoadMore instead.
            if (binding.smartMockWrong.getState() == RefreshState.Refreshing) {
                binding.smartMockWrong.finishRefresh();
            } else {
                binding.smartMockWrong.finishLoadMore();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetMockWrongBookFailed(String errorMsg) {
        try {
            // A failed request discards any items shown before, so the list ends empty and the
            // empty view is shown; errorMsg is not displayed.
            mockExamEntityList.clear();
            mockWrongListAdapter.notifyDataSetChanged();
            if (mockExamEntityList.size() > 0) {
                binding.statusViewMockWrong.showContent();
            } else {
                binding.statusViewMockWrong.showEmpty();
            }
            if (binding.smartMockWrong.getState() == RefreshState.Refreshing) {
                binding.smartMockWrong.finishRefresh();
            } else {
                binding.smartMockWrong.finishLoadMore();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void showLoadingDialog(String msg, boolean boolIfCancelable) {
        // Any open dialog is dismissed first, so back-to-back requests never leave two dialogs on
        // screen.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, boolIfCancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
