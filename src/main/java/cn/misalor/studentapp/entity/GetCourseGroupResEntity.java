/*
 * Result wrapper for the course category tabs, a list of CourseTabEntity in which each entry
 * carries its own selected flag.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 课程分类Tab实体
 * */

public class GetCourseGroupResEntity {
	private List<CourseTabEntity> coursesetgroup;

	public List<CourseTabEntity> getCoursesetgroup() {
		return coursesetgroup;
	}

	public void setCoursesetgroup(List<CourseTabEntity> coursesetgroup) {
		this.coursesetgroup = coursesetgroup;
	}

}
