/*
 * Adapts the OkHttp utility callback so a reply arrives as its body text and a failure becomes a
 * centered toast. parseNetworkResponse reads the body into a String. onResponse logs that text and
 * passes it to paseData, which subclasses override; anything paseData throws is logged and
 * swallowed. onError checks connectivity first, then picks a toast by searching the exception text
 * for 401 or 500.
 */
package cn.misalor.studentapp.net;

import android.content.Context;
import android.util.Log;

import cn.misalor.studentapp.utils.DensityUtil;
import cn.misalor.studentapp.utils.ToastUtils;

import com.zhy.http.okhttp.callback.Callback;

import okhttp3.Call;
import okhttp3.Response;

public class MyCallback extends Callback {

    private Context context;

    public MyCallback(Context context) {
        this.context = context;
    }

    @Override
    public String parseNetworkResponse(Response response, int id) throws Exception {
        return response.body().string();
    }

    @Override
    public void onError(Call call, Exception e, int id) {
        if (DensityUtil.isNetworkConnected(context)) {
            String es = e.toString();
            Log.d("MyCallbackES", es);
            // While connected, error text containing neither number is only logged and shows no
            // toast.
            if (es.contains("401")) {
                ToastUtils.showCenterToast("登录超时，请重新登录", false);
            } else if (es.contains("500")) {
                ToastUtils.showCenterToast("内部服务器错误·，请稍后重试", false);
            }
        } else {
            ToastUtils.showCenterToast("请检查当前网络状态", false);
        }

    }

    @Override
    public void onResponse(Object response, int id) {
        String res = response.toString();
        Log.d("MyCallbackES", res);

        try {
            paseData(res);
        } catch (Exception e) {
            Log.e("MyCallbackES", "paseData failed", e);
        }
    }

    public void paseData(String res) {
    }
}
