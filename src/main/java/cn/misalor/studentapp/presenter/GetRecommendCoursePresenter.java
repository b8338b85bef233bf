/*
 * Requests recommended-course data through the model and relays the result to the attached view.
 * attachView must run first, because it stores the view and creates the model and subscription
 * container that loadGetRecommendCourse and detachView use. Each load registers a fresh
 * subscriber, then hands it and the query map to the model.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetRecommendCourseResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * GetRecommendCourse接口Presenter
 */
public class GetRecommendCoursePresenter implements MVPContract.IGetRecommendCoursePresenter {

    private MVPContract.IGetRecommendCourseView getRecommendCourseView;
    private MVPContract.IGetRecommendCourseModel getRecommendCourseModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetRecommendCourse(Context context, Map<String, String> queryMap, boolean isShowLoading) {
        // 是否显示进度框
        if (isShowLoading)
            getRecommendCourseView.showLoadingDialog(
                    UiUtils.getString(R.string.net_loading), false);

        // Both callbacks hide the loading dialog, even when isShowLoading kept it closed.
        Subscriber<BaseBean<GetRecommendCourseResEntity>> subscriber = new Subscriber<BaseBean<GetRecommendCourseResEntity>>() {
            @Override
            public void onCompleted() {
            }

            // Every error, whatever its cause, reaches the view as the generic network-error
            // string.
            @Override
            public void onError(Throwable e) {
                getRecommendCourseView.hideLoadingDialog();
                getRecommendCourseView.onGetRecommendCourseFailed(
                        UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetRecommendCourseResEntity> bean) {
                getRecommendCourseView.hideLoadingDialog();
                // 判断数据正确性
                if (bean.isSuccess()) {
                    getRecommendCourseView.onGetRecommendCourseSuccess(bean.getData());
                } else {
                    // A reply whose isSuccess() is false passes its getDesc() text to the failure
                    // callback.
                    getRecommendCourseView.onGetRecommendCourseFailed(bean.getDesc());
                }
            }
        };
        // Added before the request starts so detachView can unsubscribe it later.
        compositeSubscription.add(subscriber);
        getRecommendCourseModel.toGetRecommendCourse(subscriber, queryMap);
    }

    @Override
    public void detachView() {
        // Unsubscribes every tracked load while leaving the container reusable.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetRecommendCourseView getRecommendCourseView) {
        this.getRecommendCourseView = getRecommendCourseView;
        getRecommendCourseModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
