/*
 * Sends a password-change request through the model and turns the reply into a success or failure
 * call on the attached view. attachView must run before loadModifyPwd or detachView, because it is
 * the only place that sets the view, a fresh model and the subscription set those methods use.
 * Until then all three fields are null.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 用户修改密码
 */

public class ModifyPwdPresenter implements MVPContract.IModifyPwdPresenter {
    private MVPContract.IModifyPwdModel modifyPwdModel;
    private MVPContract.IModifyPwdView modifyPwdView;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadModifyPwd(Context context, Map<String, String> map, boolean isLoading) {
        // With isLoading false no dialog is shown, yet both callbacks below still call
        // hideLoadingDialog.
        if (isLoading) {
            modifyPwdView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                modifyPwdView.hideLoadingDialog();
                modifyPwdView.onModifyPwdFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                modifyPwdView.hideLoadingDialog();
                // A reply that arrives but is marked unsuccessful is reported with the server's
                // own description. A thrown error instead gets the generic network-error text in
                // onError.
                if (stringBaseBean.isSuccess()) {
                    modifyPwdView.onModifyPwdSuccess(stringBaseBean.getData());
                } else {
                    modifyPwdView.onModifyPwdFailed(stringBaseBean.getDesc());
                }

            }
        };
        // The subscriber is tracked before the model receives it, so detachView can unsubscribe it
        // while the request is still pending.
        compositeSubscription.add(subscriber);
        modifyPwdModel.toModifyPwd(subscriber, map);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IModifyPwdView modifyPwdView) {
        this.modifyPwdView = modifyPwdView;
        modifyPwdModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
