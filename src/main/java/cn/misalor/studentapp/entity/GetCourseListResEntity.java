/*
 * Wraps a single list of CourseInfoEntity items in setlist; the getter returns the stored list
 * reference itself, with no copy.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetCourseListResEntity {

    private List<CourseInfoEntity> setlist;

    public List<CourseInfoEntity> getSetlist() {
        return setlist;
    }

    public void setSetlist(List<CourseInfoEntity> setlist) {
        this.setlist = setlist;
    }
}
