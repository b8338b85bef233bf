package cn.misalor.studentapp.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import cn.misalor.studentapp.R;
import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.LogUtils;
import cn.misalor.studentapp.utils.UiUtils;

import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.modelmsg.SendAuth;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

import org.greenrobot.eventbus.EventBus;

/**
 * 微信登录、分享回调。WeChat starts this class by its fixed name (package + ".wxapi.WXEntryActivity").
 * It has no layout: it hands the result to the waiting screen through EventBus and finishes.
 * Login auth code -> 10009 with the code as extra (LoginActivity); a successful share -> 10032
 * (CourseDetail3Activity, BBSPostDetailActivity).
 */
public class WXEntryActivity extends Activity implements IWXAPIEventHandler {

    private IWXAPI api;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        api = WXAPIFactory.createWXAPI(this, UiUtils.getString(R.string.wx_app_id), false);
        handleWxIntent(getIntent());
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        setIntent(intent);
        handleWxIntent(intent);
    }

    /**
     * An intent WeChat did not send (or a broken one) is not handled; the activity then just
     * closes.
     */
    private void handleWxIntent(Intent intent) {
        boolean handled = false;
        try {
            handled = api.handleIntent(intent, this);
        } catch (Exception e) {
            e.printStackTrace();
        }
        if (!handled) {
            finish();
        }
    }

    @Override
    public void onReq(BaseReq baseReq) {
        finish();
    }

    @Override
    public void onResp(BaseResp baseResp) {
        LogUtils.e("WXEntryActivity", "onResp type=" + baseResp.getType() + ",errCode=" + baseResp.errCode);
        if (baseResp.getType() == ConstantsAPI.COMMAND_SENDAUTH) {
            // 微信登录：只有用户同意授权才有 code
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK && baseResp instanceof SendAuth.Resp) {
                String code = ((SendAuth.Resp) baseResp).code;
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_WX_LOGIN_CODE, code));
            }
        } else if (baseResp.getType() == ConstantsAPI.COMMAND_SENDMESSAGE_TO_WX) {
            // 微信分享：只有分享成功才回调
            if (baseResp.errCode == BaseResp.ErrCode.ERR_OK) {
                EventBus.getDefault().post(new MessageEvent(AppConstants.EVENT_WX_SHARE_RESP, ""));
            }
        }
        finish();
    }
}
