/*
 * Removes a followed user on the server and reports the outcome to the attached view. attachView
 * stores the view and creates the model and the CompositeSubscription, so it must be called before
 * loading or detaching. loadDelFollowUser tracks its Subscriber in the composite before passing it
 * with the params to the model. detachView clears the composite.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class DelFollowUserPresenter implements MVPContract.IDelFollowUserPresenter {
    private MVPContract.IDelFollowUserView delFollowUserView;
    private CompositeSubscription compositeSubscription;
    private MVPContract.IDelFollowUserModel delFollowUserModel;

    @Override
    public void loadDelFollowUser(Context context, Map<String, String> params, boolean isVisible) {
        // The dialog is optional on each call, but both callbacks hide it either way.
        if (isVisible) {
            delFollowUserView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<String>> subscriber =
                new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        delFollowUserView.hideLoadingDialog();
                        delFollowUserView.onDelFollowUserFailed(UiUtils.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        delFollowUserView.hideLoadingDialog();
                        // A reply without the success flag is treated as a failed delete and shows
                        // the server's desc text.
                        if (baseBean.isSuccess()) {
                            delFollowUserView.onDelFollowUserSuccess(baseBean.getData());
                        } else {
                            delFollowUserView.onDelFollowUserFailed(baseBean.getDesc());
                        }
                    }
                };
        compositeSubscription.add(subscriber);
        delFollowUserModel.toDelFollowUser(subscriber, params);
    }

    @Override
    public void detachView() {
        // clear() unsubscribes the tracked Subscribers but leaves the composite open, so loads
        // after this call can still register.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IDelFollowUserView delFollowUserView) {
        this.delFollowUserView = delFollowUserView;
        delFollowUserModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
