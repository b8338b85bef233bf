/*
 * Runs a password reset through the model behind a loading dialog and reports the outcome to the
 * view. A reply with isSuccess true passes its data on, while a refused reply or a transport error
 * ends in onResetPwdFailed. attachView must be called first, since it supplies the model and the
 * subscription set used here.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ResetPwdPresenter implements MVPContract.IResetPwdPresenter {

    private MVPContract.IResetPwdModel resetPwdModel;
    private MVPContract.IResetPwdView resetPwdView;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadResetPwd(Context context, Map<String, String> map) {
        // There is no flag here: the dialog is shown on every call, and onError and onNext each
        // hide it again.
        resetPwdView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                resetPwdView.hideLoadingDialog();
                resetPwdView.onResetPwdFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                resetPwdView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()) {
                    resetPwdView.onResetPwdSuccess(stringBaseBean.getData());
                } else {
                    resetPwdView.onResetPwdFailed(stringBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        resetPwdModel.toResetPwd(subscriber, map);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IResetPwdView resetPwdView) {
        this.resetPwdView = resetPwdView;
        // Each attach builds a fresh model and set. Replacing the field drops the old set without
        // clearing it, so only calling detachView before re-attaching unsubscribes earlier
        // requests.
        resetPwdModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
