/*
 * Models one third-party ad read from LZModelsPtlbuf.thirdAd and tracks its exposure count and its
 * last refresh time in seconds. needExpose, needRefresh and needRefreshAfterExpose compare these
 * counters with limits taken from the message. updateExposeTimes stores a new count and pushes
 * this object to ThirdAdCache, while updateRefreshTime and clearRefreshTime reset the refresh
 * clock. The static helpers build a one-element ThirdAdRequester list from an Advertisement, a
 * MediaAd or a cached ThirdAdSlot, and return null when the id is not positive or nothing is
 * found.
 */
package com.dorvinia.cylavik.model;

import android.view.View;

import com.dorvinia.cylavik.common.base.models.bean.ad.Advertisement;
import com.dorvinia.cylavik.common.base.models.bean.ad.MediaAd;
import com.dorvinia.cylavik.common.base.models.bean.ad.ThirdAdCache;
import com.dorvinia.cylavik.common.base.models.bean.ad.ThirdAdRequester;
import com.dorvinia.cylavik.common.base.models.bean.ad.ThirdAdSlot;
import com.dorvinia.cylavik.common.base.models.bean.ad.ThirdAdUrls;
import com.dorvinia.cylavik.common.base.models.bean.ad.cache.LiveThirdAdSlotsCache;
import com.dorvinia.cylavik.common.base.models.storage.AdvertisementStorage;
import com.dorvinia.cylavik.common.base.models.storage.MediaAdStorage;
import com.dorvinia.cylavik.common.base.utils.DensityUtils;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;
import app.common.Logger2;

import java.util.ArrayList;
import java.util.List;

/**
 * 第三方广告数据Bean
 */
public class ThirdAd {
    public static final String TAG = "LZThirdAd";
    public long adId;
    public String title;
    public ThirdAdUrls androidUrls;
    /**
     * Defaults to 1, so an ad whose message lacks this field asks for a refresh after its first
     * exposure; 0 turns the check off.
     */
    public int refreshAfterExpose = 1;
    public String action;
    public String requestData;
    public String reportData;
    /**
     * endTime and lastRefreshTime are compared with System.currentTimeMillis() / 1000, so they
     * hold Unix seconds cast to int.
     */
    public int startTime;
    public int endTime;
    public int maxExposeTime;
    /**
     * Passed unchanged to DensityUtils.isViewExposed as the share of the view that must be
     * visible.
     */
    public float minExposePercent;
    public int minRefreshInterval;
    public int sdkType;
    public int lastRefreshTime;
    public String badgeText;

    /**
     * 已经曝光的次数
     */
    public int exposeTimes;

    public ThirdAd() {
    }

    /**
     * Copies only the fields present in the message; absent ones keep their defaults, so
     * refreshAfterExpose stays 1.
     */
    public ThirdAd(LZModelsPtlbuf.thirdAd pb) {
        if (pb.hasAdId()) {
            this.adId = pb.getAdId();
        }
        if (pb.hasTitle()) {
            this.title = pb.getTitle();
        }
        if (pb.hasAndroidUrls()) {
            this.androidUrls = new ThirdAdUrls();
            this.androidUrls.copyFromProtocol(pb.getAndroidUrls());
        }
        if (pb.hasRefreshAfterExpose()) {
            this.refreshAfterExpose = pb.getRefreshAfterExpose();
        }
        if (pb.hasAction()) {
            this.action = pb.getAction();
        }
        if (pb.hasRequestData()) {
            this.requestData = pb.getRequestData();
        }
        if (pb.hasReportData()) {
            this.reportData = pb.getReportData();
        }
        if (pb.hasStartTime()) {
            this.startTime = pb.getStartTime();
        }
        if (pb.hasEndTime()) {
            this.endTime = pb.getEndTime();
        }
        if (pb.hasMaxExposeTime()) {
            this.maxExposeTime = pb.getMaxExposeTime();
        }
        if (pb.hasMinExposePercent()) {
            this.minExposePercent = pb.getMinExposePercent();
        }
        if (pb.hasMinRefreshInterval()) {
            this.minRefreshInterval = pb.getMinRefreshInterval();
        }
        if (pb.hasSdkType()) {
            this.sdkType = pb.getSdkType();
        }
        // 记录广告第一次加载到客户端的请求时间
        lastRefreshTime = (int) (System.currentTimeMillis() / 1000);
        if (pb.hasBadgeText()) {
            this.badgeText = pb.getBadgeText();
        }
    }

    /**
     * 是否还需要曝光（未达到最大曝光次数，0表示不限次数）
     */
    public boolean needExpose() {
        // With maxExposeTime 3, exposeTimes of 0, 1 or 2 still need exposure, and 3 or more do
        // not.
        if (maxExposeTime == 0) {
            Logger2.debug("LZThirdAd needExpose true adid=%s", adId);
            return true;
        }
        // 已曝光次数小于最大曝光次数
        if (exposeTimes < maxExposeTime) {
            Logger2.debug("LZThirdAd needExpose true adid=%s", adId);
            return true;
        }
        Logger2.debug("LZThirdAd needExpose false adid=%s", adId);

        return false;
    }

    /**
     * 记录曝光次数，并更新ThirdAdCache缓存记录
     */
    public void updateExposeTimes(int exposeTimes) {
        // The count is replaced, not incremented, so callers pass the new total. The cache update
        // runs after the field is set, so the cache sees the new value.
        this.exposeTimes = exposeTimes;
        Logger2.debug("LZThirdAd updateExposeTimes  exposeTimes=%s", exposeTimes);
        ThirdAdCache.getInstance().updateThirdAd(this);
    }

    /**
     * 超时判断未启用：只打印结束时间是否已过，始终返回false
     */
    public boolean isTimeout() {
        boolean isTimeout = false;
        int nowTime = (int) (System.currentTimeMillis() / 1000);
        Logger2.debug("LZThirdAd isTimeout=%s", endTime < nowTime);
        return isTimeout;
    }

    /**
     * 是否需要进行刷新
     */
    public boolean needRefresh() {
        Logger2.debug(
                "needRefresh lastRefreshTime=%s,minRefreshInterval=%s,interval=%s",
                lastRefreshTime,
                minRefreshInterval,
                (int) (System.currentTimeMillis() / 1000) - lastRefreshTime);
        // Elapsed seconds since lastRefreshTime are compared with minRefreshInterval. With an
        // interval of 60 and the last refresh 59 seconds ago the result is false, and at 60
        // seconds it is true. An interval of 0, or a lastRefreshTime cleared to 0, makes it true
        // at once.
        if ((int) (System.currentTimeMillis() / 1000) - lastRefreshTime
                >= minRefreshInterval) {
            Logger2.debug("LZThirdAd needRefresh true adid=%s", adId);
            return true;
        }
        Logger2.debug("LZThirdAd needRefresh false adid=%s", adId);
        return false;
    }

    /**
     * 是否需要根据曝光次数进行刷新
     * 0表示不需要进行刷新
     */
    public boolean needRefreshAfterExpose() {
        Logger2.debug(
                "LZThirdAd reportExposed refreshAfterExpose=%s,exposeTimes=%s",
                refreshAfterExpose, exposeTimes);
        // With refreshAfterExpose 2, an exposeTimes of 1 gives false and 2 or more gives true.
        if (refreshAfterExpose == 0) {
            return false;
        }
        return exposeTimes >= refreshAfterExpose;
    }

    /**
     * 更新广告的刷新请求时间
     */
    public void updateRefreshTime() {
        // Restarts the needRefresh interval from the current second.
        lastRefreshTime = (int) (System.currentTimeMillis() / 1000);
        Logger2.debug("LZThirdAd updateRefreshTime lastRefreshTime=%s", lastRefreshTime);
    }

    /**
     * 清除广告刷新时间
     */
    public void clearRefreshTime() {
        // With 0, the elapsed time becomes the whole current epoch second, so the next needRefresh
        // returns true for any realistic minRefreshInterval.
        lastRefreshTime = 0;
    }

    /**
     * 判断广告视图在竖直方向的曝光比例是否达到最小曝光比例
     *
     * @param view 广告视图
     */
    public boolean isExposedVertical(View view) {
        boolean isExposed = DensityUtils.isViewExposed(view, minExposePercent);
        Logger2.debug("LZThirdAd isExposedVertical  isExposed=%s", isExposed);
        return isExposed;
    }

    public String getImageUrl() {
        // Returns an empty string, not null, when the message had no Android URLs; imageUrl itself
        // may still be null.
        if (androidUrls != null) {
            return androidUrls.imageUrl;
        }
        return "";
    }

    /**
     * 根据第三方ID获取第三方广告的request data信息
     *
     * @param thirdAdId 第三方广告id
     * @return 第三方广告request data信息
     */
    public static List<ThirdAdRequester> getThirdAdRequester(long thirdAdId) {
        // Ids of 0 or less and unknown ids both return null, not an empty list. A stored ad
        // without request data gets "{}".
        if (thirdAdId <= 0) {
            return null;
        }
        Advertisement ad = AdvertisementStorage.getInstance().getAdvertisement(thirdAdId);
        if (ad == null) {
            return null;
        }
        ThirdAdRequester requester = new ThirdAdRequester();
        requester.adId = ad.mAdId;
        requester.requestData = ad.mAdRequestData == null ? "{}" : ad.mAdRequestData;
        List<ThirdAdRequester> requesters = new ArrayList<>();
        requesters.add(requester);
        return requesters;
    }

    /**
     * 广告状态监听变化Key
     */
    public static String notificationKey(long keyId, int type) {
        // Combines both id and type, so id 42 with type 1 gives "updateThirdAdKeyId=42,type=1".
        return String.format("updateThirdAdKeyId=%d,type=%d", keyId, type);
    }

    /**
     * 根据第三方ID获取第三方广告的request data信息
     *
     * @param thirdAdId 第三方广告id
     * @return 第三方广告request data信息
     */
    public static List<ThirdAdRequester> getThirdAdRequesterFromMediaAd(
            long thirdAdId) {
        // Same flow as getThirdAdRequester, but the ad comes from MediaAdStorage and supplies its
        // id and requestData fields.
        if (thirdAdId <= 0) {
            return null;
        }
        MediaAd ad = MediaAdStorage.getInstance().getMediaAd(thirdAdId);
        if (ad == null) {
            return null;
        }
        ThirdAdRequester requester = new ThirdAdRequester();
        requester.adId = ad.id;
        requester.requestData = ad.requestData == null ? "{}" : ad.requestData;
        List<ThirdAdRequester> requesters = new ArrayList<>();
        requesters.add(requester);
        return requesters;
    }

    /**
     * 根据广告位Key和第三方ID获取第三方广告的request data信息
     *
     * @param slotKey   广告位Key
     * @param thirdAdId 第三方广告id
     * @return 第三方广告request data信息
     */
    public static List<ThirdAdRequester> getThirdAdRequesterFromMediaAd(
            String slotKey, long thirdAdId) {
        if (thirdAdId <= 0) {
            return null;
        }
        // The requester copies adId and requestData from the slot's thirdAd, with "{}" again when
        // the data is null.
        ThirdAdSlot thirdAdSlot =
                LiveThirdAdSlotsCache.getInstance().getThiredAdSlots(slotKey, thirdAdId);
        if (thirdAdSlot == null) {
            return null;
        }
        ThirdAdRequester requester = new ThirdAdRequester();
        requester.adId = thirdAdSlot.thirdAd.adId;
        requester.requestData =
                thirdAdSlot.thirdAd.requestData == null ? "{}" : thirdAdSlot.thirdAd.requestData;
        List<ThirdAdRequester> requesters = new ArrayList<>();
        requesters.add(requester);
        return requesters;
    }
}
