package cn.misalor.studentapp.base;

import android.app.Application;
import android.content.Context;

/**
 * The application. It keeps its own context for code that has no other one at hand.
 */
public class BaseApp extends Application {
    private static Context mContext;

    @Override
    public void onCreate() {
        super.onCreate();
        mContext = getApplicationContext();
    }

    public static Context getContext() {
        return mContext;
    }
}
