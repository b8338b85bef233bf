/*
 * Holds the result of saving a course practice: the nested practice result plus rank and exceed
 * figures as text. It has the same fields as SubmitPracticeResultResEntity but does not implement
 * Serializable, so it cannot go through Java serialization.
 */
package cn.misalor.studentapp.entity;

public class SaveCoursePracticeResultResEntity {

    private PracticeResultEntity practiceresult;
    /**
     * Stored as text as given, with no parsing or range check.
     */
    private String exceper;
    private String rankingself; //本次得分班上排名
    private String rankingtall; //本次得分超越人数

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
