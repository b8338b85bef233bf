/*
 * Result wrapper holding a list of BBSPostEntity as postlist; the list is null until it is set.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 获取论坛帖子列表返回实体
 * */

public class GetBBSPostListResEntity {
	private List<BBSPostEntity> postlist;

	public List<BBSPostEntity> getPostlist() {
		return postlist;
	}

	public void setPostlist(List<BBSPostEntity> postlist) {
		this.postlist = postlist;
	}

}
