/*
 * Pairs a single MockExamEntity in aiedata with a list of MockQuestionEntity items in
 * questionlist.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetMockQuestionListResEntity {

    private MockExamEntity aiedata;
    /**
     * Nothing here links the list to aiedata: each field is set and read on its own, and either
     * may be null.
     */
    private List<MockQuestionEntity> questionlist;

    public MockExamEntity getAiedata() {
        return aiedata;
    }

    public void setAiedata(MockExamEntity aiedata) {
        this.aiedata = aiedata;
    }

    public List<MockQuestionEntity> getQuestionlist() {
        return questionlist;
    }

    public void setQuestionlist(List<MockQuestionEntity> questionlist) {
        this.questionlist = questionlist;
    }
}
