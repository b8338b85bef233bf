/*
 * One day of a sign-in calendar: the day number, a sign-in flag and a score. All three are ints
 * that default to 0.
 */
package cn.misalor.studentapp.entity;

/**
 * 签到标识
 */
public class SignDayEntity {

    private int day;
    /**
     * Any int is accepted; the class does not limit the flag to 0 or 1.
     */
    private int issignin;
    private int scorecount;

    public int getDay() {
        return day;
    }

    public void setDay(int day) {
        this.day = day;
    }

    public int getIssignin() {
        return issignin;
    }

    public void setIssignin(int issignin) {
        this.issignin = issignin;
    }

    public int getScorecount() {
        return scorecount;
    }

    public void setScorecount(int scorecount) {
        this.scorecount = scorecount;
    }
}
