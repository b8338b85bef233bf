/*
 * Describes one live-session entry: course and section IDs, start times, replay flags, a play URL,
 * room and status values, and a teacher list. CourseIndexLiveResEntity holds lists of these
 * entries per day. Unlike CourseInfoEntity, it does not implement Serializable, so it cannot be
 * passed as a Serializable extra.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class CourseLiveInfoEntity {
    private String csid;
    private String coursename;
    private String sesectionid;
    private String videoid;
    private String lecturer_uid;
    /**
     * starttimes and starttime are separate Strings. Setting one leaves the other unchanged, and
     * neither is parsed here.
     */
    private String starttimes;
    private String starttime;
    /**
     * isyyxbk and isxbk are ints that read 0 until set, so an unset entry looks the same as one
     * received with 0.
     */
    private int isyyxbk;
    private int isxbk;// 是否有直播回看
    private String xbkyytime;// 回看预约开放时间
    /**
     * liveplayurl is stored as given, and nothing here checks or builds the URL.
     */
    private String liveplayurl;
    /**
     * A String here but an int in CourseInfoEntity, so compare it with equals, not ==.
     */
    private String isbuy;// 是否已购买该课程
    private String roomid;// 直播间id
    /**
     * Both status ints default to 0, and nothing limits them to a range.
     */
    private int livestatus;// 直播状态
    private int playstatus;// 直播回放进度
    /**
     * Same element type as CourseInfoEntity's teacherinfolist, but the two lists are separate and
     * never synced.
     */
    private List<CourseTeacherEntity> teacherinfolist;

    public String getLecturer_uid() {
        return lecturer_uid;
    }

    public void setLecturer_uid(String lecturer_uid) {
        this.lecturer_uid = lecturer_uid;
    }

    public int getIsxbk() {
        return isxbk;
    }

    public void setIsxbk(int isxbk) {
        this.isxbk = isxbk;
    }

    public int getIsyyxbk() {
        return isyyxbk;
    }

    public void setIsyyxbk(int isyyxbk) {
        this.isyyxbk = isyyxbk;
    }

    public String getXbkyytime() {
        return xbkyytime;
    }
    public void setXbkyytime(String xbkyytime) {
        this.xbkyytime = xbkyytime;
    }

    public String getRoomid() {
        return roomid;
    }

    public void setRoomid(String roomid) {
        this.roomid = roomid;
    }

    public int getLivestatus() {
        return livestatus;
    }

    public void setLivestatus(int livestatus) {
        this.livestatus = livestatus;
    }

    public int getPlaystatus() {
        return playstatus;
    }

    public void setPlaystatus(int playstatus) {
        this.playstatus = playstatus;
    }

    public String getSesectionid() {
        return sesectionid;
    }

    public void setSesectionid(String sesectionid) {
        this.sesectionid = sesectionid;
    }

    public String getStarttimes() {
        return starttimes;
    }

    public void setStarttimes(String starttimes) {
        this.starttimes = starttimes;
    }

    public List<CourseTeacherEntity> getTeacherinfolist() {
        return teacherinfolist;
    }

    public void setTeacherinfolist(List<CourseTeacherEntity> teacherinfolist) {
        this.teacherinfolist = teacherinfolist;
    }

    public String getStarttime() {
        return starttime;
    }

    public void setStarttime(String starttime) {
        this.starttime = starttime;
    }

    public String getVideoid() {
        return videoid;
    }

    public void setVideoid(String videoid) {
        this.videoid = videoid;
    }

    public String getCsid() {
        return csid;
    }

    public void setCsid(String csid) {
        this.csid = csid;
    }

    public String getLiveplayurl() {
        return liveplayurl;
    }

    public void setLiveplayurl(String liveplayurl) {
        this.liveplayurl = liveplayurl;
    }

    public String getIsbuy() {
        return isbuy;
    }

    public void setIsbuy(String isbuy) {
        this.isbuy = isbuy;
    }

    public String getCoursename() {
        return coursename;
    }

    public void setCoursename(String coursename) {
        this.coursename = coursename;
    }
}
