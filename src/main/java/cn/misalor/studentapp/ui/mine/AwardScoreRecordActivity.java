/*
 * Shows the user's award-score records as a paged list with pull-to-refresh and automatic
 * load-more. init binds the adapter to one shared entity list and requests the first page with
 * isShow true, while refresh and load-more request with false. Paging is driven by startflag:
 * empty means a first-page request, and after each non-empty page it takes the value of the last
 * loaded record, so the next request continues from there. Both callbacks replace the list only
 * when startflag is empty, then finish whichever refresh or load-more state the layout is in.
 */
package cn.misalor.studentapp.ui.mine;

import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.AwardScoreRecordListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityAwardScoreRecordBinding;
import cn.misalor.studentapp.entity.AwardScoreRecordEntity;
import cn.misalor.studentapp.entity.GetAwardScoreRecordResEntity;
import cn.misalor.studentapp.presenter.GetAwardScoreRecordPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.StringUtils;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * @Description 积分记录
 */
public class AwardScoreRecordActivity extends BaseActivity<ActivityAwardScoreRecordBinding> implements MVPContract.IGetAwardScoreRecordView {
    private GetAwardScoreRecordPresenter getAwardScoreRecordPresenter;
    private AwardScoreRecordListAdapter awardScoreRecordListAdapter;
    /**
     * The adapter holds this same instance, so every update mutates it in place and is followed by
     * notifyDataSetChanged; reassigning the field would leave the adapter on the old list.
     */
    private List<AwardScoreRecordEntity> awardScoreRecordEntityList = new ArrayList<>();
    /**
     * Paging cursor sent as the "startflag" parameter. An empty value marks a first-page request
     * and tells the callbacks to replace the list instead of appending.
     */
    private String startflag = "";

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setText("积分记录");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        initListener();
        binding.rcScoreRecord.setLayoutManager(new LinearLayoutManager(mContext));
        awardScoreRecordListAdapter = new AwardScoreRecordListAdapter(awardScoreRecordEntityList);
        binding.rcScoreRecord.setAdapter(awardScoreRecordListAdapter);
        binding.smartScoreRecord.setEnableAutoLoadMore(true);
        binding.smartScoreRecord.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any earlier end-of-list mark so load-more works again after the refresh.
                refreshLayout.setNoMoreData(false);
                // Resetting the cursor before the request makes the success callback clear the old
                // rows and reload from the first page.
                startflag = "";
                requestGetAwardScoreRecord(false);
            }
        });
        binding.smartScoreRecord.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(RefreshLayout refreshLayout) {
                // The cursor is left as it is, so this asks for the page after the last loaded
                // record.
                requestGetAwardScoreRecord(false);
            }
        });
        // Only this first request passes true for isShow; refresh and load-more pass false.
        requestGetAwardScoreRecord(true);
    }

    /**
     * Description: 通用监听
     */
    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
    }

    /**
     * Description: 获取积分记录
     */
    private void requestGetAwardScoreRecord(boolean isShow) {
        // The presenter is created and attached on first use, then reused by every later request.
        if (getAwardScoreRecordPresenter == null) {
            getAwardScoreRecordPresenter = new GetAwardScoreRecordPresenter();
            getAwardScoreRecordPresenter.attachView(this);
        }
        Map<String, String> map = new HashMap<>();
        map.put("startflag", startflag);
        getAwardScoreRecordPresenter.loadGetAwardScoreRecord(mContext, map, isShow);
    }

    @Override
    public void onGetAwardScoreRecordSuccess(GetAwardScoreRecordResEntity getAwardScoreRecordResEntity) {
        // startflag is read here before it is advanced, so an empty value means this response
        // answers a first-page or refresh request.
        if (StringUtils.isEmpty(startflag)) {
            awardScoreRecordEntityList.clear();
        }
        List<AwardScoreRecordEntity> list = getAwardScoreRecordResEntity.getGetscore();
        if (list != null && list.size() > 0) {
            awardScoreRecordEntityList.addAll(list);
            if (awardScoreRecordEntityList.size() > 0) {
                // Example: if the list now ends with records whose startflag values are "a" then
                // "b", the cursor becomes "b" and the next load-more sends "b".
                startflag = awardScoreRecordEntityList.get(awardScoreRecordEntityList.size() - 1).getStartflag();
            }
            // The layout state decides which animation to end, because the same callback serves
            // both refresh and load-more.
            if (binding.smartScoreRecord.getState() == RefreshState.Refreshing) {
                binding.smartScoreRecord.finishRefresh();
            } else {
                binding.smartScoreRecord.finishLoadMore();
            }
        } else {
            if (binding.smartScoreRecord.getState() == RefreshState.Refreshing) {
                binding.smartScoreRecord.finishRefresh();
            } else {
                // An empty page during load-more marks the end of the list. An empty page during a
                // refresh only ends the refresh and leaves the cleared list empty.
                binding.smartScoreRecord.finishLoadMoreWithNoMoreData();
            }
        }
        awardScoreRecordListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetAwardScoreRecordFailed(String msg) {
        // A failed first-page load empties the list, while a failed load-more keeps the rows and
        // the cursor, so the next load-more asks for the same page again.
        if (StringUtils.isEmpty(startflag)) {
            awardScoreRecordEntityList.clear();
        }
        awardScoreRecordListAdapter.notifyDataSetChanged();
        if (binding.smartScoreRecord.getState() == RefreshState.Refreshing) {
            binding.smartScoreRecord.finishRefresh(false);
        } else {
            binding.smartScoreRecord.finishLoadMore(false);
        }
    }

    /**
     * Description: 加载框
     */
    @Override
    public void showLoadingDialog(String msg, boolean isShow) {
        // Any dialog already showing is dismissed first, so a second request replaces it instead
        // of stacking another.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, isShow);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
