/*
 * Fetches the points-mall home page data for a view. attachView binds the view and creates the
 * model and subscription container, and loadIntegralMallHome relies on all three. A load
 * optionally shows a loading dialog, builds a subscriber that maps the response onto the view's
 * success or failure callback, registers it, and asks the model to run the request. detachView
 * cancels registered subscribers.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.IntegralMallHomeResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * modify：积分商城首页接口Presenter类
 */

public class IntegralMallHomePresenter implements MVPContract.IIntegralMallHomePresenter {

    private MVPContract.IIntegralMallHomeView integralMallHomeView;
    private MVPContract.IIntegralMallHomeModel integralMallHomeModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadIntegralMallHome(Context mContext, Map<String, String> paramsMap, boolean isShowLoading) {
        // When this flag is false no dialog is opened, yet the callbacks still call
        // hideLoadingDialog.
        if (isShowLoading) {
            integralMallHomeView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<IntegralMallHomeResEntity>> subscriber = new Subscriber<BaseBean<IntegralMallHomeResEntity>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                integralMallHomeView.hideLoadingDialog();
                // A stream error is reported with net_error; a response-level failure is handled
                // separately in onNext with the server's description.
                integralMallHomeView.onIntegralMallHomeFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<IntegralMallHomeResEntity> value) {
                integralMallHomeView.hideLoadingDialog();
                // Branching on isSuccess means the view gets getData only for successful
                // responses.
                if (value.isSuccess()) {
                    integralMallHomeView.onIntegralMallHomeSuccess(value.getData());
                } else {
                    integralMallHomeView.onIntegralMallHomeFailed(value.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        integralMallHomeModel.toIntegralMallHome(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        // Clears the container so that outstanding requests stop calling back into a view that is
        // going away.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IIntegralMallHomeView integralMallHomeView) {
        this.integralMallHomeView = integralMallHomeView;
        integralMallHomeModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
