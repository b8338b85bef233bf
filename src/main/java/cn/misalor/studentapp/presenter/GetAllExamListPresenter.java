/*
 * Fetches the list of exam types for the view, as ExamTypeEntity items. Unlike the presenters with
 * an isShow flag, loadGetAllExamList takes no flag and always shows the loading dialog. attachView
 * must run first, since it creates the view reference, model and subscription container that the
 * load and detach methods use.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.ExamTypeEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetAllExamListPresenter implements MVPContract.IGetAllExamListPresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IGetAllExamListModel getAllExamListModel;
    private MVPContract.IGetAllExamListView getAllExamListView;
    @Override
    public void loadGetAllExamList(Context context, Map<String, String> params) {
        getAllExamListView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        Subscriber<BaseBean<List<ExamTypeEntity>>> subscriber = new Subscriber<BaseBean<List<ExamTypeEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getAllExamListView.hideLoadingDialog();
                getAllExamListView.onGetAllExamListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<List<ExamTypeEntity>> listBaseBean) {
                // The dialog is closed before branching, so it goes away whether the reply reports
                // success or failure; a failed reply forwards the server description.
                getAllExamListView.hideLoadingDialog();
                if (listBaseBean.isSuccess()){
                    getAllExamListView.onGetAllExamListSuccess(listBaseBean.getData());
                }
                else {
                    getAllExamListView.onGetAllExamListFailed(listBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getAllExamListModel.toGetAllExamList(subscriber, params);
    }

    @Override
    public void detachView() {
        // clear cancels the registered subscribers and empties the container without closing it,
        // so this presenter can load again after a detach.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetAllExamListView mvpView) {
        this.getAllExamListView = mvpView;
        this.getAllExamListModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
