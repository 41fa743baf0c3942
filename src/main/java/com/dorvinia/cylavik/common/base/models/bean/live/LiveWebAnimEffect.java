/*
 * Builds animation-effect descriptors for live-room gifts from JSON, protobuf messages,
 * gift-effect records or floating SVGA data, and resolves the local files each descriptor plays
 * from. The factory methods fill public fields and call getEffectFileAbsolutePath, getConfigPath
 * and createFontUrl to turn package ids into paths under the storage root. When a package is not
 * yet on disk, the lookup starts a download and returns an empty string, and from(traceId, ...)
 * then yields null. Stored effect configs are read through the two static router services, while
 * the live id is fetched from the player service at each call. A lookup in
 * getEffectFileAbsolutePath reports its start and its hit or miss to the trace and resource-check
 * reporters, and also sends an RDS failure report on a miss.
 */
package com.dorvinia.cylavik.common.base.models.bean.live;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.hy.base.common.router.BasicLiveRouterProvider;
import com.zentezo.hy.base.effect.manager.BasicEffectConfigManager;
import com.zentezo.hy.base.effect.manager.BasicRdsEffectManager;
import com.zentezo.hy.base.effect.manager.BasicTraceEffectManager;
import com.dorvinia.cylavik.common.base.models.bean.LiveGiftEffect;
import com.zentezo.hy.basic.router.provider.host.IHostModuleDBService;
import com.dorvinia.cylavik.common.base.router.provider.live.ILiveModuleService;
import com.dorvinia.cylavik.common.base.router.provider.live.ILivePlayerService;
import com.dorvinia.cylavik.downloader.LoachDownload;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import app.common.base.path.PathConfig;
import app.live.core.router.module.action.ActionRouter;
import common.StringUtils;
import app.live.core.util.helper.AppLogger;
import app.live.core.download.OldEffectDownloader;
import app.live.core.download.EffectResourceDownloader;
import com.zentezo.component.tekiapm.tracer.block.MethodTracer;
import app.component.effect.resource.download.model.EffectResourceKey;

import java.io.File;
import java.util.HashMap;
import java.util.List;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * Mutable holder with public fields. Every factory returns a fresh instance, and any field a
 * factory does not set keeps its Java default, except traceId, which starts as an empty string.
 */
public class LiveWebAnimEffect {


    public static final String TAG = "LiveWebAnimEffect";
    /**
     * Captured once when the class is initialized, so a later assignment to the router field is
     * not seen here. getEffectFileAbsolutePath and createFontUrl skip the config lookup and return
     * an empty string while this is null.
     */
    public static ILiveModuleService liveModuleService = ActionRouter.LiveRouter.liveModuleService;
    /**
     * Also captured at class initialization. Only getConfigPath uses it, and a null value makes
     * that method return an empty string.
     */
    public static IHostModuleDBService moduleDBService = ActionRouter.HostRouter.moduleDBService;

    public long id;
    public int userType;//用户类型，1表示自己
    /**
     * 礼物资源类型
     */
    public int giftResourceType;
    /**
     * Set only by from(traceId, ...). The JSON and protobuf factories build their resource keys
     * while this is still empty.
     */
    public String traceId = "";//打点
    public String url;
    public String query;

    public long transactionId;  // 公屏显示消息该值为同一个
    public long realTransactionId; //每一个送礼消息该值不一样

    public boolean isSpecialGift;//特殊礼物
    public int specialHitCount;//守护等级

    public String mountContent;
    public String mountBadge;
    /**
     * from(traceId, ...) fills propBase, propStep, propCount and currCount from the repeat
     * effect's base, step, sum and count; createSelfLiveWebAnimEffect sets propCount and currCount
     * both to repeatCount.
     */
    public int propStep;//礼物道具或礼物特效播放多少次之后开始翻倍
    public int propCount;//礼物翻倍之后的倍数
    public int currCount;//当前倍数次数
    public int propBase;//初始倍数
    public int weight;//优先级  优先级高的先播
    public String configUrl;//送礼特效配置文件

    /**
     * Keyed by each resource's key, so a later resource with the same key replaces the earlier
     * one.
     */
    public HashMap<String, LiveAnimEffectRes> mLiveAnimEffectResList; // 特效需要替换的图片列表
    public boolean isLocalSend;//是否是本地消息
    public boolean fromPush;
    public String senderName;
    public String receiverName;
    public String giftName;
    public String image;
    public String aiGiftImage;
    public String senderCover;
    public String receiverCover;
    public long receiverId;

    public boolean hideDescription;
    public String treasureUnpackEffectJsonString;

    /**
     * Protobuf resource kept by from(traceId, ...) next to the fields it reads from it.
     */
    public LZModelsPtlbuf.liveGiftEffectResource liveGiftEffectResource;

    public long senderId;
    public int reason;
    public HashMap<String, String> svgaKeyImages;


    public String textFontColor;
    public String textFontId;
    public String textGiftContent;
    public String fontLocalPath;

    /**
     * Only from(LiveFloatSvgaData) sets these; every other factory leaves them at 0.
     */
    public int width = 0;
    public int height = 0;


    /**
     * Parses a JSON effect description field by field. Each missing key keeps the field default,
     * and a null argument yields null rather than an empty instance.
     */
    public static LiveWebAnimEffect createLiveWebAnimEffect(JSONObject jsonObject) {
        MethodTracer.onMethodEnter(79779);
        LiveWebAnimEffect liveWebAnimEffect = null;
        try {
            if (jsonObject != null) {
                liveWebAnimEffect = new LiveWebAnimEffect();
                if (jsonObject.has("id")) {
                    // getLong throws when the value is not numeric, and the catch below turns that
                    // into a null result.
                    liveWebAnimEffect.id = jsonObject.getLong("id");
                }
                if (jsonObject.has("weight")) {
                    liveWebAnimEffect.weight = jsonObject.getInt("weight");
                }
                if (jsonObject.has("url")) {
                    String url = jsonObject.getString("url");
                    long liveId = 0L;
                    // The live id is read from the router on every call and stays 0 when no player
                    // service is registered.
                    if (ActionRouter.LiveRouter.livePlayerService != null) {
                        liveId = ActionRouter.LiveRouter.livePlayerService.getLiveId();
                    }
                    // The key is built before traceId, giftResourceType and giftName are assigned,
                    // so it carries an empty trace id, type 0 and a null name. Because id is read
                    // above, an empty url can still be resolved by package id; reading url first
                    // would leave the key's package id at 0 and return an empty string. A
                    // non-empty url is returned as given.
                    liveWebAnimEffect.url = getEffectFileAbsolutePath(new EffectResourceKey(liveWebAnimEffect.traceId, liveId, liveWebAnimEffect.id, liveWebAnimEffect.giftResourceType, liveWebAnimEffect.giftName), url);
                }
                if (jsonObject.has("query")) {
                    liveWebAnimEffect.query = jsonObject.getString("query");
                }

                JSONObject resobj = null;
                // Created even when there is no res array, so a successful parse never leaves the
                // map null.
                liveWebAnimEffect.mLiveAnimEffectResList = new HashMap<>();

                if (jsonObject.has("res")) {
                    JSONArray resArray = jsonObject.getJSONArray("res");
                    if (resArray != null && resArray.length() > 0) {
                        // Only the first element of the res array is used; any further entries are
                        // ignored.
                        resobj = resArray.getJSONObject(0);
                    }
                }
                // Called even when resobj is still null because res was missing or empty. The
                // entry is added only when a non-null result comes back.
                LiveAnimEffectRes effectRes = LiveAnimEffectRes.createLiveAnimEffectRes(resobj);
                if (effectRes != null) {
                    liveWebAnimEffect.mLiveAnimEffectResList.put(effectRes.key, effectRes);
                }

            }
        } catch (Exception e) {
            // 解析失败时不返回未解析完整的对象
            liveWebAnimEffect = null;
        }
        MethodTracer.onMethodExit(79779);
        return liveWebAnimEffect;
    }


    /**
     * Builds the effect for a gift sent by the current user from a protobuf message. transactionId
     * and realTransactionId get the same value, and currCount starts equal to repeatCount. For
     * example, repeatStep 3 and repeatCount 10 give propStep 3, propCount 10 and currCount 10.
     * Returns null only for a null message.
     */
    public static LiveWebAnimEffect createSelfLiveWebAnimEffect(LZModelsPtlbuf.webAnimEffect webAnimEffect, int repeatStep, int repeatCount, long transactionId) {
        MethodTracer.onMethodEnter(79778);
        if (webAnimEffect == null) {
            MethodTracer.onMethodExit(79778);
            return null;
        }
        LiveWebAnimEffect liveWebAnimEffect = new LiveWebAnimEffect();
        liveWebAnimEffect.propCount = repeatCount;
        liveWebAnimEffect.propStep = repeatStep;
        liveWebAnimEffect.transactionId = transactionId;
        liveWebAnimEffect.realTransactionId = transactionId;
        liveWebAnimEffect.currCount = repeatCount;
        liveWebAnimEffect.id = webAnimEffect.getId();
        long liveId = 0L;
        if (ActionRouter.LiveRouter.livePlayerService != null) {
            liveId = ActionRouter.LiveRouter.livePlayerService.getLiveId();
        }
        // As in the JSON factory, the key has an empty traceId, type 0 and null giftName; the
        // message url is returned unchanged whenever it is non-empty.
        liveWebAnimEffect.url = getEffectFileAbsolutePath(new EffectResourceKey(liveWebAnimEffect.traceId, liveId, liveWebAnimEffect.id, liveWebAnimEffect.giftResourceType, liveWebAnimEffect.giftName), webAnimEffect.getUrl());
        liveWebAnimEffect.query = webAnimEffect.getQuery();
        liveWebAnimEffect.userType = 1;

        liveWebAnimEffect.mLiveAnimEffectResList = new HashMap<>(8);
        List<LZModelsPtlbuf.animEffectRes> list = webAnimEffect.getResList();
        LiveAnimEffectRes effectRes;
        if (list != null && list.size() > 0) {
            // Each protobuf resource becomes one LiveAnimEffectRes. When keys repeat, the last
            // resource in the list is kept.
            for (LZModelsPtlbuf.animEffectRes animEffectRes : list) {
                effectRes = new LiveAnimEffectRes(animEffectRes.getKey(), animEffectRes.getType(),
                        animEffectRes.getUrl(),
                        animEffectRes.getData());
                liveWebAnimEffect.mLiveAnimEffectResList.put(effectRes.key, effectRes);
            }
        }

        MethodTracer.onMethodExit(79778);
        return liveWebAnimEffect;
    }

    /**
     * 按特效包 id 获取本地特效路径，未下载时返回空串
     */
    public static String getEffectFileAbsolutePath(long packageId, String effectUrl) {
        // Overload for callers that only have a package id. It builds a key with an empty trace
        // id, type 0 and an empty gift name, taking the live id from the player service, or 0 when
        // that service is absent. A non-empty effectUrl is still returned unchanged by the
        // delegate.
        MethodTracer.onMethodEnter(79782);
        ILivePlayerService livePlayerService = ActionRouter.LiveRouter.livePlayerService;
        long liveId = livePlayerService != null ? livePlayerService.getLiveId() : 0L;
        EffectResourceKey resourceKey = new EffectResourceKey("", liveId, packageId, 0 , "");
        String effectFileAbsolutePath = getEffectFileAbsolutePath(resourceKey, effectUrl);
        MethodTracer.onMethodExit(79782);
        return effectFileAbsolutePath;
    }

    /**
     * effectUrl 不为空时直接返回；否则返回本地特效路径，未下载时启动下载并返回空串
     */
    public static String getEffectFileAbsolutePath(EffectResourceKey resourceKey, String effectUrl) {
        // Resolution order: a non-empty effectUrl is returned as is. A null key or a package id of
        // 0 or less gives an empty string. A missing stored config also gives an empty string,
        // with no report and no download. Only after a config is found are the start reports sent
        // and the file path looked up.
        MethodTracer.onMethodEnter(79781);
        if (!StringUtils.isEmpty(effectUrl)) {
            MethodTracer.onMethodExit(79781);
            return effectUrl;
        }
        String traceId = "";
        long packageId = 0;
        if (resourceKey != null) {
            traceId = resourceKey.getTraceId();
            packageId = resourceKey.getPackageId();
        }
        if (packageId <= 0) {
            MethodTracer.onMethodExit(79781);
            return "";
        }
        AnimEffect animEffect = null;
        if (liveModuleService != null) {
            animEffect = liveModuleService.getEffectConfigFromStorage(resourceKey, true);
        }

        if (animEffect == null) {
            MethodTracer.onMethodExit(79781);
            return "";
        }
        HashMap<String, Object> rdsTopicKeys = new HashMap<>(8);
        rdsTopicKeys.put("特效包ID", packageId);
        // Both start notifications fire on every lookup that reaches a stored config, including
        // lookups made through isDownloaded.
        BasicLiveRouterProvider.getInstance().getEffect()
                .onStartWithCheckEffectResource(resourceKey);
        BasicTraceEffectManager.get().getEffectReporter().onStart(traceId, packageId, rdsTopicKeys);


       String effectFileAbsolutePath = null;
        // With the old downloader, a path counts only when the config state equals 4. With the new
        // downloader, the path is taken from the config manager whatever the state.
        if (BasicEffectConfigManager.getInstance().isUseOldDownloader()) {
            if (animEffect.state == 4) {
                effectFileAbsolutePath = BasicEffectConfigManager.getInstance().getEffectFileAbsolutePath(animEffect.effectId);
            }
        } else {
            effectFileAbsolutePath = BasicEffectConfigManager.getInstance().getEffectFileAbsolutePath(animEffect.effectId);
        }

        // Blank paths, not just empty ones, are treated as missing here.
        if (!StringUtils.isBlank(effectFileAbsolutePath)) {
            BasicLiveRouterProvider.getInstance().getEffect()
                    .onExistWithCheckEffectResource(resourceKey, effectFileAbsolutePath);
            HashMap<String, Object> rdsTopicKeysExists = new HashMap<>(8);
            rdsTopicKeysExists.put("特效包ID", packageId);
            rdsTopicKeysExists.put("文件路径", effectFileAbsolutePath);
            BasicTraceEffectManager.get().getEffectReporter().onSuccess(traceId, packageId, rdsTopicKeysExists);
            MethodTracer.onMethodExit(79781);
            return effectFileAbsolutePath;
        } else {
            // A miss has side effects: the resource check is notified, a download is requested for
            // the stored config, and a use failure is reported. Each call that misses requests the
            // download again.
            BasicLiveRouterProvider.getInstance().getEffect()
                    .onNonentityWithCheckEffectResource(resourceKey);
            // 如果没有下载好，那么启动下载
            downloadEffect(resourceKey, animEffect);
            BasicRdsEffectManager.Companion.getInstanceLazy().reportUseFail(packageId);
            MethodTracer.onMethodExit(79781);
            return "";
        }
    }


    /**
     * Starts a download for a stored effect config, using one of two downloaders chosen by the
     * same old-downloader flag that getEffectFileAbsolutePath checks. A null config, or an
     * effectId of 0 or less, returns silently. A null key sends a null trace id to the state
     * reporter and to the old downloader.
     */
    public static void downloadEffect(EffectResourceKey resourceKey, AnimEffect animEffect) {
        MethodTracer.onMethodEnter(79783);
        if (animEffect == null || animEffect.effectId <= 0) {
            MethodTracer.onMethodExit(79783);
            return;
        }
        String traceId = null;
        if (resourceKey != null) {
            traceId = resourceKey.getTraceId();
        }
        boolean isUseOldDownloader = BasicEffectConfigManager.getInstance().isUseOldDownloader();
        HashMap<String, Object> extra = new HashMap<>(8);
        extra.put("是否使用旧版下载器", isUseOldDownloader);
        // The state report is sent before either download starts, and its extra map carries the
        // downloader flag.
        BasicTraceEffectManager.get().getStateReporter()
                .onState(traceId, animEffect.effectId, "准备", extra);
        if (isUseOldDownloader) {
            OldEffectDownloader.getInstance().download(traceId, animEffect, true);
        } else {
            // The new downloader receives the whole key plus the config's url and md5, rather than
            // the config object itself.
            LoachDownload.INSTANCE.
                    triggerDownloadAnimEffectWithInfo(resourceKey, animEffect.url, animEffect.md5, true, true);
        }
        MethodTracer.onMethodExit(79783);
    }


    /**
     * 特效是否已下载
     */

    public static boolean isDownloaded(EffectResourceKey resourceKey) {
        // Delegates with a null url so that only the local lookup decides the result. As a
        // consequence, checking a missing effect also starts its download and reports a use
        // failure. Any non-empty path counts as downloaded.
        MethodTracer.onMethodEnter(79780);
        String effectFileAbsolutePath = getEffectFileAbsolutePath(resourceKey, null);
        boolean downloaded = !StringUtils.isEmpty(effectFileAbsolutePath);
        MethodTracer.onMethodExit(79780);
        return downloaded;
    }

    /**
     * Lists most fields for logging. traceId, receiverCover, fromPush, hideDescription, the
     * treasure JSON, the text and font fields, width and height are left out.
     */
    @Override
    public String toString() {
        MethodTracer.onMethodEnter(79788);
        String result = "LiveWebAnimEffect{" +
                "id=" + id +
                ", userType=" + userType +
                ", giftResourceType=" + giftResourceType +
                ", url='" + url + '\'' +
                ", query='" + query + '\'' +
                ", transactionId=" + transactionId +
                ", realTransactionId=" + realTransactionId +
                ", isSpecialGift=" + isSpecialGift +
                ", specialHitCount=" + specialHitCount +
                ", mountContent='" + mountContent + '\'' +
                ", mountBadge='" + mountBadge + '\'' +
                ", propStep=" + propStep +
                ", propCount=" + propCount +
                ", currCount=" + currCount +
                ", propBase=" + propBase +
                ", weight=" + weight +
                ", configUrl='" + configUrl + '\'' +
                ", mLiveAnimEffectResList=" + mLiveAnimEffectResList +
                ", isLocalSend=" + isLocalSend +
                ", senderName='" + senderName + '\'' +
                ", receiverName='" + receiverName + '\'' +
                ", giftName='" + giftName + '\'' +
                ", image='" + image + '\'' +
                ", aiGiftImage='" + aiGiftImage + '\'' +
                ", senderCover='" + senderCover + '\'' +
                ", receiverId=" + receiverId +
                ", senderId=" + senderId +
                ", reason=" + reason +
                ", svgaKeyImages=" + svgaKeyImages +
                '}';
        MethodTracer.onMethodExit(79788);
        return result;
    }

    /**
     * Converts a gift-effect record into a playable descriptor, picking the package id by resource
     * type: 2 reads the web id, 3 the SVGA id, 6 the PAG id, 4 the MP4 id, and 7 the record's own
     * package id. Types 2, 3, 4 and 6 return null when the file is not local yet, after its
     * download has been requested. Any other type value, including 5, returns null. Only a null
     * record is rejected up front.
     */
    @Nullable
    public static LiveWebAnimEffect from(String traceId, LiveGiftEffect liveGiftEffect) {
        MethodTracer.onMethodEnter(79785);
        if (liveGiftEffect == null) {
            MethodTracer.onMethodExit(79785);
            return null;
        }
        LiveWebAnimEffect effect = null;
        int giftResourceType = liveGiftEffect.getGiftResourceType();
        Logz.tag(TAG).i("from-getGiftResourceType:" + giftResourceType);
        if (giftResourceType == 2) {
            String localPath = null;
            LZModelsPtlbuf.liveGiftEffectResource liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            // The key carries this call's trace id and the record's live id, so lookup reports and
            // any download are tied to this gift.
            EffectResourceKey resourceKey = new EffectResourceKey(traceId, liveGiftEffect.getLiveId(),
                    liveGiftEffectResource.getWebPackageId(), giftResourceType,
                    liveGiftEffectResource.getGiftName());
            // Passing an empty url forces the local lookup by web package id.
            localPath = getEffectFileAbsolutePath(resourceKey, "");
            Logz.tag(TAG).i("isWebAnim-localPath:" + localPath);
            if (StringUtils.isEmpty(localPath)) {
                MethodTracer.onMethodExit(79785);
                return null;
            }
            effect = new LiveWebAnimEffect();
            effect.traceId = traceId;
            effect.giftResourceType = giftResourceType;
            effect.id = liveGiftEffectResource.getWebPackageId();
            effect.url = localPath;
            effect.query = liveGiftEffectResource.getQuery();
            effect.giftName = liveGiftEffectResource.getGiftName();
            effect.image = liveGiftEffectResource.getImage();
            effect.senderCover = liveGiftEffectResource.getSenderCover();
            effect.receiverCover = liveGiftEffectResource.getReceiverCover();
            effect.receiverId = liveGiftEffect.getReceiverId();
            effect.senderId = liveGiftEffect.getSenderId();
            effect.weight = (int) liveGiftEffect.getWeight();
            effect.transactionId = liveGiftEffect.getTransactionId();
            effect.senderName = liveGiftEffectResource.getSenderName();
            effect.receiverName = liveGiftEffectResource.getReceiverName();
            effect.realTransactionId = liveGiftEffect.getRealTransactionId();
            effect.liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            effect.hideDescription = liveGiftEffect.getHideDescription();
            // Repeat fields are copied only when a repeat effect is present; otherwise propBase,
            // propStep, propCount and currCount stay 0.
            LiveGiftRepeatEffect repeatEffect = liveGiftEffect.getLiveGiftRepeatEffect();
            if (liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                effect.propBase = repeatEffect.getBase();
                effect.propStep = repeatEffect.getStep();
                effect.propCount = repeatEffect.getSum();
                effect.currCount = repeatEffect.getCount();
                AppLogger.e("LiveHitLayout - repeatEffect = " + repeatEffect);
            }
        } else if (giftResourceType == 3) {
            String localPath = null;
            LZModelsPtlbuf.liveGiftEffectResource liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            EffectResourceKey resourceKey = new EffectResourceKey(traceId, liveGiftEffect.getLiveId(),
                    liveGiftEffectResource.getSvgaPackageId(), giftResourceType,
                    liveGiftEffectResource.getGiftName());
            localPath = getEffectFileAbsolutePath(resourceKey, "");
            // The config path is looked up before the empty-path check, so it is computed even
            // when this branch then returns null. A missing config.txt only leaves configUrl empty
            // and does not block the effect.
            String configPath = getConfigPath(liveGiftEffectResource.getSvgaPackageId());
            Logz.tag(TAG).i("isSvgaAnim-localPath:" + localPath);
            if (StringUtils.isEmpty(localPath)) {
                MethodTracer.onMethodExit(79785);
                return null;
            }
            LiveWebAnimEffect liveWebAnimEffect = new LiveWebAnimEffect();
            effect = liveWebAnimEffect;
            liveWebAnimEffect.traceId = traceId;
            effect.id = liveGiftEffectResource.getSvgaPackageId();
            effect.giftResourceType = giftResourceType;
            effect.url = localPath;
            effect.giftName = liveGiftEffectResource.getGiftName();
            effect.image = liveGiftEffectResource.getImage();
            effect.senderCover = liveGiftEffectResource.getSenderCover();
            effect.receiverCover = liveGiftEffectResource.getReceiverCover();
            effect.receiverId = liveGiftEffect.getReceiverId();
            effect.configUrl = configPath;
            effect.query = liveGiftEffectResource.getQuery();
            effect.weight = (int) liveGiftEffect.getWeight();
            effect.transactionId = liveGiftEffect.getTransactionId();
            effect.realTransactionId = liveGiftEffect.getRealTransactionId();
            effect.senderName = liveGiftEffectResource.getSenderName();
            effect.receiverName = liveGiftEffectResource.getReceiverName();
            effect.liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            effect.hideDescription = liveGiftEffect.getHideDescription();


            LiveGiftRepeatEffect repeatEffect = liveGiftEffect.getLiveGiftRepeatEffect();
            if (liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                effect.propBase = repeatEffect.getBase();
                effect.propStep = repeatEffect.getStep();
                effect.propCount = repeatEffect.getSum();
                effect.currCount = repeatEffect.getCount();
                AppLogger.e("LiveHitLayout - repeatEffect = " + repeatEffect);
            }
        } else if (giftResourceType == 6) {

            String localPath = null;
            LZModelsPtlbuf.liveGiftEffectResource liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            EffectResourceKey resourceKey = new EffectResourceKey(traceId, liveGiftEffect.getLiveId(),
                    liveGiftEffectResource.getPagPackageId(), giftResourceType,
                    liveGiftEffectResource.getGiftName());
            localPath = getEffectFileAbsolutePath(resourceKey, "");
            String configPath = getConfigPath(liveGiftEffectResource.getPagPackageId());
            long fontId = 0;
            try {
                // A missing or non-numeric font id leaves fontId at 0, which makes createFontUrl
                // return an empty path without starting a font download.
                fontId = Long.parseLong(liveGiftEffectResource.getTextEffectInfo().getTextFontId());
            } catch (Exception e) {
            }

            Logz.tag(TAG).i("isPagAnim-localPath:" + localPath);
            if (StringUtils.isEmpty(localPath)) {
                MethodTracer.onMethodExit(79785);
                return null;
            }
            LiveWebAnimEffect liveWebAnimEffect = new LiveWebAnimEffect();
            effect = liveWebAnimEffect;
            liveWebAnimEffect.traceId = traceId;
            effect.id = liveGiftEffectResource.getPagPackageId();
            effect.giftResourceType = giftResourceType;

            effect.url = localPath;
            // Font resolution may start a font download and return empty. The effect is still
            // returned in that case, with an empty fontLocalPath.
            effect.fontLocalPath = createFontUrl(resourceKey, fontId);
            effect.giftName = liveGiftEffectResource.getGiftName();
            effect.image = liveGiftEffectResource.getImage();
            effect.aiGiftImage = liveGiftEffectResource.getAiGiftImage();
            effect.senderCover = liveGiftEffectResource.getSenderCover();
            effect.receiverCover = liveGiftEffectResource.getReceiverCover();
            effect.configUrl = configPath;
            effect.receiverId = liveGiftEffect.getReceiverId();
            effect.query = liveGiftEffectResource.getQuery();
            effect.weight = (int) liveGiftEffect.getWeight();
            effect.transactionId = liveGiftEffect.getTransactionId();
            effect.realTransactionId = liveGiftEffect.getRealTransactionId();
            effect.senderName = liveGiftEffectResource.getSenderName();
            effect.receiverName = liveGiftEffectResource.getReceiverName();
            // The raw text content, color and font id are stored alongside the resolved font path.
            effect.textGiftContent = liveGiftEffectResource.getTextEffectInfo().getTextGiftContent();
            effect.textFontColor = liveGiftEffectResource.getTextEffectInfo().getTextFontColor();
            effect.textFontId = liveGiftEffectResource.getTextEffectInfo().getTextFontId();

            effect.liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            effect.hideDescription = liveGiftEffect.getHideDescription();


            LiveGiftRepeatEffect repeatEffect = liveGiftEffect.getLiveGiftRepeatEffect();
            if (liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                effect.propBase = repeatEffect.getBase();
                effect.propStep = repeatEffect.getStep();
                effect.propCount = repeatEffect.getSum();
                effect.currCount = repeatEffect.getCount();
                Logz.tag(TAG).i("repeatEffect = " + repeatEffect);
            }
        } else if (giftResourceType == 4) {
            String localPath = null;
            LZModelsPtlbuf.liveGiftEffectResource liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            EffectResourceKey resourceKey = new EffectResourceKey(traceId, liveGiftEffect.getLiveId(),
                    liveGiftEffectResource.getMp4PackageId(), giftResourceType,
                    liveGiftEffectResource.getGiftName());
            localPath = getEffectFileAbsolutePath(resourceKey, "");
            String configPath = getConfigPath(liveGiftEffectResource.getMp4PackageId());
            Logz.tag(TAG).i("isMp4Anim-localPath:" + localPath);
            if (StringUtils.isEmpty(localPath)) {
                MethodTracer.onMethodExit(79785);
                return null;
            }
            LiveWebAnimEffect liveWebAnimEffect = new LiveWebAnimEffect();
            effect = liveWebAnimEffect;
            liveWebAnimEffect.traceId = traceId;
            effect.id = liveGiftEffectResource.getMp4PackageId();
            effect.giftResourceType = giftResourceType;

            effect.url = localPath;
            effect.giftName = liveGiftEffectResource.getGiftName();
            effect.image = liveGiftEffectResource.getImage();
            effect.senderCover = liveGiftEffectResource.getSenderCover();
            effect.receiverCover = liveGiftEffectResource.getReceiverCover();
            effect.configUrl = configPath;
            effect.receiverId = liveGiftEffect.getReceiverId();
            effect.query = liveGiftEffectResource.getQuery();
            effect.weight = (int) liveGiftEffect.getWeight();
            effect.transactionId = liveGiftEffect.getTransactionId();
            effect.realTransactionId = liveGiftEffect.getRealTransactionId();
            effect.senderName = liveGiftEffectResource.getSenderName();
            effect.receiverName = liveGiftEffectResource.getReceiverName();
            effect.liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            effect.hideDescription = liveGiftEffect.getHideDescription();


            LiveGiftRepeatEffect repeatEffect = liveGiftEffect.getLiveGiftRepeatEffect();
            if (liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                effect.propBase = repeatEffect.getBase();
                effect.propStep = repeatEffect.getStep();
                effect.propCount = repeatEffect.getSum();
                effect.currCount = repeatEffect.getCount();
                AppLogger.e("LiveHitLayout - repeatEffect = " + repeatEffect);
            }
        } else if (giftResourceType == 7) {
            LZModelsPtlbuf.liveGiftEffectResource liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            effect = new LiveWebAnimEffect();
            effect.traceId = traceId;
            effect.id = liveGiftEffect.getPackageId();
            effect.giftResourceType = giftResourceType;
            effect.url = "http://";
            effect.configUrl = "http://";
            effect.giftName = liveGiftEffectResource.getGiftName();
            effect.image = liveGiftEffectResource.getImage();
            effect.senderCover = liveGiftEffectResource.getSenderCover();
            effect.receiverId = liveGiftEffect.getReceiverId();
            effect.query = liveGiftEffectResource.getQuery();
            effect.weight = (int) liveGiftEffect.getWeight();
            effect.transactionId = liveGiftEffect.getTransactionId();
            effect.realTransactionId = liveGiftEffect.getRealTransactionId();
            effect.senderName = liveGiftEffectResource.getSenderName();
            effect.receiverName = liveGiftEffectResource.getReceiverName();

            effect.textGiftContent = liveGiftEffectResource.getTextEffectInfo().getTextGiftContent();
            effect.textFontColor = liveGiftEffectResource.getTextEffectInfo().getTextFontColor();
            effect.textFontId = liveGiftEffectResource.getTextEffectInfo().getTextFontId();
            effect.liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            // Copied only when the field is present and not blank; otherwise
            // treasureUnpackEffectJsonString stays null.
            if (liveGiftEffectResource.hasTreasureJSONString() && !StringUtils.isBlank(liveGiftEffectResource.getTreasureJSONString())) {
                effect.treasureUnpackEffectJsonString = liveGiftEffectResource.getTreasureJSONString();
            }
            LiveGiftRepeatEffect repeatEffect = liveGiftEffect.getLiveGiftRepeatEffect();
            if (liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                effect.propBase = repeatEffect.getBase();
                effect.propStep = repeatEffect.getStep();
                effect.propCount = repeatEffect.getSum();
                effect.currCount = repeatEffect.getCount();
                Logz.tag(TAG).i("repeatEffect = " + repeatEffect);
            }

        }
        MethodTracer.onMethodExit(79785);
        return effect;
    }


    /**
     * 获取特效 id 对应的 config.txt 路径，不存在时返回空串
     */
    public static String getConfigPath(long id) {
        // Reads the stored config by id through moduleDBService, not through the live module
        // service that getEffectFileAbsolutePath uses. Returns an empty string for an id of 0 or
        // less, a null service, a missing stored config, or a missing config.txt file.
        MethodTracer.onMethodEnter(79787);

        if (id <= 0) {
            MethodTracer.onMethodExit(79787);
            return "";
        }
        AnimEffect animEffect = null;
        if (moduleDBService != null) {
            animEffect = moduleDBService.getAnimEffectStorage().getAnimEffect(id);
        }
        if (animEffect == null) {
            MethodTracer.onMethodExit(79787);
            return "";
        }

        String localEffectPath = "";

        // 状态为 4，或未使用旧版下载器时，查找 config.txt
        if (animEffect.state == 4
                || (!BasicEffectConfigManager.getInstance().isUseOldDownloader())) {
            // The directory is the storage root path with the effect id appended directly. For
            // example, a root of "/data/effects/" and an effectId of 123 gives
            // "/data/effects/123/config.txt".
            File rootDir = new File(PathConfig.storage.getRootPath() + animEffect.effectId);
            if (rootDir.exists() && rootDir.isDirectory()) {
                File config = new File(rootDir.getAbsolutePath(), "config.txt");
                if (config.isFile() && config.exists()) {
                    String configPath = config.getAbsolutePath();
                    MethodTracer.onMethodExit(79787);
                    return configPath;
                }
            }
        }

        MethodTracer.onMethodExit(79787);
        return localEffectPath;
    }

    @NonNull
    public static LiveWebAnimEffect from(LiveFloatSvgaData liveFloatSvgaData) {
        MethodTracer.onMethodEnter(79786);
        LiveWebAnimEffect liveWebAnimEffect = new LiveWebAnimEffect();
        liveWebAnimEffect.url = liveFloatSvgaData.getSvgaUrl();
        liveWebAnimEffect.configUrl = liveFloatSvgaData.getSvgaDecoration();
        liveWebAnimEffect.width = liveFloatSvgaData.getSvgaWidth();
        liveWebAnimEffect.height = liveFloatSvgaData.getSvgaHeight();
        liveWebAnimEffect.giftResourceType = 5;

        MethodTracer.onMethodExit(79786);
        return liveWebAnimEffect;
    }

    /**
     * Resolves a font file for a PAG effect. Returns the first file in the font's directory under
     * the storage root whose text after the last dot is otf or ttf, in any letter case. If fontId
     * is 0 or less, the service is null, or no font config is stored, it returns empty without
     * downloading. If the directory lacks a matching file, it starts a font download and returns
     * empty.
     */
    public static String createFontUrl(EffectResourceKey resourceKey, long fontId) {
        MethodTracer.onMethodEnter(79784);
        if (fontId <= 0) {
            MethodTracer.onMethodExit(79784);
            return "";
        }
        AnimFont animFonte = null;
        if (liveModuleService != null) {
            animFonte = liveModuleService.getFontConfigFromStorage(resourceKey, fontId);
        }
        if (animFonte == null) {
            MethodTracer.onMethodExit(79784);
            return "";
        }
        File rootFile = new File(PathConfig.storage.getRootPath() + animFonte.fontId);
        if (rootFile.exists() && rootFile.isDirectory()) {
            // File.listFiles gives no ordering guarantee, so when the directory holds several font
            // files, any one of them may be returned.
            File[] files = new File(rootFile.getAbsolutePath()).listFiles();
            for (File file : files) {
                String path = file.getPath();
                // A path without a dot makes lastIndexOf return -1, so the whole path becomes the
                // suffix. For example, "/root/9/README" gives "/root/9/readme", which matches
                // neither extension.
                String suffix = path.substring(path.lastIndexOf(".") + 1).toLowerCase();
                if (suffix.equals("otf") || suffix.equals("ttf")) {
                    String fontPath = file.getAbsolutePath();
                    MethodTracer.onMethodExit(79784);
                    return fontPath;
                }
            }
        }
        // Reached when the directory is missing or holds no matching font file. The download uses
        // the stored font url and md5.
        EffectResourceDownloader.INSTANCE.downloadFont(animFonte.fontId, animFonte.fontUrl, animFonte.fontMd5);
        MethodTracer.onMethodExit(79784);
        return "";
    }
}
