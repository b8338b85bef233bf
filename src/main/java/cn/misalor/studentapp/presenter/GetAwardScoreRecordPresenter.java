/*
 * Loads award score records for a view over RxJava 1 and reports the result back through that
 * view's callbacks. attachView has to run first, because it creates the model and the
 * CompositeSubscription that loadGetAwardScoreRecord and detachView both use. Calling either of
 * those earlier dereferences null fields. Each load builds one Subscriber, registers it in the
 * composite, and passes it to the model with the params map; the model then drives the request.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetAwardScoreRecordResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetAwardScoreRecordPresenter implements MVPContract.IGetAwardScoreRecordPresenter {

    private MVPContract.IGetAwardScoreRecordModel getAwardScoreRecordModel;
    private MVPContract.IGetAwardScoreRecordView getAwardScoreRecordView;
    /**
     * Collects the subscriber of every request started through this presenter, so that detachView
     * can cancel all of them at once.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void detachView() {
        // clear() unsubscribes every registered subscriber and empties the set, but the composite
        // stays usable, so a later load on the same presenter still works.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetAwardScoreRecordView view) {
        this.getAwardScoreRecordView = view;
        this.getAwardScoreRecordModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void loadGetAwardScoreRecord(Context mContext, Map<String, String> params, final boolean isShowDialog) {
        if (isShowDialog) {
            getAwardScoreRecordView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<GetAwardScoreRecordResEntity>> subscriber = new Subscriber<BaseBean<GetAwardScoreRecordResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getAwardScoreRecordView.hideLoadingDialog();
                getAwardScoreRecordView.onGetAwardScoreRecordFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetAwardScoreRecordResEntity> result) {
                getAwardScoreRecordView.hideLoadingDialog();
                // A response that arrives but whose wrapper reports failure goes to the failure
                // callback with the server's description, not the generic network error text.
                if (result.isSuccess()) {
                    getAwardScoreRecordView.onGetAwardScoreRecordSuccess(result.getData());
                } else {
                    getAwardScoreRecordView.onGetAwardScoreRecordFailed(result.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getAwardScoreRecordModel.toGetAwardScoreRecord(subscriber, params);
    }

}
