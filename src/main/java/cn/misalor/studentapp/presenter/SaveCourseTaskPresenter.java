/*
 * Saves a course task through the model and tells the view whether it succeeded, with the returned
 * data string or a failure message. attachView must run before the other methods, because the
 * model and the subscription set are null until it does. Each load's subscriber joins that set,
 * which detachView clears.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SaveCourseTaskPresenter implements MVPContract.ISaveCourseTaskPresenter {
    private MVPContract.ISaveCourseTaskModel saveCourseTaskModel;
    private MVPContract.ISaveCourseTaskView saveCourseTaskView;
    private CompositeSubscription compositeSubscription;

    public void loadSaveCourseTask(Context context, Map<String, String> paramsMap, boolean isNeedLoadingDialog) {
        if (isNeedLoadingDialog) {
            saveCourseTaskView.showLoadingDialog(UiUtils.getString(R.string.net_loading),
                    false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            public void onCompleted() {
            }

            // Both failure paths reach onSaveCourseTaskFailed: this one passes the local net_error
            // string, and a refused reply below passes the server's desc.
            public void onError(Throwable e) {
                saveCourseTaskView.hideLoadingDialog();
                saveCourseTaskView.onSaveCourseTaskFailed(UiUtils.getString(R.string.net_error));
            }

            public void onNext(BaseBean<String> stringBaseBean) {
                saveCourseTaskView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()) {
                    saveCourseTaskView.onSaveCourseTaskSuccess(stringBaseBean.getData());
                } else {
                    saveCourseTaskView.onSaveCourseTaskFailed(stringBaseBean.getDesc());
                }
            }
        };
        // Registering before calling the model lets detachView unsubscribe this request even while
        // it is still pending.
        compositeSubscription.add(subscriber);
        saveCourseTaskModel.toSaveCourseTask(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISaveCourseTaskView view) {
        this.saveCourseTaskView = view;
        this.saveCourseTaskModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
