/*
 * Requests the real pager list from the model and forwards the reply to the attached view.
 * attachView stores the view and creates an MVPModel and a CompositeSubscription; loads before it
 * hit null fields. Each load adds its subscriber to that set, and detachView clears it so pending
 * requests stop calling the view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetRealPagerListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetRealPagerListPresenter implements MVPContract.IGetRealPagerListPresenter {
    private MVPContract.IGetRealPagerListView getRealPagerListView;
    private MVPContract.IGetRealPagerListModel getRealPagerListModel;
    private CompositeSubscription compositeSubscription;

    /**
     * Shows the dialog only if isShowLoading is true, then registers the subscriber and starts the
     * model request.
     */
    @Override
    public void loadGetRealPagerList(Context context, Map<String, String> params, boolean isShowLoading) {
        if (isShowLoading) {
            getRealPagerListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetRealPagerListResEntity>> subscriber = new Subscriber<BaseBean<GetRealPagerListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getRealPagerListView.hideLoadingDialog();
                getRealPagerListView.onGetRealPagerListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetRealPagerListResEntity> mprBaseBean) {
                getRealPagerListView.hideLoadingDialog();
                // A reply that arrives is not enough: isSuccess decides whether getData goes to
                // the success callback or getDesc goes to the failed one.
                if (mprBaseBean.isSuccess()) {
                    getRealPagerListView.onGetRealPagerListSuccess(mprBaseBean.getData());
                } else {
                    getRealPagerListView.onGetRealPagerListFailed(mprBaseBean.getDesc());
                }

            }
        };
        compositeSubscription.add(subscriber);
        getRealPagerListModel.toGetRealPagerList(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetRealPagerListView getRealPagerListView) {
        this.getRealPagerListView = getRealPagerListView;
        this.getRealPagerListModel = new MVPModel();
        // Each attach starts a new subscription set, so detachView afterwards clears only
        // subscribers added since this attach.
        compositeSubscription = new CompositeSubscription();
    }

}
