/*
 * Data holder for one course category tab together with its selection flag.
 */
package cn.misalor.studentapp.entity;

/**
 * 所有课程分类实体,包含选中状态
 * */

public class CourseTabEntity {
    private String examtypeid; // 考试方向id
    private String ecname; // 考试科目名字
    /**
     * An int rather than a boolean, so a new tab reads as 0 until setSelected is called; no range
     * is enforced.
     */
    private int selected; // 是否选中

    public String getExamtypeid() {
        return examtypeid;
    }

    public void setExamtypeid(String examtypeid) {
        this.examtypeid = examtypeid;
    }

    public String getEcname() {
        return ecname;
    }

    public void setEcname(String ecname) {
        this.ecname = ecname;
    }

    public int getSelected() {
        return selected;
    }

    public void setSelected(int selected) {
        this.selected = selected;
    }
}
