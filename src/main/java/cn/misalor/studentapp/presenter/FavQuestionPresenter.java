/*
 * Sends a fav-question request and relays the server's reply to the attached view. attachView
 * creates the model and the CompositeSubscription and stores the view, so it must precede
 * loadFavQuestion and detachView. The load registers one Subscriber in the composite and hands it
 * with the params to the model. detachView clears the composite so pending replies stop reaching
 * the view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class FavQuestionPresenter implements MVPContract.IFavQuestionPresenter {
    private MVPContract.IFavQuestionView favQuestionView;
    private CompositeSubscription compositeSubscription;
    private MVPContract.IFavQuestionModel favQuestionModel;

    @Override
    public void loadFavQuestion(Context context, Map<String, String> params, boolean isVisible) {
        // isVisible false skips the dialog; the callbacks still call hideLoadingDialog.
        if (isVisible) {
            favQuestionView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<String>> subscriber =
                new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        favQuestionView.hideLoadingDialog();
                        favQuestionView.onFavQuestionFailed(UiUtils.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        favQuestionView.hideLoadingDialog();
                        // Each onNext hides the dialog, then branches on the success flag: the
                        // data string goes to the success callback and the server's desc to the
                        // failure callback.
                        if (baseBean.isSuccess()) {
                            favQuestionView.onFavQuestionSuccess(baseBean.getData());
                        } else {
                            favQuestionView.onFavQuestionFailed(baseBean.getDesc());
                        }
                    }
                };
        compositeSubscription.add(subscriber);
        favQuestionModel.toFavQuestion(subscriber, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IFavQuestionView favQuestionView) {
        this.favQuestionView = favQuestionView;
        favQuestionModel = new MVPModel();
        // A new composite per attach means an earlier detach does not affect requests made after
        // re-attaching.
        compositeSubscription = new CompositeSubscription();
    }
}
