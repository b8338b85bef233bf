/*
 * Runs the model's toSignInToDay request and relays the SignInToDayResEntity or an error message
 * to the view. attachView creates the model and a CompositeSubscription and must come before the
 * other calls. Each load's Subscriber dismisses the dialog on either outcome, then picks the
 * success or failure callback from the reply's isSuccess flag. detachView unsubscribes whatever is
 * still pending.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.SignInToDayResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SignInToDayPresenter implements MVPContract.ISignInToDayPresenter {

    private MVPContract.ISignInToDayView signInToDayView;
    private MVPContract.ISignInToDayModel signInToDayModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadSignInToDay(Context context, Map<String, String> params, boolean needLoading) {

        // Only the dialog's appearance depends on needLoading; the callbacks hide it either way.
        if (needLoading)
        signInToDayView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<SignInToDayResEntity>> subscriber = new Subscriber<BaseBean<SignInToDayResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                signInToDayView.hideLoadingDialog();
                // Errors from the model's stream are shown as the generic net_error text.
                signInToDayView.onSignInToDayFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<SignInToDayResEntity> baseBean) {
                signInToDayView.hideLoadingDialog();
                if (baseBean.isSuccess()) {
                    signInToDayView.onSignInToDaySuccess(baseBean.getData());
                } else {
                    signInToDayView.onSignInToDayFailed(baseBean.getDesc());
                }
            }
        };

        compositeSubscription.add(subscriber);
        signInToDayModel.toSignInToDay(subscriber, params);

    }

    @Override
    public void detachView() {
        // clear() leaves the composite open, so the presenter can load again after detaching
        // without re-attaching.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISignInToDayView signInToDayView) {
        this.signInToDayView = signInToDayView;
        this.signInToDayModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
