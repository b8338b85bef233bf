/*
 * Bundles three values, each with its own getter and setter: a list of PromotePostersEntity items
 * in tmplist, and two strings, qrcode and shareurl.
 */
package cn.misalor.studentapp.entity;

import java.util.List;

public class GetCoursePromotePostersResEntity {

    /**
     * The three fields are independent: setting one leaves the others untouched, and each stays
     * null until its setter runs.
     */
    private List<PromotePostersEntity> tmplist;
    private String qrcode;
    private String shareurl;

    public List<PromotePostersEntity> getTmplist() {
        return tmplist;
    }

    public void setTmplist(List<PromotePostersEntity> tmplist) {
        this.tmplist = tmplist;
    }

    public String getQrcode() {
        return qrcode;
    }

    public void setQrcode(String qrcode) {
        this.qrcode = qrcode;
    }

    public String getShareurl() {
        return shareurl;
    }

    public void setShareurl(String shareurl) {
        this.shareurl = shareurl;
    }
}
