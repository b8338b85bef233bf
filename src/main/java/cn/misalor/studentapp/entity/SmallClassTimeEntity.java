/*
 * Holds one time slot as a start time, an end time and a label, all strings.
 */
package cn.misalor.studentapp.entity;

/**
 * 小班课可预约时间
 * starttime and endtime are sent back when booking; timetext is the label.
 */
public class SmallClassTimeEntity {

    /**
     * No check ties starttime to endtime, so an end before the start is stored as given.
     */
    private String starttime;
    private String endtime;
    private String timetext;

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }

    public String getTimetext() {
        return timetext;
    }

    public void setTimetext(String timetext) {
        this.timetext = timetext;
    }
}
