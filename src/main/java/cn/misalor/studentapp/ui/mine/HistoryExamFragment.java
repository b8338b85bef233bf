/*
 * Shows the user's past exam papers in a pull-to-refresh list and opens a tapped paper in
 * DoExamActivity. Data comes from GetPaperHistoryPresenter, which is created on the first request
 * and reports back through the success and failure callbacks. Both callbacks rewrite the shared
 * questionPagerEntityList that the adapter draws from. A request starts 150 ms after
 * loadDataStart, on each pull-down refresh, and whenever an EVENT_FINISH_ONE_QUESTION_MOCK event
 * arrives through EventBus. EventBus registration happens in onCreateFragment and is undone in
 * onDestroy, which also cancels any delayed request still pending.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.HistoryPaperListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentHistoryExamBinding;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.QuestionPagerEntity;
import cn.misalor.studentapp.presenter.GetPaperHistoryPresenter;
import cn.misalor.studentapp.presenter.GetPaperHistoryResEntity;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.question.DoExamActivity;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class HistoryExamFragment extends BaseLazyFragment<FragmentHistoryExamBinding> implements MVPContract.IGetPaperHistoryView {
  
  
  private HistoryPaperListAdapter historyPaperListAdapter;
  private GetPaperHistoryPresenter getPaperHistoryPresenter;
  /**
   * Backing list shared by reference with historyPaperListAdapter. It is changed in place and
   * never reassigned, so every change must be followed by notifyDataSetChanged.
   */
  private List<QuestionPagerEntity> questionPagerEntityList = new ArrayList<>();
  
  /**
   * Holds the delayed first load so that onDestroy can cancel it.
   */
  private Handler mHandler = new Handler();
  
  @Override
  public void onCreateFragment(Bundle savedInstanceState) {
    // EventBus throws if the same subscriber registers twice, so registration is guarded.
    if (!EventBus.getDefault().isRegistered(this)) {
      EventBus.getDefault().register(this);
    }
    
    binding.rcHistoryExam.setLayoutManager(new LinearLayoutManager(mContext));
    historyPaperListAdapter = new HistoryPaperListAdapter(questionPagerEntityList);
    binding.rcHistoryExam.setAdapter(historyPaperListAdapter);
    historyPaperListAdapter.setOnItemClickListener(new OnItemClickListener() {
      @Override
      public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int position) {
        // Guards against a position that no longer exists in the list, for example a click
        // delivered after a reload shrank it.
        if (questionPagerEntityList.size() > 0 && position < questionPagerEntityList.size() && position >= 0) {
          QuestionPagerEntity questionPagerEntity = questionPagerEntityList.get(position);
          if (questionPagerEntity != null) {
            QuestionPagerEntity.PagerInfoBean paperinfo = questionPagerEntity.getPaperinfo();
            // Papers without paperinfo are ignored, because the title and exam time are read from
            // it.
            if (paperinfo != null) {
              Intent intent = new Intent();
              intent.setClass(getContext(), DoExamActivity.class);
              intent.putExtra("paperid", questionPagerEntity.getPaperid());
              intent.putExtra("papertitle", paperinfo.getTitle());
              // The exam time is cast so that it is passed as an int extra.
              intent.putExtra("countdown", (int) paperinfo.getExamtime());
              // isDirectParsing is put only when ispractice equals 2. For any other value the
              // extra is absent from the intent.
              if (questionPagerEntity.getIspractice() == 2) {
                intent.putExtra("isDirectParsing", true);
              }
              getContext().startActivity(intent);
            }
          }
        }
      }
    });
  
    // Load-more is disabled, so pull-down refresh is the only gesture that requests data.
    binding.smartHistoryExam.setEnableLoadMore(false);
    binding.smartHistoryExam.setOnRefreshListener(new OnRefreshListener() {
  
      @Override
      public void onRefresh(RefreshLayout refreshLayout) {
        refreshLayout.setNoMoreData(false);
        // A refresh passes false, so no loading dialog is requested. The delayed first load passes
        // true.
        requestGetPaperHistory(false);
      }
    });
    
    initListener();
  }
  
  @Override
  public void loadDataStart() {
    // The first load waits 150 ms. The pending runnable is removed in onDestroy, so it cannot fire
    // after the fragment is destroyed.
    mHandler.postDelayed(new Runnable() {
      @Override
      public void run() {
        requestGetPaperHistory(true);
      }
    }, 150);
  }
  
  private void initListener() {
    binding.statusHistoryExam.setOnRetryClickListener(new View.OnClickListener() {
      @Override
      public void onClick(View view) {
        // Acts only when the status view is in a state other than 0. It then posts
        // EVENT_MAIN_SWITCH_QUESTION and finishes the host activity.
        if (binding.statusHistoryExam.getViewStatus() != 0) {
          EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MAIN_SWITCH_QUESTION, ""));
          getActivity().finish();
        }
      }
    });
  }
  
  private void requestGetPaperHistory(boolean isShowLoading) {
    // The presenter is created and attached to this view once, on the first request. Later
    // requests reuse it.
    if (getPaperHistoryPresenter == null) {
      getPaperHistoryPresenter = new GetPaperHistoryPresenter();
      getPaperHistoryPresenter.attachView(this);
    }
    // The request is sent with an empty parameter map.
    HashMap<String, String> map = new HashMap<>();
    getPaperHistoryPresenter.loadGetPaperHistory(mContext, map, isShowLoading);
  }
  
  @Override
  public void onGetPaperHistorySuccess(GetPaperHistoryResEntity getPaperHistoryResEntity) {
    // Clearing first makes each response replace the list rather than append to it. A null
    // response or a null paperlist leaves the list empty, so the status view shows its empty
    // state.
    questionPagerEntityList.clear();
    if (getPaperHistoryResEntity != null) {
      List<QuestionPagerEntity> paperlist = getPaperHistoryResEntity.getPaperlist();
      if (paperlist != null) {
        questionPagerEntityList.addAll(paperlist);
      }
    }
  
    historyPaperListAdapter.notifyDataSetChanged();
    // Only a pull-down refresh puts the layout in Refreshing. The delayed first load and
    // event-driven reloads take the finishLoadMore branch.
    if (binding.smartHistoryExam.getState() == RefreshState.Refreshing) {
      binding.smartHistoryExam.finishRefresh();
    } else {
      binding.smartHistoryExam.finishLoadMore();
    }
    if (questionPagerEntityList.size() > 0) {
      binding.statusHistoryExam.showContent();
    } else {
      binding.statusHistoryExam.showEmpty();
    }
  }
  
  @Override
  public void onGetPaperHistoryFailed(String msg) {
    // A failure discards the papers shown before, so the size check below always ends in
    // showEmpty. The msg argument is not displayed.
    questionPagerEntityList.clear();
    historyPaperListAdapter.notifyDataSetChanged();
    if (binding.smartHistoryExam.getState() == RefreshState.Refreshing) {
      binding.smartHistoryExam.finishRefresh();
    } else {
      binding.smartHistoryExam.finishLoadMore();
    }
    if (questionPagerEntityList.size() > 0) {
      binding.statusHistoryExam.showContent();
    } else {
      binding.statusHistoryExam.showEmpty();
    }
  }
  
  @Override
  public void showLoadingDialog(String message, boolean isCancelable) {
    // An open dialog is dismissed before a new one is shown, so a second call replaces the dialog
    // rather than adding another.
    if (loadingDialog != null) {
      dismissLoadingDialog();
    }
    displayLoadingDialog(message, isCancelable);
  }
  
  @Override
  public void hideLoadingDialog() {
    if (loadingDialog != null) {
      dismissLoadingDialog();
    }
  }
  
  @Override
  public void onDestroy() {
    super.onDestroy();
    // Drops the delayed first load if it has not run yet.
    mHandler.removeCallbacksAndMessages(null);
    EventBus.getDefault().unregister(this);
  }
  
  @Subscribe(threadMode = ThreadMode.MAIN)
  public void onMessageEvent(MessageEvent event) {
    // On EVENT_FINISH_ONE_QUESTION_MOCK the history is reloaded without the loading dialog. Other
    // event types are ignored.
    if (event.getType() == AppConstants.EVENT_FINISH_ONE_QUESTION_MOCK) {
      requestGetPaperHistory(false);
    }
  }
  
}
