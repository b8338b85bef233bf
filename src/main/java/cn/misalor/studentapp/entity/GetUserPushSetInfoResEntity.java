/*
 * Holds a user's push settings as six int fields plus the Strings uid and utime. Each field is
 * read and written through a plain getter and setter, with no range checks and no link between
 * fields.
 */
package cn.misalor.studentapp.entity;

/**
 * 获取用户的推送设置
 */
public class GetUserPushSetInfoResEntity {
    /**
     * The int settings default to 0 when never set, and the class stores whatever int it receives,
     * so the meaning of each value is decided by the code that reads it.
     */
    private int course_sms_notice;
    private int course_wechat_notice;
    private int signin;
    /**
     * uid and utime are Strings and default to null, unlike the int fields around them.
     */
    private String uid;
    private int sysnotice;
    private int msg;
    private int startclass;
    private String utime;

    public int getCourse_sms_notice() {
        return course_sms_notice;
    }

    public void setCourse_sms_notice(int course_sms_notice) {
        this.course_sms_notice = course_sms_notice;
    }

    public int getCourse_wechat_notice() {
        return course_wechat_notice;
    }

    public void setCourse_wechat_notice(int course_wechat_notice) {
        this.course_wechat_notice = course_wechat_notice;
    }

    public int getSignin() {
        return signin;
    }

    public void setSignin(int signin) {
        this.signin = signin;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public int getSysnotice() {
        return sysnotice;
    }

    public void setSysnotice(int sysnotice) {
        this.sysnotice = sysnotice;
    }

    public int getMsg() {
        return msg;
    }

    public void setMsg(int msg) {
        this.msg = msg;
    }

    public int getStartclass() {
        return startclass;
    }

    public void setStartclass(int startclass) {
        this.startclass = startclass;
    }

    public String getUtime() {
        return utime;
    }

    public void setUtime(String utime) {
        this.utime = utime;
    }
}
