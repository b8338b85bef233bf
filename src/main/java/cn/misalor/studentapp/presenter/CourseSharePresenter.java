/*
 * Reports a course share to the server and relays the result to the attached view. attachView must
 * precede loadCourseShare and detachView, since it creates the model and the CompositeSubscription
 * they use. Each load registers one Subscriber and hands it with the params to the model. The
 * Subscriber hides the loading dialog and reports the data, the server's desc or a network error.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class CourseSharePresenter implements MVPContract.ICourseSharePresenter {
    private MVPContract.ICourseShareView courseShareView;
    private CompositeSubscription compositeSubscription;
    private MVPContract.ICourseShareModel courseShareModel;

    @Override
    public void loadCourseShare(Context context, Map<String, String> params, boolean isVisible) {
        if (isVisible) {
            courseShareView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<String>> subscriber =
                new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onCompleted() {
                    }

                    // Any error from the model's stream ends here with the generic net_error
                    // string.
                    @Override
                    public void onError(Throwable e) {
                        courseShareView.hideLoadingDialog();
                        courseShareView.onCourseShareFailed(UiUtils.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        courseShareView.hideLoadingDialog();
                        // The success flag decides between passing the data string and passing the
                        // server's desc text.
                        if (baseBean.isSuccess()) {
                            courseShareView.onCourseShareSuccess(baseBean.getData());
                        } else {
                            courseShareView.onCourseShareFailed(baseBean.getDesc());
                        }
                    }
                };
        // Registered first so detachView can cancel it.
        compositeSubscription.add(subscriber);
        courseShareModel.toCourseShare(subscriber, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ICourseShareView courseShareView) {
        this.courseShareView = courseShareView;
        courseShareModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
