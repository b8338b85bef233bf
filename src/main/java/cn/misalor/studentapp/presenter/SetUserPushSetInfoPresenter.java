/*
 * Sends the user's push settings through the model and reports success with the reply's string
 * data or failure with a message. attachView stores the view and creates the model and a
 * CompositeSubscription, and loadSetUserPushSetInfo and detachView need it to have run first. Each
 * load registers its own Subscriber in the composite before the model starts the request, which
 * lets detachView stop replies from reaching the view.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SetUserPushSetInfoPresenter implements MVPContract.ISetUserPushSetInfoPresenter {

    private MVPContract.ISetUserPushSetInfoView setUserPushSetInfoView;
    private MVPContract.ISetUserPushSetInfoModel setUserPushSetInfoModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadSetUserPushSetInfo(Context context, Map<String, String> params, boolean needLoading) {

        // needLoading only decides whether the dialog is shown; hiding happens in both callbacks
        // regardless.
        if (needLoading)
            setUserPushSetInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                setUserPushSetInfoView.hideLoadingDialog();
                setUserPushSetInfoView.onSetUserPushSetInfoFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> baseBean) {
                setUserPushSetInfoView.hideLoadingDialog();
                // On success the view receives getData() as a string; on a flagged failure it
                // receives getDesc().
                if (baseBean.isSuccess()) {
                    setUserPushSetInfoView.onSetUserPushSetInfoSuccess(baseBean.getData());
                } else {
                    setUserPushSetInfoView.onSetUserPushSetInfoFailed(baseBean.getDesc());
                }
            }
        };

        compositeSubscription.add(subscriber);
        setUserPushSetInfoModel.toSetUserPushSetInfo(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISetUserPushSetInfoView setUserPushSetInfoView) {
        this.setUserPushSetInfoView = setUserPushSetInfoView;
        this.setUserPushSetInfoModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
