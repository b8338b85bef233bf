/*
 * Runs a search through the model and delivers a SearchResEntity to the view on success, or a
 * message on failure. attachView must be called first, because it assigns the view, a new model
 * and a new subscription set. Each search's subscriber is held in that set, so detachView can
 * cancel all searches still in flight.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.SearchResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class SearchPresenter implements MVPContract.ISearchPresenter {
    private MVPContract.ISearchModel searchModel;
    private MVPContract.ISearchView searchView;
    private CompositeSubscription compositeSubscription;

    /**
     * Every call starts a separate request with its own subscriber. Replies from overlapping
     * searches each reach the view in whatever order they arrive.
     */
    public void loadSearch(Context context, Map<String, String> paramsMap, boolean isNeedLoadingDialog) {
        if (isNeedLoadingDialog) {
            searchView.showLoadingDialog(UiUtils.getString(R.string.net_loading),
                    false);
        }
        Subscriber<BaseBean<SearchResEntity>> subscriber = new Subscriber<BaseBean<SearchResEntity>>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                searchView.hideLoadingDialog();
                // A transport error yields the local net_error text, while a refused reply yields
                // the server's desc. Both go to onSearchFailed.
                searchView.onSearchFailed(UiUtils.getString(R.string.net_error));
            }

            public void onNext(BaseBean<SearchResEntity> stringBaseBean) {
                searchView.hideLoadingDialog();
                if (stringBaseBean.isSuccess()) {
                    searchView.onSearchSuccess(stringBaseBean.getData());
                } else {
                    searchView.onSearchFailed(stringBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        searchModel.toSearch(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ISearchView searchView) {
        this.searchView = searchView;
        this.searchModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
