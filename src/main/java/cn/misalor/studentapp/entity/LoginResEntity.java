/*
 * Carries a login result made of uid, ssotoken and a UserInfoEntity. All three are independent
 * fields, and nothing here checks that uid matches anything inside userinfo.
 */
package cn.misalor.studentapp.entity;

/**
 * 用户登陆返回结果
 */
public class LoginResEntity {
    private String uid;
    private String ssotoken;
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

    public UserInfoEntity getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoEntity userinfo) {
        this.userinfo = userinfo;
    }
}
