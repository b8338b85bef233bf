/*
 * Submits withdrawal applications through the model for one view. loadApplyWithdraw optionally
 * shows a loading dialog, then registers a subscriber in the CompositeSubscription and passes it
 * to toApplyWithdraw. The reply becomes onApplyWithdrawSuccess with the String payload, or
 * onApplyWithdrawFailed with a message. attachView must run before any load to create the model
 * and composite; detachView unsubscribes the requests started since.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ApplyWithdrawPresenter implements MVPContract.IApplyWithdrawPresenter {

    private MVPContract.IApplyWithdrawView applyWithdrawView;

    private MVPContract.IApplyWithdrawModel applyWithdrawModel;

    private CompositeSubscription compositeSubscription;

    @Override
    public void loadApplyWithdraw(Context context, Map<String, String> param, boolean showDialog) {
        if (showDialog) {
            applyWithdrawView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Both paths hide the dialog first, so a failure also leaves no loading dialog on
                // screen.
                applyWithdrawView.hideLoadingDialog();
                applyWithdrawView.onApplyWithdrawFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> message) {
                applyWithdrawView.hideLoadingDialog();

                // Example: isSuccess() true gives getData() to the success callback; false gives
                // getDesc() to the failure callback that stream errors also use.
                if (message.isSuccess()) {
                    applyWithdrawView.onApplyWithdrawSuccess(message.getData());
                } else {
                    applyWithdrawView.onApplyWithdrawFailed(message.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        applyWithdrawModel.toApplyWithdraw(subscriber, param);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IApplyWithdrawView applyWithdrawView) {
        // Each attach builds a new model and a new composite for this view.
        this.applyWithdrawView = applyWithdrawView;
        applyWithdrawModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
