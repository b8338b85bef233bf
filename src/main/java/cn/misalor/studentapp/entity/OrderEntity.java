/*
 * Holds one course order: its id, paid price, pay time, coupon amount and a nested
 * CourseInfoEntity.
 */
package cn.misalor.studentapp.entity;

/**
 * 课程订单
 */
public class OrderEntity {

    private String orderid;
    /**
     * Prices are strings, so payprice and couponamount must be parsed by the caller before any
     * sum; nothing here adds or subtracts them.
     */
    private String payprice;
    private String paytime;
    private String couponamount;
    /**
     * coursesetinfo stays null until set, so reading through it needs a null check.
     */
    private CourseInfoEntity coursesetinfo;

    public String getOrderid() {
        return orderid;
    }

    public void setOrderid(String orderid) {
        this.orderid = orderid;
    }

    public String getPayprice() {
        return payprice;
    }

    public void setPayprice(String payprice) {
        this.payprice = payprice;
    }

    public String getPaytime() {
        return paytime;
    }

    public void setPaytime(String paytime) {
        this.paytime = paytime;
    }

    public String getCouponamount() {
        return couponamount;
    }

    public void setCouponamount(String couponamount) {
        this.couponamount = couponamount;
    }

    public CourseInfoEntity getCoursesetinfo() {
        return coursesetinfo;
    }

    public void setCoursesetinfo(CourseInfoEntity coursesetinfo) {
        this.coursesetinfo = coursesetinfo;
    }
}
