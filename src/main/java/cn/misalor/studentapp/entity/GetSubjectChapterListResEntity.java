/*
 * Holds a list of ExamChapterEntity items in chapterlist, the same field and type as in
 * GetQuestionChapterListResEntity.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetSubjectChapterListResEntity {

    private List<ExamChapterEntity> chapterlist;

    public List<ExamChapterEntity> getChapterlist() {
        return chapterlist;
    }

    public void setChapterlist(List<ExamChapterEntity> chapterlist) {
        this.chapterlist = chapterlist;
    }

}
