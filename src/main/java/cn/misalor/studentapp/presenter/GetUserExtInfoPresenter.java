/*
 * Fetches the user's extended profile for a bound view. attachView must run first: it stores the
 * view and creates the model and the subscription container. loadGetUserExtInfo then builds a
 * subscriber, registers it, and hands it to the model, which feeds the response back through it.
 * The response data goes to onGetUserExtInfoSuccess, while a server-reported failure or a stream
 * error goes to onGetUserExtInfoFailed. detachView unsubscribes every registered subscriber so its
 * callbacks stop reaching the view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetUserExtInfoResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * modify：获取用户资料接口Presenter类
 */

public class GetUserExtInfoPresenter implements MVPContract.IGetUserExtInfoPresenter {

    private MVPContract.IGetUserExtInfoView getUserExtInfoView;
    private MVPContract.IGetUserExtInfoModel getUserExtInfoModel;
    /**
     * Holds each subscriber this presenter creates so that detachView can cancel them together; it
     * stays null until attachView runs.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetUserExtInfo(Context mContext, Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getUserExtInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<GetUserExtInfoResEntity>> subscriber = new Subscriber<BaseBean<GetUserExtInfoResEntity>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getUserExtInfoView.hideLoadingDialog();
                getUserExtInfoView.onGetUserExtInfoFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetUserExtInfoResEntity> value) {
                getUserExtInfoView.hideLoadingDialog();
                if (value.isSuccess()) {
                    getUserExtInfoView.onGetUserExtInfoSuccess(value.getData());
                } else {
                    getUserExtInfoView.onGetUserExtInfoFailed(value.getDesc());
                }
            }
        };
        // The subscriber is registered before the request starts, so a detachView that arrives
        // while the call is still pending unsubscribes it.
        compositeSubscription.add(subscriber);
        getUserExtInfoModel.toGetUserExtInfo(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetUserExtInfoView getUserExtInfoView) {
        this.getUserExtInfoView = getUserExtInfoView;
        getUserExtInfoModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
