/*
 * Holds the result of one mock exam as a mutable bean. It carries a course and section reference,
 * a per-question breakdown list, and summary counts and rates. Every summary value is kept as a
 * String, including the counts and the rate, so a caller must parse it before any arithmetic or
 * comparison. Nothing here checks that the text is numeric. Each field starts as null, and no
 * method derives one value from another.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 模拟考结果
 */
public class MockResultEntity {

    private String coursename;//课程名称
    private String starttime;
    private String sesectionid;//章节ID
    private String isbuy;//是否购买课程
    private String csid;//课程设置ID
    /**
     * The getter returns this same list reference, and the setter stores the caller's list as
     * given, so a change made through either side shows up in the other. It stays null until set.
     */
    private List<MockResultCaseEntity> examinationresult;//每个问题的答案解析等Bean
    private String fraction;//每个问题的分值
    private String sumfraction;
    private String questiontotal;//试题总数
    /**
     * The correct and wrong counts are set independently. Nothing keeps their sum equal to
     * questiontotal, so a reader that needs them to agree must check this itself.
     */
    private String correcttotal;//答对数
    private String errortotal;//答错数
    private String beatrate;//正确率
    private String uansertotal;//课程总问题数
    private String usersort;//排名

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getSesectionid() {
        return sesectionid;
    }

    public void setSesectionid(String sesectionid) {
        this.sesectionid = sesectionid;
    }

    public String getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(String isbuy) {
        this.isbuy = isbuy;
    }

    public String getCsid() {
        return csid;
    }

    public void setCsid(String csid) {
        this.csid = csid;
    }

    public List<MockResultCaseEntity> getExaminationresult() {
        return examinationresult;
    }

    public void setExaminationresult(List<MockResultCaseEntity> examinationresult) {
        this.examinationresult = examinationresult;
    }

    public String getFraction() {
        return fraction;
    }

    public void setFraction(String fraction) {
        this.fraction = fraction;
    }

    public String getSumfraction() {
        return sumfraction;
    }

    public void setSumfraction(String sumfraction) {
        this.sumfraction = sumfraction;
    }

    public String getQuestiontotal() {
        return questiontotal;
    }

    public void setQuestiontotal(String questiontotal) {
        this.questiontotal = questiontotal;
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

    public String getBeatrate() {
        return beatrate;
    }

    public void setBeatrate(String beatrate) {
        this.beatrate = beatrate;
    }

    public String getUansertotal() {
        return uansertotal;
    }

    public void setUansertotal(String uansertotal) {
        this.uansertotal = uansertotal;
    }

    public String getUsersort() {
        return usersort;
    }

    public void setUsersort(String usersort) {
        this.usersort = usersort;
    }

}
