/*
 * Requests the user's award info and hands the result to the view set by attachView. The view, the
 * model and the CompositeSubscription are all created in attachView, so calling
 * loadGetMineAwardInfo first throws NullPointerException. Each load makes one subscriber,
 * registers it, then starts the model request with the given map. Replies and errors both end by
 * hiding the dialog and calling the view. detachView clears the composite, which unsubscribes
 * pending work.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMineAwardInfoResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取我的奖项信息Presenter
 */

public class GetMineAwardInfoPresenter implements MVPContract.IGetMineAwardInfoPresenter {

    private MVPContract.IGetMineAwardInfoModel getMineAwardInfoModel;
    private MVPContract.IGetMineAwardInfoView getMineAwardInfoView;
    /**
     * Created anew on every attachView; it holds the load subscribers so detachView can drop them
     * all at once.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetMineAwardInfo(final Context context, Map<String, String> map, boolean isShowLoading) {

        if (isShowLoading) {
            //加载网络显示加载框
            getMineAwardInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        //调用获取我的奖项信息接口
        Subscriber<BaseBean<GetMineAwardInfoResEntity>> subscriber = new Subscriber<BaseBean<GetMineAwardInfoResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //加载网络隐藏加载框
                getMineAwardInfoView.hideLoadingDialog();
                // The Throwable is discarded; the view always gets the fixed net_error string.
                getMineAwardInfoView.onGetMineAwardInfoFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMineAwardInfoResEntity> baseBean) {
                getMineAwardInfoView.hideLoadingDialog();
                // isSuccess picks the branch: getData on success, the server's getDesc message
                // otherwise.
                if (baseBean.isSuccess()) {
                    getMineAwardInfoView.onGetMineAwardInfoSuccess(baseBean.getData());
                } else {
                    getMineAwardInfoView.onGetMineAwardInfoFailed(baseBean.getDesc());
                }
            }
        };
        // Registered first, so it is tracked for detachView before the request begins.
        compositeSubscription.add(subscriber);
        getMineAwardInfoModel.toGetMineAwardInfo(subscriber, map);
    }

    @Override
    public void attachView(MVPContract.IGetMineAwardInfoView view) {
        //初始化获取我的奖项信息View
        getMineAwardInfoView = view;
        //初始化获取我的奖项信息Model
        getMineAwardInfoModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        //清除订阅关系
        compositeSubscription.clear();
    }
}
