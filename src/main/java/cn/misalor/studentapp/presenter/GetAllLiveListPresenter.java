/*
 * Loads the live list data as a GetAllLiveListResEntity and reports it to the view. The fields are
 * set only by attachView, which must precede loading and detaching. A load builds one subscriber,
 * registers it in the shared container so detachView can cancel it, and passes it with the
 * parameters to the model. onNext and onError both close the dialog and choose the view callback.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetAllLiveListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetAllLiveListPresenter implements MVPContract.IGetAllLiveListPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IGetAllLiveListModel getAllLiveListModel;
    private MVPContract.IGetAllLiveListView getAllLiveListView;
    @Override
    public void loadGetAllLiveList(Context context, Map<String, String> params, boolean isShow) {
        if (isShow){
            // The loading text here is a literal string rather than the net_loading resource used
            // by the other presenters.
            getAllLiveListView.showLoadingDialog("加载Live...",false);
        }
        Subscriber<BaseBean<GetAllLiveListResEntity>> subscriber = new Subscriber<BaseBean<GetAllLiveListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getAllLiveListView.hideLoadingDialog();
                getAllLiveListView.onGetAllLiveListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetAllLiveListResEntity> getAllLiveListResEntityBaseBean) {
                getAllLiveListView.hideLoadingDialog();
                // Success hands the view the whole entity; otherwise the server description goes
                // to the failure callback.
                if (getAllLiveListResEntityBaseBean.isSuccess()){
                    getAllLiveListView.onGetAllLiveListSuccess(getAllLiveListResEntityBaseBean.getData());
                }
                else {
                    getAllLiveListView.onGetAllLiveListFailed(getAllLiveListResEntityBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getAllLiveListModel.toGetAllLiveList(subscriber, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetAllLiveListView mvpView) {
        this.getAllLiveListView = mvpView;
        this.getAllLiveListModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
