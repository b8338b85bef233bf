/*
 * Sends a like or unlike request for a post comment and reports the result to the attached view.
 * attachView must run first to set the view, create the model and create the subscription
 * container. loadLikePostComment registers a new subscriber and passes it to the model with the
 * request parameters. On a response or an error the subscriber hides the loading dialog and calls
 * the view's success or failure method.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.LikePostCommentResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * modify：喜欢/取消喜欢评论接口Presenter类
 */

public class LikePostCommentPresenter implements MVPContract.ILikePostCommentPresenter {

    private MVPContract.ILikePostCommentView likePostCommentView;
    private MVPContract.ILikePostCommentModel likePostCommentModel;
    /**
     * Shared by every request of this presenter so that detachView can unsubscribe them all at
     * once.
     */
    private CompositeSubscription compositeSubscription;
    @Override
    public void loadLikePostComment(Context mContext, Map<String, String> paramsMap, boolean showLoading) {
        // With showLoading false no dialog opens, but both callbacks still call hideLoadingDialog.
        if (showLoading) {
            likePostCommentView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<LikePostCommentResEntity>> subscriber = new Subscriber<BaseBean<LikePostCommentResEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                likePostCommentView.hideLoadingDialog();
                likePostCommentView.onLikePostCommentFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<LikePostCommentResEntity> value) {
                likePostCommentView.hideLoadingDialog();
                // Only a response with isSuccess true passes its data on; otherwise the server's
                // description is reported as the failure.
                if (value.isSuccess()) {
                    likePostCommentView.onLikePostCommentSuccess(value.getData());
                } else {
                    likePostCommentView.onLikePostCommentFailed(value.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        likePostCommentModel.toLikePostComment(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        // clear() cancels pending requests and keeps the container usable for later loads.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ILikePostCommentView likePostCommentView) {
        this.likePostCommentView = likePostCommentView;
        likePostCommentModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
