/*
 * Holds one response: a list of CouponEntity items and a template string, each set and read
 * through plain accessors with no checks.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 新人优惠券返回结果
 */
public class GetNewCouponResEntity {

    /**
     * Stays null until set, so code that iterates it must check first.
     */
    private List<CouponEntity> showcouponlist;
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
