/*
 * Carries one comment on a forum post: ids tying it to the post, its text and time, the like
 * state, the author as UserInfoBean and, when it answers someone, that person as
 * ReplyUserInfoBean. Getters hand back the stored references, so a change to a returned bean
 * changes this comment.
 */
package cn.misalor.studentapp.entity;

/**
 * 帖子评论
 * islike and likecount are strings; islike is compared with "1" without a null check, so a
 * server must send it. replyuserinfo is null when the comment answers the post itself.
 */
public class BBSPostCommentEntity {

    private String commentid;
    /**
     * Same id as the postid of the BBSPostInfoEntity whose postcomment list can hold this comment.
     */
    private String postid;
    private String content;
    private String ctime;
    /**
     * A String flag, not a boolean, so a test such as "1".equals(islike) does not throw when the
     * value is missing.
     */
    private String islike;
    /**
     * Held as text, so any change to the count needs a parse: "4" read as 4, plus one, stored back
     * as "5".
     */
    private String likecount;
    private UserInfoBean userinfo;
    /**
     * The one field here that can be null by design, so read it before building a reply label.
     */
    private ReplyUserInfoBean replyuserinfo;

    public String getCommentid() {
        return commentid;
    }

    public void setCommentid(String commentid) {
        this.commentid = commentid;
    }

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    public String getIslike() {
        return islike;
    }

    public void setIslike(String islike) {
        this.islike = islike;
    }

    public String getLikecount() {
        return likecount;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }

    public UserInfoBean getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(UserInfoBean userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Returns the stored bean or null; callers pick between a plain comment and a reply by this
     * null check.
     */
    public ReplyUserInfoBean getReplyuserinfo() {
        return replyuserinfo;
    }

    public void setReplyuserinfo(ReplyUserInfoBean replyuserinfo) {
        this.replyuserinfo = replyuserinfo;
    }

    /**
     * Author of the comment.
     */
    public static class UserInfoBean {

        /**
         * With nickname and avatar, this is all the comment keeps of its author.
         */
        private String uid;
        private String nickname;
        private String avatar;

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
    }

    /**
     * User the comment replies to.
     */
    public static class ReplyUserInfoBean {

        /**
         * Only the nickname is kept for the replied-to user; unlike UserInfoBean there is no uid
         * or avatar.
         */
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }
    }
}
