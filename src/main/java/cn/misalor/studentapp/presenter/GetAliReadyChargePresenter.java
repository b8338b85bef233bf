/*
 * Requests a text result through the model's toGetAliReadyCharge call and delivers it to the view.
 * If the stream errors or the reply reports failure, the view gets a failure message instead. The
 * view, model and container are set only in attachView, which must precede loading and detaching.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetAliReadyChargePresenter implements MVPContract.IGetAliReadyChargePresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IGetAliReadyChargeModel getAliReadyChargeModel;
    private MVPContract.IGetAliReadyChargeView getAliReadyChargeView;
    @Override
    public void loadGetAliReadyCharge(Context context, Map<String, String> params, boolean isShow) {
        // The loading dialog is shown on every call here, and both callbacks close it again.
        getAliReadyChargeView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getAliReadyChargeView.hideLoadingDialog();
                getAliReadyChargeView.onGetAliReadyChargeFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                getAliReadyChargeView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()){
                    getAliReadyChargeView.onGetAliReadyChargeSuccess(stringBaseBean.getData());
                }
                else {
                    getAliReadyChargeView.onGetAliReadyChargeFailed(stringBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getAliReadyChargeModel.toGetAliReadyCharge(subscriber,params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetAliReadyChargeView mvpView) {
        this.getAliReadyChargeView = mvpView;
        // Every attach builds a new model and a new container, replacing any earlier ones, so a
        // detachView afterwards clears only subscribers added since this attach.
        this.getAliReadyChargeModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
