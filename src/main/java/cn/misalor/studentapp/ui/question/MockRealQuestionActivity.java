/*
 * Lists exam papers grouped by year, in one of two modes chosen by the "from" intent extra: 1
 * loads real papers through GetRealPagerListPresenter, and any other value loads mock papers
 * through GetMockPagerListPresenter. Requests start only from onResume, which shows a loading
 * dialog, and from pull-to-refresh, which does not. Each success callback copies the response into
 * questionPagerEntityList, then rebuilds pagerYearEntityList, the per-year rows the adapter was
 * built from. It groups with streams on API 24 and up and with groupList below that. Both
 * callbacks then notify the adapter, end the refresh and switch the status view between content
 * and empty.
 */
package cn.misalor.studentapp.ui.question;

import android.os.Build;
import android.view.View;
import android.widget.PopupWindow;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.MockRealQuestionAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityMockRealQuestionBinding;
import cn.misalor.studentapp.entity.GetMockPagerListResEntity;
import cn.misalor.studentapp.entity.GetRealPagerListResEntity;
import cn.misalor.studentapp.entity.QuestionPagerEntity;
import cn.misalor.studentapp.entity.QuestionPagerYearEntity;
import cn.misalor.studentapp.presenter.GetMockPagerListPresenter;
import cn.misalor.studentapp.presenter.GetRealPagerListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.pop.PopQuestionAreaFilter;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.TreeMap;
import java.util.stream.Collectors;

public class MockRealQuestionActivity extends BaseActivity<ActivityMockRealQuestionBinding> implements MVPContract.IGetRealPagerListView, MVPContract.IGetMockPagerListView {

    /**
     * One entry per year; cleared and rebuilt on every callback rather than patched.
     */
    private List<QuestionPagerYearEntity> pagerYearEntityList = new ArrayList<>();

    /**
     * Flat paper list from the latest response; it is the only input to the year grouping.
     */
    private List<QuestionPagerEntity> questionPagerEntityList = new ArrayList<>();

    private MockRealQuestionAdapter mockRealQuestionAdapter;

    /**
     * Defaults to 1 when the extra is absent; read once in init and then consulted by onResume and
     * the refresh listener to pick the presenter.
     */
    int from = 1;

    private GetRealPagerListPresenter getRealPagerListPresenter;

    private GetMockPagerListPresenter getMockPagerListPresenter;

    @Override
    public void init() {
        from = getIntent().getIntExtra("from",1);
        binding.tvTitleContent.setText(from==1?"历年真题":"考前模拟");
        binding.tvTitleRight.setText("郑州");
        // The area-filter entry is hidden, though the click listener that initListener sets on it
        // is still registered.
        binding.llTitleRight.setVisibility(View.GONE);

        initListener();

        binding.rcMockRealQuestion.setLayoutManager(new LinearLayoutManager(mContext));

        mockRealQuestionAdapter = new MockRealQuestionAdapter(pagerYearEntityList);

        binding.rcMockRealQuestion.setAdapter(mockRealQuestionAdapter);

        // Load-more is off, so only pull-to-refresh sets the Refreshing state; a request from
        // onResume ends in the callbacks' finishLoadMore branch.
        binding.smartMockRealQuestion.setEnableLoadMore(false);
        binding.smartMockRealQuestion.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                if(from==1) {
                    requestGetRealPagerList(false);
                }else{
                    requestGetMockPagerList(false);
                }
            }
        });

    }

    @Override
    protected void onResume() {
        super.onResume();
        // Reloads on every resume with a loading dialog, so returning to this screen always
        // refetches the papers.
        if(from==1) {
            requestGetRealPagerList(true);
        }else{
            requestGetMockPagerList(true);
        }
    }

    private void initListener() {
        binding.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MockRealQuestionActivity.this.finish();
            }
        });

        binding.llTitleRight.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The arrow turns up when the popup opens and back down in onDismiss, so it
                // follows the popup's open state.
                AppUtils.rotateArrowUpAnimation(binding.ivArrow);
                PopQuestionAreaFilter popQuestionAreaFilter = new PopQuestionAreaFilter(mContext);
                popQuestionAreaFilter.setOnDismissListener(new PopupWindow.OnDismissListener() {
                    @Override
                    public void onDismiss() {
                        AppUtils.rotateArrowDownAnimation(binding.ivArrow);
                    }
                });
                popQuestionAreaFilter.showAsDropDown(binding.rlParentTitle);
            }
        });
    }

    private void requestGetRealPagerList(boolean isShowloading) {
        if(getRealPagerListPresenter==null){
            getRealPagerListPresenter = new GetRealPagerListPresenter();
            getRealPagerListPresenter.attachView(MockRealQuestionActivity.this);
        }
        // The request sends an empty parameter map; no filter values are passed.
        HashMap<String,String> param = new HashMap<>();
        getRealPagerListPresenter.loadGetRealPagerList(mContext,param,isShowloading);
    }

    @Override
    public void onGetRealPagerListSuccess(GetRealPagerListResEntity resEntity) {
        questionPagerEntityList.clear();
        if(resEntity!=null){
            List<QuestionPagerEntity> paperlist = resEntity.getPaperlist();
            if(paperlist!=null){
                questionPagerEntityList.addAll(paperlist);
            }
        }

        pagerYearEntityList.clear();
        // Stream and Collectors calls need API 24 (N), hence the manual groupList path for older
        // devices.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // The TreeMap factory keeps years ascending; for example papers with years 5, 2, 5
            // give key 2 and then key 5, and key 5 holds both of its papers in response order.
            Map<Integer, List<QuestionPagerEntity>> groupList = questionPagerEntityList.stream().collect(Collectors.groupingBy(QuestionPagerEntity::getYear, TreeMap::new, Collectors.toList()));
            for (Map.Entry<Integer, List<QuestionPagerEntity>> map : groupList.entrySet()) {
                QuestionPagerYearEntity questionPagerYearEntity = new QuestionPagerYearEntity();
                questionPagerYearEntity.setYear(map.getKey());
                questionPagerYearEntity.setPagerEntityList(map.getValue());
                pagerYearEntityList.add(questionPagerYearEntity);
            }
        } else {
            // The HashMap from groupList is copied into a TreeMap so this path yields the same
            // ascending year order as the stream path.
            Map<Integer, List<QuestionPagerEntity>> groupList = new TreeMap<>(groupList(questionPagerEntityList));
            for (Map.Entry<Integer, List<QuestionPagerEntity>> map : groupList.entrySet()) {
                QuestionPagerYearEntity questionPagerYearEntity = new QuestionPagerYearEntity();
                questionPagerYearEntity.setYear(map.getKey());
                questionPagerYearEntity.setPagerEntityList(map.getValue());
                pagerYearEntityList.add(questionPagerYearEntity);
            }
        }

        // Both grouping paths give years in ascending order. This reverses them to newest-first,
        // and only real papers are reversed.
        Collections.reverse(pagerYearEntityList);

        mockRealQuestionAdapter.notifyDataSetChanged();

        if (binding.smartMockRealQuestion.getState() == RefreshState.Refreshing) {
            binding.smartMockRealQuestion.finishRefresh();
        } else{
            binding.smartMockRealQuestion.finishLoadMore();
        }

        if(pagerYearEntityList.size()>0){
            binding.statusViewMockRealQuestion.showContent();
        }else{
            binding.statusViewMockRealQuestion.showEmpty();
        }
    }

    // 按照年份分组
    public Map<Integer, List<QuestionPagerEntity>> groupList(List<QuestionPagerEntity> list) {
        // Keyed by year; a HashMap has no sorted iteration order, so callers that need ordered
        // years wrap the result in a TreeMap.
        Map<Integer, List<QuestionPagerEntity>> studentScoreMap = new HashMap<>();
        for (QuestionPagerEntity questionPagerEntity : list) {
            // The first paper of a year creates that year's list, and later ones append to it, so
            // papers keep their input order within a year.
            List<QuestionPagerEntity> tmpList = studentScoreMap.get(questionPagerEntity.getYear());
            if (tmpList == null) {
                tmpList = new ArrayList<>();
                tmpList.add(questionPagerEntity);
                studentScoreMap.put(questionPagerEntity.getYear(), tmpList);
            } else {
                tmpList.add(questionPagerEntity);
            }
        }
        return studentScoreMap;

    }

    @Override
    public void onGetRealPagerListFailed(String errorMsg) {
        // On failure both lists are cleared, so no papers from an earlier load stay on screen.
        ToastUtils.showCenterToast(errorMsg,false);
        questionPagerEntityList.clear();
        pagerYearEntityList.clear();
        mockRealQuestionAdapter.notifyDataSetChanged();

        if (binding.smartMockRealQuestion.getState() == RefreshState.Refreshing) {
            binding.smartMockRealQuestion.finishRefresh(false);
        } else{
            binding.smartMockRealQuestion.finishLoadMore(false);
        }

        // The list was just cleared, so this always takes the empty branch.
        if(pagerYearEntityList.size()>0){
            binding.statusViewMockRealQuestion.showContent();
        }else{
            binding.statusViewMockRealQuestion.showEmpty();
        }
    }

    private void requestGetMockPagerList(boolean isShowloading) {
        if(getMockPagerListPresenter==null){
            getMockPagerListPresenter = new GetMockPagerListPresenter();
            getMockPagerListPresenter.attachView(MockRealQuestionActivity.this);
        }
        HashMap<String,String> param = new HashMap<>();
        getMockPagerListPresenter.loadGetMockPagerList(mContext,param,isShowloading);
    }


    @Override
    public void onGetMockPagerListSuccess(GetMockPagerListResEntity resEntity) {
        questionPagerEntityList.clear();
        if(resEntity!=null){
            List<QuestionPagerEntity> paperlist = resEntity.getPaperlist();
            if(paperlist!=null){
                questionPagerEntityList.addAll(paperlist);
            }
        }

        pagerYearEntityList.clear();
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            // No map factory is given here, so the years follow the iteration order of the map the
            // collector returns, and the list is not reversed afterwards.
            Map<Integer, List<QuestionPagerEntity>> groupList = questionPagerEntityList.stream().collect(Collectors.groupingBy(QuestionPagerEntity::getYear));
            for (Map.Entry<Integer, List<QuestionPagerEntity>> map : groupList.entrySet()) {
                QuestionPagerYearEntity questionPagerYearEntity = new QuestionPagerYearEntity();
                questionPagerYearEntity.setYear(map.getKey());
                questionPagerYearEntity.setPagerEntityList(map.getValue());
                pagerYearEntityList.add(questionPagerYearEntity);
            }
        } else {
            // groupList's HashMap is used directly here, without the TreeMap wrapping used for
            // real papers.
            Map<Integer, List<QuestionPagerEntity>> groupList = groupList(questionPagerEntityList);
            for (Map.Entry<Integer, List<QuestionPagerEntity>> map : groupList.entrySet()) {
                QuestionPagerYearEntity questionPagerYearEntity = new QuestionPagerYearEntity();
                questionPagerYearEntity.setYear(map.getKey());
                questionPagerYearEntity.setPagerEntityList(map.getValue());
                pagerYearEntityList.add(questionPagerYearEntity);
            }
        }

        mockRealQuestionAdapter.notifyDataSetChanged();

        // As in the real-paper callback, a pull-to-refresh request ends with finishRefresh and a
        // request from onResume ends with finishLoadMore.
        if (binding.smartMockRealQuestion.getState() == RefreshState.Refreshing) {
            binding.smartMockRealQuestion.finishRefresh();
        } else{
            binding.smartMockRealQuestion.finishLoadMore();
        }

        if(pagerYearEntityList.size()>0){
            binding.statusViewMockRealQuestion.showContent();
        }else{
            binding.statusViewMockRealQuestion.showEmpty();
        }
    }

    @Override
    public void onGetMockPagerListFailed(String errorMsg) {

        ToastUtils.showCenterToast(errorMsg,false);
        questionPagerEntityList.clear();
        pagerYearEntityList.clear();
        mockRealQuestionAdapter.notifyDataSetChanged();

        if (binding.smartMockRealQuestion.getState() == RefreshState.Refreshing) {
            binding.smartMockRealQuestion.finishRefresh(false);
        } else{
            binding.smartMockRealQuestion.finishLoadMore(false);
        }

        // As with real papers, the cleared list always leads to the empty state.
        if(pagerYearEntityList.size()>0){
            binding.statusViewMockRealQuestion.showContent();
        }else{
            binding.statusViewMockRealQuestion.showEmpty();
        }
    }

    @Override
    public void showLoadingDialog(String loadingText, boolean isTouchCancel) {
        // Any open dialog is closed before the new one is shown, so loading dialogs never stack.
        if(loadingDialog!=null){
            dismissLoadingDialog();
        }

        displayLoadingDialog(loadingText,isTouchCancel);
    }

    @Override
    public void hideLoadingDialog() {
        if(loadingDialog!=null){
            dismissLoadingDialog();
        }
    }
}
