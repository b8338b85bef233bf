/*
 * Requests course history records for the attached view and delivers the data or a failure
 * message. attachView has to run first, because it creates the model and the CompositeSubscription
 * used by both the load and detachView. A load may show a loading dialog, creates and registers
 * one Subscriber, and hands it with the params to the model. That subscriber closes the dialog and
 * calls the matching view callback.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCourseHistoryResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseHistoryPresenter implements MVPContract.IGetCourseHistoryPresenter {

    private MVPContract.IGetCourseHistoryModel getCourseHistoryModel;
    private MVPContract.IGetCourseHistoryView getCourseHistoryView;
    /**
     * Tracks the history-request subscribers so that detachView can unsubscribe them all together.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetCourseHistoryView view) {
        // The presenter creates its own model here, and no other method in it replaces that model.
        this.getCourseHistoryView = view;
        this.getCourseHistoryModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void loadGetCourseHistory(Context mContext, Map<String, String> params, final boolean isShowDialog) {
        if (isShowDialog) {
            getCourseHistoryView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<GetCourseHistoryResEntity>> subscriber = new Subscriber<BaseBean<GetCourseHistoryResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // The error path always reports the generic network error string and never uses
                // the exception's own message.
                getCourseHistoryView.hideLoadingDialog();
                getCourseHistoryView.onGetCourseHistoryFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetCourseHistoryResEntity> result) {
                getCourseHistoryView.hideLoadingDialog();
                if (result.isSuccess()) {
                    getCourseHistoryView.onGetCourseHistorySuccess(result.getData());
                } else {
                    getCourseHistoryView.onGetCourseHistoryFailed(result.getDesc());
                }
            }
        };
        // Adding the subscriber before starting the request means a detach at any later point
        // cancels it.
        compositeSubscription.add(subscriber);
        getCourseHistoryModel.toGetCourseHistory(subscriber, params);
    }

}
