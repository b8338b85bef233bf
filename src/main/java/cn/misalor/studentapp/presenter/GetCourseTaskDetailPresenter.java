/*
 * Loads course task detail for an attached view and reports either the data or a message back to
 * it. attachView must come first, because it stores the view and creates the model and the
 * CompositeSubscription that loadGetCourseTaskDetail and detachView use; before that they throw
 * NullPointerException. Each load registers its Subscriber so detachView can unsubscribe it.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCourseTaskDetailResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseTaskDetailPresenter implements MVPContract.IGetCourseTaskDetailPresenter {
    private MVPContract.IGetCourseTaskDetailView getCourseTaskDetailView;
    private MVPContract.IGetCourseTaskDetailModel getCourseTaskDetailModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetCourseTaskDetail(Context context, Map<String, String> params, boolean isShowLoadingDialog) {
        if (isShowLoadingDialog){
            getCourseTaskDetailView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        // For each result one of the view's callbacks fires: a thrown error maps to the generic
        // net_error string, and a response whose isSuccess() is false passes on its own desc.
        Subscriber<BaseBean<GetCourseTaskDetailResEntity>> subscriber = new Subscriber<BaseBean<GetCourseTaskDetailResEntity>>() {
            @Override public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                getCourseTaskDetailView.hideLoadingDialog();
                getCourseTaskDetailView.onGetCourseTaskDetailFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetCourseTaskDetailResEntity> baseBean) {
                getCourseTaskDetailView.hideLoadingDialog();
                if (baseBean.isSuccess()){
                    getCourseTaskDetailView.onGetCourseTaskDetailSuccess(baseBean.getData());
                }else {
                    getCourseTaskDetailView.onGetCourseTaskDetailFailed(baseBean.getDesc());
                }
            }
        };
        // Added before the model call, so detachView can cancel this load even while the request
        // is still in flight.
        compositeSubscription.add(subscriber);
        getCourseTaskDetailModel.toGetCourseTaskDetail(subscriber,params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetCourseTaskDetailView getCourseTaskDetailView) {
        this.getCourseTaskDetailView = getCourseTaskDetailView;
        this.getCourseTaskDetailModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
