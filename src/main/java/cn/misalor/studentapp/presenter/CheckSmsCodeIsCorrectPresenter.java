/*
 * Checks an SMS verification code against the server and reports the verdict to the attached view.
 * attachView must come first, since it creates the model and the CompositeSubscription.
 * loadCheckSmsCodeIsCorrect always shows the loading dialog, then passes an anonymous Subscriber
 * straight to the model. That Subscriber adds itself to the composite in onStart, so it is tracked
 * once subscription begins, and detachView clears it.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class CheckSmsCodeIsCorrectPresenter implements MVPContract.ICheckSmsCodeIsCorrectPresenter {
    private MVPContract.ICheckSmsCodeIsCorrectView checkSmsCodeIsCorrectView;
    private CompositeSubscription compositeSubscription;
    private MVPContract.ICheckSmsCodeIsCorrectModel checkSmsCodeIsCorrectModel;

    @Override
    public void loadCheckSmsCodeIsCorrect(Context context, Map<String, String> params) {
        // Unlike the sibling presenters there is no isVisible flag, so every check shows the
        // dialog.
        checkSmsCodeIsCorrectView.showLoadingDialog(UiUtils.getString(R.string.net_loading), false);
        checkSmsCodeIsCorrectModel.toCheckSmsCodeIsCorrect(
                new Subscriber<BaseBean<String>>() {
                    @Override
                    public void onStart() {
                        // onStart runs when the subscription begins and before any item arrives,
                        // so this is where the Subscriber joins the composite that detachView
                        // clears.
                        compositeSubscription.add(this);
                    }

                    @Override
                    public void onCompleted() {
                    }

                    @Override
                    public void onError(Throwable e) {
                        checkSmsCodeIsCorrectView.hideLoadingDialog();
                        checkSmsCodeIsCorrectView.onCheckSmsCodeIsCorrectFailed(UiUtils.getString(R.string.net_error));

                    }

                    @Override
                    public void onNext(BaseBean<String> baseBean) {
                        checkSmsCodeIsCorrectView.hideLoadingDialog();
                        // Success hands the data string to the view; a failure flag shows the
                        // server's desc text.
                        if (baseBean.isSuccess()) {
                            checkSmsCodeIsCorrectView.onCheckSmsCodeIsCorrectSuccess(baseBean.getData());
                        } else {
                            checkSmsCodeIsCorrectView.onCheckSmsCodeIsCorrectFailed(baseBean.getDesc());
                        }
                    }
                }, params);
    }

    @Override
    public void detachView() {
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.ICheckSmsCodeIsCorrectView checkSmsCodeIsCorrectView) {
        this.checkSmsCodeIsCorrectView = checkSmsCodeIsCorrectView;
        checkSmsCodeIsCorrectModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
