/*
 * Stand-in for NetEase quick login's QuickLoginPreMobileListener, written for this project from
 * the app's calls (LoginActivity, AccountSecurityActivity): the result of prefetchMobileNumber.
 */
package com.netease.nis.quicklogin.listener;

public interface QuickLoginPreMobileListener {

    /** The carrier knows this device's number; mobileNumber comes masked. */
    void onGetMobileNumberSuccess(String YDToken, String mobileNumber);

    void onGetMobileNumberError(String YDToken, String msg);
}
