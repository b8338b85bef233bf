/*
 * Fetches question study statistics from the model and passes them to the attached view.
 * attachView must be called first, because it creates the model and the CompositeSubscription that
 * holds each load's subscriber. detachView clears that set so callbacks from requests still
 * running no longer reach the view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetQuestionStudyStatResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetQuestionStudyStatPresenter implements MVPContract.IGetQuestionStudyStatPresenter {
    private MVPContract.IGetQuestionStudyStatView getQuestionStudyStatView;
    private MVPContract.IGetQuestionStudyStatModel getQuestionStudyStatModel;
    private CompositeSubscription compositeSubscription;

    /**
     * The model receives the subscriber and params unchanged; the view learns the outcome only
     * through onNext or onError, since onCompleted does nothing.
     */
    @Override
    public void loadGetQuestionStudyStat(Context context, Map<String, String> params, boolean isShowLoading) {
        if (isShowLoading) {
            getQuestionStudyStatView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetQuestionStudyStatResEntity>> subscriber = new Subscriber<BaseBean<GetQuestionStudyStatResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A thrown error hides the dialog and reports the fixed net_error string instead
                // of the exception.
                getQuestionStudyStatView.hideLoadingDialog();
                getQuestionStudyStatView.onGetQuestionStudyStatFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetQuestionStudyStatResEntity> mprBaseBean) {
                getQuestionStudyStatView.hideLoadingDialog();
                if (mprBaseBean.isSuccess()) {
                    getQuestionStudyStatView.onGetQuestionStudyStatSuccess(mprBaseBean.getData());
                } else {
                    getQuestionStudyStatView.onGetQuestionStudyStatFailed(mprBaseBean.getDesc());
                }

            }
        };
        compositeSubscription.add(subscriber);
        getQuestionStudyStatModel.toGetQuestionStudyStat(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetQuestionStudyStatView getQuestionStudyStatView) {
        this.getQuestionStudyStatView = getQuestionStudyStatView;
        this.getQuestionStudyStatModel = new MVPModel();
        // Replacing the set on every attach means detachView only clears subscribers added since
        // the latest attachView.
        compositeSubscription = new CompositeSubscription();
    }

}
