/*
 * Plain mutable holder for a task-list response: code and needkicklogout at the top, data holding
 * a list of task rows. Each row keeps its identifiers, title, attachment name and source, time and
 * a completion state; getters and setters are the only behaviour. Callers go from getData() to
 * getTasklist() and then iterate, so both the data object and the list must be checked for null.
 */
package cn.misalor.studentapp.bean;

import java.util.List;

/**
 * 我的作业列表 (courseinfo/getCourseTaskList), parsed with fastjson.
 */
public class TaskListBean {

    private int code;
    private DataBean data;
    /**
     * Bare int with no rule attached here; it is 0 unless the response sets it.
     */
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

    /**
     * getTasklist returns null until a list is set, so check for null before iterating.
     */
    public static class DataBean {

        private List<TasklistBean> tasklist;

        public List<TasklistBean> getTasklist() {
            return tasklist;
        }

        public void setTasklist(List<TasklistBean> tasklist) {
            this.tasklist = tasklist;
        }

        /**
         * ismake is 0 not answered, 1 submitted, 2 corrected.
         */
        public static class TasklistBean {

            /**
             * Identifiers and addtime are kept as strings, so no number or date parsing happens in
             * this class; sorting by addtime compares text unless the caller parses it first.
             */
            private String ctid;
            private String sesectionid;
            private String title;
            /**
             * filename and enclosuresrc are set separately, so either can be null while the other
             * holds a value.
             */
            private String filename;
            private String enclosuresrc;
            private String addtime;
            /**
             * Primitive int, so a row whose state is never set reads as 0, the first value in the
             * state table above.
             */
            private int ismake;

            public String getCtid() {
                return ctid;
            }

            public void setCtid(String ctid) {
                this.ctid = ctid;
            }

            public String getSesectionid() {
                return sesectionid;
            }

            public void setSesectionid(String sesectionid) {
                this.sesectionid = sesectionid;
            }

            public String getTitle() {
                return title;
            }

            public void setTitle(String title) {
                this.title = title;
            }

            public String getFilename() {
                return filename;
            }

            public void setFilename(String filename) {
                this.filename = filename;
            }

            public String getEnclosuresrc() {
                return enclosuresrc;
            }

            public void setEnclosuresrc(String enclosuresrc) {
                this.enclosuresrc = enclosuresrc;
            }

            public String getAddtime() {
                return addtime;
            }

            public void setAddtime(String addtime) {
                this.addtime = addtime;
            }

            public int getIsmake() {
                return ismake;
            }

            public void setIsmake(int ismake) {
                this.ismake = ismake;
            }
        }
    }
}
