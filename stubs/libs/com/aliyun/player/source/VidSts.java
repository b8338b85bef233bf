/*
 * Stand-in for AliyunPlayer's VidSts, written for this project from the app's calls: a VOD video
 * id with the STS credentials that would resolve it (setVid, setAccessKeyId, setAccessKeySecret,
 * setSecurityToken).
 */
package com.aliyun.player.source;

public class VidSts {

    private String vid;
    private String accessKeyId;
    private String accessKeySecret;
    private String securityToken;

    public String getVid() {
        return vid;
    }

    public void setVid(String vid) {
        this.vid = vid;
    }

    public String getAccessKeyId() {
        return accessKeyId;
    }

    public void setAccessKeyId(String accessKeyId) {
        this.accessKeyId = accessKeyId;
    }

    public String getAccessKeySecret() {
        return accessKeySecret;
    }

    public void setAccessKeySecret(String accessKeySecret) {
        this.accessKeySecret = accessKeySecret;
    }

    public String getSecurityToken() {
        return securityToken;
    }

    public void setSecurityToken(String securityToken) {
        this.securityToken = securityToken;
    }
}
