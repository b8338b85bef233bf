/*
 * Sends the QR-code login confirmation with the given map and passes the String result, or a
 * failure message, to the view. Control runs from loadQrCodeLoginConfirm to the model, then back
 * through the subscriber's onNext or onError. All three fields are created or assigned in
 * attachView, so that call must come first, and detachView unsubscribes anything still pending.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 网页扫码 登录（确认）
 */

public class QrCodeLoginConfirmPresenter implements MVPContract.IQrCodeLoginConfirmPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IQrCodeLoginConfirmModel qrCodeLoginConfirmModel;
    private MVPContract.IQrCodeLoginConfirmView qrCodeLoginConfirmView;

    @Override
    public void loadQrCodeLoginConfirm(Context context, Map<String, String> map, boolean isLoading) {
        if (isLoading) {
            // The dialog appears only when isLoading is true. Both callbacks hide it regardless,
            // so hideLoadingDialog may be called with nothing showing.
            qrCodeLoginConfirmView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                qrCodeLoginConfirmView.hideLoadingDialog();
                qrCodeLoginConfirmView.onQrCodeLoginConfirmFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                qrCodeLoginConfirmView.hideLoadingDialog();
                // A reply with isSuccess true passes its data string on; otherwise getDesc
                // supplies the message shown as failure.
                if (stringBaseBean.isSuccess()) {
                    qrCodeLoginConfirmView.onQrCodeLoginConfirmSuccess(stringBaseBean.getData());
                } else {
                    qrCodeLoginConfirmView.onQrCodeLoginConfirmFailed(stringBaseBean.getDesc());
                }
            }
        };
        // Registering before the model call ensures detachView can reach this subscriber from the
        // moment the request starts.
        compositeSubscription.add(subscriber);
        qrCodeLoginConfirmModel.toQrCodeLoginConfirm(subscriber, map);
    }

    @Override
    public void detachView() {
        // clear() unsubscribes the tracked subscribers and empties the set; unlike unsubscribe(),
        // it leaves the set able to accept new ones.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IQrCodeLoginConfirmView qrCodeLoginConfirmView) {
        this.qrCodeLoginConfirmView = qrCodeLoginConfirmView;
        qrCodeLoginConfirmModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
