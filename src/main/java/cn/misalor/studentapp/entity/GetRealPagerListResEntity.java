/*
 * Carries a list of QuestionPagerEntity items in paperlist, the same field and element type as in
 * GetMockPagerListResEntity.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetRealPagerListResEntity {

    private List<QuestionPagerEntity> paperlist;

    public List<QuestionPagerEntity> getPaperlist() {
        return paperlist;
    }

    public void setPaperlist(List<QuestionPagerEntity> paperlist) {
        this.paperlist = paperlist;
    }
}
