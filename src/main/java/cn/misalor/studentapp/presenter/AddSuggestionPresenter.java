/*
 * Sends user suggestions through the model and tells one view how it went. loadAddSuggestion
 * optionally shows a loading dialog, then passes a tracked subscriber to toAddSuggestion. A
 * successful reply gives the view its String data. A failed reply or a stream error gives it a
 * message. attachView must be called first, because it creates the model and
 * CompositeSubscription; detachView unsubscribes every pending suggestion subscriber.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AddSuggestionPresenter implements MVPContract.IAddSuggestionPresenter {

    private MVPContract.IAddSuggestionView addSuggestionView;

    private MVPContract.IAddSuggestionModel addSuggestionModel;

    private CompositeSubscription compositeSubscription;

    @Override
    public void loadAddSuggestion(Context context, Map<String, String> param, boolean showDialog) {
        if (showDialog) {
            addSuggestionView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                addSuggestionView.hideLoadingDialog();
                // Stream failures use the localized net_error text, while failed replies use the
                // server's desc, so the view's message differs by cause.
                addSuggestionView.onAddSuggestionFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> message) {
                addSuggestionView.hideLoadingDialog();

                if (message.isSuccess()) {
                    addSuggestionView.onAddSuggestionSuccess(message.getData());
                } else {
                    addSuggestionView.onAddSuggestionFailed(message.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        addSuggestionModel.toAddSuggestion(subscriber, param);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IAddSuggestionView addSuggestionView) {
        this.addSuggestionView = addSuggestionView;
        addSuggestionModel = new MVPModel();
        // Replaces any earlier composite, so only subscriptions added after this call are cleared
        // by detachView.
        compositeSubscription = new CompositeSubscription();
    }
}
