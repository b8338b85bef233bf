/*
 * Loads index data, first adding the stored location city to the request parameters when one is
 * saved. The rest follows the same path as the other presenters: an optional loading dialog, then
 * a Subscriber that reports success data or a failure message to the view, then registration in
 * the CompositeSubscription that detachView clears, then the model call. attachView must run
 * before either other method.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.IndexDataEntity;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetIndexDataPresenter implements MVPContract.IGetIndexDataPresenter {
    private MVPContract.IGetIndexDataView getIndexDataView;
    private MVPContract.IGetIndexDataModel getIndexDataModel;
    private CompositeSubscription compositeSubscription;

    /**
     * params is modified in place, so the caller must pass a mutable map and will find the added
     * city key in it afterwards.
     */
    @Override
    public void loadGetIndexData(Context context, Map<String, String> params, boolean isShowLoadingDialog) {
        //在参数中添加定位城市
        String city = (String) SPUtils.getSP(BaseApp.getContext(),"sp_key_location_city_name","");
        // The city is added only when the stored value is non-empty. For example, a saved city of
        // X puts city=X into params and overrides any city the caller set, while the empty default
        // leaves params as it was.
        if (!StringUtils.isEmpty(city)){
            params.put("city",city);
        }

        if (isShowLoadingDialog){
            getIndexDataView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<IndexDataEntity>> subscriber = new Subscriber<BaseBean<IndexDataEntity>>() {
            @Override public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                getIndexDataView.hideLoadingDialog();
                getIndexDataView.onGetIndexDataFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<IndexDataEntity> baseBean) {
                getIndexDataView.hideLoadingDialog();
                if (baseBean.isSuccess()){
                    getIndexDataView.onGetIndexDataSuccess(baseBean.getData());
                }else {
                    getIndexDataView.onGetIndexDataFailed(baseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getIndexDataModel.toGetIndexData(subscriber,params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetIndexDataView getIndexDataView) {
        this.getIndexDataView = getIndexDataView;
        this.getIndexDataModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
