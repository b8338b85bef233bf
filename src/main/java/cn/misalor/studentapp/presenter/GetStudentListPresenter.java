/*
 * Retrieves the student list for an attached view and converts the reply into a success or failure
 * callback. attachView stores the view and creates a new model and subscription container.
 * loadGetStudentList and detachView rely on these fields, so attach comes first. A load may show a
 * dialog, registers its subscriber, then asks the model to run the request with the given query
 * map.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetStudentListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * GetStudentList接口Presenter
 */
public class GetStudentListPresenter implements MVPContract.IGetStudentListPresenter {

    /**
     * Set by attachView, and every callback below reports to it.
     */
    private MVPContract.IGetStudentListView getStudentListView;
    private MVPContract.IGetStudentListModel getStudentListModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetStudentList(Context context, Map<String, String> queryMap, boolean isShowLoading) {
        // 是否显示进度框
        if (isShowLoading)
            getStudentListView.showLoadingDialog(
                    UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<GetStudentListResEntity>> subscriber = new Subscriber<BaseBean<GetStudentListResEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getStudentListView.hideLoadingDialog();
                // Covers errors raised instead of a reply, whose detail is replaced with the
                // network-error string.
                getStudentListView.onGetStudentListFailed(
                        UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetStudentListResEntity> bean) {
                // Closed before branching so both success and failure leave the dialog hidden.
                getStudentListView.hideLoadingDialog();
                // 判断数据正确性
                if (bean.isSuccess()) {
                    getStudentListView.onGetStudentListSuccess(bean.getData());
                } else {
                    getStudentListView.onGetStudentListFailed(bean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getStudentListModel.toGetStudentList(subscriber, queryMap);
    }

    @Override
    public void detachView() {
        // Unsubscribes every load registered so far, and the container remains usable afterward.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetStudentListView getStudentListView) {
        this.getStudentListView = getStudentListView;
        getStudentListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
