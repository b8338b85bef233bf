/*
 * Holds one banner's image url, a type string and a csid, with plain accessors.
 */
package cn.misalor.studentapp.entity;

/**
 * 消息中心轮播图
 * type "1" opens the course csid.
 */
public class NoticeBannerEntity {

    private String url;
    private String type;
    /**
     * csid may be unset for banners of other types, so read it only after checking type.
     */
    private String csid;

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getCsid() {
        return csid;
    }

    public void setCsid(String csid) {
        this.csid = csid;
    }
}
