/*
 * Logs device connectivity each time this receiver gets a broadcast. Below Lollipop it looks up
 * the Wi-Fi and mobile NetworkInfo entries and logs which of the four connected and disconnected
 * combinations holds. On Lollipop and later it logs the type and connected flag of each network
 * from getAllNetworks, then posts an EVENT_NET_WORK_STATE_CHANGE MessageEvent on the default
 * EventBus. Only the newer branch posts that event.
 */
package cn.misalor.studentapp.receiver;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.net.ConnectivityManager;
import android.net.Network;
import android.net.NetworkInfo;
import android.os.Build;

import cn.misalor.studentapp.constants.AppConstants;
import cn.misalor.studentapp.entity.MessageEvent;
import cn.misalor.studentapp.utils.LogUtils;

import org.greenrobot.eventbus.EventBus;

/**
 * 网络状态监听器
 */
public class NetWorkStateReceiver extends BroadcastReceiver {
    private String TAG="NetWorkStateReceiver";

    @Override
    public void onReceive(Context context, Intent intent) {
        // getAllNetworks needs API 21, so older devices use the per-type lookup instead.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.LOLLIPOP) {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            NetworkInfo wifiNetworkInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_WIFI);
            NetworkInfo mobileNetworkInfo = connectivityManager
                    .getNetworkInfo(ConnectivityManager.TYPE_MOBILE);
            // getNetworkInfo(TYPE_MOBILE) returns null on devices that do not support that type,
            // so the mobile entry is null-checked in each branch.
            if (wifiNetworkInfo.isConnected() && mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {
                LogUtils.e(TAG,"NetWorkStateReceiver-WIFI已连接,移动数据已连接");
            } else if (wifiNetworkInfo.isConnected()
                    && !(mobileNetworkInfo != null && mobileNetworkInfo.isConnected())) {
                LogUtils.e(TAG,"NetWorkStateReceiver-WIFI已连接,移动数据已断开");
            } else if (!wifiNetworkInfo.isConnected()
                    && mobileNetworkInfo != null && mobileNetworkInfo.isConnected()) {

                LogUtils.e(TAG,"NetWorkStateReceiver-WIFI已断开,移动数据已连接");
            } else {

                LogUtils.e(TAG,"NetWorkStateReceiver-WIFI已断开,移动数据已断开");
            }
        } else {
            ConnectivityManager connectivityManager = (ConnectivityManager) context
                    .getSystemService(Context.CONNECTIVITY_SERVICE);
            Network networks[] = connectivityManager.getAllNetworks();
            StringBuilder sb = new StringBuilder();
            for (int i = 0; i < networks.length; i++) {
                NetworkInfo networkInfo = connectivityManager
                        .getNetworkInfo(networks[i]);
                // A network can go away between getAllNetworks and this lookup, which gives null;
                // such entries are skipped.
                if (networkInfo == null) {
                    continue;
                }
                // Entries are joined with no separator, for example "WIFI connect is trueMOBILE
                // connect is false".
                sb.append(networkInfo.getTypeName() + " connect is "
                        + networkInfo.isConnected());
            }
            LogUtils.e(TAG,"NetWorkStateReceiver-networks=" + sb.toString());
            // The event's payload is an empty string, so subscribers can rely only on its type.
            EventBus.getDefault().post(
                    new MessageEvent(AppConstants.EVENT_NET_WORK_STATE_CHANGE, ""));
        }
    }
}
