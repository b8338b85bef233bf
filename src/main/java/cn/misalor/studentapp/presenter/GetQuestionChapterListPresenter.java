/*
 * Loads the question chapter list from the model and reports it to the attached view. attachView
 * provides the view, an MVPModel and a CompositeSubscription, and must run before any load. Each
 * load registers its subscriber there, and detachView clears the set to stop delivery of pending
 * replies.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetQuestionChapterListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetQuestionChapterListPresenter implements MVPContract.IGetQuestionChapterListPresenter {
    private MVPContract.IGetQuestionChapterListView getQuestionChapterListView;
    private MVPContract.IGetQuestionChapterListModel getQuestionChapterListModel;
    private CompositeSubscription compositeSubscription;

    /**
     * Order matters: the dialog is shown and the subscriber registered before the model is called,
     * so the loading state is set before any callback can hide it.
     */
    @Override
    public void loadGetQuestionChapterList(Context context, Map<String, String> params, boolean isShowLoading) {
        if (isShowLoading) {
            getQuestionChapterListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<GetQuestionChapterListResEntity>> subscriber = new Subscriber<BaseBean<GetQuestionChapterListResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable e) {
                // hideLoadingDialog is called even when isShowLoading was false, so the view must
                // tolerate hiding a dialog that was never shown.
                getQuestionChapterListView.hideLoadingDialog();
                getQuestionChapterListView.onGetQuestionChapterListFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetQuestionChapterListResEntity> mprBaseBean) {
                getQuestionChapterListView.hideLoadingDialog();
                // Example: isSuccess true sends getData to onGetQuestionChapterListSuccess;
                // isSuccess false sends getDesc to the failed callback.
                if (mprBaseBean.isSuccess()) {
                    getQuestionChapterListView.onGetQuestionChapterListSuccess(mprBaseBean.getData());
                } else {
                    getQuestionChapterListView.onGetQuestionChapterListFailed(mprBaseBean.getDesc());
                }

            }
        };
        compositeSubscription.add(subscriber);
        getQuestionChapterListModel.toGetQuestionChapterList(subscriber, params);

    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetQuestionChapterListView getQuestionChapterListView) {
        this.getQuestionChapterListView = getQuestionChapterListView;
        this.getQuestionChapterListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
