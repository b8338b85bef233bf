/*
 * Result wrapper for course history, a list of CourseInfoEntity under coursesethistorylist that
 * stays null until the setter runs.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 课程历史返回实体
 * */

public class GetCourseHistoryResEntity {
	private List<CourseInfoEntity> coursesethistorylist;

	public List<CourseInfoEntity> getCoursesethistorylist() {
		return coursesethistorylist;
	}

	public void setCoursesethistorylist(List<CourseInfoEntity> coursesethistorylist) {
		this.coursesethistorylist = coursesethistorylist;
	}

}
