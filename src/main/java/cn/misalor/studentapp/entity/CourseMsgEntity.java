/*
 * Holds one chat message in a course: its id, the sender's uid and text, the sender's display
 * details in UserInfoBean and, for a reply, the quoted message in ReplyInfoBean. Since Gson fills
 * it from MQTT payloads by matching keys to field names, renaming a field stops that field from
 * being read.
 */
package cn.misalor.studentapp.entity;

/**
 * 课程聊天消息
 * Also parsed with Gson from MQTT payloads and sent in MessageEvent extras.
 */
public class CourseMsgEntity {

    private String msgid;
    /**
     * Sender uid; ReplyInfoBean keeps a separate uid for the quoted author.
     */
    private String uid;
    private String content;
    private UserInfoBean userinfo;
    /**
     * Stays null when a payload has no reply part, since Gson leaves absent fields unset.
     */
    private ReplyInfoBean replyinfo;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    public ReplyInfoBean getReplyinfo() {
        return replyinfo;
    }

    public void setReplyinfo(ReplyInfoBean replyinfo) {
        this.replyinfo = replyinfo;
    }

    /**
     * Sender. isteacher is "1" for a teacher.
     */
    public static class UserInfoBean {

        private String nickname;
        private String avatar;
        /**
         * A String flag compared by value; any value other than "1", null included, counts as not
         * a teacher.
         */
        private String isteacher;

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

        public String getIsteacher() {
            return isteacher;
        }

        public void setIsteacher(String isteacher) {
            this.isteacher = isteacher;
        }
    }

    /**
     * The message this one replies to.
     */
    public static class ReplyInfoBean {

        /**
         * The quoted message's author and text are held inside this message rather than looked up
         * by msgid.
         */
        private String uid;
        private String nickname;
        private String content;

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

        public String getContent() {
            return content;
        }

        public void setContent(String content) {
            this.content = content;
        }
    }
}
