/*
 * Fetches a paper result through the model and reports it to the view that attachView supplied.
 * Every load adds its subscriber to the CompositeSubscription created in attachView, and
 * detachView clears that set so no callback reaches the view afterwards. Loading before attachView
 * fails with a NullPointerException on the null fields.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetPaperResultResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetPaperResultPresenter implements MVPContract.IGetPaperResultPresenter{
    private MVPContract.IGetPaperResultView getPaperResultView;
    private MVPContract.IGetPaperResultModel getPaperResultModel;
    private CompositeSubscription compositeSubscription;
    @Override
    public void loadGetPaperResult(Context context, Map<String, String> params, boolean isShowLoading) {



        if (isShowLoading) {
            getPaperResultView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetPaperResultResEntity>> subscriber = new Subscriber<BaseBean<GetPaperResultResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // Transport errors replace any detail with the fixed net_error string, and the
                // dialog is hidden even if isShowLoading was false.
                getPaperResultView.hideLoadingDialog();
                getPaperResultView.onGetPaperResultFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetPaperResultResEntity> mprBaseBean) {
                getPaperResultView.hideLoadingDialog();
                // Example: a reply with isSuccess true hands getData to the view; with isSuccess
                // false the server's desc text is reported as the failure message.
                if (mprBaseBean.isSuccess()) {
                    getPaperResultView.onGetPaperResultSuccess(mprBaseBean.getData());
                } else {
                    getPaperResultView.onGetPaperResultFailed(mprBaseBean.getDesc());
                }

            }
        };
        compositeSubscription.add(subscriber);
        getPaperResultModel.toGetPaperResult(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetPaperResultView getPaperResultView) {
        this.getPaperResultView = getPaperResultView;
        // Each attach makes a new model and subscription set; subscribers added to an earlier set
        // are no longer reached by detachView.
        this.getPaperResultModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
