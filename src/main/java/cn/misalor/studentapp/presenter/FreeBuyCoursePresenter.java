/*
 * Sends a free course purchase request through the model and reports its text result to a view.
 * attachView supplies the view, a new model and a new subscription container; loading before it
 * fails on null fields. Each call of loadFreeBuyCourse creates its own subscriber, so overlapping
 * calls each deliver their own result.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class FreeBuyCoursePresenter implements MVPContract.IFreeBuyCoursePresenter {
    private CompositeSubscription compositeSubscription;
    private MVPContract.IFreeBuyCourseModel freeBuyCourseModel;
    private MVPContract.IFreeBuyCourseView freeBuyCourseView;
    @Override
    public void loadFreeBuyCourse(Context context, Map<String, String> params, boolean isShow) {
        if (isShow){
            freeBuyCourseView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any stream error, whatever its cause, is shown with the shared net_error string;
                // the throwable itself is not passed on.
                freeBuyCourseView.hideLoadingDialog();
                freeBuyCourseView.onFreeBuyCourseFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> stringBaseBean) {
                freeBuyCourseView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()){
                    freeBuyCourseView.onFreeBuyCourseSuccess(stringBaseBean.getData());
                }
                else {
                    freeBuyCourseView.onFreeBuyCourseFailed(stringBaseBean.getDesc());
                }
            }
        };
        // The subscriber is registered before the request starts, so detachView can cancel it even
        // if the reply has not yet arrived, and no callback then reaches a detached view.
        compositeSubscription.add(subscriber);
        freeBuyCourseModel.toFreeBuyCourse(subscriber, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IFreeBuyCourseView mvpView) {
        this.freeBuyCourseView = mvpView;
        this.freeBuyCourseModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
