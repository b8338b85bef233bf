/*
 * Loads the user's personal information and reports the outcome to the attached view. attachView
 * binds the view and creates a fresh model and subscription container. Each loadGetUserInfo call
 * then passes a new subscriber and the caller's parameter map to the model. The subscriber closes
 * the loading dialog and picks the success or failure callback. detachView cancels whatever is
 * still pending.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetUserInfoResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * modify：获取个人信息接口Presenter类
 */

public class GetUserInfoPresenter implements MVPContract.IGetUserInfoPresenter {

    private MVPContract.IGetUserInfoView getUserInfoView;
    private MVPContract.IGetUserInfoModel getUserInfoModel;
    private CompositeSubscription compositeSubscription;

    /**
     * If attachView has not been called, the view, model and container fields are null, and this
     * method throws a NullPointerException at its first use of them.
     */
    @Override
    public void loadGetUserInfo(Context mContext, Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getUserInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<GetUserInfoResEntity>> subscriber = new Subscriber<BaseBean<GetUserInfoResEntity>>() {

            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getUserInfoView.hideLoadingDialog();
                getUserInfoView.onGetUserInfoFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetUserInfoResEntity> value) {
                // The dialog is hidden before isSuccess is checked, and also when isShowLoading
                // was false. The view's hideLoadingDialog must therefore cope with no dialog being
                // open.
                getUserInfoView.hideLoadingDialog();
                if (value.isSuccess()) {
                    getUserInfoView.onGetUserInfoSuccess(value.getData());
                } else {
                    getUserInfoView.onGetUserInfoFailed(value.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getUserInfoModel.toGetUserInfo(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        // clear() unsubscribes and removes the held subscribers but leaves the container usable,
        // so loads made after detachView can still register.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetUserInfoView getUserInfoView) {
        this.getUserInfoView = getUserInfoView;
        getUserInfoModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
