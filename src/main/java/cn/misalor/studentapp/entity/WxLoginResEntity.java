package cn.misalor.studentapp.entity;

/**
 * 微信登录返回结果
 * An empty or "0" uid means the WeChat account still has to be bound to a phone number.
 */
public class WxLoginResEntity {

    private String uid;
    private String ssotoken;
    private String openid;
    private UserInfoEntity userinfo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSsotoken() {
        return ssotoken;
    }

    public void setSsotoken(String ssotoken) {
        this.ssotoken = ssotoken;
    }

    public String getOpenid() {
        return openid;
    }

    public void setOpenid(String openid) {
        this.openid = openid;
    }

    public UserInfoEntity getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoEntity userinfo) {
        this.userinfo = userinfo;
    }
}
