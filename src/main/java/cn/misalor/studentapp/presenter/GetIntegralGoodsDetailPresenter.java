/*
 * Fetches the detail of an integral goods item and delivers the IntegralGoodsEntity or a failure
 * message to the view. attachView creates the model and the CompositeSubscription and must be
 * called before loadGetIntegralGoodsDetail. That method's Subscriber is tracked so detachView can
 * cancel it.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.IntegralGoodsEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetIntegralGoodsDetailPresenter implements MVPContract.IGetIntegralGoodsDetailPresenter {
    private MVPContract.IGetIntegralGoodsDetailView getIntegralGoodsDetailView;
    private MVPContract.IGetIntegralGoodsDetailModel getIntegralGoodsDetailModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetIntegralGoodsDetail(Context context, Map<String, String> params, boolean isShowLoadingDialog) {
        if (isShowLoadingDialog){
            getIntegralGoodsDetailView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        // The result type is IntegralGoodsEntity itself rather than a separate response entity, so
        // onGetIntegralGoodsDetailSuccess receives an IntegralGoodsEntity.
        Subscriber<BaseBean<IntegralGoodsEntity>> subscriber = new Subscriber<BaseBean<IntegralGoodsEntity>>() {
            @Override public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                getIntegralGoodsDetailView.hideLoadingDialog();
                // Errors from the stream end here, with the dialog closed and the generic
                // net_error message shown.
                getIntegralGoodsDetailView.onGetIntegralGoodsDetailFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<IntegralGoodsEntity> baseBean) {
                getIntegralGoodsDetailView.hideLoadingDialog();
                if (baseBean.isSuccess()){
                    getIntegralGoodsDetailView.onGetIntegralGoodsDetailSuccess(baseBean.getData());
                }else {
                    getIntegralGoodsDetailView.onGetIntegralGoodsDetailFailed(baseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        // The model method called is toGetIntegralGoodsDetailHome, and params are forwarded as
        // received.
        getIntegralGoodsDetailModel.toGetIntegralGoodsDetailHome(subscriber,params);
    }

    @Override
    public void detachView() {
        // clear() unsubscribes each Subscriber added by earlier loads and empties the composite,
        // which stays usable for new loads.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetIntegralGoodsDetailView getIntegralGoodsDetailView) {
        this.getIntegralGoodsDetailView = getIntegralGoodsDetailView;
        this.getIntegralGoodsDetailModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
