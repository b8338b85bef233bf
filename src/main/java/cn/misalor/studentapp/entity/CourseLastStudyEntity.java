/*
 * Holds a csid and seid pair as Strings, both null until set, with no other state or logic.
 */
package cn.misalor.studentapp.entity;

public class CourseLastStudyEntity {
    private String csid;
    private String seid;

    public String getCsid() {
        return csid;
    }

    public void setCsid(String csid) {
        this.csid = csid;
    }

    public String getSeid() {
        return seid;
    }

    public void setSeid(String seid) {
        this.seid = seid;
    }
}
