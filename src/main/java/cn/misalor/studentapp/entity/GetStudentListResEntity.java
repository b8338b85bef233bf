/*
 * Wraps a single list of StudentEntity records, stored and returned exactly as given.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 推广学员列表返回结果
 */
public class GetStudentListResEntity {

    private List<StudentEntity> student;

    public List<StudentEntity> getStudent() {
        return student;
    }

    public void setStudent(List<StudentEntity> student) {
        this.student = student;
    }
}
