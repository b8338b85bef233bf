/*
 * Requests announcement list data as a GetAnnouncementListResEntity and passes the result to the
 * view. attachView must be called first because it creates the view reference, the model and the
 * subscription container. loadGetAnnouncementList shows the loading dialog only when isShow is
 * true, then registers a new subscriber and hands it to the model. Results arrive through onNext
 * and stream failures through onError, while onCompleted does nothing.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetAnnouncementListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetAnnouncementListPresenter implements MVPContract.IGetAnnouncementListPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IGetAnnouncementListModel getAnnouncementListModel;
    private MVPContract.IGetAnnouncementListView getAnnouncementListView;
    @Override
    public void loadGetAnnouncementList(Context context, Map<String, String> params, boolean isShow) {
        if (isShow){
            getAnnouncementListView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<GetAnnouncementListResEntity>> subscriber = new Subscriber<BaseBean<GetAnnouncementListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getAnnouncementListView.hideLoadingDialog();
                // Every stream error reaches the view as the same net_error string, and the dialog
                // is hidden even if it was never shown.
                getAnnouncementListView.onGetAnnouncementListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetAnnouncementListResEntity> getAnnouncementListResEntityBaseBean) {
                getAnnouncementListView.hideLoadingDialog();
                if (getAnnouncementListResEntityBaseBean.isSuccess()){
                    getAnnouncementListView.onGetAnnouncementListSuccess(getAnnouncementListResEntityBaseBean.getData());
                }
                else {
                    getAnnouncementListView.onGetAnnouncementListFailed(getAnnouncementListResEntityBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getAnnouncementListModel.toGetAnnouncementList(subscriber, params);
    }

    @Override
    public void detachView() {
        // Clearing rather than unsubscribing the container keeps it usable, so loads made after a
        // detach are still registered and can be cancelled by the next detach.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetAnnouncementListView mvpView) {
        this.getAnnouncementListView = mvpView;
        this.getAnnouncementListModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
