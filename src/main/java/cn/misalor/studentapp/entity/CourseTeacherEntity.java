/*
 * Data holder for one teacher entry in a course's teacher list, with accessors only. It implements
 * Serializable and all its fields are strings, so the object can go through Java serialization as
 * it is.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;

/**
 * 课程-老师介绍-老师列表实体
 * */

public class CourseTeacherEntity implements Serializable {
	private String leid;
	/**
	 * The star value is kept as a string, so any ordering or numeric use needs the caller to parse
	 * it.
	 */
	private String teachestar;
	private String nickname;
	private String avatar;
	private String teachertitle;
	private String teachercontent;

	public String getTeachestar() {
		return teachestar;
	}

	public void setTeachestar(String teachestar) {
		this.teachestar = teachestar;
	}

	public String getLeid() {
		return leid;
	}

	public void setLeid(String leid) {
		this.leid = leid;
	}

	public String getNickname() {
		return nickname;
	}

	public void setNickname(String nickname) {
		this.nickname = nickname;
	}

	public String getAvatar() {
		return avatar;
	}

	public void setAvatar(String avatar) {
		this.avatar = avatar;
	}

	public String getTeachertitle() {
		return teachertitle;
	}

	public void setTeachertitle(String teachertitle) {
		this.teachertitle = teachertitle;
	}

	public String getTeachercontent() {
		return teachercontent;
	}

	public void setTeachercontent(String teachercontent) {
		this.teachercontent = teachercontent;
	}

}
