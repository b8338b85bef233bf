/*
 * Holds the list of QuestionPagerEntity items delivered as the data of a successful paper history
 * reply; paperlist stays null until set.
 */
package cn.misalor.studentapp.presenter;

import cn.misalor.studentapp.entity.QuestionPagerEntity;

import java.util.List;

public class GetPaperHistoryResEntity {
    private List<QuestionPagerEntity> paperlist;

    public List<QuestionPagerEntity> getPaperlist() {
        return paperlist;
    }

    public void setPaperlist(List<QuestionPagerEntity> paperlist) {
        this.paperlist = paperlist;
    }
}
