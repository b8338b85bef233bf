/*
 * Plain mutable holder for a course-list response: code and needkicklogout, then data.setlist,
 * where each entry holds a course name, a teacher description and a section total. The classes
 * only store and return values, so any unset string is null and any unset int is 0.
 */
package cn.misalor.studentapp.bean;

import java.util.List;

/**
 * 我的老师: courses with their teacher description, parsed with fastjson.
 */
public class TeacherBean {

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
         * Null until setSetlist is called; iterate only after checking getData() and this list.
         */
        private List<SetlistBean> setlist;

        public List<SetlistBean> getSetlist() {
            return setlist;
        }

        public void setSetlist(List<SetlistBean> setlist) {
            this.setlist = setlist;
        }

        public static class SetlistBean {

            private String csname;
            private String teacherdesc;
            /**
             * Primitive int, so an entry without a section total reads as 0 rather than null.
             */
            private int totalsesectionnum;

            public String getCsname() {
                return csname;
            }

            public void setCsname(String csname) {
                this.csname = csname;
            }

            public String getTeacherdesc() {
                return teacherdesc;
            }

            public void setTeacherdesc(String teacherdesc) {
                this.teacherdesc = teacherdesc;
            }

            public int getTotalsesectionnum() {
                return totalsesectionnum;
            }

            public void setTotalsesectionnum(int totalsesectionnum) {
                this.totalsesectionnum = totalsesectionnum;
            }
        }
    }
}
