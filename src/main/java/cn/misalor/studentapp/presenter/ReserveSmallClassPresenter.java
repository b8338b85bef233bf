/*
 * Submits a small-class reservation through the model and reports the reply to the view as either
 * a success with the returned string or a failure message. The view, model and subscription set
 * are all assigned in attachView, so that call must precede loadReserveSmallClass and detachView.
 * Subscribers collect in the shared set until detachView unsubscribes them.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ReserveSmallClassPresenter implements MVPContract.IReserveSmallClassPresenter {
    private MVPContract.IReserveSmallClassModel reserveSmallClassModel;
    private MVPContract.IReserveSmallClassView reserveSmallClassView;
    private CompositeSubscription compositeSubscription;

    /**
     * With isNeedLoadingDialog false the request runs without a dialog, but both callbacks still
     * call hideLoadingDialog.
     */
    public void loadReserveSmallClass(Context context, Map<String, String> paramsMap, boolean isNeedLoadingDialog) {
        if (isNeedLoadingDialog) {
            reserveSmallClassView.showLoadingDialog(UiUtils.getString(R.string.net_loading),
                    false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                reserveSmallClassView.hideLoadingDialog();
                reserveSmallClassView.onReserveSmallClassFailed(UiUtils.getString(R.string.net_error));
            }

            public void onNext(BaseBean<String> stringBaseBean) {
                reserveSmallClassView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()) {
                    reserveSmallClassView.onReserveSmallClassSuccess(stringBaseBean.getData());
                } else {
                    reserveSmallClassView.onReserveSmallClassFailed(stringBaseBean.getDesc());
                }
            }
        };
        // The subscriber is added to the set before it is handed to the model, so detachView can
        // unsubscribe it even if the reply has not come back yet.
        compositeSubscription.add(subscriber);
        reserveSmallClassModel.toReserveSmallClass(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IReserveSmallClassView view) {
        this.reserveSmallClassView = view;
        this.reserveSmallClassModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
