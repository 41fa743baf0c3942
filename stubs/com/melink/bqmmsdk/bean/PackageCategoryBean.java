// Stand-in for the emoji store SDK's PackageCategoryBean: a category name and its package list (empty unless set).
package com.melink.bqmmsdk.bean;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class PackageCategoryBean implements Serializable {
    private String categoryName;
    private List<EmojiPackage> emojiPackages = new ArrayList<EmojiPackage>();

    public String getCategoryName() {
        return categoryName;
    }

    public void setCategoryName(String categoryName) {
        this.categoryName = categoryName;
    }

    public List<EmojiPackage> getEmojiPackages() {
        return emojiPackages;
    }

    public void setEmojiPackages(List<EmojiPackage> emojiPackages) {
        this.emojiPackages = emojiPackages;
    }
}
