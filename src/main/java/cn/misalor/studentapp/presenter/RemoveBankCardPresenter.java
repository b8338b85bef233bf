/*
 * Asks the model to delete a bank card described by the given map and tells the view whether it
 * worked. isLoadiing decides whether a loading dialog is shown. Server failures reach the view as
 * the reply's description, and thrown errors as the generic network-error text. attachView sets
 * the view, a new model and the subscription set, so it must precede loadRemoveBankCard and
 * detachView.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 删除银行卡信息
 */

public class RemoveBankCardPresenter implements MVPContract.IRemoveBankCardPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IRemoveBankCardModel removeBankCardModel;
    private MVPContract.IRemoveBankCardView removeBankCardView;

    @Override
    public void loadRemoveBankCard(Context context, Map<String, String> map,boolean isLoadiing) {
        // The flag only gates showing the dialog; hiding happens in both callbacks regardless.
        if(isLoadiing){
            removeBankCardView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                removeBankCardView.hideLoadingDialog();
                removeBankCardView.onRemoveBankCardFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                removeBankCardView.hideLoadingDialog();
                // isSuccess splits the reply: its data string goes to onRemoveBankCardSuccess, its
                // description to onRemoveBankCardFailed.
                if(stringBaseBean.isSuccess()){
                    removeBankCardView.onRemoveBankCardSuccess(stringBaseBean.getData());
                }else {
                    removeBankCardView.onRemoveBankCardFailed(stringBaseBean.getDesc());
                }
            }
        };
        // Added before the model call, so detachView can unsubscribe it at any point after this
        // line.
        compositeSubscription.add(subscriber);
        removeBankCardModel.toRemoveBankCard(subscriber, map);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IRemoveBankCardView removeBankCardView) {
        this.removeBankCardView = removeBankCardView;
        removeBankCardModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
