/*
 * Sends an exam answer through the model and turns its reply into calls on the view. attachView
 * must run first, since it creates the model and the CompositeSubscription that loadSendExamAnswer
 * and detachView use. Each load registers a fresh Subscriber in the composite before handing it
 * and the params to the model, and detachView clears the composite.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SendExamAnswerPresenter implements MVPContract.ISendExamAnswerPresenter {

    private MVPContract.ISendExamAnswerView sendExamAnswerView;
    private MVPContract.ISendExamAnswerModel sendExamAnswerModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadSendExamAnswer(Context context, Map<String, String> params, boolean needLoading) {

        if (needLoading)
            sendExamAnswerView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                sendExamAnswerView.hideLoadingDialog();
                sendExamAnswerView.onSendExamAnswerFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> baseBean) {
                sendExamAnswerView.hideLoadingDialog();
                // A reply flagged unsuccessful reaches the failure callback with the server's
                // description rather than the generic network-error text used by onError.
                if (baseBean.isSuccess()) {
                    sendExamAnswerView.onSendExamAnswerSuccess(baseBean.getData());
                } else {
                    sendExamAnswerView.onSendExamAnswerFailed(baseBean.getDesc());
                }
            }
        };

        // Adding the subscriber before the request starts lets detachView unsubscribe it
        // mid-flight, after which RxJava delivers nothing more to it, so the view is not called.
        compositeSubscription.add(subscriber);
        sendExamAnswerModel.toSendExamAnswer(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISendExamAnswerView sendExamAnswerView) {
        this.sendExamAnswerView = sendExamAnswerView;
        this.sendExamAnswerModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
