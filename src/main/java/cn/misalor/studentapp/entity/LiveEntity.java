/*
 * Pairs a sesectionid with a liveplayurl, both Strings that stay null until set, with no format
 * check on the URL.
 */
package cn.misalor.studentapp.entity;

/*
*直播实体类
*
 */
public class LiveEntity {

    private String sesectionid;
    private String liveplayurl;

    public String getSesectionid() {
        return sesectionid;
    }

    public void setSesectionid(String sesectionid) {
        this.sesectionid = sesectionid;
    }

    public String getLiveplayurl() {
        return liveplayurl;
    }

    public void setLiveplayurl(String liveplayurl) {
        this.liveplayurl = liveplayurl;
    }
}
