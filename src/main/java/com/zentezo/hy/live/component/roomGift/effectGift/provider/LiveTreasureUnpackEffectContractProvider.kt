/*
 * Downloads treasure-box effect resources through WalrusResourceManager and plays them on a
 * WalrusAnimView after filling a WalrusDynamicEntity with images for each target gift.
 * downloadEffectResource turns the listener's nullable result into a finish or failure callback.
 * effectPlay passes the downloaded result and web effect to playTreasureEffect. That method
 * handles each target gift by one of three paths, chosen from its effect file path, and each path
 * reports to a local counter that starts playback once the count equals the number of target
 * gifts. isTreasureUnpackEffect checks a protobuf gift effect for a non-blank treasure JSON
 * string.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.provider

import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveIEffectResourceDownloadCallbackContract
import com.zentezo.hy.live.component.roomGift.effectGift.contract.LiveITreasureUnpackEffectContract
import com.zentezo.hy.live.component.roomGift.effectGift.manager.LiveRoomGiftEffectGiftEffectScreenshotConfigManager
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.zentezo.walrus.download.bean.WalrusResourcePriority
import com.zentezo.walrus.resource.callback.WalrusTreasureResourceListener
import com.zentezo.walrus.resource.manager.WalrusResourceManager
import com.zentezo.walrus.widget.WalrusAnimView
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf
import app.common.AppContextHolder
import java.util.Locale

/**
 * 宝箱特效解包播放逻辑
 */
class LiveTreasureUnpackEffectContractProvider : LiveITreasureUnpackEffectContract {


    /**
     * Created on first use and shared by all three gift paths for building image URLs, loading
     * bitmaps and reading config.txt.
     */
    private val configParser by lazy {
        LiveBigEffectConfigParser()
    }

    init {
        // Runs once per provider instance, so the downloader is set up before any downloadTreasure
        // call.
        WalrusResourceManager.initDownloader(AppContextHolder.getContext())
    }

    /**
     * Always true, so this check never blocks the treasure effect.
     */
    override fun checkEffectConfig(): Boolean {
        return true
    }

    /**
     * Does nothing; no config is fetched for treasure effects.
     */
    override fun fetchEffectConfig() {

    }

    override fun checkEffectResource(): Boolean {
        return true
    }

    // 下载宝箱特效资源
    override fun downloadEffectResource(
        effectJsonString: String,
        callback: LiveIEffectResourceDownloadCallbackContract<WalrusTreasureResourceResult>
    ) {
        WalrusResourceManager.treasureManager.downloadTreasure(
            effectJsonString,
            WalrusResourcePriority.Immediately,
            object : WalrusTreasureResourceListener {
                override fun onResult(
                    result: WalrusTreasureResourceResult?,
                    error: String?
                ) {
                    // A null result counts as failure even when error is null, in which case the
                    // fixed message is sent.
                    if (result != null) {
                        callback.onDownloadFinish(result)
                    } else {
                        callback.onDownloadFailure(error ?: "特效下载失败")
                    }
                }
            }
        )
    }

    override fun effectPlay(
        view: WalrusAnimView?,
        path: WalrusTreasureResourceResult?,
        effect: LiveWebAnimEffect?
    ) {
        playTreasureEffect(view, path, effect)
    }



    /**
     * 播放解包结果
     */
    fun playTreasureEffect(
        view: WalrusAnimView?,
        resourceResult: WalrusTreasureResourceResult?,
        webAnimEffect: LiveWebAnimEffect?
    ) {
        // Any null argument ends the call silently, with no playback and no callback.
        if (view == null) return
        if (resourceResult == null) return
        if (webAnimEffect == null) return

        // 根据解包结果构建播放参数
        val animParams = WalrusAnimParams.from(resourceResult)
        // 动态图片
        val dynamicEntity = WalrusDynamicEntity()

        // Counts reports from the gift paths; it is changed inside load callbacks, which may run
        // after this method has returned.
        var parserConfigCounted: Int = 0

        /**
         * 所有目标礼物处理完成后播放特效
         */
        fun realPlayEffect() {
            // Playback starts when the count equals targetGifts size: with 3 gifts, the third
            // report plays. A null targetGifts never matches an Int, so nothing plays.
            parserConfigCounted++
            if (resourceResult.targetGifts?.size == parserConfigCounted) {
                // The entity is attached only here, after every path has added its images.
                animParams.dynamicEntity = dynamicEntity
                // 设置traceId
                animParams.traceId = webAnimEffect.traceId
                // 添加截帧配置
                animParams.animSnapshotParams =
                    LiveRoomGiftEffectGiftEffectScreenshotConfigManager.get()
                        .createSnapshotParams()
                view.playAnim(WalrusAnimType.TYPE_TREASURE, animParams)
            }
        }

        resourceResult.targetGifts?.let {
            for (targetGift in it) {
                val effectFilePath = targetGift.effectFilePath
                if (!effectFilePath.isNullOrBlank()){
                    // 如果包含index.html 直接设置图片URL
                    if (targetGift.effectFilePath?.lowercase(Locale.ROOT)?.contains("index.html") == true) {
                        // 解析ImageKey
                        for (entry in configParser.buildImageUrls(webAnimEffect)) {
                            // Image URLs are handed over as they are, without decoding, and the
                            // gift is reported once at once.
                            dynamicEntity.addDynamicImageUrl(entry.key, entry.value)
                        }
                        realPlayEffect()
                    } else if (targetGift.effectFilePath?.lowercase(Locale.ROOT)?.contains("index.mp4") == true){
                        // 图片解码为Bitmap后设置
                        val imageUrls = configParser.buildImageUrls(webAnimEffect)
                        // Each load callback counts down, even when the bitmap is null, so a
                        // failed image does not hold back playback; with 2 URLs the second
                        // callback reaches 0 and reports.
                        var pendingImages = imageUrls.size
                        for (entry in imageUrls) {
                            configParser.loadGiftImage(entry.value) { bitmap ->
                                bitmap?.let { dynamicEntity.addDynamicImage(entry.key, it) }
                                pendingImages--
                                if (pendingImages == 0) realPlayEffect()
                            }
                        }
                        // Counted once every requested image load has returned, or at once
                        // when there are no images to load.
                        if (imageUrls.isEmpty()) realPlayEffect()
                    } else {
                        // 读取config.txt解析图片配置
                        // 拼接config.txt
                        if (targetGift.effectFilePath != null){
                            // The config file sits beside the effect file: "/a/b/anim.svga" gives
                            // index 4, take(4) gives "/a/b", and the path becomes
                            // "/a/b/config.txt".
                            val index = targetGift.effectFilePath?.lastIndexOf("/")
                            val configFileLocalPath =
                                targetGift.effectFilePath!!
                                    .take(index ?: -1) + "/config.txt"
                            configParser.loadEffectConfig(configFileLocalPath) { liveEffectLayoutBean ->
                                configParser.readGiftImageKeys(
                                    webAnimEffect,
                                    liveEffectLayoutBean
                                ) { contractKey, imageKey, bitmap ->
                                    if (contractKey != null && bitmap != null){
                                        // Only pairs with both a key and a bitmap are added, but
                                        // every callback still reports below.
                                        dynamicEntity.addDynamicImage(contractKey, bitmap)
                                    }
                                    // Reports once per readGiftImageKeys callback, so the counter
                                    // moves by the number of callbacks, not once per gift.
                                    realPlayEffect()
                                }
                            }
                        }
                    }
                } else {
                    // A gift with a null or blank effect path is reported at once, with no images.
                    realPlayEffect()
                }
            }
        }
    }

    /**
     * 判断礼物特效是否为宝箱特效
     */
    override fun isTreasureUnpackEffect(
        liveGiftEffect: LZModelsPtlbuf.liveGiftEffect?
    ): Boolean {
        // A null effect gives false; the return inside run leaves the whole function with the
        // blank check.
        return liveGiftEffect?.run {
            // The string is read only when both the resource and its treasure field are present.
            val treasureJSONString = if (hasLiveGiftEffectResource() && liveGiftEffectResource.hasTreasureJSONString()) {
                liveGiftEffectResource.treasureJSONString
            } else {
                null
            }
            return !treasureJSONString.isNullOrBlank()
        } ?: false
    }
}
