/*
 * Holds one teacherstar value as a String, null until set, with no parsing.
 */
package cn.misalor.studentapp.entity;

public class AddTeacherScoreResEntity {
    private String teacherstar;

    public String getTeacherstar() {
        return teacherstar;
    }

    public void setTeacherstar(String teacherstar) {
        this.teacherstar = teacherstar;
    }
}
