/*
 * Result wrapper for a list of AreaDataEntity; the list reference is returned as stored, or null
 * if never set.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 获取省市区列表实体
 * */

public class GetAreaDataResEntity {
	private List<AreaDataEntity> areadata;

	public List<AreaDataEntity> getAreadata() {
		return areadata;
	}

	public void setAreadata(List<AreaDataEntity> areadata) {
		this.areadata = areadata;
	}

}
