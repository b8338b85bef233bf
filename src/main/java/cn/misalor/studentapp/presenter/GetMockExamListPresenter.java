/*
 * Fetches the mock exam list for a view and turns the response into success or failure calls on
 * it. attachView supplies the view, a new MVPModel and a new CompositeSubscription, and
 * loadGetMockExamList needs all three. Each load adds its subscriber to the composite and then
 * starts the model call with the request map. detachView, which clears the composite, can
 * therefore unsubscribe any request still pending.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMockExamListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取模拟考试列表Presenter
 */

public class GetMockExamListPresenter implements MVPContract.IGetMockExamListPresenter {

    private MVPContract.IGetMockExamListModel getMockExamListModel;
    private MVPContract.IGetMockExamListView getMockExamListView;
    /**
     * Shared by all loads of this presenter; clear() in detachView unsubscribes them, and
     * attachView swaps in a new one.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetMockExamList(final Context context, Map<String, String> map, boolean isShowLoading) {

        if (isShowLoading) {
            //加载网络显示加载框
            getMockExamListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        //调用获取模拟考试列表接口
        Subscriber<BaseBean<GetMockExamListResEntity>> subscriber = new Subscriber<BaseBean<GetMockExamListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //加载网络隐藏加载框
                getMockExamListView.hideLoadingDialog();
                // Whatever failed, the view sees only the fixed net_error text, not the Throwable.
                getMockExamListView.onGetMockExamListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMockExamListResEntity> baseBean) {
                // The dialog is hidden before branching, so both outcomes close it, even when it
                // was never shown.
                getMockExamListView.hideLoadingDialog();
                // For example, a reply whose isSuccess is false goes to the failed callback with
                // its getDesc text.
                if (baseBean.isSuccess()) {
                    getMockExamListView.onGetMockExamListSuccess(baseBean.getData());
                } else {
                    getMockExamListView.onGetMockExamListFailed(baseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        getMockExamListModel.toGetMockExamList(subscriber, map);
    }

    @Override
    public void attachView(MVPContract.IGetMockExamListView view) {
        //初始化获取模拟考试列表View
        getMockExamListView = view;
        //初始化获取模拟考试列表Model
        getMockExamListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        //清除订阅关系
        compositeSubscription.clear();
    }
}
