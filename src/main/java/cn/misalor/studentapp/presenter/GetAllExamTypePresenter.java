/*
 * Fetches exam type data wrapped in a GetAllExamTypeResEntity and hands it to the view. The three
 * fields are filled only by attachView, so it must be called before loadGetAllExamType or
 * detachView. Each load opens a loading dialog when isShow is true. It then creates one
 * subscriber, adds it to the shared container and gives it to the model with the request
 * parameters.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetAllExamTypeResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetAllExamTypePresenter implements MVPContract.IGetAllExamTypePresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IGetAllExamTypeModel getAllExamTypeModel;
    private MVPContract.IGetAllExamTypeView getAllExamTypeView;
    @Override
    public void loadGetAllExamType(Context context, Map<String, String> params, boolean isShow) {
        if (isShow){
            getAllExamTypeView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<GetAllExamTypeResEntity>> subscriber = new Subscriber<BaseBean<GetAllExamTypeResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Stream errors end here: the view gets the generic net_error text, and the dialog
                // is closed even if none was opened because isShow was false.
                getAllExamTypeView.hideLoadingDialog();
                getAllExamTypeView.onGetAllExamTypeFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetAllExamTypeResEntity> getAllExamTypeResEntityBaseBean) {
                getAllExamTypeView.hideLoadingDialog();
                // A reply that arrives but is marked unsuccessful also goes to the failure
                // callback, carrying the server's description instead.
                if (getAllExamTypeResEntityBaseBean.isSuccess()){
                    getAllExamTypeView.onGetAllExamTypeSuccess(getAllExamTypeResEntityBaseBean.getData());
                }
                else {
                    getAllExamTypeView.onGetAllExamTypeFailed(getAllExamTypeResEntityBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getAllExamTypeModel.toGetAllExamType(subscriber, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetAllExamTypeView mvpView) {
        this.getAllExamTypeView = mvpView;
        this.getAllExamTypeModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
