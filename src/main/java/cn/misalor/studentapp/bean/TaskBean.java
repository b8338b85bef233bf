/*
 * Holds a nested tree of plain fields: a top-level code, a needkicklogout int and a DataBean whose
 * coursesetgroup list holds entries that each carry an examtypeid, an ecname and a selected int.
 * The accessors contain no logic. A field that is never set keeps its Java default of 0 or null,
 * so a caller walking getData().getCoursesetgroup() must check for null at each level.
 */
package cn.misalor.studentapp.bean;

import java.util.List;

public class TaskBean {

    private int code;
    private DataBean data;
    private int needkicklogout;

    public int getCode() {
        return code;
    }

    public void setCode(int code) {
        this.code = code;
    }

    public DataBean getData() {
        return data;
    }

    public void setData(DataBean data) {
        this.data = data;
    }

    public int getNeedkicklogout() {
        return needkicklogout;
    }

    public void setNeedkicklogout(int needkicklogout) {
        this.needkicklogout = needkicklogout;
    }

    public static class DataBean {
        /**
         * The getter returns this list object itself, not a copy, so a caller that changes the
         * list also changes this bean.
         */
        private List<CoursesetgroupBean> coursesetgroup;

        public List<CoursesetgroupBean> getCoursesetgroup() {
            return coursesetgroup;
        }

        public void setCoursesetgroup(List<CoursesetgroupBean> coursesetgroup) {
            this.coursesetgroup = coursesetgroup;
        }

        public static class CoursesetgroupBean {

            private int examtypeid;
            private String ecname;
            private int selected;

            public int getExamtypeid() {
                return examtypeid;
            }

            public void setExamtypeid(int examtypeid) {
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
    }
}
