/*
 * Result wrapper for reply posts; it reuses BBSPostEntity as the element type and stores the list
 * under replylist.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 获取我的回帖返回实体
 * */

public class GetBBSReplyPostListResEntity {
	private List<BBSPostEntity> replylist;

	public List<BBSPostEntity> getReplylist() {
		return replylist;
	}

	public void setReplylist(List<BBSPostEntity> replylist) {
		this.replylist = replylist;
	}

}
