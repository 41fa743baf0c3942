/*
 * Plays the treasure-unpack gift animation. On construction it initializes the Walrus resource
 * manager. It downloads treasure resources at immediate priority and passes the result or error to
 * the caller's callback. Playback builds animation params from the downloaded result and fills one
 * shared dynamic entity with image URLs or bitmaps for each target gift. It counts the gifts that
 * have finished processing and hands the entity to the view only when that count reaches the
 * number of target gifts. Both the resource check and the config check always report ready.
 */
package com.zentezo.hy.live.component.roomGift.effect.impl

import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect
import com.zentezo.hy.live.component.roomGift.effect.contract.LiveIEffectResourceDownloadCallbackContract
import com.zentezo.hy.live.component.roomGift.effect.contract.LiveITreasureUnpackEffectContract
import com.zentezo.walrus.bridge.WalrusAnimType
import com.zentezo.walrus.bridge.model.WalrusAnimParams
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceItem
import com.zentezo.walrus.bridge.model.treasure.WalrusTreasureResourceResult
import com.zentezo.walrus.common.dynamic.WalrusDynamicEntity
import com.zentezo.walrus.download.bean.WalrusResourcePriority
import com.zentezo.walrus.resource.callback.WalrusTreasureResourceListener
import com.zentezo.walrus.resource.manager.WalrusResourceManager
import com.zentezo.walrus.widget.WalrusAnimView
import com.dorvinia.cylavik.protocol.LZModelsPtlbuf

import app.common.AppContextHolder

/**
 * 开箱特效
 */
class LiveTreasureUnpackEffectContractImpl: LiveITreasureUnpackEffectContract {

    init {
        // Runs once per instance, before any download call can use the resource manager, and
        // passes it the application context.
        WalrusResourceManager.init(AppContextHolder.getContext())
    }

    /**
     * 实例化特效资源解析类
     */
    private val configParser by lazy { LiveBigEffectConfigParser() }

    /**
     * 下载开箱特效的回调
     */
    private class TreasureDownloadListener(private val callback: LiveIEffectResourceDownloadCallbackContract<WalrusTreasureResourceResult>): WalrusTreasureResourceListener {
        //下载完成解析
        override fun onResult(result: WalrusTreasureResourceResult?, error: String?) {
            if (result != null) {
                callback.onDownloadFinish(result)
            } else {
                // A null result counts as a failure, and a missing error message is replaced by a
                // fixed fallback text.
                callback.onDownloadFailure(error ?: "特效下载失败")
            }
        }
    }

    /**
     * Always reports the resource as available without checking anything.
     */
    override fun checkEffectResource(): Boolean {
        return true
    }

    /**
     * Wraps the caller's callback so that every downloader result reaches either onDownloadFinish
     * or onDownloadFailure.
     */
    override fun downloadEffectResource(
        effectJsonString: String,
        callback: LiveIEffectResourceDownloadCallbackContract<WalrusTreasureResourceResult>,
    ) {
        //下载特效，设置立即下载，并设置回调接口
        WalrusResourceManager.getTreasureDownloader().download(
            effectJsonString,
            WalrusResourcePriority.Immediately,
            TreasureDownloadListener(callback)
        )
    }

    override fun effectPlay(
        effectView: WalrusAnimView?,
        treasureResourceBean: WalrusTreasureResourceResult?,
        liveWebAnimEffect: LiveWebAnimEffect?,
    ) {
        // Delegates to playTreasureEffect, which drops the request when any argument is null.
        playTreasureEffect(effectView, treasureResourceBean, liveWebAnimEffect)
    }

    override fun isTreasureUnpackEffect(effect: LZModelsPtlbuf.liveGiftEffect?): Boolean {
        // Returns true only when the effect is non-null, carries a gift-effect resource, and that
        // resource has a treasure JSON string that is not blank. Every other case yields false.
        return effect?.takeIf {
            it.hasLiveGiftEffectResource() && it.liveGiftEffectResource.hasTreasureJSONString() && !it.liveGiftEffectResource.treasureJSONString.isNullOrBlank()
        }?.let { true } ?: false
    }

    /**
     * Does nothing, because there is no separate config to fetch.
     */
    override fun fetchEffectConfig() {
    }

    override fun checkEffectConfig(): Boolean {
        return true
    }

    /**
     * 播放特效
     * @param view 特效控件
     * @param result 开箱特效资源的封装结果
     * @param effect 特效的配置数据
     */
    private fun playTreasureEffect(view: WalrusAnimView?, result: WalrusTreasureResourceResult?,  effect: LiveWebAnimEffect?) {
        // Returns without playing or reporting anything when any argument is null.
        if (view == null || result == null || effect == null) return //参数校验失败要返回不继续往后走
        result.let { result ->
            effect.let { effect ->
                //准备WalrusAnimParams，用于传递给控件，目前需要使用 WalrusTreasureResourceResult
                val animParams = WalrusAnimParams.from(result)
                //特效播放时会操作这个属性，此处初始化
                val dynamicEntity = WalrusDynamicEntity()
                //记录当前已经处理完成的开箱礼物数量，默认为0
                var effectImageLoadFinishCount = 0
                // Each call marks one more processed unit. Playback starts only on exact equality
                // with the gift count: with 3 gifts it plays on the third call, and a fourth call
                // would not replay it. An empty gift list never plays.
                fun realPlayEffect() {
                    effectImageLoadFinishCount ++
                    //只有全部开箱礼物都处理完成后，才开始播放
                    if (effectImageLoadFinishCount == result.targetGifts?.size) {
                        // The entity is attached only at this point, so every image added before
                        // the final count is included in the animation.
                        animParams.dynamicEntity = dynamicEntity
                        view.playAnim(WalrusAnimType.TYPE_TREASURE, animParams)
                    }
                }
                //逐个处理开箱礼物，处理数量和礼物数量一致时才开始播放特效
                result.targetGifts?.let { targetGifts ->
                    val parser = configParser
                    // Chooses how to prepare one gift by its effect file path: a blank path, a
                    // path containing index.html, a path containing index.mp4, or any other path.
                    // For any other path, config.txt is read from the same directory, so
                    // /a/b/gift.svga leads to /a/b/config.txt.
                    fun realPlayHandle(item: WalrusTreasureResourceItem) {
                        val effectFilePath = item.effectFilePath
                        when {
                            // A gift with no effect file still advances the count, so the
                            // remaining gifts can still trigger playback.
                            effectFilePath.isNullOrBlank() -> {
                                //如果没有特效配置，仍然要将计数加1，作为已经处理过特效播放的一个记录
                                realPlayEffect()
                            }
                            // Image URLs are stored synchronously, so this gift advances the count
                            // immediately.
                            effectFilePath.lowercase().contains("index.html") -> {
                                val imageKeyMap = parser.createImageKeyMap(effect)
                                imageKeyMap.forEach { (key, jsonImageKey) ->
                                    //将图片地址保存到entity中
                                    dynamicEntity.setDynamicImageUrl(key, jsonImageKey)
                                }
                                realPlayEffect()
                            }
                            // Bitmaps load asynchronously, so this gift advances the count only
                            // after every load callback has returned.
                            effectFilePath.lowercase().contains("index.mp4") -> {
                                val imageKeyMap = parser.createImageKeyMap(effect)
                                var pendingImageCount = imageKeyMap.size
                                // The count advances once every loadImageBitmap callback below has
                                // returned, or at once when there are no image keys.
                                if (pendingImageCount == 0) realPlayEffect()
                                imageKeyMap.forEach { (key, jsonImageKey) ->
                                    parser.loadImageBitmap(jsonImageKey) { bitmap ->
                                        //图片加载成功后保存到entity中
                                        bitmap?.let {
                                            // A failed load with a null bitmap is skipped, but the
                                            // pending counter below is still decremented.
                                            dynamicEntity.setDynamicImage(key, bitmap)
                                        }
                                        pendingImageCount--
                                        if (pendingImageCount == 0) realPlayEffect()
                                    }
                                }
                            }
                            else -> {
                                //取资源文件所在目录（截取到最后一个/），config.txt与资源文件在同一目录下
                                val parentPath = effectFilePath.substring(0, effectFilePath.lastIndexOf('/'))
                                //拼接完整的配置文件地址
                                val configFilePath = "$parentPath/config.txt"
                                //解析config.txt，得到礼物布局配置
                                parser.getContentFormEffectConfigFile(configFilePath) { content ->
                                    parser.readGiftImageKeysConfig(effect, content) { imageKey, _, bitmap ->
                                        //将图片设置到entity中
                                        imageKey?.let { imageKeyStr ->
                                            bitmap?.let { bitmap2 ->
                                                dynamicEntity.setDynamicImage(imageKeyStr, bitmap2)
                                            }
                                        }
                                        // The count advances on each invocation of this callback,
                                        // whether or not an image key and a bitmap were delivered.
                                        realPlayEffect()
                                    }
                                }
                            }
                        }
                    }
                    // Gifts are started in list order, but the asynchronous branches may finish in
                    // any order. Playback follows whichever gift completes last.
                    targetGifts.forEach { realPlayHandle(it) }
                }
            }
        }
    }

}
