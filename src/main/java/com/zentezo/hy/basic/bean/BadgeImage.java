/*
 * Serializable badge description filled from a protocol badge image; toString reports only the URL
 * and aspect.
 */
package com.zentezo.hy.basic.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.Serializable;

public class BadgeImage implements Serializable {

    public String badgeUrl;
    public float badgeAspect;
    /**
     * Neither constructor sets width or height, so both start at 0.
     */
    public int width;
    public int height;
    public String clickAction;

    public BadgeImage() {}

    @Override
    public String toString() {
        MethodTracer.i(47910);
        String badgeImageEntity = "BadgeImage{" +
                "badgeUrl='" + badgeUrl + '\'' +
                ", badgeAspect=" + badgeAspect +
                '}';
        MethodTracer.o(47910);
        return badgeImageEntity;
    }

    /**
     * Copies only the fields the message marks present; absent ones keep null or 0.
     */
    public BadgeImage(LZModelsPtlbuf.badgeImage badgeImage) {
        if (badgeImage.hasBadgeAspect()) {
            badgeAspect = badgeImage.getBadgeAspect();
        }

        if (badgeImage.hasBadgeUrl()) {
            badgeUrl = badgeImage.getBadgeUrl();
        }
        if (badgeImage.hasAction()) {
            clickAction = badgeImage.getAction();
        }
    }
}
