/*
 * Describes one points-shop item: its id, title, logo, image list, detail text, points price, sold
 * count and type, plus amount and moneystart for coupon items. Every value, numbers included, is a
 * String, so any arithmetic or comparison needs parsing by the caller. Being Serializable, each
 * field's runtime type must be serializable as well.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;
import java.util.List;

/**
 * 积分商品
 * Passed as an Intent extra, hence Serializable. type "1" is exchanged without an address.
 */
public class IntegralGoodsEntity implements Serializable {

    private String igid;
    private String title;
    private String logo;
    /**
     * List itself is not Serializable; serializing this object works only when the list assigned
     * here is, such as an ArrayList.
     */
    private List<String> image;
    /**
     * HTML detail.
     */
    private String detail;
    /**
     * integral is text, so comparing it with a points balance requires parsing it first.
     */
    private String integral;
    private String soldnumber;
    /**
     * Held as text, so checks against it must compare strings such as "1", not numbers.
     */
    private String type;
    /**
     * Coupon goods: coupon amount.
     */
    private String amount;
    /**
     * Coupon goods: minimum spend.
     */
    private String moneystart;

    public String getIgid() {
        return igid;
    }

    public void setIgid(String igid) {
        this.igid = igid;
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getLogo() {
        return logo;
    }

    public void setLogo(String logo) {
        this.logo = logo;
    }

    public List<String> getImage() {
        return image;
    }

    public void setImage(List<String> image) {
        this.image = image;
    }

    public String getDetail() {
        return detail;
    }

    public void setDetail(String detail) {
        this.detail = detail;
    }

    public String getIntegral() {
        return integral;
    }

    public void setIntegral(String integral) {
        this.integral = integral;
    }

    public String getSoldnumber() {
        return soldnumber;
    }

    public void setSoldnumber(String soldnumber) {
        this.soldnumber = soldnumber;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getMoneystart() {
        return moneystart;
    }

    public void setMoneystart(String moneystart) {
        this.moneystart = moneystart;
    }
}
