/*
 * Holds a list of CouponEntity items in mycouponList; the field and both accessors use a capital L
 * in that name.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetMineCouponListResEntity {

    private List<CouponEntity> mycouponList;

    public List<CouponEntity> getMycouponList() {
        return mycouponList;
    }

    public void setMycouponList(List<CouponEntity> mycouponList) {
        this.mycouponList = mycouponList;
    }
}
