/*
 * Requests the list of users forbidden in a course and reports the result to a bound view.
 * attachView has to run before the other two methods, because only it fills in the view, the model
 * and the subscription container they dereference. loadForbiddenUserList can show a loading
 * dialog, then builds one subscriber per call. It registers that subscriber in the shared
 * container and hands it, with the request parameters, to the model. The reply then reaches the
 * view through onNext or onError.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.CourseForbidUserEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.List;
import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class ForbiddenUserListPresenter implements MVPContract.IForbiddenUserListPresenter{
    private CompositeSubscription compositeSubscription;
    private MVPContract.IForbiddenUserListView forbiddenUserListView;
    private MVPContract.IForbiddenUserListModel forbiddenUserListModel;

    @Override
    public void loadForbiddenUserList(Context context,  Map<String, String> params, boolean isShow) {

        if (isShow){
            forbiddenUserListView.showLoadingDialog(UiUtils.getString(R.string.net_loading),false);
        }
        Subscriber<BaseBean<List<CourseForbidUserEntity>>> subscriber = new Subscriber<BaseBean<List<CourseForbidUserEntity>>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Both callbacks hide the dialog even when isShow was false, so the view's hide
                // call has to cope with no dialog being open.
                forbiddenUserListView.hideLoadingDialog();
                forbiddenUserListView.onForbiddenUserListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<List<CourseForbidUserEntity>> listBean) {
                forbiddenUserListView.hideLoadingDialog();
                if (listBean.isSuccess()){
                    forbiddenUserListView.onForbiddenUserListSuccess(listBean.getData());
                }
                else {
                    forbiddenUserListView.onForbiddenUserListFailed(listBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        forbiddenUserListModel.toForbiddenUserList(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IForbiddenUserListView mvpView) {
        this.forbiddenUserListView = mvpView;
        this.forbiddenUserListModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }
}
