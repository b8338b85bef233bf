/*
 * A mutable record of one entry with a time, a site name, a user and an int state; the fields
 * carry an m prefix that the accessors drop.
 */
package cn.misalor.studentapp.entity;

public class PatrolItem {


	/**
	 * 检查时间
	 */
	private String mTime;

	public String getTime() {
		return mTime;
	}

	public void setTime(String mTime) {
		this.mTime = mTime;
	}

	/**
	 * 场地
	 */
	private String mFactoryName;

	public String getFactoryName() {
		return mFactoryName;
	}

	public void setFactoryName(String mFactoryName) {
		this.mFactoryName = mFactoryName;
	}

	private String mUser;

	public String getUser() {
		return mUser;
	}

	public void setUser(String mUser) {
		this.mUser = mUser;
	}

	/**
	 * An int that is 0 until setState is called; any value is accepted without a check.
	 */
	private int mState;

	public int getState() {
		return mState;
	}

	public void setState(int mState) {
		this.mState = mState;
	}

}
