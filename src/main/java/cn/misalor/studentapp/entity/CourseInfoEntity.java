/*
 * Describes one course: IDs, name, picture and description, cost flags and prices, schedule and
 * expiry strings, teacher details, chapters and study progress counters, with a getter and setter
 * for each field. It implements Serializable, so serializing a filled instance also needs its list
 * objects and their elements, including CourseTeacherEntity and CourseChapterEntity, to be
 * serializable. Int flags read 0 and object fields read null until set, and the accessors neither
 * check nor convert anything.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * No serialVersionUID is declared, so adding or removing any field changes the derived one and
 * breaks reading earlier serialized instances.
 */
public class CourseInfoEntity implements Serializable {
    private String csid;
    private String csname;
    private String ecid;
    private String adduid;
    private String moduleid;
    private String picurl;
    /**
     * iscost is an int flag while costprice and price are Strings, so a price must be parsed
     * before any math. Nothing here ties the flag to the price values.
     */
    private int iscost;
    private String costprice;
    private String price;
    /**
     * istry and trynum are independent ints, and nothing keeps trynum within totalsesection or at
     * zero when istry is 0.
     */
    private int istry;
    private int trynum;
    private String csdesc;
    private int isrecommend;
    private String recommendtime;
    private int status;
    private String addtime;
    /**
     * Together with finishsesection this gives a progress ratio: for example, 3 finished of 12 is
     * 25 percent. totalsesection defaults to 0, so a caller dividing by it in int math must guard
     * against ArithmeticException.
     */
    private int totalsesection;
    /**
     * Start, end and expiry days are Strings. Compared as text, they only order correctly if all
     * share one zero-padded format.
     */
    private String coursestartday;
    private String courseendday;
    private String expireday;
    /**
     * Teacher data exists in three independent forms: the teacherinfo string, the teacherlist
     * strings and the teacherinfolist entities. Setting one never updates the others.
     */
    private String teacherinfo;
    /**
     * Unlike the int is-flags, isliving is a String, so it must be compared with equals, not ==.
     */
    private String isliving;
    private List<String> teacherlist;
    private List<CourseTeacherEntity> teacherinfolist;
    private int studentcount;
    /**
     * An int here, whereas CourseLiveInfoEntity keeps isbuy as a String, so values cannot be
     * copied between the two without conversion.
     */
    private int isbuy;
    /**
     * studiedcount is a separate counter from finishsesection, and nothing keeps the two equal or
     * ordered.
     */
    private int studiedcount;
    /**
     * Holds the list reference as given. It is null until set, and the getter returns the same
     * list, so changes made through it affect this entity.
     */
    private List<CourseChapterEntity> chapterlist;
    private int finishsesection;
    private int isexpress;       // 课程来源
    private String avatar;
    private String nickname;
    private String gettime;
    /**
     * commission and commissionmsg are both Strings set independently, and nothing derives the
     * message from the amount.
     */
    private String commission;
    private String commissionmsg;
    private String startflag;
    private String wechat;
    private String aftersalewechat;// 售后微信号

    public String getAftersalewechat() {
        return aftersalewechat;
    }

    public void setAftersalewechat(String aftersalewechat) {
        this.aftersalewechat = aftersalewechat;
    }

    public String getWechat() {
        return wechat;
    }

    public void setWechat(String wechat) {
        this.wechat = wechat;
    }

    public String getStartflag() {
        return startflag;
    }

    public void setStartflag(String startflag) {
        this.startflag = startflag;
    }

    public String getCommissionmsg() {
        return commissionmsg;
    }

    public void setCommissionmsg(String commissionmsg) {
        this.commissionmsg = commissionmsg;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getGettime() {
        return gettime;
    }

    public void setGettime(String gettime) {
        this.gettime = gettime;
    }

    public String getCommission() {
        return commission;
    }

    public void setCommission(String commission) {
        this.commission = commission;
    }

    public String getIsliving() {
        return isliving;
    }

    public void setIsliving(String isliving) {
        this.isliving = isliving;
    }

    /**
     * The accessors for expirestr come before its declaration. Java field order does not affect
     * access, and the field reads null until set.
     */
    public String getExpirestr() {
        return expirestr;
    }

    public void setExpirestr(String expirestr) {
        this.expirestr = expirestr;
    }

    private String expirestr;

    public List<CourseTeacherEntity> getTeacherinfolist() {
        return teacherinfolist;
    }

    public void setTeacherinfolist(List<CourseTeacherEntity> teacherinfolist) {
        this.teacherinfolist = teacherinfolist;
    }

    public int getFinishsesection() {
        return finishsesection;
    }

    public void setFinishsesection(int finishsesection) {
        this.finishsesection = finishsesection;
    }

    public int getIsexpress() {
        return isexpress;
    }

    public void setIsexpress(int isexpress) {
        this.isexpress = isexpress;
    }

    public List<String> getTeacherlist() {
        return teacherlist;
    }

    public void setTeacherlist(List<String> teacherlist) {
        this.teacherlist = teacherlist;
    }

    public int getStudentcount() {
        return studentcount;
    }

    public void setStudentcount(int studentcount) {
        this.studentcount = studentcount;
    }

    public int getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(int isbuy) {
        this.isbuy = isbuy;
    }

    public int getStudiedcount() {
        return studiedcount;
    }

    public void setStudiedcount(int studiedcount) {
        this.studiedcount = studiedcount;
    }

    public List<CourseChapterEntity> getChapterlist() {
        return chapterlist;
    }

    public void setChapterlist(List<CourseChapterEntity> chapterlist) {
        this.chapterlist = chapterlist;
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

    public String getEcid() {
        return ecid;
    }

    public void setEcid(String ecid) {
        this.ecid = ecid;
    }

    public String getAdduid() {
        return adduid;
    }

    public void setAdduid(String adduid) {
        this.adduid = adduid;
    }

    public String getModuleid() {
        return moduleid;
    }

    public void setModuleid(String moduleid) {
        this.moduleid = moduleid;
    }

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public int getIscost() {
        return iscost;
    }

    public void setIscost(int iscost) {
        this.iscost = iscost;
    }

    public String getCostprice() {
        return costprice;
    }

    public void setCostprice(String costprice) {
        this.costprice = costprice;
    }

    public String getPrice() {
        return price;
    }

    public void setPrice(String price) {
        this.price = price;
    }

    public int getIstry() {
        return istry;
    }

    public void setIstry(int istry) {
        this.istry = istry;
    }

    public int getTrynum() {
        return trynum;
    }

    public void setTrynum(int trynum) {
        this.trynum = trynum;
    }

    public String getCsdesc() {
        return csdesc;
    }

    public void setCsdesc(String csdesc) {
        this.csdesc = csdesc;
    }

    public int getIsrecommend() {
        return isrecommend;
    }

    public void setIsrecommend(int isrecommend) {
        this.isrecommend = isrecommend;
    }

    public String getRecommendtime() {
        return recommendtime;
    }

    public void setRecommendtime(String recommendtime) {
        this.recommendtime = recommendtime;
    }

    public int getStatus() {
        return status;
    }

    public void setStatus(int status) {
        this.status = status;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getTotalsesection() {
        return totalsesection;
    }

    public void setTotalsesection(int totalsesection) {
        this.totalsesection = totalsesection;
    }

    public String getCoursestartday() {
        return coursestartday;
    }

    public void setCoursestartday(String coursestartday) {
        this.coursestartday = coursestartday;
    }

    public String getCourseendday() {
        return courseendday;
    }

    public void setCourseendday(String courseendday) {
        this.courseendday = courseendday;
    }

    public String getExpireday() {
        return expireday;
    }

    public void setExpireday(String expireday) {
        this.expireday = expireday;
    }

    public String getTeacherinfo() {
        return teacherinfo;
    }

    public void setTeacherinfo(String teacherinfo) {
        this.teacherinfo = teacherinfo;
    }
}
