/*
 * One exam mode under a direction, holding an id, a name and two independent child lists, sections
 * and subjects. Both lists are stored by reference and are null until their setters run, and
 * nothing links an entry in one list to an entry in the other.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class ExamModeEntity {
	private String exammodeid;//":'1',
	private String exammodename;//":'章节
	private List<ExamSectionEntity> examsection;
	private List<ExamSubjectEntity> examsubject;

	public String getExammodeid() {
		return exammodeid;
	}

	public void setExammodeid(String exammodeid) {
		this.exammodeid = exammodeid;
	}

	public String getExammodename() {
		return exammodename;
	}

	public void setExammodename(String exammodename) {
		this.exammodename = exammodename;
	}

	public List<ExamSectionEntity> getExamsection() {
		return examsection;
	}

	public void setExamsection(List<ExamSectionEntity> examsection) {
		this.examsection = examsection;
	}

	public List<ExamSubjectEntity> getExamsubject() {
		return examsubject;
	}

	public void setExamsubject(List<ExamSubjectEntity> examsubject) {
		this.examsubject = examsubject;
	}
}
