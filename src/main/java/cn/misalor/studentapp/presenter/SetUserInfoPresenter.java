/*
 * Saves user info through the model, always behind a loading dialog, and relays the
 * SetUserInfoResEntity or an error message to the view. attachView must come first because it
 * creates the model and the CompositeSubscription used by loadSetUserInfo and detachView. The
 * per-request Subscriber hides the dialog in both onNext and onError, then calls the matching view
 * callback.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.SetUserInfoResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SetUserInfoPresenter implements MVPContract.ISetUserInfoPresenter {

    private MVPContract.ISetUserInfoView setUserInfoView;
    private MVPContract.ISetUserInfoModel setUserInfoModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadSetUserInfo(Context context, Map<String, String> params) {

        // Unlike the loaders that take a needLoading flag, this one shows the dialog on every
        // call.
        setUserInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<SetUserInfoResEntity>> subscriber = new Subscriber<BaseBean<SetUserInfoResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // Any error signalled by the model's stream yields the generic net_error string
                // rather than a server description.
                setUserInfoView.hideLoadingDialog();
                setUserInfoView.onSetUserInfoFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<SetUserInfoResEntity> baseBean) {
                setUserInfoView.hideLoadingDialog();
                if (baseBean.isSuccess()) {
                    setUserInfoView.onSetUserInfoSuccess(baseBean.getData());
                } else {
                    setUserInfoView.onSetUserInfoFailed(baseBean.getDesc());
                }
            }
        };

        compositeSubscription.add(subscriber);
        setUserInfoModel.toSetUserInfo(subscriber, params);

    }

    @Override
    public void detachView() {
        // Clearing unsubscribes pending subscribers, so a reply that arrives after detaching is
        // not passed to the view.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISetUserInfoView setUserInfoView) {
        this.setUserInfoView = setUserInfoView;
        this.setUserInfoModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
