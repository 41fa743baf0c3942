/*
 * Describes one media file to fetch for a splash ad. The constructor takes a SplashAdPreloadData
 * and a type flag that selects its image or video URL. It then hashes that URL with
 * CryptoUtils.md5, the same call SplashAdPreloadData.toString prints.
 */
package com.zentezo.hy.basic.splashAd.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import app.common.CryptoUtils;

public class AdDownloadItem {

    public static int TYPE_IMAGE = 1;
    public static int TYPE_VIDEO = 2;

    /**
     * Taken from the clock at construction, so items made in the same millisecond share an id.
     */
    public long id = System.currentTimeMillis();

    public long splashId;

    public String url;

    public String md5;

    public int urlType;

    public AdDownloadItem(SplashAdPreloadData splashAdPreloadData, int type) {
        urlType = type;
        splashId = splashAdPreloadData.splashId;
        // Any type other than TYPE_IMAGE, even 0, picks the video URL; the md5 below hashes that
        // URL string, not the downloaded file.
        url = type == TYPE_IMAGE ? splashAdPreloadData.imageUrl : splashAdPreloadData.videoUrl;
        md5 = CryptoUtils.md5(type == TYPE_IMAGE ? splashAdPreloadData.imageUrl : splashAdPreloadData.videoUrl);
    }

    @Override
    public String toString() {
        MethodTracer.i(48531);
        StringBuilder stringBuilder = new StringBuilder("AdDownloadItem{");
        stringBuilder.append(", urlType=").append(urlType);
        stringBuilder.append(", id=").append(id);
        stringBuilder.append(", splashId=").append(splashId);
        stringBuilder.append(", url='").append(url).append('\'');
        stringBuilder.append(", md5='").append(md5).append('\'');
        stringBuilder.append('}');
        String result = stringBuilder.toString();
        MethodTracer.o(48531);
        return result;
    }
}
