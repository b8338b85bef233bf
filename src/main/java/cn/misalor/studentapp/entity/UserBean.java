/*
 * Persists the user's profile in the app-private shared-preferences file "misalor_student", with
 * one entry per field stored under a key equal to the field name. Every setter writes through the
 * shared editor and commits synchronously, then copies the value into the matching instance field.
 * Every getter reads from preferences rather than from those fields, so separate UserBean
 * instances on the same file see each other's committed writes. String getters return "" for an
 * absent or empty entry, and getHavepassword returns 0 when the entry is absent.
 */
package cn.misalor.studentapp.entity;

import android.content.Context;
import android.content.SharedPreferences;

import cn.misalor.studentapp.utils.StringUtils;

public class UserBean {
	
	private Context context;
	
	private SharedPreferences mySharedPreferences;
	/**
	 * One editor is created per instance and reused by every setter and remover. Each of them
	 * commits right after its single change, so no edit stays pending between calls.
	 */
	private SharedPreferences.Editor editor;
	
	/**
	 * These fields hold the last value passed to each setter on this instance. The getters never
	 * read them, so they can differ from what another instance has committed to the same file.
	 */
	private String uid;//用户id
	private String ssotoken;//登录授权
	private String nickname;//昵称
	private String truename;//真实姓名
	private String gender;//性别
	private String examtypeid;//考试类型ID
	private String examtypename;//考试类型名称
	private String examsectionid;//学段ID
	private String examsectionname;//学段名称
	private String avatar;//用户头像
	private String examdirectionid;//考试类科ID
	private String exammodeid;//考试模式ID
	private String examsubjectid;//考试科目ID
	private String examprovince;//省
	private String examcity;//所在城市
	private String examarea;//所在地区
	/**
	 * This is the only value stored with putInt/getInt; all the others are strings.
	 */
	private int havepassword;//是否设置登录密码
	private String phonenumber;//手机号
	private String isteacher;//是否为老师
	private String birthday;//生日


	/**
	 * The file is looked up by name, so any Context of the app reaches the same stored data.
	 */
	public UserBean(Context context){
		this.context=context;
		mySharedPreferences = context.getSharedPreferences("misalor_student", Context.MODE_PRIVATE);
		editor = mySharedPreferences.edit();
	}
	/**
	 * clear() removes every key in the file, not only the ones listed above. Afterwards every
	 * string getter returns "" and getHavepassword returns 0.
	 */
	public void clearAllData(){
		editor.clear();
		editor.commit();
	}
	/**
	 * Removes only the uid entry; the token and the other profile entries remain.
	 */
	public void removeUId(){
		editor.remove("uid");
		editor.commit();
	}
	/**
	 * Removes only the token entry; uid and the other profile entries remain.
	 */
	public void removeSSOToken(){
		editor.remove("ssotoken");
		editor.commit();
	}

	/**
	 * Reads the key with "" as the default and lets StringUtils.isEmpty decide the empty case;
	 * otherwise it reads the key again and returns that value. Example: after setUid(null),
	 * SharedPreferences treats the null put as a remove, so this returns "".
	 */
	public String getUid() {
		String value=mySharedPreferences.getString("uid", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("uid", "");
	}
	/**
	 * commit() persists synchronously on the calling thread before the in-memory field is updated,
	 * so avoid calling it on a thread where disk I/O must not block.
	 */
	public void setUid(String uid) {
		editor.putString("uid",uid);
		editor.commit();
		this.uid = uid;
	}
	
	/**
	 * Uses the same read pattern as getUid, under the key "ssotoken".
	 */
	public String getSsotoken() {
		String value=mySharedPreferences.getString("ssotoken", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("ssotoken", "");
	}
	public void setSsotoken(String ssotoken) {
		editor.putString("ssotoken",ssotoken);
		editor.commit();
		this.ssotoken = ssotoken;
	}
	
	public String getNickname() {
		String value=mySharedPreferences.getString("nickname", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("nickname", "");
	}
	public void setNickname(String nickname) {
		editor.putString("nickname",nickname);
		editor.commit();
		this.nickname = nickname;
	}
	
	public String getTruename() {
		String value=mySharedPreferences.getString("truename", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("truename", "");
	}
	public void setTruename(String truename) {
		editor.putString("truename",truename);
		editor.commit();
		this.truename = truename;
	}
	
	public String getGender() {
		String value=mySharedPreferences.getString("gender", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("gender", "");
	}
	public void setGender(String gender) {
		editor.putString("gender",gender);
		editor.commit();
		this.gender = gender;
	}
	
	/**
	 * Uses the same two-read pattern as the other string getters; only the key differs.
	 */
	public String getExamtypeid() {
		String value=mySharedPreferences.getString("examtypeid", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
		return mySharedPreferences.getString("examtypeid", "");
	}
	public void setExamtypeid(String examtypeid) {
		editor.putString("examtypeid",examtypeid);
		editor.commit();
		this.examtypeid = examtypeid;
	}
	
	public String getExamtypename() {
		String value=mySharedPreferences.getString("examtypename", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("examtypename", "");
	}
	public void setExamtypename(String examtypename) {
		editor.putString("examtypename",examtypename);
		editor.commit();
		this.examtypename = examtypename;
	}
	
	public String getExamsectionid() {
		String value=mySharedPreferences.getString("examsectionid", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("examsectionid", "");
	}
	public void setExamsectionid(String examsectionid) {
		editor.putString("examsectionid",examsectionid);
		editor.commit();
		this.examsectionid = examsectionid;
	}
	
	public String getExamsectionname() {
		String value=mySharedPreferences.getString("examsectionname", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("examsectionname", "");
	}
	public void setExamsectionname(String examsectionname) {
		editor.putString("examsectionname",examsectionname);
		editor.commit();
		this.examsectionname = examsectionname;
	}
	
	public String getAvatar() {
		String value=mySharedPreferences.getString("avatar", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("avatar", "");
	}
	public void setAvatar(String avatar) {
		editor.putString("avatar",avatar);
		editor.commit();
		this.avatar = avatar;
	}
	
	public String getExamdirectionid() {
		String value=mySharedPreferences.getString("examdirectionid", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("examdirectionid", "");
	}
	public void setExamdirectionid(String examdirectionid) {
		editor.putString("examdirectionid",examdirectionid);
		editor.commit();
		this.examdirectionid = examdirectionid;
	}
	
	public String getExammodeid() {
		String value=mySharedPreferences.getString("exammodeid", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("exammodeid", "");
	}
	public void setExammodeid(String exammodeid) {
		editor.putString("exammodeid",exammodeid);
		editor.commit();
		this.exammodeid = exammodeid;
	}
	
	public String getExamsubjectid() {
		String value=mySharedPreferences.getString("examsubjectid", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("examsubjectid", "");
	}
	public void setExamsubjectid(String examsubjectid) {
		editor.putString("examsubjectid",examsubjectid);
		editor.commit();
		this.examsubjectid = examsubjectid;
	}
	
	public String getExamprovince() {
		String value=mySharedPreferences.getString("examprovince", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("examprovince", "");
	}
	public void setExamprovince(String examprovince) {
		editor.putString("examprovince",examprovince);
		editor.commit();
		this.examprovince = examprovince;
	}
	
	public String getExamcity() {
		String value=mySharedPreferences.getString("examcity", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("examcity", "");
	}
	public void setExamcity(String examcity) {
		editor.putString("examcity",examcity);
		editor.commit();
		this.examcity = examcity;
	}
	
	public String getExamarea() {
		String value=mySharedPreferences.getString("examarea", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("examarea", "");
	}
	public void setExamarea(String examarea) {
		editor.putString("examarea",examarea);
		editor.commit();
		this.examarea = examarea;
	}
	
	/**
	 * Unlike the string getters, this has no empty check. The default 0 comes back when the key
	 * was never written or after clearAllData.
	 */
	public int getHavepassword() {
		return mySharedPreferences.getInt("havepassword", 0);
	}
	/**
	 * Any int is stored as given; no range is enforced here.
	 */
	public void setHavepassword(int havepassword) {
		editor.putInt("havepassword",havepassword);
		editor.commit();
		this.havepassword = havepassword;
	}	
	
	public String getPhonenumber() {
		String value=mySharedPreferences.getString("phonenumber", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("phonenumber", "");
	}
	public void setPhonenumber(String phonenumber) {
		editor.putString("phonenumber",phonenumber);
		editor.commit();
		this.phonenumber = phonenumber;
	}
	
	/**
	 * This is a string, not a boolean, so callers compare its text.
	 */
	public String getIsteacher() {
		String value=mySharedPreferences.getString("isteacher", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("isteacher", "");
	}
	public void setIsteacher(String isteacher) {
		editor.putString("isteacher",isteacher);
		editor.commit();
		this.isteacher = isteacher;
	}	
	public String getBirthday() {
		String value=mySharedPreferences.getString("birthday", "");
		if(StringUtils.isEmpty(value))
			return "";
		else
			return mySharedPreferences.getString("birthday", "");
	}
	/**
	 * The value is stored exactly as passed; no date format is checked here.
	 */
	public void setBirthday(String birthday) {
		editor.putString("birthday",birthday);
		editor.commit();
		this.birthday = birthday;
	}
}
