/*
 * Holds a list of CourseHomeworkEntity items in tasklist; the getter returns the same list
 * reference the setter stored.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetCourseTaskListResEntity {

    private List<CourseHomeworkEntity> tasklist;

    public List<CourseHomeworkEntity> getTasklist() {
        return tasklist;
    }

    public void setTasklist(List<CourseHomeworkEntity> tasklist) {
        this.tasklist = tasklist;
    }
}
