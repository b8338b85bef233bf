/*
 * Holds coupons in two separate CouponEntity lists, one usable and one not. The class never moves
 * entries between them or checks that a coupon sits in only one.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

/**
 * 获取优惠券返回实体
 * */

public class GetCourseCouponResEntity {
	private List<CouponEntity> usablelist; // 可以使用的优惠券列表
	private List<CouponEntity> unusablelist; // 不能使用的优惠券列表

	public List<CouponEntity> getUsablelist() {
		return usablelist;
	}

	public void setUsablelist(List<CouponEntity> usablelist) {
		this.usablelist = usablelist;
	}

	public List<CouponEntity> getUnusablelist() {
		return unusablelist;
	}

	public void setUnusablelist(List<CouponEntity> unusablelist) {
		this.unusablelist = unusablelist;
	}

}
