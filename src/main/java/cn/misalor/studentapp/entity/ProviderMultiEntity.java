/*
 * Holds one node of a mixed list: an id, a name, an int progress value and two question counts
 * kept as text.
 */
package cn.misalor.studentapp.entity;

/**
 * 多类型列表数据
 */

public class ProviderMultiEntity {

    /**
     * EXAM and COURSE are distinct compile-time int constants, 1 and 2, so they can serve directly
     * as switch case labels.
     */
    public static final int EXAM = 1; // 考试
    public static final int COURSE = 2; // 课程


    private String nodeid;          //id号
    private String nodename;        //名称
    /**
     * Progress is stored as given and is not computed from finishquestion and totalquestion. Those
     * two are Strings and would need parsing to derive it.
     */
    private int finishprogress;     //已完成进度
    private String finishquestion;  //完成题数
    private String totalquestion;   //总题数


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

    public String getTotalquestion() {
        return totalquestion;
    }

    public void setTotalquestion(String totalquestion) {
        this.totalquestion = totalquestion;
    }

    public String getFinishquestion() {
        return finishquestion;
    }

    public void setFinishquestion(String finishquestion) {
        this.finishquestion = finishquestion;
    }

    public int getFinishprogress() {
        return finishprogress;
    }

    public void setFinishprogress(int finishprogress) {
        this.finishprogress = finishprogress;
    }

}
