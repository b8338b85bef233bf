/*
 * Sends the model's toWrittenOffSelf request with the given params and reports success with the
 * reply's string data or failure with a message. attachView must run first, because it creates the
 * model and the CompositeSubscription that the load and detachView rely on. The Subscriber built
 * on each call hides the dialog and then chooses the view callback by isSuccess.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class WrittenOffSelfPresenter implements MVPContract.IWrittenOffSelfPresenter {

    private MVPContract.IWrittenOffSelfView writtenOffSelfView;
    private MVPContract.IWrittenOffSelfModel writtenOffSelfModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadWrittenOffSelf(Context context, Map<String, String> params, boolean needLoading) {

        // The dialog appears only when needLoading is true; the hide calls below run either way.
        if (needLoading)
            writtenOffSelfView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                writtenOffSelfView.hideLoadingDialog();
                writtenOffSelfView.onWrittenOffSelfFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> baseBean) {
                writtenOffSelfView.hideLoadingDialog();
                if (baseBean.isSuccess()) {
                    writtenOffSelfView.onWrittenOffSelfSuccess(baseBean.getData());
                } else {
                    writtenOffSelfView.onWrittenOffSelfFailed(baseBean.getDesc());
                }
            }
        };

        compositeSubscription.add(subscriber);
        // The subscriber is already in the composite here, so a detachView during the request
        // unsubscribes it and RxJava stops calling it.
        writtenOffSelfModel.toWrittenOffSelf(subscriber, params);

    }

    @Override
    public void detachView() {
        // clear() keeps the composite usable, so loads after detaching still register normally.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IWrittenOffSelfView writtenOffSelfView) {
        this.writtenOffSelfView = writtenOffSelfView;
        this.writtenOffSelfModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
