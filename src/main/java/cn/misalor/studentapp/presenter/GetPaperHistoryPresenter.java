/*
 * Requests the paper history from the model and forwards the result to the attached view.
 * attachView must be called first, since it supplies the view, an MVPModel and the
 * CompositeSubscription that each loadGetPaperHistory call registers its subscriber in. detachView
 * clears that set so pending requests stop reaching the view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetPaperHistoryPresenter implements MVPContract.IGetPaperHistoryPresenter {
    private MVPContract.IGetPaperHistoryView getPaperHistoryView;
    private MVPContract.IGetPaperHistoryModel getPaperHistoryModel;
    private CompositeSubscription compositeSubscription;
    /**
     * Shows the loading dialog if asked, wraps the view callbacks in a subscriber and passes it
     * with params unchanged to the model, which then drives onNext or onError.
     */
    @Override
    public void loadGetPaperHistory(Context context, Map<String, String> params, boolean isShowLoading) {
        if (isShowLoading) {
            getPaperHistoryView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetPaperHistoryResEntity>> subscriber = new Subscriber<BaseBean<GetPaperHistoryResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getPaperHistoryView.hideLoadingDialog();
                getPaperHistoryView.onGetPaperHistoryFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetPaperHistoryResEntity> mprBaseBean) {
                getPaperHistoryView.hideLoadingDialog();
                // A delivered reply can still carry a server failure, so isSuccess picks between
                // passing the data and passing the desc text.
                if (mprBaseBean.isSuccess()) {
                    getPaperHistoryView.onGetPaperHistorySuccess(mprBaseBean.getData());
                } else {
                    getPaperHistoryView.onGetPaperHistoryFailed(mprBaseBean.getDesc());
                }

            }
        };
        // Registered before the request starts, so a detach during the call already unsubscribes
        // it.
        compositeSubscription.add(subscriber);
        getPaperHistoryModel.toGetPaperHistory(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetPaperHistoryView getPaperHistoryView) {
        this.getPaperHistoryView = getPaperHistoryView;
        this.getPaperHistoryModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
