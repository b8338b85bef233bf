/*
 * Lists mock exam records fetched through GetMockRecordPresenter in the order held in sort, and
 * opens MockResultActivity for a tapped record. init wires the adapter, the back and sort buttons
 * and pull-to-refresh, then makes the first request. The presenter calls back into
 * onGetMockRecordSuccess or onGetMockRecordFailed, which refill the list shared with the adapter
 * and switch the status view between content and empty. Tapping the sort button flips sort between
 * asc and desc and reloads with a loading dialog, while a pull refresh reloads without one.
 */
package cn.misalor.studentapp.ui.mock;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.MockRecordListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityMockRecordListBinding;
import cn.misalor.studentapp.entity.GetMockRecordResEntity;
import cn.misalor.studentapp.entity.MockExamEntity;
import cn.misalor.studentapp.presenter.GetMockRecordPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.StringUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class MockRecordListActivity extends BaseActivity<ActivityMockRecordListBinding> implements MVPContract.IGetMockRecordView {
    private GetMockRecordPresenter getMockRecordPresenter;
    /**
     * The same list instance is handed to the adapter in init and is afterwards only cleared and
     * refilled, never reassigned, so notifying the adapter is enough to show new data.
     */
    private List<MockExamEntity> mockExamEntityList = new ArrayList<>();
    private MockRecordListAdapter mockRecordListAdapter;
    /**
     * Sent as the sort request parameter; only the sort button changes it, alternating between the
     * two values.
     */
    private String sort="asc";//asc 升序 ，desc降序

    @Override
    public void init() {
        binding.tvTitleContent.setText("模考记录");
        binding.rcMockRecord.setLayoutManager(new LinearLayoutManager(mContext));
        mockRecordListAdapter = new MockRecordListAdapter(mockExamEntityList);
        binding.rcMockRecord.setAdapter(mockRecordListAdapter);
        mockRecordListAdapter.setOnChildListener(new MockRecordListAdapter.OnChildListener() {
            @Override
            public void onWatchResult(int position) {
                // Ignores any position outside 0..size-1, so a tap on an empty or shrunken list
                // does nothing instead of throwing.
                if(mockExamEntityList.size()>0&&position<mockExamEntityList.size()&&position>=0) {
                    MockExamEntity mockExamEntity = mockExamEntityList.get(position);
                    // A record without an aieid is not opened, since MockResultActivity requests
                    // its result by that id.
                    if (mockExamEntity != null && !StringUtils.isEmpty(mockExamEntity.getAieid())) {
                        Intent intent = new Intent(mContext, MockResultActivity.class);
                        intent.putExtra("aieid", mockExamEntity.getAieid());
                        startActivity(intent);
                    }
                }
            }
        });
        initListener();
        // Only pull-to-refresh is enabled; the request carries no page parameter, so there is
        // nothing further to load.
        binding.smartMockRecord.setEnableLoadMore(false);
        binding.smartMockRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                requestGetMockRecord(false);
            }
        });
        // The first load passes true to show the loading dialog, unlike the pull refresh above.
        requestGetMockRecord(true);
    }

    //获取模考记录
    private void requestGetMockRecord(boolean isShowLoading) {
        // The presenter is created and attached on the first request only, then reused, so the
        // initial load, refreshes and sort changes all share one instance.
        if (getMockRecordPresenter == null) {
            getMockRecordPresenter = new GetMockRecordPresenter();
            getMockRecordPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("sort", sort);//asc 升序 ，desc降序
        getMockRecordPresenter.loadGetMockRecord(mContext, params, isShowLoading);
    }


    private void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                finish();
            }
        });
        binding.llSort.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                if(sort.equals("asc")){
                    sort="desc";
                    binding.ivSort.setImageResource(R.mipmap.ic_mock_sort_desc);
                }else{
                    sort="asc";
                    binding.ivSort.setImageResource(R.mipmap.ic_mock_sort_asc);
                }
                // Reloads in the new order; the list is replaced when the response arrives.
                requestGetMockRecord(true);
            }
        });
    }

    @Override
    public void onGetMockRecordSuccess(GetMockRecordResEntity entity) {
        try {
            // Clearing first means a null entity or null list leaves the screen empty rather than
            // showing the previous records.
            mockExamEntityList.clear();
            if(entity!=null){
                List<MockExamEntity> list=entity.getList();
                if(list!=null){
                    mockExamEntityList.addAll(list);
                }
            }
            mockRecordListAdapter.notifyDataSetChanged();
            if(mockExamEntityList.size()>0){
                binding.statusViewMockRecord.showContent();
            }else{
                binding.statusViewMockRecord.showEmpty();
            }
            // Ends whichever indicator is active: a pull refresh is in the Refreshing state, while
            // the initial and sort-triggered loads are not, so they fall through to
            // finishLoadMore.
            if (binding.smartMockRecord.getState() == RefreshState.Refreshing) {
                binding.smartMockRecord.finishRefresh();
            } else {
                binding.smartMockRecord.finishLoadMore();
            }
        }catch (Exception e){

        }
    }

    @Override
    public void onGetMockRecordFailed(String message) {
        try {
            // A failed load drops the previous records, so the size check below always leads to
            // the empty view.
            mockExamEntityList.clear();
            mockRecordListAdapter.notifyDataSetChanged();
            if(mockExamEntityList.size()>0){
                binding.statusViewMockRecord.showContent();
            }else{
                binding.statusViewMockRecord.showEmpty();
            }
            if (binding.smartMockRecord.getState() == RefreshState.Refreshing) {
                binding.smartMockRecord.finishRefresh();
            } else {
                binding.smartMockRecord.finishLoadMore();
            }
        }catch (Exception e){

        }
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
