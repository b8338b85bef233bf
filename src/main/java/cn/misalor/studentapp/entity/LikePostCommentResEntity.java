/*
 * Holds likecount as a String, so any numeric use needs parsing by the caller.
 */
package cn.misalor.studentapp.entity;

public class LikePostCommentResEntity {
    private String likecount;

    public String getLikecount() {
        return likecount;
    }

    public void setLikecount(String likecount) {
        this.likecount = likecount;
    }
}
