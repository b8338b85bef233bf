/*
 * Sends a fav-mock-question request with the caller's params and reports the reply to the attached
 * view. attachView must run first, creating the model and the CompositeSubscription. Each load
 * optionally shows the loading dialog, registers its Subscriber in the composite, then calls the
 * model. The Subscriber hides the dialog and reports the data string, the server's desc or a
 * generic network error, and detachView clears the composite.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class FavMockQuestionPresenter implements MVPContract.IFavMockQuestionPresenter {
    private MVPContract.IFavMockQuestionView favMockQuestionView;
    private CompositeSubscription compositeSubscription;
    private MVPContract.IFavMockQuestionModel favMockQuestionModel;

    @Override
    public void loadFavMockQuestion(Context context, Map<String, String> params, boolean isVisible) {
        if (isVisible) {
            favMockQuestionView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<String>> subscriber =
                new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // An error ends the stream, so onCompleted is not called after it and this is
                    // the only place the dialog is hidden on failure.
                    @Override
                    public void onError(Throwable e) {
                        favMockQuestionView.hideLoadingDialog();
                        favMockQuestionView.onFavMockQuestionFailed(UiUtils.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        favMockQuestionView.hideLoadingDialog();
                        if (baseBean.isSuccess()) {
                            favMockQuestionView.onFavMockQuestionSuccess(baseBean.getData());
                        } else {
                            favMockQuestionView.onFavMockQuestionFailed(baseBean.getDesc());
                        }
                    }
                };
        // Tracked before the request so detachView stops callbacks to a view that is going away.
        compositeSubscription.add(subscriber);
        favMockQuestionModel.toFavMockQuestion(subscriber, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IFavMockQuestionView favMockQuestionView) {
        this.favMockQuestionView = favMockQuestionView;
        favMockQuestionModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
