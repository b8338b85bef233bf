/*
 * Result wrapper for award score records; the accessor is named getGetscore because the field
 * itself is called getscore.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 获取赠送雄币记录结果实体
 * */

public class GetAwardScoreRecordResEntity {
	private List<AwardScoreRecordEntity> getscore;

	public List<AwardScoreRecordEntity> getGetscore() {
		return getscore;
	}

	public void setGetscore(List<AwardScoreRecordEntity> getscore) {
		this.getscore = getscore;
	}

}
