/*
 * Sends a text message through the model and reports the outcome to the view as success with the
 * reply data or failure with a message. The view, the model and the CompositeSubscription are set
 * together in attachView, which must come before loadSendTextMsg. Only onNext and onError act, and
 * both dismiss the loading dialog before reporting.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SendTextMsgPresenter implements MVPContract.ISendTextMsgPresenter {

    private MVPContract.ISendTextMsgView sendTextMsgView;
    private MVPContract.ISendTextMsgModel sendTextMsgModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadSendTextMsg(Context context, Map<String, String> params, boolean needLoading) {

        // With needLoading false no dialog is shown, but both callbacks below still call
        // hideLoadingDialog.
        if (needLoading)
            sendTextMsgView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                sendTextMsgView.hideLoadingDialog();
                sendTextMsgView.onSendTextMsgFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> baseBean) {
                sendTextMsgView.hideLoadingDialog();
                if (baseBean.isSuccess()) {
                    sendTextMsgView.onSendTextMsgSuccess(baseBean.getData());
                } else {
                    sendTextMsgView.onSendTextMsgFailed(baseBean.getDesc());
                }
            }
        };

        compositeSubscription.add(subscriber);
        sendTextMsgModel.toSendTextMsg(subscriber, params);

    }

    @Override
    public void detachView() {
        // clear() unsubscribes every pending subscriber but keeps the composite usable, so later
        // loads can still register without another attachView.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISendTextMsgView sendTextMsgView) {
        this.sendTextMsgView = sendTextMsgView;
        this.sendTextMsgModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
