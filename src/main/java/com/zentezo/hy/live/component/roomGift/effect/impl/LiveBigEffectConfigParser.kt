/*
 * Loads gift animation layout configs from local JSON files and turns an effect's image keys into
 * URLs whose bitmaps are loaded and handed back one key at a time. getContentFormEffectConfigFile
 * parses a file through readerConfigFile and caches the result by path. readerGiftImageKeysConfig
 * then takes such a config and resolves each of its imageKeys to a URL from the effect, resized to
 * config.size. The shared state is keysConfigCache, and readerGiftImageKeysConfig also adds keys
 * to the config it is given.
 */
package com.zentezo.hy.live.component.roomGift.effect.impl

import android.graphics.Bitmap
import android.view.View
import com.app.base.common.extend.thread.MainThreadHelper
import com.app.base.common.utils.DensityUtils
import com.app.base.common.utils.StringChecks
import com.zentezo.hy.basic.temp.live.bean.LiveWebAnimEffect
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.livebusiness.common.models.bean.GiftLayoutConfig
import com.dorvinia.cylavik.livebusiness.common.models.cache.LiveUserCache
import com.dorvinia.cylavik.sdk.platformtools.db.storage.session.SessionManager as UserSessionManager
import app.storage2.UserPlusStorage
import com.dorvinia.cylavik.lzlogan.Logz
import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader
import org.json.JSONObject

class LiveBigEffectConfigParser {

    /**
     * Config cache keyed by file path. Only successful parses are stored, so a file that failed to
     * read is read again on the next call.
     */
    private val keysConfigCache = HashMap<String, GiftLayoutConfig>()
    private val logTag = "LiveBigEffectConfigParser"

    /**
     * Turns the loader's two callbacks into one nullable-bitmap callback. A ready result counts
     * only when both the source string and the bitmap are non-null; anything else is reported as
     * null, the same as an exception.
     */
    class BitmapLoadListener(private val block: (Bitmap?) -> Unit) : ImageLoadingListener {

        override fun onException(str: String?, view: View?, exc: Exception?) {
            block(null)
        }

        override fun onResourceReady(str: String?, view: View?, bitmap: Bitmap?) {
            if (str != null && bitmap != null) {
                block(bitmap)
            } else {
                block(null)
            }
        }
    }

    fun imageUrl2Bitmap(imageUrl: String?, block: (Bitmap?) -> Unit) {
        LZImageLoader.getInstance().loadImage(imageUrl, BitmapLoadListener(block))
    }

    /**
     * The effect's svgaKeyImages keys are added to config.imageKeys, which changes the caller's
     * config, possibly the cached one. block runs once per image load. It gets nulls on a failed
     * load, and it gets nothing at all for a null effect, a blank URL or a size of zero or less.
     */
    fun readerGiftImageKeysConfig(
        animEffect: LiveWebAnimEffect?,
        config: GiftLayoutConfig,
        block: (imageKey: String?, imageUrl: String?, bitmap: Bitmap?) -> Unit
    ) {
        animEffect?.let { effect ->
            val svgaKeyImages = effect.svgaKeyImages
            if (svgaKeyImages != null && svgaKeyImages.isNotEmpty()) {
                if (config.imageKeys == null) {
                    config.imageKeys = LinkedHashSet()
                }
                config.imageKeys.addAll(effect.svgaKeyImages.keys)
            }
            val imageKeys = config.imageKeys
            if (imageKeys != null) {
                // image url -> image key
                val linkedHashMap = LinkedHashMap<String, String>()
                for (key in imageKeys) {
                    var imageUrl: String? = null
                    when (key) {
                        "gift" -> {
                            // A non-blank aiGiftImage wins. A null or blank one falls back to
                            // image.
                            imageUrl = effect.aiGiftImage?.let { if (it.isBlank()) effect.image else it } ?: effect.image
                        }
                        "receiver" -> {
                            // If the callback runs more than once, the last value assigned is the
                            // one used.
                            handleReceiverCover(effect) { imageUrl = it }
                        }
                        "sender" -> {
                            imageUrl = effect.senderCover
                        }
                        else -> {
                            if (!effect.svgaKeyImages?.get(key).isNullOrEmpty()) {
                                imageUrl = effect.svgaKeyImages?.get(key)
                            }
                        }
                    }
                    // The map is keyed by URL, so when two keys resolve to the same URL the later
                    // key replaces the earlier one.
                    if (!imageUrl.isNullOrBlank()) {
                        linkedHashMap[imageUrl!!] = key
                    }
                    imageUrl?.let { url ->
                        linkedHashMap[url]?.let { imageKey ->
                            config.size.takeIf { it > 0 }?.let { size ->
                                // request the image in the configured size
                                Regex("_[\\d]*x+[\\d]*\\.").replace(url, "_" + size + "x" + size + ".").run {
                                    // Example: with size 200, "a_100x100.png" becomes
                                    // "a_200x200.png". A URL without such a pattern is used
                                    // unchanged.
                                    linkedHashMap[this] = imageKey
                                    imageUrl2Bitmap(this) { bitmap ->
                                        if (imageKey.isNotEmpty() && bitmap != null) {
                                            // The callback gets the resized URL, not the one read
                                            // from the effect.
                                            block(imageKey, this, bitmap)
                                        } else {
                                            block(null, null, null)
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            } else {
                // Reached only when config.imageKeys is null and the effect has no svgaKeyImages.
                block(null, null, null)
            }
        }
    }

    /**
     * On a cache hit, block runs right away in the caller's call. Otherwise it runs from execute's
     * result callback. A failed parse yields a fresh config with zero width and height, which is
     * not cached.
     */
    fun getContentFormEffectConfigFile(configFilePath: String, block: (config: GiftLayoutConfig) -> Unit) {
        Logz.tag(logTag).i("getContentFormEffectConfigFile, start parseConfig")
        val giftLayoutConfig = keysConfigCache[configFilePath]
        if (giftLayoutConfig != null) {
            Logz.tag(logTag).i("getContentFormEffectConfigFile, parseConfig has cache")
            block(giftLayoutConfig)
        } else {
            MainThreadHelper.execute({ readerConfigFile(configFilePath) }, { configBean: GiftLayoutConfig? ->
                Logz.tag(logTag).i("getContentFormEffectConfigFile, parseConfig result:" + configBean)
                if (configBean != null) {
                    keysConfigCache[configFilePath] = configBean
                    block(configBean)
                } else {
                    block(GiftLayoutConfig().apply {
                        width = 0
                        height = 0
                    })
                }
            })
        }
    }

    /**
     * Fills the fixed sender, receiver and gift keys. The receiver entry exists only if
     * handleReceiverCover calls back. Unlike the "gift" branch above, gift here always uses image
     * and ignores aiGiftImage.
     */
    fun createImageKeyMap(animEffect: LiveWebAnimEffect?): MutableMap<String, String> {
        val linkedHashMap = LinkedHashMap<String, String>()
        if (animEffect != null) {
            linkedHashMap["sender"] = animEffect.senderCover
            handleReceiverCover(animEffect) { image ->
                linkedHashMap["receiver"] = image
            }
            linkedHashMap["gift"] = animEffect.image
        }
        return linkedHashMap
    }

    /**
     * Checks sources in order: the portrait of the cached live user, then a non-blank
     * receiverCover, then the logged-in user's stored portrait thumbnail when that user is the
     * receiver. The latter two run only when DensityUtils.isNull(user) holds. block may run zero
     * times, or twice if both the first check and isNull pass.
     */
    private fun handleReceiverCover(animEffect: LiveWebAnimEffect?, block: (String) -> Unit) {
        if (animEffect != null) {
            val user = LiveUserCache.getInstance().getUser(animEffect.receiverId)
            if (user != null) {
                block(user.portrait)
            }
            if (DensityUtils.isNull(user)) {
                val receiverCover = animEffect.receiverCover
                if (receiverCover != null && StringChecks.isNotBlank(receiverCover)) {
                    block(animEffect.receiverCover)
                } else {
                    val userPlus = UserPlusStorage.getInstance().getUserPlus(UserSessionManager.getInstance().getUserId())
                    if (userPlus != null) {
                        val simpleUser = userPlus.user
                        if (simpleUser != null && simpleUser.userId == animEffect.receiverId) {
                            block(simpleUser.portrait.thumbUrl)
                        }
                    }
                }
            }
        }
    }

    /**
     * Returns null for a missing path, a directory, or any read or JSON error, because runCatching
     * swallows the exception.
     */
    private fun readerConfigFile(configUrl: String): GiftLayoutConfig? {
        Logz.tag(logTag).i("renderConfigFile, start read configFile configUrl:" + configUrl)
        val file = File(configUrl)
        if (file.exists() && file.isFile) {
            runCatching {
                val builder = StringBuilder()
                BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8")).use { reader ->
                    while (true) {
                        // Lines are joined without separators, so line breaks inside JSON string
                        // values are lost.
                        val line = reader.readLine() ?: break
                        builder.append(line)
                    }
                }
                // runCatching is inline, so this return exits readerConfigFile directly with the
                // parsed config.
                return GiftLayoutConfig.fromJson(JSONObject(builder.toString()))
            }
        }
        return null
    }
}
