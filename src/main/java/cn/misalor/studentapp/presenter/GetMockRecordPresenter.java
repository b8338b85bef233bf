/*
 * Fetches mock records and routes the reply to an attached view. attachView must run first,
 * because it assigns the view, a new MVPModel and a new CompositeSubscription, and
 * loadGetMockRecord depends on all three. Each load adds its subscriber to the composite, then
 * passes it and the map to the model. The subscriber hides the dialog and calls success with the
 * data or failure with a message. detachView clears the composite.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMockRecordResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取模拟记录Presenter
 */

public class GetMockRecordPresenter implements MVPContract.IGetMockRecordPresenter {

    private MVPContract.IGetMockRecordModel getMockRecordModel;
    private MVPContract.IGetMockRecordView getMockRecordView;
    /**
     * Holds the subscribers of all loads; detachView clears it and attachView replaces it.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetMockRecord(final Context context, Map<String, String> map, boolean isShowLoading) {

        // false opens no dialog, but hideLoadingDialog is still called when a reply or error
        // arrives.
        if (isShowLoading) {
            //加载网络显示加载框
            getMockRecordView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        //调用获取模拟记录接口
        Subscriber<BaseBean<GetMockRecordResEntity>> subscriber = new Subscriber<BaseBean<GetMockRecordResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //加载网络隐藏加载框
                getMockRecordView.hideLoadingDialog();
                // Any Throwable maps to the same fixed net_error text.
                getMockRecordView.onGetMockRecordFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMockRecordResEntity> baseBean) {
                getMockRecordView.hideLoadingDialog();
                // isSuccess picks getData for success or the server's getDesc message for failure.
                if (baseBean.isSuccess()) {
                    getMockRecordView.onGetMockRecordSuccess(baseBean.getData());
                } else {
                    getMockRecordView.onGetMockRecordFailed(baseBean.getDesc());
                }
            }
        };
        // Tracked before the request starts, so detachView can unsubscribe it partway through the
        // request.
        compositeSubscription.add(subscriber);
        getMockRecordModel.toGetMockRecord(subscriber, map);
    }

    @Override
    public void attachView(MVPContract.IGetMockRecordView view) {
        //初始化获取模拟记录View
        getMockRecordView = view;
        //初始化获取模拟记录Model
        getMockRecordModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        //清除订阅关系
        compositeSubscription.clear();
    }
}
