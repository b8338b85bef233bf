/*
 * Logs in with an SMS code through the model and hands the resulting LoginResEntity, or an error
 * message, to the view. attachView must run first, since it creates the model and the
 * CompositeSubscription that loadSmsCodeLogin and detachView use. The loading dialog is shown on
 * every call and dismissed in whichever of onNext or onError fires.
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

public class SmsCodeLoginPresenter implements MVPContract.ISmsCodeLoginPresenter {

    private MVPContract.ISmsCodeLoginView smsCodeLoginView;
    private MVPContract.ISmsCodeLoginModel smsCodeLoginModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadSmsCodeLogin(Context context, Map<String, String> params) {

        smsCodeLoginView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<LoginResEntity>> subscriber = new Subscriber<BaseBean<LoginResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                smsCodeLoginView.hideLoadingDialog();
                smsCodeLoginView.onSmsCodeLoginFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<LoginResEntity> baseBean) {
                smsCodeLoginView.hideLoadingDialog();
                // A reply flagged unsuccessful sends the server's description to
                // onSmsCodeLoginFailed, so the view sees the server's reason instead of the
                // network-error string.
                if (baseBean.isSuccess()) {
                    smsCodeLoginView.onSmsCodeLoginSuccess(baseBean.getData());
                } else {
                    smsCodeLoginView.onSmsCodeLoginFailed(baseBean.getDesc());
                }
            }
        };

        // The subscriber is kept in the composite so that detachView can unsubscribe it before the
        // login reply arrives.
        compositeSubscription.add(subscriber);
        smsCodeLoginModel.toSmsCodeLogin(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISmsCodeLoginView smsCodeLoginView) {
        this.smsCodeLoginView = smsCodeLoginView;
        this.smsCodeLoginModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
