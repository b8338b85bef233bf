/*
 * Plain mutable holder for a paged question-and-answer list: code and needkicklogout, then
 * data.postlist, where each row has a paging flag and a post. A post carries its id, text, image
 * list, like state, two counts and the author's avatar and nickname. Readers descend getData(),
 * getPostlist(), getPostinfo() and getUserinfo(); any of these can be null, since every setter
 * accepts null and nothing fills defaults. No class here holds logic beyond getters and setters.
 */
package cn.misalor.studentapp.bean;

import java.util.List;

/**
 * 热门问答列表, parsed with fastjson.
 */
public class TiwenlistBean {

    private int code;
    private DataBean data;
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
         * Null until setPostlist is called; an empty page and a missing list are different values
         * and callers must handle both.
         */
        private List<PostlistBean> postlist;

        public List<PostlistBean> getPostlist() {
            return postlist;
        }

        public void setPostlist(List<PostlistBean> postlist) {
            this.postlist = postlist;
        }

        /**
         * listflag of the last row is sent as startflag for the next page.
         */
        public static class PostlistBean {

            /**
             * Kept as an opaque string; the class neither parses nor compares it, so its format is
             * whatever the response supplies.
             */
            private String listflag;
            private PostinfoBean postinfo;

            public String getListflag() {
                return listflag;
            }

            public void setListflag(String listflag) {
                this.listflag = listflag;
            }

            public PostinfoBean getPostinfo() {
                return postinfo;
            }

            public void setPostinfo(PostinfoBean postinfo) {
                this.postinfo = postinfo;
            }

            /**
             * islike is "1" or "0" and is compared without a null check.
             */
            public static class PostinfoBean {

                /**
                 * postid is a string, so it is passed on unchanged and never converted to a number
                 * here.
                 */
                private String postid;
                private String content;
                /**
                 * Null when the post has no image list at all, which is not the same as an empty
                 * list; check both before indexing.
                 */
                private List<String> imgs;
                private String islike;
                /**
                 * likecount and replycount are strings here, unlike the int counts in
                 * PostUserInfoBean, so a missing count is null rather than 0 and arithmetic on
                 * them needs parsing first.
                 */
                private String likecount;
                private String replycount;
                /**
                 * Null when the post has no author part, so reading the nickname needs a null
                 * check on this object first.
                 */
                private UserinfoBean userinfo;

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

                public List<String> getImgs() {
                    return imgs;
                }

                public void setImgs(List<String> imgs) {
                    this.imgs = imgs;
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

                public String getReplycount() {
                    return replycount;
                }

                public void setReplycount(String replycount) {
                    this.replycount = replycount;
                }

                public UserinfoBean getUserinfo() {
                    return userinfo;
                }

                public void setUserinfo(UserinfoBean userinfo) {
                    this.userinfo = userinfo;
                }

                /**
                 * Same two fields as PostUserInfoBean's UserinfoBean, but a separate nested type,
                 * so an instance of one cannot be passed where the other is expected.
                 */
                public static class UserinfoBean {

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
        }
    }
}
