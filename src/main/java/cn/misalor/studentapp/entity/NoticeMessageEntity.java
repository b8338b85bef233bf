/*
 * Holds one message: its id, title, time added, a read flag and its content.
 */
package cn.misalor.studentapp.entity;

/**
 * 系统消息
 * isview is 0 while unread. content is HTML.
 */
public class NoticeMessageEntity {

    private String msgid;
    private String title;
    private String addtime;
    /**
     * isview is an int, so it defaults to 0 when never set and such a message looks unread.
     */
    private int isview;
    /**
     * content is kept raw; whatever displays it must treat it as markup rather than plain text.
     */
    private String content;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getIsview() {
        return isview;
    }

    public void setIsview(int isview) {
        this.isview = isview;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
