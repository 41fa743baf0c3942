/*
 * Converts live-room protocol messages into app beans: the emotion list response into an
 * IntervalListResponse, and bullet-screen info into a LiveChatBulletScreenInfo. Each converter
 * starts from a fresh default bean and copies only what the source carries, so a null source
 * returns an untouched default bean.
 */
package app.live.convert2

import com.zentezo.hy.live.service.roomChat.bean.LiveChatBulletScreenInfo
import com.zentezo.hy.live.service.roomChat.bean.LiveEmotion
import com.dorvinia.cylavik.protocol.LZLiveBusinessPtlbuf
import fm.lizhi.hy.live.protocol.BulletScreenInfo
import app.response2.IntervalListResponse

object LiveChatConverter {

    fun toLiveEmotionsResponse(from: LZLiveBusinessPtlbuf.ResponseLiveEmotions?): IntervalListResponse {
        val emotions = IntervalListResponse()
        from?.let { response ->
            if (response.hasRcode()) {
                emotions.rcode = response.rcode
            }
            if (response.hasPerformanceId()) {
                emotions.performanceId = response.performanceId
            }
            if (response.hasRequestInterval()) {
                emotions.requestInterval = response.requestInterval
            }
            // With zero emotions, items keeps its default; otherwise each emotion is mapped
            // through LiveEmotion.from in source order.
            if (response.emotionsCount > 0) {
                emotions.items = response.emotionsList.map {
                    LiveEmotion.from(it)
                }
            }
        }
        return emotions
    }

    fun toLiveChatBulletScreenInfo(info: BulletScreenInfo?): LiveChatBulletScreenInfo {
        val chatBulletScreenInfo = LiveChatBulletScreenInfo()

        info?.run {
            // A null amount or permission becomes 0, while the text fields and action are copied
            // as they are, null included.
            chatBulletScreenInfo.count = bulletScreenAmount ?: 0
            chatBulletScreenInfo.hintText = hintText
            chatBulletScreenInfo.bulletScreenPermission = bulletScreenPermission ?: 0
            chatBulletScreenInfo.popupTips = popupTips
            chatBulletScreenInfo.popupConfirmButtonText = popupConfirmButtonText
            chatBulletScreenInfo.action = action
        }

        return chatBulletScreenInfo
    }

}
