/*
 * Loads a gift effect's layout config from a local JSON file and resolves the image URLs that the
 * effect needs, loading a bitmap for each one. loadEffectConfig parses the file on a TaskExecutor
 * task and caches the result by path. It passes the parsed config, or a built-in default, to a
 * callback. readGiftImageKeys then adds keys to that config's imageKeys, maps each key to a URL,
 * rewrites the size suffix in the URL and loads the bitmap through loadGiftImage.
 * getReceiverPortrait supplies the receiver URL to both URL builders.
 */
package com.zentezo.hy.live.component.roomGift.effectGift.provider

import android.graphics.Bitmap
import android.view.View
import app.user2.LiveUserCache
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.zentezo.hy.live.component.roomFramework.main.manager.LivePlayerHelper
import com.zentezo.hy.live.component.roomGift.effectGift.bean.LiveGiftEffectLayoutBean
import com.zentezo.hy.live.component.roomGift.effectGift.util.LiveRoomGiftEffectGiftLogUtil
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import org.json.JSONObject
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

internal class LiveBigEffectConfigParser {

    private val tag = "LiveBigEffectConfigParser"

    /**
     * Keyed by config file path. Only successful parses are stored, so a missing or broken file is
     * read again on every call.
     */
    private val cache = HashMap<String, LiveGiftEffectLayoutBean>()

    /**
     * Both avatar keys reuse the sender and receiver URLs. Here "gift" always uses image, while
     * readGiftImageKeys prefers aiGiftImage. A null effect gives an empty map.
     */
    fun buildImageUrls(effect: LiveWebAnimEffect?): Map<String, String> {
        val images = mutableMapOf<String, String>()
        effect?.run {
            images["sender"] = senderCover
            images["receiver"] = getReceiverPortrait(effect)
            images["avatar-1"] = senderCover
            images["avatar-2"] = getReceiverPortrait(effect)
            images["gift"] = image
        }
        return images
    }

    fun loadEffectConfig(configFilePath: String, block: (LiveGiftEffectLayoutBean) -> Unit) {
        LiveRoomGiftEffectGiftLogUtil.getEffectTraceProvider().info(tag, "getContentFormEffectConfigFile", "start parseConfig")
        // On a cache hit, block runs at once on the caller's thread. On a miss, it runs later from
        // the executeThen callback.
        cache[configFilePath]?.run {
            LiveRoomGiftEffectGiftLogUtil.getEffectTraceProvider().info(tag, "getContentFormEffectConfigFile", "parseConfig has cache")
            block.invoke(this)
        }?: run {
            TaskExecutor.executeThen(
                call = {
                    loadConfigFile(configFilePath)
                },
                callback = { result ->
                    LiveRoomGiftEffectGiftLogUtil.getEffectTraceProvider().info(tag, "getContentFormEffectConfigFile", "parseConfig result:$result")
                    result?.run {
                        cache[configFilePath] = this
                        block.invoke(this)
                    }?: kotlin.run {
                        //加载不成功，按照默认值展示
                        val defaultConfig = LiveGiftEffectLayoutBean()
                        // The default config is not cached, so the next call tries the file again.
                        defaultConfig.contentMode = 0
                        defaultConfig.textPosition = 0
                        defaultConfig.imageKeys = mutableSetOf<String>().apply {
                            add("sender")
                            add("receiver")
                            add("gift")
                        }
                        block.invoke(defaultConfig)
                    }
                }
            )
        }
    }

    /**
     * Adds keys to config.imageKeys in place. When config came from the cache, the added keys stay
     * for later calls. Because it is a set, repeated keys collapse.
     */
    fun readGiftImageKeys(
        effect: LiveWebAnimEffect?,
        config: LiveGiftEffectLayoutBean,
        block: (key: String?, url: String?, image: Bitmap?) -> Unit) {
        effect?.run {
            if (config.imageKeys == null) {
                config.imageKeys = mutableSetOf()
            }
            config.imageKeys?.apply {
                add("avatar-1")
                add("avatar-2")
                svgaKeyImages?.run {
                    if (isNotEmpty()) {
                        addAll(keys)
                    }
                }
            }
            config.imageKeys?.run {
                val map = LinkedHashMap<String, String>()
                // Every key is resolved on its own. "gift" uses aiGiftImage when that is not blank
                // and falls back to image otherwise. Unknown keys are looked up in svgaKeyImages.
                this.forEach { key ->
                    val url = when (key) {
                        "sender" -> effect.senderCover
                        "receiver" -> getReceiverPortrait(effect)
                        "gift" -> if (effect.aiGiftImage.isNullOrBlank()) effect.image else effect.aiGiftImage
                        "avatar-1" -> effect.senderCover
                        "avatar-2" -> getReceiverPortrait(effect)
                        else -> svgaKeyImages?.get(key)?.run {
                            if (isNotEmpty()) {
                                this
                            } else {
                                null
                            }
                        }
                    }
                    url?.run {
                        if (url.isNotBlank()) {
                            // Null and blank URLs get no entry, so the map[url] lookup below finds
                            // nothing and no load or callback happens for that key.
                            map[url] = key
                        }
                    }
                    map[url]?.apply {
                        // With imageSize 0 or below, nothing is loaded and block is never called
                        // for this key.
                        val pkReplaceImageSize = config.imageSize.toInt()
                        if (0 < pkReplaceImageSize) {
                            // Replaces every "_<digits>x<digits>." segment. For example, with size
                            // 200, "a_100x100.png" becomes "a_200x200.png". A URL without such a
                            // segment passes through unchanged.
                            val pkUrl = Regex("_[\\d]*x+[\\d]*\\.")
                                .replace(url!!, "_${pkReplaceImageSize}x${pkReplaceImageSize}.")
                            map[pkUrl] = this
                            loadGiftImage(pkUrl) { image ->
                                if (this.isNotEmpty() && image != null) {
                                    // block fires once per key, asynchronously. A failed load or
                                    // an empty key reports (null, null, null) instead.
                                    block.invoke(this, pkUrl, image)
                                } else {
                                    block.invoke(null, null, null)
                                }
                            }
                        }
                    }
                }
            }?: run {
                block.invoke(null, null, null)
            }
        }
    }

    fun loadGiftImage(url: String?, block: (Bitmap?) -> Unit) {
        LZImageLoader.getInstance().loadImage(url, BitmapLoadCallback(block))
    }

    /**
     * Tries these sources in order: the portrait from the user cache, then the effect's
     * receiverCover, then the current player user's thumbnail. Returns an empty string when none
     * of them gives a value.
     */
    fun getReceiverPortrait(effect: LiveWebAnimEffect?): String {
        val portrait = effect?.run {
            val users = LiveUserCache.getInstance().getUser(effect.receiverId)
            if (!users?.portrait.isNullOrBlank()) {
                users?.portrait
            } else if (!effect.receiverCover.isNullOrBlank()) {
                effect.receiverCover
            } else {
                LivePlayerHelper.getInstance().getUserInfo()?.run {
                    // The third fallback applies only when the receiver is the current user.
                    if (null != this.user && effect.receiverId == this.user!!.userId) {
                        this.user!!.portrait.getThumbUrl()
                    } else {
                        null
                    }
                }
            }
        }
        return if (portrait.isNullOrBlank()) "" else portrait
    }

    /**
     * Returns null when the path is not an existing regular file, and on any read or JSON parse
     * error.
     */
    private fun loadConfigFile(configUrl: String): LiveGiftEffectLayoutBean? {
        LiveRoomGiftEffectGiftLogUtil.getEffectTraceProvider().info(tag, "renderConfigFile", "start read configFile configUrl:$configUrl")
        val configFile = File(configUrl)
        return if (configFile.exists() && configFile.isFile) {
            try {
                val content = StringBuilder()
                BufferedReader(
                    InputStreamReader(
                        FileInputStream(configFile),
                        "UTF-8"
                    )
                ).use { reader ->
                    var line: String? = null
                    // readLine strips line terminators, so the lines are joined with nothing
                    // between them. This is harmless for JSON outside string values.
                    while (reader.readLine().also { line = it } != null) {
                        content.append(line)
                    }
                }
                LiveGiftEffectLayoutBean.fromJsonObject(JSONObject(content.toString()))
            } catch (e: Throwable) {
                // 读取或解析失败时返回 null
                null
            }
        } else {
            null
        }
    }

    /**
     * Turns the image loader's listener into a single nullable-bitmap callback, so every outcome
     * reaches the caller.
     */
    class BitmapLoadCallback(private val callback: (Bitmap?) -> Unit) : ImageLoadingListener {
        override fun onException(requestUrl: String?, view: View?, e: Exception?) {
            callback.invoke(null)
        }

        override fun onResourceReady(requestUrl: String?, view: View?, bitmap: Bitmap?) {
            // A null bitmap or a null requestUrl is reported as null, the same as a failed load.
            requestUrl?.takeIf { bitmap != null }?.run {
                callback.invoke(bitmap)
            } ?: kotlin.run {
                callback.invoke(null)
            }
        }
    }
}
