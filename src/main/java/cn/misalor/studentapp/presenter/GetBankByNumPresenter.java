/*
 * Looks up bank information from the numbers in params and passes the result to the attached view.
 * As in the sibling presenters, attachView supplies the model and the CompositeSubscription, and
 * it must precede loads and detach. This load shows no dialog itself and receives the entity
 * directly rather than inside a BaseBean wrapper. Success therefore depends only on the delivered
 * value being non-null.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.GetBankByNumResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetBankByNumPresenter implements MVPContract.IGetBankByNumPresenter {

    private MVPContract.IGetBankByNumModel getBankByNumModel;
    private MVPContract.IGetBankByNumView getBankByNumView;
    private CompositeSubscription compositeSubscription;

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetBankByNumView view) {
        this.getBankByNumView = view;
        this.getBankByNumModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void loadGetBankByNum(Context mContext, Map<String, String> params, final boolean isShowDialog) {
        // The stream element is the entity itself, so there is no isSuccess flag or server
        // description to consult here.
        Subscriber<GetBankByNumResEntity> subscriber = new Subscriber<GetBankByNumResEntity>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getBankByNumView.hideLoadingDialog();
                getBankByNumView.onGetBankByNumFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(GetBankByNumResEntity result) {
                getBankByNumView.hideLoadingDialog();
                // Any non-null entity counts as success. A null value yields a fixed literal
                // failure message rather than a server-provided one.
                if (result!=null) {
                    getBankByNumView.onGetBankByNumSuccess(result);
                } else {
                    getBankByNumView.onGetBankByNumFailed("失败");
                }
            }
        };
        // Tracked before the model starts, so detachView can cancel this lookup as well.
        compositeSubscription.add(subscriber);
        getBankByNumModel.toGetBankByNum(subscriber, params);
    }

}
