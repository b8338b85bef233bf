/*
 * Shows a pull-to-refresh list of chapters requested with datatype "ct" for the user's exam
 * section, and opens DoExamActivity for a chosen chapter, either straight into parsing or in
 * random or sequential practice. init builds the adapter over examChapterEntityList and shows the
 * loading state. onResume, pull-to-refresh and the retry button all go through
 * requestGetQuestionChapterList, which creates and attaches the presenter on first use. The
 * presenter's success and failure callbacks refill or clear that same list, notify the adapter,
 * end the refresh or load-more, and switch the status view to content or empty.
 */
package cn.misalor.studentapp.ui.question;

import android.content.Intent;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.WrongQuestionListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityWrongQuestionBinding;
import cn.misalor.studentapp.entity.ExamChapterEntity;
import cn.misalor.studentapp.entity.GetQuestionChapterListResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.GetQuestionChapterListPresenter;
import cn.misalor.studentapp.presenter.MVPContract;
import cn.misalor.studentapp.utils.AppUtils;
import cn.misalor.studentapp.utils.ToastUtils;
import cn.misalor.studentapp.utils.UiUtils;
import cn.misalor.studentapp.widget.dialog.DoExamModeDialog;

import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class WrongQuestionActivity extends BaseActivity<ActivityWrongQuestionBinding> implements MVPContract.IGetQuestionChapterListView {
    /**
     * Passed to the adapter in init and afterwards only cleared and refilled, never reassigned,
     * with notifyDataSetChanged after each change.
     */
    private List<ExamChapterEntity> examChapterEntityList = new ArrayList<>();
    private WrongQuestionListAdapter wrongQuestionListAdapter;
    /**
     * Created and attached on the first request; every later request reuses it.
     */
    private GetQuestionChapterListPresenter getQuestionChapterListPresenter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText(UiUtils.getString(R.string.string_wrong_question));
        binding.rcWrongQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        wrongQuestionListAdapter = new WrongQuestionListAdapter(examChapterEntityList);
        binding.rcWrongQuestion.setAdapter(wrongQuestionListAdapter);
        // Must run after the adapter exists, because it registers the child click listener on it.
        initListener();
        // The loading state stays until a callback switches to content or empty; the request
        // itself is sent from onResume.
        binding.statusWrongQuestion.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Requests on every resume, not only the first, so returning from DoExamActivity reloads
        // the chapters; false means no blocking dialog.
        requestGetQuestionChapterList(false);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        // The whole list arrives in one response, so only pull-to-refresh can trigger a reload.
        binding.smartWrongQuestion.setEnableLoadMore(false);
        binding.smartWrongQuestion.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout _refreshlayout) {
                // Resets the no-more-data flag before reloading.
                _refreshlayout.setNoMoreData(false);
                requestGetQuestionChapterList(false);
            }
        });
        wrongQuestionListAdapter.setOnChildClickListener(new WrongQuestionListAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int viewId, int position) {
                // Ignores a click whose position is stale after a reload shrank or emptied the
                // list; for example, position 3 with only 2 items does nothing.
                if (examChapterEntityList.size() > 0 && position < examChapterEntityList.size()) {
                    if (viewId == R.id.tv_see_parsing) {
                        // If haveTotalQuestion rejects the chapter's totalquestion value, the
                        // click does nothing and shows no message.
                        if (AppUtils.haveTotalQuestion(examChapterEntityList.get(position).getTotalquestion())) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, DoExamActivity.class);
                            intent.putExtra("nodeid", examChapterEntityList.get(position).getNodeid());
                            intent.putExtra("nodename", examChapterEntityList.get(position).getNodename());
                            intent.putExtra("contenttype", "ct");
                            // Parsing is requested with isDirectParsing and no ordermode; the two
                            // practice paths send ordermode instead.
                            intent.putExtra("isDirectParsing", true);
                            startActivity(intent);
                        }
                    } else if (viewId == R.id.tv_to_practice) {
                        DoExamModeDialog dialog = new DoExamModeDialog(mContext, "ct");
                        dialog.setOnClickModeListener(new DoExamModeDialog.OnClickModeListener() {
                            @Override
                            public void onRandom() {
                                // Bounds are checked again because the list can be reloaded by a
                                // resume or refresh while the dialog is open.
                                if (position < examChapterEntityList.size() && AppUtils.haveTotalQuestion(examChapterEntityList.get(position).getTotalquestion())) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, DoExamActivity.class);
                                    intent.putExtra("nodeid", examChapterEntityList.get(position).getNodeid());
                                    intent.putExtra("nodename", examChapterEntityList.get(position).getNodename());
                                    intent.putExtra("contenttype", "ct");
                                    // "random" here and "seqorder" in onOrder are the only
                                    // difference between the two practice launches.
                                    intent.putExtra("ordermode", "random");
                                    startActivity(intent);
                                }
                            }

                            @Override
                            public void onOrder() {
                                if (position < examChapterEntityList.size() && AppUtils.haveTotalQuestion(examChapterEntityList.get(position).getTotalquestion())) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, DoExamActivity.class);
                                    intent.putExtra("nodeid", examChapterEntityList.get(position).getNodeid());
                                    intent.putExtra("nodename", examChapterEntityList.get(position).getNodename());
                                    intent.putExtra("contenttype", "ct");
                                    intent.putExtra("ordermode", "seqorder");
                                    startActivity(intent);
                                }
                            }
                        });
                        dialog.show();
                    }
                }
            }

        });
        binding.statusWrongQuestion.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retries only when the status view reports a status other than 0.
                if (binding.statusWrongQuestion.getViewStatus() != 0) {
                    requestGetQuestionChapterList(false);
                }
            }
        });
    }

    /**
     * isShowDialog is passed to the presenter, and every caller here passes false; a new UserBean
     * is built for each request to read examsectionid.
     */
    private void requestGetQuestionChapterList(boolean isShowDialog) {
        UserBean userBean = new UserBean(mContext);
        if (getQuestionChapterListPresenter == null) {
            getQuestionChapterListPresenter = new GetQuestionChapterListPresenter();
            getQuestionChapterListPresenter.attachView(this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("examsectionid", userBean.getExamsectionid());
        params.put("datatype", "ct");
        getQuestionChapterListPresenter.loadGetQuestionChapterList(mContext, params, isShowDialog);
    }

    @Override
    public void onGetQuestionChapterListSuccess(GetQuestionChapterListResEntity entity) {
        // Clearing first makes a reload replace the list rather than append to it; a null
        // chapterlist leaves it empty, which leads to showEmpty below.
        examChapterEntityList.clear();
        List<ExamChapterEntity> chapterlist = entity.getChapterlist();
        if (chapterlist != null) {
            examChapterEntityList.addAll(chapterlist);
        }
        wrongQuestionListAdapter.notifyDataSetChanged();
        // A request started by a pull ends the refresh; one started by onResume or retry takes the
        // else branch and calls finishLoadMore.
        if (binding.smartWrongQuestion.getState() == RefreshState.Refreshing) {
            binding.smartWrongQuestion.finishRefresh(true);
        } else {
            binding.smartWrongQuestion.finishLoadMore(true);
        }
        if (examChapterEntityList.size() > 0) {
            binding.statusWrongQuestion.showContent();
        } else {
            binding.statusWrongQuestion.showEmpty();
        }
    }

    @Override
    public void onGetQuestionChapterListFailed(String message) {
        // A failure also clears the list, so old chapters never show under the empty state; any
        // exception in this block is swallowed.
        try {
            ToastUtils.ToastShort(mContext, message);
            examChapterEntityList.clear();
            wrongQuestionListAdapter.notifyDataSetChanged();
            if (binding.smartWrongQuestion.getState() == RefreshState.Refreshing) {
                binding.smartWrongQuestion.finishRefresh(false);
            } else {
                binding.smartWrongQuestion.finishLoadMore(false);
            }
            binding.statusWrongQuestion.showEmpty();
        } catch (Exception e) {
        }
    }

    @Override
    public void showLoadingDialog(String msg, boolean cancelable) {
        // Any open dialog is dismissed before a new one is shown, so at most one stays up.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(msg, cancelable);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }

}
