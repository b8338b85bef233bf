/*
 * Result wrapper holding one BBSPostInfoEntity as postdetail, null until setPostdetail is called.
 */
package cn.misalor.studentapp.entity;

/**
 * 获取论坛帖子详情返回实体
 * */

public class GetBBSPostDetailResEntity {
	private BBSPostInfoEntity postdetail;

	public BBSPostInfoEntity getPostdetail() {
		return postdetail;
	}

	public void setPostdetail(BBSPostInfoEntity postdetail) {
		this.postdetail = postdetail;
	}

}
