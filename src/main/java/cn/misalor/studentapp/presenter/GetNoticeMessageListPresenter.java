/*
 * Loads the list of notice messages through MVPModel and forwards success or failure to the
 * attached view. attachView creates the view reference, the model and the CompositeSubscription,
 * so it must run before loadGetNoticeMessageList or detachView. Each load's subscriber is tracked
 * in the composite, which lets detachView cancel all pending list requests together.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetNoticeMessageListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetNoticeMessageListPresenter implements MVPContract.IGetNoticeMessageListPresenter {


    private MVPContract.IGetNoticeMessageListModel getNoticeMessageListModel;
    private MVPContract.IGetNoticeMessageListView getNoticeMessageListView;
    /**
     * Tracks every subscriber created by loadGetNoticeMessageList until detachView clears them.
     */
    private CompositeSubscription compositeSubscription;

    /**
     * Both result paths call hideLoadingDialog first, even when isShowLoading was false and no
     * dialog was opened.
     */
    @Override
    public void loadGetNoticeMessageList(final Context context, final Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getNoticeMessageListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetNoticeMessageListResEntity>> subscriber = new Subscriber<BaseBean<GetNoticeMessageListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The exception is discarded; the view always receives net_error here.
                getNoticeMessageListView.hideLoadingDialog();
                getNoticeMessageListView.onGetNoticeMessageListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetNoticeMessageListResEntity> getNoticeMessageListBaseBean) {
                getNoticeMessageListView.hideLoadingDialog();
                // When isSuccess is false, the list data is skipped and the server's getDesc text
                // is reported as a failure.
                if (getNoticeMessageListBaseBean.isSuccess()) {
                    getNoticeMessageListView.onGetNoticeMessageListSuccess(getNoticeMessageListBaseBean.getData());
                } else {
                    getNoticeMessageListView.onGetNoticeMessageListFailed(getNoticeMessageListBaseBean.getDesc());
                }
            }
        };
        // Registered before subscribing, so cancellation applies from the moment the request
        // begins.
        compositeSubscription.add(subscriber);
        getNoticeMessageListModel.toGetNoticeMessageList(subscriber, paramsMap);

    }

    @Override
    public void detachView() {
        // Unsubscribes all pending list requests; the composite can still take new subscribers.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetNoticeMessageListView view) {
        getNoticeMessageListView = view;
        getNoticeMessageListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
