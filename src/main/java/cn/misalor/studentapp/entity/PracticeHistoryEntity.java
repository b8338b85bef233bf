/*
 * Records one practice session: the practice and node ids, a start time as text, finished and
 * total question counts, and a correct percentage.
 */
package cn.misalor.studentapp.entity;

/**
 * 练习历史
 * The question counts are ints, compared with each other and passed as int extras.
 */
public class PracticeHistoryEntity {

    private String practiceid;
    private String nodeid;
    private String stime;
    /**
     * finishquestion and totalquestion default to 0 when never set; with both at 0 they compare as
     * equal, e.g. 0 == 0, even though nothing was answered.
     */
    private int finishquestion;
    private int totalquestion;
    /**
     * correctpercent stays text and is not derived from the two counts here, so it can disagree
     * with them.
     */
    private String correctpercent;

    public String getPracticeid() {
        return practiceid;
    }

    public void setPracticeid(String practiceid) {
        this.practiceid = practiceid;
    }

    public String getNodeid() {
        return nodeid;
    }

    public void setNodeid(String nodeid) {
        this.nodeid = nodeid;
    }

    public String getStime() {
        return stime;
    }

    public void setStime(String stime) {
        this.stime = stime;
    }

    public int getFinishquestion() {
        return finishquestion;
    }

    public void setFinishquestion(int finishquestion) {
        this.finishquestion = finishquestion;
    }

    public int getTotalquestion() {
        return totalquestion;
    }

    public void setTotalquestion(int totalquestion) {
        this.totalquestion = totalquestion;
    }

    public String getCorrectpercent() {
        return correctpercent;
    }

    public void setCorrectpercent(String correctpercent) {
        this.correctpercent = correctpercent;
    }
}
