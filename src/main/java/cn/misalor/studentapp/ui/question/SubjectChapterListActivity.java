/*
 * Lists the chapters under one subject node, which the opener passes in the "nodeid" and
 * "nodename" extras, and reloads them on pull. A row tap opens DoExamActivity in "ai" mode for
 * that chapter. The history button stores the row index in dealPosition and fetches that chapter's
 * practice history into a HistoryPracticeDialog, whose clear action sends a clear request.
 * Presenters are created on first use and attached to this activity, and results return through
 * the success and failure callbacks. Unlike the subject screen, the row is looked up again by
 * index both when the history arrives and when the clear is sent.
 */
package cn.misalor.studentapp.ui.question;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.ExamChapterListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivitySubjectChapterListBinding;
import cn.misalor.studentapp.entity.ExamChapterEntity;
import cn.misalor.studentapp.entity.GetPracticeHistoryResEntity;
import cn.misalor.studentapp.entity.GetSubjectChapterListResEntity;
import cn.misalor.studentapp.entity.PracticeHistoryEntity;
import cn.misalor.studentapp.presenter.ClearPracticeHistoryPresenter;
import cn.misalor.studentapp.presenter.GetPracticeHistoryPresenter;
import cn.misalor.studentapp.presenter.GetSubjectChapterListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ToastUtils;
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

public class SubjectChapterListActivity extends BaseActivity<ActivitySubjectChapterListBinding> implements MVPContract.IGetSubjectChapterListView,MVPContract.IGetPracticeHistoryView,MVPContract.IClearPracticeHistoryView{
    private ExamChapterListAdapter examChapterListAdapter;
    /**
     * Shared with the adapter by reference and refilled in place by the load callbacks.
     */
    private List<ExamChapterEntity> examChapterEntityList = new ArrayList<>();
    private GetSubjectChapterListPresenter getSubjectChapterListPresenter;
    private GetPracticeHistoryPresenter getPracticeHistoryPresenter;
    private ClearPracticeHistoryPresenter clearPracticeHistoryPresenter;
    /**
     * init overwrites these empty defaults with the intent extras, which are null if the opener
     * did not set them.
     */
    private String mNodeId = "";
    private String mNodeName = "";
    HistoryPracticeDialog historyPracticeDialog;
    /**
     * Index of the row whose history was last requested. The dialog title and the clear request
     * both read examChapterEntityList at this index when they run, so they follow whatever row
     * sits there at that moment.
     */
    private int dealPosition = 0;

    @Override
    public void init() {
        mNodeId = getIntent().getStringExtra("nodeid");
        mNodeName = getIntent().getStringExtra("nodename");
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText(mNodeName);
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        binding.rcChapterList.setLayoutManager(new LinearLayoutManager(mContext));
        examChapterListAdapter = new ExamChapterListAdapter(examChapterEntityList);
        binding.rcChapterList.setAdapter(examChapterListAdapter);
        examChapterListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(@NonNull BaseQuickAdapter<?, ?> adapter, @NonNull View view, int position) {
                // Positions at or past the end are ignored; for example, index 5 in a five-row
                // list.
                if (examChapterEntityList.size() > 0 && position < examChapterEntityList.size()) {
                    if (AppUtils.haveTotalQuestion(examChapterEntityList.get(position).getTotalquestion())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, DoExamActivity.class);
                        intent.putExtra("nodeid", examChapterEntityList.get(position).getNodeid());
                        intent.putExtra("nodename", examChapterEntityList.get(position).getNodename());
                        intent.putExtra("contenttype","ai");
                        startActivity(intent);
                    }
                }
            }
        });
        examChapterListAdapter.setOnChildClickListener(new ExamChapterListAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int viewId, int position) {
                if (examChapterEntityList.size() > 0 && position < examChapterEntityList.size()) {
                    // Only the ll_history_practice view id is handled; other child clicks have no
                    // effect.
                    if (viewId == R.id.ll_history_practice) {
                        // Stored before the asynchronous request so the success callback can title
                        // the dialog from the same row.
                        dealPosition = position;
                        requestGetPracticeHistory(examChapterEntityList.get(position).getNodeid());
                    }
                }
            }
        });
        // With loading more disabled, pull to refresh is the only gesture that reloads.
        binding.smartChapterList.setEnableLoadMore(false);
        binding.smartChapterList.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                refreshLayout.setNoMoreData(false);
                requestSubjectChapterList();
            }
        });
        requestSubjectChapterList();
    }

    private void requestSubjectChapterList(){
        if (getSubjectChapterListPresenter == null) {
            getSubjectChapterListPresenter = new GetSubjectChapterListPresenter();
            getSubjectChapterListPresenter.attachView(this);
        }
        Map<String,String> subjectChapterListParam = new HashMap<>();
        subjectChapterListParam.put("nodeid",mNodeId);
        // The true flag is passed on every call, so a pull refresh also shows the loading dialog.
        getSubjectChapterListPresenter.loadGetSubjectChapterList(mContext,subjectChapterListParam,true);
    }

    @Override
    public void onGetSubjectChapterListSuccess(GetSubjectChapterListResEntity getSubjectChapterListResEntity) {
        // Rows are cleared first, so a null chapter list leaves the screen empty rather than
        // stale.
        examChapterEntityList.clear();
        List<ExamChapterEntity> chapterList = getSubjectChapterListResEntity.getChapterlist();
        if (chapterList != null) {
            examChapterEntityList.addAll(chapterList);
        }
        examChapterListAdapter.notifyDataSetChanged();
        // A running pull refresh is finished with finishRefresh, and any other load ends with
        // finishLoadMore.
        if (binding.smartChapterList.getState() == RefreshState.Refreshing) {
            binding.smartChapterList.finishRefresh();
        } else {
            binding.smartChapterList.finishLoadMore();
        }

    }

    @Override
    public void onGetSubjectChapterListFailed(String msg) {
        // Unlike the subject screen, a failed load keeps the previous rows; it only shows the
        // toast and marks the refresh or load as failed.
        ToastUtils.showCenterToast(msg,false);
        if (binding.smartChapterList.getState() == RefreshState.Refreshing) {
            binding.smartChapterList.finishRefresh(false);
        } else {
            binding.smartChapterList.finishLoadMore(false);
        }
    }

    private void requestGetPracticeHistory(String nodeId){
        if (getPracticeHistoryPresenter == null) {
            getPracticeHistoryPresenter = new GetPracticeHistoryPresenter();
            getPracticeHistoryPresenter.attachView(SubjectChapterListActivity.this);
        }
        Map<String,String> nodeIdParam = new HashMap<>();
        nodeIdParam.put("nodeid",nodeId);
        getPracticeHistoryPresenter.loadGetPracticeHistory(mContext,nodeIdParam,true);
    }

    @Override
    public void onGetPracticeHistorySuccess(GetPracticeHistoryResEntity getPracticeHistoryResEntity) {
        // A dialog opens only when both the response and its history list are non-null; its title
        // is the name of the row at dealPosition when the answer arrives.
        if (getPracticeHistoryResEntity != null) {
            List<PracticeHistoryEntity> practiceHistoryEntityList = getPracticeHistoryResEntity.getHistory();
            if (practiceHistoryEntityList != null) {
                historyPracticeDialog = new HistoryPracticeDialog(mContext);
                historyPracticeDialog.setTitleText(examChapterEntityList.get(dealPosition).getNodename());
                historyPracticeDialog.setData(practiceHistoryEntityList);
                historyPracticeDialog.setOnPracticeHistoryListener(new HistoryPracticeDialog.OnPracticeHistoryListener() {
                    @Override
                    public void clear() {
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
            clearPracticeHistoryPresenter.attachView(SubjectChapterListActivity.this);
        }
        Map<String,String> clearHistoryParam = new HashMap<>();
        // The node id is read from the current list at dealPosition when the user clears, not
        // saved when the history was requested.
        clearHistoryParam.put("nodeid",examChapterEntityList.get(dealPosition).getNodeid());
        clearPracticeHistoryPresenter.loadClearPracticeHistory(mContext,clearHistoryParam,true);
    }
    @Override
    public void onClearPracticeHistorySuccess(String msg) {
        // The server message is not shown; an open dialog just drops its rows, and a closed one is
        // left alone.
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
    protected void onDestroy() {
        // Detaches the chapter-list and history presenters before the base teardown runs.
        if (getSubjectChapterListPresenter != null) {
            getSubjectChapterListPresenter.detachView();
        }
        if (getPracticeHistoryPresenter != null) {
            getPracticeHistoryPresenter.detachView();
        }
        super.onDestroy();
    }
}
