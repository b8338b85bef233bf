/*
 * Fetches the order list for the given query map and hands the OrderListResEntity to the view, or
 * an error string if the call fails. attachView supplies the view and creates both the model and
 * the subscription set. loadOrderList and detachView depend on those fields being set, and the
 * caller decides per request whether a loading dialog appears.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.OrderListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 订单列表
 */

public class OrderListPresenter implements MVPContract.IOrderListPresenter {
    private MVPContract.IOrderListModel orderListModel;
    private MVPContract.IOrderListView orderListView;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadOrderList(Context context, Map<String, String> map, boolean isLoading) {
        // isLoading only controls whether the dialog is shown; the request and both callbacks run
        // the same either way.
        if (isLoading) {
            orderListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<OrderListResEntity>> subscriber = new Subscriber<BaseBean<OrderListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                orderListView.hideLoadingDialog();
                orderListView.onOrderListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<OrderListResEntity> orderListResEntityBaseBean) {
                orderListView.hideLoadingDialog();
                // isSuccess picks the branch: true passes getData to onOrderListSuccess, false
                // passes getDesc to onOrderListFailed. The view therefore sees exactly one of the
                // two per reply.
                if (orderListResEntityBaseBean.isSuccess()) {
                    orderListView.onOrderListSuccess(orderListResEntityBaseBean.getData());
                } else {
                    orderListView.onOrderListFailed(orderListResEntityBaseBean.getDesc());
                }

            }
        };
        compositeSubscription.add(subscriber);
        orderListModel.toOrderList(subscriber, map);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IOrderListView orderListView) {
        this.orderListView = orderListView;
        // A new model and a new subscription set are made on each attach, replacing any from an
        // earlier attach.
        orderListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
