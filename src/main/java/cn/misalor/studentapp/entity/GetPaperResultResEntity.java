/*
 * Stores one paper result as flat fields, each with a getter and setter: score and ranking values
 * as strings, and topic counts and usetime as ints. It is the only class in this set marked
 * Serializable, so Java object serialization can write and read it.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;

/**
 * No serialVersionUID is declared, so the runtime derives one from the class shape; adding,
 * removing or retyping a field changes it, and previously serialized forms then fail to read back.
 */
public class GetPaperResultResEntity implements Serializable {

    private String myscore;
    private String totalscore;
    private String beatstu;
    private String rankingself;
    private String rankingtall;
    /**
     * The int fields default to 0, so an unset count reads as 0 and cannot be told apart from a
     * real zero, whereas the String fields read null.
     */
    private int totaltopiccount;
    private int righttopiccount;
    /**
     * Nothing here keeps errorcount, righttopiccount and totaltopiccount consistent, because each
     * is set on its own; for example, a total of 10 with 7 right and 2 wrong is stored unchanged.
     */
    private int errorcount;
    /**
     * Held as text and not computed from the counts in this class.
     */
    private String correctpercent;
    private int usetime;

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

    public int getTotaltopiccount() {
        return totaltopiccount;
    }

    public void setTotaltopiccount(int totaltopiccount) {
        this.totaltopiccount = totaltopiccount;
    }

    public int getRighttopiccount() {
        return righttopiccount;
    }

    public void setRighttopiccount(int righttopiccount) {
        this.righttopiccount = righttopiccount;
    }

    public int getErrorcount() {
        return errorcount;
    }

    public void setErrorcount(int errorcount) {
        this.errorcount = errorcount;
    }

    public String getCorrectpercent() {
        return correctpercent;
    }

    public void setCorrectpercent(String correctpercent) {
        this.correctpercent = correctpercent;
    }

    public int getUsetime() {
        return usetime;
    }

    public void setUsetime(int usetime) {
        this.usetime = usetime;
    }
}
