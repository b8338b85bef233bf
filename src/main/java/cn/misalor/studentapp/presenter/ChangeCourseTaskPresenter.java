/*
 * Runs a change-course-task request and reports the outcome to an attached view. attachView must
 * run before the other methods, because it creates the model and the CompositeSubscription that
 * they dereference. Each load builds one Subscriber, registers it in the composite, and passes it
 * with the params to the model. detachView clears the composite so later replies do not reach the
 * view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ChangeCourseTaskPresenter implements MVPContract.IChangeCourseTaskPresenter {
    private MVPContract.IChangeCourseTaskView changeCourseTaskView;
    private CompositeSubscription compositeSubscription;
    private MVPContract.IChangeCourseTaskModel changeCourseTaskModel;

    @Override
    public void loadChangeCourseTask(Context context, Map<String, String> params, boolean isVisible) {
        // With isVisible false no dialog is shown, though both callbacks still call
        // hideLoadingDialog.
        if (isVisible) {
            changeCourseTaskView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<String>> subscriber =
                new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        changeCourseTaskView.hideLoadingDialog();
                        changeCourseTaskView.onChangeCourseTaskFailed(UiUtils.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        changeCourseTaskView.hideLoadingDialog();
                        // A reply with the success flag passes its data string on; otherwise the
                        // server's desc text is shown instead of the generic network error.
                        if (baseBean.isSuccess()) {
                            changeCourseTaskView.onChangeCourseTaskSuccess(baseBean.getData());
                        } else {
                            changeCourseTaskView.onChangeCourseTaskFailed(baseBean.getDesc());
                        }
                    }
                };
        // Registered before the request starts, so a detachView during the call unsubscribes it.
        compositeSubscription.add(subscriber);
        changeCourseTaskModel.toChangeCourseTask(subscriber, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IChangeCourseTaskView changeCourseTaskView) {
        this.changeCourseTaskView = changeCourseTaskView;
        changeCourseTaskModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
