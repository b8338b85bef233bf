/*
 * Calls the WeChat authorise-and-prepare-recharge interface and hands the outcome to the bound
 * view. attachView supplies the view, the model and a subscription container. loadGetWxReadyCharge
 * shows a loading dialog, registers a subscriber, and starts the model request. The subscriber
 * hides the dialog and reports either the response data or a failure message. detachView
 * unsubscribes pending requests.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetWxReadyChargeResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * modify：微信授权并准备充值接口Presenter类
 */

public class GetWxReadyChargePresenter implements MVPContract.IGetWxReadyChargePresenter {

    private MVPContract.IGetWxReadyChargeView getWxReadyChargeView;
    private MVPContract.IGetWxReadyChargeModel getWxReadyChargeModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetWxReadyCharge(Context mContext, Map<String, String> paramsMap, boolean isShowLoading) {
        // The loading dialog is shown on every call; the isShowLoading argument is not consulted
        // in this presenter.
        getWxReadyChargeView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        Subscriber<BaseBean<GetWxReadyChargeResEntity>> subscriber = new Subscriber<BaseBean<GetWxReadyChargeResEntity>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getWxReadyChargeView.hideLoadingDialog();
                // Errors raised by the model's stream surface as the generic net_error text rather
                // than the exception's own message.
                getWxReadyChargeView.onGetWxReadyChargeFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetWxReadyChargeResEntity> value) {
                getWxReadyChargeView.hideLoadingDialog();
                if (value.isSuccess()) {
                    getWxReadyChargeView.onGetWxReadyChargeSuccess(value.getData());
                } else {
                    getWxReadyChargeView.onGetWxReadyChargeFailed(value.getDesc());
                }
            }
        };
        // Registering before the request starts lets detachView cancel it even while the request
        // is still in flight.
        compositeSubscription.add(subscriber);
        getWxReadyChargeModel.toGetWxReadyCharge(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetWxReadyChargeView getWxReadyChargeView) {
        // Must run before any load; the fields set here are dereferenced unconditionally there.
        this.getWxReadyChargeView = getWxReadyChargeView;
        getWxReadyChargeModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
