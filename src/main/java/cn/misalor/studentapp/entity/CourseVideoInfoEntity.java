/*
 * Describes the detail of one course section: its type, live URL, teacher, video, cover image and
 * the list of attachments. Every member is a plain accessor with no checks or conversion.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 课程小节下的详情实体
 * */

public class CourseVideoInfoEntity {
    private String sesectionid;// 小节id
    private String sesectiontype;// 小节类型
    private String liveplayurl;// 直播视频地址
    private String teacherid;// 老师id
	private String videoid;// 视频id
	private String teacherstar; // 老师级别id
	private String teachername; // 老师名字
	private String coursename; // 视频名字
	private List<CourseAttachEntity> attachs; //课程包含的附件

    public String getSesectionid() {
        return sesectionid;
    }

    public void setSesectionid(String sesectionid) {
        this.sesectionid = sesectionid;
    }

    public String getSesectiontype() {
        return sesectiontype;
    }

    public void setSesectiontype(String sesectiontype) {
        this.sesectiontype = sesectiontype;
    }

    public String getLiveplayurl() {
        return liveplayurl;
    }

    public void setLiveplayurl(String liveplayurl) {
        this.liveplayurl = liveplayurl;
    }

    public String getTeacherid() {
        return teacherid;
    }

    public void setTeacherid(String teacherid) {
        this.teacherid = teacherid;
    }

    /**
     * The videoimg field these accessors use is declared below them; Java fields are visible
     * across the whole class body, so the order has no effect.
     */
    public String getVideoimg() {
		return videoimg;
	}

	public void setVideoimg(String videoimg) {
		this.videoimg = videoimg;
	}

	private String videoimg;// 视频封面
	public String getVideoid() {
		return videoid;
	}

	public void setVideoid(String videoid) {
		this.videoid = videoid;
	}

	public String getTeacherstar() {
		return teacherstar;
	}

	public void setTeacherstar(String teacherstar) {
		this.teacherstar = teacherstar;
	}

	public String getTeachername() {
		return teachername;
	}

	public void setTeachername(String teachername) {
		this.teachername = teachername;
	}

	public String getCoursename() {
		return coursename;
	}

	public void setCoursename(String coursename) {
		this.coursename = coursename;
	}

	/**
	 * Returns the same list reference given to setAttachs, or null if it was never set, so a
	 * caller that changes the list changes the state held here.
	 */
	public List<CourseAttachEntity> getAttachs() {
		return attachs;
	}

	public void setAttachs(List<CourseAttachEntity> attachs) {
		this.attachs = attachs;
	}

}
