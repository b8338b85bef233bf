/*
 * Retrieves express information through the model and reports it to the view. attachView stores
 * the view and creates a new MVPModel and a new CompositeSubscription. loadGetExpressInfo then
 * shows an optional loading dialog and subscribes a callback, and detachView clears pending
 * subscriptions.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetExpressInfoResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetExpressInfoPresenter implements MVPContract.IGetExpressInfoPresenter {
    private MVPContract.IGetExpressInfoView getExpressInfoView;
    private MVPContract.IGetExpressInfoModel getExpressInfoModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetExpressInfo(Context context, Map<String, String> params, boolean isShowLoadingDialog) {
        if (isShowLoadingDialog){
            getExpressInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        // onNext and onError both start by hiding the dialog, so the dialog shown above is closed
        // whichever way the request ends.
        Subscriber<BaseBean<GetExpressInfoResEntity>> subscriber = new Subscriber<BaseBean<GetExpressInfoResEntity>>() {
            @Override public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                getExpressInfoView.hideLoadingDialog();
                getExpressInfoView.onGetExpressInfoFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetExpressInfoResEntity> baseBean) {
                getExpressInfoView.hideLoadingDialog();
                // Only a response with isSuccess() true carries its data to the view.
                if (baseBean.isSuccess()){
                    getExpressInfoView.onGetExpressInfoSuccess(baseBean.getData());
                }else {
                    getExpressInfoView.onGetExpressInfoFailed(baseBean.getDesc());
                }
            }
        };
        // Registered before the model starts the request, so detachView can cancel it at any point
        // after this line.
        compositeSubscription.add(subscriber);
        getExpressInfoModel.toGetExpressInfo(subscriber,params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetExpressInfoView getExpressInfoView) {
        this.getExpressInfoView = getExpressInfoView;
        this.getExpressInfoModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
