package com.dorvinia.cylavik.library.glide.model;

import android.text.TextUtils;

import com.dorvinia.cylavik.library.ImageLoaderConfig;

/**
 * A network image to load at the size of its target: Glide asks for the sized url once it knows
 * the target's width and height. extraInfo travels with the request (the request's transaction
 * id). Two models are equal when they name the same image, so Glide's caches share them.
 */
public class CustomImageSizeModel {

    private final String originUrl;
    private final String extraInfo;

    public CustomImageSizeModel(String originUrl, String extraInfo) {
        this.originUrl = originUrl;
        this.extraInfo = extraInfo;
    }

    public String getOriginUrl() {
        return originUrl;
    }

    /** The url as given, without size. */
    public String getUrl() {
        return originUrl;
    }

    public String getExtraInfo() {
        return extraInfo;
    }

    /** The url asking the server for an image that fits width x height, by the configured rule. */
    public String getSizedUrl(int width, int height) {
        if (TextUtils.isEmpty(originUrl)) {
            return originUrl;
        }
        ImageLoaderConfig.ResizeRule rule = ImageLoaderConfig.getInstance().getResizeRule();
        return rule == null ? originUrl : rule.resize(originUrl, width, height);
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        if (!(o instanceof CustomImageSizeModel)) {
            return false;
        }
        return TextUtils.equals(originUrl, ((CustomImageSizeModel) o).originUrl);
    }

    @Override
    public int hashCode() {
        return originUrl == null ? 0 : originUrl.hashCode();
    }

    @Override
    public String toString() {
        return "CustomImageSizeModel{" + originUrl + "}";
    }
}
