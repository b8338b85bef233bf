/*
 * Loads the user's gift order list and hands it to the bound view. The sequence is attachView to
 * create the model and container, loadIntegralOrderList for each request, and detachView to cancel
 * pending ones. A load creates a subscriber typed for a list of orders, registers it, and starts
 * the request through the model. The subscriber then calls the view's success or failure method.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.IntegralOrderEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * modify：我的礼品订单接口Presenter类
 */

public class IntegralOrderListPresenter implements MVPContract.IIntegralOrderListPresenter {

    private MVPContract.IIntegralOrderListView integralOrderListView;
    private MVPContract.IIntegralOrderListModel integralOrderListModel;
    /**
     * Collects the subscribers of this presenter's requests; detachView empties it.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadIntegralOrderList(Context mContext, Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            integralOrderListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        // The response payload is a List of orders, so onIntegralOrderListSuccess receives the
        // list exactly as returned by getData.
        Subscriber<BaseBean<List<IntegralOrderEntity>>> subscriber = new Subscriber<BaseBean<List<IntegralOrderEntity>>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                integralOrderListView.hideLoadingDialog();
                // All stream errors, whatever their cause, are shown with the same net_error
                // string.
                integralOrderListView.onIntegralOrderListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<List<IntegralOrderEntity>> value) {
                integralOrderListView.hideLoadingDialog();
                // A response carrying isSuccess false is not an error to RxJava; it arrives here
                // and is reported through the failure callback using getDesc.
                if (value.isSuccess()) {
                    integralOrderListView.onIntegralOrderListSuccess(value.getData());
                } else {
                    integralOrderListView.onIntegralOrderListFailed(value.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        integralOrderListModel.toIntegralOrderList(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IIntegralOrderListView integralOrderListView) {
        this.integralOrderListView = integralOrderListView;
        // Each attach creates a new model and container, so a presenter can be attached again
        // after detachView.
        integralOrderListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
