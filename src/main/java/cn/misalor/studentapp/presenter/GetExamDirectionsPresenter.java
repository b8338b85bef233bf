/*
 * Loads exam directions and hands them to the view, or hands it a failure message if the request
 * errors or the server reports failure. Calls go in order: attachView, then any number of
 * loadGetExamDirections, then detachView. detachView cancels whatever has not yet answered.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetExamDirectionsResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetExamDirectionsPresenter implements MVPContract.IGetExamDirectionsPresenter {
    private MVPContract.IGetExamDirectionsView getExamDirectionsView;
    private MVPContract.IGetExamDirectionsModel getExamDirectionsModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetExamDirections(Context context, Map<String, String> params, boolean isShowLoadingDialog) {
        if (isShowLoadingDialog){
            getExamDirectionsView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        // Each load gets its own Subscriber, so two overlapping loads each hide the dialog and
        // report to the view on their own.
        Subscriber<BaseBean<GetExamDirectionsResEntity>> subscriber = new Subscriber<BaseBean<GetExamDirectionsResEntity>>() {
            @Override public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                getExamDirectionsView.hideLoadingDialog();
                getExamDirectionsView.onGetExamDirectionsFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetExamDirectionsResEntity> baseBean) {
                getExamDirectionsView.hideLoadingDialog();
                if (baseBean.isSuccess()){
                    getExamDirectionsView.onGetExamDirectionsSuccess(baseBean.getData());
                }else {
                    // On a server-side rejection the data is not passed on; the view gets only the
                    // desc text from the response.
                    getExamDirectionsView.onGetExamDirectionsFailed(baseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        // The caller's params map is handed over as given; this presenter adds no keys.
        getExamDirectionsModel.toGetExamDirections(subscriber,params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetExamDirectionsView getExamDirectionsView) {
        this.getExamDirectionsView = getExamDirectionsView;
        this.getExamDirectionsModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
