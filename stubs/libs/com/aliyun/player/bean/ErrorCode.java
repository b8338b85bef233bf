/*
 * Stand-in for AliyunPlayer's ErrorCode, written for this project from the app's calls: the codes
 * the app compares (getValue()) and ERROR_GENERAL_EIO, which this stand-in reports for an
 * unreadable local file. The numbers are this stand-in's own.
 */
package com.aliyun.player.bean;

public enum ErrorCode {
    ERROR_UNKNOWN(1),
    ERROR_GENERAL_EIO(2),
    ERROR_SERVER_POP_TOKEN_EXPIRED(3),
    ERROR_SERVER_VOD_INVALIDAUTHINFO_EXPIRETIME(4);

    private final int value;

    ErrorCode(int value) {
        this.value = value;
    }

    public int getValue() {
        return value;
    }
}
