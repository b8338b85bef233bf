/*
 * Runs the OnePass login: it shows a loading dialog and asks the model to log in with the given
 * map. The LoginResEntity reply is routed to the view's success callback, or a message to its
 * failed callback. The view, model and subscription set all come from attachView, so that call
 * must precede loadOnePassLogin.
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
 * OnePass 登录
 */

public class OnePassLoginPresenter implements MVPContract.IOnePassLoginPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IOnePassLoginModel onePassLoginModel;
    private MVPContract.IOnePassLoginView onePassLoginView;

    @Override
    public void loadOnePassLogin(Context context, Map<String, String> map) {
        // This call has no isLoading flag, so the dialog is always shown, and each outcome path
        // below hides it first.
        onePassLoginView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        Subscriber<BaseBean<LoginResEntity>> subscriber = new Subscriber<BaseBean<LoginResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                onePassLoginView.hideLoadingDialog();
                // The Throwable's detail is dropped; the view only receives the generic
                // network-error string.
                onePassLoginView.onOnePassLoginFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<LoginResEntity> loginResEntityBaseBean) {
                onePassLoginView.hideLoadingDialog();
                if (loginResEntityBaseBean.isSuccess()) {
                    onePassLoginView.onOnePassLoginSuccess(loginResEntityBaseBean.getData());
                } else {
                    onePassLoginView.onOnePassLoginFailed(loginResEntityBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        onePassLoginModel.toOnePassLogin(subscriber, map);
    }

    @Override
    public void detachView() {
        // clear() unsubscribes every added subscriber and empties the set but leaves it usable. A
        // later load after detach therefore still works without a new attachView.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IOnePassLoginView onePassLoginView) {
        this.onePassLoginView = onePassLoginView;
        onePassLoginModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
