/*
 * Carries only the msgid string returned for a removed chat message.
 */
package cn.misalor.studentapp.entity;

/**
 * 撤回聊天消息返回结果
 */
public class RemoveCourseChatMsgResEntity {

    private String msgid;

    public String getMsgid() {
        return msgid;
    }

    public void setMsgid(String msgid) {
        this.msgid = msgid;
    }
}
