/*
 * Asks the server to clear practice history and forwards the reply to the attached view.
 * attachView supplies the view, a new model and a new CompositeSubscription, and must precede
 * loadClearPracticeHistory and detachView. Each load registers its Subscriber in the composite
 * before handing it to the model. Both callbacks hide the loading dialog before reporting.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ClearPracticeHistoryPresenter implements MVPContract.IClearPracticeHistoryPresenter {
    private MVPContract.IClearPracticeHistoryView clearPracticeHistoryView;
    private CompositeSubscription compositeSubscription;
    private MVPContract.IClearPracticeHistoryModel clearPracticeHistoryModel;

    @Override
    public void loadClearPracticeHistory(Context context, Map<String, String> params, boolean isVisible) {
        // isVisible only controls whether the dialog is shown; hiding it is unconditional in the
        // callbacks.
        if (isVisible) {
            clearPracticeHistoryView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<String>> subscriber =
                new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        clearPracticeHistoryView.hideLoadingDialog();
                        clearPracticeHistoryView.onClearPracticeHistoryFailed(UiUtils.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        clearPracticeHistoryView.hideLoadingDialog();
                        // Only a reply whose success flag is set counts as cleared; any other
                        // reply reports the server's desc text through the failure callback.
                        if (baseBean.isSuccess()) {
                            clearPracticeHistoryView.onClearPracticeHistorySuccess(baseBean.getData());
                        } else {
                            clearPracticeHistoryView.onClearPracticeHistoryFailed(baseBean.getDesc());
                        }
                    }
                };
        compositeSubscription.add(subscriber);
        clearPracticeHistoryModel.toClearPracticeHistory(subscriber, params);
    }

    @Override
    public void detachView() {
        // Unsubscribes every registered Subscriber, so a reply arriving after this call no longer
        // touches the view.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IClearPracticeHistoryView clearPracticeHistoryView) {
        this.clearPracticeHistoryView = clearPracticeHistoryView;
        clearPracticeHistoryModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
