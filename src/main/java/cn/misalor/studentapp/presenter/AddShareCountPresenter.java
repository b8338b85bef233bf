/*
 * Reports share counts through the model for one view. loadAddShareCount can show a loading
 * dialog, then registers a subscriber in the composite and passes it with the parameters to
 * toAddShareCount. The reply returns to the view as onAddShareCountSuccess with a String, or as
 * onAddShareCountFailed. attachView must run before loading, because it supplies the view, model
 * and composite; detachView clears the subscribers registered since.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AddShareCountPresenter implements MVPContract.IAddShareCountPresenter {

    private MVPContract.IAddShareCountView addShareCountView;

    private MVPContract.IAddShareCountModel addShareCountModel;

    private CompositeSubscription compositeSubscription;

    @Override
    public void loadAddShareCount(Context context, Map<String, String> param, boolean showDialog) {
        if (showDialog) {
            addShareCountView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Hiding is unconditional, so it also runs when loadAddShareCount was called with
                // showDialog false.
                addShareCountView.hideLoadingDialog();
                addShareCountView.onAddShareCountFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> message) {
                addShareCountView.hideLoadingDialog();

                if (message.isSuccess()) {
                    addShareCountView.onAddShareCountSuccess(message.getData());
                } else {
                    addShareCountView.onAddShareCountFailed(message.getDesc());
                }
            }
        };
        // Tracking the subscriber here is what lets detachView cancel it later.
        compositeSubscription.add(subscriber);
        addShareCountModel.toAddShareCount(subscriber, param);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IAddShareCountView addShareCountView) {
        this.addShareCountView = addShareCountView;
        addShareCountModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
