/*
 * Asks the model to remove a promoter and routes the outcome to the view. On success the view gets
 * the reply's data string; on failure it gets a message. attachView must come before any other
 * call, because the model and the subscription set are created only there. Every subscriber built
 * by loadRemovePromoter joins that set, and detachView empties it.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class RemovePromoterPresenter implements MVPContract.IRemovePromoterPresenter {
    private MVPContract.IRemovePromoterModel removePromoterModel;
    private MVPContract.IRemovePromoterView removePromoterView;
    private CompositeSubscription compositeSubscription;

    public void loadRemovePromoter(Context context, Map<String, String> paramsMap, boolean isNeedLoadingDialog) {
        if (isNeedLoadingDialog) {
            removePromoterView.showLoadingDialog(UiUtils.getString(R.string.net_loading),
                    false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            public void onCompleted() {
            }

            // The request itself failed, so there is no server desc to show, and the local
            // net_error string is passed instead.
            public void onError(Throwable e) {
                removePromoterView.hideLoadingDialog();
                removePromoterView.onRemovePromoterFailed(UiUtils.getString(R.string.net_error));
            }

            public void onNext(BaseBean<String> stringBaseBean) {
                removePromoterView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()) {
                    removePromoterView.onRemovePromoterSuccess(stringBaseBean.getData());
                } else {
                    removePromoterView.onRemovePromoterFailed(stringBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        removePromoterModel.toRemovePromoter(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        // clear() unsubscribes all subscribers added since attachView but leaves the set open, so
        // a later loadRemovePromoter can still register.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IRemovePromoterView view) {
        this.removePromoterView = view;
        this.removePromoterModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
