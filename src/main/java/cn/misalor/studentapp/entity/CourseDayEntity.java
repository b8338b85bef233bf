/*
 * Holds one day of the week in the course schedule: date, day, title and the today flag describe
 * the day, and selected marks which tab is chosen.
 */
package cn.misalor.studentapp.entity;

/**
 * 我的课程: 一周中的一天
 * istoday is "1" for today. selected is set by the app only (1 = current tab).
 */
public class CourseDayEntity {

    private String date;
    private String day;
    private String title;
    private String istoday;
    /**
     * An int, unlike the string istoday; it defaults to 0, so no day is selected until one is set.
     */
    private int selected;

    public String getDate() {
        return date;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getIstoday() {
        return istoday;
    }

    public void setIstoday(String istoday) {
        this.istoday = istoday;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
