/*
 * Groups the home screen data into one object: a nested PersonCourseSetLinkBean, lists of
 * recommended courses, banners and subjects, and an int havenewmsg. Each member is a plain
 * reference or int with a getter and setter, and lists are stored and returned as the same object
 * without copying.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 首页信息
 */
public class IndexDataEntity {

    /**
     * The nested type is declared at the bottom of this class; the field is null until its setter
     * runs.
     */
    private PersonCourseSetLinkBean personcoursesetlink;
    /**
     * This list and the other two may be null if never set, so callers should check before
     * iterating.
     */
    private List<CourseInfoEntity> recommendcourse;
    private List<BannerEntity> bannerlist;
    /**
     * As an int this reads 0 when never set, and the class puts no limit on the values it accepts.
     */
    private int havenewmsg;
    private List<ExamQuestionSubjectEntity> subjectlist;

    public PersonCourseSetLinkBean getPersoncoursesetlink() {
        return personcoursesetlink;
    }

    public void setPersoncoursesetlink(PersonCourseSetLinkBean personcoursesetlink) {
        this.personcoursesetlink = personcoursesetlink;
    }

    public List<CourseInfoEntity> getRecommendcourse() {
        return recommendcourse;
    }

    public void setRecommendcourse(List<CourseInfoEntity> recommendcourse) {
        this.recommendcourse = recommendcourse;
    }

    public List<BannerEntity> getBannerlist() {
        return bannerlist;
    }

    public void setBannerlist(List<BannerEntity> bannerlist) {
        this.bannerlist = bannerlist;
    }

    public int getHavenewmsg() {
        return havenewmsg;
    }

    public void setHavenewmsg(int havenewmsg) {
        this.havenewmsg = havenewmsg;
    }

    public List<ExamQuestionSubjectEntity> getSubjectlist() {
        return subjectlist;
    }

    public void setSubjectlist(List<ExamQuestionSubjectEntity> subjectlist) {
        this.subjectlist = subjectlist;
    }

    /**
     * Declared static, so it can be created without an IndexDataEntity instance; its three String
     * fields are all null until set.
     */
    public static class PersonCourseSetLinkBean {
        private String moduleid;
        private String examtypeid;
        private String modulename;

        public String getModuleid() {
            return moduleid;
        }

        public void setModuleid(String moduleid) {
            this.moduleid = moduleid;
        }

        public String getExamtypeid() {
            return examtypeid;
        }

        public void setExamtypeid(String examtypeid) {
            this.examtypeid = examtypeid;
        }

        public String getModulename() {
            return modulename;
        }

        public void setModulename(String modulename) {
            this.modulename = modulename;
        }
    }
}
