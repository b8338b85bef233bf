/*
 * Fetches the live lessons of the user's course day through MVPModel and delivers the answer to
 * the attached view. attachView is the required first call: it stores the view and builds the
 * model and the CompositeSubscription that loadGetMyCourseDayLive depends on. Requests are tracked
 * in that composite, so detachView can stop all of them when the view goes away.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMyCourseDayLiveResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetMyCourseDayLivePresenter implements MVPContract.IGetMyCourseDayLivePresenter {


    private MVPContract.IGetMyCourseDayLiveModel getMyCourseDayLiveModel;
    private MVPContract.IGetMyCourseDayLiveView getMyCourseDayLiveView;
    /**
     * Each load adds its subscriber here; clearing it cancels every outstanding day-live request
     * at once.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetMyCourseDayLive(final Context context, final Map<String, String> paramsMap, boolean isShowLoading) {
        if (isShowLoading) {
            getMyCourseDayLiveView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetMyCourseDayLiveResEntity>> subscriber = new Subscriber<BaseBean<GetMyCourseDayLiveResEntity>>() {
            // Left empty because both onNext and onError already close the dialog and report to
            // the view.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // A network or parsing error shows net_error rather than any detail from the
                // exception.
                getMyCourseDayLiveView.hideLoadingDialog();
                getMyCourseDayLiveView.onGetMyCourseDayLiveFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMyCourseDayLiveResEntity> getMyCourseDayLiveBaseBean) {
                getMyCourseDayLiveView.hideLoadingDialog();
                // Success is decided by the bean's own flag. For example, a bean with isSuccess
                // false sends its getDesc text to onGetMyCourseDayLiveFailed.
                if (getMyCourseDayLiveBaseBean.isSuccess()) {
                    getMyCourseDayLiveView.onGetMyCourseDayLiveSuccess(getMyCourseDayLiveBaseBean.getData());
                } else {
                    getMyCourseDayLiveView.onGetMyCourseDayLiveFailed(getMyCourseDayLiveBaseBean.getDesc());
                }
            }
        };
        // Tracking starts before the model call, so cancellation covers the whole request.
        compositeSubscription.add(subscriber);
        getMyCourseDayLiveModel.toGetMyCourseDayLive(subscriber, paramsMap);

    }

    /**
     * Unsubscribes pending requests while keeping the composite reusable.
     */
    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetMyCourseDayLiveView view) {
        getMyCourseDayLiveView = view;
        getMyCourseDayLiveModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
