/*
 * Holds one question-bank subject with the user's progress in it, using the same fields as
 * ExamChapterEntity.
 */
package cn.misalor.studentapp.entity;

/**
 * 题库科目
 * Same shape as ProviderMultiEntity: the counts are strings, finishprogress is an int.
 */
public class ExamQuestionSubjectEntity {

    private String nodeid;
    private String nodename;
    /**
     * The only int here; a missing value reads as 0.
     */
    private int finishprogress;
    /**
     * finishquestion and totalquestion are text, so a ratio such as "3" of "10" needs both parsed
     * first, and "0" totals need care before dividing.
     */
    private String finishquestion;
    private String totalquestion;

    public String getNodeid() {
        return nodeid;
    }

    public void setNodeid(String nodeid) {
        this.nodeid = nodeid;
    }

    public String getNodename() {
        return nodename;
    }

    public void setNodename(String nodename) {
        this.nodename = nodename;
    }

    public int getFinishprogress() {
        return finishprogress;
    }

    public void setFinishprogress(int finishprogress) {
        this.finishprogress = finishprogress;
    }

    public String getFinishquestion() {
        return finishquestion;
    }

    public void setFinishquestion(String finishquestion) {
        this.finishquestion = finishquestion;
    }

    public String getTotalquestion() {
        return totalquestion;
    }

    public void setTotalquestion(String totalquestion) {
        this.totalquestion = totalquestion;
    }
}
