/*
 * Builds share requests for web pages and images and sends them through the share SDK, as one
 * lazily created instance. The web and image methods wrap their work in checkPlatformTypeInit,
 * which asks LzShareManager whether the platform is ready and runs the request-building lambda
 * only on true. Platform type -2 goes through DefaultShareRequest. Types 1, 8, 9, 0 and 4 get
 * platform-specific content sent through PlatformShareRequest, and any other type shares nothing.
 * shareImageWithByteType prepares an image file off the main thread and then hands its path to
 * shareImage, while InnerShareSDKOnResultWrapper turns SDK results into BasicIShareResultContract
 * calls.
 */
package com.zentezo.hy.base.share.manager

import android.app.Activity
import android.content.Context
import android.util.Base64
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.zentezo.component.share.lzsharebase.interfaces.OnShareCallback
import com.zentezo.component.share.lzsharesdk.LzShareManager
import com.zentezo.hy.basic.share.contract.BasicIShareResultContract
import com.zalnera.base.maven.isActivityValid
import com.dorvinia.cylavik.common.base.utils.ImageUtils
import com.dorvinia.cylavik.lzlogan.Logz
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import lib.base.component.share.channel.social.content.primary.PrimaryImageContent
import lib.base.component.share.channel.social.content.primary.PrimaryWebContent
import lib.base.component.share.channel.social.content.secondary.SecondaryImageContent
import lib.base.component.share.channel.social.content.secondary.SecondaryWebContent
import lib.base.component.share.channel.wechat.content.WechatImageContent
import lib.base.component.share.channel.wechat.content.WechatWebContent
import lib.base.component.share.common.content.ImageShareContent
import lib.base.component.share.common.content.ShareContent
import lib.base.component.share.common.content.WebShareContent
import lib.base.component.share.common.platform.util.PlatformNames
import lib.base.component.share.sdk.request.DefaultShareRequest
import lib.base.component.share.sdk.request.PlatformShareRequest
import com.zentezo.component.tekiapm.tracer.block.MethodTracer
import lib.base.media.cache.image.file.ImageFileHelper
import lib.common.tools.text.url.UrlFormatter

/**
 * The constructor is private, so the only instance comes from getInstance.
 */
class BasicShareManager private constructor() {
    /**
     * Every MethodTracer.enter in this class is paired with an exit using the same number on each
     * return path, including early returns, so new return paths should keep that pairing.
     */
    fun getPlatformName(platformType: Int): String {
        MethodTracer.enter(89631)
        val platformNameByPlatformType = PlatformNames.getName(platformType)
        MethodTracer.exit(89631)
        return platformNameByPlatformType
    }

    /**
     * Takes only the first element, so intArrayOf(8, 1) gives 8, while a null or empty array gives
     * -2, the value the share methods send to the default flow.
     */
    fun getPlatformType(platforms: IntArray?): Int {
        return if (platforms == null || platforms.isEmpty()) {
            -2
        } else platforms[0]
    }

    /**
     * Returns silently, with the callback never called, when the activity is null, is not a
     * FragmentActivity or fails isActivityValid.
     */
    fun shareWebUrl(
        activity: Activity?,
        platformType: Int,
        title: String?,
        desc: String?,
        webpageUrl: String?,
        imageUrl: String?,
        callback: BasicIShareResultContract?
    ) {
        MethodTracer.enter(89632)
        if (activity == null) {
            MethodTracer.exit(89632)
            return
        }
        if (activity !is FragmentActivity || !activity.isActivityValid()) {
            MethodTracer.exit(89632)
            return
        }
        // The lambda runs only if the SDK reports the platform initialized, so the exit at the end
        // of this method is not guaranteed to come after the lambda's work.
        checkPlatformTypeInit(activity, platformType) {
            MethodTracer.enter(20293)
            // Both URLs go through UrlFormatter before either branch uses them, so the default and
            // platform requests see the same formatted values.
            val newImageUrl = UrlFormatter.format(imageUrl)
            val newWebpageUrl = UrlFormatter.format(webpageUrl)
            if (platformType == -2) {
                // -2 means no platform was picked (see getPlatformType), so the default share flow handles it
                val request = DefaultShareRequest().setContent(
                    WebShareContent().apply {
                        setTitle(title)
                        setDesc(desc)
                        setImageUrl(newImageUrl)
                        setWebpageUrl(newWebpageUrl)
                    }
                )
                if (callback != null) {
                    request.setCallback(InnerShareSDKOnResultWrapper(callback))
                }
                request.share(activity)
            } else {
                val shareEntity: ShareContent? =
                    when (platformType) {
                        1, 8, 9 -> {
                            WechatWebContent().apply {
                                setTitle(title)
                                setDesc(desc)
                                setWebpageUrl(newWebpageUrl)
                                setImageUrl(newImageUrl)
                                setScene(getWechatScene(platformType))
                            }
                        }
                        0 -> {
                            PrimaryWebContent().apply {
                                setTitle(title)
                                setWebpageUrl(newWebpageUrl)
                                setDesc(desc)
                                setImageUrl(newImageUrl)
                            }
                        }
                        4 -> {
                            SecondaryWebContent().apply {
                                setTitle(title)
                                setWebpageUrl(newWebpageUrl)
                                setDesc(desc)
                                // The secondary content takes a list, and a null image URL leaves
                                // it unset instead of passing a list holding null.
                                newImageUrl?.let { setImageUrls(arrayListOf(it)) }
                            }
                        }
                        else -> {
                            null
                        }
                    }
                shareEntity?.let {
                    // Web shares use content type 4, while shareImage uses 1 for the same platform
                    // request.
                    val request = PlatformShareRequest().setPlatformType(platformType).setContent(shareEntity).setContentType(4)
                    if (callback != null) {
                        request.setCallback(InnerShareSDKOnResultWrapper(callback))
                    }
                    request.share(activity)
                }
            }
            MethodTracer.exit(20293)
        }
        MethodTracer.exit(89632)
    }

    /**
     * Unlike shareWebUrl, there is no null or validity check on the activity here, and qqTargetUrl
     * is used only by the default content and type 4.
     */
    fun shareImage(
        activity: FragmentActivity,
        platformType: Int,
        title: String?,
        desc: String?,
        imageUrl: String? = null,
        qqTargetUrl: String? = null,
        callback: BasicIShareResultContract? = null
    ) {
        MethodTracer.enter(89634)
        checkPlatformTypeInit(activity, platformType) {
            MethodTracer.enter(84374)
            val newImageUrl = UrlFormatter.format(imageUrl)
            val newQQTargetUrl = UrlFormatter.format(qqTargetUrl)
            if (platformType == -2) {
                // -2 means no platform was picked (see getPlatformType), so the default share flow handles it
                val request = DefaultShareRequest().setContent(
                    ImageShareContent().apply {
                        setDesc(desc)
                        setTitle(title)
                        setTargetUrl(newQQTargetUrl)
                        setImageUrl(newImageUrl)
                    }
                )
                if (callback != null) {
                    request.setCallback(InnerShareSDKOnResultWrapper(callback))
                }
                // In this branch platformType is always -2, so the default request is explicitly
                // told that no platform was chosen.
                request.setPlatformType(platformType)
                request.share(activity)
            } else {
                val shareEntity: ShareContent? =
                    when (platformType) {
                        0 -> {
                            PrimaryImageContent().apply {
                                // Null and empty URLs both collapse to "", so this content always
                                // gets a non-null string.
                                setImageUrl(newImageUrl?.takeIf { it.isNotEmpty() } ?: "")
                            }
                        }
                        1, 8, 9 -> {
                            WechatImageContent().apply {
                                setTitle(title)
                                setDesc(desc)
                                // Only null is skipped here, so an empty string still reaches the
                                // Wechat content.
                                if (newImageUrl != null) {
                                    setImageUrl(newImageUrl)
                                }
                                setScene(getWechatScene(platformType))
                            }
                        }
                        4 -> {
                            SecondaryImageContent().apply {
                                setTitle(title)
                                setTargetUrl(newQQTargetUrl)
                                newImageUrl?.let { setImageUrls(arrayListOf(it)) }
                            }
                        }
                        else -> {
                            null
                        }
                    }
                shareEntity?.let {
                    val request = PlatformShareRequest().setContent(shareEntity).setContentType(1).setPlatformType(platformType)
                    if (callback != null) {
                        request.setCallback(InnerShareSDKOnResultWrapper(callback))
                    }
                    request.share(activity)
                }
            }
            MethodTracer.exit(84374)
        }
        MethodTracer.exit(89634)
    }

    /**
     * Turns image into bytes, saves them, and shares the saved file's path through shareImage. For
     * Wechat types the bytes come from ImageUtils.compressToBytes with IMAGE_SIZE_LIMIT, while for
     * other types image is read as Base64. Any failure stops the work without notifying the
     * callback.
     */
    fun shareImageWithByteType(
        activity: FragmentActivity,
        platformType: Int,
        title: String?,
        desc: String?,
        image: String? = null,
        qqTargetUrl: String? = null,
        callback: BasicIShareResultContract? = null
    ) {
        MethodTracer.enter(89636)
        val isWeChat =
            platformType == 1 ||
                    platformType == 8 ||
                    platformType == 9
        // The coroutine is tied to the activity's lifecycleScope, so it is cancelled when the
        // activity is destroyed, and Dispatchers.IO keeps decoding, compressing and saving off the
        // main thread. The exit at the end of this method runs right after launch, before this
        // work.
        activity.lifecycleScope.launch(Dispatchers.IO) {
            val bytes =
                if (isWeChat) {
                    ImageUtils.compressToBytes(image, IMAGE_SIZE_LIMIT)
                } else {
                    try {
                        // A malformed Base64 string makes decode throw, which is caught below,
                        // logged with the platform type, and ends the coroutine.
                        Base64.decode(image, Base64.DEFAULT)
                    } catch (e: Exception) {
                        Logz.e("图片解码失败 $platformType")
                        return@launch
                    }
                }
            // The file path is looked up with the same image string used as the save key, and a
            // null path from either step ends the work with no share.
            if (ImageUtils.saveImage(image, bytes, 32768) != null) {
                val newImageUrl = ImageFileHelper.getFilePath(image) ?: return@launch
                // Switches back to Main so the whole shareImage flow, including the SDK request,
                // starts on the main thread.
                withContext(Dispatchers.Main) {
                    shareImage(activity, platformType, title, desc, newImageUrl, qqTargetUrl, callback)
                }
            }
        }
        MethodTracer.exit(89636)
    }

    /**
     * When the SDK reports false, only an error with the platform number is logged and the share
     * lambda is dropped, so callers' result callbacks never fire.
     */
    private fun checkPlatformTypeInit(context: Context, platform: Int, callback: () -> Unit) {
        MethodTracer.enter(89638)
        LzShareManager.getInstance().checkPlatformInit(context, platform) {
            MethodTracer.enter(78340)
            if (it) {
                callback.invoke()
            } else {
                Logz.e("当前平台 $platform 尚未初始化")
            }
            MethodTracer.exit(78340)
        }
        MethodTracer.exit(89638)
    }

    /**
     * Maps 1 to 0, 8 to 1 and 9 to 2. Callers pass only those three types, so the -1 fallback is
     * not reached from this class.
     */
    private fun getWechatScene(platformType: Int): Int {
        return when (platformType) {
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
     * 给低版本sdk用的platformType转换函数
     */
    fun transformPlatformTypeWithLowShareSDK(lowVersionPlatformType: Int): Int {
        // Remaps 6, 22, 23 and 24 and passes other values through unchanged. For example, 22
        // becomes 1, which shareWebUrl routes to Wechat content with scene 0, while 5 stays 5 and
        // is dropped by the share methods' else branch.
        return when (lowVersionPlatformType) {
            6 -> {
                4
            }
            22 -> {
                1
            }
            23 -> {
                8
            }
            24 -> {
                0
            }
            else -> {
                lowVersionPlatformType
            }
        }
    }

    /**
     * 分享回调包装类，内部使用的onResult只有onCancel、onFailure、onSuccess
     */
    inner class InnerShareSDKOnResultWrapper(val callback: BasicIShareResultContract?) :
        OnShareCallback {

        /**
         * Only the platform type is forwarded on success, and shareResultData is discarded.
         */
        override fun onShareSucceeded(platformType: Int, shareResultData: String?) {
            MethodTracer.enter(95566)
            callback?.onSuccess(platformType)
            MethodTracer.exit(95566)
        }

        /**
         * Failure is the only result that passes shareResultData on to the contract.
         */
        override fun onShareFailed(platformType: Int, shareResultData: String?) {
            MethodTracer.enter(95565)
            callback?.onFailure(platformType, shareResultData)
            MethodTracer.exit(95565)
        }

        /**
         * As with success, cancel drops shareResultData, and a null callback makes all three
         * overrides do nothing.
         */
        override fun onShareCanceled(platformType: Int, shareResultData: String?) {
            MethodTracer.enter(95564)
            callback?.onCancel(platformType)
            MethodTracer.exit(95564)
        }
    }

    companion object {
        /**
         * Kotlin's default lazy is synchronized, so concurrent getInstance calls still create a
         * single BasicShareManager.
         */
        private val instanceLazy = lazy { BasicShareManager() }
        @JvmStatic
        fun getInstance(): BasicShareManager {
            MethodTracer.enter(89639)
            val instance = instanceLazy.value
            MethodTracer.exit(89639)
            return instance
        }

        /**
         * 1024 * 1024 is 1,048,576, and only the Wechat path of shareImageWithByteType passes it
         * to ImageUtils.compressToBytes.
         */
        const val IMAGE_SIZE_LIMIT = 1024 * 1024 //位图大小处理的压缩阈值：1M
    }
}
