/*
 * Wraps the promotion centre response: one DistributorBean with the user's figures and rules, and
 * a list of CourseInfoEntity items under setlist.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 推广中心返回结果
 */
public class CoursePromoteCenterResEntity {

    private DistributorBean distributor;
    /**
     * Same course type as GetCourseInfoResEntity.coursesetinfo, so a change to CourseInfoEntity
     * affects both responses.
     */
    private List<CourseInfoEntity> setlist;

    public DistributorBean getDistributor() {
        return distributor;
    }

    public void setDistributor(DistributorBean distributor) {
        this.distributor = distributor;
    }

    public List<CourseInfoEntity> getSetlist() {
        return setlist;
    }

    public void setSetlist(List<CourseInfoEntity> setlist) {
        this.setlist = setlist;
    }

    /**
     * All values are text as shown.
     */
    public static class DistributorBean {

        /**
         * Money values such as balance and totalprofit are text, so nothing here rounds them;
         * parse them before any sum.
         */
        private String balance;
        private String promotionrules;
        /**
         * studentnumber and todaypushnumber are counts held as strings, e.g. "12", not ints.
         */
        private String studentnumber;
        private String todaypushnumber;
        private String totalprofit;
        private String promoter;

        public String getBalance() {
            return balance;
        }

        public void setBalance(String balance) {
            this.balance = balance;
        }

        public String getPromotionrules() {
            return promotionrules;
        }

        public void setPromotionrules(String promotionrules) {
            this.promotionrules = promotionrules;
        }

        public String getStudentnumber() {
            return studentnumber;
        }

        public void setStudentnumber(String studentnumber) {
            this.studentnumber = studentnumber;
        }

        public String getTodaypushnumber() {
            return todaypushnumber;
        }

        public void setTodaypushnumber(String todaypushnumber) {
            this.todaypushnumber = todaypushnumber;
        }

        public String getTotalprofit() {
            return totalprofit;
        }

        public void setTotalprofit(String totalprofit) {
            this.totalprofit = totalprofit;
        }

        public String getPromoter() {
            return promoter;
        }

        public void setPromoter(String promoter) {
            this.promoter = promoter;
        }
    }
}
