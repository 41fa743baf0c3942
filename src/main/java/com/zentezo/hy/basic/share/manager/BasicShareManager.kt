/*
 * Sends image and web-page shares either to a key-share panel or to a per-platform share bean.
 * shareImage and shareWebUrl first pass through checkPlatformTypeInit, and their share body runs
 * only after LzShareManager reports that init succeeded. Inside that body, each URL goes through
 * HttpRedirectUtils.redirectUrl. Platform -2 builds a key-share object shown through
 * LzKeyShareBuilder, while 0, 4 and 1/8/9 fill a bean sent through LzBeanShareBuilder.
 * shareImageWithBytes turns a base64 image into a saved file path off the main thread, then calls
 * shareImage on Main. Outcomes reach the caller's contract through ShareResultCallback.
 */
package com.zentezo.hy.basic.share.manager

import android.app.Activity
import android.content.Context
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zentezo.component.share.lzsharebase.bean.LzImageKeyShare
import com.zentezo.component.share.lzsharebase.bean.LzShareBean
import com.zentezo.component.share.lzsharebase.bean.LzWebpageKeyShare
import com.zentezo.component.share.lzsharebase.constant.PlatformType
import com.zentezo.component.share.lzsharebase.interfaces.OnShareCallback
import com.zentezo.component.share.lzsharesdk.LzShareManager
import com.zentezo.component.share.lzsharesdk.builder.LzBeanShareBuilder
import com.zentezo.component.share.lzsharesdk.builder.LzKeyShareBuilder
import com.zentezo.component.share.sharesdk.qq.bean.qq.QQImageBean
import com.zentezo.component.share.sharesdk.qq.bean.qq.QQWebpageBean
import com.zentezo.component.share.sharesdk.qq.bean.qzone.QZonePublishImageBean
import com.zentezo.component.share.sharesdk.qq.bean.qzone.QZoneWebpageBean
import com.zentezo.component.share.sharesdk.weixin.bean.WXImageBean
import com.zentezo.component.share.sharesdk.weixin.bean.WXWebpageBean
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract
import com.zentezo.hy.basic.utils.image.BasicImageUtils
import com.zentezo.spider.page.ext.isNext
import com.dorvinia.cylavik.cdn.util.HttpRedirectUtils
import com.dorvinia.cylavik.lzlogan.Logz
import image.cache.Base64ImageSaver
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class BasicShareManager private constructor() {

    companion object {
        /**
         * lazy uses synchronized initialization by default, so concurrent first calls still create
         * one instance.
         */
        private val shareManager: BasicShareManager by lazy {
            BasicShareManager()
        }

        /**
         * get and getInstance return the same lazily created instance.
         */
        @JvmStatic
        fun get(): BasicShareManager = shareManager

        @JvmStatic
        fun getInstance(): BasicShareManager = shareManager
    }

    /**
     * The callback runs only when init reports success. On failure only an error is logged, so the
     * share body never runs and the caller's contract hears nothing.
     */
    fun checkPlatformTypeInit(context: Context, platform: Int, callback: () -> Unit) {
        val shareManager = LzShareManager.getInstance()
        shareManager.init(context, platform) { initSuccess: Boolean ->
            if (initSuccess) {
                callback.invoke()
            } else {
                Logz.e("当前平台 $platform 尚未初始化")
            }
        }
    }

    fun getPlatformName(platform: Int): String {
        return PlatformType.getPlatformName(platform)
    }

    /**
     * Falls back to -2, the value the share methods route to the key-share panel. For example,
     * intArrayOf(8, 0) gives 8, while null or an empty array gives -2.
     */
    fun getFirstValue(supportPlatform: IntArray?): Int {
        return when {
            supportPlatform?.isNotEmpty() == true -> {
                supportPlatform[0]
            }

            else -> {
                -2
            }
        }
    }

    /**
     * Converts 22 to 1, 23 to 8, 24 to 0 and 6 to 4, and passes any other value through unchanged.
     * For example, mapPlatform(23) gives 8, which the share methods then treat as a WeChat bean
     * with scene 1.
     */
    fun mapPlatform(platform: Int): Int {
        return when (platform) {
            22 -> {
                1
            }

            23 -> {
                8
            }

            24 -> {
                0
            }

            6 -> {
                4
            }

            else -> {
                platform
            }
        }
    }

    // Maps a WeChat platform to its share scene
    private fun mapScene(platform: Int): Int {
        // 1 gives 0, 8 gives 1, 9 gives 2, and any other input gives -1. The share methods only
        // call this for 1, 8 or 9.
        return when (platform) {
            1 -> {
                0
            }

            8 -> {
                1
            }

            9 -> {
                2
            }

            else -> {
                -1
            }
        }
    }

    /**
     * Adapts the share SDK callback to the contract. errMsg is forwarded only on failure; cancel
     * and success pass just the code. A null contract makes every callback a no-op.
     */
    inner class ShareResultCallback(val contract: BasicIShareResultContract?) :
        OnShareCallback {
        override fun onShareCanceled(errCode: Int, errMsg: String?) {
            contract?.onCancel(errCode)
        }

        override fun onShareFailed(errCode: Int, errMsg: String?) {
            contract?.onFailure(errCode, errMsg)
        }

        override fun onShareSucceeded(errCode: Int, errMsg: String?) {
            contract?.onSuccess(errCode)
        }

    }


    fun shareImage(
        activity: FragmentActivity,
        platformType: Int,
        title: String?,
        desc: String?,
        imageUrl: String?,
        qqTargetUrl: String?,
        callback: BasicIShareResultContract?
    ) {
        checkPlatformTypeInit(activity, platformType) {
            // Both the image address and the target URL are redirected before any bean sees them;
            // null inputs go straight to redirectUrl.
            val address = HttpRedirectUtils.redirectUrl(imageUrl)
            val targetUrl = HttpRedirectUtils.redirectUrl(qqTargetUrl)
            var shareBean: LzShareBean? = null

            // The -2 case shares through a key-share panel built from title, text, target URL and
            // image, instead of a single platform bean.
            if (platformType == -2) {
                val imageSymbolShareBean = LzImageKeyShare()
                imageSymbolShareBean.title = title
                imageSymbolShareBean.text = desc
                imageSymbolShareBean.targetUrl = targetUrl
                imageSymbolShareBean.imageUrl = address
                LzKeyShareBuilder()
                    .setKeyShare(imageSymbolShareBean)
                    .apply {
                        callback?.let {
                            this.setShareCallback(ShareResultCallback(it))
                        }

                        this.setPlatform(platformType)
                    }.also {
                        it.show(activity)
                    }
            } else {
                // Any platform other than -2, 0, 4, 1, 8 or 9 leaves shareBean null, so nothing is
                // shared and no callback fires.
                shareBean = when (platformType) {
                    0 -> {
                        QQImageBean()
                    }

                    4 -> {
                        QZonePublishImageBean()
                    }

                    1, 8, 9 -> {
                        WXImageBean()
                    }

                    else -> {
                        null
                    }
                }

                when (shareBean) {
                    is QZonePublishImageBean -> {
                        shareBean.setTitle(title)
                        shareBean.setTargetUrl(targetUrl)
                        // The QZone image list is set only when the redirected address is
                        // non-null; the bean is sent either way.
                        if (address != null) {
                            shareBean.setImageUrlList(arrayListOf(address))
                        }
                    }

                    is QQImageBean -> {
                        // This bean only receives the image path; title, desc and targetUrl are
                        // not applied. A null or empty address becomes "".
                        shareBean.setImageLocalUrl(
                            if (address.isNullOrEmpty()) {
                                ""
                            } else {
                                address
                            }
                        )
                    }

                    is WXImageBean -> {
                        shareBean.setTitle(title)
                        shareBean.setDescription(desc)
                        address?.let {
                            shareBean.setImagePath(it)
                        }

                        // The scene comes from the original platform, for example 8 gives scene 1.
                        shareBean.setScene(mapScene(platformType))
                    }
                }

                // Image shares use share type 1; web shares below use 4.
                shareBean?.let {
                    LzBeanShareBuilder()
                        .setBeanShare(it)
                        .setShareType(1)
                        .setPlatform(platformType)
                        .apply {
                            callback?.let {
                                this.setShareCallback(ShareResultCallback(it))
                            }

                        }.also {
                            it.share(activity)
                        }
                }
            }
        }
    }

    /**
     * Takes the image as a base64 string, prepares it on the IO dispatcher, and then delegates to
     * shareImage with a saved file path.
     */
    fun shareImageWithBytes(
        activity: FragmentActivity,
        platformType: Int,
        title: String?,
        desc: String?,
        image: String?,
        qqTargetUrl: String?,
        callback: BasicIShareResultContract?
    ) {
        val isWechat = when (platformType) {
            1, 8, 9 -> {
                true
            }

            else -> {
                false
            }
        }

        // Because this runs in lifecycleScope, the work is cancelled if the activity's lifecycle
        // is destroyed before it finishes.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val base64Bytes = if (isWechat) {
                // WeChat platforms pass the string through compressBase64Image with a 1048576
                // limit; the others decode it directly.
                BasicImageUtils.compressBase64Image(image, 1048576)
            } else {
                try {
                    // A decode exception logs and ends the coroutine without notifying the
                    // contract.
                    Base64.decode(image, Base64.DEFAULT)
                } catch (e: Exception) {
                    Logz.e("图片解码失败 $platformType")
                    return@launch
                }
            }

            // A null result here, or a null path from saveBase64Image, ends the share silently.
            val imageBytes = BasicImageUtils.compressToBase64(image, base64Bytes, 32768)

            if (imageBytes != null) {
                val imagePath = Base64ImageSaver.saveBase64Image(image) ?: return@launch

                // shareImage shows or starts the share through the activity, so the call is moved
                // back to the main dispatcher.
                withContext(context = Dispatchers.Main) {
                    shareImage(
                        activity = activity,
                        platformType = platformType,
                        title = title,
                        desc = desc,
                        imageUrl = imagePath,
                        qqTargetUrl = qqTargetUrl,
                        callback = callback
                    )
                }
            }
        }
    }

    fun shareWebUrl(
        activity: Activity?,
        platformType: Int,
        title: String?,
        desc: String?,
        webpageUrl: String?,
        imageUrl: String?,
        callback: BasicIShareResultContract?
    ) {
        // Returns without any callback when activity is null or not a FragmentActivity, or when
        // isNext() is false.
        if (activity !is FragmentActivity) {
            return
        }

        if (!activity.isNext()) {
            return
        }

        checkPlatformTypeInit(activity, platformType) {
            // Here address holds the redirected web page URL and targetUrl holds the redirected
            // image URL; the beans below use them that way.
            val address = HttpRedirectUtils.redirectUrl(webpageUrl)
            val targetUrl = HttpRedirectUtils.redirectUrl(imageUrl)
            var shareBean: LzShareBean? = null

            if (platformType == -2) {
                val shareBean2 = LzWebpageKeyShare()
                shareBean2.title = title
                shareBean2.text = desc
                shareBean2.imageUrl = targetUrl
                shareBean2.webpageUrl = address
                // Unlike the image key-share path, this builder gets no setPlatform call.
                LzKeyShareBuilder()
                    .setKeyShare(shareBean2)
                    .apply {
                        callback?.let {
                            this.setShareCallback(ShareResultCallback(it))
                        }

                    }
                    .also { builder ->
                        builder.show(activity)
                    }
            } else {
                // As in shareImage, platforms outside 0, 4, 1, 8 and 9 produce no bean and no
                // share.
                shareBean =
                    when (platformType) {
                        0 -> {
                            QQWebpageBean()
                        }

                        4 -> {
                            QZoneWebpageBean()
                        }

                        1, 8, 9 -> {
                            WXWebpageBean()
                        }

                        else -> {
                            null
                        }
                    }
                when (shareBean) {
                    is QZoneWebpageBean -> {
                        shareBean.title = title
                        shareBean.targetUrl = address
                        shareBean.summary = desc
                        // The image list is attached only when the redirected image URL is
                        // non-null.
                        if (targetUrl != null) {
                            shareBean.imageUrlList = arrayListOf(targetUrl)
                        }
                    }

                    is QQWebpageBean -> {
                        shareBean.title = title
                        shareBean.targetUrl = address
                        shareBean.summary = desc
                        shareBean.imageUrl = targetUrl
                    }

                    is WXWebpageBean -> {
                        shareBean.title = title
                        shareBean.description = desc
                        shareBean.webpageUrl = address
                        // For WeChat the image URL is used as the thumbnail path.
                        shareBean.thumbPath = targetUrl
                        shareBean.scene = mapScene(platformType)
                    }
                }

                shareBean?.let {
                    LzBeanShareBuilder()
                        .setPlatform(platformType)
                        .setBeanShare(it)
                        .setShareType(4)
                        .apply {
                            // The contract is wrapped only when present, so a null callback shares
                            // without reporting results.
                            if (callback != null) {
                                this.setShareCallback(ShareResultCallback(callback))
                            }

                        }.also {
                           it.share(activity)
                        }
                }
            }

        }
    }
}
