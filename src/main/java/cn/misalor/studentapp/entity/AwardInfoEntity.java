/*
 * Groups a sign-in award summary: three int counters, which default to 0, and a list of
 * SignDayEntity entries, which is null until set. The accessors pass values and the list reference
 * straight through.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class AwardInfoEntity {
    private int toalawardscore;
    private int continuedays;
    private int tomorrowsignscore;
    /**
     * Nothing checks the list length, so the list may hold any number of entries or be null.
     */
    private List<SignDayEntity> signin7daylist;

    public int getToalawardscore() {
        return toalawardscore;
    }

    public void setToalawardscore(int toalawardscore) {
        this.toalawardscore = toalawardscore;
    }

    public int getContinuedays() {
        return continuedays;
    }

    public void setContinuedays(int continuedays) {
        this.continuedays = continuedays;
    }

    public int getTomorrowsignscore() {
        return tomorrowsignscore;
    }

    public void setTomorrowsignscore(int tomorrowsignscore) {
        this.tomorrowsignscore = tomorrowsignscore;
    }

    public List<SignDayEntity> getSignin7daylist() {
        return signin7daylist;
    }

    public void setSignin7daylist(List<SignDayEntity> signin7daylist) {
        this.signin7daylist = signin7daylist;
    }
}
