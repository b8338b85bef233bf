/*
 * Fetches a list of small-class time entries and reports it to the attached view. attachView sets
 * the view and builds the model and subscription container, so it has to come before
 * loadGetSmallClassTime or detachView. Each load may open a dialog, then registers a subscriber
 * that closes it and routes the reply, then starts the request through the model.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.SmallClassTimeEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * GetSmallClassTime接口Presenter
 */
public class GetSmallClassTimePresenter implements MVPContract.IGetSmallClassTimePresenter {

    private MVPContract.IGetSmallClassTimeView getSmallClassTimeView;
    private MVPContract.IGetSmallClassTimeModel getSmallClassTimeModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetSmallClassTime(Context context, Map<String, String> queryMap, boolean isShowLoading) {
        // 是否显示进度框
        if (isShowLoading)
            getSmallClassTimeView.showLoadingDialog(
                    UiUtils.getString(R.string.net_loading), false);

        // The reply payload is a List of SmallClassTimeEntity, which is passed to the view as is
        // on success.
        Subscriber<BaseBean<List<SmallClassTimeEntity>>> subscriber = new Subscriber<BaseBean<List<SmallClassTimeEntity>>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getSmallClassTimeView.hideLoadingDialog();
                getSmallClassTimeView.onGetSmallClassTimeFailed(
                        UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<List<SmallClassTimeEntity>> bean) {
                // Hidden unconditionally, so a load started with isShowLoading false still calls
                // it.
                getSmallClassTimeView.hideLoadingDialog();
                // 判断数据正确性
                if (bean.isSuccess()) {
                    getSmallClassTimeView.onGetSmallClassTimeSuccess(bean.getData());
                } else {
                    // Server-side failures show the reply's description, while transport errors
                    // use the fixed network-error text instead.
                    getSmallClassTimeView.onGetSmallClassTimeFailed(bean.getDesc());
                }
            }
        };
        // Tracking must come before the model call so detachView covers requests already in
        // flight.
        compositeSubscription.add(subscriber);
        getSmallClassTimeModel.toGetSmallClassTime(subscriber, queryMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetSmallClassTimeView getSmallClassTimeView) {
        this.getSmallClassTimeView = getSmallClassTimeView;
        getSmallClassTimeModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
