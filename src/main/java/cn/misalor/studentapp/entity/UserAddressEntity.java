/*
 * One address record: ids, receiver name and phone, area and detail text, a default flag, and an
 * add time held twice. It implements Serializable and holds only Strings and ints, so an instance
 * can go through Java serialization whole.
 */
package cn.misalor.studentapp.entity;

import java.io.Serializable;

/**
 * 用户地址
 */
public class UserAddressEntity implements Serializable {

    private String addrid;
    private String uid;
    private String receivername;
    private String phonenumber;
    private String userarea;
    private String addressdetail;
    /**
     * An int flag with no range check; nothing in this class ensures that only one address per
     * user is marked as default.
     */
    private int isdefault;
    /**
     * addtimeint and addtime both describe the add time but are set separately and never synced
     * here. As a signed 32-bit int, addtimeint holds at most 2147483647.
     */
    private int addtimeint;
    private String addtime;

    public String getAddrid() {
        return addrid;
    }

    public void setAddrid(String addrid) {
        this.addrid = addrid;
    }

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getReceivername() {
        return receivername;
    }

    public void setReceivername(String receivername) {
        this.receivername = receivername;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getUserarea() {
        return userarea;
    }

    public void setUserarea(String userarea) {
        this.userarea = userarea;
    }

    public String getAddressdetail() {
        return addressdetail;
    }

    public void setAddressdetail(String addressdetail) {
        this.addressdetail = addressdetail;
    }

    public String getAddtime() {
        return addtime;
    }

    public void setAddtime(String addtime) {
        this.addtime = addtime;
    }

    public int getIsdefault() {
        return isdefault;
    }

    public void setIsdefault(int isdefault) {
        this.isdefault = isdefault;
    }

    public int getAddtimeint() {
        return addtimeint;
    }

    public void setAddtimeint(int addtimeint) {
        this.addtimeint = addtimeint;
    }
}
