/*
 * Saves a coupon through the model and reports the reply to the view, passing the data string on
 * success and a message on failure. The model and the subscription set exist only after
 * attachView, which therefore has to be called first. Subscribers gather in the set until
 * detachView clears it.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SaveCouponPresenter implements MVPContract.ISaveCouponPresenter {
    private MVPContract.ISaveCouponModel saveCouponModel;
    private MVPContract.ISaveCouponView saveCouponView;
    private CompositeSubscription compositeSubscription;

    /**
     * Example: with isNeedLoadingDialog true and a reply with isSuccess true, the dialog is shown,
     * then hidden, then onSaveCouponSuccess receives getData(). If the same call hits a transport
     * error instead, it ends in onSaveCouponFailed with net_error.
     */
    public void loadSaveCoupon(Context context, Map<String, String> paramsMap, boolean isNeedLoadingDialog) {
        if (isNeedLoadingDialog) {
            saveCouponView.showLoadingDialog(UiUtils.getString(R.string.net_loading),
                    false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            // Left empty because onNext and onError already hide the dialog and notify the view.
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                saveCouponView.hideLoadingDialog();
                saveCouponView.onSaveCouponFailed(UiUtils.getString(R.string.net_error));
            }

            public void onNext(BaseBean<String> stringBaseBean) {
                saveCouponView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()) {
                    saveCouponView.onSaveCouponSuccess(stringBaseBean.getData());
                } else {
                    saveCouponView.onSaveCouponFailed(stringBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        saveCouponModel.toSaveCoupon(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISaveCouponView view) {
        this.saveCouponView = view;
        this.saveCouponModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
