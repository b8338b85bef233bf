/*
 * Plain holder for a user's extended counters and flags, with one getter and one setter per field
 * and no logic. Values stay exactly as set. The string fields default to null and the two int
 * fields default to 0. Most counts are typed as String, so callers must parse them before doing
 * arithmetic.
 */
package cn.misalor.studentapp.entity;

public class UserExtInfoEntity {
    private String totalbbs;
    private String openintegral;
    /**
     * int flag; it reads as 0 until a setter runs.
     */
    private int isdistributor;
    private String totalhistory;
    private String totalcoupon;
    private String toalawardscore;
    /**
     * int flag; it reads as 0 until a setter runs.
     */
    private int todayissignin;

    public String getTotalbbs() {
        return totalbbs;
    }

    public void setTotalbbs(String totalbbs) {
        this.totalbbs = totalbbs;
    }

    public String getOpenintegral() {
        return openintegral;
    }

    public void setOpenintegral(String openintegral) {
        this.openintegral = openintegral;
    }

    public int getIsdistributor() {
        return isdistributor;
    }

    public void setIsdistributor(int isdistributor) {
        this.isdistributor = isdistributor;
    }

    public String getTotalhistory() {
        return totalhistory;
    }

    public void setTotalhistory(String totalhistory) {
        this.totalhistory = totalhistory;
    }

    public String getTotalcoupon() {
        return totalcoupon;
    }

    public void setTotalcoupon(String totalcoupon) {
        this.totalcoupon = totalcoupon;
    }

    public int getTodayissignin() {
        return todayissignin;
    }

    public void setTodayissignin(int todayissignin) {
        this.todayissignin = todayissignin;
    }

    public String getToalawardscore() {
        return toalawardscore;
    }

    public void setToalawardscore(String toalawardscore) {
        this.toalawardscore = toalawardscore;
    }
}
