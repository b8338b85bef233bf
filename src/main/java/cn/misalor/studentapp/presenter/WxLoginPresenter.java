/*
 * Handles the login request for one view, following an attach, load, detach order. attachView
 * wires in the view, a new model and a subscription container. loadWxLogin hands options to the
 * model with a Subscriber that turns the response into onWxLoginSuccess or onWxLoginFailed, and
 * detachView clears any pending subscriptions. Calling load before attach would use unset fields.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.WxLoginResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 微信登录功能Presenter层
 */
public class WxLoginPresenter implements MVPContract.IWxLoginPresenter {
    private MVPContract.IWxLoginModel wxLoginModel;
    private MVPContract.IWxLoginView wxLoginView;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadWxLogin(final Context context, Map<String, String> options, boolean showLoading) {
        if (showLoading) {
            // 显示加载对话框
            wxLoginView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        // onCompleted is empty, so the view hears only from onNext or onError, and the dialog is
        // hidden in both.
        Subscriber<BaseBean<WxLoginResEntity>> subscriber = new Subscriber<BaseBean<WxLoginResEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // 隐藏加载对话框
                wxLoginView.hideLoadingDialog();
                wxLoginView.onWxLoginFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<WxLoginResEntity> bean) {
                // 隐藏加载对话框
                wxLoginView.hideLoadingDialog();

                // When isSuccess() is false, the view gets the server's desc text instead of the
                // generic network error string.
                if (bean.isSuccess()) {
                    wxLoginView.onWxLoginSuccess(bean.getData());
                } else {
                    wxLoginView.onWxLoginFailed(bean.getDesc());
                }
            }
        };
        // Tracking the subscriber lets detachView unsubscribe it, so a late response is not
        // delivered to a view that has left.
        compositeSubscription.add(subscriber);
        wxLoginModel.toWxLogin(subscriber, options);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IWxLoginView view) {
        this.wxLoginView = view;
        wxLoginModel = new MVPModel();
        // Each attach replaces the model and container, so subscribers held by an earlier
        // container are no longer tracked here.
        compositeSubscription = new CompositeSubscription();
    }
}
