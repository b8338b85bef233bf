/*
 * Result wrapper around a single list of LiveEntity; the list is null until setLivelist is called.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 获取首页点播直播返回实体
 * */

public class GetAllLiveListResEntity {
	private List<LiveEntity> livelist;

	public List<LiveEntity> getLivelist() {
		return livelist;
	}

	public void setLivelist(List<LiveEntity> livelist) {
		this.livelist = livelist;
	}

}
