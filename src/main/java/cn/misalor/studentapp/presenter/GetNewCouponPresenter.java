/*
 * Requests new coupon data through MVPModel and forwards the result to the attached view.
 * attachView has to come first, since loadGetNewCoupon and detachView both rely on the view, the
 * model and the CompositeSubscription it creates. detachView unsubscribes every request started
 * since then.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetNewCouponResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetNewCouponPresenter implements MVPContract.IGetNewCouponPresenter {


    private MVPContract.IGetNewCouponModel getNewCouponModel;
    private MVPContract.IGetNewCouponView getNewCouponView;
    /**
     * Holds all subscribers started by this presenter so that detachView can cancel them together.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetNewCoupon(final Context context, final Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getNewCouponView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetNewCouponResEntity>> subscriber = new Subscriber<BaseBean<GetNewCouponResEntity>>() {
            // No work on completion; the dialog is closed in onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getNewCouponView.hideLoadingDialog();
                getNewCouponView.onGetNewCouponFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetNewCouponResEntity> getNewCouponBaseBean) {
                getNewCouponView.hideLoadingDialog();
                // Only a bean flagged successful passes its data to onGetNewCouponSuccess. Any
                // other bean is reported through onGetNewCouponFailed with its description.
                if (getNewCouponBaseBean.isSuccess()) {
                    getNewCouponView.onGetNewCouponSuccess(getNewCouponBaseBean.getData());
                } else {
                    getNewCouponView.onGetNewCouponFailed(getNewCouponBaseBean.getDesc());
                }
            }
        };
        // Registered first, so a detach during the request still unsubscribes it.
        compositeSubscription.add(subscriber);
        getNewCouponModel.toGetNewCoupon(subscriber, paramsMap);

    }

    /**
     * clear leaves the composite open, so a later load can add to it again.
     */
    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetNewCouponView view) {
        getNewCouponView = view;
        getNewCouponModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
