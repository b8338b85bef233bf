/*
 * Submits follow-user requests on behalf of a view. loadAddFollowUser optionally shows a loading
 * dialog, then gives the model a subscriber that is also tracked in the composite subscription.
 * Results come back as onAddFollowUserSuccess or onAddFollowUserFailed. Callers must attach a view
 * before loading, because attachView is the only place the model and composite are created;
 * detaching clears the tracked subscribers.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AddFollowUserPresenter implements MVPContract.IAddFollowUserPresenter {

    private MVPContract.IAddFollowUserView addFollowUserView;

    private MVPContract.IAddFollowUserModel addFollowUserModel;

    private CompositeSubscription compositeSubscription;

    @Override
    public void loadAddFollowUser(Context context, Map<String, String> param, boolean showDialog) {
        if (showDialog) {
            addFollowUserView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                addFollowUserView.hideLoadingDialog();
                // Errors show the localized net_error string, so the view never sees the exception
                // text.
                addFollowUserView.onAddFollowUserFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> message) {
                addFollowUserView.hideLoadingDialog();

                if (message.isSuccess()) {
                    // On success the view gets the plain String from getData(); this reply has no
                    // entity type.
                    addFollowUserView.onAddFollowUserSuccess(message.getData());
                } else {
                    addFollowUserView.onAddFollowUserFailed(message.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        addFollowUserModel.toAddFollowUser(subscriber, param);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IAddFollowUserView addFollowUserView) {
        this.addFollowUserView = addFollowUserView;
        addFollowUserModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
