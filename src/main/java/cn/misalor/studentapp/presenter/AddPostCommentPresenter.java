/*
 * Posts comments for one view and routes the reply back to it. loadAddPostCommentList optionally
 * shows a loading dialog. It then creates a subscriber typed to AddPostCommentResEntity, tracks it
 * in the composite subscription and hands it to the model's toAddPostComment. The subscriber's
 * onNext and onError close the dialog and call the view's success or failure method. Nothing works
 * until attachView has run, because it assigns the view and creates the model and composite;
 * detachView later clears the tracked subscribers.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.AddPostCommentResEntity;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AddPostCommentPresenter implements MVPContract.IAddPostCommentPresenter {

    private MVPContract.IAddPostCommentView addPostCommentView;

    private MVPContract.IAddPostCommentModel addPostCommentModel;

    private CompositeSubscription compositeSubscription;

    @Override
    public void loadAddPostCommentList(Context context, Map<String, String> param, boolean showDialog) {
        if (showDialog) {
            addPostCommentView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<AddPostCommentResEntity>> subscriber = new Subscriber<BaseBean<AddPostCommentResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                // The dialog is closed first in both result paths, so it does not stay open after
                // a failure.
                addPostCommentView.hideLoadingDialog();
                addPostCommentView.onAddPostCommentFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<AddPostCommentResEntity> addPostCommentResEntityBaseBean) {
                addPostCommentView.hideLoadingDialog();

                // Success depends only on isSuccess(). A true reply passes its
                // AddPostCommentResEntity from getData(); a false reply passes the getDesc()
                // message to the same failure method used for stream errors.
                if (addPostCommentResEntityBaseBean.isSuccess()){
                    addPostCommentView.onAddPostCommentSuccess(addPostCommentResEntityBaseBean.getData());
                } else {
                    addPostCommentView.onAddPostCommentFailed(addPostCommentResEntityBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        addPostCommentModel.toAddPostComment(subscriber, param);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IAddPostCommentView addPostCommentView) {
        this.addPostCommentView = addPostCommentView;
        addPostCommentModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
