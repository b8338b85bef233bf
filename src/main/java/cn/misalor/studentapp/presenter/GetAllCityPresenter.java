/*
 * Loads city data and passes it to the view as a GetAllCityResEntity, which carries a hot city
 * list and an area list. attachView must be called first to set the view, model and subscription
 * container. A load can open the loading dialog, then registers one subscriber and hands it to the
 * model. The subscriber closes the dialog on any outcome and picks success or failure from the
 * reply.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetAllCityPresenter implements MVPContract.IGetAllCityPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IGetAllCityModel getAllCityModel;
    private MVPContract.IGetAllCityView getAllCityView;

    @Override
    public void loadGetAllCity(Context context, Map<String, String> params, boolean isShow) {
        if (isShow){
            getAllCityView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<GetAllCityResEntity>> subscriber = new Subscriber<BaseBean<GetAllCityResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getAllCityView.hideLoadingDialog();
                getAllCityView.onGetAllCityFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetAllCityResEntity> stringBaseBean) {
                getAllCityView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()){
                    // The success path hands the view the whole entity; splitting it into hot
                    // cities and areas is left to the view.
                    getAllCityView.onGetAllCitySuccess(stringBaseBean.getData());
                }
                else {
                    getAllCityView.onGetAllCityFailed(stringBaseBean.getDesc());
                }
            }
        };
        // Adding the subscriber to the container before calling the model lets detachView cancel a
        // request still in flight.
        compositeSubscription.add(subscriber);
        getAllCityModel.toGetAllCity(subscriber, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetAllCityView mvpView) {
        this.getAllCityView = mvpView;
        this.getAllCityModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
