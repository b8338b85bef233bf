/*
 * Fetches the integral task list and passes the outcome to an attached view. attachView must run
 * before any load, because it sets the view, an MVPModel and a new CompositeSubscription, and
 * loadGetIntegralTaskList uses all three. A load builds a subscriber, adds it to the composite,
 * then gives it and the request map to the model. The subscriber hides the loading dialog and
 * reports success or failure to the view. detachView clears the composite, which unsubscribes
 * every pending subscriber.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetIntegralTaskListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取积分任务列表Presenter
 */

public class GetIntegralTaskListPresenter implements MVPContract.IGetIntegralTaskListPresenter {

    private MVPContract.IGetIntegralTaskListModel getIntegralTaskListModel;
    private MVPContract.IGetIntegralTaskListView getIntegralTaskListView;
    /**
     * Tracks every subscriber that a load creates; detachView clears it and attachView replaces
     * it.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetIntegralTaskList(final Context context, Map<String, String> map, boolean isShowLoading) {

        // With false no dialog opens, but onNext and onError still call hideLoadingDialog.
        if (isShowLoading) {
            //加载网络显示加载框
            getIntegralTaskListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        //调用获取积分任务列表接口
        Subscriber<BaseBean<GetIntegralTaskListResEntity>> subscriber = new Subscriber<BaseBean<GetIntegralTaskListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //加载网络隐藏加载框
                getIntegralTaskListView.hideLoadingDialog();
                // The Throwable is dropped, so the view gets the fixed net_error text whatever the
                // cause.
                getIntegralTaskListView.onGetIntegralTaskListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetIntegralTaskListResEntity> baseBean) {
                getIntegralTaskListView.hideLoadingDialog();
                // A delivered reply can still be a failure: isSuccess chooses between the getData
                // payload and the server text from getDesc.
                if (baseBean.isSuccess()) {
                    getIntegralTaskListView.onGetIntegralTaskListSuccess(baseBean.getData());
                } else {
                    getIntegralTaskListView.onGetIntegralTaskListFailed(baseBean.getDesc());
                }
            }
        };
        // Added before the model call, so a detachView made while the request runs can still
        // unsubscribe it.
        compositeSubscription.add(subscriber);
        getIntegralTaskListModel.toGetIntegralTaskList(subscriber, map);
    }

    @Override
    public void attachView(MVPContract.IGetIntegralTaskListView view) {
        //初始化获取积分任务列表View
        getIntegralTaskListView = view;
        //初始化获取积分任务列表Model
        getIntegralTaskListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        //清除订阅关系
        compositeSubscription.clear();
    }
}
