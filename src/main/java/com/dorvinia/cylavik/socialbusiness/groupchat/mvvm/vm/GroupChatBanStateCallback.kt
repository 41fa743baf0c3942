/*
 * Receives a user ban status, logs it as JSON and stores it in UserBandCache under the target id
 * given at construction.
 */
package com.dorvinia.cylavik.socialbusiness.groupchat.mvvm.vm

import com.zentezo.heiye.hychat.network.model.HYChatUserBand
import com.dorvinia.cylavik.lzlogan.Logz
import app.text.JsonUtils2 as JsonUtils
import app.chat.status.UserBandCache

internal class GroupChatBanStateCallback(private val targetId: String) : (HYChatUserBand) -> Unit {
    override fun invoke(band: HYChatUserBand) {
        Logz.tag("SocialGroupChatViewMode").d(" response exit group chat = ${JsonUtils.toJson(band)}")
        UserBandCache.putBand(targetId, band)
    }
}
