/*
 * Describes one forum post as a whole: its text, time and image URLs, string counters for likes,
 * replies, shares and comments, a share link, the author as BBSPostUserInfoEntity and a list of
 * BBSPostCommentEntity items. The author id appears twice, in uid here and in the nested author's
 * uid, so the two should be kept equal. Getters return the stored lists and beans themselves, so a
 * change made through them shows in this post.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 帖子信息
 * Counts are strings and are shown as they are. islike and ismorecomment are "1" or "0"
 * and are compared without a null check.
 */
public class BBSPostInfoEntity {

    /**
     * Matches the postid of every BBSPostCommentEntity in postcomment.
     */
    private String postid;
    /**
     * Author uid, also sent as followuid.
     */
    private String uid;
    private String content;
    private String ctime;
    /**
     * Image URLs in display order; null when never set, so check before reading a size.
     */
    private List<String> imgs;
    private String islike;
    /**
     * likecount, replycount, sharecount and commentcount are all text, so a count needs a parse
     * before any arithmetic, e.g. "9" to 9 then to "10".
     */
    private String likecount;
    private String replycount;
    private String sharecount;
    private String commentcount;
    private String ismorecomment;
    /**
     * A link kept per post, separate from the shareurl in GetCourseInfoResEntity.
     */
    private String shareurl;
    /**
     * The nested author also carries isfollow, fanscount and bbspostcount.
     */
    private BBSPostUserInfoEntity userinfo;
    /**
     * Comments shown under a reply.
     */
    private List<BBSPostCommentEntity> postcomment;

    public String getPostid() {
        return postid;
    }

    public void setPostid(String postid) {
        this.postid = postid;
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

    public String getCtime() {
        return ctime;
    }

    public void setCtime(String ctime) {
        this.ctime = ctime;
    }

    /**
     * Returns the stored list, not a copy.
     */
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

    public String getSharecount() {
        return sharecount;
    }

    public void setSharecount(String sharecount) {
        this.sharecount = sharecount;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }

    public String getIsmorecomment() {
        return ismorecomment;
    }

    public void setIsmorecomment(String ismorecomment) {
        this.ismorecomment = ismorecomment;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }

    public BBSPostUserInfoEntity getUserinfo() {
        return userinfo;
    }

    public void setUserinfo(BBSPostUserInfoEntity userinfo) {
        this.userinfo = userinfo;
    }

    /**
     * Returns the stored list, not a copy; items added to it become part of this post.
     */
    public List<BBSPostCommentEntity> getPostcomment() {
        return postcomment;
    }

    public void setPostcomment(List<BBSPostCommentEntity> postcomment) {
        this.postcomment = postcomment;
    }
}
