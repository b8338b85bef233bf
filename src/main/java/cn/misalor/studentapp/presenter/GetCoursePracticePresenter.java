/*
 * Loads course practice data for a view and reports the result through success or failure
 * callbacks. attachView assigns the view and creates a model and a CompositeSubscription.
 * loadGetCoursePractice optionally shows the loading dialog, then hands a subscriber and the
 * caller's params to the model. detachView clears the subscriptions still held. Every method
 * except attachView reads fields that stay null until attachView has run.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCoursePracticeResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCoursePracticePresenter implements MVPContract.IGetCoursePracticePresenter {
	private CompositeSubscription compositeSubscription;
	private MVPContract.IGetCoursePracticeView getCoursePracticeView;
	private MVPContract.IGetCoursePracticeModel getCoursePracticeModel;

	@Override
	public void loadGetCoursePractice(Context context, Map<String, String> params, boolean showLoading) {
		if (showLoading) {
			getCoursePracticeView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
		}
		Subscriber<BaseBean<GetCoursePracticeResEntity>> subscriber = new Subscriber<BaseBean<GetCoursePracticeResEntity>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// The loading dialog is hidden on error whether or not showLoading was set, and
				// the view receives the generic net_error string.
				getCoursePracticeView.hideLoadingDialog();
				getCoursePracticeView.onGetCoursePracticeFailed(UiUtils.getString(R.string.net_error));
			}

			@Override
			public void onNext(BaseBean<GetCoursePracticeResEntity> baseBean) {
				getCoursePracticeView.hideLoadingDialog();
				// isSuccess selects the callback: success passes the data, and failure passes the
				// response's desc text.
				if (baseBean.isSuccess()) {
					getCoursePracticeView.onGetCoursePracticeSuccess(baseBean.getData());
				} else {
					getCoursePracticeView.onGetCoursePracticeFailed(baseBean.getDesc());
				}
			}
		};
		// The subscriber is added before the request so that detachView can cancel it in flight.
		compositeSubscription.add(subscriber);
		getCoursePracticeModel.toGetCoursePractice(subscriber, params);
	}

	@Override
	public void detachView() {
		compositeSubscription.clear();
	}

	@Override
	public void attachView(MVPContract.IGetCoursePracticeView getCoursePracticeView) {
		this.getCoursePracticeView = getCoursePracticeView;
		this.getCoursePracticeModel = new MVPModel();
		this.compositeSubscription = new CompositeSubscription();
	}
}
