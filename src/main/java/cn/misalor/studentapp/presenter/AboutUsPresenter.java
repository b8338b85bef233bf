/*
 * Runs about-us requests for one view. loadAboutUs optionally shows a loading dialog, builds a
 * subscriber, registers it in the composite subscription and passes it to the model with the
 * caller's parameters. The subscriber turns each result into a success or failure callback on the
 * view. attachView must run first, because until it does the view, model and composite fields are
 * null and loadAboutUs would fail on them. detachView then unsubscribes every request started
 * since.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.AboutUsResEntity;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class AboutUsPresenter implements MVPContract.IAboutUsPresenter {

    private MVPContract.IAboutUsView aboutUsView;

    private MVPContract.IAboutUsModel aboutUsModel;

    private CompositeSubscription compositeSubscription;

    @Override
    public void loadAboutUs(Context context, Map<String, String> param, boolean showDialog) {
        // When showDialog is false no dialog is shown, but both result paths still call
        // hideLoadingDialog.
        if (showDialog) {
            aboutUsView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        }

        Subscriber<BaseBean<AboutUsResEntity>> subscriber = new Subscriber<BaseBean<AboutUsResEntity>>() {
            @Override
            public void onCompleted() {

            }

            @Override
            public void onError(Throwable throwable) {
                aboutUsView.hideLoadingDialog();
                // Any error in the stream is reported with the R.string.net_error text, not the
                // throwable's own message.
                aboutUsView.onAboutUsFailed(UiUtils.getString(R.string.net_error));
            }

            @Override
            public void onNext(BaseBean<AboutUsResEntity> aboutUsResEntityBaseBean) {
                aboutUsView.hideLoadingDialog();

                if (aboutUsResEntityBaseBean.isSuccess()) {
                    aboutUsView.onAboutUsSuccess(aboutUsResEntityBaseBean.getData());
                } else {
                    aboutUsView.onAboutUsFailed(aboutUsResEntityBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        aboutUsModel.toAboutUs(subscriber, param);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IAboutUsView aboutUsView) {
        this.aboutUsView = aboutUsView;
        aboutUsModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
