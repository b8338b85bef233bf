/*
 * Holds three lists of the same element type, IntegralGoodsEntity: hotlist, couponlist and
 * goodslist. Each is stored by reference and stays null until its setter is called.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 获取积分商城信息
 */
public class IntegralMallHomeResEntity {
    /**
     * The three lists are independent; setting one never touches the others.
     */
    private List<IntegralGoodsEntity> hotlist;
    private List<IntegralGoodsEntity> couponlist;
    private List<IntegralGoodsEntity> goodslist;

    public List<IntegralGoodsEntity> getHotlist() {
        return hotlist;
    }

    public void setHotlist(List<IntegralGoodsEntity> hotlist) {
        this.hotlist = hotlist;
    }

    public List<IntegralGoodsEntity> getCouponlist() {
        return couponlist;
    }

    public void setCouponlist(List<IntegralGoodsEntity> couponlist) {
        this.couponlist = couponlist;
    }

    public List<IntegralGoodsEntity> getGoodslist() {
        return goodslist;
    }

    public void setGoodslist(List<IntegralGoodsEntity> goodslist) {
        this.goodslist = goodslist;
    }
}
