/*
 * Sends a remove-forbidden-user request through the model and turns its single reply into a
 * success or failure callback on the view. attachView must run first, because it creates the model
 * and the subscription set; calling loadRemoveForbiddenUser or detachView before it hits null
 * fields. Each load registers its subscriber in that shared set, so detachView can cut off every
 * request still pending.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class RemoveForbiddenUserPresenter implements MVPContract.IRemoveForbiddenUserPresenter {
    private MVPContract.IRemoveForbiddenUserModel removeForbiddenUserModel;
    private MVPContract.IRemoveForbiddenUserView removeForbiddenUserView;
    private CompositeSubscription compositeSubscription;

    /**
     * A transport error and a reply whose isSuccess is false both end in
     * onRemoveForbiddenUserFailed. The first carries the local net_error text and the second
     * carries the server's desc.
     */
    public void loadRemoveForbiddenUser(Context context, Map<String, String> paramsMap,boolean isNeedLoadingDialog) {
        if (isNeedLoadingDialog) {
            removeForbiddenUserView.showLoadingDialog(UiUtils.getString(R.string.net_loading),
                    false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                removeForbiddenUserView.hideLoadingDialog();
                removeForbiddenUserView.onRemoveForbiddenUserFailed(UiUtils.getString(R.string.net_error));
            }

            public void onNext(BaseBean<String> stringBaseBean) {
                // Hides the dialog on either outcome, even when isNeedLoadingDialog was false and
                // no dialog was shown.
                removeForbiddenUserView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()) {
                    removeForbiddenUserView.onRemoveForbiddenUserSuccess(stringBaseBean.getData());
                } else {
                    removeForbiddenUserView.onRemoveForbiddenUserFailed(stringBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        removeForbiddenUserModel.toRemoveForbiddenUser(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IRemoveForbiddenUserView view) {
        this.removeForbiddenUserView = view;
        this.removeForbiddenUserModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
