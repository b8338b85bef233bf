/*
 * Requests a list of BBS posts and delivers either the list data or a failure message to the
 * attached view. The presenter gets its model and its CompositeSubscription only in attachView,
 * which sets the required order: attach, then load, then detach. Every load adds one Subscriber to
 * the composite before handing it and the params to the model, so detachView can stop all pending
 * responses from reaching the view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetBBSPostListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetBBSPostListPresenter implements MVPContract.IGetBBSPostListPresenter {

    private MVPContract.IGetBBSPostListModel getBBSPostListModel;
    private MVPContract.IGetBBSPostListView getBBSPostListView;
    /**
     * Created anew on each attachView; it holds the subscribers of requests started since then.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetBBSPostListView view) {
        this.getBBSPostListView = view;
        this.getBBSPostListModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }

    @Override
    public void loadGetBBSPostList(Context mContext, Map<String, String> params, final boolean isShowDialog) {
        if (isShowDialog) {
            // With isShowDialog false the request runs without a dialog, but both callbacks below
            // still ask the view to hide one.
            getBBSPostListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<GetBBSPostListResEntity>> subscriber = new Subscriber<BaseBean<GetBBSPostListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getBBSPostListView.hideLoadingDialog();
                getBBSPostListView.onGetBBSPostListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetBBSPostListResEntity> result) {
                getBBSPostListView.hideLoadingDialog();
                // A failure flag on the wrapper goes to the failure callback with the server's own
                // description. Only a successful wrapper passes its data payload to the success
                // callback.
                if (result.isSuccess()) {
                    getBBSPostListView.onGetBBSPostListSuccess(result.getData());
                } else {
                    getBBSPostListView.onGetBBSPostListFailed(result.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        // The model receives the already-registered subscriber, which it presumably subscribes to
        // the request it builds from params.
        getBBSPostListModel.toGetBBSPostList(subscriber, params);
    }

}
