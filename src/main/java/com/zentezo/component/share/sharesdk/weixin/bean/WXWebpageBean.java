/*
 * Holds a WeChat web-page share and turns it into a plain-text send intent. The text is the
 * non-empty values among title, description and webpageUrl, joined by line breaks, and the title
 * also becomes the subject.
 */
package com.zentezo.component.share.sharesdk.weixin.bean;

import android.content.Intent;

import com.zentezo.component.share.lzsharebase.bean.LzShareBean;

/**
 * A web page for WeChat, with a thumbnail; scene 0 chat, 1 moments, 2 favourites.
 */
public class WXWebpageBean extends LzShareBean {
    private String title;
    private String description;
    private String webpageUrl;
    private String thumbPath;
    private int scene;

    @Override
    public Intent toSendIntent() {
        // Title "Guide", an empty description and webpageUrl "u" give the text "Guide\nu". A null
        // title leaves the subject out, and the text then starts at the description.
        return textIntent(title, title, description, webpageUrl);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public String getWebpageUrl() {
        return webpageUrl;
    }

    public void setWebpageUrl(String webpageUrl) {
        this.webpageUrl = webpageUrl;
    }

    public String getThumbPath() {
        return thumbPath;
    }

    public void setThumbPath(String thumbPath) {
        this.thumbPath = thumbPath;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
