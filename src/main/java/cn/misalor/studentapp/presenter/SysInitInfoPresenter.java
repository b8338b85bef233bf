/*
 * Fetches system init info through the model and passes the SysInitInfoEntity, or an error
 * message, to the view. attachView creates the model and a CompositeSubscription and must run
 * before loadSendExamAnswer or detachView. Each load registers a fresh Subscriber, which hides the
 * dialog and then reports through onSysInitInfoSuccess or onSysInitInfoFailed.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.SysInitInfoEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SysInitInfoPresenter implements MVPContract.ISysInitInfoPresenter {

    private MVPContract.ISysInitInfoView sysInitInfoView;
    private MVPContract.ISysInitInfoModel sysInitInfoModel;
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadSendExamAnswer(Context context, Map<String, String> params, boolean needLoading) {

        // needLoading false skips showing the dialog, though both callbacks still call
        // hideLoadingDialog.
        if (needLoading)
            sysInitInfoView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);

        Subscriber<BaseBean<SysInitInfoEntity>> subscriber = new Subscriber<BaseBean<SysInitInfoEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                sysInitInfoView.hideLoadingDialog();
                sysInitInfoView.onSysInitInfoFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<SysInitInfoEntity> baseBean) {
                sysInitInfoView.hideLoadingDialog();
                // The isSuccess flag picks the branch: getData() on success, otherwise getDesc()
                // as the failure text.
                if (baseBean.isSuccess()) {
                    sysInitInfoView.onSysInitInfoSuccess(baseBean.getData());
                } else {
                    sysInitInfoView.onSysInitInfoFailed(baseBean.getDesc());
                }
            }
        };

        compositeSubscription.add(subscriber);
        sysInitInfoModel.toSysInitInfo(subscriber, params);

    }

    @Override
    public void detachView() {
        // clear() unsubscribes the pending subscriber and leaves the composite reusable for later
        // loads.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISysInitInfoView sysInitInfoView) {
        this.sysInitInfoView = sysInitInfoView;
        this.sysInitInfoModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
