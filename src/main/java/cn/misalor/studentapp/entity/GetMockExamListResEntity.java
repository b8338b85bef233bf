/*
 * Combines a list of MockExamEntity items in aiexaminationlist with two strings, sm and bannerurl,
 * each with its own accessors.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetMockExamListResEntity {

    /**
     * GetMockQuestionListByTypeResEntity has a field with this same name, but its items are
     * MockQuestionEntity, so the two getters return different element types.
     */
    private List<MockExamEntity> aiexaminationlist;
    private String sm;
    private String bannerurl;

    public String getBannerurl() {
        return bannerurl;
    }

    public void setBannerurl(String bannerurl) {
        this.bannerurl = bannerurl;
    }

    public List<MockExamEntity> getAiexaminationlist() {
        return aiexaminationlist;
    }

    public void setAiexaminationlist(List<MockExamEntity> aiexaminationlist) {
        this.aiexaminationlist = aiexaminationlist;
    }

    public String getSm() {
        return sm;
    }

    public void setSm(String sm) {
        this.sm = sm;
    }
}
