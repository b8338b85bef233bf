/*
 * Fetches practice content as an ExamPracticeEntity from the model and delivers it to the attached
 * view. attachView sets the view, the MVPModel and a CompositeSubscription, and loadGetPractice
 * needs them in place. detachView clears the set so requests still pending stop calling into the
 * view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.ExamPracticeEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetPracticePresenter implements MVPContract.IGetPracticePresenter{
    private MVPContract.IGetPracticeView getPracticeView;
    private MVPContract.IGetPracticeModel getPracticeModel;
    private CompositeSubscription compositeSubscription;

    /**
     * Builds the subscriber, registers it, then starts the model request with params as given;
     * results arrive only through the subscriber's callbacks.
     */
    @Override
    public void loadGetPractice(Context context, Map<String, String> params, boolean isShowLoading) {

        // The dialog is shown only when isShowLoading is true.
        if (isShowLoading) {
            getPracticeView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<ExamPracticeEntity>> subscriber = new Subscriber<BaseBean<ExamPracticeEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Any transport error reaches the view as the net_error string; the Throwable
                // itself is not passed on.
                getPracticeView.hideLoadingDialog();
                getPracticeView.onGetPracticeFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<ExamPracticeEntity> mprBaseBean) {
                getPracticeView.hideLoadingDialog();
                // Example: isSuccess false with desc "expired" calls
                // onGetPracticeFailed("expired"), the same callback used for transport errors.
                if (mprBaseBean.isSuccess()) {
                    getPracticeView.onGetPracticeSuccess(mprBaseBean.getData());
                } else {
                    getPracticeView.onGetPracticeFailed(mprBaseBean.getDesc());
                }

            }
        };
        compositeSubscription.add(subscriber);
        getPracticeModel.toGetPractice(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetPracticeView getPracticeView) {
        this.getPracticeView = getPracticeView;
        this.getPracticeModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
