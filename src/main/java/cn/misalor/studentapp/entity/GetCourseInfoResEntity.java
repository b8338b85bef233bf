/*
 * Wraps the course detail response: the course as CourseInfoEntity and a separate share link.
 */
package cn.misalor.studentapp.entity;

/**
 * 课程详情返回结果
 */
public class GetCourseInfoResEntity {

    private CourseInfoEntity coursesetinfo;
    /**
     * Sits beside the course, not inside it.
     */
    private String shareurl;

    public CourseInfoEntity getCoursesetinfo() {
        return coursesetinfo;
    }

    public void setCoursesetinfo(CourseInfoEntity coursesetinfo) {
        this.coursesetinfo = coursesetinfo;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
