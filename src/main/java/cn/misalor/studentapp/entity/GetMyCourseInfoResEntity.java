/*
 * Pairs a list of CourseDayEntity items in weekdata with a list of CourseInfoEntity items in
 * setlist.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetMyCourseInfoResEntity {
    private List<CourseDayEntity> weekdata;
    /**
     * GetCourseListResEntity uses the same field name and element type, so both classes expose a
     * getSetlist that returns List<CourseInfoEntity>.
     */
    private List<CourseInfoEntity> setlist;

    public List<CourseDayEntity> getWeekdata() {
        return weekdata;
    }

    public void setWeekdata(List<CourseDayEntity> weekdata) {
        this.weekdata = weekdata;
    }

    public List<CourseInfoEntity> getSetlist() {
        return setlist;
    }

    public void setSetlist(List<CourseInfoEntity> setlist) {
        this.setlist = setlist;
    }
}
