/*
 * Carries a list of ExamQuestionSubjectEntity items in subjectlist, which is passed in and
 * returned by reference without copying.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetSubjectListResEntity {

    private List<ExamQuestionSubjectEntity> subjectlist;

    public List<ExamQuestionSubjectEntity> getSubjectlist() {
        return subjectlist;
    }

    public void setSubjectlist(List<ExamQuestionSubjectEntity> subjectlist) {
        this.subjectlist = subjectlist;
    }
}
