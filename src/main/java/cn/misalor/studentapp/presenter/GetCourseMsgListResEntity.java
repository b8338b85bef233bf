/*
 * Holds the data payload of the course message-list response, which GetCourseMsgListPresenter
 * receives as BaseBean<GetCourseMsgListResEntity>.getData(). It has two int counters, a list of
 * CourseMsgEntity, and two nested objects for exam and red-package details. Every field is reached
 * only through a plain getter and setter, with no checks or conversions.
 */
package cn.misalor.studentapp.presenter;

import cn.misalor.studentapp.entity.CourseMsgEntity;

import java.util.List;

public class GetCourseMsgListResEntity {
	/**
	 * An int field stays 0 until its setter runs; a field of object type stays null.
	 */
	private int looklivetotal;
	private int isAllforbindden;
	private ExamInfoBean examinfo;
	/**
	 * getMsglist returns the stored list itself, so changes made by the caller also change this
	 * object's state.
	 */
	private List<CourseMsgEntity> msglist;
	private RedPackageBean redpackage;

	public int getLooklivetotal() {
		return looklivetotal;
	}

	public void setLooklivetotal(int looklivetotal) {
		this.looklivetotal = looklivetotal;
	}

	public int getIsAllforbindden() {
		return isAllforbindden;
	}

	public void setIsAllforbindden(int isAllforbindden) {
		this.isAllforbindden = isAllforbindden;
	}

	public ExamInfoBean getExaminfo() {
		return examinfo;
	}

	public void setExaminfo(ExamInfoBean examinfo) {
		this.examinfo = examinfo;
	}

	public List<CourseMsgEntity> getMsglist() {
		return msglist;
	}

	public void setMsglist(List<CourseMsgEntity> msglist) {
		this.msglist = msglist;
	}

	public RedPackageBean getRedpackage() {
		return redpackage;
	}

	public void setRedpackage(RedPackageBean redpackage) {
		this.redpackage = redpackage;
	}

	/**
	 * Every exam detail, including addtime, is held as a raw String, and nothing here parses or
	 * validates it.
	 */
	public static class ExamInfoBean {
		private String seid;
		private String sesectionid;
		private String examstatus;
		private String examtype;
		private String rightanswer;
		private String addtime;

		public String getSeid() {
			return seid;
		}

		public void setSeid(String seid) {
			this.seid = seid;
		}

		public String getSesectionid() {
			return sesectionid;
		}

		public void setSesectionid(String sesectionid) {
			this.sesectionid = sesectionid;
		}

		public String getExamstatus() {
			return examstatus;
		}

		public void setExamstatus(String examstatus) {
			this.examstatus = examstatus;
		}

		public String getExamtype() {
			return examtype;
		}

		public void setExamtype(String examtype) {
			this.examtype = examtype;
		}

		public String getRightanswer() {
			return rightanswer;
		}

		public void setRightanswer(String rightanswer) {
			this.rightanswer = rightanswer;
		}

		public String getAddtime() {
			return addtime;
		}

		public void setAddtime(String addtime) {
			this.addtime = addtime;
		}
	}

	/**
	 * This object also carries a sesectionid, the same field name ExamInfoBean uses; each object
	 * stores its own copy.
	 */
	public static class RedPackageBean {
		private String redpackageid;
		private String sesectionid;

		public String getRedpackageid() {
			return redpackageid;
		}

		public void setRedpackageid(String redpackageid) {
			this.redpackageid = redpackageid;
		}

		public String getSesectionid() {
			return sesectionid;
		}

		public void setSesectionid(String sesectionid) {
			this.sesectionid = sesectionid;
		}
	}
}
