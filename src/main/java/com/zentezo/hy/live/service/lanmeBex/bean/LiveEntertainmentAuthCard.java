/*
 * Holds an auth card image URL and its aspect ratio, copied from a structPPEntertainmentAuthCard
 * message. Fields the message lacks keep their defaults of 0 and null.
 */
package com.zentezo.hy.live.service.lanmeBex.bean;

import com.zentezo.zalnera.ZalneRaBusiness;

/**
 * 艺人认证牌
 */
public class LiveEntertainmentAuthCard {

    public double aspectRatio;
    public String authCardUrl;


    public LiveEntertainmentAuthCard() {

    }

    public LiveEntertainmentAuthCard(ZalneRaBusiness.structPPEntertainmentAuthCard authCard) {
        if (authCard.hasAspectRatio()) {
            aspectRatio = authCard.getAspectRatio();
        }
        if (authCard.hasAuthCardUrl()) {
            authCardUrl = authCard.getAuthCardUrl();
        }

    }

}
