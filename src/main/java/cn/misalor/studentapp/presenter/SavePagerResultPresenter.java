/*
 * Saves a paper result through the model and reports the reply to the view. Success hands over a
 * SavePagerResultResEntity, and failure hands over a numeric code with a message. attachView
 * creates the model and the subscription set, so it is a precondition for loadSavePagerResult and
 * detachView. Every load's subscriber is tracked in the set until detachView unsubscribes them
 * together.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.SavePagerResultResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SavePagerResultPresenter implements MVPContract.ISavePagerResultPresenter {


    private MVPContract.ISavePagerResultModel savePagerResultModel;
    private MVPContract.ISavePagerResultView savePagerResultView;
    private CompositeSubscription compositeSubscription;


    public void loadSavePagerResult(Context context, Map<String, String> paramsMap, boolean isNeedLoadingDialog) {
        if (isNeedLoadingDialog) {
            savePagerResultView.showLoadingDialog(UiUtils.getString(R.string.net_loading),
                    false);
        }
        Subscriber<BaseBean<SavePagerResultResEntity>> subscriber = new Subscriber<BaseBean<SavePagerResultResEntity>>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                savePagerResultView.hideLoadingDialog();
                // With no server reply there is no code, so 0 is sent with the net_error text. For
                // example, a dropped connection yields (0, net_error), while a refused reply
                // yields (getCode(), getDesc()).
                savePagerResultView.onSavePagerResultFailed(0, UiUtils.getString(R.string.net_error));
            }

            public void onNext(BaseBean<SavePagerResultResEntity> stringBaseBean) {
                savePagerResultView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()) {
                    savePagerResultView.onSavePagerResultSuccess(stringBaseBean.getData());
                } else {
                    // The server's code is passed through unchanged next to its desc, so the view
                    // can react to the specific refusal.
                    savePagerResultView.onSavePagerResultFailed(stringBaseBean.getCode(), stringBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        savePagerResultModel.toSavePagerResult(subscriber, paramsMap);
    }


    @Override
    public void detachView() {
        // clear() leaves the set open, unlike unsubscribe(), so the presenter can still load after
        // detaching if the view stays attached.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISavePagerResultView view) {
        this.savePagerResultView = view;
        this.savePagerResultModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
