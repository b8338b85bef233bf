/*
 * Fetches the course invite-rewards list for a view with RxJava. attachView stores the view and
 * creates a model and a CompositeSubscription. loadGetCourseInviteRewardsList optionally shows a
 * loading dialog, builds a subscriber that turns the response into a success or failure callback,
 * registers it and hands it to the model together with the caller's params. detachView clears the
 * registered subscribers. All three fields are null until attachView runs, so it must come first.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.GetCourseInviteRewardsListResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class GetCourseInviteRewardsListPresenter implements MVPContract.IGetCourseInviteRewardsListPresenter {
	private CompositeSubscription compositeSubscription;
	private MVPContract.IGetCourseInviteRewardsListView getCourseInviteRewardsListView;
	private MVPContract.IGetCourseInviteRewardsListModel getCourseInviteRewardsListModel;

	@Override
	public void loadGetCourseInviteRewardsList(Context context, Map<String, String> params, boolean showLoading) {
		if (showLoading) {
			getCourseInviteRewardsListView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
		}
		Subscriber<BaseBean<GetCourseInviteRewardsListResEntity>> subscriber = new Subscriber<BaseBean<GetCourseInviteRewardsListResEntity>>() {
			@Override
			public void onCompleted() {

			}

			@Override
			public void onError(Throwable e) {
				// A transport or parsing error reaches the view only as the generic net_error
				// string; the Throwable itself is not passed on.
				getCourseInviteRewardsListView.hideLoadingDialog();
				getCourseInviteRewardsListView.onGetCourseInviteRewardsListFailed(UiUtils.getString(R.string.net_error));
			}

			@Override
			public void onNext(BaseBean<GetCourseInviteRewardsListResEntity> baseBean) {
				// The dialog is hidden before the branch runs, so the view's callbacks find it
				// already dismissed. The hide call happens even when showLoading was false.
				getCourseInviteRewardsListView.hideLoadingDialog();
				if (baseBean.isSuccess()) {
					getCourseInviteRewardsListView.onGetCourseInviteRewardsListSuccess(baseBean.getData());
				} else {
					getCourseInviteRewardsListView.onGetCourseInviteRewardsListFailed(baseBean.getDesc());
				}
			}
		};
		// Registering before the model call lets detachView unsubscribe a request that has not
		// finished yet.
		compositeSubscription.add(subscriber);
		getCourseInviteRewardsListModel.toGetCourseInviteRewardsList(subscriber, params);
	}

	@Override
	public void detachView() {
		compositeSubscription.clear();
	}

	@Override
	public void attachView(MVPContract.IGetCourseInviteRewardsListView getCourseInviteRewardsListView) {
		this.getCourseInviteRewardsListView = getCourseInviteRewardsListView;
		this.getCourseInviteRewardsListModel = new MVPModel();
		this.compositeSubscription = new CompositeSubscription();
	}
}
