/*
 * Shows the question-bank tab: a header with the current exam title and shortcuts to exam type,
 * smart practice, wrong questions, favourites and search, above a pull-to-refresh list of chapters
 * loaded through a presenter. The chapter list is requested on the lazy first load, on resume
 * while visible, on pull-to-refresh or retry, after a history clear, and on certain EventBus
 * messages. Each success or failure reply clears the list, then refills it on success, and sets
 * the status view. Tapping a chapter opens the exam screen, while its history child loads practice
 * history into a dialog whose clear action calls a third presenter and then reloads the chapters.
 * dealChapter links these steps, so the history reply and the clear request rely on a history
 * child click having set it first.
 */
package cn.misalor.studentapp.ui.main;

import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.widget.LinearLayout;

import androidx.core.app.ActivityOptionsCompat;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.ExamChapterListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentQuestionBankBinding;
import cn.misalor.studentapp.entity.ExamChapterEntity;
import cn.misalor.studentapp.entity.GetPracticeHistoryResEntity;
import cn.misalor.studentapp.entity.GetQuestionChapterListResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.PracticeHistoryEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.ClearPracticeHistoryPresenter;
import cn.misalor.studentapp.presenter.GetPracticeHistoryPresenter;
import cn.misalor.studentapp.presenter.GetQuestionChapterListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.common.SearchActivity;
import cn.misalor.studentapp.ui.mine.EditStudyTypeActivity;
import cn.misalor.studentapp.ui.question.DoExamActivity;
import cn.misalor.studentapp.ui.question.FavQuestionActivity;
import cn.misalor.studentapp.ui.question.SmartPracticeActivity;
import cn.misalor.studentapp.ui.question.WrongQuestionActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.LogUtils;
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

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

//答题
public class QuestionBankFragment extends BaseLazyFragment<FragmentQuestionBankBinding> implements MVPContract.IGetQuestionChapterListView, MVPContract.IGetPracticeHistoryView, MVPContract.IClearPracticeHistoryView {
    /**
     * Adapter bound to examChapterEntityList; in this code that list instance is only cleared and
     * refilled, never replaced, so the adapter keeps reading the same list.
     */
    private ExamChapterListAdapter examChapterListAdapter;
    private List<ExamChapterEntity> examChapterEntityList = new ArrayList<>();
    private GetQuestionChapterListPresenter getQuestionChapterListPresenter;
    private GetPracticeHistoryPresenter getPracticeHistoryPresenter;
    /**
     * Each presenter is created and attached to this fragment on its first request and reused for
     * later ones.
     */
    private ClearPracticeHistoryPresenter clearPracticeHistoryPresenter;
    /**
     * Chapter whose history was last requested; set by the history child click and read when the
     * history arrives and when it is cleared.
     */
    private ExamChapterEntity dealChapter;
    /**
     * User id that was current when the chapter list was last requested; onResume compares it with
     * the current user to decide whether the list belongs to another account.
     */
    private String requestUserId = "";
    /**
     * Most recent history dialog; kept so a clear success can empty it while it is still showing.
     */
    HistoryPracticeDialog historyPracticeDialog;

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // Registered here and unregistered in onDestroy, so onMessageEvent receives events for the
        // whole life of the fragment.
        EventBus.getDefault().register(this);
        initListener();
        LinearLayout.LayoutParams exam_params = (LinearLayout.LayoutParams) binding.llEnterParent.getLayoutParams();
        // Header height is 12/25 of the screen width; for a 1080-pixel-wide screen that is 1080 *
        // 12 / 25 = 12960 / 25 = 518, since integer division drops the .4.
        exam_params.height = DensityUtil.getScreenWidth(mContext) * 12 / 25;
        binding.llEnterParent.setLayoutParams(exam_params);
        binding.tvExamSection.setText(AppUtils.getHeadExamTitle());
        binding.rcQuestionChapterList.setLayoutManager(new LinearLayoutManager(mContext));
        examChapterListAdapter = new ExamChapterListAdapter(examChapterEntityList);
        binding.rcQuestionChapterList.setAdapter(examChapterListAdapter);
        examChapterListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> baseQuickAdapter, View view, int i) {
                // Guards against a tap at a position that no longer exists, for example after a
                // reload cleared the list.
                if (examChapterEntityList.size() > 0) {
                    if (i < examChapterEntityList.size()) {
                        // Opens the exam screen only when AppUtils.haveTotalQuestion accepts the
                        // chapter's total; otherwise the tap does nothing.
                        if (AppUtils.haveTotalQuestion(examChapterEntityList.get(i).getTotalquestion())) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, DoExamActivity.class);
                            intent.putExtra("nodeid", examChapterEntityList.get(i).getNodeid());
                            intent.putExtra("nodename", examChapterEntityList.get(i).getNodename());
                            intent.putExtra("contenttype", "chapter");
                            startActivity(intent);
                        }
                    }
                }
            }
        });
        examChapterListAdapter.setOnChildClickListener(new ExamChapterListAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int childId, int i) {
                if (examChapterEntityList.size() > 0) {
                    if (i < examChapterEntityList.size()) {
                        // Only the ll_history_practice child is handled; clicks on any other child
                        // id are ignored.
                        if (childId == R.id.ll_history_practice) {
                            // Stored before the request because the history callback carries no
                            // chapter of its own.
                            dealChapter = examChapterEntityList.get(i);
                            requestGetPracticeHistory(examChapterEntityList.get(i).getNodeid());
                        }
                    }
                }
            }
        });
        binding.statusViewQuestionBank.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                LogUtils.e("setOnRetryClickListener", "------setOnRetryClickListener------");
                // Retries only when the status view reports a status other than 0; it shows the
                // loading state itself and asks the presenter for no dialog.
                if (binding.statusViewQuestionBank.getViewStatus() != 0) {
                    binding.statusViewQuestionBank.showLoading();
                    requestGetQuestionChapterList(false);
                }
            }
        });
    }

    /**
     * The only chapter-list request made with showDialog true, so just this first lazy load asks
     * the presenter for its loading dialog.
     */
    @Override
    public void loadDataStart() {
        requestGetQuestionChapterList(true);
    }

    private void initListener() {
        binding.llExamType.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, EditStudyTypeActivity.class);
                startActivity(intent);
            }
        });
        binding.llMindPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, SmartPracticeActivity.class);
                startActivity(intent);
            }
        });
        binding.llWrongQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, WrongQuestionActivity.class);
                startActivity(intent);
            }
        });
        binding.llFavQuestion.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent();
                intent.setClass(mContext, FavQuestionActivity.class);
                startActivity(intent);
            }
        });
        binding.llExamSearch.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                ActivityOptionsCompat activityOptionsCompat
                        = ActivityOptionsCompat.makeSceneTransitionAnimation(getActivity(), binding.llExamSearch, "search");
                startActivity(intent, activityOptionsCompat.toBundle());
            }
        });
        binding.llExamSearch2.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                Intent intent = new Intent(mContext, SearchActivity.class);
                startActivity(intent);
            }
        });
        // Load-more is disabled, so pull-to-refresh is the only gesture that starts a load here.
        binding.smartQuestionBank.setEnableLoadMore(false);
        binding.smartQuestionBank.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Resets the no-more-data flag before each pull-to-refresh request.
                refreshLayout.setNoMoreData(false);
                requestGetQuestionChapterList(false);
            }
        });
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads only when the fragment is marked visible to the user, so a resumed but hidden
        // tab makes no request.
        if (getUserVisibleHint()) {
            String curUserId = new UserBean(mContext).getUid();
            // A changed user id reloads quietly, keeping the old rows visible until the reply
            // arrives; with the same user it reloads only when the list is empty, showing the
            // loading state first. For example, switching accounts and returning to this tab
            // triggers a quiet reload.
            if (!curUserId.equals(requestUserId)) {
                requestGetQuestionChapterList(false);
            } else {
                if (examChapterEntityList.size() <= 0) {
                    binding.statusViewQuestionBank.showLoading();
                    requestGetQuestionChapterList(false);
                }
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        // Routes visibility changes into onResume and onPause, so becoming visible while already
        // resumed runs the same reload checks as a real resume; becoming hidden calls onPause,
        // which only calls super.
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && isResumed()) {
            onResume();
        } else if (!isVisibleToUser) {
            onPause();
        }
    }

    private void requestGetQuestionChapterList(boolean showDialog) {
        // Records the user id before sending, so onResume sees this request's user even if the
        // reply fails.
        requestUserId = new UserBean(mContext).getUid();
        if (getQuestionChapterListPresenter == null) {
            getQuestionChapterListPresenter = new GetQuestionChapterListPresenter();
            getQuestionChapterListPresenter.attachView(this);
        }
        // The chapter-list request carries no parameters of its own.
        Map<String, String> params = new HashMap<>();
        getQuestionChapterListPresenter.loadGetQuestionChapterList(mContext, params, showDialog);
    }

    @Override
    public void onGetQuestionChapterListSuccess(GetQuestionChapterListResEntity getQuestionChapterListResEntity) {
        try {
            // Clearing before adding makes each reply fully replace the old rows; a null
            // chapterlist leaves the list empty, which then shows the empty state.
            examChapterEntityList.clear();
            List<ExamChapterEntity> chapterlist = getQuestionChapterListResEntity.getChapterlist();
            if (chapterlist != null) {
                examChapterEntityList.addAll(chapterlist);
            }
            examChapterListAdapter.notifyDataSetChanged();
            // Finishes the pull-to-refresh when the layout is refreshing; every other request path
            // (first load, resume, retry, events, clear success) ends with finishLoadMore instead.
            if (binding.smartQuestionBank.getState() == RefreshState.Refreshing) {
                binding.smartQuestionBank.finishRefresh(true);
            } else {
                binding.smartQuestionBank.finishLoadMore(true);
            }
            if (examChapterEntityList.size() > 0) {
                binding.statusViewQuestionBank.showContent();
            } else {
                binding.statusViewQuestionBank.showEmpty();
            }
        } catch (Exception e) {
        }
    }

    @Override
    public void onGetQuestionChapterListFailed(String message) {
        try {
            // After this clear the list is empty, so the state shown is error when a network is
            // connected and no-network otherwise.
            examChapterEntityList.clear();
            examChapterListAdapter.notifyDataSetChanged();
            if (binding.smartQuestionBank.getState() == RefreshState.Refreshing) {
                binding.smartQuestionBank.finishRefresh(false);
            } else {
                binding.smartQuestionBank.finishLoadMore(false);
            }
            if (examChapterEntityList.size() > 0) {
                binding.statusViewQuestionBank.showContent();
            } else {
                if (AppUtils.isConnectNet(mContext)) {
                    binding.statusViewQuestionBank.showError();
                } else {
                    binding.statusViewQuestionBank.showNoNetwork();
                }
            }
        } catch (Exception e) {
        }
    }

    private void requestGetPracticeHistory(String nodeid) {
        if (getPracticeHistoryPresenter == null) {
            getPracticeHistoryPresenter = new GetPracticeHistoryPresenter();
            getPracticeHistoryPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("nodeid", nodeid);
        // Sends the tapped chapter's node id and asks the presenter for its loading dialog.
        getPracticeHistoryPresenter.loadGetPracticeHistory(mContext, params, true);
    }

    @Override
    public void onGetPracticeHistorySuccess(GetPracticeHistoryResEntity getPracticeHistoryResEntity) {
        // A null reply or a null history list opens nothing; an empty but non-null list still
        // opens the dialog.
        if (getPracticeHistoryResEntity != null) {
            List<PracticeHistoryEntity> history = getPracticeHistoryResEntity.getHistory();
            if (history != null) {
                // A new dialog is built for each reply, and the field then refers to it instead of
                // any earlier one.
                historyPracticeDialog = new HistoryPracticeDialog(mContext);
                // Uses the chapter stored at the click, so the title names the chapter that was
                // tapped when the request went out.
                historyPracticeDialog.setTitleText(dealChapter.getNodename());
                historyPracticeDialog.setData(history);
                historyPracticeDialog.setOnPracticeHistoryListener(new HistoryPracticeDialog.OnPracticeHistoryListener() {
                    @Override
                    public void clear() {
                        // The dialog's clear action sends the clear request for dealChapter.
                        requestClearPracticeHistory();
                    }
                });
                historyPracticeDialog.show();
            }
        }
    }

    @Override
    public void onGetPracticeHistoryFailed(String message) {
        // A failure only shows the message as a toast; no dialog opens.
        ToastUtils.showCenterToast(message, false);
    }

    private void requestClearPracticeHistory() {
        if (clearPracticeHistoryPresenter == null) {
            clearPracticeHistoryPresenter = new ClearPracticeHistoryPresenter();
            clearPracticeHistoryPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        // Clears history for the same chapter the dialog was opened for, again through
        // dealChapter.
        params.put("nodeid", dealChapter.getNodeid());
        clearPracticeHistoryPresenter.loadClearPracticeHistory(mContext, params, true);
    }

    @Override
    public void onClearPracticeHistorySuccess(String message) {
        // Empties the dialog only if one exists and is still showing, then reloads the chapter
        // list without the presenter's dialog.
        if (historyPracticeDialog != null) {
            if (historyPracticeDialog.isShowing()) {
                historyPracticeDialog.clearData();
            }
        }
        requestGetQuestionChapterList(false);
    }

    @Override
    public void onClearPracticeHistoryFailed(String message) {
        // A failed clear only shows the message; the dialog and the chapter list stay as they are.
        ToastUtils.showCenterToast(message, false);
    }

    @Override
    public void showLoadingDialog(String message, boolean cancel_outside) {
        // Dismisses any existing loading dialog before showing the new one, so two never stack.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(message, cancel_outside);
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
        // Pairs with the register call in onCreateFragment so events stop after destruction.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent eventBean) {
        // Runs on the main thread. An exam type change updates the title and reloads the chapters,
        // a head exam name update only refreshes the title, and a finished practice only reloads;
        // any other event type is ignored.
        if (eventBean.getType() == AppConstants.EVENT_EXAM_TYPE_CHANGE) {
            binding.tvExamSection.setText(AppUtils.getHeadExamTitle());
            requestGetQuestionChapterList(false);
        } else if (eventBean.getType() == AppConstants.EVENT_HEAD_EXAM_NAME_UPDATE) {
            binding.tvExamSection.setText(AppUtils.getHeadExamTitle());
        } else if (eventBean.getType() == AppConstants.EVENT_FINISH_ONE_QUESTION_PRACTICE) {
            requestGetQuestionChapterList(false);
        }
    }
}
