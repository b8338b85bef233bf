/*
 * Loads course coupons and reports them, or a failure message, to the attached view. attachView
 * creates the model and the CompositeSubscription, so it must be called before loadGetCourseCoupon
 * or detachView. The load shows a dialog only when isShowDialog is set, registers a fresh
 * Subscriber, and lets the model run the request with the caller's params. The subscriber's
 * callbacks then hide the dialog and call the view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCourseCouponResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseCouponPresenter implements MVPContract.IGetCourseCouponPresenter {

    private MVPContract.IGetCourseCouponModel getCourseCouponModel;
    private MVPContract.IGetCourseCouponView getCourseCouponView;
    /**
     * Groups this presenter's coupon-request subscribers so that a single clear in detachView
     * cancels them together.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetCourseCouponView view) {
        this.getCourseCouponView = view;
        this.getCourseCouponModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void loadGetCourseCoupon(Context mContext, Map<String, String> params, final boolean isShowDialog) {
        if (isShowDialog) {
            getCourseCouponView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        // A new subscriber is built on every call, so overlapping loads each report to the view
        // independently.
        Subscriber<BaseBean<GetCourseCouponResEntity>> subscriber = new Subscriber<BaseBean<GetCourseCouponResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Network or stream errors never carry server text, so the view always gets the
                // generic localized error string here.
                getCourseCouponView.hideLoadingDialog();
                getCourseCouponView.onGetCourseCouponFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetCourseCouponResEntity> result) {
                getCourseCouponView.hideLoadingDialog();
                if (result.isSuccess()) {
                    getCourseCouponView.onGetCourseCouponSuccess(result.getData());
                } else {
                    getCourseCouponView.onGetCourseCouponFailed(result.getDesc());
                }
            }
        };
        // Registration precedes the model call, keeping the request cancellable from the moment it
        // starts.
        compositeSubscription.add(subscriber);
        getCourseCouponModel.toGetCourseCoupon(subscriber, params);
    }

}
