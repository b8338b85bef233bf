/*
 * Sends the QR-code login close request with the given map and forwards the String result, or an
 * error text, to the view. The caller chooses with isLoading whether a loading dialog appears, and
 * the callbacks hide it either way. attachView must be called first, because it sets up the view,
 * the model and the subscription set that loading and detaching rely on.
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
 * 网页扫码 登录（关闭）
 */

public class QrCodeLoginClosePresenter implements MVPContract.IQrCodeLoginClosePresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IQrCodeLoginCloseModel qrCodeLoginCloseModel;
    private MVPContract.IQrCodeLoginCloseView qrCodeLoginCloseView;

    @Override
    public void loadQrCodeLoginClose(Context context, Map<String, String> map, boolean isLoading) {
        if (isLoading) {
            qrCodeLoginCloseView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // hideLoadingDialog runs here even when isLoading was false and no dialog was
                // shown.
                qrCodeLoginCloseView.hideLoadingDialog();
                qrCodeLoginCloseView.onQrCodeLoginCloseFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                qrCodeLoginCloseView.hideLoadingDialog();
                // Success or failure is decided by the reply's isSuccess flag, not by whether the
                // network call threw.
                if (stringBaseBean.isSuccess()) {
                    qrCodeLoginCloseView.onQrCodeLoginCloseSuccess(stringBaseBean.getData());
                } else {
                    qrCodeLoginCloseView.onQrCodeLoginCloseFailed(stringBaseBean.getDesc());
                }
            }
        };
        // Because the subscriber is tracked first, a detachView before the reply arrives
        // unsubscribes it.
        compositeSubscription.add(subscriber);
        qrCodeLoginCloseModel.toQrCodeLoginClose(subscriber, map);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IQrCodeLoginCloseView qrCodeLoginCloseView) {
        this.qrCodeLoginCloseView = qrCodeLoginCloseView;
        qrCodeLoginCloseModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
