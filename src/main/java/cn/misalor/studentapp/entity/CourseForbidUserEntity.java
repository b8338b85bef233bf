/*
 * Holds one user muted in a course: the uid, and a nested bean with the avatar and nickname to
 * display.
 */
package cn.misalor.studentapp.entity;

/**
 * 被禁言的用户
 */
public class CourseForbidUserEntity {

    private String uid;
    private UserInfoBean userinfo;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * A nested type of its own, apart from the UserInfoBean classes of other entities, and holds
     * only avatar and nickname.
     */
    public static class UserInfoBean {

        private String avatar;
        private String nickname;

        public String getAvatar() {
            return avatar;
        }

        public void setAvatar(String avatar) {
            this.avatar = avatar;
        }

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
