/*
 * Runs the bind-mobile request for one view. attachView stores the view and creates a new model
 * and subscription container. loadWxBindMobile passes options to the model with a Subscriber that
 * reports the response to the view as success or failure, and detachView clears pending
 * subscriptions. attachView must run before the other two methods, because they use the fields it
 * sets.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.LoginResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 微信初次登录功能Presenter层
 */
public class WxBindMobilePresenter implements MVPContract.IWxBindMobilePresenter {
    private MVPContract.IWxBindMobileModel wxBindMobileModel;
    private MVPContract.IWxBindMobileView wxBindMobileView;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadWxBindMobile(final Context context, Map<String, String> options, boolean showLoading) {
        // The dialog is opened as non-cancelable, and only when showLoading is true, but both
        // callbacks still call hideLoadingDialog either way.
        if (showLoading) {
            // 显示加载对话框
            wxBindMobileView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<LoginResEntity>> subscriber = new Subscriber<BaseBean<LoginResEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // 隐藏加载对话框
                wxBindMobileView.hideLoadingDialog();
                // Every transport error shows the same net_error text; the Throwable is not passed
                // on.
                wxBindMobileView.onWxBindMobileFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<LoginResEntity> bean) {
                // 隐藏加载对话框
                wxBindMobileView.hideLoadingDialog();

                // A response that arrives but is marked unsuccessful goes to the failure callback
                // with the server's own description.
                if (bean.isSuccess()) {
                    wxBindMobileView.onWxBindMobileSuccess(bean.getData());
                } else {
                    wxBindMobileView.onWxBindMobileFailed(bean.getDesc());
                }
            }
        };
        // The subscriber is added before the request starts, so detachView can cut it off even
        // while the request is still in flight.
        compositeSubscription.add(subscriber);
        wxBindMobileModel.toWxBindMobile(subscriber, options);
    }

    @Override
    public void detachView() {
        // clear() unsubscribes and removes every added subscriber while keeping the container
        // usable, so later results no longer reach the detached view.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IWxBindMobileView view) {
        this.wxBindMobileView = view;
        wxBindMobileModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
