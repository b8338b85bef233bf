/*
 * Loads the details of one BBS post and routes the outcome to the attached view. attachView
 * creates the model and the subscription container, so it must come before any load or detach. A
 * load optionally shows a loading dialog, wraps the view callbacks in a Subscriber, and tracks
 * that subscriber in the CompositeSubscription. It then lets the model perform the request with
 * the caller's params.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetBBSPostDetailResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetBBSPostDetailPresenter implements MVPContract.IGetBBSPostDetailPresenter {

    private MVPContract.IGetBBSPostDetailModel getBBSPostDetailModel;
    private MVPContract.IGetBBSPostDetailView getBBSPostDetailView;
    /**
     * Shared by loadGetBBSPostDetail, which adds to it, and detachView, which cancels everything
     * in it.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetBBSPostDetailView view) {
        this.getBBSPostDetailView = view;
        this.getBBSPostDetailModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void loadGetBBSPostDetail(Context mContext, Map<String, String> params, final boolean isShowDialog) {
        if (isShowDialog) {
            getBBSPostDetailView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<GetBBSPostDetailResEntity>> subscriber = new Subscriber<BaseBean<GetBBSPostDetailResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any error signalled on the model's stream ends here. The dialog is hidden first
                // so it does not outlive the failed request, and then the view receives the
                // generic network error string.
                getBBSPostDetailView.hideLoadingDialog();
                getBBSPostDetailView.onGetBBSPostDetailFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetBBSPostDetailResEntity> result) {
                getBBSPostDetailView.hideLoadingDialog();
                if (result.isSuccess()) {
                    getBBSPostDetailView.onGetBBSPostDetailSuccess(result.getData());
                } else {
                    getBBSPostDetailView.onGetBBSPostDetailFailed(result.getDesc());
                }
            }
        };
        // The subscriber is registered before the model call, so it is already tracked when the
        // request starts and detachView can cancel it at any point after that.
        compositeSubscription.add(subscriber);
        getBBSPostDetailModel.toGetBBSPostDetail(subscriber, params);
    }

}
