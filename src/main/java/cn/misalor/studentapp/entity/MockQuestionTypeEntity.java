/*
 * Pairs one questiontypeid with a list of MockQuestionEntity. The list is stored and returned by
 * reference, and nothing checks that each question's own questiontypeid matches this one.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class MockQuestionTypeEntity {
    private String questiontypeid;
    private List<MockQuestionEntity> questionEntityList;

    public String getQuestiontypeid() {
        return questiontypeid;
    }

    public void setQuestiontypeid(String questiontypeid) {
        this.questiontypeid = questiontypeid;
    }

    public List<MockQuestionEntity> getQuestionEntityList() {
        return questionEntityList;
    }

    public void setQuestionEntityList(List<MockQuestionEntity> questionEntityList) {
        this.questionEntityList = questionEntityList;
    }
}
