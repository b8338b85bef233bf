/*
 * Shows the student's question-practice statistics and a list of subjects, and sends taps on them
 * to the practice screens. A delayed first load requests the study stats. Whether that call
 * succeeds or fails, the subject list is requested next, so within that chain the stats call runs
 * before the list call. Subject rows open an exam, a chapter list or a practice-history dialog.
 * The dialog's clear action reuses the node id recorded when the history was requested. EventBus
 * messages rerun the whole chain when the exam type changes, or refresh only the subject list
 * after a practice finishes.
 */
package cn.misalor.studentapp.ui.mine;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.adapter.ExamSubjectListAdapter;
import cn.misalor.studentapp.base.BaseLazyFragment;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.databinding.FragmentExamQuestionStatisticsBinding;
import cn.misalor.studentapp.entity.ExamQuestionSubjectEntity;
import cn.misalor.studentapp.entity.GetPracticeHistoryResEntity;
import cn.misalor.studentapp.entity.GetQuestionStudyStatResEntity;
import cn.misalor.studentapp.entity.GetSubjectListResEntity;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.entity.PracticeHistoryEntity;
import cn.misalor.studentapp.entity.QuestionStudyStatEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.ClearPracticeHistoryPresenter;
import cn.misalor.studentapp.presenter.GetPracticeHistoryPresenter;
import cn.misalor.studentapp.presenter.GetQuestionStudyStatPresenter;
import cn.misalor.studentapp.presenter.GetSubjectListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.ui.question.DoExamActivity;
import cn.misalor.studentapp.ui.question.MockRealQuestionActivity;
import cn.misalor.studentapp.ui.question.SmartPracticeActivity;
import cn.misalor.studentapp.ui.question.SubjectChapterListActivity;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.widget.dialog.HistoryPracticeDialog;

import com.chad.library.adapter.base.BaseQuickAdapter;
import com.chad.library.adapter.base.listener.OnItemClickListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ExamQuestionStatisticsFragment extends BaseLazyFragment<FragmentExamQuestionStatisticsBinding>
        implements MVPContract.IGetQuestionStudyStatView, MVPContract.IGetSubjectListView,
        MVPContract.IGetPracticeHistoryView, MVPContract.IClearPracticeHistoryView {
    /**
     * This is the same list instance passed to the adapter. The callbacks clear and refill it in
     * place and then notify the adapter, instead of assigning a new list.
     */
    private List<ExamQuestionSubjectEntity> examQuestionSubjectEntityList = new ArrayList<>();
    /**
     * Each presenter stays null until its first request. That request creates it and attaches this
     * fragment as its view, and later requests reuse the same instance.
     */
    private GetQuestionStudyStatPresenter getQuestionStudyStatPresenter;
    private GetSubjectListPresenter getSubjectListPresenter;
    private GetPracticeHistoryPresenter getPracticeHistoryPresenter;
    private ClearPracticeHistoryPresenter clearPracticeHistoryPresenter;

    /**
     * Node id and name of the row whose practice history was last requested. The history dialog
     * title and the clear-history request read them, so they must be set before the history
     * request is sent.
     */
    private String dealNodeId = "";
    private String dealNodeName = "";

    /**
     * Replaced by a new dialog on each history response that carries a history list. The clear
     * callback checks that it is still showing before emptying it.
     */
    HistoryPracticeDialog historyPracticeDialog;

    /**
     * Hold the row most recently opened as a chapter list. Only onChapterList writes them, and
     * they are copied straight into that intent.
     */
    String mNodeId = "";
    String mNodeName = "";

    @Override
    public void onCreateFragment(Bundle savedInstanceState) {
        // EventBus rejects a second registration of the same subscriber, so registration is
        // skipped when this instance is already registered.
        if (!EventBus.getDefault().isRegistered(this)) {
            EventBus.getDefault().register(this);
        }

        initListener();
        binding.rcQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        examSubjectListAdapter = new ExamSubjectListAdapter(examQuestionSubjectEntityList);
        binding.rcQuestion.setAdapter(examSubjectListAdapter);

        examSubjectListAdapter.setOnItemClickListener(new OnItemClickListener() {
            @Override
            public void onItemClick(BaseQuickAdapter<?, ?> adapter, View view, int position) {

                // Positions at or past the end of the current list are ignored. A valid row opens
                // DoExamActivity only when haveTotalQuestion accepts its totalquestion value;
                // otherwise the tap does nothing.
                if (examQuestionSubjectEntityList.size() > 0 && position < examQuestionSubjectEntityList.size()) {
                    if (AppUtils.haveTotalQuestion(examQuestionSubjectEntityList.get(position).getTotalquestion())) {
                        Intent intent = new Intent();
                        intent.setClass(mContext, DoExamActivity.class);
                        intent.putExtra("nodeid", examQuestionSubjectEntityList.get(position).getNodeid());
                        intent.putExtra("nodename", examQuestionSubjectEntityList.get(position).getNodename());
                        intent.putExtra("contenttype", "ai");
                        startActivity(intent);
                    }
                }
            }
        });

        examSubjectListAdapter.setOnChildClickListener(new ExamSubjectListAdapter.OnChildClickListener() {
            @Override
            public void onHistory(int position) {
                // Both child callbacks check the position against the list as it is now, because a
                // refresh may have cleared or shortened it.
                if (examQuestionSubjectEntityList.size() > 0 && position < examQuestionSubjectEntityList.size()
                        && position >= 0) {
                    dealNodeId = examQuestionSubjectEntityList.get(position).getNodeid();
                    dealNodeName = examQuestionSubjectEntityList.get(position).getNodename();
                    requestGetPracticeHistory(examQuestionSubjectEntityList.get(position).getNodeid());
                }
            }

            @Override
            public void onChapterList(int position) {
                if (examQuestionSubjectEntityList.size() > 0 && position < examQuestionSubjectEntityList.size()
                        && position >= 0) {
                    mNodeId = examQuestionSubjectEntityList.get(position).getNodeid();
                    mNodeName = examQuestionSubjectEntityList.get(position).getNodename();
                    Intent intent = new Intent(mContext, SubjectChapterListActivity.class);
                    intent.putExtra("nodeid", mNodeId);
                    intent.putExtra("nodename", mNodeName);
                    startActivity(intent);
                }
            }
        });
    }

    private ExamSubjectListAdapter examSubjectListAdapter;

    private void initListener() {
        binding.llQuestionTrue.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, MockRealQuestionActivity.class);
                // The real-question row and the mock row open the same activity. Only this from
                // extra, 1 here and 2 below, tells the two entries apart.
                intent.putExtra("from", 1);
                startActivity(intent);
            }
        });

        binding.llQuestionMock.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, MockRealQuestionActivity.class);
                intent.putExtra("from", 2);
                startActivity(intent);
            }
        });

        binding.llQuestionBank.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // Posts EVENT_MAIN_SWITCH_QUESTION with an empty payload for another subscriber to
                // handle, then finishes the hosting activity.
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_MAIN_SWITCH_QUESTION, ""));
                getActivity().finish();
            }
        });

        binding.llPractice.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                Intent intent = new Intent();
                intent.setClass(mContext, SmartPracticeActivity.class);
                startActivity(intent);
            }
        });
    }

    private Handler handler = new Handler();

    @Override
    public void loadDataStart() {
        // The first stats request runs 200 ms after lazy loading starts. onDestroy removes the
        // pending runnable if the fragment is destroyed before it fires.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                requestGetQuestionStudyStat(true);
            }
        }, 200);
    }

    private void requestGetQuestionStudyStat(boolean showLoading) {
        if (getQuestionStudyStatPresenter == null) {
            getQuestionStudyStatPresenter = new GetQuestionStudyStatPresenter();
            getQuestionStudyStatPresenter.attachView(this);
        }

        // The stats request sends no parameters. Both callers pass showLoading true.
        HashMap<String, String> hashMap = new HashMap<>();
        getQuestionStudyStatPresenter.loadGetQuestionStudyStat(mContext, hashMap, showLoading);
    }

    @Override
    public void onGetQuestionStudyStatSuccess(GetQuestionStudyStatResEntity getQuestionStudyStatResEntity) {
        // Null levels are skipped, but the subject list is still requested below, so the list
        // loads even when the stats body is missing.
        if (getQuestionStudyStatResEntity != null) {
            QuestionStudyStatEntity questionstat = getQuestionStudyStatResEntity.getQuestionstat();
            if (questionstat != null) {
                binding.tvAccuracyPer.setText(questionstat.getAccuracyper());
                binding.tvTotalUseTimes.setText(questionstat.getTotalusetimes());
                binding.tvPracticeCount.setText(questionstat.getPracticecount());
                binding.tvExceper.setText(questionstat.getExceper());
            }
        }

        requestSubjectList();
    }

    @Override
    public void onGetQuestionStudyStatFailed(String errorMsg) {
        // A stats failure shows no message and goes straight on to the list request, so the
        // subject list does not depend on the stats call.
        requestSubjectList();
    }

    private void requestSubjectList() {
        // A new UserBean is built on each call, so the exam section id is read fresh for every
        // list request, including one triggered by an event.
        UserBean userBean = new UserBean(mContext);

        if (getSubjectListPresenter == null) {
            getSubjectListPresenter = new GetSubjectListPresenter();
            getSubjectListPresenter.attachView(this);
        }

        Map<String, String> map = new HashMap<>();
        map.put("examsectionid", userBean.getExamsectionid());

        // Passes showLoading false, unlike the stats request that comes before it in the chain.
        getSubjectListPresenter.loadGetSubjectList(mContext, map, false);
    }

    @Override
    public void onGetSubjectListSuccess(GetSubjectListResEntity getSubjectListResEntity) {
        // The list is cleared before the null checks. A null response or a null subject list
        // therefore leaves the screen with no rows.
        examQuestionSubjectEntityList.clear();

        if (getSubjectListResEntity != null && getSubjectListResEntity.getSubjectlist() != null) {
            examQuestionSubjectEntityList.addAll(getSubjectListResEntity.getSubjectlist());
        }

        examSubjectListAdapter.notifyDataSetChanged();
    }

    @Override
    public void onGetSubjectListFailed(String errorMsg) {
        // On failure the old rows are dropped as well, so the row handlers find no stale subjects
        // to act on.
        examQuestionSubjectEntityList.clear();
        examSubjectListAdapter.notifyDataSetChanged();
    }

    private void requestGetPracticeHistory(String nodeid) {
        if (getPracticeHistoryPresenter == null) {
            getPracticeHistoryPresenter = new GetPracticeHistoryPresenter();
            getPracticeHistoryPresenter.attachView(this);
        }

        Map<String, String> map = new HashMap<>();
        map.put("nodeid", nodeid);

        // Passes showLoading true, so the inline progress view appears while the history loads.
        getPracticeHistoryPresenter.loadGetPracticeHistory(mContext, map, true);
    }

    @Override
    public void onGetPracticeHistorySuccess(GetPracticeHistoryResEntity getPracticeHistoryResEntity) {
        if (getPracticeHistoryResEntity != null) {
            List<PracticeHistoryEntity> practicehistory = getPracticeHistoryResEntity.getHistory();
            // The dialog opens only for a non-null history list. An empty list still opens it,
            // titled with the dealNodeName recorded before the request.
            if (practicehistory != null) {
                historyPracticeDialog = new HistoryPracticeDialog(mContext);
                historyPracticeDialog.setTitleText(dealNodeName);
                historyPracticeDialog.setData(practicehistory);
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
    public void onGetPracticeHistoryFailed(String errorMsg) {
        ToastUtils.showCenterToast(errorMsg, false);
    }

    private void requestClearPracticeHistory() {
        if (clearPracticeHistoryPresenter == null) {
            clearPracticeHistoryPresenter = new ClearPracticeHistoryPresenter();
            clearPracticeHistoryPresenter.attachView(this);
        }

        Map<String, String> map = new HashMap<>();
        // Sends dealNodeId, the node of the last history request, rather than any value taken from
        // the dialog.
        map.put("nodeid", dealNodeId);

        clearPracticeHistoryPresenter.loadClearPracticeHistory(mContext, map, true);
    }

    @Override
    public void onClearPracticeHistorySuccess(String errorMsg) {
        if (historyPracticeDialog != null) {
            // Only a dialog still on screen is emptied. If it was dismissed before the clear
            // finished, nothing changes locally.
            if (historyPracticeDialog.isShowing()) {
                historyPracticeDialog.clearData();
            }
        }
    }

    @Override
    public void onClearPracticeHistoryFailed(String errorMsg) {
        ToastUtils.showCenterToast(errorMsg, false);
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        // Loading is shown with the fragment's own progress view rather than a dialog. Any
        // exception from the visibility call is caught and ignored.
        try {
            binding.progressQuestionStatistics.setVisibility(View.VISIBLE);
        } catch (Exception exception) {

        }
    }

    @Override
    public void hideLoadingDialog() {
        try {
            binding.progressQuestionStatistics.setVisibility(View.GONE);
        } catch (Exception exception) {

        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // Drops the delayed stats request if it has not run yet, so it cannot fire after
        // destruction.
        handler.removeCallbacksAndMessages(null);

        // Pairs with the guarded registration in onCreateFragment.
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MessageEvent messageEvent) {
        // An exam-type change reruns the full chain, stats then subjects. A finished practice
        // refreshes only the subject list, without the progress view.
        if (messageEvent.getType() == AppConstants.EVENT_EXAM_TYPE_CHANGE) {
            requestGetQuestionStudyStat(true);
        } else if (messageEvent.getType() == AppConstants.EVENT_FINISH_ONE_QUESTION_PRACTICE) {
            requestSubjectList();
        }
    }
}
