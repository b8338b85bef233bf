/*
 * Wraps a single QuestionStudyStatEntity in questionstat, stored and returned by reference; it is
 * null until set.
 */
package cn.misalor.studentapp.entity;

public class GetQuestionStudyStatResEntity {

    private QuestionStudyStatEntity questionstat;

    public QuestionStudyStatEntity getQuestionstat() {
        return questionstat;
    }

    public void setQuestionstat(QuestionStudyStatEntity questionstat) {
        this.questionstat = questionstat;
    }
}
