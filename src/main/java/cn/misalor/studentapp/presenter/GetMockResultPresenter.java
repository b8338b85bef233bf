/*
 * Requests a mock result through MVPModel and hands the outcome to the attached view. attachView
 * has to run first, because it creates the view reference, the model and the CompositeSubscription
 * that loadGetMockResult uses. Each load registers its subscriber there, and detachView cancels
 * whatever is still pending.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMockResultResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetMockResultPresenter implements MVPContract.IGetMockResultPresenter {


    private MVPContract.IGetMockResultModel getMockResultModel;
    private MVPContract.IGetMockResultView getMockResultView;
    /**
     * Holds the subscriber of every load started since the last attachView, so that detachView can
     * cut them all off at once.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetMockResult(final Context context, final Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getMockResultView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        getMockResultModel.toGetMockResult(new Subscriber<BaseBean<GetMockResultResEntity>>() {
            {
                // Registering inside the subscriber's own initializer puts it in the composite
                // before the model receives it. A detachView call can then cancel it even if the
                // request starts at once.
                compositeSubscription.add(this);
            }

            @Override
            public void onCompleted() {

            }

            // A transport failure always shows the generic net_error text, never the exception's
            // message.
            @Override
            public void onError(Throwable e) {
                getMockResultView.hideLoadingDialog();
                getMockResultView.onGetMockResultFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMockResultResEntity> getMockResultBaseBean) {
                getMockResultView.hideLoadingDialog();
                // A response that arrives but is not marked successful goes to the same failure
                // callback, carrying the server's description instead.
                if (getMockResultBaseBean.isSuccess()) {
                    getMockResultView.onGetMockResultSuccess(getMockResultBaseBean.getData());
                } else {
                    getMockResultView.onGetMockResultFailed(getMockResultBaseBean.getDesc());
                }
            }
        }, paramsMap);

    }

    @Override
    public void detachView() {
        // clear unsubscribes every added subscriber, but unlike unsubscribe it leaves the
        // composite usable for later loads.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetMockResultView view) {
        getMockResultView = view;
        getMockResultModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
