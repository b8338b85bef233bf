/*
 * Holds one course section's data: live room fields, playback state, time strings and a study
 * progress string, with plain accessors and no checks. It implements Serializable, so a whole
 * section object can be written out with Java serialization, and every field is a String or int,
 * which keeps that possible.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;

/**
 * 课程-课程大章节-课程小节实体
 * */

public class CourseSectionEntity implements Serializable {
    private String lecturer_uid; //老师的聊天用户id
	private String roomid; //直播房间号
	/**
	 * livestatus, playstatus, isxbk and isyyxbk are ints that start at 0 on a new object, so
	 * before any setter runs playstatus already reads as the value 0 listed below.
	 */
	private int livestatus;// 直播状态
	private int playstatus;// 播放状态 0=播放中,1=暂停,2=重新播放
	private String xbkyytime; // 雄鹿预约列表显示时间
	private int isxbk; // 是否有权限上雄鹿课
	private int isyyxbk; // 是否预约了雄鹿课
	/**
	 * Start and end times are kept as strings, so any comparison or arithmetic needs the caller to
	 * parse them first; nothing here checks the format.
	 */
	private String endtimes; // 结束时间时间戳
	/**
	 * Progress is a string, not a number, and its format is not checked here.
	 */
	private String studypercent;// 学习进度
	private String istry; // 是否试验
	private String starttimes;// 开始时间戳
	private String liveplayurl;// 直播视频地址
	private String sesectionid;// 小节id
	private String sesectionname;// 小节名字
	private String sesectiontype;// 小节类型
	/**
	 * starttime and starttimes are separate fields with separate accessors, so changing one leaves
	 * the other as it was.
	 */
	private String starttime;// 课程节点
	private String videoid;// 视频id

	public String getLecturer_uid() {
		return lecturer_uid;
	}

	public void setLecturer_uid(String lecturer_uid) {
		this.lecturer_uid = lecturer_uid;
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

	public String getXbkyytime() {
		return xbkyytime;
	}

	public void setXbkyytime(String xbkyytime) {
		this.xbkyytime = xbkyytime;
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

	public String getEndtimes() {
		return endtimes;
	}

	public void setEndtimes(String endtimes) {
		this.endtimes = endtimes;
	}


	public String getStudypercent() {
		return studypercent;
	}

	public void setStudypercent(String studypercent) {
		this.studypercent = studypercent;
	}

	public String getIstry() {
		return istry;
	}

	public void setIstry(String istry) {
		this.istry = istry;
	}

	public String getStarttimes() {
		return starttimes;
	}

	public void setStarttimes(String starttimes) {
		this.starttimes = starttimes;
	}

	public String getLiveplayurl() {
		return liveplayurl;
	}

	public void setLiveplayurl(String liveplayurl) {
		this.liveplayurl = liveplayurl;
	}

	public String getSesectionid() {
		return sesectionid;
	}

	public void setSesectionid(String sesectionid) {
		this.sesectionid = sesectionid;
	}

	public String getSesectionname() {
		return sesectionname;
	}

	public void setSesectionname(String sesectionname) {
		this.sesectionname = sesectionname;
	}

	public String getSesectiontype() {
		return sesectiontype;
	}

	public void setSesectiontype(String sesectiontype) {
		this.sesectiontype = sesectiontype;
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

}
