/*
 * Result wrapper holding the whole exam classification tree as a list of ExamDirectionEntity, null
 * until set.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 科目分类树结果实体
 * */

public class GetAllExamTypeResEntity {
	// 全部分类
	private List<ExamDirectionEntity> allexamtypes;

	public List<ExamDirectionEntity> getAllexamtypes() {
		return allexamtypes;
	}

	public void setAllexamtypes(List<ExamDirectionEntity> allexamtypes) {
		this.allexamtypes = allexamtypes;
	}

}
