/*
 * Wraps one UserExtInfoEntity reference in userextinfo, which stays null until the setter is
 * called and is returned unchanged.
 */
package cn.misalor.studentapp.entity;

/**
 * 获取用户扩展信息
 */
public class GetUserExtInfoResEntity {
    private UserExtInfoEntity userextinfo;

    public UserExtInfoEntity getUserextinfo() {
        return userextinfo;
    }

    public void setUserextinfo(UserExtInfoEntity userextinfo) {
        this.userextinfo = userextinfo;
    }
}
