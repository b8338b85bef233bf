/*
 * Loads course promote center data and passes it to the attached view. Unlike the string-result
 * presenters, the reply is a BaseBean of CoursePromoteCenterResEntity, whose data object goes to
 * the view on success. attachView must run first to create the model and the
 * CompositeSubscription. Each load registers its Subscriber there, and detachView clears it.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.CoursePromoteCenterResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class CoursePromoteCenterPresenter implements MVPContract.ICoursePromoteCenterPresenter {
    private MVPContract.ICoursePromoteCenterView coursePromoteCenterView;
    private CompositeSubscription compositeSubscription;
    private MVPContract.ICoursePromoteCenterModel coursePromoteCenterModel;

    @Override
    public void loadCoursePromoteCenter(Context context, Map<String, String> params, boolean isVisible) {
        // With isVisible false the load runs without a dialog; the callbacks call
        // hideLoadingDialog regardless.
        if (isVisible) {
            coursePromoteCenterView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<CoursePromoteCenterResEntity>> subscriber =
                new Subscriber<BaseBean<CoursePromoteCenterResEntity>>() {
                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        coursePromoteCenterView.hideLoadingDialog();
                        coursePromoteCenterView.onCoursePromoteCenterFailed(UiUtils.getString(R.string.net_error));
                    }

                    @Override
                    public void onNext(BaseBean<CoursePromoteCenterResEntity> baseBean) {
                        coursePromoteCenterView.hideLoadingDialog();
                        // On success the typed entity from getData is handed over as is; otherwise
                        // the server's desc text goes to the failure callback.
                        if (baseBean.isSuccess()) {
                            coursePromoteCenterView.onCoursePromoteCenterSuccess(baseBean.getData());
                        } else {
                            coursePromoteCenterView.onCoursePromoteCenterFailed(baseBean.getDesc());
                        }
                    }
                };
        // Tracking it here lets detachView unsubscribe a request still in flight.
        compositeSubscription.add(subscriber);
        coursePromoteCenterModel.toCoursePromoteCenter(subscriber, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ICoursePromoteCenterView coursePromoteCenterView) {
        this.coursePromoteCenterView = coursePromoteCenterView;
        // A new model and composite per attach; the view field is what every later callback reads.
        coursePromoteCenterModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
