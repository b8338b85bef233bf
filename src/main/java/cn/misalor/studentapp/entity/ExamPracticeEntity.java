/*
 * Pairs a practice id with the list of questions in that practice set; the list is stored by
 * reference and is null until setQuestionlist is called.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 考试-套题-题目列表实体
 * */

public class ExamPracticeEntity {
	private String practiceid;
	private List<ExamQuestionEntity> questionlist;

	public String getPracticeid() {
		return practiceid;
	}

	public void setPracticeid(String practiceid) {
		this.practiceid = practiceid;
	}

	public List<ExamQuestionEntity> getQuestionlist() {
		return questionlist;
	}

	public void setQuestionlist(List<ExamQuestionEntity> questionlist) {
		this.questionlist = questionlist;
	}

}
