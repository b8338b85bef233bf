/*
 * Holds a list of CouponEntity items in showcouponlist together with a template string.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetOrderGiveCouponInfoResEntity {

    private List<CouponEntity> showcouponlist;
    /**
     * The string is stored and returned unchanged, and nothing in this class relates it to the
     * coupon list.
     */
    private String template;

    public List<CouponEntity> getShowcouponlist() {
        return showcouponlist;
    }

    public void setShowcouponlist(List<CouponEntity> showcouponlist) {
        this.showcouponlist = showcouponlist;
    }

    public String getTemplate() {
        return template;
    }

    public void setTemplate(String template) {
        this.template = template;
    }

}
