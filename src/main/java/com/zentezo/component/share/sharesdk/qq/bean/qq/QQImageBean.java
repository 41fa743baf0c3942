/*
 * Shares imageLocalUrl to QQ chat with no subject: imageIntent attaches a path or content/file uri
 * as a stream, and sends a web address or an empty value as text.
 */
package com.zentezo.component.share.sharesdk.qq.bean.qq;

import android.content.Intent;

import com.zentezo.component.share.lzsharebase.bean.LzShareBean;

/**
 * A local image for a QQ chat.
 */
public class QQImageBean extends LzShareBean {
    private String imageLocalUrl;

    @Override
    public Intent toSendIntent() {
        return imageIntent(null, imageLocalUrl);
    }

    public String getImageLocalUrl() {
        return imageLocalUrl;
    }

    public void setImageLocalUrl(String imageLocalUrl) {
        this.imageLocalUrl = imageLocalUrl;
    }
}
