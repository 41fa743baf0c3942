/*
 * Holds avatar fields that Gson fills from the JSON keys named in their SerializedName
 * annotations. It turns the raw actionJson string into an AvatarAction object the first time
 * actionObj is read.
 */
package com.zentezo.walrus.resource.model

import com.google.gson.annotations.SerializedName
import com.zentezo.walrus.common.utils.GsonUtils
import com.zentezo.walrus.common.utils.WalrusLogger

class AvatarData {
    @SerializedName("actionJson")
    val actionJson: String? = null

    @SerializedName("avatarImageUrl")
    val avatarImageUrl: String? = null

    @SerializedName("decorateJson")
    val decorateJson: String? = null

    // Parsed lazily from actionJson; null when the JSON cannot be parsed
    val actionObj by lazy {
        // The lazy block runs only once. Its parsed value, or the null returned after a caught
        // exception, is cached for every later read.
        try {
            GsonUtils.getGson().fromJson(actionJson, AvatarAction::class.java)
        } catch (e: Exception) {
            WalrusLogger.logError("AvatarData", e.message)
            null
        }
    }

    class AvatarAction {
        @SerializedName("action")
        private val action: ActionItem? = null

        @SerializedName("type")
        private val type: Int? = null

        class ActionItem
    }
}
