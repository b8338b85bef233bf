/*
 * Plain data holder for one practice item in a course, with getters and setters only and no logic
 * linking the fields.
 */
package cn.misalor.studentapp.entity;

/**
 * 课程-知识点练习-练习列表实体
 * */

public class CoursePracticeEntity {
	private String practiceid;
	private String title;
	private String sesectionid;
	private String addtime;
	/**
	 * Stored as an int rather than a boolean, so it reads 0 until set, and the class puts no limit
	 * on the values it accepts.
	 */
	private int ispractice;

	public String getPracticeid() {
		return practiceid;
	}

	public void setPracticeid(String practiceid) {
		this.practiceid = practiceid;
	}

	public String getTitle() {
		return title;
	}

	public void setTitle(String title) {
		this.title = title;
	}

	public String getSesectionid() {
		return sesectionid;
	}

	public void setSesectionid(String sesectionid) {
		this.sesectionid = sesectionid;
	}

	public String getAddtime() {
		return addtime;
	}

	public void setAddtime(String addtime) {
		this.addtime = addtime;
	}

	public int getIspractice() {
		return ispractice;
	}

	public void setIspractice(int ispractice) {
		this.ispractice = ispractice;
	}

}
