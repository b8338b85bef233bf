/*
 * Loads further comments for a post through MVPModel and passes the result to the attached view.
 * The view, the model and the CompositeSubscription are all created in attachView, which therefore
 * has to precede any load or detachView call. loadGetMorePostComment registers a subscriber before
 * handing it to the model, and detachView cancels every subscriber registered so far.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMorePostCommentResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetMorePostCommentPresenter implements MVPContract.IGetMorePostCommentPresenter {


    private MVPContract.IGetMorePostCommentModel getMorePostCommentModel;
    private MVPContract.IGetMorePostCommentView getMorePostCommentView;
    /**
     * Collects subscribers across all loads, so several overlapping requests are cancelled
     * together by detachView.
     */
    private CompositeSubscription compositeSubscription;

    /**
     * Both branches of the subscriber end in onGetMorePostCommentFailed or
     * onGetMorePostCommentSuccess, each preceded by hideLoadingDialog.
     */
    @Override
    public void loadGetMorePostComment(final Context context, final Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getMorePostCommentView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetMorePostCommentResEntity>> subscriber = new Subscriber<BaseBean<GetMorePostCommentResEntity>>() {
            @Override
            public void onCompleted() {

            }

            // Any thrown error maps to the fixed net_error string; the Throwable itself is
            // dropped.
            @Override
            public void onError(Throwable e) {
                getMorePostCommentView.hideLoadingDialog();
                getMorePostCommentView.onGetMorePostCommentFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMorePostCommentResEntity> getMorePostCommentBaseBean) {
                getMorePostCommentView.hideLoadingDialog();
                // Only a successful bean's getData reaches the success callback; otherwise its
                // getDesc is reported as a failure.
                if (getMorePostCommentBaseBean.isSuccess()) {
                    getMorePostCommentView.onGetMorePostCommentSuccess(getMorePostCommentBaseBean.getData());
                } else {
                    getMorePostCommentView.onGetMorePostCommentFailed(getMorePostCommentBaseBean.getDesc());
                }
            }
        };
        // Registered before subscription, so a detach that races the request can still cancel it.
        compositeSubscription.add(subscriber);
        getMorePostCommentModel.toGetMorePostComment(subscriber, paramsMap);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    /**
     * Replaces the model and composite on every attach, so a view that reattaches gets a new pair.
     */
    @Override
    public void attachView(MVPContract.IGetMorePostCommentView view) {
        getMorePostCommentView = view;
        getMorePostCommentModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
