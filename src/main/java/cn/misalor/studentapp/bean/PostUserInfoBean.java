/*
 * Plain mutable holder for a profile response: code and needkicklogout at the top, then data split
 * into a user part (avatar, nickname) and a post-statistics part with five counts. Each class only
 * stores values through getters and setters; nothing validates, converts or defaults them beyond
 * Java's own field defaults. Readers walk getData(), then getUserinfo() or getPostinfo(), so each
 * hop can be null when the response lacks that part.
 */
package cn.misalor.studentapp.bean;

/**
 * 我的帖子: the user's profile and post counts, parsed with fastjson.
 */
public class PostUserInfoBean {

    private int code;
    private DataBean data;
    /**
     * Stored as a bare int with no meaning enforced here; it reads 0 whenever it is never set.
     */
    private int needkicklogout;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getNeedkicklogout() {
        return needkicklogout;
    }

    public void setNeedkicklogout(int needkicklogout) {
        this.needkicklogout = needkicklogout;
    }

    public static class DataBean {

        /**
         * userinfo and postinfo are independent; either can be null while the other is filled, so
         * code showing counts must not assume the avatar part exists or the reverse.
         */
        private UserinfoBean userinfo;
        private PostinfoBean postinfo;

        public UserinfoBean getUserinfo() {
            return userinfo;
        }

        public void setUserinfo(UserinfoBean userinfo) {
            this.userinfo = userinfo;
        }

        public PostinfoBean getPostinfo() {
            return postinfo;
        }

        public void setPostinfo(PostinfoBean postinfo) {
            this.postinfo = postinfo;
        }

        public static class UserinfoBean {

            /**
             * Both strings stay null when absent; nothing here replaces them with an empty string
             * before they reach a view or an image loader.
             */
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

        /**
         * Counts are ints; callers append "" before setText.
         */
        public static class PostinfoBean {

            /**
             * A count that is never set reads as 0 rather than null, so a missing value looks
             * exactly like a real zero; getLikecount and the others never throw.
             */
            private int likecount;
            private int replycount;
            private int followcount;
            private int fanscount;
            private int postcount;

            public int getLikecount() {
                return likecount;
            }

            public void setLikecount(int likecount) {
                this.likecount = likecount;
            }

            public int getReplycount() {
                return replycount;
            }

            public void setReplycount(int replycount) {
                this.replycount = replycount;
            }

            public int getFollowcount() {
                return followcount;
            }

            public void setFollowcount(int followcount) {
                this.followcount = followcount;
            }

            public int getFanscount() {
                return fanscount;
            }

            public void setFanscount(int fanscount) {
                this.fanscount = fanscount;
            }

            public int getPostcount() {
                return postcount;
            }

            public void setPostcount(int postcount) {
                this.postcount = postcount;
            }
        }
    }
}
