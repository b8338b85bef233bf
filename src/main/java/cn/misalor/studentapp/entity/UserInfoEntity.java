/*
 * Holds one user's profile: ids and contact data, names, gender, avatar, birthday, a region, two
 * int flags, a teacher marker, and a set of exam choices with ids, some names and a separate exam
 * region. All values are stored as given through plain getters and setters; nothing checks formats
 * or keeps fields consistent with each other. String fields stay null until set and the two int
 * fields start at 0.
 */
package cn.misalor.studentapp.entity;

/**
 * 用户信息
 * Same fields as the cached UserBean. gender is "1" or "2"; birthday is 6-digit text;
 * havepassword and showspecialicon are 1 when set.
 */
public class UserInfoEntity {

    /**
     * uid is kept as text, and no code here tells a real id from an empty one.
     */
    private String uid;
    private String phonenumber;
    private String nickname;
    private String truename;
    /**
     * gender is a string, so comparisons must use text like "1" rather than numbers.
     */
    private String gender;
    private String avatar;
    /**
     * birthday is free text; nothing here checks its length or parses it into a date.
     */
    private String birthday;
    /**
     * province, city and area are independent of examprovince, examcity and examarea; setting one
     * group does not change the other.
     */
    private String province;
    private String city;
    private String area;
    /**
     * havepassword and showspecialicon are ints, so an object that never had them set reads 0, the
     * not-set value.
     */
    private int havepassword;
    private int showspecialicon;
    /**
     * isteacher is a String flag, unlike the two int flags above, so checks on it must compare
     * text.
     */
    private String isteacher;
    /**
     * examtypeid and examsectionid each come with a matching name field; keeping id and name in
     * step is up to the caller, since each setter changes only one of them.
     */
    private String examtypeid;
    private String examtypename;
    private String examsectionid;
    private String examsectionname;
    /**
     * examdirectionid, exammodeid and examsubjectid have no name fields, so this object carries
     * only ids for them.
     */
    private String examdirectionid;
    private String exammodeid;
    private String examsubjectid;
    private String examprovince;
    private String examcity;
    private String examarea;

    public String getUid() {
        return uid;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }

    public String getPhonenumber() {
        return phonenumber;
    }

    public void setPhonenumber(String phonenumber) {
        this.phonenumber = phonenumber;
    }

    public String getNickname() {
        return nickname;
    }

    public void setNickname(String nickname) {
        this.nickname = nickname;
    }

    public String getTruename() {
        return truename;
    }

    public void setTruename(String truename) {
        this.truename = truename;
    }

    public String getGender() {
        return gender;
    }

    public void setGender(String gender) {
        this.gender = gender;
    }

    public String getAvatar() {
        return avatar;
    }

    public void setAvatar(String avatar) {
        this.avatar = avatar;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public String getProvince() {
        return province;
    }

    public void setProvince(String province) {
        this.province = province;
    }

    public String getCity() {
        return city;
    }

    public void setCity(String city) {
        this.city = city;
    }

    public String getArea() {
        return area;
    }

    public void setArea(String area) {
        this.area = area;
    }

    public int getHavepassword() {
        return havepassword;
    }

    public void setHavepassword(int havepassword) {
        this.havepassword = havepassword;
    }

    public int getShowspecialicon() {
        return showspecialicon;
    }

    public void setShowspecialicon(int showspecialicon) {
        this.showspecialicon = showspecialicon;
    }

    public String getIsteacher() {
        return isteacher;
    }

    public void setIsteacher(String isteacher) {
        this.isteacher = isteacher;
    }

    public String getExamtypeid() {
        return examtypeid;
    }

    public void setExamtypeid(String examtypeid) {
        this.examtypeid = examtypeid;
    }

    public String getExamtypename() {
        return examtypename;
    }

    public void setExamtypename(String examtypename) {
        this.examtypename = examtypename;
    }

    public String getExamsectionid() {
        return examsectionid;
    }

    public void setExamsectionid(String examsectionid) {
        this.examsectionid = examsectionid;
    }

    public String getExamsectionname() {
        return examsectionname;
    }

    public void setExamsectionname(String examsectionname) {
        this.examsectionname = examsectionname;
    }

    public String getExamdirectionid() {
        return examdirectionid;
    }

    public void setExamdirectionid(String examdirectionid) {
        this.examdirectionid = examdirectionid;
    }

    public String getExammodeid() {
        return exammodeid;
    }

    public void setExammodeid(String exammodeid) {
        this.exammodeid = exammodeid;
    }

    public String getExamsubjectid() {
        return examsubjectid;
    }

    public void setExamsubjectid(String examsubjectid) {
        this.examsubjectid = examsubjectid;
    }

    public String getExamprovince() {
        return examprovince;
    }

    public void setExamprovince(String examprovince) {
        this.examprovince = examprovince;
    }

    public String getExamcity() {
        return examcity;
    }

    public void setExamcity(String examcity) {
        this.examcity = examcity;
    }

    public String getExamarea() {
        return examarea;
    }

    public void setExamarea(String examarea) {
        this.examarea = examarea;
    }
}
