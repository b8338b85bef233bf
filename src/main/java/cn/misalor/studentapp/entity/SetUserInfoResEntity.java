/*
 * Pairs a header exam title string with a UserInfoEntity. Both start as null and are stored by
 * reference as given, with no checks; the same title field also appears on SysInitInfoEntity.
 */
package cn.misalor.studentapp.entity;

/**
 * 设置用户信息结果
 */
public class SetUserInfoResEntity {

    private String headerexamtitle;

    private UserInfoEntity userinfo;

    public String getHeaderexamtitle() {
        return headerexamtitle;
    }

    public void setHeaderexamtitle(String headerexamtitle) {
        this.headerexamtitle = headerexamtitle;
    }

    public UserInfoEntity getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoEntity userinfo) {
        this.userinfo = userinfo;
    }


}
