/*
 * Resolves the folder each downloaded resource lives in and holds the download limits. Folder
 * getters are recomputed on every call: a path set for one kind is used as given, otherwise it is
 * root plus the kind's name. Request overloads choose the kind from the request's class and add
 * its resource id. The root is looked up from the app context once and then kept.
 */
package com.zentezo.walrus.download.bean;

import com.zentezo.walrus.common.WalrusContext;

import java.io.File;

/**
 * Where and how walrus resources are downloaded and kept. Every folder lies under the app's files
 * directory ("walrus/...") unless set; each kind of resource has its own folder, and one resource
 * is kept in a sub-folder named by its id. Limits are in bytes, the read timeout in seconds.
 */
public class WalrusResourceConfig {

    private String rootPath;
    private String downloadCachePath;
    private String effectCachePath;
    private String fontCachePath;
    private String avatarCachePath;
    private String imageCachePath;
    private String normalCachePath;
    private String snapshotCachePath;

    /**
     * Defaults are 200 MiB (209,715,200 bytes) for effects and 50 MiB (52,428,800 bytes) for
     * fonts.
     */
    private long maxEffectSize = 200L * 1024 * 1024;
    private long maxFontSize = 50L * 1024 * 1024;
    /**
     * Seconds, as the class comment says; the default is 15.
     */
    private int readTimeout = 15;
    private boolean progressLogEnable = false;
    /** Days a saved snapshot is kept; 0 or less keeps them all. */
    private int snapshotExpirationDays = 7;
    /**
     * The default allows three at once; a replacement set through setMaxConcurrentDown may return
     * a different count on each call.
     */
    private IMaxConcurrentDown maxConcurrentDown = new IMaxConcurrentDown() {
        @Override
        public int getMaxConcurrentCount() {
            return 3;
        }
    };

    /**
     * Resolved lazily and then kept; synchronized so two threads resolving at once store one
     * value. Because the getters never cache their result, a later setRootPath changes every
     * folder asked for after it.
     */
    private synchronized String root() {
        if (rootPath == null) {
            rootPath = new File(WalrusContext.INSTANCE.getContext().getFilesDir(), "walrus").getAbsolutePath();
        }
        return rootPath;
    }

    /**
     * A set path is not placed under the root. For example, effect with nothing set gives
     * root()/effect.
     */
    private String orDefault(String path, String name) {
        return path != null ? path : root() + File.separator + name;
    }

    /**
     * Passing null makes root() resolve the default again on its next use.
     */
    public void setRootPath(String rootPath) {
        this.rootPath = rootPath;
    }

    public String getDownloadCachePath() {
        return orDefault(downloadCachePath, "download");
    }

    public void setDownloadCachePath(String downloadCachePath) {
        this.downloadCachePath = downloadCachePath;
    }

    public String getEffectCachePath() {
        return orDefault(effectCachePath, "effect");
    }

    public void setEffectCachePath(String effectCachePath) {
        this.effectCachePath = effectCachePath;
    }

    public String getFontCachePath() {
        return orDefault(fontCachePath, "font");
    }

    public void setFontCachePath(String fontCachePath) {
        this.fontCachePath = fontCachePath;
    }

    public String getAvatarCachePath() {
        return orDefault(avatarCachePath, "avatar");
    }

    public void setAvatarCachePath(String avatarCachePath) {
        this.avatarCachePath = avatarCachePath;
    }

    public String getImageCachePath() {
        return orDefault(imageCachePath, "image");
    }

    public void setImageCachePath(String imageCachePath) {
        this.imageCachePath = imageCachePath;
    }

    public String getNormalCachePath() {
        return orDefault(normalCachePath, "normal");
    }

    public void setNormalCachePath(String normalCachePath) {
        this.normalCachePath = normalCachePath;
    }

    public String getSnapshotCachePath() {
        return orDefault(snapshotCachePath, "snapshot");
    }

    public void setSnapshotCachePath(String snapshotCachePath) {
        this.snapshotCachePath = snapshotCachePath;
    }

    /**
     * The folder resources of this kind are kept in.
     */
    public String getCachePath(WalrusResourceType type) {
        // A null type makes the switch throw NullPointerException; Normal and any other kind share
        // the normal folder.
        switch (type) {
            case Effect:
                return getEffectCachePath();
            case Font:
                return getFontCachePath();
            case Avatar:
                return getAvatarCachePath();
            case Image:
                return getImageCachePath();
            case Snapshot:
                return getSnapshotCachePath();
            case Normal:
            default:
                return getNormalCachePath();
        }
    }

    /**
     * Where a resource of this kind and id is kept.
     */
    public String getCachePath(WalrusResourceType type, String id) {
        return getCachePath(type) + File.separator + id;
    }

    /**
     * As getCachePath(type, id), but inside localPath when one is given.
     */
    public String getCachePath(WalrusResourceType type, String id, String localPath) {
        // An empty localPath counts as unset. For example, localPath "/sdcard/x" with id "42"
        // gives "/sdcard/x/42".
        if (localPath == null || localPath.isEmpty()) {
            return getCachePath(type, id);
        }
        return localPath + File.separator + id;
    }

    /**
     * The folder the request's resource goes in: its own localPath when set, else the folder of
     * its kind.
     */
    public String getCacheParentPath(WalrusResourceRequest request) {
        String localPath = request.getLocalPath();
        if (localPath != null && !localPath.isEmpty()) {
            return localPath;
        }
        return getCachePath(typeOf(request));
    }

    /**
     * Where this request's resource is kept: its id inside the folder of its kind.
     */
    public String getCachePath(WalrusResourceRequest request) {
        // For example, a font request with fontId "f1" and no localPath resolves to
        // root()/font/f1.
        return getCacheParentPath(request) + File.separator + request.getResourceId();
    }

    /**
     * No request maps to Snapshot here, so snapshot files are reached only through the type-based
     * getCachePath overloads.
     */
    private static WalrusResourceType typeOf(WalrusResourceRequest request) {
        if (request instanceof WalrusEffectRequest) {
            return WalrusResourceType.Effect;
        }
        if (request instanceof WalrusFontRequest) {
            return WalrusResourceType.Font;
        }
        if (request instanceof WalrusAvatarRequest) {
            return WalrusResourceType.Avatar;
        }
        if (request instanceof WalrusImageRequest) {
            return WalrusResourceType.Image;
        }
        return WalrusResourceType.Normal;
    }

    public long getMaxEffectSize() {
        return maxEffectSize;
    }

    public void setMaxEffectSize(long maxEffectSize) {
        this.maxEffectSize = maxEffectSize;
    }

    public long getMaxFontSize() {
        return maxFontSize;
    }

    public void setMaxFontSize(long maxFontSize) {
        this.maxFontSize = maxFontSize;
    }

    public int getReadTimeout() {
        return readTimeout;
    }

    public void setReadTimeout(int readTimeout) {
        this.readTimeout = readTimeout;
    }

    public boolean getProgressLogEnable() {
        return progressLogEnable;
    }

    public void setProgressLogEnable(boolean progressLogEnable) {
        this.progressLogEnable = progressLogEnable;
    }

    public int getSnapshotExpirationDays() {
        return snapshotExpirationDays;
    }

    public void setSnapshotExpirationDays(int snapshotExpirationDays) {
        this.snapshotExpirationDays = snapshotExpirationDays;
    }

    public IMaxConcurrentDown getMaxConcurrentDown() {
        return maxConcurrentDown;
    }

    public void setMaxConcurrentDown(IMaxConcurrentDown maxConcurrentDown) {
        this.maxConcurrentDown = maxConcurrentDown;
    }
}
