/*
 * Submits a phone-number change with caller-supplied params and relays the result to the attached
 * view. attachView stores the view and creates the model and the CompositeSubscription, so calling
 * loadChangePhoneNumber or detachView before it throws a NullPointerException. The Subscriber
 * built for each call hides the loading dialog on either outcome. It then reports the success
 * data, the server's desc or a fixed network error string.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ChangePhoneNumberPresenter implements MVPContract.IChangePhoneNumberPresenter {
    private MVPContract.IChangePhoneNumberView changePhoneNumberView;
    private CompositeSubscription compositeSubscription;
    private MVPContract.IChangePhoneNumberModel changePhoneNumberModel;

    @Override
    public void loadChangePhoneNumber(Context context, Map<String, String> params, boolean isVisible) {
        if (isVisible) {
            changePhoneNumberView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<String>> subscriber =
                new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Any error from the model's stream ends in the same net_error message; the
                    // Throwable itself is not passed on.
                    @Override
                    public void onError(Throwable e) {
                        changePhoneNumberView.hideLoadingDialog();
                        changePhoneNumberView.onChangePhoneNumberFailed(UiUtils.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        changePhoneNumberView.hideLoadingDialog();
                        if (baseBean.isSuccess()) {
                            changePhoneNumberView.onChangePhoneNumberSuccess(baseBean.getData());
                        } else {
                            changePhoneNumberView.onChangePhoneNumberFailed(baseBean.getDesc());
                        }
                    }
                };
        // Kept in the composite so detachView unsubscribes it; clear() leaves the composite usable
        // for a later load.
        compositeSubscription.add(subscriber);
        changePhoneNumberModel.toChangePhoneNumber(subscriber, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IChangePhoneNumberView changePhoneNumberView) {
        this.changePhoneNumberView = changePhoneNumberView;
        // A fresh model and composite on each attach, so a re-attached view starts with no tracked
        // subscriptions.
        changePhoneNumberModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
