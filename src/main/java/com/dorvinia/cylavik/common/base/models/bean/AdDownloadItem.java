/*
 * Describes one splash-ad resource to preload. The constructor picks the image or video URL from
 * the preload data by type, stores that URL's MD5, and uses the creation time in milliseconds as
 * the id.
 */
package com.dorvinia.cylavik.common.base.models.bean;

import app.common.CryptoUtils;
import com.zentezo.hy.basic.splashAd.bean.SplashAdPreloadData;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

/**
 * 广告预下载项 ，开屏资源预下载
 */
public class AdDownloadItem {


    public int urlType;

    public long id;
    public long splashId;
    public String url;
    public String md5;

    public AdDownloadItem(SplashAdPreloadData splashAdPreloadData, int type) {
        // Two items built within the same millisecond get the same id.
        this.id = System.currentTimeMillis();
        this.urlType = type;
        this.splashId = splashAdPreloadData.splashId;
        // Any type other than TYPE_IMAGE, not only TYPE_VIDEO, selects videoUrl; the MD5 is
        // computed from the same chosen URL.
        this.url = type == TYPE_IMAGE ? splashAdPreloadData.imageUrl : splashAdPreloadData.videoUrl;
        this.md5 = CryptoUtils.md5(type == TYPE_IMAGE ? splashAdPreloadData.imageUrl : splashAdPreloadData.videoUrl);
    }

    public static int TYPE_IMAGE = 1;

    public static int TYPE_VIDEO = 2;

    @Override
    public String toString() {
        MethodTracer.enter(49655);
        String stringBuilder = "AdDownloadItem{" + ", urlType=" + urlType +
                ", id=" + id +
                ", splashId=" + splashId +
                ", url='" + url + '\'' +
                ", md5='" + md5 + '\'' +
                '}';
        MethodTracer.exit(49655);
        return stringBuilder;
    }
}
