// Stand-in for the emoji store SDK's AdBannerInfoBean: the banner's package list (empty unless set).
package com.melink.bqmmsdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class AdBannerInfoBean implements Serializable {
    private List<EmojiPackage> emojiPackages = new ArrayList<EmojiPackage>();

    public List<EmojiPackage> getEmojiPackages() {
        return emojiPackages;
    }

    public void setEmojiPackages(List<EmojiPackage> emojiPackages) {
        this.emojiPackages = emojiPackages;
    }
}
