/*
 * Holds the result of submitting a practice: a nested PracticeResultEntity plus the exceed rate
 * and ranking figures as text.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;

/**
 * Implements Serializable. Its fields are Strings and a PracticeResultEntity, which is itself
 * Serializable, so the whole object graph can go through Java serialization.
 */
public class SubmitPracticeResultResEntity implements Serializable{

    private PracticeResultEntity practiceresult;
    private String exceper;     //本次得分超越率
    private String rankingself; //本次得分班上排名
    private String rankingtall; //超越人数

    public PracticeResultEntity getPracticeresult() {
        return practiceresult;
    }

    public void setPracticeresult(PracticeResultEntity practiceresult) {
        this.practiceresult = practiceresult;
    }

    public String getExceper() {
        return exceper;
    }

    public void setExceper(String exceper) {
        this.exceper = exceper;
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
