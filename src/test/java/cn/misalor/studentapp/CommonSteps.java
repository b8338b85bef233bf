package cn.misalor.studentapp;

import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.content.ComponentName;
import android.content.Intent;
import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import com.yanzhenjie.permission.AndPermission;
import com.yanzhenjie.permission.bridge.BridgeService;

import org.robolectric.Robolectric;
import org.robolectric.RuntimeEnvironment;

import java.util.HashMap;
import java.util.Map;

import cn.misalor.studentapp.base.BaseApp;
import cn.misalor.studentapp.entity.BaseBean;
import cn.misalor.studentapp.entity.LoginResEntity;
import cn.misalor.studentapp.entity.UserBean;
import cn.misalor.studentapp.presenter.MVPModel;
import cn.misalor.studentapp.server.StubServer;
import cn.misalor.studentapp.utils.AppUtils;
import rx.Subscriber;

/** Steps shared by the Home / Common tests: a fresh account, and taps on list rows. */
public final class CommonSteps {

    private CommonSteps() {
    }

    /** Signs in a phone number by SMS code (the server creates the account on first use), stored as the app stores it. */
    public static void loginNew(String phone) {
        TestSupport.startServer();
        Map<String, String> ask = new HashMap<>();
        ask.put("phonenumber", phone);
        ask.put("action", "smslogin");
        boolean[] sent = new boolean[1];
        new MVPModel().toGetSmsCode(new Done<BaseBean<String>>() {
            @Override
            public void onNext(BaseBean<String> bean) {
                sent[0] = true;
            }
        }, ask);
        TestSupport.waitFor(() -> sent[0]);
        Map<String, String> login = new HashMap<>();
        login.put("phonenumber", phone);
        login.put("smscode", StubServer.lastSmsCode(phone, "smslogin"));
        boolean[] done = new boolean[1];
        new MVPModel().toSmsCodeLogin(new Done<BaseBean<LoginResEntity>>() {
            @Override
            public void onNext(BaseBean<LoginResEntity> bean) {
                UserBean userBean = new UserBean(BaseApp.getContext());
                userBean.setUid(bean.getData().getUid());
                userBean.setSsotoken(bean.getData().getSsotoken());
                AppUtils.saveUserInfoEntity(bean.getData().getUserinfo());
                done[0] = true;
            }
        }, login);
        TestSupport.waitFor(() -> done[0]);
    }

    /** Lays the list out (it may sit in a hidden or unmeasured parent) and returns the row view. */
    public static View row(RecyclerView list, int position) {
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
        RecyclerView.ViewHolder holder = list.findViewHolderForAdapterPosition(position);
        if (holder == null) {
            throw new AssertionError("no row " + position + " of " + list.getAdapter().getItemCount());
        }
        return holder.itemView;
    }

    /** Taps a list row the way a user does. */
    public static void clickRow(RecyclerView list, int position) {
        row(list, position).performClick();
    }

    private abstract static class Done<T> extends Subscriber<T> {
        @Override
        public void onCompleted() {
        }

        @Override
        public void onError(Throwable e) {
            throw new AssertionError(e);
        }
    }
}
