/*
 * Top node of the exam classification tree: a direction id and name with a list of ExamModeEntity,
 * each of which holds its own section and subject lists. It also stores integer positions for the
 * chosen area, section, subject and mode, and each of these is 0 until set.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class ExamDirectionEntity {
	private String examdirectionid;//':'1','
	private String examdirectionname;//':'初级社工
	/**
	 * Null until setExammode is called; the list reference is stored and returned as it is.
	 */
	private List<ExamModeEntity> exammode;
	// 选中项的位置，最底层保存
	private int selectexamarea; // 选择的考试地区
	private int selecexamsection; // 选择的考试段
	private int selectexamsubject; // 选择的考试科目
	/**
	 * These are positions, not ids, so they only point at the right entry while the lists they
	 * index keep their order.
	 */
	private int selectexammode; // 选择的考试题型

	public String getExamdirectionid() {
		return examdirectionid;
	}

	public void setExamdirectionid(String examdirectionid) {
		this.examdirectionid = examdirectionid;
	}

	public String getExamdirectionname() {
		return examdirectionname;
	}

	public void setExamdirectionname(String examdirectionname) {
		this.examdirectionname = examdirectionname;
	}

	public List<ExamModeEntity> getExammode() {
		return exammode;
	}

	public void setExammode(List<ExamModeEntity> exammode) {
		this.exammode = exammode;
	}

	public int getSelectexammode() {
		return selectexammode;
	}

	public void setSelectexammode(int selectexammode) {
		this.selectexammode = selectexammode;
	}

	public int getSelecexamsection() {
		return selecexamsection;
	}

	public void setSelecexamsection(int selecexamsection) {
		this.selecexamsection = selecexamsection;
	}


	public int getSelectexamsubject() {
		return selectexamsubject;
	}

	public void setSelectexamsubject(int selectexamsubject) {
		this.selectexamsubject = selectexamsubject;
	}

	public int getSelectexamarea() {
		return selectexamarea;
	}

	public void setSelectexamarea(int selectexamarea) {
		this.selectexamarea = selectexamarea;
	}
}
