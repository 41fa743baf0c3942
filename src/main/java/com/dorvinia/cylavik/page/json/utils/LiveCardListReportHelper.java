/*
 * Keeps per-page reporting state for a live card list and sends exposure reports for third-party
 * ads. mReportedLiveSet holds, per exId, a synchronized set of ids that getReportedSet() hands out
 * and clearData() empties in place; mPageBannerReportSet stores one banner position per exId. The
 * two exposure paths parse the item's action JSON and look up the cached ThirdAd. They then either
 * count a third-party exposure and increment exposeTimes, or fall back to a plain appearance
 * count. Either path may then push a ThirdAdRequestScene on the main thread when the ad is stale,
 * already shown or uncached and sendType is 5.
 */
package com.dorvinia.cylavik.page.json.utils;

import android.view.View;

import app.core.AppCore;
import com.zentezo.hy.basic.bean.action.Action;
import com.dorvinia.cylavik.common.base.models.bean.ad.MediaAd;
import com.dorvinia.cylavik.common.base.models.bean.ad.ThirdAdCache;
import com.dorvinia.cylavik.common.base.models.bean.ad.ThirdAdRequester;
import com.dorvinia.cylavik.common.netwoker.scene.ThirdAdReportScene;
import com.dorvinia.cylavik.common.netwoker.scene.ThirdAdRequestScene;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.model.ThirdAd;
import com.dorvinia.cylavik.page.json.model.element.ActionEngine;
import com.dorvinia.cylavik.sdk.platformtools.DebugConfig;
import app.common.Logger2;
import common.StringUtils;
import com.dorvinia.cylavik.sdk.platformtools.TriggerExecutor;
import com.dorvinia.cylavik.sdk.platformtools.executor.PlatformTaskRunner;
import com.dorvinia.cylavik.sdk.platformtools.executor.TaskRunnerHolder;

import java.util.Collections;
import java.util.HashMap;
import java.util.HashSet;
import java.util.List;
import java.util.Map;
import java.util.Set;
import java.util.regex.Pattern;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * LiveCardList上报帮助类
 */
public class LiveCardListReportHelper {
    public static final String TAG = "LiveCardListReportHelper";

    private static volatile LiveCardListReportHelper mInstance;

    /**
     * Sets are created lazily by getReportedSet and are never replaced, only cleared, so a
     * reference a caller holds stays the live set.
     */
    private Map<String, Set<Long>> mReportedLiveSet = new HashMap<>();
    private Map<String, Integer> mPageBannerReportSet = new HashMap<>();

    public static LiveCardListReportHelper getInstance() {
        if (mInstance == null) {
            synchronized (LiveCardListReportHelper.class) {
                if (mInstance == null) {
                    mInstance = new LiveCardListReportHelper();
                }
            }
        }
        return mInstance;
    }

    /**
     * Only exIds that already have a set schedule any work. The clearing runs on a background
     * runner under the same monitor that getReportedSet uses.
     */
    public synchronized void clearData(final String exId) {
        if (mReportedLiveSet != null && mReportedLiveSet.containsKey(exId)) {
            TaskRunnerHolder.execute(new TriggerExecutor() {
                @Override
                public boolean execute() {
                    synchronized (LiveCardListReportHelper.this) {
                        if (mReportedLiveSet.get(exId) != null) {
                            mReportedLiveSet.get(exId).clear();
                        }
                    }
                    return false;
                }
            }, PlatformTaskRunner.background());
        }
    }

    /**
     * Reading a missing exId unboxes null, which throws. The exception is logged and 0 is
     * returned, so 0 also stands for no stored position.
     */
    public int getPagerBannerReportPosition(String exId) {
        int planPosition = 0;
        try {
            planPosition = mPageBannerReportSet.get(exId);
        } catch (Exception e) {
            Logz.e(e);
        }
        return planPosition;
    }

    /**
     * Synchronized so that two callers asking for a new exId get the same set instead of each
     * creating one.
     */
    public synchronized Set<Long> getReportedSet(String exId) {
        if (mReportedLiveSet.containsKey(exId)) {
            return mReportedLiveSet.get(exId);
        } else {
            Set<Long> reportedSet = Collections.synchronizedSet(new HashSet<Long>());
            mReportedLiveSet.put(exId, reportedSet);
            return reportedSet;
        }
    }

    public void onSetPagerBannerReportSet(String exId, int position) {
        try {
            mPageBannerReportSet.put(exId, position);
        } catch (Exception e) {
            Logz.e(e);
        }
    }

    /**
     * 判断是否是一个网址
     *
     * @param url 网址
     * @return true:是网址，false:非网址
     */
    private boolean isUrl(String url) {
        if (url == null) {
            return false;
        }
        // Accepts an optional http or https scheme, one or more dot-terminated word segments, a
        // final segment and an optional path. For example, "example.com/a?b=1" matches, but
        // "localhost" does not because at least one dot is required.
        Pattern pattern = Pattern.compile("^((http|https)://)?([\\w-]+\\.)+[\\w-]+(/[\\w-./?%&=]*)?$");
        return pattern.matcher(url).matches();
    }

    private void reportExposed(int position, boolean isShowHaved, ThirdAd thirdAd, View view, int sendType,
            String exId) {
        if (thirdAd == null) {
            return;
        }
        Action mAction = null;
        List<ThirdAdRequester> mThirdAdList = null;
        try {
            // A missing or empty action string, or JSON that fails to parse, leaves mAction null.
            // That skips all reporting and leaves mThirdAdList null, so no request scene is sent.
            mAction = !StringUtils.isNullOrEmpty(thirdAd.action)
                    ? Action.parseJson(new JSONObject(thirdAd.action), null) : null;
        } catch (JSONException e) {
            Logger2.error(e);
        }
        Logger2.debug(" reportExposed sendScene=%s,action=%s", isShowHaved, mAction);
        if (mAction != null) {
            ThirdAd pThirdAd = ThirdAdCache.getInstance().getThirdAd(thirdAd.adId);
            mThirdAdList = ThirdAd.getThirdAdRequesterFromMediaAd(exId, thirdAd.adId);
            boolean isTimeout = false;
            boolean needRefreshAfterExpose = false;
            if (pThirdAd != null) {
                isTimeout = pThirdAd.isTimeout();
                needRefreshAfterExpose = pThirdAd.needRefreshAfterExpose();
            }
            Logger2.debug("hoopa thirdAd reportExposed isTimeout=%s,needRefreshAfterExpose=%s,needExpose()=%s,thirdAd=%s" +
                            ",sendScene=%s", isTimeout, needRefreshAfterExpose,
                    pThirdAd != null && pThirdAd.needExpose(), pThirdAd, isShowHaved);
            // A third-party exposure is counted only when the cached ad has URLs, is vertically
            // exposed in the view, has not timed out, still needs exposure and has not already
            // been shown. Any other case falls back to a plain appearance count.
            if (pThirdAd != null && pThirdAd.androidUrls != null && pThirdAd.isExposedVertical(view)
                    && !isTimeout && pThirdAd.needExpose() && !isShowHaved) {
                pThirdAd.updateExposeTimes(++pThirdAd.exposeTimes);
                // 有曝光链接时按每条有效链接上报，否则按事件类型5上报
                if (pThirdAd.androidUrls.exposeUrls != null && pThirdAd.androidUrls.exposeUrls.size() > 0) {
                    // One event-type-2 report is pushed for each expose entry that passes isUrl;
                    // three entries with one malformed give two reports. Each report is still sent
                    // only when sendType is 5.
                    for (String exposeUrl : pThirdAd.androidUrls.exposeUrls) {
                        if (isUrl(exposeUrl)) {
                            sendReportThirdAdDataScene(thirdAd, sendType, 2);
                        }
                    }
                } else {
                    sendReportThirdAdDataScene(thirdAd, sendType, 5);
                }
            } else {
                ActionEngine.getInstance().countAppare(mAction);
            }

            // Recomputes isShowHaved as the trigger for requesting new ad data: a timed-out ad,
            // one that needs refresh after exposure, one already shown, or one missing from the
            // cache all set it.
            if (isTimeout || needRefreshAfterExpose || isShowHaved || pThirdAd == null) {
                isShowHaved = true;
            } else {
                isShowHaved = false;
            }
        }
        if (isShowHaved && sendType == 5) {
            sendRequestThirdAdDataScene(position, mThirdAdList);
        }
    }

    private void reportExposedByMediaCard(int position, boolean isShowHaved, MediaAd mediaAd, View view,
            int sendType) {
        if (mediaAd == null) {
            return;
        }
        Action mediaCardAction = null;
        List<ThirdAdRequester> mThirdAdList = null;
        try {
            mediaCardAction =
                    !StringUtils.isNullOrEmpty(mediaAd.action)
                            ? Action.parseJson(new JSONObject(mediaAd.action), null) : null;
        } catch (JSONException e) {
            Logger2.error(e);
        }
        Logger2.debug(" reportExposed sendScene=%s,action=%s", isShowHaved, mediaCardAction);
        if (mediaCardAction != null) {
            ThirdAd pThirdAd = ThirdAdCache.getInstance().getThirdAd(mediaAd.id);
            // Unlike reportExposed, the requester list is looked up by the media ad id alone. A
            // qualifying exposure is handed to ActionEngine together with the expose URLs instead
            // of pushing report scenes here.
            mThirdAdList = ThirdAd.getThirdAdRequesterFromMediaAd(mediaAd.id);
            boolean isTimeout = false;
            boolean needRefreshAfterExpose = false;
            if (pThirdAd != null) {
                isTimeout = pThirdAd.isTimeout();
                needRefreshAfterExpose = pThirdAd.needRefreshAfterExpose();
            }
            Logger2.debug("hoopa thirdAd reportExposed isTimeout=%s,needRefreshAfterExpose=%s,needExpose()=%s,thirdAd=%s" +
                            ",sendScene=%s", isTimeout, needRefreshAfterExpose,
                    pThirdAd != null && pThirdAd.needExpose(), pThirdAd, isShowHaved);
            if (pThirdAd != null && pThirdAd.androidUrls != null && pThirdAd.isExposedVertical(view)
                    && !isTimeout && pThirdAd.needExpose() && !isShowHaved) {
                pThirdAd.updateExposeTimes(++pThirdAd.exposeTimes);
                ActionEngine.getInstance()
                        .countThirdAdAppare(mediaCardAction, pThirdAd.adId, pThirdAd.androidUrls.exposeUrls,
                                pThirdAd.sdkType);
            } else {
                ActionEngine.getInstance().countAppare(mediaCardAction);
            }

            if (isTimeout || needRefreshAfterExpose || isShowHaved || pThirdAd == null) {
                isShowHaved = true;
            } else {
                isShowHaved = false;
            }
        }
        if (isShowHaved && sendType == 5) {
            sendRequestThirdAdDataScene(position, mThirdAdList);
        }
    }

    /**
     * The scene is posted to the main handler, so it is pushed later on the main thread; a null or
     * empty list sends nothing. The scene is built with 5 as its first argument.
     */
    private void sendRequestThirdAdDataScene(final int position, final List<ThirdAdRequester> adList) {
        if (adList != null && adList.size() > 0) {
            DebugConfig.mainHandler.post(new Runnable() {
                @Override
                public void run() {
                    Logger2.debug("LiveCardListReportHelper sendRequestThirdAdDataScene position=%s", position);
                    ThirdAdRequestScene scene = new ThirdAdRequestScene(5, position, adList);
                    AppCore.getService().pushScene(scene);
                }
            });
        }
    }

    /**
     * Only sendType 5 produces a scene; any other send type is dropped without notice. Example:
     * sendType 5 with eventType 2 pushes a report for thirdAd.adId carrying its requestData and
     * the constant 1.
     */
    public void sendReportThirdAdDataScene(ThirdAd thirdAd, int sendType, int eventType) {
        if (thirdAd != null) {
            if (sendType == 5) {
                ThirdAdReportScene report = new ThirdAdReportScene(thirdAd.adId, eventType, 1, thirdAd.requestData);
                AppCore.getService().pushScene(report);
            }
        }
    }
}
