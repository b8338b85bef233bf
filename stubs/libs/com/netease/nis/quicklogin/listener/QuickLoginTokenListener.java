/*
 * Stand-in for NetEase quick login's QuickLoginTokenListener, written for this project from the
 * app's calls (LoginActivity): the result of onePass.
 */
package com.netease.nis.quicklogin.listener;

public interface QuickLoginTokenListener {

    /** The user confirmed; YDToken and accessCode are sent to the app's server to log in. */
    void onGetTokenSuccess(String YDToken, String accessCode);

    void onGetTokenError(String YDToken, String msg);
}
