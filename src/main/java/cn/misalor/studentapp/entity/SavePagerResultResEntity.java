/*
 * Holds five strings from a submitted paper: the user's score, the total score, beatstu and two
 * ranking values.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;

/**
 * 提交试卷返回结果
 * Passed as an Intent extra to QuestionResultActivity, hence Serializable.
 */
public class SavePagerResultResEntity implements Serializable {

    /**
     * Scores stay text, so a ratio such as 72 of 100 must be computed by parsing both values.
     */
    private String myscore;
    private String totalscore;
    /**
     * Every field is a String, which is Serializable, so the class serializes without extra work;
     * adding a non-serializable field would break passing it as an extra.
     */
    private String beatstu;
    private String rankingself;
    private String rankingtall;

    public String getMyscore() {
        return myscore;
    }

    public void setMyscore(String myscore) {
        this.myscore = myscore;
    }

    public String getTotalscore() {
        return totalscore;
    }

    public void setTotalscore(String totalscore) {
        this.totalscore = totalscore;
    }

    public String getBeatstu() {
        return beatstu;
    }

    public void setBeatstu(String beatstu) {
        this.beatstu = beatstu;
    }

    public String getRankingself() {
        return rankingself;
    }

    public void setRankingself(String rankingself) {
        this.rankingself = rankingself;
    }

    public String getRankingtall() {
        return rankingtall;
    }

    public void setRankingtall(String rankingtall) {
        this.rankingtall = rankingtall;
    }
}
