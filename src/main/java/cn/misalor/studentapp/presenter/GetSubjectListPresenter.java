/*
 * Requests the subject list and routes the server's reply to the attached view. attachView must
 * come first, because it records the view and builds the model and CompositeSubscription used by
 * loadGetSubjectList and detachView. A load may open a dialog, wraps the reply handling in a
 * subscriber, tracks it, and hands it to the model with the query map.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetSubjectListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * GetSubjectList接口Presenter
 */
public class GetSubjectListPresenter implements MVPContract.IGetSubjectListPresenter {

    private MVPContract.IGetSubjectListView getSubjectListView;
    private MVPContract.IGetSubjectListModel getSubjectListModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetSubjectList(Context context, Map<String, String> queryMap, boolean isShowLoading) {
        // 是否显示进度框
        if (isShowLoading)
            getSubjectListView.showLoadingDialog(
                    UiUtils.getString(R.string.net_loading), false);

        // The subscriber closes the dialog on either outcome, even if isShowLoading never opened
        // one.
        Subscriber<BaseBean<GetSubjectListResEntity>> subscriber = new Subscriber<BaseBean<GetSubjectListResEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getSubjectListView.hideLoadingDialog();
                // Error details are dropped in favour of the network-error text.
                getSubjectListView.onGetSubjectListFailed(
                        UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetSubjectListResEntity> bean) {
                getSubjectListView.hideLoadingDialog();
                // 判断数据正确性
                if (bean.isSuccess()) {
                    getSubjectListView.onGetSubjectListSuccess(bean.getData());
                } else {
                    getSubjectListView.onGetSubjectListFailed(bean.getDesc());
                }
            }
        };
        // Tracked before the request starts so detachView can still unsubscribe it.
        compositeSubscription.add(subscriber);
        getSubjectListModel.toGetSubjectList(subscriber, queryMap);
    }

    @Override
    public void detachView() {
        // clear() unsubscribes every tracked load and keeps the container open for new ones.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetSubjectListView getSubjectListView) {
        this.getSubjectListView = getSubjectListView;
        getSubjectListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
