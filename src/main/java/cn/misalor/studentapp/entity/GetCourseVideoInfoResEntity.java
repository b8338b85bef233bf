/*
 * Wraps a single CourseVideoInfoEntity in the field sesectioninfo, and its getter and setter keep
 * that exact spelling.
 */
package cn.misalor.studentapp.entity;

public class GetCourseVideoInfoResEntity {

    private CourseVideoInfoEntity sesectioninfo;

    public CourseVideoInfoEntity getSesectioninfo() {
        return sesectioninfo;
    }

    public void setSesectioninfo(CourseVideoInfoEntity sesectioninfo) {
        this.sesectioninfo = sesectioninfo;
    }
}
