/*
 * Carries about-us details, such as site, contact and social account strings, the business licence
 * and the privacy agreement, as String fields with getter and setter pairs. The accessors store
 * and return values as given, with no checks or conversion, and every field reads null until its
 * setter runs.
 */
package cn.misalor.studentapp.entity;

/**
 * No constructor is declared, so the implicit no-argument one creates an instance with all fields
 * null.
 */
public class AboutUsResEntity {
    private String website;
    private String linkemail;
    /**
     * Kept as a String, so any leading zeros or separators pass through unchanged.
     */
    private String phone400;
    private String weibo;
    private String douyin;
    private String weixinsite;
    private String businesslicense;
    private String businesswww;
    private String privacyagreement;

    public String getWebsite() {
        return website;
    }

    public void setWebsite(String website) {
        this.website = website;
    }

    public String getLinkemail() {
        return linkemail;
    }

    public void setLinkemail(String linkemail) {
        this.linkemail = linkemail;
    }

    public String getPhone400() {
        return phone400;
    }

    public void setPhone400(String phone400) {
        this.phone400 = phone400;
    }

    public String getWeibo() {
        return weibo;
    }

    public void setWeibo(String weibo) {
        this.weibo = weibo;
    }

    public String getDouyin() {
        return douyin;
    }

    public void setDouyin(String douyin) {
        this.douyin = douyin;
    }

    public String getWeixinsite() {
        return weixinsite;
    }

    public void setWeixinsite(String weixinsite) {
        this.weixinsite = weixinsite;
    }

    public String getBusinesslicense() {
        return businesslicense;
    }

    public void setBusinesslicense(String businesslicense) {
        this.businesslicense = businesslicense;
    }

    public String getBusinesswww() {
        return businesswww;
    }

    public void setBusinesswww(String businesswww) {
        this.businesswww = businesswww;
    }

    public String getPrivacyagreement() {
        return privacyagreement;
    }

    public void setPrivacyagreement(String privacyagreement) {
        this.privacyagreement = privacyagreement;
    }
}
