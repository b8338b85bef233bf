package cn.misalor.studentapp.entity;

/**
 * EventBus 消息
 * type is one of the AppConstants.EVENT_* codes; extra carries an optional text payload (often
 * JSON), "" when there is none.
 */
public class MessageEvent {

    private int type;
    private String extra;

    public MessageEvent(int type, String extra) {
        this.type = type;
        this.extra = extra;
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public String getExtra() {
        return extra;
    }

    public void setExtra(String extra) {
        this.extra = extra;
    }
}
