/*
 * Requests video information for a course and forwards the result to the view through its success
 * or failed callback. attachView stores the view and creates the model and the
 * CompositeSubscription. Calling loadGetCourseVideoInfo or detachView before it throws
 * NullPointerException.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCourseVideoInfoResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseVideoInfoPresenter implements MVPContract.IGetCourseVideoInfoPresenter {
    private MVPContract.IGetCourseVideoInfoView getCourseVideoInfoView;
    private MVPContract.IGetCourseVideoInfoModel getCourseVideoInfoModel;
    /**
     * Tracks the Subscriber of each load; attachView replaces it each time, so detachView cancels
     * only loads started after the most recent attach.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetCourseVideoInfo(Context context, Map<String, String> params, boolean isShowLoadingDialog) {
        if (isShowLoadingDialog){
            getCourseVideoInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<GetCourseVideoInfoResEntity>> subscriber = new Subscriber<BaseBean<GetCourseVideoInfoResEntity>>() {
            @Override public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                // The dialog is closed first, and the generic net_error text is shown instead of
                // the Throwable's message.
                getCourseVideoInfoView.hideLoadingDialog();
                getCourseVideoInfoView.onGetCourseVideoInfoFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetCourseVideoInfoResEntity> baseBean) {
                getCourseVideoInfoView.hideLoadingDialog();
                if (baseBean.isSuccess()){
                    getCourseVideoInfoView.onGetCourseVideoInfoSuccess(baseBean.getData());
                }else {
                    getCourseVideoInfoView.onGetCourseVideoInfoFailed(baseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getCourseVideoInfoModel.toGetCourseVideoInfo(subscriber, params);
    }

    @Override
    public void detachView() {
        // clear() unsubscribes and drops the tracked subscribers but keeps the composite usable,
        // so a later load works without reattaching.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetCourseVideoInfoView getCourseVideoInfoView) {
        this.getCourseVideoInfoView = getCourseVideoInfoView;
        this.getCourseVideoInfoModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
