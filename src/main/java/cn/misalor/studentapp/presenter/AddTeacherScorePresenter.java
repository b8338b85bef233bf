/*
 * Submits teacher scores for one view and returns the result to it. loadAddTeacherScore shows a
 * loading dialog when requested. It then builds a subscriber typed to AddTeacherScoreResEntity,
 * adds it to the composite subscription and gives it to the model's toAddTeacherScore with the
 * caller's parameters. The subscriber always hides the dialog before calling the view's success or
 * failure method. The view, model and composite exist only after attachView, so that call has to
 * come first; detachView clears subscribers added since.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.AddTeacherScoreResEntity;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AddTeacherScorePresenter implements MVPContract.IAddTeacherScorePresenter {

    private MVPContract.IAddTeacherScoreView addTeacherScoreView;

    private MVPContract.IAddTeacherScoreModel addTeacherScoreModel;

    private CompositeSubscription compositeSubscription;

    @Override
    public void loadAddTeacherScore(Context context, Map<String, String> param, boolean showDialog) {
        if (showDialog) {
            addTeacherScoreView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<AddTeacherScoreResEntity>> subscriber = new Subscriber<BaseBean<AddTeacherScoreResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                addTeacherScoreView.hideLoadingDialog();
                // Any throwable is reduced to the net_error string, so the view cannot tell one
                // kind of error from another.
                addTeacherScoreView.onAddTeacherScoreFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<AddTeacherScoreResEntity> addTeacherScoreResEntityBaseBean) {
                addTeacherScoreView.hideLoadingDialog();

                // A reply can arrive and still fail: isSuccess() false sends getDesc() to
                // onAddTeacherScoreFailed, and only true passes the AddTeacherScoreResEntity to
                // the success method.
                if (addTeacherScoreResEntityBaseBean.isSuccess()) {
                    addTeacherScoreView.onAddTeacherScoreSuccess(addTeacherScoreResEntityBaseBean.getData());
                } else {
                    addTeacherScoreView.onAddTeacherScoreFailed(addTeacherScoreResEntityBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        addTeacherScoreModel.toAddTeacherScore(subscriber, param);
    }

    @Override
    public void detachView() {
        // clear() unsubscribes every tracked subscriber and still accepts new ones.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IAddTeacherScoreView addTeacherScoreView) {
        this.addTeacherScoreView = addTeacherScoreView;
        addTeacherScoreModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
