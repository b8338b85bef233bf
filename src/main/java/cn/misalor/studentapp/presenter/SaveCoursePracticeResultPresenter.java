/*
 * Saves a course practice result through the model and reports the reply to the view. Success
 * delivers a SaveCoursePracticeResultResEntity; failure delivers a numeric code with a message.
 * attachView assigns the view, a new model and a new subscription set, so it must precede
 * loadSaveCoursePracticeResult and detachView. Every subscriber built by a load is kept in the set
 * until detachView unsubscribes it.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.SaveCoursePracticeResultResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SaveCoursePracticeResultPresenter implements MVPContract.ISaveCoursePracticeResultPresenter {

    private MVPContract.ISaveCoursePracticeResultModel saveCoursePracticeResultModel;
    private MVPContract.ISaveCoursePracticeResultView saveCoursePracticeResultView;
    private CompositeSubscription compositeSubscription;


    public void loadSaveCoursePracticeResult(Context context, Map<String, String> paramsMap, boolean isNeedLoadingDialog) {
        if (isNeedLoadingDialog) {
            saveCoursePracticeResultView.showLoadingDialog(UiUtils.getString(R.string.net_loading),
                    false);
        }
        Subscriber<BaseBean<SaveCoursePracticeResultResEntity>> subscriber = new Subscriber<BaseBean<SaveCoursePracticeResultResEntity>>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                saveCoursePracticeResultView.hideLoadingDialog();
                // A transport error has no server code, so the view receives 0 with the net_error
                // text. A refused reply, handled below, forwards the server's getCode() and
                // getDesc() instead.
                saveCoursePracticeResultView.onSaveCoursePracticeResultFailed(0, UiUtils.getString(R.string.net_error));
            }

            public void onNext(BaseBean<SaveCoursePracticeResultResEntity> baseBean) {
                saveCoursePracticeResultView.hideLoadingDialog();
                if (baseBean.isSuccess()) {
                    // The entity is only passed on when isSuccess is true; a refused reply never
                    // hands its data to the view.
                    saveCoursePracticeResultView.onSaveCoursePracticeResultSuccess(baseBean.getData());
                } else {
                    saveCoursePracticeResultView.onSaveCoursePracticeResultFailed(baseBean.getCode(), baseBean.getDesc());
                }

            }
        };
        compositeSubscription.add(subscriber);
        saveCoursePracticeResultModel.toSaveCoursePracticeResult(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISaveCoursePracticeResultView view) {
        this.saveCoursePracticeResultView = view;
        this.saveCoursePracticeResultModel = new MVPModel();
        // Assigning a new set here discards the previous one without clearing it, so any requests
        // registered before a re-attach stay subscribed unless detachView ran first.
        compositeSubscription = new CompositeSubscription();
    }
}
