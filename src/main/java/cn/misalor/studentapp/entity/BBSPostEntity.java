/*
 * Pairs one BBSPostInfoEntity with a listflag string. Both are null until set and pass through the
 * accessors unchanged.
 */
package cn.misalor.studentapp.entity;

public class BBSPostEntity {
    private BBSPostInfoEntity postinfo;
    private String listflag;

    public String getListflag() {
        return listflag;
    }

    public void setListflag(String listflag) {
        this.listflag = listflag;
    }

    public BBSPostInfoEntity getPostinfo() {
        return postinfo;
    }

    public void setPostinfo(BBSPostInfoEntity postinfo) {
        this.postinfo = postinfo;
    }
}
