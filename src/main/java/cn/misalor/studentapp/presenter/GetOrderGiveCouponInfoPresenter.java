/*
 * Fetches the coupon-gift information for an order through MVPModel and reports the result to the
 * attached view. attachView must be called first, because it stores the view and builds the model
 * and CompositeSubscription that loadGetOrderGiveCouponInfo and detachView use. Each load adds its
 * subscriber to the composite before the model starts it, so detachView can cancel every
 * unfinished request.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetOrderGiveCouponInfoResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetOrderGiveCouponInfoPresenter implements MVPContract.IGetOrderGiveCouponInfoPresenter {


    private MVPContract.IGetOrderGiveCouponInfoModel getOrderGiveCouponInfoModel;
    private MVPContract.IGetOrderGiveCouponInfoView getOrderGiveCouponInfoView;
    /**
     * Accumulates subscribers from every load; clearing it cancels all of them at once.
     */
    private CompositeSubscription compositeSubscription;

    /**
     * The optional dialog is closed by whichever of onNext or onError runs, regardless of whether
     * it was opened.
     */
    @Override
    public void loadGetOrderGiveCouponInfo(final Context context, final Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getOrderGiveCouponInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetOrderGiveCouponInfoResEntity>> subscriber = new Subscriber<BaseBean<GetOrderGiveCouponInfoResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport or parsing errors map to net_error; no detail from the Throwable
                // reaches the view.
                getOrderGiveCouponInfoView.hideLoadingDialog();
                getOrderGiveCouponInfoView.onGetOrderGiveCouponInfoFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetOrderGiveCouponInfoResEntity> getOrderGiveCouponInfoBaseBean) {
                getOrderGiveCouponInfoView.hideLoadingDialog();
                // A bean with isSuccess false is reported through onGetOrderGiveCouponInfoFailed
                // with its getDesc text, and its data is not read.
                if (getOrderGiveCouponInfoBaseBean.isSuccess()) {
                    getOrderGiveCouponInfoView.onGetOrderGiveCouponInfoSuccess(getOrderGiveCouponInfoBaseBean.getData());
                } else {
                    getOrderGiveCouponInfoView.onGetOrderGiveCouponInfoFailed(getOrderGiveCouponInfoBaseBean.getDesc());
                }
            }
        };
        // Adding before the model call means a detach during the request still unsubscribes it.
        compositeSubscription.add(subscriber);
        getOrderGiveCouponInfoModel.toGetOrderGiveCouponInfo(subscriber, paramsMap);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    /**
     * Creates a new model and composite each time a view is attached.
     */
    @Override
    public void attachView(MVPContract.IGetOrderGiveCouponInfoView view) {
        getOrderGiveCouponInfoView = view;
        getOrderGiveCouponInfoModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
