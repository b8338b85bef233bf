/*
 * One exam section with an id and a display name, plus a readable toString.
 */
package cn.misalor.studentapp.entity;

public class ExamSectionEntity {

	/**
	 * examsectionid : 1 examsectionname : 1段
	 */

	private String examsectionid;
	private String examsectionname;

	public String getExamsectionid() {
		return examsectionid;
	}

	public void setExamsectionid(String examsectionid) {
		this.examsectionid = examsectionid;
	}

	public String getExamsectionname() {
		return examsectionname;
	}

	public void setExamsectionname(String examsectionname) {
		this.examsectionname = examsectionname;
	}

	@Override
	public String toString() {
		// Quotes each value, and a null field prints as null inside the quotes, for example
		// examsectionid='null'.
		return "ExamSectionEntity{" +
				"examsectionid='" + examsectionid + '\'' +
				", examsectionname='" + examsectionname + '\'' +
				'}';
	}
}
