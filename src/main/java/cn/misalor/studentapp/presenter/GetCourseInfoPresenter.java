/*
 * Requests course info for a view and adds the saved location city to the request parameters.
 * attachView sets up the view, a new model and a CompositeSubscription. loadGetCourseInfo shows an
 * optional dialog with the caller's message, sends the request and routes the response or error
 * text back to the view. detachView unsubscribes pending work. Calling load or detach before
 * attachView dereferences null fields.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCourseInfoResEntity;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseInfoPresenter implements MVPContract.IGetCourseInfoPresenter {
	private CompositeSubscription compositeSubscription;
	private MVPContract.IGetCourseInfoView getCourseInfoView;
	private MVPContract.IGetCourseInfoModel getCourseInfoModel;

	@Override
	public void loadGetCourseInfo(Context context, Map<String, String> params, boolean showLoading, String loadingMessage) {
		// The stored city name defaults to "" and is added only when it is non-empty. It is
		// written into the caller's own map, so a map holding city=A with a stored name B goes out
		// with city=B.
		String cityName = (String) SPUtils.getSP(BaseApp.getContext(), "sp_key_location_city_name", "");
		if (!StringUtils.isEmpty(cityName)) {
			params.put("city", cityName);
		}
		if (showLoading) {
			getCourseInfoView.showLoadingDialog(loadingMessage, false);
		}
		Subscriber<BaseBean<GetCourseInfoResEntity>> subscriber = new Subscriber<BaseBean<GetCourseInfoResEntity>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// Both callbacks call hideLoadingDialog whether or not showLoading caused a dialog
				// to be shown.
				getCourseInfoView.hideLoadingDialog();
				getCourseInfoView.onGetCourseInfoFailed(UiUtils.getString(R.string.net_error));
			}

			@Override
			public void onNext(BaseBean<GetCourseInfoResEntity> baseBean) {
				getCourseInfoView.hideLoadingDialog();
				// isSuccess decides the branch: success passes getData on, and failure passes the
				// response's desc text.
				if (baseBean.isSuccess()) {
					getCourseInfoView.onGetCourseInfoSuccess(baseBean.getData());
				} else {
					getCourseInfoView.onGetCourseInfoFailed(baseBean.getDesc());
				}
			}
		};
		// The subscriber is added before the model call, so detachView's clear also reaches a
		// request still in progress.
		compositeSubscription.add(subscriber);
		getCourseInfoModel.toGetCourseInfo(subscriber, params);
	}

	@Override
	public void detachView() {
		compositeSubscription.clear();
	}

	@Override
	public void attachView(MVPContract.IGetCourseInfoView courseInfoView) {
		this.getCourseInfoView = courseInfoView;
		this.getCourseInfoModel = new MVPModel();
		this.compositeSubscription = new CompositeSubscription();
	}
}
