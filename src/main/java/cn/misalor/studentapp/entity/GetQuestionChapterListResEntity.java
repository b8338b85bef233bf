/*
 * Holds a list of ExamChapterEntity items in chapterlist; GetSubjectChapterListResEntity has an
 * identical field but is a separate type.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetQuestionChapterListResEntity {

    private List<ExamChapterEntity> chapterlist;

    public List<ExamChapterEntity> getChapterlist() {
        return chapterlist;
    }

    public void setChapterlist(List<ExamChapterEntity> chapterlist) {
        this.chapterlist = chapterlist;
    }

}
