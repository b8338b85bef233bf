/*
 * Requests an SMS code through the model and reports it to the attached view. loadGetSmsCode has
 * no flag and always opens the loading dialog. Failures carry a numeric code: the reply's own code
 * for rejected requests, and 0 for transport errors. attachView must run before loading or
 * detaching, since it creates the model and subscription container.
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
 * GetSmsCode接口Presenter
 */
public class GetSmsCodePresenter implements MVPContract.IGetSmsCodePresenter {

    private MVPContract.IGetSmsCodeView getSmsCodeView;
    private MVPContract.IGetSmsCodeModel getSmsCodeModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetSmsCode(Context context, Map<String, String> queryMap) {
        // 显示进度框
        getSmsCodeView.showLoadingDialog(
                UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getSmsCodeView.hideLoadingDialog();
                // A fixed code of 0 is sent because there is no reply to supply one.
                getSmsCodeView.onGetSmsCodeFailed(0, UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> bean) {
                getSmsCodeView.hideLoadingDialog();
                // 判断数据正确性
                if (bean.isSuccess()) {
                    // On success the payload is a plain String from getData().
                    getSmsCodeView.onGetSmsCodeSuccess(bean.getData());
                } else {
                    getSmsCodeView.onGetSmsCodeFailed(bean.getCode(), bean.getDesc());
                }
            }
        };
        // Registered first so detachView can unsubscribe the request once it has started.
        compositeSubscription.add(subscriber);
        getSmsCodeModel.toGetSmsCode(subscriber, queryMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetSmsCodeView getSmsCodeView) {
        this.getSmsCodeView = getSmsCodeView;
        getSmsCodeModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
