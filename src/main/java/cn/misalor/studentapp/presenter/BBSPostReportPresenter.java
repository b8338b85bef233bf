/*
 * Files post reports through the model and informs one view of the outcome. loadBBSPostReport can
 * show a loading dialog, then tracks a subscriber in the composite subscription and passes it with
 * the parameters to toBBSPostReport. The subscriber's onNext or onError closes the dialog and
 * calls onBBSPostReportSuccess or onBBSPostReportFailed. attachView must come first, because it is
 * the only place the view, model and composite are set; detachView then clears every subscriber
 * added.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class BBSPostReportPresenter implements MVPContract.IBBSPostReportPresenter {

    private MVPContract.IBBSPostReportView bbsPostReportView;

    private MVPContract.IBBSPostReportModel bbsPostReportModel;

    private CompositeSubscription compositeSubscription;

    @Override
    public void loadBBSPostReport(Context context, Map<String, String> param, boolean showDialog) {
        if (showDialog) {
            bbsPostReportView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        // The subscriber expects a reply whose data is a plain String, and onCompleted adds no
        // work.
        Subscriber<BaseBean<String>> subscriber = new Subscriber<BaseBean<String>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                bbsPostReportView.hideLoadingDialog();
                bbsPostReportView.onBBSPostReportFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<String> message) {
                bbsPostReportView.hideLoadingDialog();

                if (message.isSuccess()) {
                    bbsPostReportView.onBBSPostReportSuccess(message.getData());
                } else {
                    // A reply whose isSuccess() is false reports its own getDesc() text to the
                    // view, not the generic net_error string.
                    bbsPostReportView.onBBSPostReportFailed(message.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        bbsPostReportModel.toBBSPostReport(subscriber, param);
    }

    @Override
    public void detachView() {
        // Unsubscribes all subscribers that loadBBSPostReport added, and keeps the composite
        // usable for later reports.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IBBSPostReportView bbsPostReportView) {
        this.bbsPostReportView = bbsPostReportView;
        bbsPostReportModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
