/*
 * Loads the user's withdrawal records and delivers them to the attached view. The view, model and
 * subscription container all come from attachView, which must precede loadGetWithdrawRecord. The
 * load registers a fresh subscriber and passes it to the model together with the request
 * parameters. The subscriber then chooses between the success callback and the failure callback.
 * detachView clears the container to cancel outstanding requests.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetWithdrawRecordResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * modify：获取提现记录接口Presenter类
 */

public class GetWithdrawRecordPresenter implements MVPContract.IGetWithdrawRecordPresenter {

    private MVPContract.IGetWithdrawRecordView getWithdrawRecordView;
    private MVPContract.IGetWithdrawRecordModel getWithdrawRecordModel;
    /**
     * Null before attachView; each attachView replaces it with a new container.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetWithdrawRecord(Context mContext, Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getWithdrawRecordView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<GetWithdrawRecordResEntity>> subscriber = new Subscriber<BaseBean<GetWithdrawRecordResEntity>>() {

            // Nothing happens on completion, because onNext or onError has already hidden the
            // dialog and reported the outcome.
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getWithdrawRecordView.hideLoadingDialog();
                getWithdrawRecordView.onGetWithdrawRecordFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetWithdrawRecordResEntity> value) {
                // Runs for every response the model emits. A response with isSuccess false reports
                // getDesc as the failure reason, while a transport error reports net_error
                // instead.
                getWithdrawRecordView.hideLoadingDialog();
                if (value.isSuccess()) {
                    getWithdrawRecordView.onGetWithdrawRecordSuccess(value.getData());
                } else {
                    getWithdrawRecordView.onGetWithdrawRecordFailed(value.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getWithdrawRecordModel.toGetWithdrawRecord(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        // clear() rather than unsubscribe() keeps the container reusable if the presenter loads
        // again after this call.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetWithdrawRecordView getWithdrawRecordView) {
        this.getWithdrawRecordView = getWithdrawRecordView;
        getWithdrawRecordModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
