/*
 * Loads a subject's chapter list through the model and delivers the outcome to the attached view.
 * attachView supplies the view and creates the model and subscription container, so it comes
 * before any load or detach. Each call to loadGetSubjectChapterList builds a subscriber that hides
 * the dialog and routes the reply, tracks it, then starts the request with the query map.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetSubjectChapterListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

/**
 * GetSubjectChapterList接口Presenter
 */
public class GetSubjectChapterListPresenter implements MVPContract.IGetSubjectChapterListPresenter {

    private MVPContract.IGetSubjectChapterListView getSubjectChapterListView;
    private MVPContract.IGetSubjectChapterListModel getSubjectChapterListModel;
    /**
     * Created on each attach, it collects every load's subscriber so they can be unsubscribed
     * together.
     */
    private CompositeSubscription compositeSubscription;

    @Override
    public void loadGetSubjectChapterList(Context context, Map<String, String> queryMap, boolean isShowLoading) {
        // 是否显示进度框
        if (isShowLoading)
            getSubjectChapterListView.showLoadingDialog(
                    UiUtils.getString(R.string.net_loading), false);

        // No cleanup happens in onCompleted, because the dialog is handled by onNext and onError.
        Subscriber<BaseBean<GetSubjectChapterListResEntity>> subscriber = new Subscriber<BaseBean<GetSubjectChapterListResEntity>>() {
            @Override
            public void onCompleted() {
            }

            @Override
            public void onError(Throwable e) {
                getSubjectChapterListView.hideLoadingDialog();
                // For transport failures the view sees only the generic network-error string, not
                // the Throwable.
                getSubjectChapterListView.onGetSubjectChapterListFailed(
                        UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<GetSubjectChapterListResEntity> bean) {
                getSubjectChapterListView.hideLoadingDialog();
                // 判断数据正确性
                if (bean.isSuccess()) {
                    getSubjectChapterListView.onGetSubjectChapterListSuccess(bean.getData());
                } else {
                    // For example, a reply with isSuccess() false shows its getDesc() message
                    // through the failure callback.
                    getSubjectChapterListView.onGetSubjectChapterListFailed(bean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        // The model receives the subscriber and the caller's query map.
        getSubjectChapterListModel.toGetSubjectChapterList(subscriber, queryMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IGetSubjectChapterListView getSubjectChapterListView) {
        this.getSubjectChapterListView = getSubjectChapterListView;
        getSubjectChapterListModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }

}
