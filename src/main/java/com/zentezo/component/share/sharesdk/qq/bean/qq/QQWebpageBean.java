/*
 * Holds a QQ web-page share and turns it into a plain-text ACTION_SEND intent through textIntent,
 * which builds the text from whichever of title, summary and targetUrl are non-empty.
 */
package com.zentezo.component.share.sharesdk.qq.bean.qq;

import android.content.Intent;

import com.zentezo.component.share.lzsharebase.bean.LzShareBean;

/**
 * A web page for a QQ chat: title, summary, page address and picture.
 */
public class QQWebpageBean extends LzShareBean {
    private String title;
    private String summary;
    private String targetUrl;
    private String imageUrl;

    @Override
    public Intent toSendIntent() {
        // The title is passed twice, as the subject and as the first line: with title "News", no
        // summary and targetUrl "u", the subject is "News" and the text is "News\nu".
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

    public String getImageUrl() {
        return imageUrl;
    }

    public void setImageUrl(String imageUrl) {
        this.imageUrl = imageUrl;
    }
}
