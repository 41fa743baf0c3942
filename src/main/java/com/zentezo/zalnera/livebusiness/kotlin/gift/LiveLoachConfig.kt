/*
 * Decides whether gift animations play, and fills a dynamic animation entity with its images.
 * isFunSwicth derives the enable flag from the host's play policy and reports that policy as an
 * analytics event. doLoachDynamicEntity asks parseConfigAnim to read a JSON layout file on a
 * background task. In the callback, each image key is resolved to a URL and optionally resized.
 * The image is loaded, and the bitmap is set on the entity under its key. A URL-to-key map links
 * each loader callback back to its slot.
 */
package com.zentezo.zalnera.livebusiness.kotlin.gift

import android.graphics.Bitmap
import android.view.View

import androidx.collection.ArraySet

import com.zentezo.zalnera.live.common.stats.rds.LiveRdsEvents
import com.zalnera.loach.common.dynamic.LoachDynamicEntity
import com.zalnera.loach.utils.LoachBitmapUtils
import com.dorvinia.cylavik.common.base.models.bean.live.LiveWebAnimEffect
import com.zentezo.hy.basic.router.ModuleServiceUtil
import com.zentezo.hy.basic.utils.executor.TaskExecutor
import com.dorvinia.cylavik.livebusiness.common.data.cache.LiveUserCache
import com.dorvinia.cylavik.livebusiness.common.models.bean.GiftLayoutConfig
import com.dorvinia.cylavik.library.LZImageLoader
import com.dorvinia.cylavik.library.glide.listener.ImageLoadingListener
import com.dorvinia.cylavik.lzlogan.Logz
import com.dorvinia.cylavik.rds.RDSAgent
import app.common.Logger2
import common.StringUtils

import java.io.BufferedReader
import java.io.File
import java.io.FileInputStream
import java.io.InputStreamReader

import org.json.JSONObject

object LiveLoachConfig {

    /**
     * Holds the result of the last isFunSwicth call, and stays true until that method runs.
     */
    private var isEnable = true   //是否开启礼物动效

    /**
     * 播放策略为 2 时不显示动效
     */
    fun isFunSwicth(): Boolean {
        // Only policy 2 disables; any other value, including 0, enables.
        var policy = ModuleServiceUtil.HostService.module.loachComponentPlayPolicy
        isEnable = policy != 2
        Logz.tag("LiveLoachConfig").i("isFunSwicth :%s", isEnable)
        val eventId = LiveRdsEvents.loachPolicyEvent()
        // The map is never null, so the event always carries a JSON object, for example
        // {"policy":"2"}. Any failure while building or posting it is swallowed, so the method
        // still returns.
        val params: Map<String, String>? = mapOf("policy" to policy.toString())
        runCatching {
            val json = params?.let { map ->
                val jsonObject = JSONObject()
                for ((key, value) in map) {
                    jsonObject.put(key, value)
                }
                jsonObject.toString()
            }
            RDSAgent.postEvent(eventId, json ?: "")
        }
        return isEnable
    }

    /**
     * Returns before any image is set, because the work continues in parseConfigAnim's callback
     * after the file is read.
     */
    fun doLoachDynamicEntity(dynamicEntity: LoachDynamicEntity, webAnimEffect: LiveWebAnimEffect) {
        if (webAnimEffect.configUrl.isNullOrEmpty()) {
            return
        }
        try {
            parseConfigAnim(webAnimEffect) {
                if (it != null) {
                    if (it.imageKeys == null || it.imageKeys.isEmpty()) return@parseConfigAnim
                    // The set drops duplicate keys, so each slot is resolved once.
                    val set = ArraySet<String>()
                    set.addAll(it.imageKeys)
                    // Keyed by URL because the loader callback receives only the URL. If two slots
                    // share a URL, the later name overwrites the earlier one, and only that slot
                    // gets the bitmap.
                    val map = HashMap<String?, String?>()
                    for (k in set) {
                        var url: String? = null
                        when (k) {
                            "sender" -> {
                                url = webAnimEffect.senderCover
                                map[url] = "sender"
                            }
                            "receiver" -> {
                                val user = LiveUserCache.getInstance().getUser(webAnimEffect.receiverId)
                                url = user?.portrait
                                map[url] = "receiver"
                            }
                            "gift" -> {
                                url = webAnimEffect.image
                                map[url] = "gift"
                            }
                            else -> {
                                if (webAnimEffect.svgaKeyImages != null && webAnimEffect.svgaKeyImages.isNotEmpty()) {
                                    url = webAnimEffect.svgaKeyImages[k]
                                    map[url] = k
                                }
                            }
                        }
                        if (url != null) {
                            // The rewritten URL is mapped to the same slot name, so the callback,
                            // which reports the rewritten URL, still finds its slot.
                            resetImageUrlWithConfig(url, it)?.run {
                                map[this] = map[url]
                                url = this
                            }
                            LZImageLoader.getInstance().loadImage(url, object : ImageLoadingListener {
                                override fun onResourceReady(url: String?, view: View?, bitmap: Bitmap?) {
                                    Logger2.debug(url)
                                    // A bitmap is set only when its URL maps to a non-empty slot
                                    // name and the bitmap is valid; load failures are ignored.
                                    if (!StringUtils.isEmpty(map[url]) && LoachBitmapUtils.isBitmapValid(bitmap)) {
                                        dynamicEntity.setDynamicImage(map[url]!!, bitmap!!)
                                    }
                                }

                                override fun onException(text: String?, view: View?, e: Exception?) {

                                }

                            })
                        }
                    }
                }
            }
        } catch (e: Throwable) {

        }
    }

    /**
     * The first lambda reads the file off the calling thread, and the second receives the result.
     * A null result becomes an empty config with width and height 0, so block is never passed
     * null.
     */
    private fun parseConfigAnim(liveWebAnimEffect: LiveWebAnimEffect, block: (GiftLayoutConfig?) -> Unit) {
        TaskExecutor.execute({
            renderConfigFile(liveWebAnimEffect.configUrl)
        }, {
            var obj = it
            if (obj == null) {
                obj = GiftLayoutConfig()
                obj.width = 0
                obj.height = 0
            }
            block(obj)

        })
    }

    /**
     * A null result means the URL is kept as is, which happens with no config or an imageSize of
     * 0. For example, with imageSize 200, "a_100x100.png" becomes "a_200x200.png". Every "_digits
     * x digits." segment is replaced.
     */
    private fun resetImageUrlWithConfig(imageUrl: String, config: GiftLayoutConfig?): String? {
        config ?: return null
        try {
            val imageSize = config.imageSize
            if (imageSize != 0)
                return imageUrl.replace(Regex("_[\\d]*x+[\\d]*\\."), "_${imageSize}x$imageSize.")
        } catch (e: Exception) {
            Logger2.error(e)
        }
        return null
    }

    /**
     * configUrl is treated as a local file path. The result is null when the file is missing, is
     * not a regular file, cannot be read, or is not valid JSON.
     */
    private fun renderConfigFile(configUrl: String): GiftLayoutConfig? {
        val file = File(configUrl)
        if (file.exists() && file.isFile) {
            try {
                val builder = StringBuilder()
                BufferedReader(InputStreamReader(FileInputStream(file), "UTF-8")).use { bufferedReader ->
                    var line = bufferedReader.readLine()
                    while (line != null) {
                        // Line breaks are dropped while joining, which is harmless for JSON
                        // whitespace.
                        builder.append(line)
                        line = bufferedReader.readLine()
                    }
                }
                return GiftLayoutConfig.parse(JSONObject(builder.toString()))
            } catch (e: Throwable) {

            }
        }
        return null
    }

}
