/*
 * Fetches the promoter list from the model and hands the outcome to the attached view. attachView
 * must come first: it stores the view, builds an MVPModel and a CompositeSubscription into which
 * every load registers its subscriber. detachView clears that set so outstanding requests are
 * unsubscribed.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetPromoterListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetPromoterListPresenter implements MVPContract.IGetPromoterListPresenter{
    private MVPContract.IGetPromoterListView getPromoterListView;
    private MVPContract.IGetPromoterListModel getPromoterListModel;
    private CompositeSubscription compositeSubscription;

    /**
     * Callbacks run on the subscriber. Failures from the network and from the server both end in
     * onGetPromoterListFailed and are told apart only by the message: net_error versus the reply's
     * desc.
     */
    @Override
    public void loadGetPromoterList(Context context, Map<String, String> params, boolean isShowLoading) {

        if (isShowLoading) {
            getPromoterListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetPromoterListResEntity>> subscriber = new Subscriber<BaseBean<GetPromoterListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getPromoterListView.hideLoadingDialog();
                getPromoterListView.onGetPromoterListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetPromoterListResEntity> mprBaseBean) {
                getPromoterListView.hideLoadingDialog();
                if (mprBaseBean.isSuccess()) {
                    // On success the view gets the data unwrapped from the BaseBean.
                    getPromoterListView.onGetPromoterListSuccess(mprBaseBean.getData());
                } else {
                    getPromoterListView.onGetPromoterListFailed(mprBaseBean.getDesc());
                }

            }
        };
        compositeSubscription.add(subscriber);
        getPromoterListModel.toGetPromoterList(subscriber, params);

    }

    @Override
    public void detachView() {
        // After clear the set is empty but still accepts subscribers, so the presenter can load
        // again without another attachView.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetPromoterListView getPromoterListView) {
        this.getPromoterListView = getPromoterListView;
        this.getPromoterListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
