/*
 * Holds a WeChat image share and turns it into a send intent through imageIntent, with title as
 * the subject. The WeChat app that opens comes from the platform number given to
 * LzBeanShareBuilder; every WeChat platform maps to the same package.
 */
package com.zentezo.component.share.sharesdk.weixin.bean;

import android.content.Intent;

import com.zentezo.component.share.lzsharebase.bean.LzShareBean;

/**
 * A local image for WeChat; scene 0 chat, 1 moments, 2 favourites.
 */
public class WXImageBean extends LzShareBean {
    private String title;
    private String description;
    private String imagePath;
    private int scene;

    @Override
    public Intent toSendIntent() {
        return imageIntent(title, imagePath);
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

    public String getImagePath() {
        return imagePath;
    }

    public void setImagePath(String imagePath) {
        this.imagePath = imagePath;
    }

    public int getScene() {
        return scene;
    }

    public void setScene(int scene) {
        this.scene = scene;
    }
}
