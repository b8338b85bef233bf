/*
 * Places integral orders through the model and reports the result to one view.
 * loadAddIntegralOrder shows a loading dialog when asked, then builds a subscriber, adds it to the
 * CompositeSubscription and passes it to toAddIntegralOrderHome with the request parameters. The
 * subscriber maps the reply to onAddIntegralOrderSuccess or onAddIntegralOrderFailed. attachView
 * must come first to set up the view, model and composite; detachView unsubscribes what was
 * started after it.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AddIntegralOrderPresenter implements MVPContract.IAddIntegralOrderPresenter {

    private MVPContract.IAddIntegralOrderView addIntegralOrderView;

    private MVPContract.IAddIntegralOrderModel addIntegralOrderModel;

    private CompositeSubscription compositeSubscription;

    @Override
    public void loadAddIntegralOrder(Context context, Map<String, String> param, boolean showDialog) {
        // The dialog is shown as non-cancelable, because the second argument is false.
        if (showDialog) {
            addIntegralOrderView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                addIntegralOrderView.hideLoadingDialog();
                addIntegralOrderView.onAddIntegralOrderFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> message) {
                addIntegralOrderView.hideLoadingDialog();

                // Example: a reply with isSuccess() true gives its getData() String to the success
                // callback; with false, the getDesc() text goes to the failure callback.
                if (message.isSuccess()) {
                    addIntegralOrderView.onAddIntegralOrderSuccess(message.getData());
                } else {
                    addIntegralOrderView.onAddIntegralOrderFailed(message.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        addIntegralOrderModel.toAddIntegralOrderHome(subscriber, param);
    }

    @Override
    public void detachView() {
        // Unsubscribes every subscriber that loadAddIntegralOrder added, while the composite stays
        // usable for later loads.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IAddIntegralOrderView addIntegralOrderView) {
        this.addIntegralOrderView = addIntegralOrderView;
        addIntegralOrderModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
