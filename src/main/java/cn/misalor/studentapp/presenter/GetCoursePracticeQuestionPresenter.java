/*
 * Fetches practice questions for a course and passes them to a view. attachView stores the view
 * and creates a model and a CompositeSubscription. loadGetCoursePracticeQuestion builds a
 * subscriber, registers it, and passes it with the params to the model's
 * toGetCoursePracticeQuestion. The subscriber's results reach the view through
 * onGetCoursePracticeSuccess and onGetCoursePracticeFailed. detachView clears pending
 * subscriptions. attachView must run first, because the fields are null until then.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCoursePracticeQuestionResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCoursePracticeQuestionPresenter implements MVPContract.IGetCoursePracticeQuestionPresenter {
	private CompositeSubscription compositeSubscription;
	private MVPContract.IGetCoursePracticeQuestionView getCoursePracticeQuestionView;
	private MVPContract.IGetCoursePracticeQuestionModel getCoursePracticeQuestionModel;

	@Override
	public void loadGetCoursePracticeQuestion(Context context, Map<String, String> params, boolean showLoading) {
		if (showLoading) {
			getCoursePracticeQuestionView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
		}
		Subscriber<BaseBean<GetCoursePracticeQuestionResEntity>> subscriber = new Subscriber<BaseBean<GetCoursePracticeQuestionResEntity>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// hideLoadingDialog runs on every outcome, even when showLoading kept the dialog
				// from being shown.
				getCoursePracticeQuestionView.hideLoadingDialog();
				getCoursePracticeQuestionView.onGetCoursePracticeFailed(UiUtils.getString(R.string.net_error));
			}

			@Override
			public void onNext(BaseBean<GetCoursePracticeQuestionResEntity> baseBean) {
				getCoursePracticeQuestionView.hideLoadingDialog();
				// The response's success flag picks the callback; on failure the view gets desc
				// rather than a fixed string.
				if (baseBean.isSuccess()) {
					getCoursePracticeQuestionView.onGetCoursePracticeSuccess(baseBean.getData());
				} else {
					getCoursePracticeQuestionView.onGetCoursePracticeFailed(baseBean.getDesc());
				}
			}
		};
		// Registering before the call means a detachView during the request still unsubscribes
		// this subscriber.
		compositeSubscription.add(subscriber);
		getCoursePracticeQuestionModel.toGetCoursePracticeQuestion(subscriber, params);
	}

	@Override
	public void detachView() {
		compositeSubscription.clear();
	}

	@Override
	public void attachView(MVPContract.IGetCoursePracticeQuestionView getCoursePracticeQuestionView) {
		this.getCoursePracticeQuestionView = getCoursePracticeQuestionView;
		this.getCoursePracticeQuestionModel = new MVPModel();
		this.compositeSubscription = new CompositeSubscription();
	}
}
