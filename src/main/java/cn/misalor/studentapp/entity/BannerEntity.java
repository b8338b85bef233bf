package cn.misalor.studentapp.entity;

/**
 * 首页轮播图
 * type is "courseset", "h5url" or "aiexam"; content holds the course id or the URL.
 */
public class BannerEntity {

    private String picurl;
    private String type;
    private String content;

    public String getPicurl() {
        return picurl;
    }

    public void setPicurl(String picurl) {
        this.picurl = picurl;
    }

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getContent() {
        return content;
    }

    public void setContent(String content) {
        this.content = content;
    }
}
