/*
 * Card image descriptor copied from a protobuf struct: aspect ratio and resource url, each taken
 * only when present, so absent fields stay 0.0 and null.
 */
package com.dorvinia.cylavik.common.base.models.bean;

import com.zentezo.zalnera.ZalneRaBusiness;

public class LiveEntertainmentAuthCard {

    public LiveEntertainmentAuthCard() {
    }

    /**
     * 宽高比例
     */
    public double aspectRatio;

    /**
     * 卡片资源url
     */
    public String authCardUrl;

    public LiveEntertainmentAuthCard(ZalneRaBusiness.structPPEntertainmentAuthCard pbAuthCard) {
        if (pbAuthCard.hasAspectRatio()) {
            this.aspectRatio = pbAuthCard.getAspectRatio();
        }
        if (pbAuthCard.hasAuthCardUrl()) {
            this.authCardUrl = pbAuthCard.getAuthCardUrl();
        }
    }
}
