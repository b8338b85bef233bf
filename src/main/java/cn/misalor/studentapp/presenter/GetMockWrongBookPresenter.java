/*
 * Requests the mock wrong-book data through MVPModel and reports success or failure to the
 * attached view. attachView sets up the view, a fresh model and a fresh CompositeSubscription, so
 * it must come before loadGetMockWrongBook or detachView. Each load builds one subscriber,
 * registers it, then passes it to the model with the caller's parameter map.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMockWrongBookResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetMockWrongBookPresenter implements MVPContract.IGetMockWrongBookPresenter {


    private MVPContract.IGetMockWrongBookModel getMockWrongBookModel;
    private MVPContract.IGetMockWrongBookView getMockWrongBookView;
    private CompositeSubscription compositeSubscription;

    /**
     * The dialog is optional, but every outcome calls hideLoadingDialog whether or not a dialog
     * was shown.
     */
    @Override
    public void loadGetMockWrongBook(final Context context, final Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getMockWrongBookView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetMockWrongBookResEntity>> subscriber = new Subscriber<BaseBean<GetMockWrongBookResEntity>>() {
            // Nothing is done on completion; the dialog is already hidden in onNext or onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getMockWrongBookView.hideLoadingDialog();
                getMockWrongBookView.onGetMockWrongBookFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMockWrongBookResEntity> getMockWrongBookBaseBean) {
                getMockWrongBookView.hideLoadingDialog();
                // On a false isSuccess the payload is not read; getDesc supplies the message for
                // the failure callback.
                if (getMockWrongBookBaseBean.isSuccess()) {
                    getMockWrongBookView.onGetMockWrongBookSuccess(getMockWrongBookBaseBean.getData());
                } else {
                    getMockWrongBookView.onGetMockWrongBookFailed(getMockWrongBookBaseBean.getDesc());
                }
            }
        };
        // Adding before the model call means detachView can cancel this request even while it is
        // still in flight.
        compositeSubscription.add(subscriber);
        getMockWrongBookModel.toGetMockWrongBook(subscriber, paramsMap);

    }

    @Override
    public void detachView() {
        // Cancels all pending subscribers; the composite can still accept new ones afterwards.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetMockWrongBookView view) {
        getMockWrongBookView = view;
        getMockWrongBookModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
