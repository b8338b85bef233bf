/*
 * Holds a list of CourseInfoEntity items in courselist; the setter stores whatever reference it is
 * given, including null.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetRecommendCourseResEntity {

    private List<CourseInfoEntity> courselist;

    public List<CourseInfoEntity> getCourselist() {
        return courselist;
    }

    public void setCourselist(List<CourseInfoEntity> courselist) {
        this.courselist = courselist;
    }
}
