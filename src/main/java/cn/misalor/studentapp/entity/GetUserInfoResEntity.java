/*
 * Wraps one UserInfoEntity reference in userinfo; it is null until set and is returned exactly as
 * stored.
 */
package cn.misalor.studentapp.entity;

/**
 * 获取用户信息
 */
public class GetUserInfoResEntity {
    private UserInfoEntity userinfo;

    public UserInfoEntity getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoEntity userinfo) {
        this.userinfo = userinfo;
    }
}
