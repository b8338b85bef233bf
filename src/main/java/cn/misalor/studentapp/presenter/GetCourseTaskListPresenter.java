/*
 * Requests the course task list through the model and routes the outcome to the view. attachView
 * sets up the fields, so it must precede loadGetCourseTaskList. detachView clears the
 * CompositeSubscription, which unsubscribes every load started since the last attachView and
 * leaves the composite reusable for later loads.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCourseTaskListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseTaskListPresenter implements MVPContract.IGetCourseTaskListPresenter {
    private MVPContract.IGetCourseTaskListView getCourseTaskListView;
    private MVPContract.IGetCourseTaskListModel getCourseTaskListModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetCourseTaskList(Context context, Map<String, String> params, boolean isShowLoadingDialog) {
        if (isShowLoadingDialog){
            getCourseTaskListView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        // onCompleted does nothing because onNext has already hidden the dialog and delivered the
        // result.
        Subscriber<BaseBean<GetCourseTaskListResEntity>> subscriber = new Subscriber<BaseBean<GetCourseTaskListResEntity>>() {
            @Override public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                // Any error signalled on the model's stream yields the fixed net_error text, not
                // the exception's message.
                getCourseTaskListView.hideLoadingDialog();
                getCourseTaskListView.onGetCourseTaskListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetCourseTaskListResEntity> baseBean) {
                // The dialog is hidden before branching, so both a successful and a
                // server-rejected response leave no spinner; the call is made even when no dialog
                // was shown.
                getCourseTaskListView.hideLoadingDialog();
                if (baseBean.isSuccess()){
                    getCourseTaskListView.onGetCourseTaskListSuccess(baseBean.getData());
                }else {
                    getCourseTaskListView.onGetCourseTaskListFailed(baseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getCourseTaskListModel.toGetCourseTaskList(subscriber,params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetCourseTaskListView getCourseTaskListView) {
        this.getCourseTaskListView = getCourseTaskListView;
        this.getCourseTaskListModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
