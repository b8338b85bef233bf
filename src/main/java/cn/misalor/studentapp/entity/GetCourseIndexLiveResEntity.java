/*
 * Result wrapper for the course home live data; livelist holds one CourseIndexLiveResEntity object
 * rather than a List.
 */
package cn.misalor.studentapp.entity;

/**
 * 课程首页总数据-直播实体
 * */

public class GetCourseIndexLiveResEntity {
	private CourseIndexLiveResEntity livelist; // 直播列表

	public CourseIndexLiveResEntity getLivelist() {
		return livelist;
	}

	public void setLivelist(CourseIndexLiveResEntity livelist) {
		this.livelist = livelist;
	}
}
