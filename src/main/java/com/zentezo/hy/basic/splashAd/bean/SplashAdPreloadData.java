/*
 * Holds one splash ad's media URLs, display settings, time window and the download state of its
 * image and video. It is built in one of two ways. From stored values, a recorded state is reset
 * to UN_DOWN_LOAD whenever the local copy of that URL is missing. From a
 * LZModelsPtlbuf.splashAdPreloadData message, both states start at UN_DOWN_LOAD. The type
 * predicates read splashAdType, and AdDownloadItem takes an instance to pick which URL to fetch.
 */
package com.zentezo.hy.basic.splashAd.bean;

import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.CryptoUtils;
import app.common.FileUtils2;

import app.splash.SplashAdUtils;

public class SplashAdPreloadData {

    /**
     * Values of splashAdType; a value outside 0 to 2 makes isImageType, isImageVideoType and
     * isVideoType all return false.
     */
    public static final int ADTYPE_PICTURE = 0;
    public static final int ADTYPE_VIDEO_WITH_PICTURE = 1;
    public static final int ADTYPE_VIDEO = 2;

    // 图片、视频下载状态
    public static final int UN_DOWN_LOAD = 0;
    public static final int ING_DOWN_LOAD = 1;
    public static final int STOP_DOWN_LOAD = 2;
    public static final int UN_DOWN_FAIL = 3;
    public static final int DOWN_SUCCESS = 4;

    // 基本字段
    public long splashId;
    public String imageUrl;
    public String videoUrl;
    public int splashAdType;
    public float videoAspect;
    public String action;
    public String badgeText;
    public long startTime;
    public long endTime;
    public String title;     // 广告title
    public int isFullScreen; // 广告显示的容器是否布满屏幕
    public int jumpTime;     // 允许跳过的时间
    public String openDesc;  // 启动app广告描述

    // 下载状态
    public int imageState = 0;
    public int videoState = 0;

    /**
     * Restores an ad from stored fields; the passed states are taken first and then checked
     * against the files on disk.
     */
    public SplashAdPreloadData(long splashId, String imageUrl, String videoUrl, int splashAdType, float videoAspect,
                               String action, String badgeText, long startTime, long endTime, String title, int imageState, int videoState,
                               int isFullScreen, int jumpTime, String openDesc) {
        this.splashId = splashId;
        this.imageUrl = imageUrl;
        this.videoUrl = videoUrl;
        this.splashAdType = splashAdType;
        this.videoAspect = videoAspect;
        this.action = action;
        this.badgeText = badgeText;
        this.startTime = startTime;
        this.endTime = endTime;
        this.title = title;
        this.isFullScreen = isFullScreen;
        this.jumpTime = jumpTime;
        this.openDesc = openDesc;

        this.imageState = imageState;
        this.videoState = videoState;

        // A stored state survives only if a file exists at the path
        // SplashAdUtils.getLocalMediaPath gives for the URL. For example, imageState DOWN_SUCCESS
        // (4) with the image file deleted becomes UN_DOWN_LOAD (0), so the image is treated as not
        // yet downloaded.
        if (!FileUtils2.fileExists(SplashAdUtils.getLocalMediaPath(imageUrl))) {
            this.imageState = UN_DOWN_LOAD;
        }

        if (!FileUtils2.fileExists(SplashAdUtils.getLocalMediaPath(videoUrl))) {
            this.videoState = UN_DOWN_LOAD;
        }
    }

    public boolean isFullScreen() {
        // Only the stored value 1 counts as full screen; 0 or any other number gives false.
        return isFullScreen == 1;
    }

    // 当前素材是否是只有图片素材
    public boolean isImageType() {
        return splashAdType == ADTYPE_PICTURE;
    }

    // 当前素材是否是只有图片和视频素材
    public boolean isImageVideoType() {
        return splashAdType == ADTYPE_VIDEO_WITH_PICTURE;
    }

    public boolean isVideoType() {
        return splashAdType == ADTYPE_VIDEO;
    }

    /**
     * Maps a server message; imageState and videoState are not set here, so they keep their
     * initializer 0 (UN_DOWN_LOAD) and no file check runs.
     */
    public SplashAdPreloadData(LZModelsPtlbuf.splashAdPreloadData splashAdPreloadData) {
        splashId = splashAdPreloadData.getSplashId();
        splashAdType = splashAdPreloadData.getSplashAdType();
        imageUrl = splashAdPreloadData.getImageUrl();
        videoUrl = splashAdPreloadData.getVideoUrl();
        videoAspect = splashAdPreloadData.getVideoAspect();
        action = splashAdPreloadData.getAction();
        badgeText = splashAdPreloadData.getBadgeText();
        startTime = splashAdPreloadData.getStartTime();
        endTime = splashAdPreloadData.getEndTime();
        title = splashAdPreloadData.getTitle();
        // The message's boolean becomes the 1 or 0 that isFullScreen() tests for.
        isFullScreen = splashAdPreloadData.getIsFullScreen() ? 1 : 0;
        jumpTime = (int) splashAdPreloadData.getJumpTime();
        openDesc = splashAdPreloadData.getOpenDesc();
    }

    @Override
    public String toString() {
        MethodTracer.i(48532);
        final StringBuilder sb = new StringBuilder("广告内容{");
        sb.append("splashId=").append(splashId);
        sb.append(", splashAdType=").append(splashAdType);
        sb.append(", imageState=").append(imageState);
        sb.append(", videoState=").append(videoState);
        sb.append(", startTime=").append(startTime);
        sb.append(", endTime=").append(endTime);
        sb.append(", videoAspect=").append(videoAspect);
        sb.append(", isFullScreen=").append(isFullScreen);
        sb.append(", jumpTime=").append(jumpTime);
        sb.append(", openDesc=").append(openDesc);
        sb.append(", imageUrl='").append(imageUrl).append('\'');
        sb.append(", videoUrl='").append(videoUrl).append('\'');
        // Hashes are recomputed on each call with the same CryptoUtils.md5 that AdDownloadItem
        // stores, so log lines from both classes can be matched by URL hash.
        sb.append(", imageMD5='").append(CryptoUtils.md5(imageUrl)).append('\'');
        sb.append(", videoMD5='").append(CryptoUtils.md5(videoUrl)).append('\'');
        sb.append(", badgeText='").append(badgeText).append('\'');
        sb.append(", title=").append(title);
        sb.append(", action='").append(action).append('\'');
        sb.append('}');
        String result = sb.toString();
        MethodTracer.o(48532);
        return result;
    }
}
