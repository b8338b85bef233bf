/*
 * Requests the mock question list and delivers the outcome to the view passed to attachView.
 * attachView sets up the view, an MVPModel and a CompositeSubscription, so it must come before any
 * loadGetMockQuestionList call. A load registers a subscriber and starts the model call with the
 * map. The subscriber then hides the dialog and reports either the data or an error message.
 * detachView clears the composite, which unsubscribes every pending subscriber.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMockQuestionListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取模拟题列表Presenter
 */

public class GetMockQuestionListPresenter implements MVPContract.IGetMockQuestionListPresenter {

    /**
     * An MVPModel made in attachView; it is null until then.
     */
    private MVPContract.IGetMockQuestionListModel getMockQuestionListModel;
    private MVPContract.IGetMockQuestionListView getMockQuestionListView;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetMockQuestionList(final Context context, Map<String, String> map, boolean isShowLoading) {

        if (isShowLoading) {
            //加载网络显示加载框
            getMockQuestionListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        //调用获取模拟题列表接口
        Subscriber<BaseBean<GetMockQuestionListResEntity>> subscriber = new Subscriber<BaseBean<GetMockQuestionListResEntity>>() {
            // Left empty: closing the dialog and notifying the view happen in onNext and onError.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //加载网络隐藏加载框
                getMockQuestionListView.hideLoadingDialog();
                // The cause is not forwarded; the view receives only net_error.
                getMockQuestionListView.onGetMockQuestionListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMockQuestionListResEntity> baseBean) {
                getMockQuestionListView.hideLoadingDialog();
                // A reply can still fail at the server: isSuccess false sends getDesc to the
                // failed callback.
                if (baseBean.isSuccess()) {
                    getMockQuestionListView.onGetMockQuestionListSuccess(baseBean.getData());
                } else {
                    getMockQuestionListView.onGetMockQuestionListFailed(baseBean.getDesc());
                }
            }
        };
        // Registered before the model call, so detachView also covers a request that is already
        // running.
        compositeSubscription.add(subscriber);
        getMockQuestionListModel.toGetMockQuestionList(subscriber, map);
    }

    @Override
    public void attachView(MVPContract.IGetMockQuestionListView view) {
        //初始化获取模拟题列表View
        getMockQuestionListView = view;
        //初始化获取模拟题列表Model
        getMockQuestionListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        //清除订阅关系
        compositeSubscription.clear();
    }
}
