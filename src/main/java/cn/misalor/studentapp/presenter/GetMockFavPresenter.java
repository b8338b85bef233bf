/*
 * Loads the mock question favourites list and feeds it to the attached view. attachView must come
 * first, because it sets the view, the MVPModel and the CompositeSubscription that loadGetMockFav
 * reads. A load registers its subscriber in the composite, then asks the model to run the request
 * with the map. The subscriber hides the dialog and calls the view's success or failure method.
 * detachView clears the composite.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetMockFavResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * 获取模拟题收藏列表Presenter
 */

public class GetMockFavPresenter implements MVPContract.IGetMockFavPresenter {

    private MVPContract.IGetMockFavModel getMockFavModel;
    private MVPContract.IGetMockFavView getMockFavView;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetMockFav(final Context context, Map<String, String> map, boolean isShowLoading) {

        // false leaves the dialog closed, but the callbacks still call hideLoadingDialog.
        if (isShowLoading) {
            //加载网络显示加载框
            getMockFavView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        //调用获取模拟题收藏列表接口
        Subscriber<BaseBean<GetMockFavResEntity>> subscriber = new Subscriber<BaseBean<GetMockFavResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                //加载网络隐藏加载框
                getMockFavView.hideLoadingDialog();
                // The error detail is dropped in favour of the net_error string.
                getMockFavView.onGetMockFavFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetMockFavResEntity> baseBean) {
                getMockFavView.hideLoadingDialog();
                // On success getData goes to the view; otherwise the server's getDesc message is
                // shown as the failure.
                if (baseBean.isSuccess()) {
                    getMockFavView.onGetMockFavSuccess(baseBean.getData());
                } else {
                    getMockFavView.onGetMockFavFailed(baseBean.getDesc());
                }
            }
        };
        // This must come before the model call, so that detachView can unsubscribe a request still
        // in progress.
        compositeSubscription.add(subscriber);
        getMockFavModel.toGetMockFav(subscriber, map);
    }

    @Override
    public void attachView(MVPContract.IGetMockFavView view) {
        //初始化获取模拟题收藏列表View
        getMockFavView = view;
        //初始化获取模拟题收藏列表Model
        getMockFavModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void detachView() {
        //清除订阅关系
        compositeSubscription.clear();
    }
}
