/*
 * Runs the model's toUploadVideoSecond request and reports success with the reply's string data or
 * failure with a message. attachView stores the view and creates the model and a
 * CompositeSubscription, and it must come before loadUploadVideoSecond and detachView. Each load
 * registers its Subscriber in the composite, then passes it with the params to the model.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class UploadVideoSecondPresenter implements MVPContract.IUploadVideoSecondPresenter {

    private MVPContract.IUploadVideoSecondView uploadVideoSecondView;
    private MVPContract.IUploadVideoSecondModel uploadVideoSecondModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadUploadVideoSecond(Context context, Map<String, String> params, boolean needLoading) {

        if (needLoading)
            uploadVideoSecondView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                uploadVideoSecondView.hideLoadingDialog();
                // Any error from the stream becomes the generic net_error text rather than the
                // server's description.
                uploadVideoSecondView.onUploadVideoSecondFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> baseBean) {
                uploadVideoSecondView.hideLoadingDialog();
                if (baseBean.isSuccess()) {
                    uploadVideoSecondView.onUploadVideoSecondSuccess(baseBean.getData());
                } else {
                    uploadVideoSecondView.onUploadVideoSecondFailed(baseBean.getDesc());
                }
            }
        };

        // Registering before the request starts lets detachView unsubscribe the subscriber while
        // the reply is still pending, after which RxJava makes no further calls to it.
        compositeSubscription.add(subscriber);
        uploadVideoSecondModel.toUploadVideoSecond(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IUploadVideoSecondView uploadVideoSecondView) {
        this.uploadVideoSecondView = uploadVideoSecondView;
        this.uploadVideoSecondModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
