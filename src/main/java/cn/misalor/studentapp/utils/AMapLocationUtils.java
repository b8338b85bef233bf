/*
 * Wraps one AMap location client in a process-wide singleton that asks for a single high-accuracy
 * fix with address details. startLocation builds and configures the client on first use and
 * restarts it on each call; the result reaches onResult, which saves the city and coordinates to
 * shared preferences before calling the listener. Only one listener is held, so whoever called
 * setOnLocationListener last hears the next result.
 */
package cn.misalor.studentapp.utils;

import com.amap.api.location.AMapLocation;
import com.amap.api.location.AMapLocationClient;
import com.amap.api.location.AMapLocationClientOption;
import com.amap.api.location.AMapLocationListener;

import cn.misalor.studentapp.base.BaseApp;

/**
 * One-shot AMap positioning. A successful fix is also kept in the settings: the city under
 * sp_key_location_city_name (sent with course and home requests) and the coordinates under
 * latitude and longitude.
 */
public class AMapLocationUtils {
    /**
     * Created lazily by getInstance; it keeps the client and listener for the life of the process.
     */
    private static AMapLocationUtils instance;
    private LocationListener mLocationListener;
    private AMapLocationClient mLocationClient;

    private AMapLocationUtils() {
    }

    public static AMapLocationUtils getInstance() {
        if (instance == null) {
            synchronized (AMapLocationUtils.class) {
                // Checked again inside the lock, so two threads that both passed the first check
                // still create one instance.
                if (instance == null) {
                    instance = new AMapLocationUtils();
                }
            }
        }
        return instance;
    }

    /**
     * Returns this so the listener can be set and the fix requested in one chain, as in
     * getInstance().setOnLocationListener(l).startLocation().
     */
    public AMapLocationUtils setOnLocationListener(LocationListener listener) {
        this.mLocationListener = listener;
        return this;
    }

    /**
     * Asks for one location. The listener gets onLocation with the fix, or onLocationFail when
     * the client cannot start or the fix has an error code.
     */
    public void startLocation() {
        try {
            if (mLocationClient == null) {
                // The user accepted the privacy policy before any screen that locates opens.
                AMapLocationClient.updatePrivacyShow(BaseApp.getContext(), true, true);
                AMapLocationClient.updatePrivacyAgree(BaseApp.getContext(), true);
                mLocationClient = new AMapLocationClient(BaseApp.getContext());
                AMapLocationClientOption option = new AMapLocationClientOption();
                option.setLocationMode(AMapLocationClientOption.AMapLocationMode.Hight_Accuracy);
                // The client stops after one fix; setNeedAddress below is what makes getCity
                // available in onResult.
                option.setOnceLocation(true);
                option.setOnceLocationLatest(true);
                option.setNeedAddress(true);
                mLocationClient.setLocationOption(option);
                mLocationClient.setLocationListener(new AMapLocationListener() {
                    @Override
                    public void onLocationChanged(AMapLocation aMapLocation) {
                        onResult(aMapLocation);
                    }
                });
            }
            // Stopping first lets a repeated call restart the one-shot request on the existing
            // client.
            mLocationClient.stopLocation();
            mLocationClient.startLocation();
        } catch (Exception e) {
            LogUtils.e("AMapLocationUtils", "startLocation failed: " + e.getMessage());
            if (mLocationListener != null) {
                mLocationListener.onLocationFail();
            }
        }
    }

    private void onResult(AMapLocation aMapLocation) {
        // Error code 0 is a valid fix; a null result or any other code counts as a failure and
        // nothing is saved, so the previously stored location stays.
        if (aMapLocation != null && aMapLocation.getErrorCode() == 0) {
            SPUtils.setSP(BaseApp.getContext(), "sp_key_location_city_name", aMapLocation.getCity());
            // Coordinates are stored as strings, so readers must parse them back into numbers.
            SPUtils.setSP(BaseApp.getContext(), "latitude", String.valueOf(aMapLocation.getLatitude()));
            SPUtils.setSP(BaseApp.getContext(), "longitude", String.valueOf(aMapLocation.getLongitude()));
            if (mLocationListener != null) {
                mLocationListener.onLocation(aMapLocation);
            }
        } else {
            if (aMapLocation != null) {
                LogUtils.e("AMapLocationUtils", "errorCode=" + aMapLocation.getErrorCode() + ", errorInfo=" + aMapLocation.getErrorInfo());
            }
            if (mLocationListener != null) {
                mLocationListener.onLocationFail();
            }
        }
    }

    public interface LocationListener {
        void onLocation(AMapLocation aMapLocation);

        void onLocationFail();
    }
}
