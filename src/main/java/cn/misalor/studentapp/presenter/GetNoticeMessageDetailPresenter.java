/*
 * Loads the detail of one notice message through MVPModel and reports it to the attached view. The
 * required order is attachView first, which sets the view and creates the model and
 * CompositeSubscription, then any number of loadGetNoticeMessageDetail calls, then detachView.
 * Each load's subscriber is registered in the composite before the model starts it, and detachView
 * cancels every request still pending.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetNoticeMessageDetailResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetNoticeMessageDetailPresenter implements MVPContract.IGetNoticeMessageDetailPresenter {


    private MVPContract.IGetNoticeMessageDetailModel getNoticeMessageDetailModel;
    private MVPContract.IGetNoticeMessageDetailView getNoticeMessageDetailView;
    /**
     * Shared by all loads since the last attach; detachView empties it by unsubscribing each
     * entry.
     */
    private CompositeSubscription compositeSubscription;

    /**
     * The parameter map is passed to the model unchanged, and the dialog flag only affects the
     * start of the call.
     */
    @Override
    public void loadGetNoticeMessageDetail(final Context context, final Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getNoticeMessageDetailView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetNoticeMessageDetailResEntity>> subscriber = new Subscriber<BaseBean<GetNoticeMessageDetailResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Every error path gives the view the same net_error text.
                getNoticeMessageDetailView.hideLoadingDialog();
                getNoticeMessageDetailView.onGetNoticeMessageDetailFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetNoticeMessageDetailResEntity> getNoticeMessageDetailBaseBean) {
                getNoticeMessageDetailView.hideLoadingDialog();
                // Success depends on the bean's isSuccess flag. A false flag yields
                // onGetNoticeMessageDetailFailed with getDesc in place of the data.
                if (getNoticeMessageDetailBaseBean.isSuccess()) {
                    getNoticeMessageDetailView.onGetNoticeMessageDetailSuccess(getNoticeMessageDetailBaseBean.getData());
                } else {
                    getNoticeMessageDetailView.onGetNoticeMessageDetailFailed(getNoticeMessageDetailBaseBean.getDesc());
                }
            }
        };
        // Adding before the model call lets detachView cancel the request at any stage.
        compositeSubscription.add(subscriber);
        getNoticeMessageDetailModel.toGetNoticeMessageDetail(subscriber, paramsMap);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    /**
     * A fresh model and composite are built on each attach, tied to the view passed in.
     */
    @Override
    public void attachView(MVPContract.IGetNoticeMessageDetailView view) {
        getNoticeMessageDetailView = view;
        getNoticeMessageDetailModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
