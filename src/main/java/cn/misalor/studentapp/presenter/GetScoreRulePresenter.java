/*
 * Loads score-rule data for the attached view and turns each reply into a success or failure
 * callback. Calls must come after attachView, which sets the view, a new model and the
 * subscription container; before that the fields are null. loadGetScoreRule shows an optional
 * dialog, builds a subscriber, tracks it, and passes it with the query map to the model.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetScoreRuleResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * GetScoreRule接口Presenter
 */
public class GetScoreRulePresenter implements MVPContract.IGetScoreRulePresenter {

    private MVPContract.IGetScoreRuleView getScoreRuleView;
    private MVPContract.IGetScoreRuleModel getScoreRuleModel;
    /**
     * Holds the subscribers from every load so detachView can drop them at once.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetScoreRule(Context context, Map<String, String> queryMap, boolean isShowLoading) {
        // 是否显示进度框
        if (isShowLoading)
            getScoreRuleView.showLoadingDialog(
                    UiUtils.getString(R.string.net_loading), false);

        // Completion needs no work because onNext or onError already closes the dialog.
        Subscriber<BaseBean<GetScoreRuleResEntity>> subscriber = new Subscriber<BaseBean<GetScoreRuleResEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getScoreRuleView.hideLoadingDialog();
                // The Throwable is discarded, and the view only receives the network-error text.
                getScoreRuleView.onGetScoreRuleFailed(
                        UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetScoreRuleResEntity> bean) {
                getScoreRuleView.hideLoadingDialog();
                // 判断数据正确性
                if (bean.isSuccess()) {
                    // Only replies with isSuccess() true reach here, carrying getData().
                    getScoreRuleView.onGetScoreRuleSuccess(bean.getData());
                } else {
                    getScoreRuleView.onGetScoreRuleFailed(bean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getScoreRuleModel.toGetScoreRule(subscriber, queryMap);
    }

    @Override
    public void detachView() {
        // Unsubscribes all loads started since attach, and later loads can still be added.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetScoreRuleView getScoreRuleView) {
        this.getScoreRuleView = getScoreRuleView;
        getScoreRuleModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
