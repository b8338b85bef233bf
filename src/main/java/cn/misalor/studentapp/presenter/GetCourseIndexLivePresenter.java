/*
 * Loads live-course index data through RxJava and hands the outcome to a view. attachView stores
 * the view and creates the model and a CompositeSubscription. loadGetCourseIndexLive builds a
 * subscriber that sends either the response data or an error text to the view, then passes that
 * subscriber to the model. detachView unsubscribes whatever is still registered. attachView has to
 * run first, because until then all three fields are null and the other two methods would throw a
 * NullPointerException.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCourseIndexLiveResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseIndexLivePresenter implements MVPContract.IGetCourseIndexLivePresenter {
	private CompositeSubscription compositeSubscription;
	private MVPContract.IGetCourseIndexLiveView getCourseIndexLiveView;
	private MVPContract.IGetCourseIndexLiveModel getCourseIndexLiveModel;

	@Override
	public void loadGetCourseIndexLive(Context context, Map<String, String> params, final boolean showLoading) {
		// showLoading is final, so the subscriber's callbacks can read it and hide the dialog only
		// when this call showed one.
		if (showLoading) {
			getCourseIndexLiveView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
		}
		Subscriber<BaseBean<GetCourseIndexLiveResEntity>> subscriber = new Subscriber<BaseBean<GetCourseIndexLiveResEntity>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				if (showLoading) {
					getCourseIndexLiveView.hideLoadingDialog();
				}
				getCourseIndexLiveView.onGetCourseIndexLiveFailed(UiUtils.getString(R.string.net_error));
			}

			@Override
			public void onNext(BaseBean<GetCourseIndexLiveResEntity> baseBean) {
				if (showLoading) {
					getCourseIndexLiveView.hideLoadingDialog();
				}
				// A response that arrives can still report failure; in that case its desc text
				// goes to the failure callback and the data is not used.
				if (baseBean.isSuccess()) {
					getCourseIndexLiveView.onGetCourseIndexLiveSuccess(baseBean.getData());
				} else {
					getCourseIndexLiveView.onGetCourseIndexLiveFailed(baseBean.getDesc());
				}
			}
		};
		// The subscriber is registered before the request starts, so detachView can unsubscribe it
		// while the call is still in flight.
		compositeSubscription.add(subscriber);
		getCourseIndexLiveModel.toGetCourseIndexLive(subscriber, params);
	}

	@Override
	public void detachView() {
		compositeSubscription.clear();
	}

	@Override
	public void attachView(MVPContract.IGetCourseIndexLiveView getCourseIndexLiveView) {
		this.getCourseIndexLiveView = getCourseIndexLiveView;
		this.getCourseIndexLiveModel = new MVPModel();
		this.compositeSubscription = new CompositeSubscription();
	}
}
