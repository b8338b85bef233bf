/*
 * Retrieves the user's bank card list for the attached view and reports success data or a failure
 * message. attachView builds the model and the CompositeSubscription that both the load and
 * detachView depend on. For each call, an optional loading dialog appears, and a Subscriber
 * translates the model's BaseBean response into view callbacks. The subscriber is added to the
 * composite before the model runs the request with the supplied params.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetBankCardListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetBankCardListPresenter implements MVPContract.IGetBankCardListPresenter {

    private MVPContract.IGetBankCardListModel getBankCardListModel;
    private MVPContract.IGetBankCardListView getBankCardListView;
    /**
     * Holds the subscribers of outstanding card-list requests; detachView clears it.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetBankCardListView view) {
        this.getBankCardListView = view;
        this.getBankCardListModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void loadGetBankCardList(Context mContext, Map<String, String> params, final boolean isShowDialog) {
        if (isShowDialog) {
            // The second argument to showLoadingDialog is always false in this presenter.
            getBankCardListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<GetBankCardListResEntity>> subscriber = new Subscriber<BaseBean<GetBankCardListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getBankCardListView.hideLoadingDialog();
                getBankCardListView.onGetBankCardListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetBankCardListResEntity> result) {
                getBankCardListView.hideLoadingDialog();
                // On success the view gets only the unwrapped data; on a reported failure it gets
                // the description text from the same wrapper.
                if (result.isSuccess()) {
                    getBankCardListView.onGetBankCardListSuccess(result.getData());
                } else {
                    getBankCardListView.onGetBankCardListFailed(result.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        // The params map is passed through unchanged; this presenter adds no keys of its own.
        getBankCardListModel.toGetBankCardList(subscriber, params);
    }

}
