/*
 * Fetches the user's default address through the model and hands the outcome to the attached view.
 * Before any load or detach, attachView must set the view and create the model and subscription
 * container. loadGetUserDefaultAddress may show a dialog, builds a subscriber that closes it and
 * routes the reply, registers that subscriber, then starts the request with the query map.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetUserDefaultAddressResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * GetUserDefaultAddress接口Presenter
 */
public class GetUserDefaultAddressPresenter implements MVPContract.IGetUserDefaultAddressPresenter {

    private MVPContract.IGetUserDefaultAddressView getUserDefaultAddressView;
    private MVPContract.IGetUserDefaultAddressModel getUserDefaultAddressModel;
    /**
     * One container per attach, holding every load's subscriber for detachView to unsubscribe.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetUserDefaultAddress(Context context, Map<String, String> queryMap, boolean isShowLoading) {
        // 是否显示进度框
        if (isShowLoading)
            getUserDefaultAddressView.showLoadingDialog(
                    UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<GetUserDefaultAddressResEntity>> subscriber = new Subscriber<BaseBean<GetUserDefaultAddressResEntity>>() {
            // Completion is ignored, because onNext or onError has already closed the dialog.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getUserDefaultAddressView.hideLoadingDialog();
                getUserDefaultAddressView.onGetUserDefaultAddressFailed(
                        UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetUserDefaultAddressResEntity> bean) {
                getUserDefaultAddressView.hideLoadingDialog();
                // 判断数据正确性
                if (bean.isSuccess()) {
                    getUserDefaultAddressView.onGetUserDefaultAddressSuccess(bean.getData());
                } else {
                    // For example, a reply with isSuccess() false sends its getDesc() text to the
                    // failure callback.
                    getUserDefaultAddressView.onGetUserDefaultAddressFailed(bean.getDesc());
                }
            }
        };
        // Registering before the model call lets detachView unsubscribe a request already under
        // way.
        compositeSubscription.add(subscriber);
        getUserDefaultAddressModel.toGetUserDefaultAddress(subscriber, queryMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetUserDefaultAddressView getUserDefaultAddressView) {
        this.getUserDefaultAddressView = getUserDefaultAddressView;
        // A fresh model is made on each attach.
        getUserDefaultAddressModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
