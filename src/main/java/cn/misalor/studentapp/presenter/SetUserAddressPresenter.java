/*
 * Submits a user address through the model and passes the server's SetUserAddressResEntity, or an
 * error message, to the view. attachView stores the view and creates the model and a
 * CompositeSubscription, and both loadSetUserAddress and detachView depend on it having run. Each
 * request's Subscriber is kept in the composite so that detachView can cut all pending replies off
 * from the view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.SetUserAddressResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SetUserAddressPresenter implements MVPContract.ISetUserAddressPresenter {

    private MVPContract.ISetUserAddressView setUserAddressView;
    private MVPContract.ISetUserAddressModel setUserAddressModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadSetUserAddress(Context context, Map<String, String> params, boolean needLoading) {

        if (needLoading) {
            setUserAddressView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<SetUserAddressResEntity>> subscriber = new Subscriber<BaseBean<SetUserAddressResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                setUserAddressView.hideLoadingDialog();
                setUserAddressView.onSetUserAddressFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<SetUserAddressResEntity> baseBean) {
                setUserAddressView.hideLoadingDialog();
                // isSuccess decides the branch: true passes getData() on, false passes getDesc()
                // as the failure text.
                if (baseBean.isSuccess()) {
                    setUserAddressView.onSetUserAddressSuccess(baseBean.getData());
                } else {
                    setUserAddressView.onSetUserAddressFailed(baseBean.getDesc());
                }
            }
        };

        // Registering first means detachView can unsubscribe this subscriber even if the model has
        // not replied yet.
        compositeSubscription.add(subscriber);
        setUserAddressModel.toSetUserAddress(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISetUserAddressView setUserAddressView) {
        this.setUserAddressView = setUserAddressView;
        // Calling attachView again swaps in a new model and composite, so detachView then clears
        // only requests started after that call.
        this.setUserAddressModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
