/*
 * Holds the teacher list payload that BaseBean wraps for the teacher list request, with a plain
 * getter and setter for the csteacherdata list.
 */
package cn.misalor.studentapp.presenter;

import cn.misalor.studentapp.entity.CourseTeacherEntity;

import java.util.List;

public class GetCourseTeacherListResEntity {

    private List<CourseTeacherEntity> csteacherdata;

    public List<CourseTeacherEntity> getCsteacherdata() {
        return csteacherdata;
    }

    public void setCsteacherdata(List<CourseTeacherEntity> csteacherdata) {
        this.csteacherdata = csteacherdata;
    }

}
