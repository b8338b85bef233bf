/*
 * Shows the subject list for the user's exam section and routes taps from it. A row tap opens
 * DoExamActivity in "ai" mode, the chapter button opens SubjectChapterListActivity, and the
 * history button fetches that node's practice history into a HistoryPracticeDialog whose clear
 * action sends a clear request. Each request goes through a presenter that is created on first use
 * and attached to this activity, and each answer comes back through the matching success or
 * failure callback. The list field is shared with the adapter, so callbacks change it in place and
 * then notify. An EventBus event for a finished practice reloads the list without a loading
 * dialog.
 */
package cn.misalor.studentapp.ui.question;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.ExamSubjectListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.ActivitySmartPracticeBinding;
import cn.misalor.studentapp.entity.ExamQuestionSubjectEntity;
import cn.misalor.studentapp.entity.GetPracticeHistoryResEntity;
import cn.misalor.studentapp.entity.GetSubjectListResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.PracticeHistoryEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.ClearPracticeHistoryPresenter;
import cn.misalor.studentapp.presenter.GetPracticeHistoryPresenter;
import cn.misalor.studentapp.presenter.GetSubjectListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.HistoryPracticeDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class SmartPracticeActivity extends BaseActivity<ActivitySmartPracticeBinding> implements MVPContract.IGetSubjectListView,MVPContract.IGetPracticeHistoryView,MVPContract.IClearPracticeHistoryView{
    /**
     * Backing list handed to the adapter by reference; callbacks clear and refill it rather than
     * replacing it, so the adapter always sees the current rows.
     */
    private List<ExamQuestionSubjectEntity> examQuestionSubjectEntityList = new ArrayList<>();
    private GetSubjectListPresenter getSubjectListPresenter;
    private GetPracticeHistoryPresenter getPracticeHistoryPresenter;
    private ClearPracticeHistoryPresenter clearPracticeHistoryPresenter;
    private ExamSubjectListAdapter examSubjectListAdapter;
    /**
     * Last history dialog built; the clear callback empties it only while it is still showing.
     */
    HistoryPracticeDialog historyPracticeDialog;
    /**
     * Node id and name of the row whose history was last requested, kept so the history dialog
     * title and the clear request use that row even if the list reloads.
     */
    private String dealNodeId;
    private String dealNodeName;
    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText(UiUtils.getString(R.string.string_smart_practice));
        initListener();
        // Pairs with the unregister in onDestroy; without it onMessageEvent is never called.
        EventBus.getDefault().register(this);
        binding.rcSmartPractice.setLayoutManager(new LinearLayoutManager(mContext));
        examSubjectListAdapter = new ExamSubjectListAdapter(examQuestionSubjectEntityList);
        binding.rcSmartPractice.setAdapter(examSubjectListAdapter);
        examSubjectListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Ignores positions past the end, for example a tap at index 3 after a reload left
                // 3 rows or a failed load emptied the list.
                if (examQuestionSubjectEntityList.size() > 0 && position < examQuestionSubjectEntityList.size()) {
                    // Rows whose totalquestion value AppUtils.haveTotalQuestion rejects do nothing
                    // on tap.
                    if (AppUtils.haveTotalQuestion(examQuestionSubjectEntityList.get(position).getTotalquestion())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, DoExamActivity.class);
                        intent.putExtra("nodeid", examQuestionSubjectEntityList.get(position).getNodeid());
                        intent.putExtra("nodename", examQuestionSubjectEntityList.get(position).getNodename());
                        intent.putExtra("contenttype","ai");
                        startActivity(intent);
                    }
                }
            }
        });
        examSubjectListAdapter.setOnChildClickListener(new ExamSubjectListAdapter.OnChildClickListener() {
            @Override
            public void onHistory(int position) {
                // Unlike the row tap, this check also rejects negative positions. The id and name
                // are stored before the request so the asynchronous answer can still title the
                // dialog and target the clear.
                if (examQuestionSubjectEntityList.size() > 0 && position < examQuestionSubjectEntityList.size() && position >= 0) {
                    dealNodeId = examQuestionSubjectEntityList.get(position).getNodeid();
                    dealNodeName = examQuestionSubjectEntityList.get(position).getNodename();
                    requestGetPracticeHistory(dealNodeId);
                }
            }

            @Override
            public void onChapterList(int position) {
                if (examQuestionSubjectEntityList.size() > 0 && position < examQuestionSubjectEntityList.size() && position >= 0) {
                    String nodeId = examQuestionSubjectEntityList.get(position).getNodeid();
                    String nodeName = examQuestionSubjectEntityList.get(position).getNodename();
                    Intent intent = new Intent(mContext,SubjectChapterListActivity.class);
                    intent.putExtra("nodeid",nodeId);
                    intent.putExtra("nodename",nodeName);
                    startActivity(intent);
                }
            }
        });
        binding.smartSmartPractice.setEnableAutoLoadMore(true);
        requestSubjectList(true);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // With loading more switched off, pull to refresh is the only gesture that reloads the
        // list.
        binding.smartSmartPractice.setEnableLoadMore(false);
        binding.smartSmartPractice.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Resets the no-more-data flag before each refresh; false keeps the loading dialog
                // hidden because the refresh header already shows progress.
                refreshLayout.setNoMoreData(false);
                requestSubjectList(false);
            }
        });
    }

    private void requestSubjectList(boolean isNeedLoading){
        // A new UserBean is built for each request, and its exam section id is sent as the
        // examsectionid parameter.
        UserBean userBean = new UserBean(mContext);
        // The presenter is created and attached once, then reused for pull refreshes and
        // event-driven reloads.
        if (getSubjectListPresenter == null) {
            getSubjectListPresenter = new GetSubjectListPresenter();
            getSubjectListPresenter.attachView(this);
        }
        Map<String,String> getSubjectListParam = new HashMap<>();
        getSubjectListParam.put("examsectionid",userBean.getExamsectionid());
        getSubjectListPresenter.loadGetSubjectList(mContext,getSubjectListParam,isNeedLoading);
    }
    @Override
    public void onGetSubjectListSuccess(GetSubjectListResEntity getSubjectListResEntity) {
        // Old rows are dropped first, so a null response or a null subject list leaves the list
        // empty instead of stale.
        examQuestionSubjectEntityList.clear();
        if (getSubjectListResEntity != null && getSubjectListResEntity.getSubjectlist() != null) {
            examQuestionSubjectEntityList.addAll(getSubjectListResEntity.getSubjectlist());
        }
        examSubjectListAdapter.notifyDataSetChanged();
        // Ends whichever indicator applies: a running pull refresh is finished with finishRefresh,
        // and any other load, including ones started from init or an event, ends with
        // finishLoadMore.
        if (binding.smartSmartPractice.getState() == RefreshState.Refreshing) {
            binding.smartSmartPractice.finishRefresh();
        } else {
            binding.smartSmartPractice.finishLoadMore();
        }

    }

    @Override
    public void onGetSubjectListFailed(String msg) {
        // A failed load also empties the list before the toast; the false argument marks the
        // refresh or load as failed.
        examQuestionSubjectEntityList.clear();
        examSubjectListAdapter.notifyDataSetChanged();
        ToastUtils.showCenterToast(msg,false);
        if (binding.smartSmartPractice.getState() == RefreshState.Refreshing) {
            binding.smartSmartPractice.finishRefresh(false);
        } else {
            binding.smartSmartPractice.finishLoadMore(false);
        }
    }

    private void requestGetPracticeHistory(String nodeId){
        if (getPracticeHistoryPresenter == null) {
            getPracticeHistoryPresenter = new GetPracticeHistoryPresenter();
            getPracticeHistoryPresenter.attachView(SmartPracticeActivity.this);
        }
        Map<String,String> nodeIdParam = new HashMap<>();
        nodeIdParam.put("nodeid",nodeId);
        // The true flag lets the presenter show the loading dialog while the history is fetched.
        getPracticeHistoryPresenter.loadGetPracticeHistory(mContext,nodeIdParam,true);
    }

    @Override
    public void onGetPracticeHistorySuccess(GetPracticeHistoryResEntity getPracticeHistoryResEntity) {
        // A dialog opens only when both the response and its history list are non-null, so an
        // empty list still opens one. A new dialog is built for each answer and titled with the
        // stored dealNodeName.
        if (getPracticeHistoryResEntity != null) {
            List<PracticeHistoryEntity> practiceHistoryEntityList = getPracticeHistoryResEntity.getHistory();
            if (practiceHistoryEntityList != null) {
                historyPracticeDialog = new HistoryPracticeDialog(mContext);
                historyPracticeDialog.setTitleText(dealNodeName);
                historyPracticeDialog.setData(practiceHistoryEntityList);
                historyPracticeDialog.setOnPracticeHistoryListener(new HistoryPracticeDialog.OnPracticeHistoryListener() {
                    @Override
                    public void clear() {
                        // The clear request uses dealNodeId, so it targets the same row whose
                        // history is displayed.
                        requestClearPracticeHistory();
                    }
                });
                historyPracticeDialog.show();
            }
        }
    }

    @Override
    public void onGetPracticeHistoryFailed(String msg) {
        ToastUtils.showCenterToast(msg,false);
    }

    private void requestClearPracticeHistory(){
        if (clearPracticeHistoryPresenter == null) {
            clearPracticeHistoryPresenter = new ClearPracticeHistoryPresenter();
            clearPracticeHistoryPresenter.attachView(SmartPracticeActivity.this);
        }
        Map<String,String> clearHistoryParam = new HashMap<>();
        // The node id sent with the history request is reused instead of reading the list again.
        clearHistoryParam.put("nodeid",dealNodeId);
        clearPracticeHistoryPresenter.loadClearPracticeHistory(mContext,clearHistoryParam,true);
    }
    @Override
    public void onClearPracticeHistorySuccess(String msg) {
        // The server message is not shown; an open dialog just drops its rows, and if it was
        // closed before the answer arrived nothing changes.
        if (historyPracticeDialog != null && historyPracticeDialog.isShowing()) {
            historyPracticeDialog.clearData();
        }
    }

    @Override
    public void onClearPracticeHistoryFailed(String msg) {
        ToastUtils.showCenterToast(msg,false);
    }



    @Override
    public void showLoadingDialog(String text, boolean canCancel) {
        // Any current loading dialog is dismissed before a new one is displayed with the given
        // text and cancel flag.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(text,canCancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

    @Override
    public void onDestroy() {
        // Detaches the subject and history presenters before the base teardown; the EventBus
        // registration from init is released after it.
        if (getSubjectListPresenter != null) {
            getSubjectListPresenter.detachView();
        }
        if (getPracticeHistoryPresenter != null) {
            getPracticeHistoryPresenter.detachView();
        }
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * MAIN thread mode delivers the event on the main thread, so the reload can touch views
     * directly.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent event) {
        // Only EVENT_FINISH_ONE_QUESTION_PRACTICE is handled: it reloads the subject list without
        // a loading dialog. Other event types are ignored.
        switch (event.getType()) {
            case AppConstants.EVENT_FINISH_ONE_QUESTION_PRACTICE:
                requestSubjectList(false);
                break;
        }
    }
}
