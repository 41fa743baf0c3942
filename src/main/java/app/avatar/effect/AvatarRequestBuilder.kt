/*
 * Collects download requests for an avatar effect's animation layers into a list the caller
 * supplies. Each layer is parsed by AvatarEffectParser and then handled by type: single and multi
 * avatar layers are skipped, a PAG layer becomes an effect request, and an image layer becomes an
 * image request. Layers of any other type add nothing. The list is only appended to, so entries
 * already in it stay.
 */
package app.avatar.effect

import com.zentezo.component.basetool.algorithm.Md5Util
import com.zentezo.walrus.bridge.model.avatareffect.WalrusAvatarEffectInfoItem
import com.zentezo.walrus.bridge.model.avatareffect.WalrusAvatarEffectSubInfoItem
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.download.bean.WalrusEffectRequest
import com.zentezo.walrus.download.bean.WalrusImageRequest
import com.zentezo.walrus.download.bean.WalrusResourceRequest
import com.zentezo.walrus.resource.model.ImageData
import com.zentezo.walrus.resource.model.PagEffectData

object AvatarRequestBuilder {

    /**
     * A null item or a null layer list returns without touching requests.
     */
    fun buildRequests(item: WalrusAvatarEffectInfoItem?, requests: MutableList<WalrusResourceRequest>) {
        item?.animationLayers?.let { list ->
            for (it in list) {
                // Parsing runs before the type check, so avatar layers are parsed even though they
                // are then ignored.
                val dataObj = AvatarEffectParser.parseSubInfoItem(it)
                when {
                    it.type == WalrusAvatarEffectSubInfoItem.TYPE_MULTI_AVATAR -> {
                        // 多个头像的情况下，这里不下载数据
                    }

                    it.type == WalrusAvatarEffectSubInfoItem.TYPE_AVATAR -> {
                        // 单个头像情况下，和多头像一样的。 不下载数据
                    }

                    it.type == WalrusAvatarEffectSubInfoItem.TYPE_PAG -> {
                        (dataObj as? PagEffectData)?.let { data ->
                            if (!data.url.isNullOrEmpty()) {
                                // Only a non-empty URL gets a request; md5 and extra fall back to
                                // empty strings when null.
                                requests.add(
                                    WalrusEffectRequest.createRequest(
                                        data.url ?: "",
                                        data.md5 ?: "",
                                        data.extra ?: ""
                                    )
                                )
                            }
                        } ?: kotlin.run {
                            // Reached when the parser returned null, or an object of another
                            // class, for a PAG layer; nothing is added then.
                            WalrusLogger.logError(this@AvatarRequestBuilder, "it.dataObj as? WalrusAvatarEffectSubInfoItem.EffectData is null.")
                        }
                    }

                    it.type == WalrusAvatarEffectSubInfoItem.TYPE_IMAGE -> {
                        (dataObj as? ImageData)?.let { imageData ->
                            imageData.url?.let { url ->
                                if (url.isNotEmpty()) {
                                    WalrusLogger.logInfo(this@AvatarRequestBuilder, "processInfoItem imageUrl is Empty")
                                    // The md5 comes from the URL string, not from the data, so the
                                    // same URL always gives the same value.
                                    val md5 = Md5Util.getStringMD5String(url)
                                    requests.add(WalrusImageRequest.createRequest(url, md5))
                                }
                            }
                        } ?: kotlin.run {
                            WalrusLogger.logError(this@AvatarRequestBuilder, "it.dataObj as? WalrusAvatarEffectSubInfoItem.ImageData is null.")
                        }
                    }
                }
            }
        }
    }
}
