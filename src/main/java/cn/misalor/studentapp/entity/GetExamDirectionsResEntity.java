/*
 * Carries a list of CourseTabEntity items in a field named list, with plain accessors.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetExamDirectionsResEntity {

    private List<CourseTabEntity> list;

    public List<CourseTabEntity> getList() {
        return list;
    }

    public void setList(List<CourseTabEntity> list) {
        this.list = list;
    }

}
