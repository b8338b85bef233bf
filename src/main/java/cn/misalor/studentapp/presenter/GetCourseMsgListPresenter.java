/*
 * Fetches the course message list for a view through RxJava. attachView creates the model and a
 * CompositeSubscription. loadGetCourseMsgList sends a subscriber to the model; the subscriber
 * reports data or an error message back to the view. detachView clears all registered
 * subscriptions. The payload type GetCourseMsgListResEntity lives in this same package, so it
 * needs no import.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseMsgListPresenter implements MVPContract.IGetCourseMsgListPresenter {
	private CompositeSubscription compositeSubscription;
	private MVPContract.IGetCourseMsgListView getCourseMsgListView;
	private MVPContract.IGetCourseMsgListModel getCourseMsgListModel;

	@Override
	public void loadGetCourseMsgList(Context context, Map<String, String> params, boolean showLoading) {
		if (showLoading) {
			getCourseMsgListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
		}
		Subscriber<BaseBean<GetCourseMsgListResEntity>> subscriber = new Subscriber<BaseBean<GetCourseMsgListResEntity>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// On error the dialog is hidden unconditionally, and the view receives the fixed
				// net_error string.
				getCourseMsgListView.hideLoadingDialog();
				getCourseMsgListView.onGetCourseMsgListFailed(UiUtils.getString(R.string.net_error));
			}

			@Override
			public void onNext(BaseBean<GetCourseMsgListResEntity> baseBean) {
				getCourseMsgListView.hideLoadingDialog();
				// A delivered response with isSuccess false is reported through the failure
				// callback using the response's desc text.
				if (baseBean.isSuccess()) {
					getCourseMsgListView.onGetCourseMsgListSuccess(baseBean.getData());
				} else {
					getCourseMsgListView.onGetCourseMsgListFailed(baseBean.getDesc());
				}
			}
		};
		// The subscriber is added first so that detachView can unsubscribe a request that is still
		// pending.
		compositeSubscription.add(subscriber);
		getCourseMsgListModel.toGetCourseMsgList(subscriber, params);
	}

	@Override
	public void detachView() {
		compositeSubscription.clear();
	}

	@Override
	public void attachView(MVPContract.IGetCourseMsgListView getCourseMsgListView) {
		this.getCourseMsgListView = getCourseMsgListView;
		this.getCourseMsgListModel = new MVPModel();
		this.compositeSubscription = new CompositeSubscription();
	}
}
