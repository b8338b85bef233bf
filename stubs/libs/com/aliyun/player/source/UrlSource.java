/*
 * Stand-in for AliyunPlayer's UrlSource, written for this project from the app's calls: a stream
 * URL or a local file path given by setUri.
 */
package com.aliyun.player.source;

public class UrlSource {

    private String uri;

    public String getUri() {
        return uri;
    }

    public void setUri(String uri) {
        this.uri = uri;
    }
}
