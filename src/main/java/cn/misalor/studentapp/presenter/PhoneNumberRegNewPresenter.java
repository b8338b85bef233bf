/*
 * Submits a phone number to the server through the model and reports the String result, or an
 * error message, to the view. The loading dialog is shown on every call and hidden when either
 * onNext or onError runs. attachView must precede loadPhoneNumberRegNew, since it creates the
 * model and the subscription set used there.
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
 * 用户提交手机号
 */

public class PhoneNumberRegNewPresenter implements MVPContract.IPhoneNumberRegNewPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IPhoneNumberRegNewModel phoneNumberRegNewModel;
    private MVPContract.IPhoneNumberRegNewView phoneNumberRegNewView;

    @Override
    public void loadPhoneNumberRegNew(Context context, Map<String, String> map) {
        phoneNumberRegNewView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                phoneNumberRegNewView.hideLoadingDialog();
                phoneNumberRegNewView.onPhoneNumberRegNewFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                // Hiding comes before the isSuccess check, so the dialog closes on both successful
                // and unsuccessful server replies.
                phoneNumberRegNewView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()) {
                    phoneNumberRegNewView.onPhoneNumberRegNewSuccess(stringBaseBean.getData());
                } else {
                    phoneNumberRegNewView.onPhoneNumberRegNewFailed(stringBaseBean.getDesc());
                }
            }
        };
        // Adding to the set before starting the request lets detachView unsubscribe it while it is
        // still in flight.
        compositeSubscription.add(subscriber);
        phoneNumberRegNewModel.toPhoneNumberRegNew(subscriber, map);
    }

    @Override
    public void detachView() {
        // Only the subscriptions are cleared; the view reference stays set after detach.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IPhoneNumberRegNewView phoneNumberRegNewView) {
        this.phoneNumberRegNewView = phoneNumberRegNewView;
        phoneNumberRegNewModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
