/*
 * Holds a QZone web-page share and turns it into a plain-text send intent through textIntent. The
 * picture list is held with the other fields, but the intent carries only text.
 */
package com.zentezo.component.share.sharesdk.qq.bean.qzone;

import android.content.Intent;

import com.zentezo.component.share.lzsharebase.bean.LzShareBean;

import java.util.ArrayList;

/**
 * A web page for QZone: title, summary, page address and pictures.
 */
public class QZoneWebpageBean extends LzShareBean {
    private String title;
    private String summary;
    private String targetUrl;
    private ArrayList<String> imageUrlList;

    @Override
    public Intent toSendIntent() {
        // The title serves as both the subject and the first line. Empty or null parts drop out,
        // so with only targetUrl set the text is just the address and no subject is added.
        return textIntent(title, title, summary, targetUrl);
    }

    public String getTitle() {
        return title;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public String getSummary() {
        return summary;
    }

    public void setSummary(String summary) {
        this.summary = summary;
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
