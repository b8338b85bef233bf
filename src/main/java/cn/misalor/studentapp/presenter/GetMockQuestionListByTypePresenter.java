/*
 * Loads mock questions by type and passes them to an attached view. attachView has to run first,
 * because it assigns the view, a new MVPModel and a new CompositeSubscription.
 * loadGetMockQuestionListByType registers a subscriber in the composite and then hands it, with
 * the request map, to the model. The subscriber hides the dialog and calls the view's success or
 * failure method. detachView clears the composite, which unsubscribes any subscriber still
 * waiting.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMockQuestionListByTypeResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 根据类型获取模拟题列表Presenter
 */

public class GetMockQuestionListByTypePresenter implements MVPContract.IGetMockQuestionListByTypePresenter {

    private MVPContract.IGetMockQuestionListByTypeModel getMockQuestionListByTypeModel;
    private MVPContract.IGetMockQuestionListByTypeView getMockQuestionListByTypeView;
    /**
     * One composite per attachView, holding every subscriber a load creates.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetMockQuestionListByType(final Context context, Map<String, String> map, boolean isShowLoading) {

        // false skips the dialog, but both callbacks still call hideLoadingDialog.
        if (isShowLoading) {
            //加载网络显示加载框
            getMockQuestionListByTypeView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        //调用根据类型获取模拟题列表接口
        Subscriber<BaseBean<GetMockQuestionListByTypeResEntity>> subscriber = new Subscriber<BaseBean<GetMockQuestionListByTypeResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //加载网络隐藏加载框
                getMockQuestionListByTypeView.hideLoadingDialog();
                // Every error, whatever its Throwable, shows the same net_error text.
                getMockQuestionListByTypeView.onGetMockQuestionListByTypeFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMockQuestionListByTypeResEntity> baseBean) {
                getMockQuestionListByTypeView.hideLoadingDialog();
                // isSuccess decides: true sends getData to the view, false sends the server's
                // getDesc message as a failure.
                if (baseBean.isSuccess()) {
                    getMockQuestionListByTypeView.onGetMockQuestionListByTypeSuccess(baseBean.getData());
                } else {
                    getMockQuestionListByTypeView.onGetMockQuestionListByTypeFailed(baseBean.getDesc());
                }
            }
        };
        // Added before the request, so detachView can unsubscribe it even while the call is
        // pending.
        compositeSubscription.add(subscriber);
        getMockQuestionListByTypeModel.toGetMockQuestionListByType(subscriber, map);
    }

    @Override
    public void attachView(MVPContract.IGetMockQuestionListByTypeView view) {
        //初始化根据类型获取模拟题列表View
        getMockQuestionListByTypeView = view;
        //初始化根据类型获取模拟题列表Model
        getMockQuestionListByTypeModel = new MVPModel();
        // Replacing the composite here means a reattached presenter starts with no old
        // subscribers.
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        //清除订阅关系
        compositeSubscription.clear();
    }
}
