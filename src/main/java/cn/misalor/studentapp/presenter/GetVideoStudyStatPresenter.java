/*
 * Requests the study status of catalogue entries and passes the result to the bound view. The
 * order of calls is attachView, then any number of loadGetVideoStudyStat calls, then detachView.
 * Each load wraps the response handling in its own subscriber, registers it in the shared
 * container, and starts the request through the model. The subscriber turns the response into a
 * success call with the data or a failure call with a message.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetVideoStudyStatResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * modify：获取目录学习状态接口Presenter类
 */

public class GetVideoStudyStatPresenter implements MVPContract.IGetVideoStudyStatPresenter {

    private MVPContract.IGetVideoStudyStatView getVideoStudyStatView;
    private MVPContract.IGetVideoStudyStatModel getVideoStudyStatModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetVideoStudyStat(Context mContext, Map<String, String> paramsMap, boolean isShowLoading) {
        // When isShowLoading is false no dialog appears, but both callbacks below still call
        // hideLoadingDialog.
        if (isShowLoading) {
            getVideoStudyStatView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        // A new subscriber is built on each call because an RxJava Subscriber is meant for a
        // single subscription.
        Subscriber<BaseBean<GetVideoStudyStatResEntity>> subscriber = new Subscriber<BaseBean<GetVideoStudyStatResEntity>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getVideoStudyStatView.hideLoadingDialog();
                getVideoStudyStatView.onGetVideoStudyStatFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetVideoStudyStatResEntity> value) {
                getVideoStudyStatView.hideLoadingDialog();
                if (value.isSuccess()) {
                    getVideoStudyStatView.onGetVideoStudyStatSuccess(value.getData());
                } else {
                    getVideoStudyStatView.onGetVideoStudyStatFailed(value.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        // The model receives the subscriber and the caller's parameter map as given; this
        // presenter adds no parameters of its own.
        getVideoStudyStatModel.toGetVideoStudyStat(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        // Unsubscribes every subscriber registered by earlier loads, so their results no longer
        // call into the view.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetVideoStudyStatView getVideoStudyStatView) {
        this.getVideoStudyStatView = getVideoStudyStatView;
        getVideoStudyStatModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
