/*
 * Holds a video id together with int total-duration and position values, exposed through plain
 * accessors. The duration accessors are named getTotalDuration/setTotalDuration while the field is
 * totalduration.
 */
package cn.misalor.studentapp.entity;

public class VideoPositionEntity {
	private String videoid;
	private int totalduration;
	private int position;
	public int getTotalDuration() {
		return totalduration;
	}
	public void setTotalDuration(int totalduration) {
		this.totalduration = totalduration;
	}
	public int getPosition() {
		return position;
	}
	public void setPosition(int position) {
		this.position = position;
	}
	public String getVideoid() {
		return videoid;
	}
	public void setVideoid(String videoid) {
		this.videoid = videoid;
	}
}
