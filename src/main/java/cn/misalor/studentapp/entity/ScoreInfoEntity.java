/*
 * One points-record row: two ids, two day strings, a type code with its display name, a count and
 * an add time.
 */
package cn.misalor.studentapp.entity;

/**
 * 积分记录
 */
public class ScoreInfoEntity {


    private String id;
    private String uid;
    /**
     * day and cday are both plain Strings; no date format is parsed or enforced.
     */
    private String day;
    private String cday;
    /**
     * The numeric type and scoretypename are set separately; nothing here maps one to the other or
     * keeps them in agreement.
     */
    private int scoretype;
    /**
     * An int that is 0 until set; its sign is not checked, so a negative count is stored as given.
     */
    private int scorecount;
    private String addtime;
    private String scoretypename;

    public String getId() {
        return id;
    }

    public void setId(String id) {
        this.id = id;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getDay() {
        return day;
    }

    public void setDay(String day) {
        this.day = day;
    }

    public String getCday() {
        return cday;
    }

    public void setCday(String cday) {
        this.cday = cday;
    }

    public int getScoretype() {
        return scoretype;
    }

    public void setScoretype(int scoretype) {
        this.scoretype = scoretype;
    }

    public int getScorecount() {
        return scorecount;
    }

    public void setScorecount(int scorecount) {
        this.scorecount = scorecount;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public String getScoretypename() {
        return scoretypename;
    }

    public void setScoretypename(String scoretypename) {
        this.scoretypename = scoretypename;
    }
}
