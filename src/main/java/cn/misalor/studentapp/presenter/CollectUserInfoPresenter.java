/*
 * Submits collected user info and relays the server's answer to the attached view. Call attachView
 * first, because it creates the model and the CompositeSubscription that the other two methods
 * use. loadCollectUserInfo registers a Subscriber in the composite and passes it with the params
 * to the model's toCollectUserInfoClass. detachView clears the composite.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class CollectUserInfoPresenter implements MVPContract.ICollectUserInfoPresenter {
    private MVPContract.ICollectUserInfoView collectUserInfoView;
    private CompositeSubscription compositeSubscription;
    private MVPContract.ICollectUserInfoModel collectUserInfoModel;

    @Override
    public void loadCollectUserInfo(Context context, Map<String, String> params, boolean isVisible) {
        if (isVisible) {
            collectUserInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<String>> subscriber =
                new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Every error maps to the fixed net_error string, so the view cannot tell one
                    // failure cause from another; an error also ends the stream, so onCompleted
                    // does not follow it.
                    @Override
                    public void onError(Throwable e) {
                        collectUserInfoView.hideLoadingDialog();
                        collectUserInfoView.onCollectUserInfoFailed(UiUtils.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        collectUserInfoView.hideLoadingDialog();
                        if (baseBean.isSuccess()) {
                            collectUserInfoView.onCollectUserInfoSuccess(baseBean.getData());
                        } else {
                            collectUserInfoView.onCollectUserInfoFailed(baseBean.getDesc());
                        }
                    }
                };
        // Added before the model call so clearing the composite in detachView unsubscribes it
        // mid-request.
        compositeSubscription.add(subscriber);
        collectUserInfoModel.toCollectUserInfoClass(subscriber, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ICollectUserInfoView collectUserInfoView) {
        // The callbacks read this field when they fire, so replacing the view here redirects every
        // later callback.
        this.collectUserInfoView = collectUserInfoView;
        collectUserInfoModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
