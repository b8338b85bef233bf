/*
 * Fetches area data as a GetAreaDataResEntity and hands it to the view. attachView sets the view,
 * a new model and a new container, and must come first. A load can show a dialog, then registers a
 * subscriber and calls the model, and detachView cancels whatever is registered.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetAreaDataResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetAreaDataPresenter implements MVPContract.IGetAreaDataPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IGetAreaDataModel getAreaDataModel;
    private MVPContract.IGetAreaDataView getAreaDataView;
    @Override
    public void loadGetAreaData(Context context, Map<String, String> params, boolean isShow) {
        if (isShow){
            getAreaDataView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<GetAreaDataResEntity>> subscriber = new Subscriber<BaseBean<GetAreaDataResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getAreaDataView.hideLoadingDialog();
                getAreaDataView.onGetAreaDataFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetAreaDataResEntity> stringBaseBean) {
                // The dialog is closed before the success check, so both a good and a failed reply
                // leave it hidden; a failed reply passes the server description.
                getAreaDataView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()){
                    getAreaDataView.onGetAreaDataSuccess(stringBaseBean.getData());
                }
                else {
                    getAreaDataView.onGetAreaDataFailed(stringBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        // The subscriber is in the container before the model starts the request, so a detach at
        // any point after this call stops delivery to the view.
        getAreaDataModel.toGetAreaData(subscriber,params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetAreaDataView mvpView) {
        this.getAreaDataView = mvpView;
        this.getAreaDataModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
