/*
 * Reports a scanned QR-code login to the server with the given map and delivers the String result,
 * or an error message, to the view. An optional loading dialog is shown, and onNext and onError
 * each hide it before notifying the view. attachView creates the model and subscription set and
 * stores the view. It must therefore run before loadQrCodeLoginScan, and detachView cancels
 * pending requests.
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
 * 网页扫码 登录（扫码结果）
 */

public class QrCodeLoginScanPresenter implements MVPContract.IQrCodeLoginScanPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IQrCodeLoginScanModel qrCodeLoginScanModel;
    private MVPContract.IQrCodeLoginScanView qrCodeLoginScanView;

    @Override
    public void loadQrCodeLoginScan(Context context, Map<String, String> map, boolean isLoading) {
        // Passing isLoading false skips the dialog but not the later hideLoadingDialog calls.
        if (isLoading) {
            qrCodeLoginScanView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                qrCodeLoginScanView.hideLoadingDialog();
                qrCodeLoginScanView.onQrCodeLoginScanFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                // One reply yields one view call: onQrCodeLoginScanSuccess with getData when
                // isSuccess is true, else onQrCodeLoginScanFailed with getDesc.
                qrCodeLoginScanView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()) {
                    qrCodeLoginScanView.onQrCodeLoginScanSuccess(stringBaseBean.getData());
                } else {
                    qrCodeLoginScanView.onQrCodeLoginScanFailed(stringBaseBean.getDesc());
                }
            }
        };
        // The subscriber joins the set before the request starts, so a detach in between still
        // unsubscribes it.
        compositeSubscription.add(subscriber);
        qrCodeLoginScanModel.toQrCodeLoginScan(subscriber, map);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IQrCodeLoginScanView qrCodeLoginScanView) {
        this.qrCodeLoginScanView = qrCodeLoginScanView;
        qrCodeLoginScanModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
