/*
 * Submits a practice result through the model and reports to the view either the
 * SubmitPracticeResultResEntity or a failure carrying a code and a message. attachView must run
 * first, because it creates the model and the CompositeSubscription used by the load and by
 * detachView. Each request's Subscriber is registered in the composite before the model runs it,
 * and it hides the loading dialog before reporting.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.SubmitPracticeResultResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SubmitPracticeResultPresenter implements MVPContract.ISubmitPracticeResultPresenter {

    private MVPContract.ISubmitPracticeResultView submitPracticeResultView;
    private MVPContract.ISubmitPracticeResultModel submitPracticeResultModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadSubmitPracticeResult(Context context, Map<String, String> params, boolean needLoading) {

        if (needLoading) {
            submitPracticeResultView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<SubmitPracticeResultResEntity>> subscriber = new Subscriber<BaseBean<SubmitPracticeResultResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                submitPracticeResultView.hideLoadingDialog();
                // An error from the stream carries no server code, so 0 is passed along with the
                // generic net_error text.
                submitPracticeResultView.onSubmitPracticeResultFailed(0, UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<SubmitPracticeResultResEntity> baseBean) {
                submitPracticeResultView.hideLoadingDialog();
                if (baseBean.isSuccess()) {
                    submitPracticeResultView.onSubmitPracticeResultSuccess(baseBean.getData());
                } else {
                    // A server rejection passes on the reply's own code with its description,
                    // unlike onError, which always sends 0.
                    submitPracticeResultView.onSubmitPracticeResultFailed(baseBean.getCode(), baseBean.getDesc());
                }
            }
        };

        compositeSubscription.add(subscriber);
        submitPracticeResultModel.toSubmitPracticeResult(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISubmitPracticeResultView submitPracticeResultView) {
        this.submitPracticeResultView = submitPracticeResultView;
        this.submitPracticeResultModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
