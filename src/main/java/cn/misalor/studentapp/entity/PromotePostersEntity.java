package cn.misalor.studentapp.entity;

import java.io.Serializable;

/**
 * 推广海报模板
 * Put into a Bundle, hence Serializable.
 */
public class PromotePostersEntity implements Serializable {

    private String title;
    /**
     * Poster image URL.
     */
    private String url;

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getUrl() {
        return url;
    }

    public void setUrl(String url) {
        this.url = url;
    }
}
