/*
 * Wraps one CourseHomeworkEntity in taskdetail; unlike the list wrappers here, it holds a single
 * object, which is null until set.
 */
package cn.misalor.studentapp.entity;

public class GetCourseTaskDetailResEntity {

    private CourseHomeworkEntity taskdetail;

    public CourseHomeworkEntity getTaskdetail() {
        return taskdetail;
    }

    public void setTaskdetail(CourseHomeworkEntity taskdetail) {
        this.taskdetail = taskdetail;
    }
}
