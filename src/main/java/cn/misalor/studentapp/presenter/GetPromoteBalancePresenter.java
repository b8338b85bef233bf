/*
 * Loads the promote balance through the model and reports it to the attached view. The subscriber
 * created per load is kept in the CompositeSubscription made by attachView, which must run first.
 * detachView clears that set, so a reply arriving after detach is not delivered to the view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetPromoteBalanceResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetPromoteBalancePresenter implements MVPContract.IGetPromoteBalancePresenter{
    private MVPContract.IGetPromoteBalanceView getPromoteBalanceView;
    private MVPContract.IGetPromoteBalanceModel getPromoteBalanceModel;
    private CompositeSubscription compositeSubscription;

    /**
     * Shows the loading dialog only when asked, then hands a fresh subscriber and the unchanged
     * params to the model.
     */
    @Override
    public void loadGetPromoteBalance(Context context, Map<String, String> params, boolean isShowLoading) {

        if (isShowLoading) {
            getPromoteBalanceView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetPromoteBalanceResEntity>> subscriber = new Subscriber<BaseBean<GetPromoteBalanceResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getPromoteBalanceView.hideLoadingDialog();
                getPromoteBalanceView.onGetPromoteBalanceFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetPromoteBalanceResEntity> mprBaseBean) {
                // Hidden before branching so the dialog closes for both a success and a
                // server-reported failure.
                getPromoteBalanceView.hideLoadingDialog();
                if (mprBaseBean.isSuccess()) {
                    getPromoteBalanceView.onGetPromoteBalanceSuccess(mprBaseBean.getData());
                } else {
                    getPromoteBalanceView.onGetPromoteBalanceFailed(mprBaseBean.getDesc());
                }

            }
        };
        // Added before the model call so the subscriber is already tracked when the request
        // begins.
        compositeSubscription.add(subscriber);
        getPromoteBalanceModel.toGetPromoteBalance(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetPromoteBalanceView getPromoteBalanceView) {
        this.getPromoteBalanceView = getPromoteBalanceView;
        // A new MVPModel is built on each attach; the presenter uses it only through its
        // IGetPromoteBalanceModel side.
        this.getPromoteBalanceModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
