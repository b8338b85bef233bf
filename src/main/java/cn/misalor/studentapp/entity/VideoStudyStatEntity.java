/*
 * Plain holder for video study statistics, kept as six strings with a getter and a setter each and
 * no validation or conversion. Every field starts as null, so a getter returns null for any value
 * that was never set. Numeric-looking values stay as strings, and callers parse them when they
 * need numbers.
 */
package cn.misalor.studentapp.entity;

public class VideoStudyStatEntity {
    private String todaytotal;
    private String recordvideo;
    private String livevideo;
    private String day30total;
    private String totalvideostudy;
    private String totaldays;

    public String getTodaytotal() {
        return todaytotal;
    }

    public void setTodaytotal(String todaytotal) {
        this.todaytotal = todaytotal;
    }

    public String getRecordvideo() {
        return recordvideo;
    }

    public void setRecordvideo(String recordvideo) {
        this.recordvideo = recordvideo;
    }

    public String getLivevideo() {
        return livevideo;
    }

    public void setLivevideo(String livevideo) {
        this.livevideo = livevideo;
    }

    public String getDay30total() {
        return day30total;
    }

    public void setDay30total(String day30total) {
        this.day30total = day30total;
    }

    public String getTotalvideostudy() {
        return totalvideostudy;
    }

    public void setTotalvideostudy(String totalvideostudy) {
        this.totalvideostudy = totalvideostudy;
    }

    public String getTotaldays() {
        return totaldays;
    }

    public void setTotaldays(String totaldays) {
        this.totaldays = totaldays;
    }
}
