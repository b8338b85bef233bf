/*
 * Loads the user's coupon list and reports it to an attached view. Call order matters: attachView
 * stores the view and builds an MVPModel and a CompositeSubscription. loadGetMockCouponList is not
 * involved; loadGetMineCouponList then registers a subscriber and hands it, with the parameter
 * map, to the model. detachView clears the composite. The subscriber turns a reply into either the
 * coupon data or the server's description, and turns any error into the generic network error
 * text.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMineCouponListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取我的优惠券列表Presenter
 */

public class GetMineCouponListPresenter implements MVPContract.IGetMineCouponListPresenter {

    /**
     * Created in attachView as an MVPModel; it is null before that, so a load would throw.
     */
    private MVPContract.IGetMineCouponListModel getMineCouponListModel;
    private MVPContract.IGetMineCouponListView getMineCouponListView;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetMineCouponList(final Context context, Map<String, String> map, boolean isShowLoading) {

        // Passing false skips the dialog; hideLoadingDialog is still called when the reply or
        // error arrives.
        if (isShowLoading) {
            //加载网络显示加载框
            getMineCouponListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        //调用获取我的优惠券列表接口
        Subscriber<BaseBean<GetMineCouponListResEntity>> subscriber = new Subscriber<BaseBean<GetMineCouponListResEntity>>() {
            // Empty because onNext and onError already hide the dialog and notify the view.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //加载网络隐藏加载框
                getMineCouponListView.hideLoadingDialog();
                getMineCouponListView.onGetMineCouponListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMineCouponListResEntity> baseBean) {
                getMineCouponListView.hideLoadingDialog();
                if (baseBean.isSuccess()) {
                    getMineCouponListView.onGetMineCouponListSuccess(baseBean.getData());
                } else {
                    getMineCouponListView.onGetMineCouponListFailed(baseBean.getDesc());
                }
            }
        };
        // Tracking the subscriber before the request begins lets detachView unsubscribe it while
        // the request is still running.
        compositeSubscription.add(subscriber);
        getMineCouponListModel.toGetMineCouponList(subscriber, map);
    }

    @Override
    public void attachView(MVPContract.IGetMineCouponListView view) {
        //初始化获取我的优惠券列表View
        getMineCouponListView = view;
        //初始化获取我的优惠券列表Model
        getMineCouponListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        //清除订阅关系
        compositeSubscription.clear();
    }
}
