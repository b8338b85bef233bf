/*
 * Drives add-bank-card requests for one view. loadAddBankCard shows an optional loading dialog and
 * subscribes a handler through the model. The handler's result goes back to the view as
 * onAddBankCardSuccess with the String payload, or as onAddBankCardFailed with a message. The
 * view, model and composite subscription are set only by attachView, so it must be called before
 * any load; detachView cancels the subscribers registered since.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AddBankCardPresenter implements MVPContract.IAddBankCardPresenter {

    private MVPContract.IAddBankCardView addBankCardView;

    private MVPContract.IAddBankCardModel addBankCardModel;

    private CompositeSubscription compositeSubscription;

    @Override
    public void loadAddBankCard(Context context, Map<String, String> param, boolean showDialog) {
        if (showDialog) {
            addBankCardView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                addBankCardView.hideLoadingDialog();
                addBankCardView.onAddBankCardFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> message) {
                // Hidden before the branch, so the dialog closes whether the reply reports success
                // or failure.
                addBankCardView.hideLoadingDialog();

                if (message.isSuccess()) {
                    addBankCardView.onAddBankCardSuccess(message.getData());
                } else {
                    addBankCardView.onAddBankCardFailed(message.getDesc());
                }
            }
        };
        // Registered before the model call, so detachView can unsubscribe it while the request is
        // still pending.
        compositeSubscription.add(subscriber);
        addBankCardModel.toAddBankCard(subscriber, param);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IAddBankCardView addBankCardView) {
        this.addBankCardView = addBankCardView;
        addBankCardModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
