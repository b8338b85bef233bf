/*
 * Holds one exam type: its id, its name and a list of ExamSectionEntity items.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 考试类型
 */
public class ExamTypeEntity {

    private String examtypeid;
    private String examtypename;
    /**
     * Returned as stored and null when never set, so check it before iterating.
     */
    private List<ExamSectionEntity> examsection;

    public String getExamtypeid() {
        return examtypeid;
    }

    public void setExamtypeid(String examtypeid) {
        this.examtypeid = examtypeid;
    }

    public String getExamtypename() {
        return examtypename;
    }

    public void setExamtypename(String examtypename) {
        this.examtypename = examtypename;
    }

    public List<ExamSectionEntity> getExamsection() {
        return examsection;
    }

    public void setExamsection(List<ExamSectionEntity> examsection) {
        this.examsection = examsection;
    }
}
