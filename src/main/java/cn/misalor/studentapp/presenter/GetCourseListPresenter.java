/*
 * Loads a course list for a view and adds the saved location city to the query. attachView wires
 * the view, a new model and a CompositeSubscription. loadGetCourseList adds the city, optionally
 * shows the loading dialog, then sends a subscriber and the params to the model. The subscriber
 * reports either data or an error text to the view. detachView clears pending subscribers. If load
 * or detach runs before attachView, the fields are still null and the call fails.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCourseListResEntity;
import cn.misalor.studentapp.utils.SPUtils;
import cn.misalor.studentapp.utils.StringUtils;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseListPresenter implements MVPContract.IGetCourseListPresenter {
	private CompositeSubscription compositeSubscription;
	private MVPContract.IGetCourseListView getCourseListView;
	private MVPContract.IGetCourseListModel getCourseListModel;

	@Override
	public void loadGetCourseList(Context context, Map<String, String> params, boolean showLoading) {
		// The city comes from shared preferences with "" as the default. An empty value leaves
		// params untouched; any other value sets or replaces the "city" entry in the caller's map.
		String cityName = (String) SPUtils.getSP(BaseApp.getContext(), "sp_key_location_city_name", "");
		if (!StringUtils.isEmpty(cityName)) {
			params.put("city", cityName);
		}
		if (showLoading) {
			getCourseListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
		}
		Subscriber<BaseBean<GetCourseListResEntity>> subscriber = new Subscriber<BaseBean<GetCourseListResEntity>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// The dialog is hidden on every result, even when showLoading was false.
				getCourseListView.hideLoadingDialog();
				getCourseListView.onGetCourseListFailed(UiUtils.getString(R.string.net_error));
			}

			@Override
			public void onNext(BaseBean<GetCourseListResEntity> baseBean) {
				getCourseListView.hideLoadingDialog();
				// The branch follows the response's own success flag: data goes to
				// onGetCourseListSuccess, and desc goes to onGetCourseListFailed.
				if (baseBean.isSuccess()) {
					getCourseListView.onGetCourseListSuccess(baseBean.getData());
				} else {
					getCourseListView.onGetCourseListFailed(baseBean.getDesc());
				}
			}
		};
		// The subscriber must be in the composite before the request starts, so that detachView
		// can unsubscribe it.
		compositeSubscription.add(subscriber);
		getCourseListModel.toGetCourseList(subscriber, params);
	}

	@Override
	public void detachView() {
		compositeSubscription.clear();
	}

	@Override
	public void attachView(MVPContract.IGetCourseListView getCourseListView) {
		this.getCourseListView = getCourseListView;
		this.getCourseListModel = new MVPModel();
		this.compositeSubscription = new CompositeSubscription();
	}
}
