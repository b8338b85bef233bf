/*
 * Requests a single text result through the model's toForbiddenUserMsg call and forwards it to a
 * view, using the same attach, load and detach cycle as the other presenters here. The view, model
 * and container exist only after attachView, so loadForbiddenUserMsg and detachView must come
 * after it.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ForbiddenUserMsgPresenter implements MVPContract.IForbiddenUserMsgPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IForbiddenUserMsgModel forbiddenUserMsgModel;
    private MVPContract.IForbiddenUserMsgView forbiddenUserMsgView;
    @Override
    public void loadForbiddenUserMsg(Context context, Map<String, String> params, boolean isShow) {
        if (isShow){
            forbiddenUserMsgView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                forbiddenUserMsgView.hideLoadingDialog();
                forbiddenUserMsgView.onForbiddenUserMsgFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                forbiddenUserMsgView.hideLoadingDialog();
                // A reply can arrive without a stream error yet still report failure; then the
                // server's own description, not the generic network text, goes to the failure
                // callback.
                if (stringBaseBean.isSuccess()){
                    forbiddenUserMsgView.onForbiddenUserMsgSuccess(stringBaseBean.getData());
                }
                else {
                    forbiddenUserMsgView.onForbiddenUserMsgFailed(stringBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        forbiddenUserMsgModel.toForbiddenUserMsg(subscriber, params);
    }

    @Override
    public void detachView() {
        // clear unsubscribes every registered subscriber and empties the container but leaves it
        // usable, so a load after detach still registers normally; unsubscribe would make each
        // later add cancel at once.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IForbiddenUserMsgView mvpView) {
        this.forbiddenUserMsgView = mvpView;
        this.forbiddenUserMsgModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
