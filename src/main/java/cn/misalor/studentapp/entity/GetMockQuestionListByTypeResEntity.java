/*
 * Pairs one MockExamEntity in aiedata with a list of MockQuestionEntity items in
 * aiexaminationlist.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetMockQuestionListByTypeResEntity {

    /**
     * Same shape as GetMockQuestionListResEntity, except that the list is named aiexaminationlist
     * rather than questionlist, so the two classes differ at the accessor level.
     */
    private MockExamEntity aiedata;
    private List<MockQuestionEntity> aiexaminationlist;

    public MockExamEntity getAiedata() {
        return aiedata;
    }

    public void setAiedata(MockExamEntity aiedata) {
        this.aiedata = aiedata;
    }

    public List<MockQuestionEntity> getAiexaminationlist() {
        return aiexaminationlist;
    }

    public void setAiexaminationlist(List<MockQuestionEntity> aiexaminationlist) {
        this.aiexaminationlist = aiexaminationlist;
    }
}
