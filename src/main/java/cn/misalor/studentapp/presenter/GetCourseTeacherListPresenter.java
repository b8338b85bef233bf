/*
 * Fetches the teacher list for a course and delivers it to the view as a
 * GetCourseTeacherListResEntity, the response type defined in this package. A load optionally
 * shows the dialog, builds the callback, registers it and then calls the model. attachView must
 * have run before, and detachView cancels outstanding loads.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseTeacherListPresenter implements MVPContract.IGetCourseTeacherListPresenter {
    private MVPContract.IGetCourseTeacherListView getCourseTeacherListView;
    private MVPContract.IGetCourseTeacherListModel getCourseTeacherListModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetCourseTeacherList(Context context, Map<String, String> params, boolean isShowLoadingDialog) {
        // Only the showing is optional; both callbacks below hide the dialog whatever this flag
        // was.
        if (isShowLoadingDialog){
            getCourseTeacherListView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<GetCourseTeacherListResEntity>> subscriber = new Subscriber<BaseBean<GetCourseTeacherListResEntity>>() {
            @Override public void onCompleted() { }

            @Override
            public void onError(Throwable e) {
                getCourseTeacherListView.hideLoadingDialog();
                getCourseTeacherListView.onGetCourseTeacherListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetCourseTeacherListResEntity> baseBean) {
                getCourseTeacherListView.hideLoadingDialog();
                // isSuccess() chooses between the two view callbacks; on failure the view receives
                // the server's desc string instead of data.
                if (baseBean.isSuccess()){
                    getCourseTeacherListView.onGetCourseTeacherListSuccess(baseBean.getData());
                }else {
                    getCourseTeacherListView.onGetCourseTeacherListFailed(baseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getCourseTeacherListModel.toGetCourseTeacherList(subscriber, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetCourseTeacherListView getCourseTeacherListView) {
        this.getCourseTeacherListView = getCourseTeacherListView;
        // MVPModel implements each model interface these presenters use, so each attach builds a
        // fresh one.
        this.getCourseTeacherListModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
