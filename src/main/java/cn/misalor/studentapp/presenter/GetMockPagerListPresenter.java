/*
 * Fetches the mock paper list and reports the result to the view set in attachView. The view, an
 * MVPModel and a fresh CompositeSubscription are all assigned there, so a load before attachView
 * throws NullPointerException. loadGetMockPagerList adds a new subscriber to the composite and
 * passes it, with the map, to the model. The subscriber closes the dialog and sends either the
 * data or an error message to the view. detachView unsubscribes pending loads.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMockPagerListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取模拟试卷列表Presenter
 */

public class GetMockPagerListPresenter implements MVPContract.IGetMockPagerListPresenter {

    private MVPContract.IGetMockPagerListModel getMockPagerListModel;
    private MVPContract.IGetMockPagerListView getMockPagerListView;
    /**
     * Collects each load's subscriber; detachView clears it and attachView recreates it.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetMockPagerList(final Context context, Map<String, String> map, boolean isShowLoading) {

        // When false no dialog is opened, though hideLoadingDialog still runs on the reply.
        if (isShowLoading) {
            //加载网络显示加载框
            getMockPagerListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        //调用获取模拟试卷列表接口
        Subscriber<BaseBean<GetMockPagerListResEntity>> subscriber = new Subscriber<BaseBean<GetMockPagerListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //加载网络隐藏加载框
                getMockPagerListView.hideLoadingDialog();
                // The view gets the fixed net_error text; the Throwable itself is not passed on.
                getMockPagerListView.onGetMockPagerListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMockPagerListResEntity> baseBean) {
                getMockPagerListView.hideLoadingDialog();
                // A reply with isSuccess false is a failure: its getDesc text goes to the failed
                // callback.
                if (baseBean.isSuccess()) {
                    getMockPagerListView.onGetMockPagerListSuccess(baseBean.getData());
                } else {
                    getMockPagerListView.onGetMockPagerListFailed(baseBean.getDesc());
                }
            }
        };
        // Registered before the request, so detachView can unsubscribe it even while the request
        // is pending.
        compositeSubscription.add(subscriber);
        getMockPagerListModel.toGetMockPagerList(subscriber, map);
    }

    @Override
    public void attachView(MVPContract.IGetMockPagerListView view) {
        //初始化获取模拟试卷列表View
        getMockPagerListView = view;
        //初始化获取模拟试卷列表Model
        getMockPagerListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        //清除订阅关系
        compositeSubscription.clear();
    }
}
