/*
 * Fetches today-promote data through the model and passes the result to the attached view.
 * attachView sets the view and creates the model and subscription container, which
 * loadGetTodayPromote and detachView need, so it runs first. Each load can show a dialog, then
 * registers a subscriber that hides it and reports either the success data or a failure message.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetTodayPromoteResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * GetTodayPromote接口Presenter
 */
public class GetTodayPromotePresenter implements MVPContract.IGetTodayPromotePresenter {

    private MVPContract.IGetTodayPromoteView getTodayPromoteView;
    private MVPContract.IGetTodayPromoteModel getTodayPromoteModel;
    /**
     * Gathers the subscriber of each load so detachView can unsubscribe them together.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetTodayPromote(Context context, Map<String, String> queryMap, boolean isShowLoading) {
        // 是否显示进度框
        if (isShowLoading)
            getTodayPromoteView.showLoadingDialog(
                    UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<GetTodayPromoteResEntity>> subscriber = new Subscriber<BaseBean<GetTodayPromoteResEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getTodayPromoteView.hideLoadingDialog();
                // Any Throwable becomes the generic network-error message for the view.
                getTodayPromoteView.onGetTodayPromoteFailed(
                        UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetTodayPromoteResEntity> bean) {
                getTodayPromoteView.hideLoadingDialog();
                // 判断数据正确性
                if (bean.isSuccess()) {
                    getTodayPromoteView.onGetTodayPromoteSuccess(bean.getData());
                } else {
                    // A server-side rejection shows the reply's getDesc() text rather than the
                    // network-error string.
                    getTodayPromoteView.onGetTodayPromoteFailed(bean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        // The subscriber was registered above, so this request can be unsubscribed from the moment
        // it starts.
        getTodayPromoteModel.toGetTodayPromote(subscriber, queryMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetTodayPromoteView getTodayPromoteView) {
        this.getTodayPromoteView = getTodayPromoteView;
        getTodayPromoteModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
