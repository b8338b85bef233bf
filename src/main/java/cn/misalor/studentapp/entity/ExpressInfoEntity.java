/*
 * Holds one step of a shipment's tracking: a time text and a description, both kept as sent.
 */
package cn.misalor.studentapp.entity;

/**
 * 物流信息
 */
public class ExpressInfoEntity {

    private String time;
    private String desc;

    public String getTime() {
        return time;
    }

    public void setTime(String time) {
        this.time = time;
    }

    public String getDesc() {
        return desc;
    }

    public void setDesc(String desc) {
        this.desc = desc;
    }
}
