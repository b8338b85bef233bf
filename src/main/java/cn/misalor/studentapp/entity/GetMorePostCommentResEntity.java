/*
 * Combines a list of BBSPostCommentEntity items with two strings, ismorecomment and commentcount.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetMorePostCommentResEntity {

    /**
     * Both of these are kept as String, not boolean or int, so callers compare or parse the text
     * themselves; nothing here checks commentcount against the size of commentlist.
     */
    private String ismorecomment;
    private String commentcount;
    private List<BBSPostCommentEntity> commentlist;

    public List<BBSPostCommentEntity> getCommentlist() {
        return commentlist;
    }

    public void setCommentlist(List<BBSPostCommentEntity> commentlist) {
        this.commentlist = commentlist;
    }

    public String getIsmorecomment() {
        return ismorecomment;
    }

    public void setIsmorecomment(String ismorecomment) {
        this.ismorecomment = ismorecomment;
    }

    public String getCommentcount() {
        return commentcount;
    }

    public void setCommentcount(String commentcount) {
        this.commentcount = commentcount;
    }
}
