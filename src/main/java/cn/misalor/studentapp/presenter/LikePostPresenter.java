/*
 * Sends a like or unlike request for a forum post and routes the response to the bound view.
 * attachView prepares the view, the model and the subscription container that loadLikePostList
 * uses. Each load creates a subscriber, registers it, and passes it to the model's toLikePost with
 * the caller's parameters. The subscriber closes the dialog and reports success data or a failure
 * message. detachView cancels pending requests.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.LikePostResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * modify：喜欢/取消喜欢微论坛（朋友圈）贴子接口Presenter类
 */

public class LikePostPresenter implements MVPContract.ILikePostPresenter {

    private MVPContract.ILikePostView likePostView;
    private MVPContract.ILikePostModel likePostModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadLikePostList(Context mContext, Map<String, String> paramsMap, boolean showLoading) {
        if (showLoading) {
            likePostView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        // A new subscriber per call, because an RxJava Subscriber is meant for a single
        // subscription.
        Subscriber<BaseBean<LikePostResEntity>> subscriber = new Subscriber<BaseBean<LikePostResEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                likePostView.hideLoadingDialog();
                // Any stream error maps to the generic net_error message; the Throwable is not
                // forwarded.
                likePostView.onLikePostFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<LikePostResEntity> value) {
                likePostView.hideLoadingDialog();
                if (value.isSuccess()) {
                    likePostView.onLikePostSuccess(value.getData());
                } else {
                    likePostView.onLikePostFailed(value.getDesc());
                }
            }
        };
        // Registered before the request begins, so detachView can unsubscribe it while the request
        // is in flight.
        compositeSubscription.add(subscriber);
        likePostModel.toLikePost(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ILikePostView likePostView) {
        // Must precede any load call, which dereferences the view, model and container set here.
        this.likePostView = likePostView;
        likePostModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
