/*
 * Course home page result that combines a nested StudyDataBean of progress counts with the list of
 * courses. Both are stored by reference and are null until set.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 课程首页总数据
 * */

public class GetCourseIndexDataResEntity {
	private StudyDataBean studydata;
	private List<CourseInfoEntity> setlist; // 课程列表

	public StudyDataBean getStudydata() {
		return studydata;
	}

	public void setStudydata(StudyDataBean studydata) {
		this.studydata = studydata;
	}

	public List<CourseInfoEntity> getSetlist() {
		return setlist;
	}

	public void setSetlist(List<CourseInfoEntity> setlist) {
		this.setlist = setlist;
	}

	// 学习进度
	public static class StudyDataBean {
		private int buytotalsesection; // 购买的课程总数
		private int studysesection; // 完成数
		/**
		 * Stored as its own int; the class does not compute it from the two counts, so with 20
		 * bought and 5 done it holds whatever value was set, not necessarily 25.
		 */
		private int studyper; // 百分比

		public int getBuytotalsesection() {
			return buytotalsesection;
		}

		public void setBuytotalsesection(int buytotalsesection) {
			this.buytotalsesection = buytotalsesection;
		}

		public int getStudysesection() {
			return studysesection;
		}

		public void setStudysesection(int studysesection) {
			this.studysesection = studysesection;
		}

		public int getStudyper() {
			return studyper;
		}

		public void setStudyper(int studyper) {
			this.studyper = studyper;
		}
	}
}
