/*
 * Requests promotion posters for a course and delivers them to a view. attachView sets the view, a
 * new model and a CompositeSubscription. loadGetCoursePromotePosters optionally shows the loading
 * dialog, then creates a subscriber that forwards either the data or an error text. It registers
 * that subscriber and passes it to the model with the params. detachView clears the subscriptions
 * so that pending callbacks are unsubscribed. The load and detach methods depend on attachView
 * having filled the fields first.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCoursePromotePostersResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCoursePromotePostersPresenter implements MVPContract.IGetCoursePromotePostersPresenter {
	private CompositeSubscription compositeSubscription;
	private MVPContract.IGetCoursePromotePostersView getCoursePromotePostersView;
	private MVPContract.IGetCoursePromotePostersModel getCoursePromotePostersModel;

	@Override
	public void loadGetCoursePromotePosters(Context context, Map<String, String> params, boolean showLoading) {
		if (showLoading) {
			getCoursePromotePostersView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
		}
		Subscriber<BaseBean<GetCoursePromotePostersResEntity>> subscriber = new Subscriber<BaseBean<GetCoursePromotePostersResEntity>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// A thrown error is reduced to the net_error string for the view, and the dialog
				// is hidden even when none was shown.
				getCoursePromotePostersView.hideLoadingDialog();
				getCoursePromotePostersView.onGetCoursePromotePostersFailed(UiUtils.getString(R.string.net_error));
			}

			@Override
			public void onNext(BaseBean<GetCoursePromotePostersResEntity> baseBean) {
				getCoursePromotePostersView.hideLoadingDialog();
				// Success is judged by the response's own flag, not by whether a response arrived;
				// a false flag sends desc to the failure callback.
				if (baseBean.isSuccess()) {
					getCoursePromotePostersView.onGetCoursePromotePostersSuccess(baseBean.getData());
				} else {
					getCoursePromotePostersView.onGetCoursePromotePostersFailed(baseBean.getDesc());
				}
			}
		};
		// The subscriber is added before the model call so that a later detachView can unsubscribe
		// it.
		compositeSubscription.add(subscriber);
		getCoursePromotePostersModel.toGetCoursePromotePosters(subscriber, params);
	}

	@Override
	public void detachView() {
		compositeSubscription.clear();
	}

	@Override
	public void attachView(MVPContract.IGetCoursePromotePostersView getCoursePromotePostersView) {
		this.getCoursePromotePostersView = getCoursePromotePostersView;
		this.getCoursePromotePostersModel = new MVPModel();
		this.compositeSubscription = new CompositeSubscription();
	}
}
