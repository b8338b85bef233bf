/*
 * Loads a mock exam report and passes it to the view set by attachView. attachView assigns the
 * view, an MVPModel and a fresh CompositeSubscription, so loadGetMockReport throws
 * NullPointerException if it is called first. A load registers a subscriber in the composite and
 * hands it, with the request map, to the model. The subscriber closes the dialog and reports
 * either the data or an error text. detachView clears the composite, which unsubscribes pending
 * loads.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMockReportResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取模拟考试报告Presenter
 */

public class GetMockReportPresenter implements MVPContract.IGetMockReportPresenter {

    private MVPContract.IGetMockReportModel getMockReportModel;
    private MVPContract.IGetMockReportView getMockReportView;
    /**
     * Created anew on each attachView; it gathers every load's subscriber for detachView.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetMockReport(final Context context, Map<String, String> map, boolean isShowLoading) {

        // Passing false skips the dialog, but the callbacks still call hideLoadingDialog.
        if (isShowLoading) {
            //加载网络显示加载框
            getMockReportView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        //调用获取模拟考试报告接口
        Subscriber<BaseBean<GetMockReportResEntity>> subscriber = new Subscriber<BaseBean<GetMockReportResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //加载网络隐藏加载框
                getMockReportView.hideLoadingDialog();
                // The Throwable is not forwarded; the view always receives net_error.
                getMockReportView.onGetMockReportFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMockReportResEntity> baseBean) {
                getMockReportView.hideLoadingDialog();
                // isSuccess true sends getData to the view; false sends getDesc as the failure
                // text.
                if (baseBean.isSuccess()) {
                    getMockReportView.onGetMockReportSuccess(baseBean.getData());
                } else {
                    getMockReportView.onGetMockReportFailed(baseBean.getDesc());
                }
            }
        };
        // Added first, so detachView can unsubscribe it while the request is still running.
        compositeSubscription.add(subscriber);
        getMockReportModel.toGetMockReport(subscriber, map);
    }

    @Override
    public void attachView(MVPContract.IGetMockReportView view) {
        //初始化获取模拟考试报告View
        getMockReportView = view;
        //初始化获取模拟考试报告Model
        getMockReportModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        //清除订阅关系
        compositeSubscription.clear();
    }
}
