/*
 * Logs in with the credentials in the given map. The map goes to the model, and the reply reaches
 * the view as a LoginResEntity through onPwdLoginSuccess or as a message through onPwdLoginFailed.
 * All fields are set only in attachView. detachView unsubscribes whatever loadPwdLogin added to
 * the shared subscription set.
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
 * 学生手机密码登录
 * 用户提交手机号与密码进行登录
 */

public class PwdLoginPresenter implements MVPContract.IPwdLoginPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IPwdLoginModel pwdLoginModel;
    private MVPContract.IPwdLoginView pwdLoginView;

    @Override
    public void loadPwdLogin(Context context, Map<String, String> map) {
        // The dialog is shown unconditionally here; this login call has no isLoading flag.
        pwdLoginView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        Subscriber<BaseBean<LoginResEntity>> subscriber = new Subscriber<BaseBean<LoginResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                pwdLoginView.hideLoadingDialog();
                // Whatever the exception, the view receives the same net_error resource text.
                pwdLoginView.onPwdLoginFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<LoginResEntity> loginResEntityBaseBean) {
                pwdLoginView.hideLoadingDialog();
                if (loginResEntityBaseBean.isSuccess()) {
                    // getData is passed on as is, so the view gets the LoginResEntity carried in
                    // the reply.
                    pwdLoginView.onPwdLoginSuccess(loginResEntityBaseBean.getData());
                } else {
                    pwdLoginView.onPwdLoginFailed(loginResEntityBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        pwdLoginModel.toPwdLogin(subscriber, map);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IPwdLoginView pwdLoginView) {
        this.pwdLoginView = pwdLoginView;
        // MVPModel serves as the IPwdLoginModel and is created fresh on each attach, together with
        // the subscription set.
        pwdLoginModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
