/*
 * Carries a list of ExamQuestionEntity items in practicequestionlist.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetCoursePracticeQuestionResEntity {

    private List<ExamQuestionEntity> practicequestionlist;

    /**
     * Returns the stored reference directly, so a caller that edits the list edits this object's
     * list; it is null until set.
     */
    public List<ExamQuestionEntity> getPracticequestionlist() {
        return practicequestionlist;
    }

    public void setPracticequestionlist(List<ExamQuestionEntity> practicequestionlist) {
        this.practicequestionlist = practicequestionlist;
    }

}
