/*
 * Holds one student's avatar, nickname and phone number with plain accessors and no checks; it
 * mirrors PromoterEntity field for field but is a distinct type.
 */
package cn.misalor.studentapp.entity;

/**
 * 推广学员
 */
public class StudentEntity {

    private String avatar;
    private String nickname;
    private String phonenumber;

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }
}
