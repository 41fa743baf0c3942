/*
 * Holds a QZone image post and shares it as one image through imageIntent, with title as the
 * subject; only the list's first entry is sent.
 */
package com.zentezo.component.share.sharesdk.qq.bean.qzone;

import android.content.Intent;

import com.zentezo.component.share.lzsharebase.bean.LzShareBean;

import java.util.ArrayList;

/**
 * Images published to QZone, with a title and the address they lead to. The first image is shared.
 */
public class QZonePublishImageBean extends LzShareBean {
    private String title;
    private String targetUrl;
    private ArrayList<String> imageUrlList;

    @Override
    public Intent toSendIntent() {
        // With a null or empty list, targetUrl is passed instead, and imageIntent sends it as text
        // when it is a web address. A list of "/tmp/a.png" and "/tmp/b.png" shares the file
        // /tmp/a.png as a stream.
        return imageIntent(title, imageUrlList == null || imageUrlList.isEmpty() ? targetUrl : imageUrlList.get(0));
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getTargetUrl() {
        return targetUrl;
    }

    public void setTargetUrl(String targetUrl) {
        this.targetUrl = targetUrl;
    }

    public ArrayList<String> getImageUrlList() {
        return imageUrlList;
    }

    public void setImageUrlList(ArrayList<String> imageUrlList) {
        this.imageUrlList = imageUrlList;
    }
}
