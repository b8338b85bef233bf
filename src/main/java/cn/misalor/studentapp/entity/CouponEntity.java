/*
 * Holds one coupon record, mostly as strings plus an int usestatus, with getter and setter pairs.
 * It implements Serializable, so an instance can travel through Java serialization, for example as
 * an Intent extra. No serialVersionUID is declared, so the JVM derives one from the class shape.
 * Adding, removing or retyping a field changes that value and makes earlier serialized forms
 * unreadable.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;

public class CouponEntity implements Serializable {
    private String couponid;
    private String categoryid;
    private String name;
    private String tagname;
    /**
     * amount and moneystart are Strings, so callers must parse them before any arithmetic or
     * comparison. Compared as text, "10" sorts before "9".
     */
    private String amount;
    private String canreceivecount;
    private String moneystart;
    private String usecsid;
    private String validday;
    /**
     * mycouponid and couponid are separate fields, and setting one never changes the other.
     */
    private String mycouponid;
    private String uid;
    private String snum;
    /**
     * The only non-String field. It reads 0 until set, which cannot be told apart from a received
     * 0.
     */
    private int usestatus;
    /**
     * Stored as given, with no date parsing.
     */
    private String receivetime;

    public String getCouponid() {
        return couponid;
    }

    public void setCouponid(String couponid) {
        this.couponid = couponid;
    }

    public String getCategoryid() {
        return categoryid;
    }

    public void setCategoryid(String categoryid) {
        this.categoryid = categoryid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getTagname() {
        return tagname;
    }

    public void setTagname(String tagname) {
        this.tagname = tagname;
    }

    public String getAmount() {
        return amount;
    }

    public void setAmount(String amount) {
        this.amount = amount;
    }

    public String getCanreceivecount() {
        return canreceivecount;
    }

    public void setCanreceivecount(String canreceivecount) {
        this.canreceivecount = canreceivecount;
    }

    public String getUsecsid() {
        return usecsid;
    }

    public void setUsecsid(String usecsid) {
        this.usecsid = usecsid;
    }

    public String getMoneystart() {
        return moneystart;
    }

    public void setMoneystart(String moneystart) {
        this.moneystart = moneystart;
    }

    public String getValidday() {
        return validday;
    }

    public void setValidday(String validday) {
        this.validday = validday;
    }

    public String getMycouponid() {
        return mycouponid;
    }

    public void setMycouponid(String mycouponid) {
        this.mycouponid = mycouponid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getSnum() {
        return snum;
    }

    public void setSnum(String snum) {
        this.snum = snum;
    }

    public int getUsestatus() {
        return usestatus;
    }

    public void setUsestatus(int usestatus) {
        this.usestatus = usestatus;
    }

    public String getReceivetime() {
        return receivetime;
    }

    public void setReceivetime(String receivetime) {
        this.receivetime = receivetime;
    }
}
