/*
 * Loads all of a user's addresses through the model and reports them to the attached view.
 * attachView stores the view and creates the model and subscription container, and calling
 * loadGetUserAllAddress or detachView before it would hit null fields. Each load may show a
 * dialog, then tracks a subscriber that hides it and reports either the reply data or a failure
 * message.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetUserAllAddressResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * GetUserAllAddress接口Presenter
 */
public class GetUserAllAddressPresenter implements MVPContract.IGetUserAllAddressPresenter {

    private MVPContract.IGetUserAllAddressView getUserAllAddressView;
    private MVPContract.IGetUserAllAddressModel getUserAllAddressModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetUserAllAddress(Context context, Map<String, String> queryMap, boolean isShowLoading) {
        // 是否显示进度框
        if (isShowLoading)
            getUserAllAddressView.showLoadingDialog(
                    UiUtils.getString(R.string.net_loading), false);

        // Both onNext and onError close the dialog, whether or not this load opened it.
        Subscriber<BaseBean<GetUserAllAddressResEntity>> subscriber = new Subscriber<BaseBean<GetUserAllAddressResEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getUserAllAddressView.hideLoadingDialog();
                // Transport failures give the network-error string, and the exception is not
                // forwarded.
                getUserAllAddressView.onGetUserAllAddressFailed(
                        UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetUserAllAddressResEntity> bean) {
                getUserAllAddressView.hideLoadingDialog();
                // 判断数据正确性
                if (bean.isSuccess()) {
                    // Reached only when isSuccess() is true, and the view receives getData() as
                    // returned.
                    getUserAllAddressView.onGetUserAllAddressSuccess(bean.getData());
                } else {
                    getUserAllAddressView.onGetUserAllAddressFailed(bean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getUserAllAddressModel.toGetUserAllAddress(subscriber, queryMap);
    }

    @Override
    public void detachView() {
        // Unsubscribes every load since attach while leaving the container reusable.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetUserAllAddressView getUserAllAddressView) {
        this.getUserAllAddressView = getUserAllAddressView;
        getUserAllAddressModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
