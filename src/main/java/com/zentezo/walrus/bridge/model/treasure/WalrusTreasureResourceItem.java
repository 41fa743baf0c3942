/*
 * Holds one treasure gift's ids, effect type and avatar layers as plain get/set pairs with no
 * checks. Every field starts null and every setter accepts null. The effect and image ids name
 * what is fetched, while effectFilePath and imageFilePath hold where the downloaded files were
 * put, so both stay null until a caller sets them.
 */
package com.zentezo.walrus.bridge.model.treasure;

import com.zentezo.walrus.bridge.model.avatareffect.WalrusAvatarEffectInfoItem;

/**
 * One gift of a treasure (the base gift or a target gift) with the local paths of its downloaded
 * effect and image.
 */
public class WalrusTreasureResourceItem {

    private String giftId;
    private String effectId;
    private String effectType;
    private String imageId;
    /**
     * Parsed avatar layers for this gift; null when the gift's config gave none or nothing set it.
     */
    private WalrusAvatarEffectInfoItem avatarEffect;
    /**
     * Local path of the effect file, not its url; readers must expect null before download.
     */
    private String effectFilePath;
    private String imageFilePath;

    public String getGiftId() {
        return giftId;
    }

    public void setGiftId(String giftId) {
        this.giftId = giftId;
    }

    public String getEffectId() {
        return effectId;
    }

    public void setEffectId(String effectId) {
        this.effectId = effectId;
    }

    public String getEffectType() {
        return effectType;
    }

    public void setEffectType(String effectType) {
        this.effectType = effectType;
    }

    public String getImageId() {
        return imageId;
    }

    public void setImageId(String imageId) {
        this.imageId = imageId;
    }

    public WalrusAvatarEffectInfoItem getAvatarEffect() {
        return avatarEffect;
    }

    public void setAvatarEffect(WalrusAvatarEffectInfoItem avatarEffect) {
        this.avatarEffect = avatarEffect;
    }

    public String getEffectFilePath() {
        return effectFilePath;
    }

    public void setEffectFilePath(String effectFilePath) {
        this.effectFilePath = effectFilePath;
    }

    public String getImageFilePath() {
        return imageFilePath;
    }

    public void setImageFilePath(String imageFilePath) {
        this.imageFilePath = imageFilePath;
    }
}
