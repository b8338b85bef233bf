/*
 * Loads a paper's question list through MVPModel and delivers it to the attached view. attachView
 * is the required first call, as it sets the view and creates the model and CompositeSubscription
 * used by loadGetPagerQuestionList and detachView. Requests register their subscribers in the
 * composite, and detachView cancels any that are still running.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetPaperQuestionListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetPagerQuestionListPresenter implements MVPContract.IGetPagerQuestionListPresenter {


    private MVPContract.IGetPagerQuestionListModel getPagerQuestionListModel;
    private MVPContract.IGetPagerQuestionListView getPagerQuestionListView;
    /**
     * Holds subscribers for every question-list load until detachView clears them.
     */
    private CompositeSubscription compositeSubscription;

    /**
     * The subscriber is typed on GetPaperQuestionListResEntity, and that entity is what the view
     * receives on success.
     */
    @Override
    public void loadGetPagerQuestionList(final Context context, final Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getPagerQuestionListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetPaperQuestionListResEntity>> subscriber = new Subscriber<BaseBean<GetPaperQuestionListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error reports the fixed net_error string rather than the exception's
                // message.
                getPagerQuestionListView.hideLoadingDialog();
                getPagerQuestionListView.onGetPagerQuestionListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetPaperQuestionListResEntity> getPagerQuestionListBaseBean) {
                getPagerQuestionListView.hideLoadingDialog();
                // Success follows the bean's own flag. A false flag sends getDesc to
                // onGetPagerQuestionListFailed, and getData is not passed on.
                if (getPagerQuestionListBaseBean.isSuccess()) {
                    getPagerQuestionListView.onGetPagerQuestionListSuccess(getPagerQuestionListBaseBean.getData());
                } else {
                    getPagerQuestionListView.onGetPagerQuestionListFailed(getPagerQuestionListBaseBean.getDesc());
                }
            }
        };
        // Registered before the model call, so detachView can cancel the request while it is in
        // flight.
        compositeSubscription.add(subscriber);
        getPagerQuestionListModel.toGetPagerQuestionList(subscriber, paramsMap);

    }

    @Override
    public void detachView() {
        // clear unsubscribes pending loads while keeping the composite usable for new ones.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetPagerQuestionListView view) {
        getPagerQuestionListView = view;
        getPagerQuestionListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
