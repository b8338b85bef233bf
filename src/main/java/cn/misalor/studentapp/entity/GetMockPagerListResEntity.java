/*
 * Carries a list of QuestionPagerEntity items in paperlist; GetRealPagerListResEntity has the same
 * field and element type.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetMockPagerListResEntity {

    private List<QuestionPagerEntity> paperlist;

    public List<QuestionPagerEntity> getPaperlist() {
        return paperlist;
    }

    public void setPaperlist(List<QuestionPagerEntity> paperlist) {
        this.paperlist = paperlist;
    }
}
