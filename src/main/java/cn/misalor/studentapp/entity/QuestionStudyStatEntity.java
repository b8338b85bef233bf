/*
 * Summarises practice results as four text values: an accuracy figure, study time, a completed
 * count and an exceed rate. None of them is parsed or checked here, so their format and units
 * depend entirely on whatever code sets them.
 */
package cn.misalor.studentapp.entity;

/**
 * 刷题中心练习成绩汇总
 */
public class QuestionStudyStatEntity {

    private String accuracyper;     //正确率
    private String totalusetimes;   //学习时长
    private String practicecount;   //已完成
    private String exceper;         //超过率

    public String getAccuracyper() {
        return accuracyper;
    }

    public void setAccuracyper(String accuracyper) {
        this.accuracyper = accuracyper;
    }

    public String getTotalusetimes() {
        return totalusetimes;
    }

    public void setTotalusetimes(String totalusetimes) {
        this.totalusetimes = totalusetimes;
    }

    public String getPracticecount() {
        return practicecount;
    }

    public void setPracticecount(String practicecount) {
        this.practicecount = practicecount;
    }

    public String getExceper() {
        return exceper;
    }

    public void setExceper(String exceper) {
        this.exceper = exceper;
    }
}
