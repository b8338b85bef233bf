/*
 * Saves a mock answer through the model and forwards the reply to the view as a success with the
 * data string or as a failure message. attachView has to come first, since it creates the model
 * and the subscription set that loadSaveMockAnswer and detachView depend on. Pending subscribers
 * live in that set until detachView clears it.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SaveMockAnswerPresenter implements MVPContract.ISaveMockAnswerPresenter {

    private MVPContract.ISaveMockAnswerModel saveMockAnswerModel;
    private MVPContract.ISaveMockAnswerView saveMockAnswerView;
    private CompositeSubscription compositeSubscription;

    public void loadSaveMockAnswer(Context context, Map<String, String> paramsMap, boolean isNeedLoadingDialog) {
        if (isNeedLoadingDialog) {
            saveMockAnswerView.showLoadingDialog(UiUtils.getString(R.string.net_loading),
                    false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                saveMockAnswerView.hideLoadingDialog();
                saveMockAnswerView.onSaveMockAnswerFailed(UiUtils.getString(R.string.net_error));
            }

            // The dialog is hidden before the view is notified, so any UI the callback opens is
            // not covered by it. This happens whether or not a dialog was shown.
            public void onNext(BaseBean<String> stringBaseBean) {
                saveMockAnswerView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()) {
                    saveMockAnswerView.onSaveMockAnswerSuccess(stringBaseBean.getData());
                } else {
                    saveMockAnswerView.onSaveMockAnswerFailed(stringBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        saveMockAnswerModel.toSaveMockAnswer(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        // Unsubscribes and removes every subscriber added since attachView; the set itself stays
        // usable for later loads.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISaveMockAnswerView view) {
        this.saveMockAnswerView = view;
        this.saveMockAnswerModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
