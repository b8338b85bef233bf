/*
 * Describes one mock exam entry: timing, status flags, counts, and course and video details. Every
 * field is a String except duration, which is an int. Each getter and setter returns or stores its
 * value unchanged, with no parsing and no checks across fields.
 */
package cn.misalor.studentapp.entity;

//模考列表
public class MockExamEntity {
    /**
     * The times are kept as Strings; this class does no parsing and no check that starttime comes
     * before endtime.
     */
    private String starttime, endtime;
    /**
     * Flags such as isend, isstart, isbuy and isanswer are Strings, not booleans, so callers
     * compare string values, and null means unset. The totals sctotal, correcttotal and errortotal
     * are Strings too, and nothing here keeps them consistent with one another.
     */
    private String isend, isstart, isbuy, isanswer, sctotal, correcttotal, errortotal, csname, sesectionid, videoimg;
    /**
     * questiontotal and fraction are Strings as well and must be converted before arithmetic;
     * expect null when a field was never set.
     */
    private String sort, coursename, csid, questiontotal, aieid, title, aietype, fraction, dates;
    private String subjectname, projectname;

    /**
     * Unlike the other fields, duration is an int and defaults to 0 when never set; this class
     * fixes no unit for it.
     */
    private int duration;//模考时长
    public int getDuration() {
        return duration;
    }
    public void setDuration(int duration) {
        this.duration = duration;
    }


    /**
     * The accessors below do not follow the field declaration order, but each one is a direct read
     * or write with no side effects.
     */
    public String getIsend() {
        return isend;
    }

    public void setIsend(String isend) {
        this.isend = isend;
    }

    public String getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(String isbuy) {
        this.isbuy = isbuy;
    }

    public String getIsstart() {
        return isstart;
    }

    public void setIsstart(String isstart) {
        this.isstart = isstart;
    }

    public String getIsanswer() {
        return isanswer;
    }

    public void setIsanswer(String isanswer) {
        this.isanswer = isanswer;
    }

    public String getSctotal() {
        return sctotal;
    }

    public void setSctotal(String sctotal) {
        this.sctotal = sctotal;
    }

    public String getCorrecttotal() {
        return correcttotal;
    }

    public void setCorrecttotal(String correcttotal) {
        this.correcttotal = correcttotal;
    }

    public String getErrortotal() {
        return errortotal;
    }

    public void setErrortotal(String errortotal) {
        this.errortotal = errortotal;
    }

    public String getSort() {
        return sort;
    }

    public void setSort(String sort) {
        this.sort = sort;
    }

    public String getEndtime() {
        return endtime;
    }

    public void setEndtime(String endtime) {
        this.endtime = endtime;
    }


    public String getSesectionid() {
        return sesectionid;
    }

    public void setSesectionid(String sesectionid) {
        this.sesectionid = sesectionid;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getVideoimg() {
        return videoimg;
    }

    public void setVideoimg(String videoimg) {
        this.videoimg = videoimg;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getAieid() {
        return aieid;
    }

    public void setAieid(String aieid) {
        this.aieid = aieid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    /**
     * dates is kept apart from starttime and endtime; this class derives none of them from the
     * others.
     */
    public String getDates() {
        return dates;
    }

    public void setDates(String dates) {
        this.dates = dates;
    }

    public String getAietype() {
        return aietype;
    }

    public void setAietype(String aietype) {
        this.aietype = aietype;
    }

    public String getProjectname() {
        return projectname;
    }

    public void setProjectname(String projectname) {
        this.projectname = projectname;
    }

    public String getSubjectname() {
        return subjectname;
    }

    public void setSubjectname(String subjectname) {
        this.subjectname = subjectname;
    }

    public String getQuestiontotal() {
        return questiontotal;
    }

    public void setQuestiontotal(String questiontotal) {
        this.questiontotal = questiontotal;
    }

    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }

    public String getCsid() {
        return csid;
    }

    public void setCsid(String csid) {
        this.csid = csid;
    }

    public String getCsname() {
        return csname;
    }

    public void setCsname(String csname) {
        this.csname = csname;
    }
}
