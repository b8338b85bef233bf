/*
 * Describes the author of a post as shown on it: uid, nickname and avatar, whether the viewer
 * follows them, and two counters held as text.
 */
package cn.misalor.studentapp.entity;

/**
 * 帖子作者信息
 * isfollow is "1" when the current user follows the author.
 */
public class BBSPostUserInfoEntity {

    /**
     * Author id; BBSPostInfoEntity holds the same id in its own uid field.
     */
    private String uid;
    private String nickname;
    private String avatar;
    private String isfollow;
    /**
     * fanscount and bbspostcount are strings shown as received; nothing here adds to or checks
     * them.
     */
    private String fanscount;
    private String bbspostcount;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getIsfollow() {
        return isfollow;
    }

    public void setIsfollow(String isfollow) {
        this.isfollow = isfollow;
    }

    public String getFanscount() {
        return fanscount;
    }

    public void setFanscount(String fanscount) {
        this.fanscount = fanscount;
    }

    public String getBbspostcount() {
        return bbspostcount;
    }

    public void setBbspostcount(String bbspostcount) {
        this.bbspostcount = bbspostcount;
    }
}
