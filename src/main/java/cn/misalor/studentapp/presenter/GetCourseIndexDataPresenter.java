/*
 * Loads the course index data for the attached view, narrowing the request to the stored location
 * city when one is available. attachView creates the model and the CompositeSubscription that the
 * load and detachView rely on. Before anything else, the load reads the saved city name and may
 * add it to params. After that it shows an optional dialog, registers a Subscriber, and hands both
 * the subscriber and the updated params to the model.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCourseIndexDataResEntity;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseIndexDataPresenter implements MVPContract.IGetCourseIndexDataPresenter {

    private MVPContract.IGetCourseIndexDataModel getCourseIndexDataModel;
    private MVPContract.IGetCourseIndexDataView getCourseIndexDataView;
    private CompositeSubscription compositeSubscription;

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetCourseIndexDataView view) {
        this.getCourseIndexDataView = view;
        this.getCourseIndexDataModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void loadGetCourseIndexData(Context mContext, Map<String, String> params, final boolean isShowDialog) {
        // Reads the saved city name from shared preferences through the application context; the
        // cast requires the stored value to be a String.
        String cityName = (String) SPUtils.getSP(BaseApp.getContext(), "sp_key_location_city_name","");
        // With nothing saved, the default empty string fails this check and params go out
        // unchanged.
        if (!StringUtils.isEmpty(cityName)) {
            // This writes into the caller's map, so params must be mutable. For example, a saved
            // city "Hangzhou" adds city=Hangzhou, replacing any city value the caller set.
            params.put("city", cityName);
        }
        if (isShowDialog) {
            // Logs only when a dialog is requested, so silent loads leave no log line.
            LogUtils.e("loadGetCourseIndexData","---loadGetCourseIndexData---");
            getCourseIndexDataView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<GetCourseIndexDataResEntity>> subscriber = new Subscriber<BaseBean<GetCourseIndexDataResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getCourseIndexDataView.hideLoadingDialog();
                getCourseIndexDataView.onGetCourseIndexDataFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetCourseIndexDataResEntity> result) {
                getCourseIndexDataView.hideLoadingDialog();
                // The success branch passes only the unwrapped data; the failure branch passes the
                // server's description instead of the network error text.
                if (result.isSuccess()) {
                    getCourseIndexDataView.onGetCourseIndexDataSuccess(result.getData());
                } else {
                    getCourseIndexDataView.onGetCourseIndexDataFailed(result.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        // The model receives params after any city entry has been added.
        getCourseIndexDataModel.toGetCourseIndexData(subscriber, params);
    }

}
