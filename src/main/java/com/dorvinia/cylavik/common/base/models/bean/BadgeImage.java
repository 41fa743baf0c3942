/*
 * Serializable badge image holding a URL, aspect ratio, width and height, optionally filled from a
 * protobuf badgeImage.
 */
package com.dorvinia.cylavik.common.base.models.bean;

import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;

import java.io.Serializable;

/**
 *  徽条图片
 */
public class BadgeImage implements Serializable {

    public float badgeAspect;
    public String badgeUrl;
    public int width;
    public int height;

    public BadgeImage() {

    }

    @Override
    public String toString() {
        MethodTracer.enter(12976);
        String stringBuilder = "BadgeImage{" + "badgeUrl='" + badgeUrl + '\'' +
                ", badgeAspect=" + badgeAspect +
                '}';
        MethodTracer.exit(12976);
        return stringBuilder;
    }

    /**
     * Copies only the aspect and the URL, each only when present, so width and height stay 0.
     */
    public BadgeImage(LZModelsPtlbuf.badgeImage pbBadgeImage){
       if (pbBadgeImage.hasBadgeAspect()){
           this.badgeAspect = pbBadgeImage.getBadgeAspect();
       }
       if (pbBadgeImage.hasBadgeUrl()){
           this.badgeUrl = pbBadgeImage.getBadgeUrl();
       }
    }
}
