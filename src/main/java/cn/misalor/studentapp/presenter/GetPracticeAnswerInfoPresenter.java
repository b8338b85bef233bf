/*
 * Loads practice answer info through the model and routes each reply to the attached view as
 * success or failure. attachView has to run before any load, because it creates the model and the
 * CompositeSubscription that collects every request's subscriber. detachView clears that set to
 * unsubscribe outstanding requests.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetPracticeAnswerInfoResEntity;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetPracticeAnswerInfoPresenter implements MVPContract.IGetPracticeAnswerInfoPresenter{
    private MVPContract.IGetPracticeAnswerInfoView getPracticeAnswerInfoView;
    private MVPContract.IGetPracticeAnswerInfoModel getPracticeAnswerInfoModel;
    private CompositeSubscription compositeSubscription;

    /**
     * All handling sits in onNext and onError, each of which hides the dialog; onCompleted is left
     * empty.
     */
    @Override
    public void loadGetPracticeAnswerInfo(Context context, Map<String, String> params, boolean isShowLoading) {
        if (isShowLoading) {
            getPracticeAnswerInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetPracticeAnswerInfoResEntity>> subscriber = new Subscriber<BaseBean<GetPracticeAnswerInfoResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                getPracticeAnswerInfoView.hideLoadingDialog();
                getPracticeAnswerInfoView.onGetPracticeAnswerInfoFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetPracticeAnswerInfoResEntity> mprBaseBean) {
                getPracticeAnswerInfoView.hideLoadingDialog();
                if (mprBaseBean.isSuccess()) {
                    getPracticeAnswerInfoView.onGetPracticeAnswerInfoSuccess(mprBaseBean.getData());
                } else {
                    // Unlike the other presenters' failure paths, an empty desc (as judged by
                    // StringUtils.isEmpty) is replaced by a fixed fallback text, while a non-empty
                    // desc such as "timeout" is passed through unchanged.
                    getPracticeAnswerInfoView.onGetPracticeAnswerInfoFailed(StringUtils.isEmpty(mprBaseBean.getDesc()) ?  "数据异常" : mprBaseBean.getDesc());
                }

            }
        };
        // Registering the subscriber here lets detachView unsubscribe it even while the model call
        // is in flight.
        compositeSubscription.add(subscriber);
        getPracticeAnswerInfoModel.toGetPracticeAnswerInfo(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetPracticeAnswerInfoView getPracticeAnswerInfoView) {
        this.getPracticeAnswerInfoView = getPracticeAnswerInfoView;
        this.getPracticeAnswerInfoModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
