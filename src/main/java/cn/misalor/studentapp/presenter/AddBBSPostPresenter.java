/*
 * Sends add-post requests for one view and reports the outcome back to it. A call to
 * loadAddBBSPost creates a subscriber, adds it to the shared CompositeSubscription and hands it to
 * the model. The model's results reach the view through onNext or onError. The order attachView,
 * then any number of loadAddBBSPost calls, then detachView is required, since attachView creates
 * the model and composite that the other two methods use.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.AddBBSPostResEntity;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AddBBSPostPresenter implements MVPContract.IAddBBSPostPresenter {

    private MVPContract.IAddBBSPostView addBBSPostView;

    private MVPContract.IAddBBSPostModel addBBSPostModel;

    private CompositeSubscription compositeSubscription;

    @Override
    public void loadAddBBSPost(Context context, Map<String, String> param, boolean showDialog) {
        if (showDialog) {
            addBBSPostView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<AddBBSPostResEntity>> subscriber = new Subscriber<BaseBean<AddBBSPostResEntity>>() {
            // The subscriber does all its view work in onNext and onError; onCompleted adds
            // nothing.
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                addBBSPostView.hideLoadingDialog();
                addBBSPostView.onAddBBSPostFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<AddBBSPostResEntity> addBBSPostResEntityBaseBean) {
                addBBSPostView.hideLoadingDialog();

                // A reply whose isSuccess() is false goes to the same failure callback as a stream
                // error, but carries the reply's getDesc() text instead of the net_error string.
                if (addBBSPostResEntityBaseBean.isSuccess()) {
                    addBBSPostView.onAddBBSPostSuccess(addBBSPostResEntityBaseBean.getData());
                } else {
                    addBBSPostView.onAddBBSPostFailed(addBBSPostResEntityBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        addBBSPostModel.toAddBBSPost(subscriber, param);
    }

    @Override
    public void detachView() {
        // clear() unsubscribes and drops every subscriber added so far and leaves the composite
        // open, so loadAddBBSPost can run again without a new attachView.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IAddBBSPostView addBBSPostView) {
        this.addBBSPostView = addBBSPostView;
        addBBSPostModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
