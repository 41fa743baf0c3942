/*
 * A mutable description of one gift or animation effect, together with static factories that build
 * it from a JSON object, a protobuf webAnimEffect, a LiveGiftEffect or floating SVGA data. Most
 * factories resolve the effect's playable file through getEffectFileAbsolutePath. That method
 * looks up the stored effect config and the cached resource entry, reports the check to the effect
 * contract and the trace manager, and starts a download when nothing is cached. An empty path
 * means the resource is not ready yet, so the LiveGiftEffect factory returns null for that effect
 * and a later call can succeed once the download finishes. The two static service references are
 * shared by all static methods, and a null service makes lookups fall back to empty results
 * instead of failing.
 */
package com.zentezo.hy.basic.temp.live.bean;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.zentezo.hy.basic.common.richText.bean.BasicCommonRichTextMultiContent;
import com.zentezo.hy.basic.common.router.BasicLiveRouterProvider;
import com.zentezo.hy.basic.downloader.EffectFontDownloader;
import com.zentezo.hy.basic.downloader.LoachDownload;
import com.zentezo.hy.basic.effect.bean.BasicEffectRdsBasicInfoOrm;
import com.zentezo.hy.basic.effect.manager.BasicEffectConfigManager;
import com.zentezo.hy.basic.effect.manager.BasicTraceEffectManager;
import com.zalnera.loach.download.bean.AnimEffect;
import com.zentezo.hy.basic.router.ModuleServiceUtil;
import com.zentezo.hy.basic.router.provider.host.IHostModuleDBService;
import com.zentezo.hy.basic.router.provider.live.ILiveModuleService;
import com.dorvinia.cylavik.lzlogan.Logz;
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf;

import java.io.File;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import org.json.JSONArray;
import org.json.JSONObject;

import app.common.Logger2;
import common.StringUtils;

import app.storage3.FilePathHelper;

/**
 * 表示一个动画嵌套网页或者Mp4的动画
 */
public class LiveWebAnimEffect {

    /**
     * Log tag passed to Logz in the LiveGiftEffect factory; the Logger2 calls there use their own
     * literal prefix instead.
     */
    private static final String TAG = "LiveWebAnimEffect";
    /**
     * Both service references are read from ModuleServiceUtil when the class is initialised and
     * are not final, so every lookup below checks them for null and returns an empty path or null
     * config instead of throwing.
     */
    static ILiveModuleService liveModuleService = ModuleServiceUtil.LiveService.liveModuleService;
    static IHostModuleDBService moduleDBService = ModuleServiceUtil.HostService.dbService;

    /** 特效包id */
    public long id;
    /**
     * Set to 1 only by createSelfLiveWebAnimEffect; the other factories leave it at 0.
     */
    public int userType;
    /** 特效类型 2:网页 3:svga 4:mp4 5:悬浮svga 6:pag 7:文字巡游 */
    public int giftResourceType;
    /** 特效资源url或本地路径 */
    public String url;
    /** 特效参数 */
    public String query;
    /** 交易id */
    public long transactionId;
    /** 真实的transactionId */
    public long realTransactionId;

    /** 是否特殊礼物 */
    public boolean isSpecialGift = false;

    /**
     * Not assigned by any factory in this class; toString prints it.
     */
    public int specialHitCount;
    /** 连击文案 */
    public String mountContent;
    /** 连击等级 */
    public String mountBadge;
    /** 连击步长 */
    public int propStep;
    /** 连击总数 */
    public int propCount;
    /** 当前连击数 */
    public int currCount;
    /** 连击基数 */
    public int propBase;

    /** 权重 */
    public int weight;

    public String configUrl;

    /**
     * 特效资源列表
     */
    public HashMap<String, LiveAnimEffectRes> mLiveAnimEffectResList;
    //是否本地送出
    public boolean isLocalSend;

    /**
     * The display fields below are copied from the protobuf liveGiftEffectResource by
     * from(traceId, liveGiftEffect). aiGiftImage is set only in the PAG branch.
     */
    public String senderName;
    public String receiverName;
    public String giftName;
    public String image;
    public String aiGiftImage;
    public String senderCover;
    /** 接收者的cover */
    public String receiverCover;
    /** 接收者的id*/
    public long receiverId;
    /**
     * Set only for PAG effects, through createFontUrl. It is empty when the font id is missing or
     * cannot be parsed, or when the font has not been unpacked yet.
     */
    public String fontLocalPath;

    /**
     * Among the from() branches, only the web branch copies the sender id.
     */
    public long senderId;
    public int reason;
    /**
     * Copied from the gift effect in the web, SVGA, PAG and MP4 branches; the text parade branch
     * leaves it false.
     */
    public boolean hideDescription;
    /** 扩展特效 */
    public String extendEffect;
    /** 扩展特效文字 */
    public String extendEffectText;
    /**
     * The constructor fills this with an empty bean. The SVGA branch keeps it non-null by falling
     * back to a new bean, while the PAG and MP4 branches assign whatever getVibrationData returns.
     */
    public LiveGiftVibrationConfigBean vibrationData;
    /**
     * Not filled by any factory here; toString prints it.
     */
    public HashMap<String, String> svgaKeyImages;
    /**
     * Width and height are set only by the floating SVGA factory and stay 0 for every other
     * effect.
     */
    public int width = 0;
    public int height = 0;
    public boolean fromPush;
    /**
     * Converted from the resource's multi-content items by BasicCommonRichTextMultiContent.toList
     * in each from() branch that handles a gift effect.
     */
    public List<BasicCommonRichTextMultiContent> effectDescRichTextList;
    /**
     * 文字巡游内容
     */
    public String textGiftContent;
    /**
     * 文字巡游字体颜色
     */
    public String textFontColor;
    /**
     * 文字巡游字体id
     */
    public String textFontId;
    /**
     * 文字宝箱礼物
     */
    public String treasureUnpackEffectJsonString;
    /**
     * Keeps the whole protobuf resource so later consumers can read fields this class does not
     * copy out.
     */
    public LZModelsPtlbuf.liveGiftEffectResource liveGiftEffectResource;
    /**
     * 追踪id
     */
    public String traceId = "";


    /**
     * vibrationData is created eagerly, so an effect built without gift data (JSON, self-send or
     * floating SVGA) starts with an empty vibration config.
     */
    public LiveWebAnimEffect() {
        vibrationData = new LiveGiftVibrationConfigBean();
    }

    /**
     * Resolves a downloaded font file for a font id, returning "" for a non-positive id, for no
     * stored font config, or when no .otf/.ttf file is unpacked yet.
     */
    public static String createFontUrl(BasicEffectRdsBasicInfoOrm effectRdsBasicInfoOrm, long fontId) {
        if (fontId <= 0) {
            return "";
        }
        // A null live module service is treated the same as a missing font config.
        AnimFont animFont = liveModuleService != null ? liveModuleService.getFontConfigFromStorage(effectRdsBasicInfoOrm, fontId) : null;
        if (animFont == null) {
            return "";
        }
        // The unpack directory name is the unzip root with the font id appended directly, for
        // example root + "12" for fontId 12.
        File file = new File(FilePathHelper.INSTANCE.getLiveAnimUnzipDir() + String.valueOf(animFont.fontId));
        if (file.exists() && file.isDirectory()) {
            File fileDir = new File(file.getAbsolutePath());
            File[] children = fileDir.listFiles();
            // The first child whose extension is otf or ttf, compared case-insensitively, wins.
            // For "Title.TTF" the text after the last dot lowercases to "ttf" and that path is
            // returned.
            for (File child : children) {
                String filePath = child.getPath();
                String suffix = filePath.substring(filePath.lastIndexOf(".") + 1).toLowerCase();
                if (suffix.equals("otf") || suffix.equals("ttf")) {
                    return child.getAbsolutePath();
                }
            }
        }
        //下载此字体
        EffectFontDownloader.INSTANCE.downloadFont(animFont.fontId, animFont.fontUrl, animFont.fontMd5);
        return "";
    }

    /**
     * 从JSON创建特效
     *
     * @return 解析失败时返回null
     */
    public static LiveWebAnimEffect createLiveWebAnimEffect(JSONObject object) {
        // A null object yields null without any parsing.
        if (object != null) {
            try {
                LiveWebAnimEffect notificationSystem = new LiveWebAnimEffect();
                if (object.has("id")) {
                    // The id must be read before url, because the resource lookup below builds its
                    // trace info from notificationSystem.id.
                    notificationSystem.id = object.getLong("id");
                }

                if (object.has("weight")) {
                    notificationSystem.weight = object.getInt("weight");
                }
                if (object.has("url")) {
                    String url = object.getString("url");
                    long liveId = ModuleServiceUtil.LiveService.livePlayerService != null ? ModuleServiceUtil.LiveService.livePlayerService.getLiveId() : 0;
                    // At this point traceId is still "", giftResourceType 0 and giftName null,
                    // because JSON parsing never sets them. Only the id and live id carry real
                    // values into the lookup.
                    BasicEffectRdsBasicInfoOrm effectRdsBasicInfoOrm = new BasicEffectRdsBasicInfoOrm(notificationSystem.traceId, liveId, notificationSystem.id, notificationSystem.giftResourceType, notificationSystem.giftName);
                    // A non-empty url from the JSON is returned unchanged by
                    // getEffectFileAbsolutePath. An empty url triggers the cached-resource lookup,
                    // which can start a download and leave url as "".
                    notificationSystem.url = LiveWebAnimEffect.getEffectFileAbsolutePath(effectRdsBasicInfoOrm, url);
                }
                if (object.has("query")) {
                    notificationSystem.query = object.getString("query");
                }
                // The map is always created, so callers get an empty map rather than null when
                // there is no "res" entry.
                notificationSystem.mLiveAnimEffectResList = new HashMap<>();
                JSONObject res = null;
                // Only the first element of the "res" array is used; the rest are ignored.
                if (object.has("res")) {
                    JSONArray jsonArray = object.getJSONArray("res");
                    if (jsonArray != null && jsonArray.length() > 0) {
                        res = jsonArray.getJSONObject(0);
                    }
                }
                // Called even when res is null; whatever createLiveAnimEffectRes returns for that
                // case decides whether the map gets an entry.
                LiveAnimEffectRes liveAnimEffectRes = LiveAnimEffectRes.createLiveAnimEffectRes(res);
                if (liveAnimEffectRes != null) {
                    notificationSystem.mLiveAnimEffectResList.put(liveAnimEffectRes.key, liveAnimEffectRes);
                }
                return notificationSystem;
            } catch (Exception e) {
                return null;
            }
        }
        return null;
    }

    /**
     * Builds an effect from protobuf data for a locally initiated combo. It marks userType 1, and
     * both transaction ids take the given value.
     */
    public static LiveWebAnimEffect createSelfLiveWebAnimEffect(LZModelsPtlbuf.webAnimEffect webAnimEffect, int propStep, int propCount, long transactionId) {
        if (webAnimEffect == null) {
            return null;
        }
        LiveWebAnimEffect animEffect = new LiveWebAnimEffect();
        //连击数相关信息
        animEffect.propCount = propCount;
        animEffect.propStep = propStep;
        animEffect.transactionId = transactionId;
        animEffect.realTransactionId = transactionId;
        // currCount starts equal to propCount, so a new combo of 10 shows 10 as its current count.
        animEffect.currCount = propCount;

        animEffect.id = webAnimEffect.getId();
        long liveId = ModuleServiceUtil.LiveService.livePlayerService != null ? ModuleServiceUtil.LiveService.livePlayerService.getLiveId() : 0;
        // As in the JSON factory, traceId, resource type and gift name are still defaults here;
        // only the effect id and live id are meaningful.
        BasicEffectRdsBasicInfoOrm effectRdsBasicInfoOrm = new BasicEffectRdsBasicInfoOrm(animEffect.traceId, liveId, animEffect.id, animEffect.giftResourceType, animEffect.giftName);
        animEffect.url = LiveWebAnimEffect.getEffectFileAbsolutePath(effectRdsBasicInfoOrm, webAnimEffect.getUrl());
        animEffect.query = webAnimEffect.getQuery();
        animEffect.userType = 1;

        // Resource entries are keyed by their key. A duplicate key in the protobuf list overwrites
        // the earlier entry, so the last one wins.
        animEffect.mLiveAnimEffectResList = new HashMap<>(8);
        if (webAnimEffect.getResList() != null && webAnimEffect.getResList().size() > 0) {
            for (LZModelsPtlbuf.animEffectRes animEffectRes : webAnimEffect.getResList()) {
                LiveAnimEffectRes liveAnimEffectRes = new LiveAnimEffectRes(animEffectRes.getKey(), animEffectRes.getType(), animEffectRes.getUrl(), animEffectRes.getData());
                animEffect.mLiveAnimEffectResList.put(liveAnimEffectRes.key, liveAnimEffectRes);
            }
        }
        return animEffect;
    }

    /**
     * Returns the absolute path of config.txt inside the unpacked package directory, or "" when
     * the id is non-positive, the package is unknown or the file is absent.
     */
    public static String getConfigPath(long webPackageId) {
        if (webPackageId <= 0) {
            return "";
        }

        AnimEffect animEffect = moduleDBService != null ? moduleDBService.getAnimEffectStorage().getAnimEffect(webPackageId) : null;

        if (animEffect == null) {
            return "";
        }

        // The config file is read only when the stored effect is in state 4 or effects are
        // disabled globally. In any other state "" is returned even if the file exists on disk.
        if (animEffect.getState() == 4
                || !BasicEffectConfigManager.getManager().isEffectEnabled()) {
            // The directory is the unzip root with the effect id appended, the same layout
            // createFontUrl uses for fonts.
            File file = new File(FilePathHelper.INSTANCE.getLiveAnimUnzipDir() + String.valueOf(animEffect.getEffectId()));
            if (file.exists() && file.isDirectory()) {
                File configFile = new File(file.getAbsolutePath(), "config.txt");
                if (configFile.isFile() && configFile.exists()) {
                    return configFile.getAbsolutePath();
                } else {
                    return "";
                }
            }
        }
        return "";
    }

    /**
     * Resolves a playable path for an effect. An explicit url or path wins. Otherwise the method
     * checks the cached resource entry for the effect id and, when none exists, starts a download
     * and returns "".
     */
    public static String getEffectFileAbsolutePath(BasicEffectRdsBasicInfoOrm effectRdsBasicInfoOrm, String urlOrLocalPath) {
        /*
         * 如果传入的urlOrLocalPath不为空，即表示是UrlPath或者LocalPath的优先用该值
         */
        if (!StringUtils.isEmpty(urlOrLocalPath)) {
            // A caller-provided value skips the config lookup, the trace events and any download.
            return urlOrLocalPath;
        }

        String traceId = "";
        long effectId = 0L;
        if (effectRdsBasicInfoOrm != null) {
            traceId = effectRdsBasicInfoOrm.getTraceId();
            effectId = effectRdsBasicInfoOrm.getEffectId();
        }
        // A null info object leaves effectId at 0, so it returns "" just like a non-positive id.
        if (effectId <= 0) {
            return "";
        }

        // A null live module service or no stored config ends the lookup with "" and starts no
        // download.
        AnimEffect effect = liveModuleService != null ? liveModuleService.getEffectConfigFromStorage(effectRdsBasicInfoOrm, true) : null;

        if (effect == null) {
            return "";
        } else {
            Map<String, Object> effectDataMap = new HashMap<String, Object>(8);
            effectDataMap.put("特效包ID", effectId);
            //检测资源文件之开始
            BasicLiveRouterProvider.get().getEffectContract().onStartWithCheckEffectResource(effectRdsBasicInfoOrm);
            BasicTraceEffectManager.get().getCheckEffectResource().onStart(traceId, effectId, effectDataMap);
            //检测是否是存在缓存的资源文件
            String path = null;
            // When effects are enabled, the cached entry is used only for state 4. When they are
            // disabled, the cached entry is used whatever the state, which matches the state rule
            // in getConfigPath.
            if (BasicEffectConfigManager.getManager().isEffectEnabled()) {
                if (effect.getState() == 4) {
                    path = BasicEffectConfigManager.getManager().getResourceEntryPath(effect.getEffectId());
                }
            } else {
                path = BasicEffectConfigManager.getManager().getResourceEntryPath(effect.getEffectId());
            }
            // isBlank also treats a whitespace-only entry path as missing, which sends it to the
            // download branch.
            if (!StringUtils.isBlank(path)) {
                //检测为本地缓存存在
                BasicLiveRouterProvider.get().getEffectContract().onExistWithCheckEffectResource(effectRdsBasicInfoOrm, path);
                Map<String, Object> effectResultDataMap = new HashMap<String, Object>(8);
                effectResultDataMap.put("特效包ID", effectId);
                effectResultDataMap.put("文件路径", path);
                BasicTraceEffectManager.get().getCheckEffectResource().onSuccess(traceId, effectId, effectResultDataMap);
                return path;
            } else {
                //检测为本地缓存不存在
                BasicLiveRouterProvider.get().getEffectContract().onNonentityWithCheckEffectResource(effectRdsBasicInfoOrm);
                // The download runs outside this call, so the current request gets "" and only a
                // later call sees the cached path.
                downloadEffect(effectRdsBasicInfoOrm, effect);
                return "";
            }
        }
    }

    /**
     * Not a pure query: when the resource is not cached it fires the check events and starts a
     * download, because it calls the full lookup with a null path.
     */
    public static boolean isDownloaded(BasicEffectRdsBasicInfoOrm effectRdsBasicInfoOrm) {
        return !StringUtils.isEmpty(getEffectFileAbsolutePath(effectRdsBasicInfoOrm, null));
    }

    /**
     * Convenience overload that builds the trace info with an empty traceId, resource type 0 and
     * an empty gift name, so the trace events carry only the effect id and live id.
     */
    public static String getEffectFileAbsolutePath(long id, String urlOrPath) {
        long liveId = ModuleServiceUtil.LiveService.livePlayerService != null ? ModuleServiceUtil.LiveService.livePlayerService.getLiveId() : 0;
        return getEffectFileAbsolutePath(new BasicEffectRdsBasicInfoOrm("", liveId, id, 0, ""), urlOrPath);
    }

    /**
     * A null config or a non-positive effect id is ignored. The null check on
     * effectRdsBasicInfoOrm only guards the trace id, and the object is still passed on to
     * triggerDownload.
     */
    public static void downloadEffect(BasicEffectRdsBasicInfoOrm effectRdsBasicInfoOrm, AnimEffect animEffect) {
        if (animEffect != null && animEffect.getEffectId() > 0) {
            String traceId = effectRdsBasicInfoOrm != null ? effectRdsBasicInfoOrm.getTraceId() : null;
            BasicTraceEffectManager.get().getDownloadEffect().onState(traceId, animEffect.getEffectId(), "准备", null);
            LoachDownload.INSTANCE.triggerDownload(effectRdsBasicInfoOrm, animEffect.getUrl(), animEffect.getMd5());
        }
    }

    @Nullable
    public static LiveWebAnimEffect from(String traceId, LiveGiftEffect liveGiftEffect) {
        if (liveGiftEffect == null) {
            return null;
        }
        int giftResourceType = liveGiftEffect.getGiftResourceType();
        Logz.tag(TAG).i("from-getGiftResourceType:" + giftResourceType);
        if (giftResourceType == 2) {
            //网页动画
            LZModelsPtlbuf.liveGiftEffectResource giftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            //是否是Web类型的动画
            String localPath = LiveWebAnimEffect.getEffectFileAbsolutePath(new BasicEffectRdsBasicInfoOrm(traceId, liveGiftEffect.getLiveId(), giftEffectResource.getWebPackageId(), giftResourceType, giftEffectResource.getGiftName()), "");
            Logz.tag(TAG).i("isWebAnim-localPath:" + localPath);
            if (StringUtils.isEmpty(localPath)) {
                return null;
            }
            final LiveWebAnimEffect animEffect = new LiveWebAnimEffect();
            animEffect.traceId = traceId;
            animEffect.giftResourceType = giftResourceType;
            animEffect.id = giftEffectResource.getWebPackageId();
            animEffect.url = localPath;
            animEffect.query = giftEffectResource.getQuery();
            animEffect.giftName = giftEffectResource.getGiftName();
            animEffect.image = giftEffectResource.getImage();
            animEffect.senderCover = giftEffectResource.getSenderCover();
            animEffect.receiverCover = giftEffectResource.getReceiverCover();
            animEffect.extendEffect = giftEffectResource.getExtendEffect();
            animEffect.receiverId = liveGiftEffect.getReceiverId();
            animEffect.senderId = liveGiftEffect.getSenderId();
            // The gift weight is narrowed to int by the cast, so a value above Integer.MAX_VALUE
            // would wrap around.
            animEffect.weight = (int) liveGiftEffect.getWeight();
            animEffect.transactionId = liveGiftEffect.getTransactionId();
            animEffect.senderName = giftEffectResource.getSenderName();
            animEffect.receiverName = giftEffectResource.getReceiverName();
            animEffect.realTransactionId = liveGiftEffect.getRealTransactionId();
            animEffect.liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            animEffect.hideDescription = liveGiftEffect.getHideDescription();
            animEffect.extendEffectText = giftEffectResource.getExtendEffectText();
            animEffect.effectDescRichTextList = BasicCommonRichTextMultiContent.toList(giftEffectResource.getMultiContentItemsList());
            // Combo fields map as follows: base to propBase, step to propStep, sum to propCount,
            // and count to currCount. For example, base 1, step 1, sum 66 and count 3 gives
            // propCount 66 and currCount 3.
            LiveGiftRepeatEffect repeatEffect = liveGiftEffect.getLiveGiftRepeatEffect();
            if (liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                animEffect.propBase = repeatEffect.getBase();
                animEffect.propStep = repeatEffect.getStep();
                animEffect.propCount = repeatEffect.getSum();
                animEffect.currCount = repeatEffect.getCount();
                Logger2.i("LiveHitLayout - repeatEffect = " + repeatEffect);
            }
            return animEffect;
        } else if (giftResourceType == 3) {
            LZModelsPtlbuf.liveGiftEffectResource giftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            //是否是SVGA特效
            String localPath = LiveWebAnimEffect.getEffectFileAbsolutePath(new BasicEffectRdsBasicInfoOrm(traceId, liveGiftEffect.getLiveId(), giftEffectResource.getSvgaPackageId(), giftResourceType, giftEffectResource.getGiftName()), "");
            // The config path is computed before the local path is checked, so it is read even
            // when this call returns null.
            String configUrl = LiveWebAnimEffect.getConfigPath(giftEffectResource.getSvgaPackageId());
            Logz.tag(TAG).i("isSvgaAnim-localPath:" + localPath);
            if (StringUtils.isEmpty(localPath)) {
                return null;
            }
            final LiveWebAnimEffect animEffect = new LiveWebAnimEffect();
            animEffect.traceId = traceId;
            animEffect.id = giftEffectResource.getSvgaPackageId();
            animEffect.giftResourceType = giftResourceType;
            animEffect.url = localPath;
            animEffect.giftName = giftEffectResource.getGiftName();
            animEffect.image = giftEffectResource.getImage();
            animEffect.senderCover = giftEffectResource.getSenderCover();
            animEffect.receiverCover = giftEffectResource.getReceiverCover();
            animEffect.extendEffect = giftEffectResource.getExtendEffect();
            animEffect.receiverId = liveGiftEffect.getReceiverId();
            animEffect.configUrl = configUrl;
            animEffect.query = giftEffectResource.getQuery();
            animEffect.weight = (int) liveGiftEffect.getWeight();
            animEffect.transactionId = liveGiftEffect.getTransactionId();
            animEffect.realTransactionId = liveGiftEffect.getRealTransactionId();
            animEffect.senderName = giftEffectResource.getSenderName();
            animEffect.receiverName = giftEffectResource.getReceiverName();
            animEffect.liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            animEffect.hideDescription = liveGiftEffect.getHideDescription();
            // A missing vibration config is replaced with an empty bean, so the SVGA effect always
            // carries a non-null vibrationData.
            animEffect.vibrationData = (liveGiftEffect.getVibrationData() != null ?
                    liveGiftEffect.getVibrationData() : new LiveGiftVibrationConfigBean());
            animEffect.extendEffectText = giftEffectResource.getExtendEffectText();
            animEffect.effectDescRichTextList = BasicCommonRichTextMultiContent.toList(giftEffectResource.getMultiContentItemsList());
            LiveGiftRepeatEffect repeatEffect = liveGiftEffect.getLiveGiftRepeatEffect();
            if (liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                animEffect.propBase = repeatEffect.getBase();
                animEffect.propStep = repeatEffect.getStep();
                animEffect.propCount = repeatEffect.getSum();
                animEffect.currCount = repeatEffect.getCount();
                Logger2.i("LiveHitLayout - repeatEffect = " + repeatEffect);
            }
            return animEffect;
        } else if (giftResourceType == 6) {
            LZModelsPtlbuf.liveGiftEffectResource giftEffectResource = liveGiftEffect.getLiveGiftEffectResource();

            // One trace info object is shared by the resource lookup and the font lookup, so both
            // report under the same traceId and PAG package id.
            BasicEffectRdsBasicInfoOrm effectRdsBasicInfoOrm = new BasicEffectRdsBasicInfoOrm(traceId, liveGiftEffect.getLiveId(), giftEffectResource.getPagPackageId(), giftResourceType, giftEffectResource.getGiftName());

            //是否是Pag特效
            String localPath = LiveWebAnimEffect.getEffectFileAbsolutePath(effectRdsBasicInfoOrm, "");
            String configUrl = LiveWebAnimEffect.getConfigPath(giftEffectResource.getPagPackageId());
            long fontId = 0;
            try {
                // A missing, empty or non-numeric text font id leaves fontId at 0, and
                // createFontUrl then returns "" without downloading a font.
                fontId = Long.parseLong(giftEffectResource.getTextEffectInfo().getTextFontId());
            } catch (Exception e) {
            }
            Logz.tag(TAG).i("isPagAnim-localPath:" + localPath);
            if (StringUtils.isEmpty(localPath)) {
                return null;
            }

            final LiveWebAnimEffect animEffect = new LiveWebAnimEffect();
            animEffect.traceId = traceId;
            animEffect.id = giftEffectResource.getPagPackageId();
            animEffect.giftResourceType = giftResourceType;
            animEffect.url = localPath;
            //下载模板字体
            animEffect.fontLocalPath = LiveWebAnimEffect.createFontUrl(effectRdsBasicInfoOrm, fontId);
            animEffect.giftName = giftEffectResource.getGiftName();
            animEffect.image = giftEffectResource.getImage();
            animEffect.aiGiftImage = giftEffectResource.getAiGiftImage();
            animEffect.senderCover = giftEffectResource.getSenderCover();
            animEffect.receiverCover = giftEffectResource.getReceiverCover();
            animEffect.extendEffect = giftEffectResource.getExtendEffect();
            animEffect.configUrl = configUrl;
            animEffect.receiverId = liveGiftEffect.getReceiverId();
            animEffect.query = giftEffectResource.getQuery();
            animEffect.weight = (int) liveGiftEffect.getWeight();
            animEffect.transactionId = liveGiftEffect.getTransactionId();
            animEffect.realTransactionId = liveGiftEffect.getRealTransactionId();
            animEffect.senderName = giftEffectResource.getSenderName();
            animEffect.receiverName = giftEffectResource.getReceiverName();
            // Text content, color and font id are copied as raw strings from textEffectInfo; the
            // font id here is the unparsed value.
            animEffect.textGiftContent = giftEffectResource.getTextEffectInfo().getTextGiftContent();
            animEffect.textFontColor = giftEffectResource.getTextEffectInfo().getTextFontColor();
            animEffect.textFontId = giftEffectResource.getTextEffectInfo().getTextFontId();
            animEffect.liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            animEffect.hideDescription = liveGiftEffect.getHideDescription();
            animEffect.vibrationData = liveGiftEffect.getVibrationData();
            animEffect.extendEffectText = giftEffectResource.getExtendEffectText();
            animEffect.effectDescRichTextList = BasicCommonRichTextMultiContent.toList(giftEffectResource.getMultiContentItemsList());
            LiveGiftRepeatEffect repeatEffect = liveGiftEffect.getLiveGiftRepeatEffect();
            if (liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                animEffect.propBase = repeatEffect.getBase();
                animEffect.propStep = repeatEffect.getStep();
                animEffect.propCount = repeatEffect.getSum();
                animEffect.currCount = repeatEffect.getCount();
                Logz.tag(TAG).i("repeatEffect = " + repeatEffect);
            }
            return animEffect;
        } else if (giftResourceType == 4) {
            LZModelsPtlbuf.liveGiftEffectResource giftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            //是否是MP4特效
            String localPath = LiveWebAnimEffect.getEffectFileAbsolutePath(new BasicEffectRdsBasicInfoOrm(traceId, liveGiftEffect.getLiveId(), giftEffectResource.getMp4PackageId(), giftResourceType, giftEffectResource.getGiftName()), "");
            // As in the SVGA branch, the MP4 config path is read before the empty-path check.
            String configUrl = LiveWebAnimEffect.getConfigPath(giftEffectResource.getMp4PackageId());
            Logz.tag(TAG).i("isMp4Anim-localPath:" + localPath);
            if (StringUtils.isEmpty(localPath)) {
                return null;
            }
            final LiveWebAnimEffect animEffect = new LiveWebAnimEffect();
            animEffect.traceId = traceId;
            animEffect.id = giftEffectResource.getMp4PackageId();
            animEffect.giftResourceType = giftResourceType;
            animEffect.url = localPath;
            animEffect.giftName = giftEffectResource.getGiftName();
            animEffect.image = giftEffectResource.getImage();
            animEffect.senderCover = giftEffectResource.getSenderCover();
            animEffect.receiverCover = giftEffectResource.getReceiverCover();
            animEffect.extendEffect = giftEffectResource.getExtendEffect();
            animEffect.configUrl = configUrl;
            animEffect.receiverId = liveGiftEffect.getReceiverId();
            animEffect.query = giftEffectResource.getQuery();
            animEffect.weight = (int) liveGiftEffect.getWeight();
            animEffect.transactionId = liveGiftEffect.getTransactionId();
            animEffect.realTransactionId = liveGiftEffect.getRealTransactionId();
            animEffect.senderName = giftEffectResource.getSenderName();
            animEffect.receiverName = giftEffectResource.getReceiverName();
            animEffect.liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            animEffect.hideDescription = liveGiftEffect.getHideDescription();
            animEffect.vibrationData = liveGiftEffect.getVibrationData();
            animEffect.extendEffectText = giftEffectResource.getExtendEffectText();
            animEffect.effectDescRichTextList = BasicCommonRichTextMultiContent.toList(giftEffectResource.getMultiContentItemsList());
            LiveGiftRepeatEffect repeatEffect = liveGiftEffect.getLiveGiftRepeatEffect();
            if (liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                animEffect.propBase = repeatEffect.getBase();
                animEffect.propStep = repeatEffect.getStep();
                animEffect.propCount = repeatEffect.getSum();
                animEffect.currCount = repeatEffect.getCount();
                Logger2.i("LiveHitLayout - repeatEffect = " + repeatEffect);
            }
            return animEffect;
        } else if (giftResourceType == 7) {// 文字巡游
            // The text parade branch does no package file lookup, so once it is reached it always
            // returns an effect.
            LZModelsPtlbuf.liveGiftEffectResource giftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            final LiveWebAnimEffect animEffect = new LiveWebAnimEffect();
            animEffect.traceId = traceId;
            // The id comes from the gift effect's package id, not from a typed package id on the
            // resource as in the other branches.
            animEffect.id = liveGiftEffect.getPackageId();
            animEffect.giftResourceType = giftResourceType;
            animEffect.url = "http://";
            animEffect.configUrl = "http://";
            animEffect.giftName = giftEffectResource.getGiftName();
            animEffect.image = giftEffectResource.getImage();
            animEffect.senderCover = giftEffectResource.getSenderCover();
            animEffect.extendEffect = giftEffectResource.getExtendEffect();
            animEffect.receiverId = liveGiftEffect.getReceiverId();
            animEffect.query = giftEffectResource.getQuery();
            animEffect.weight = (int) liveGiftEffect.getWeight();
            animEffect.transactionId = liveGiftEffect.getTransactionId();
            animEffect.realTransactionId = liveGiftEffect.getRealTransactionId();
            animEffect.senderName = giftEffectResource.getSenderName();
            animEffect.receiverName = giftEffectResource.getReceiverName();
            animEffect.textGiftContent = giftEffectResource.getTextEffectInfo().getTextGiftContent();
            animEffect.textFontColor = giftEffectResource.getTextEffectInfo().getTextFontColor();
            animEffect.textFontId = giftEffectResource.getTextEffectInfo().getTextFontId();
            animEffect.liveGiftEffectResource = liveGiftEffect.getLiveGiftEffectResource();
            animEffect.extendEffectText = giftEffectResource.getExtendEffectText();
            animEffect.effectDescRichTextList = BasicCommonRichTextMultiContent.toList(giftEffectResource.getMultiContentItemsList());
            // The treasure JSON is kept only when the field is present and not blank; otherwise
            // treasureUnpackEffectJsonString stays null.
            if (giftEffectResource.hasTreasureJSONString()) {
                String treasureUnpackJsonString = giftEffectResource.getTreasureJSONString();
                if (!StringUtils.isBlank(treasureUnpackJsonString)) {
                    animEffect.treasureUnpackEffectJsonString = treasureUnpackJsonString;
                }
            }
            LiveGiftRepeatEffect repeatEffect = liveGiftEffect.getLiveGiftRepeatEffect();
            if (liveGiftEffect.getLiveGiftRepeatEffect() != null) {
                animEffect.propBase = repeatEffect.getBase();
                animEffect.propStep = repeatEffect.getStep();
                animEffect.propCount = repeatEffect.getSum();
                animEffect.currCount = repeatEffect.getCount();
                Logz.tag(TAG).i("repeatEffect = " + repeatEffect);
            }
            return animEffect;
        }
        return null;
    }

    @NonNull
    public static LiveWebAnimEffect from(LiveFloatSvgaData svgaData) {
        final LiveWebAnimEffect animEffect = new LiveWebAnimEffect();
        animEffect.url = svgaData.getSvgaUrl();
        animEffect.configUrl = svgaData.getSvgaDecoration();
        animEffect.width = svgaData.getSvgaWidth();
        animEffect.height = svgaData.getSvgaHeight();
        animEffect.giftResourceType = 5;
        return animEffect;
    }

    @Override
    public String toString() {
        // Covers most fields but leaves out the cover, font, text, vibration, config bean and
        // rich-text fields.
        return "LiveWebAnimEffect{" +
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
    }
}
