/*
 * Holds one chapter of a course: its name, its sections, and an expand flag for the list view.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 课程章
 * Held in the Serializable CourseInfoEntity. expand is set by the app only.
 */
public class CourseChapterEntity implements Serializable {

    private String chaptername;
    /**
     * Serializing a chapter writes this list and each section too, so both must be serializable at
     * runtime.
     */
    private List<CourseSectionEntity> sectionlist;
    /**
     * Defaults to false, so each chapter starts collapsed.
     */
    private boolean expand;

    public String getChaptername() {
        return chaptername;
    }

    public void setChaptername(String chaptername) {
        this.chaptername = chaptername;
    }

    public List<CourseSectionEntity> getSectionlist() {
        return sectionlist;
    }

    public void setSectionlist(List<CourseSectionEntity> sectionlist) {
        this.sectionlist = sectionlist;
    }

    public boolean isExpand() {
        return expand;
    }

    public void setExpand(boolean expand) {
        this.expand = expand;
    }
}
