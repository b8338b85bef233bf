/*
 * Requests practice history from the model and passes the reply to the attached view. The view,
 * model and CompositeSubscription are all set in attachView, which must precede any load. Every
 * subscriber is added to that set so detachView can unsubscribe it.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetPracticeHistoryResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetPracticeHistoryPresenter implements MVPContract.IGetPracticeHistoryPresenter {
    private MVPContract.IGetPracticeHistoryView getPracticeHistoryView;
    private MVPContract.IGetPracticeHistoryModel getPracticeHistoryModel;
    private CompositeSubscription compositeSubscription;
    /**
     * isShowLoading is not read here, so this method opens no loading dialog, yet both callbacks
     * still call hideLoadingDialog; the view must accept a hide with nothing shown.
     */
    @Override
    public void loadGetPracticeHistory(Context context, Map<String, String> params, boolean isShowLoading) {

        Subscriber<BaseBean<GetPracticeHistoryResEntity>> subscriber = new Subscriber<BaseBean<GetPracticeHistoryResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getPracticeHistoryView.hideLoadingDialog();
                getPracticeHistoryView.onGetPracticeHistoryFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetPracticeHistoryResEntity> mprBaseBean) {
                getPracticeHistoryView.hideLoadingDialog();
                // isSuccess sends getData to the success callback; otherwise the server's desc,
                // whatever it holds, becomes the failure message.
                if (mprBaseBean.isSuccess()) {
                    getPracticeHistoryView.onGetPracticeHistorySuccess(mprBaseBean.getData());
                } else {
                    getPracticeHistoryView.onGetPracticeHistoryFailed(mprBaseBean.getDesc());
                }

            }
        };
        compositeSubscription.add(subscriber);
        getPracticeHistoryModel.toGetPracticeHistory(subscriber, params);

    }

    @Override
    public void detachView() {
        // clear unsubscribes the registered subscribers but keeps the set usable, so a later load
        // still works without reattaching.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetPracticeHistoryView getPracticeHistoryView) {
        this.getPracticeHistoryView = getPracticeHistoryView;
        this.getPracticeHistoryModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
