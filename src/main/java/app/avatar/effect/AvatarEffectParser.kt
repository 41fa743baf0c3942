/*
 * Turns one avatar-effect layer into a typed data object: the layer's untyped data is written back
 * to JSON, then read into the model class that matches the layer's type. Unknown types yield null,
 * and so does any parse failure, after the error is printed and logged.
 */
package app.avatar.effect

import com.google.gson.Gson
import com.zentezo.walrus.bridge.model.avatareffect.WalrusAvatarEffectSubInfoItem
import com.zentezo.walrus.common.utils.GsonUtils
import com.zentezo.walrus.common.utils.WalrusLogger
import com.zentezo.walrus.resource.model.AvatarData
import com.zentezo.walrus.resource.model.ImageData
import com.zentezo.walrus.resource.model.PagEffectData
import com.zentezo.walrus.resource.model.MultiAvatarData

public object AvatarEffectParser {
    public fun parseSubInfoItem(subInfoItem: WalrusAvatarEffectSubInfoItem): Any? {
        // Round-tripping through JSON rebinds the data field to a concrete class by its field
        // names.
        val jsonStr = GsonUtils.getGson().toJson(subInfoItem.data)
        // runCatching only covers the parsing below, so an exception thrown by toJson above
        // reaches the caller.
        return kotlin.runCatching {
            when (subInfoItem.type) {
                WalrusAvatarEffectSubInfoItem.TYPE_MULTI_AVATAR -> {
                    Gson().fromJson(jsonStr, MultiAvatarData::class.java)
                }

                WalrusAvatarEffectSubInfoItem.TYPE_AVATAR -> {
                    Gson().fromJson(jsonStr, AvatarData::class.java)
                }

                WalrusAvatarEffectSubInfoItem.TYPE_IMAGE -> {
                    Gson().fromJson(jsonStr, ImageData::class.java)
                }

                WalrusAvatarEffectSubInfoItem.TYPE_PAG -> {
                    Gson().fromJson(jsonStr, PagEffectData::class.java)
                }

                else -> null
            }
        }.onFailure {
            it.printStackTrace()
            WalrusLogger.logError(this@AvatarEffectParser, "internal val dataObj: Any? by lazy onFailure ${it.message}")
        }.getOrNull()
    }
}
