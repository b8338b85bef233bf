/*
 * Holds one exam subject as an id and a display name, both text; unlike the question-bank subject
 * it carries no progress.
 */
package cn.misalor.studentapp.entity;

/**
 * 考试科目
 */
public class ExamSubjectEntity {

    private String examsubjectid;
    private String examsubjectname;

    public String getExamsubjectid() {
        return examsubjectid;
    }

    public void setExamsubjectid(String examsubjectid) {
        this.examsubjectid = examsubjectid;
    }

    public String getExamsubjectname() {
        return examsubjectname;
    }

    public void setExamsubjectname(String examsubjectname) {
        this.examsubjectname = examsubjectname;
    }
}
