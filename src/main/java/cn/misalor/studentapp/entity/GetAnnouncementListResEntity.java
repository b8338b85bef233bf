/*
 * Result wrapper whose gglist holds ExamAnnouncementEntity items; getGglist returns null until the
 * list is set.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 获取公告结果实体
 * */

public class GetAnnouncementListResEntity {
	private List<ExamAnnouncementEntity> gglist;

	public List<ExamAnnouncementEntity> getGglist() {
		return gglist;
	}

	public void setGglist(List<ExamAnnouncementEntity> gglist) {
		this.gglist = gglist;
	}

}
