// Stand-in for the emoji store SDK's EmojiPackage bean: a plain holder of the package fields; the lookups find no package and call back with an empty list.
package com.melink.bqmmsdk.bean;

import android.content.Context;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

public class EmojiPackage implements Serializable {
    /** Receives the packages a lookup found. */
    public interface QueryCallback {
        void onResult(List<EmojiPackage> packages);
    }

    private String guid;
    private String name;
    private String intro;
    private String banner;
    private String cover;
    private String copyright;
    private String downstate;
    private float downloadpro = -1f;
    private int promotion;
    private boolean isEmoji;

    /** Calls back at once with an empty list: the stand-in holds no packages. */
    public static void findByGUID(Context context, String guid, QueryCallback callback) {
        if (callback != null) {
            callback.onResult(new ArrayList<EmojiPackage>());
        }
    }

    /** Calls back at once with an empty list: the stand-in holds no packages. */
    public static void findByAuthor(String authorGuid, QueryCallback callback) {
        if (callback != null) {
            callback.onResult(new ArrayList<EmojiPackage>());
        }
    }

    public String getGuid() {
        return guid;
    }

    public void setGuid(String guid) {
        this.guid = guid;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIntro() {
        return intro;
    }

    public void setIntro(String intro) {
        this.intro = intro;
    }

    public String getBanner() {
        return banner;
    }

    public void setBanner(String banner) {
        this.banner = banner;
    }

    public String getCover() {
        return cover;
    }

    public void setCover(String cover) {
        this.cover = cover;
    }

    public String getCopyright() {
        return copyright;
    }

    public void setCopyright(String copyright) {
        this.copyright = copyright;
    }

    public String getDownstate() {
        return downstate;
    }

    public void setDownstate(String downstate) {
        this.downstate = downstate;
    }

    public float getDownloadpro() {
        return downloadpro;
    }

    public void setDownloadpro(float downloadpro) {
        this.downloadpro = downloadpro;
    }

    public int getPromotion() {
        return promotion;
    }

    public void setPromotion(int promotion) {
        this.promotion = promotion;
    }

    public boolean is_emoji() {
        return isEmoji;
    }

    public void set_emoji(boolean isEmoji) {
        this.isEmoji = isEmoji;
    }
}
