/*
 * Removes a message from a course chat group by sending the given map through the model. The
 * RemoveCourseChatMsgResEntity reply, or an error message, is passed to the view. A loading dialog
 * is shown only when isLoadiing is true, and onNext and onError each hide it before the view
 * callback. attachView creates the model and subscription set and stores the view.
 * loadRemoveCourseChatMsg and detachView both use them, so attachView comes first.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.RemoveCourseChatMsgResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 课程专属聊天群组 删除消息
 */

public class RemoveCourseChatMsgPresenter implements MVPContract.IRemoveCourseChatMsgPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IRemoveCourseChatMsgModel removeCourseChatMsgModel;
    private MVPContract.IRemoveCourseChatMsgView removeCourseChatMsgView;

    @Override
    public void loadRemoveCourseChatMsg(Context context, Map<String, String> map,boolean isLoadiing) {
        if(isLoadiing){
            // Skipping the dialog does not skip the hideLoadingDialog calls made later in both
            // callbacks.
            removeCourseChatMsgView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<RemoveCourseChatMsgResEntity>> subscriber = new Subscriber<BaseBean<RemoveCourseChatMsgResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                removeCourseChatMsgView.hideLoadingDialog();
                // Network or parsing errors all collapse into the single net_error string; the
                // view never sees the Throwable.
                removeCourseChatMsgView.onRemoveCourseChatMsgFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<RemoveCourseChatMsgResEntity> removeCourseChatMsgResEntityBaseBean) {
                removeCourseChatMsgView.hideLoadingDialog();
                // On isSuccess the typed entity from getData goes to the view; otherwise the
                // server's getDesc text is reported as the failure.
                if(removeCourseChatMsgResEntityBaseBean.isSuccess()){
                    removeCourseChatMsgView.onRemoveCourseChatMsgSuccess(removeCourseChatMsgResEntityBaseBean.getData());
                }else {
                    removeCourseChatMsgView.onRemoveCourseChatMsgFailed(removeCourseChatMsgResEntityBaseBean.getDesc());
                }
            }
        };
        // Tracked first, so a detachView issued before the reply comes back unsubscribes this
        // request.
        compositeSubscription.add(subscriber);
        removeCourseChatMsgModel.toRemoveCourseChatMsg(subscriber, map);
    }

    @Override
    public void detachView() {
        // Clearing unsubscribes every request made through this presenter and keeps the set
        // reusable for later loads.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IRemoveCourseChatMsgView removeCourseChatMsgView) {
        this.removeCourseChatMsgView = removeCourseChatMsgView;
        removeCourseChatMsgModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
