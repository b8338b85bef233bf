/*
 * Retrieves the user's push-notification settings for a view. attachView must come first, because
 * loadGetUserPushSetInfo uses the view, model and container fields that it sets. A load creates
 * one subscriber, tracks it in the container, and gives it to the model with the request
 * parameters. On completion the subscriber hides the loading dialog and routes either the data or
 * a failure message to the view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetUserPushSetInfoResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * modify：获取用户信息推送设置接口Presenter类
 */

public class GetUserPushSetInfoPresenter implements MVPContract.IGetUserPushSetInfoPresenter {

    private MVPContract.IGetUserPushSetInfoView getUserPushSetInfoView;
    private MVPContract.IGetUserPushSetInfoModel getUserPushSetInfoModel;
    /**
     * Tracks the subscribers of requests in flight so that detachView can cancel them as a group.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetUserPushSetInfo(Context mContext, Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getUserPushSetInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<GetUserPushSetInfoResEntity>> subscriber = new Subscriber<BaseBean<GetUserPushSetInfoResEntity>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any error from the model's stream is reported with the generic net_error string,
                // whatever its cause; the Throwable itself is not passed on.
                getUserPushSetInfoView.hideLoadingDialog();
                getUserPushSetInfoView.onGetUserPushSetInfoFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetUserPushSetInfoResEntity> value) {
                getUserPushSetInfoView.hideLoadingDialog();
                // A response whose isSuccess is false is still delivered through onNext. Its own
                // description becomes the failure text instead of the generic network message.
                if (value.isSuccess()) {
                    getUserPushSetInfoView.onGetUserPushSetInfoSuccess(value.getData());
                } else {
                    getUserPushSetInfoView.onGetUserPushSetInfoFailed(value.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getUserPushSetInfoModel.toGetUserPushSetInfo(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetUserPushSetInfoView getUserPushSetInfoView) {
        this.getUserPushSetInfoView = getUserPushSetInfoView;
        // Each attach replaces the model and container with new ones. Subscribers held by the
        // previous container are cancelled only if detachView ran first.
        getUserPushSetInfoModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
