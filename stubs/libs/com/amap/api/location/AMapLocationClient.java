/*
 * Stand-in for AMap's location client (com.amap.api.location.AMapLocationClient), written for this
 * project from the app's calls (AMapLocationUtils). It shadows the served client, which gets no fix
 * under the host and never calls back; the rest of the served location SDK (AMapLocation, the
 * option, the listener) is used as it is. startLocation reports the device's fix: the last location
 * the system's LocationManager holds, with the province, city, district and address that the
 * served client asks AMap's servers for read from that location's extras (keys "province", "city",
 * "district", "address"). With no fix it reports ERROR_CODE_FAILURE_LOCATION, without the location
 * permission ERROR_CODE_FAILURE_LOCATION_PERMISSION. The answer comes on the main looper, once.
 */
package com.amap.api.location;

import android.content.Context;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;

public class AMapLocationClient {

    private final Context context;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private AMapLocationListener listener;

    public AMapLocationClient(Context context) throws Exception {
        this.context = context;
    }

    /** The app's privacy consent: nothing leaves the device here, so it changes nothing. */
    public static void updatePrivacyShow(Context context, boolean isContains, boolean isShow) {
    }

    /** See updatePrivacyShow. */
    public static void updatePrivacyAgree(Context context, boolean isAgree) {
    }

    public void setLocationOption(AMapLocationClientOption option) {
    }

    public void setLocationListener(AMapLocationListener listener) {
        this.listener = listener;
    }

    public void startLocation() {
        final AMapLocation result = locate();
        handler.post(new Runnable() {
            @Override
            public void run() {
                if (listener != null) {
                    listener.onLocationChanged(result);
                }
            }
        });
    }

    public void stopLocation() {
        handler.removeCallbacksAndMessages(null);
    }

    private AMapLocation locate() {
        Location fix = null;
        try {
            LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                if (fix == null) {
                    fix = manager.getLastKnownLocation(provider);
                }
            }
        } catch (SecurityException e) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION_PERMISSION, "缺少定位权限");
        }
        if (fix == null) {
            return failure(AMapLocation.ERROR_CODE_FAILURE_LOCATION, "定位失败，没有位置");
        }
        AMapLocation location = new AMapLocation(fix);
        Bundle extras = fix.getExtras() == null ? new Bundle() : fix.getExtras();
        location.setProvince(extras.getString("province", ""));
        location.setCity(extras.getString("city", ""));
        location.setDistrict(extras.getString("district", ""));
        location.setAddress(extras.getString("address", ""));
        location.setErrorCode(0);
        return location;
    }

    private static AMapLocation failure(int code, String info) {
        AMapLocation location = new AMapLocation("");
        location.setErrorCode(code);
        location.setErrorInfo(info);
        return location;
    }
}
