/*
 * Sends a rob-red-envelope request through the model and delivers a RobRedEnvelopeResEntity to the
 * view on success, or a message on failure. attachView creates the model and the subscription set,
 * so it must run before loadRobRedEnvelope or detachView. Each load adds its subscriber to that
 * set, and detachView unsubscribes them all at once.
 */
package cn.misalor.studentapp.presenter;

import android.content.Context;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.RobRedEnvelopeResEntity;
import cn.misalor.studentapp.utils.UiUtils;

import java.util.Map;

import rx.Subscriber;
import rx.subscriptions.CompositeSubscription;

public class RobRedEnvelopePresenter implements MVPContract.IRobRedEnvelopePresenter {
    private MVPContract.IRobRedEnvelopeModel robRedEnvelopeModel;
    private MVPContract.IRobRedEnvelopeView robRedEnvelopeView;
    private CompositeSubscription compositeSubscription;

    public void loadRobRedEnvelope(Context context, Map<String, String> paramsMap, boolean isNeedLoadingDialog) {
        if (isNeedLoadingDialog) {
            robRedEnvelopeView.showLoadingDialog(UiUtils.getString(R.string.net_loading),
                    false);
        }
        Subscriber<BaseBean<RobRedEnvelopeResEntity>> subscriber = new Subscriber<BaseBean<RobRedEnvelopeResEntity>>() {
            public void onCompleted() {
            }

            public void onError(Throwable e) {
                robRedEnvelopeView.hideLoadingDialog();
                robRedEnvelopeView.onRobRedEnvelopeFailed(UiUtils.getString(R.string.net_error));
            }

            // The reply is typed as RobRedEnvelopeResEntity. On success getData() goes to the
            // view; on failure only getDesc() is passed and the entity is not handed over.
            public void onNext(BaseBean<RobRedEnvelopeResEntity> RobRedEnvelopeResEntityBaseBean) {
                robRedEnvelopeView.hideLoadingDialog();
                if (RobRedEnvelopeResEntityBaseBean.isSuccess()) {
                    robRedEnvelopeView.onRobRedEnvelopeSuccess(RobRedEnvelopeResEntityBaseBean.getData());
                } else {
                    robRedEnvelopeView.onRobRedEnvelopeFailed(RobRedEnvelopeResEntityBaseBean.getDesc());
                }
            }
        };
        compositeSubscription.add(subscriber);
        robRedEnvelopeModel.toRobRedEnvelope(subscriber, paramsMap);
    }

    @Override
    public void detachView() {
        // clear() unsubscribes every pending subscriber and empties the set without closing it, so
        // the presenter can load again without a new attach.
        compositeSubscription.clear();
    }

    @Override
    public void attachView(MVPContract.IRobRedEnvelopeView view) {
        this.robRedEnvelopeView = view;
        this.robRedEnvelopeModel = new MVPModel();
        compositeSubscription = new CompositeSubscription();
    }
}
