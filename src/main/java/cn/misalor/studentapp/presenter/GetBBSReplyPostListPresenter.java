/*
 * Fetches the reply list of a BBS post and forwards the outcome to the attached view. attachView
 * creates the model and the CompositeSubscription; loadGetBBSReplyPostList and detachView read
 * them, so they need attachView to have run first. A load may show a loading dialog, then builds a
 * Subscriber whose error and next callbacks hide that dialog and call the view. It tracks the
 * subscriber and hands it with the params to the model.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetBBSReplyPostListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetBBSReplyPostListPresenter implements MVPContract.IGetBBSReplyPostListPresenter {

    private MVPContract.IGetBBSReplyPostListModel getBBSReplyPostListModel;
    private MVPContract.IGetBBSReplyPostListView getBBSReplyPostListView;
    /**
     * Lets detachView cancel every reply-list request still pending, so their results never reach
     * a detached view.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetBBSReplyPostListView view) {
        this.getBBSReplyPostListView = view;
        this.getBBSReplyPostListModel = new MVPModel();
        this.compositeSubscription = new CompositeSubscription();
    }

    /**
     * mContext is accepted to satisfy the contract; the body uses only params and isShowDialog.
     */
    @Override
    public void loadGetBBSReplyPostList(Context mContext, Map<String, String> params, final boolean isShowDialog) {
        if (isShowDialog) {
            getBBSReplyPostListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }
        Subscriber<BaseBean<GetBBSReplyPostListResEntity>> subscriber = new Subscriber<BaseBean<GetBBSReplyPostListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getBBSReplyPostListView.hideLoadingDialog();
                getBBSReplyPostListView.onGetBBSReplyPostListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetBBSReplyPostListResEntity> result) {
                // Hiding comes before the success check, so the dialog closes on both outcomes of
                // a delivered response.
                getBBSReplyPostListView.hideLoadingDialog();
                if (result.isSuccess()) {
                    getBBSReplyPostListView.onGetBBSReplyPostListSuccess(result.getData());
                } else {
                    getBBSReplyPostListView.onGetBBSReplyPostListFailed(result.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        // Adding the subscriber before this call keeps it tracked from the moment the request
        // begins.
        getBBSReplyPostListModel.toGetBBSReplyPostList(subscriber, params);
    }

}
