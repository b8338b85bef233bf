/*
 * Fetches course group data for the attached view and reports either the data or a failure
 * message. The model and the CompositeSubscription exist only after attachView, which makes that
 * call a precondition for loading and detaching. Each load optionally shows a dialog, tracks a new
 * Subscriber, and passes it with params to the model. The subscriber hides the dialog and picks
 * the success or failure callback from the wrapper's flag.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCourseGroupResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseGroupPresenter implements MVPContract.IGetCourseGroupPresenter {

    private MVPContract.IGetCourseGroupModel getCourseGroupModel;
    private MVPContract.IGetCourseGroupView getCourseGroupView;
    /**
     * Holds in-flight course-group subscribers until detachView unsubscribes them.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetCourseGroupView view) {
        // Each attach creates a new model and a new composite, replacing any from an earlier
        // attach.
        this.getCourseGroupView = view;
        this.getCourseGroupModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void loadGetCourseGroup(Context mContext, Map<String, String> params, final boolean isShowDialog) {
        if (isShowDialog) {
            getCourseGroupView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<GetCourseGroupResEntity>> subscriber = new Subscriber<BaseBean<GetCourseGroupResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getCourseGroupView.hideLoadingDialog();
                getCourseGroupView.onGetCourseGroupFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetCourseGroupResEntity> result) {
                getCourseGroupView.hideLoadingDialog();
                // The wrapper's flag decides the branch: true passes getData() onward, and false
                // passes getDesc() as the message.
                if (result.isSuccess()) {
                    getCourseGroupView.onGetCourseGroupSuccess(result.getData());
                } else {
                    getCourseGroupView.onGetCourseGroupFailed(result.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        // The model receives the subscriber only after it has been registered for cancellation.
        getCourseGroupModel.toGetCourseGroup(subscriber, params);
    }

}
