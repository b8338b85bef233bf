/*
 * Carries a list of ExamQuestionEntity items in paperquestionlist; this is the same element type
 * the course practice question wrapper uses.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetPaperQuestionListResEntity {

    private List<ExamQuestionEntity> paperquestionlist;

    public List<ExamQuestionEntity> getPaperquestionlist() {
        return paperquestionlist;
    }

    public void setPaperquestionlist(List<ExamQuestionEntity> paperquestionlist) {
        this.paperquestionlist = paperquestionlist;
    }
}
