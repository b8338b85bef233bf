/*
 * Shows the user's favourited questions grouped by chapter and lets them open a chapter either as
 * read-only explanations or as practice. init builds the title and the list, registers the
 * listeners and leaves the status view loading. onResume, the retry button and pull-to-refresh all
 * go through requestGetQuestionChapterList, whose presenter reports back through
 * onGetQuestionChapterListSuccess or onGetQuestionChapterListFailed. Those callbacks refill the
 * shared examChapterEntityList, stop the refresh animation and switch the status view to content
 * or empty. Taps on a row's child views read that same list by position to build the
 * DoExamActivity intent.
 */
package cn.misalor.studentapp.ui.question;

import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.LinearLayoutManager;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.adapter.FavQuestionListAdapter;
import cn.misalor.studentapp.base.BaseActivity;
import cn.misalor.studentapp.databinding.ActivityFavQuestionBinding;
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

public class FavQuestionActivity extends BaseActivity<ActivityFavQuestionBinding> implements MVPContract.IGetQuestionChapterListView {

    /**
     * The callbacks only clear and refill this list object, never reassign it, and then notify the
     * adapter that was built from it, so the rows and the click handlers see the same data.
     */
    private List<ExamChapterEntity> examChapterEntityList = new ArrayList<>();

    private FavQuestionListAdapter favQuestionListAdapter;

    /**
     * Created lazily by the first request and attached to this activity once; later requests reuse
     * it.
     */
    private GetQuestionChapterListPresenter getQuestionChapterListPresenter;

    @Override
    public void init() {
        binding.llTitle.tvTitleContent.setVisibility(View.VISIBLE);
        binding.llTitle.tvTitleContent.setText(UiUtils.getString(R.string.string_fav));

        binding.rcFavQuestion.setLayoutManager(new LinearLayoutManager(mContext));
        favQuestionListAdapter = new FavQuestionListAdapter(examChapterEntityList);
        binding.rcFavQuestion.setAdapter(favQuestionListAdapter);

        // Must run after the adapter is created, because initListener registers the child-click
        // listener on favQuestionListAdapter.
        initListener();

        // The loading state stays until a success or failure callback calls showContent or
        // showEmpty.
        binding.statusFavQuestion.showLoading();
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, not only at creation, so coming back from DoExamActivity reloads
        // the favourites; false means no loading dialog.
        requestGetQuestionChapterList(false);
    }

    private void initListener() {
        binding.llTitle.llBack.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                FavQuestionActivity.this.finish();
            }
        });

        favQuestionListAdapter.setOnChildClickListener(new FavQuestionListAdapter.OnChildClickListener() {
            @Override
            public void onChildClick(int childViewId, int position) {
                // Guards against a position from a row that was drawn before a reload emptied or
                // shortened the list.
                if(examChapterEntityList.size()>0 && position < examChapterEntityList.size()) {
                    if (childViewId == R.id.tv_see_parsing) {
                        // The intent is only built when haveTotalQuestion accepts the chapter's
                        // totalquestion; otherwise the tap does nothing.
                        if (AppUtils.haveTotalQuestion(examChapterEntityList.get(position).getTotalquestion())) {
                            Intent intent = new Intent();
                            intent.setClass(mContext, DoExamActivity.class);
                            intent.putExtra("nodeid", examChapterEntityList.get(position).getNodeid());
                            intent.putExtra("nodename", examChapterEntityList.get(position).getNodename());
                            intent.putExtra("contenttype", "fav");
                            // The direct-explanation path sends isDirectParsing and no ordermode
                            // extra.
                            intent.putExtra("isDirectParsing", true);
                            startActivity(intent);
                        }

                    } else if (childViewId == R.id.tv_to_practice) {
                        // A new dialog is built on each tap, tagged with the same "fav" content
                        // type that goes into the intents.
                        DoExamModeDialog doExamModeDialog = new DoExamModeDialog(mContext, "fav");
                        doExamModeDialog.setOnClickModeListener(new DoExamModeDialog.OnClickModeListener() {
                            @Override
                            public void onRandom() {
                                // The bounds are checked again because the dialog can stay open
                                // while a reload replaces the list; position was captured from the
                                // outer click.
                                if (position < examChapterEntityList.size() && AppUtils.haveTotalQuestion(examChapterEntityList.get(position).getTotalquestion())) {
                                    Intent intent = new Intent();
                                    intent.setClass(mContext, DoExamActivity.class);
                                    intent.putExtra("nodeid", examChapterEntityList.get(position).getNodeid());
                                    intent.putExtra("nodename", examChapterEntityList.get(position).getNodename());
                                    intent.putExtra("contenttype", "fav");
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
                                    intent.putExtra("contenttype", "fav");
                                    // Same intent as the random branch except that ordermode is
                                    // "seqorder".
                                    intent.putExtra("ordermode", "seqorder");
                                    startActivity(intent);
                                }

                            }
                        });
                        doExamModeDialog.show();

                    }
                }

            }
        });

        binding.statusFavQuestion.setOnRetryClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Retry only triggers a request when the status view reports a status other than
                // 0, and then shows the loading dialog.
                if(binding.statusFavQuestion.getViewStatus() != 0){
                    requestGetQuestionChapterList(true);
                }

            }
        });

        binding.smartFavQuestion.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(RefreshLayout refreshLayout) {
                // Clears any earlier no-more-data flag before reloading.
                refreshLayout.setNoMoreData(false);
                requestGetQuestionChapterList(false);
            }
        });
    }

    private void requestGetQuestionChapterList(boolean isShowLoading) {
        // A fresh UserBean is read on each request to supply the current examsectionid.
        UserBean userBean = new UserBean(mContext);

        if(getQuestionChapterListPresenter ==null){
            getQuestionChapterListPresenter = new GetQuestionChapterListPresenter();
            getQuestionChapterListPresenter.attachView(FavQuestionActivity.this);
        }
        Map<String, String> params = new HashMap<>();
        params.put("examsectionid", userBean.getExamsectionid());
        params.put("datatype", "fav");

        // The result comes back through this activity's success or failure callback, since the
        // presenter was attached to it above.
        getQuestionChapterListPresenter.loadGetQuestionChapterList(mContext, params, isShowLoading);
    }

    @Override
    public void onGetQuestionChapterListSuccess(GetQuestionChapterListResEntity resEntity) {
        try {
            // Clearing first means a null chapterlist leaves the list empty, which leads to the
            // empty state below.
            examChapterEntityList.clear();
            List<ExamChapterEntity> chapterlist = resEntity.getChapterlist();
            if (chapterlist != null) {
                examChapterEntityList.addAll(chapterlist);
            }

            favQuestionListAdapter.notifyDataSetChanged();

            // A pull-to-refresh request is ended with finishRefresh; requests from onResume or
            // retry are not in the Refreshing state and go to finishLoadMore.
            if (binding.smartFavQuestion.getState() == RefreshState.Refreshing) {
                binding.smartFavQuestion.finishRefresh(true);
            } else {
                binding.smartFavQuestion.finishLoadMore(true);
            }

            if (examChapterEntityList.size() > 0) {
                binding.statusFavQuestion.showContent();
            } else {
                binding.statusFavQuestion.showEmpty();
            }
        }catch (Exception e){
        }

    }

    @Override
    public void onGetQuestionChapterListFailed(String errorMsg) {
        try {
            // On failure the previously shown favourites are dropped and the empty state is shown,
            // whatever the list held before.
            ToastUtils.ToastShort(mContext, errorMsg);
            examChapterEntityList.clear();
            favQuestionListAdapter.notifyDataSetChanged();
            if (binding.smartFavQuestion.getState() == RefreshState.Refreshing) {
                binding.smartFavQuestion.finishRefresh(false);
            } else {
                binding.smartFavQuestion.finishLoadMore(false);
            }

            binding.statusFavQuestion.showEmpty();
        }catch (Exception e){
        }

    }

    @Override
    public void showLoadingDialog(String loadingText, boolean isTouchCancel) {
        // Any open dialog is dismissed first, so only one loading dialog is on screen at a time.
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
        displayLoadingDialog(loadingText, isTouchCancel);
    }

    @Override
    public void hideLoadingDialog() {
        if (loadingDialog != null) {
            dismissLoadingDialog();
        }
    }
}
