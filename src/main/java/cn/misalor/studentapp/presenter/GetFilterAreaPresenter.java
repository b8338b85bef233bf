/*
 * Loads filter area data for the view and turns every outcome into one of two view callbacks.
 * attachView must be called first to set the fields. When the view goes away, detachView
 * unsubscribes pending loads through the shared CompositeSubscription.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetFilterAreaResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetFilterAreaPresenter implements MVPContract.IGetFilterAreaPresenter {
    private MVPContract.IGetFilterAreaView getFilterAreaView;
    private MVPContract.IGetFilterAreaModel getFilterAreaModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetFilterArea(Context context, Map<String, String> params, boolean isShowLoadingDialog) {
        if (isShowLoadingDialog){
            // With isShowLoadingDialog false the request runs without a dialog, but the callbacks
            // still call hideLoadingDialog.
            getFilterAreaView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<GetFilterAreaResEntity>> subscriber = new Subscriber<BaseBean<GetFilterAreaResEntity>>() {
            // There is nothing to do on completion, because onNext has already handled the dialog
            // and the result.
            @Override public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                getFilterAreaView.hideLoadingDialog();
                // The view gets the fixed net_error text, so the Throwable's detail never reaches
                // it.
                getFilterAreaView.onGetFilterAreaFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetFilterAreaResEntity> baseBean) {
                getFilterAreaView.hideLoadingDialog();
                if (baseBean.isSuccess()){
                    getFilterAreaView.onGetFilterAreaSuccess(baseBean.getData());
                }else {
                    getFilterAreaView.onGetFilterAreaFailed(baseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getFilterAreaModel.toGetFilterArea(subscriber,params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetFilterAreaView getFilterAreaView) {
        this.getFilterAreaView = getFilterAreaView;
        this.getFilterAreaModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
