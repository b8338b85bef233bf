/*
 * Couples one MockReportEntity in userreport with a list of SortBean rows in sortlist. SortBean is
 * a static nested class, so rows can be built without an outer instance.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetMockReportResEntity {

    private MockReportEntity userreport;
    /**
     * The elements are the nested SortBean type declared below, referenced here by its simple
     * name.
     */
    private List<SortBean> sortlist;

    public MockReportEntity getUserreport() {
        return userreport;
    }

    public void setUserreport(MockReportEntity userreport) {
        this.userreport = userreport;
    }

    public List<SortBean> getSortlist() {
        return sortlist;
    }

    public void setSortlist(List<SortBean> sortlist) {
        this.sortlist = sortlist;
    }

    /**
     * Each row keeps three strings: average, sort and nickname. Because sort is text, any numeric
     * ordering needs a parse first; in String order, for example, "10" sorts before "9".
     */
    public static class SortBean {

        private String average;
        private String sort;
        private String nickname;

        public String getNickname() {
            return nickname;
        }

        public void setNickname(String nickname) {
            this.nickname = nickname;
        }

        public String getAverage() {
            return average;
        }

        public void setAverage(String average) {
            this.average = average;
        }

        public String getSort() {
            return sort;
        }

        public void setSort(String sort) {
            this.sort = sort;
        }
    }
}
