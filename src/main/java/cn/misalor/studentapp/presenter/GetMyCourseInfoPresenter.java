/*
 * Retrieves the user's course information through MVPModel and shows success or failure on the
 * attached view. Because attachView creates the view reference, the model and the
 * CompositeSubscription, it must be called before loadGetMyCourseInfo or detachView. Every
 * request's subscriber is kept in the composite until detachView clears it.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMyCourseInfoResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetMyCourseInfoPresenter implements MVPContract.IGetMyCourseInfoPresenter {


    private MVPContract.IGetMyCourseInfoModel getMyCourseInfoModel;
    private MVPContract.IGetMyCourseInfoView getMyCourseInfoView;
    private CompositeSubscription compositeSubscription;

    /**
     * The caller decides whether to show a dialog; hiding it is unconditional in both result
     * paths.
     */
    @Override
    public void loadGetMyCourseInfo(final Context context, final Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getMyCourseInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetMyCourseInfoResEntity>> subscriber = new Subscriber<BaseBean<GetMyCourseInfoResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Failure to reach or parse the service is reported with the fixed net_error
                // string.
                getMyCourseInfoView.hideLoadingDialog();
                getMyCourseInfoView.onGetMyCourseInfoFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMyCourseInfoResEntity> getMyCourseInfoBaseBean) {
                getMyCourseInfoView.hideLoadingDialog();
                // A delivered bean can still fail: when isSuccess is false, getDesc becomes the
                // failure message and getData is not used.
                if (getMyCourseInfoBaseBean.isSuccess()) {
                    getMyCourseInfoView.onGetMyCourseInfoSuccess(getMyCourseInfoBaseBean.getData());
                } else {
                    getMyCourseInfoView.onGetMyCourseInfoFailed(getMyCourseInfoBaseBean.getDesc());
                }
            }
        };
        // Added before the model receives it, so detachView reaches this subscriber from the
        // start.
        compositeSubscription.add(subscriber);
        getMyCourseInfoModel.toGetMyCourseInfo(subscriber, paramsMap);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    /**
     * Each attach builds a new MVPModel and a new composite for the given view.
     */
    @Override
    public void attachView(MVPContract.IGetMyCourseInfoView view) {
        getMyCourseInfoView = view;
        getMyCourseInfoModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
