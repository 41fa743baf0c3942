/*
 * Declares the contract between a repository that fetches a player's chat card, media list and
 * live state by user id, and a view model that starts those fetches.
 */
package com.dorvinia.cylavik.socialbusiness.chat_business.mvvm.component

import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerChatCardInfo
import com.zentezo.zalnera.ZalneRaBusiness.ResponsePPPlayerMediaList
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf.ResponseLiveUserDoing
import subscribe.RequestCallback

interface PlayerChatCardInfoComponent {

    /**
     * Suspend methods return nullable responses, while requestPlayerChatCardInfo delivers the chat
     * card response through a RequestCallback.
     */
    interface IRepository {

        suspend fun requestPlayerChatCardInfoKt(uid: Long): ResponsePPPlayerChatCardInfo?

        suspend fun fetchPlayerMediaList(uid: Long): ResponsePPPlayerMediaList?

        suspend fun queryUserState(uid: Long): ResponseLiveUserDoing?

        fun requestPlayerChatCardInfo(userId: Long, callback: RequestCallback<ResponsePPPlayerChatCardInfo>)
    }

    /**
     * These methods return nothing, so implementations must expose their results some other way.
     */
    interface IViewModel {

        fun queryUserState(uid: Long)

        fun fetchPlayerChatCardInfoAndAudioInfo(userId: Long)
    }
}
