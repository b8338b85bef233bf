/*
 * Lists the user's favourited mock exam items, fetched through GetMockFavPresenter with the
 * current order sent as the sort parameter. The list loads once in init, then again on
 * pull-to-refresh and whenever the sort button flips between asc and desc. Each result replaces
 * the shared list the adapter renders and switches the status view between content and empty. A
 * row's watch action opens the question screen for that item's aieid with type "sc".
 */
package cn.misalor.studentapp.ui.mock;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MockFavListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityMockFavBinding;
import cn.misalor.studentapp.entity.GetMockFavResEntity;
import cn.misalor.studentapp.entity.MockExamEntity;
import cn.misalor.studentapp.presenter.GetMockFavPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.StringUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 收藏列表
 */
public class MockFavActivity extends BaseActivity<ActivityMockFavBinding> implements MVPContract.IGetMockFavView {
    private GetMockFavPresenter getMockFavPresenter;
    private MockFavListAdapter mockFavListAdapter;
    /**
     * Passed to the adapter by reference and refilled in place, never reassigned.
     */
    private List<MockExamEntity> mockExamEntityList = new ArrayList<>();
    /**
     * Starts ascending; only the sort button changes it.
     */
    private String sort = "asc";

    @Override
    public void init() {
        binding.tvTitleContent.setText("收藏");
        binding.rcMockFav.setLayoutManager(new LinearLayoutManager(mContext));
        mockFavListAdapter = new MockFavListAdapter(mockExamEntityList);
        binding.rcMockFav.setAdapter(mockFavListAdapter);
        mockFavListAdapter.setOnChildListener(new MockFavListAdapter.OnChildListener() {
            @Override
            public void onWatch(int position) {
                // The bounds check drops a position that no longer exists after a reload.
                if (mockExamEntityList.size() > 0 && position < mockExamEntityList.size() && position >= 0) {
                    MockExamEntity mockExamEntity = mockExamEntityList.get(position);
                    if (mockExamEntity != null) {
                        // An item with no aieid is ignored, because aieid is the only id passed to
                        // the question screen.
                        if (StringUtils.isEmpty(mockExamEntity.getAieid())) {
                            return;
                        }
                        Intent intent = new Intent(mContext, DoMockQuestionActivity.class);
                        intent.putExtra("aieid", mockExamEntity.getAieid());
                        // "sc" here, unlike the empty type that the exam list passes for the same
                        // screen.
                        intent.putExtra("type", "sc");
                        startActivity(intent);
                    }
                }
            }
        });

        binding.smartMockFav.setEnableLoadMore(false);
        binding.smartMockFav.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestGetMockFav(false);
            }
        });

        initListener();
        // The page loads only here and not on resume, so returning from the question screen keeps
        // the old list until a refresh or a sort change.
        requestGetMockFav(true);
    }

    private void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // asc switches to desc with the descending icon; any other value resets to asc
                // with the ascending icon, then the list reloads with a dialog.
                if (sort.equals("asc")) {
                    sort = "desc";
                    binding.ivSort.setImageResource(R.mipmap.ic_mock_sort_desc);
                } else {
                    sort = "asc";
                    binding.ivSort.setImageResource(R.mipmap.ic_mock_sort_asc);
                }
                requestGetMockFav(true);
            }
        });
    }

    private void requestGetMockFav(boolean needDialog) {
        if (getMockFavPresenter == null) {
            getMockFavPresenter = new GetMockFavPresenter();
            getMockFavPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        // The body is the single entry {sort: asc or desc}.
        map.put("sort", sort);
        getMockFavPresenter.loadGetMockFav(mContext, map, needDialog);
    }

    @Override
    public void onGetMockFavSuccess(GetMockFavResEntity response) {
        try {
            // Cleared before the null check, so a null response leads to the empty state.
            mockExamEntityList.clear();
            if (response != null) {
                List<MockExamEntity> list = response.getCollectionslist();
                if (list != null) {
                    mockExamEntityList.addAll(list);
                }
            }
            mockFavListAdapter.notifyDataSetChanged();
            if (mockExamEntityList.size() > 0) {
                binding.statusViewMockFav.showContent();
            } else {
                binding.statusViewMockFav.showEmpty();
            }

            // Only a pull-to-refresh leaves the layout in Refreshing; the init and sort loads take
            // the finishLoadMore branch.
            if (binding.smartMockFav.getState() == RefreshState.Refreshing) {
                binding.smartMockFav.finishRefresh();
            } else {
                binding.smartMockFav.finishLoadMore();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void onGetMockFavFailed(String error) {
        try {
            // A failure empties the list, so the size check below always shows the empty state.
            mockExamEntityList.clear();
            mockFavListAdapter.notifyDataSetChanged();
            if (mockExamEntityList.size() > 0) {
                binding.statusViewMockFav.showContent();
            } else {
                binding.statusViewMockFav.showEmpty();
            }

            // Both branches close the active gesture without a failure flag, so the header shows
            // no failure.
            if (binding.smartMockFav.getState() == RefreshState.Refreshing) {
                binding.smartMockFav.finishRefresh();
            } else {
                binding.smartMockFav.finishLoadMore();
            }
        } catch (Exception e) {

        }
    }

    @Override
    public void showLoadingDialog(String message, boolean hasCancel) {
        // An open dialog is dismissed first so that only one loading dialog shows at a time.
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
