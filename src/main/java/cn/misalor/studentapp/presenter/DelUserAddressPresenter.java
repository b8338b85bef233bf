/*
 * Deletes a user address on the server and reports the result to the attached view. attachView
 * sets the view and creates the model and the CompositeSubscription, so it must be called before
 * loadDelUserAddress or detachView. The load passes an anonymous Subscriber straight to the model
 * along with the params. That Subscriber reports the data string, the server's desc or a fixed
 * network error.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class DelUserAddressPresenter implements MVPContract.IDelUserAddressPresenter {
    private MVPContract.IDelUserAddressView delUserAddressView;
    private CompositeSubscription compositeSubscription;
    private MVPContract.IDelUserAddressModel  delUserAddressModel;

    @Override
    public void loadDelUserAddress(Context context, Map<String, String> params,boolean isVisible) {
        // Shown only when isVisible is true, and both onError and onNext hide it again.
        if (isVisible) {
            delUserAddressView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        delUserAddressModel.toDelUserAddress(
                new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {

                    }

                    // Every error, whatever its cause, becomes the fixed net_error message.
                    @Override
                    public void onError(Throwable e) {
                        delUserAddressView.hideLoadingDialog();
                        delUserAddressView.onDelUserAddressFailed(UiUtils.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        delUserAddressView.hideLoadingDialog();
                        // On success the data string goes to the view; on a failure flag, the
                        // server's desc text.
                        if (baseBean.isSuccess()) {
                            delUserAddressView.onDelUserAddressSuccess(baseBean.getData());
                        } else {
                            delUserAddressView.onDelUserAddressFailed(baseBean.getDesc());
                        }
                    }
                }, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IDelUserAddressView delUserAddressView) {
        // Later callbacks read this field when they fire, so attaching a new view redirects them.
        this.delUserAddressView = delUserAddressView;
        delUserAddressModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
